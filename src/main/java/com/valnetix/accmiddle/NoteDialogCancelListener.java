/*
 * Cancel side of dialog 11. It only dismisses the dialog, and the typed note is not saved, unlike
 * with SaveNoteDialogListener.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class NoteDialogCancelListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	NoteDialogCancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(11);
	}
}
