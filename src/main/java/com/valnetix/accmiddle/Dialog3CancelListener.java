/*
 * Dismisses dialog 3, which ResetDialogOkListener also closes. Nothing is deleted and the quiz is
 * not restarted.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class Dialog3CancelListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	Dialog3CancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(3);
	}
}
