/*
 * OK button of dialog 0. It dismisses the dialog before handing control to exitQuiz on the
 * question screen.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ExitDialogOkListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	ExitDialogOkListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(0);
		activity.exitQuiz();
	}
}
