/*
 * Cancel side of dialog 1. It only dismisses the dialog, leaving the wrong-question record in
 * place for ClearQuestionDialogListener.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ClearQuestionCancelListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	ClearQuestionCancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.activity.dismissDialog(1);
	}
}
