/*
 * Other button of dialog 10. It dismisses the dialog and jumps to targetIndex, which must already
 * hold the wanted position when the button is clicked.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ResetProgressDialogListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	ResetProgressDialogListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(10);
		QuestionActivity.goToQuestion(activity, activity.targetIndex);
	}
}
