/*
 * Confirm side of dialog 7. It deletes every stored question for the activity's book, shows a
 * toast that matches the result, and then closes the activity.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.widget.Toast;

class ClearAllStorageListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	ClearAllStorageListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(7);
		// Concatenating with an empty string turns bookId into the String key that the store
		// takes.
		boolean success = activity.questionStore.deleteStorageQuestions(activity.bookId
				+ "");
		String text = activity.resources
				.getString(R.string.clear_all_storage_question_success);
		if (!success) {
			text = activity.resources
					.getString(R.string.clear_all_storage_question_fail);
		}
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		// The activity finishes whether the delete succeeded or failed.
		activity.finish();
	}
}
