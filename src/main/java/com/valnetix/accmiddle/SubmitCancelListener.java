/*
 * Cancel side of dialog 5. It only dismisses the dialog, so SubmitExamListener's save and finish
 * never run.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

class SubmitCancelListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	SubmitCancelListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(5);
	}
}
