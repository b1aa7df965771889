/*
 * Confirm side of dialog 1. It removes the question at the activity's current index from the
 * book's wrong-question records, shows a toast with the outcome, and closes the activity.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.widget.Toast;

class ClearQuestionDialogListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	ClearQuestionDialogListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.dismissDialog(1);

		// The id comes from itemList at index, not from currentItem, so index must be a valid
		// position in itemList.
		int id = this.activity.itemList.get(this.activity.index)
				.getId();
		boolean success = this.activity.questionStore.deleteWrongQuestion(
				String.valueOf(id), this.activity.bookId + "");
		String text = this.activity.resources
				.getString(R.string.clear_question_success);
		if (!success) {
			text = this.activity.resources
					.getString(R.string.clear_question_fail);
		}
		Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
		// The activity finishes whatever the result was.
		this.activity.finish();
	}
}
