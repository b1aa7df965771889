/*
 * Confirm side of dialog 6. It removes the question at the current index from the book's stored
 * questions, shows a toast with the outcome, and closes the activity.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.widget.Toast;

class ClearQuestionStorageListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	ClearQuestionStorageListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(6);

		// The id is read from itemList at index, so index must be a valid list position at this
		// point.
		int id = activity.itemList.get(activity.index).getId();
		boolean success = activity.questionStore.deleteStorageQuestion(
				String.valueOf(id), activity.bookId + "");
		String text = activity.resources
				.getString(R.string.clear_question_success);
		if (!success) {
			text = activity.resources.getString(R.string.clear_question_fail);
		}
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		// The activity finishes whether the delete worked or not.
		activity.finish();
	}
}
