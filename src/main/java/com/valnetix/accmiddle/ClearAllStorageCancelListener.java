/*
 * Cancel side of dialog 7. It only dismisses the dialog. ClearAllStorageListener is the button on
 * the same id that deletes.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ClearAllStorageCancelListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	ClearAllStorageCancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(7);
	}
}
