/*
 * Confirm side of dialog 3. It deletes the book's remembered state before restarting the quiz.
 * Unlike ResetAllDialogListener, it leaves resetRequested unchanged.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ResetDialogOkListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	ResetDialogOkListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(3);
		activity.questionStore.deleteRememberState(activity.bookId);
		activity.restartQuiz();
	}
}
