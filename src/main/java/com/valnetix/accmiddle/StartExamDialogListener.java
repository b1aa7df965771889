/*
 * Handles a click in the old-test dialog by dismissing it and starting the question screen fresh.
 * Only the activity's current mode and selected book id are passed, with no saved position or
 * answer.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.content.Intent;

class StartExamDialogListener implements DialogInterface.OnClickListener {

	final FunctionChooseActivity activity;

	StartExamDialogListener(FunctionChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Closes the old test dialog first.
		activity.dismissDialog(FunctionChooseActivity.DIALOG_OLD_TEST_ID);
		Intent intent = new Intent();

		intent.setClass(activity, QuestionActivity.class);
		intent.putExtra("mode", activity.mode);
		intent.putExtra("bookId", activity.selectedBookId);

		activity.startActivity(intent);
	}

}
