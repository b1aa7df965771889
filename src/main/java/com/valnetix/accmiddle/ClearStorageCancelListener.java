/*
 * Cancel side of dialog 6. It only dismisses the dialog, so ClearQuestionStorageListener's delete
 * is skipped.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ClearStorageCancelListener implements DialogInterface.OnClickListener {
	final QuestionActivity activity;

	ClearStorageCancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(6);
	}
}
