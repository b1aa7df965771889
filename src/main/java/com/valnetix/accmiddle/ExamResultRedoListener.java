/*
 * Closes the result screen and opens QuestionActivity in mode 7 for the same subBookId.
 */
package com.valnetix.accmiddle;

import android.content.Intent;
import android.view.View;

class ExamResultRedoListener implements View.OnClickListener {

	final ExamResultActivity activity;

	ExamResultRedoListener(ExamResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// finish comes first, but the activity still serves as the Context for building and
		// starting the Intent below.
		activity.finish();

		Intent intent = new Intent();
		intent.setClass(activity, QuestionActivity.class);
		intent.putExtra("mode", 7);
		intent.putExtra("bookId", activity.subBookId);
		activity.startActivity(intent);
	}
}
