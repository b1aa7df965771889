/*
 * Confirm side of dialog 2. It deletes every wrong-question record for the activity's book, shows
 * a toast that matches the result, and then closes the activity.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.widget.Toast;

class ClearAllWrongDialogListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	ClearAllWrongDialogListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(2);
		// Concatenating with an empty string turns bookId into the String key that the store
		// takes.
		boolean success = activity.questionStore.deleteWrongQuestions(activity.bookId
				+ "");
		String text = activity.resources
				.getString(R.string.clear_all_wrong_question_success);
		if (!success) {
			text = activity.resources
					.getString(R.string.clear_all_wrong_question_fail);
		}
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		// The activity finishes on both success and failure.
		activity.finish();
	}
}
