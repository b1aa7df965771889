/*
 * Opens dialog 11 on click. SaveNoteDialogListener and NoteDialogCancelListener both dismiss that
 * dialog.
 */
package com.valnetix.accmiddle;

import android.view.View;

class ShowDialog11ClickListener implements View.OnClickListener {

	final QuestionActivity activity;

	ShowDialog11ClickListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(11);
	}
}
