/*
 * Closes the exam result screen on click, with no other effect.
 */
package com.valnetix.accmiddle;

import android.view.View;

class ExamResultCloseListener implements View.OnClickListener {

	final ExamResultActivity activity;

	ExamResultCloseListener(ExamResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
