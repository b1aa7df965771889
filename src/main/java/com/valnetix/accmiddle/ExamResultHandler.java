package com.valnetix.accmiddle;

import android.os.Handler;
import android.os.Message;

class ExamResultHandler extends Handler {

	final ExamResultActivity activity;

	ExamResultHandler(ExamResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only the timer message clears the timer flag; other messages pass through unchanged.
		if (msg.what == ExamResultActivity.TIMER_MESSAGE) {
			activity.timerRunning = false;
		}
		super.handleMessage(msg);
	}
}
