/*
 * Positive-button handler for the function screen's exit dialog. Its only action is to call finish
 * on FunctionChooseActivity.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class ExitFunctionDialogListener implements DialogInterface.OnClickListener {

	final FunctionChooseActivity activity;

	ExitFunctionDialogListener(FunctionChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Confirmed: leaves the function screen.
		activity.finish();
	}
}
