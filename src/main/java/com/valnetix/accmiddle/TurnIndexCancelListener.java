/*
 * Cancel side of dialog 9. It only dismisses the dialog and leaves the current question unchanged.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class TurnIndexCancelListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	TurnIndexCancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(9);
	}
}
