/*
 * Button of dialog 10 that sets resetRequested, deletes the book's remembered state and restarts
 * the quiz.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ResetAllDialogListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	ResetAllDialogListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(10);
		// The flag is set before restartQuiz, so it is already true while the restart runs.
		activity.resetRequested = true;

		activity.questionStore.deleteRememberState(activity.bookId);

		activity.restartQuiz();
	}
}
