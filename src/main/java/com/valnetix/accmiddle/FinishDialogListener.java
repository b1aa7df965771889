/*
 * Dismisses dialog 4 and closes the question screen. ModeSwitchDialogListener is the other button
 * that dismisses this dialog id.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	FinishDialogListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(4);
		activity.finish();
	}
}
