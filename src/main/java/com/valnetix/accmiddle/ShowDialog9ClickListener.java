/*
 * Opens dialog 9 on click. TurnIndexDialogListener and TurnIndexCancelListener both dismiss that
 * dialog.
 */
package com.valnetix.accmiddle;

import android.view.View;

class ShowDialog9ClickListener implements View.OnClickListener {

	final QuestionActivity activity;

	ShowDialog9ClickListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(9);
	}
}
