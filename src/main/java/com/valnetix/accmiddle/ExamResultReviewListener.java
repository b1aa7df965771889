/*
 * Closes the result screen, opens QuestionActivity in mode 1 for the same subBookId, and then
 * clears the entries held by the ConfigHolder singleton.
 */
package com.valnetix.accmiddle;

import android.content.Intent;
import android.view.View;

import com.valnetix.accmiddle.model.ConfigHolder;

class ExamResultReviewListener implements View.OnClickListener {

	final ExamResultActivity activity;

	ExamResultReviewListener(ExamResultActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();

		Intent intent = new Intent();
		intent.setClass(activity, QuestionActivity.class);
		intent.putExtra("mode", 1);
		intent.putExtra("bookId", activity.subBookId);
		activity.startActivity(intent);
		// Entries are cleared after startActivity is called, on every review click.
		ConfigHolder.getInstance().clearEntries();
	}
}
