/*
 * Cancel side of dialog 8. It only dismisses the dialog, so InsertStorageListener never adds the
 * question.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class InsertStorageCancelListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	InsertStorageCancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(8);
	}
}
