/*
 * Opens dialog 3 on click. ResetDialogOkListener and Dialog3CancelListener both dismiss that
 * dialog.
 */
package com.valnetix.accmiddle;

import android.view.View;

class ShowDialog3ClickListener implements View.OnClickListener {

	final QuestionActivity activity;

	ShowDialog3ClickListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialog(3);
	}
}
