/*
 * Dismisses dialog 4 and reloads the questions in mode 7.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ModeSwitchDialogListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	ModeSwitchDialogListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(4);
		// mode is set before reloadQuestions, so the reload sees mode 7.
		activity.mode = 7;
		QuestionActivity.reloadQuestions(activity, true, activity.bookId);
	}
}
