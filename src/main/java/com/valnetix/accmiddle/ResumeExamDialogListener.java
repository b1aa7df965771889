/*
 * Handles a click in the old-test dialog by dismissing it and reopening the question screen in the
 * activity's current mode. It restores the saved question index and user answer from the
 * activity's exam record and passes the selected book id.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.content.Intent;

class ResumeExamDialogListener implements DialogInterface.OnClickListener {

	final FunctionChooseActivity activity;

	ResumeExamDialogListener(FunctionChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closes the old test dialog before starting the question screen.
		activity.dismissDialog(FunctionChooseActivity.DIALOG_OLD_TEST_ID);
		Intent intent = new Intent();

		intent.setClass(activity, QuestionActivity.class);
		intent.putExtra("mode", activity.mode);
		// Both resume values are read from examRecord, so it must be set before this dialog is
		// clicked.
		intent.putExtra("current_question_index",
				activity.examRecord.getCurrentQuestionIndex());
		intent.putExtra("userAnswer", activity.examRecord.getAnswer());
		intent.putExtra("bookId", activity.selectedBookId);
		activity.startActivity(intent);
	}

}
