/*
 * Cancel side of dialog 2. It only dismisses the dialog, so ClearAllWrongDialogListener's delete
 * never runs.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ClearAllWrongCancelListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	ClearAllWrongCancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(2);
	}
}
