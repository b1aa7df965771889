/*
 * Keeps the test exam's clock running. Each TIMER_MESSAGE adds one second to
 * QuestionActivity.seconds, shows the total as minutes and seconds, and queues the next message
 * one second later.
 */
package com.valnetix.accmiddle;

import android.os.Handler;
import android.os.Message;

class ExamTimerHandler extends Handler {

	final QuestionActivity activity;

	ExamTimerHandler(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Each timer message counts one second of the test exam on its clock and asks for the next.
		if (msg.what == QuestionActivity.TIMER_MESSAGE) {
			activity.seconds++;
			// 75 seconds show as 01:15. Past 99 minutes the minutes field simply grows wider, so
			// 6000 seconds show as 100:00.
			activity.timeView.setText(String.format("%02d:%02d", activity.seconds / 60,
					activity.seconds % 60));
			sendEmptyMessageDelayed(QuestionActivity.TIMER_MESSAGE, 1000);
		}
		super.handleMessage(msg);
	}
}
