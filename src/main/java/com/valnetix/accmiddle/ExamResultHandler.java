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
		// Only message 1 clears the timer flag; other messages pass through unchanged.
		if (msg.what == 1) {
			activity.timerRunning = false;
		}
		super.handleMessage(msg);
	}
}
