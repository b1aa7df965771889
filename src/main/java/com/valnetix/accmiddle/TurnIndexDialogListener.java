/*
 * Go button of dialog 9. It reads the 1-based number in the turn_index text and jumps to that
 * question.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

class TurnIndexDialogListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	private final View view;

	TurnIndexDialogListener(QuestionActivity activity, View view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		TextView txt = (TextView) view.findViewById(R.id.turn_index);
		// Subtracting 1 turns the displayed number back into a list index, so a text of 5 becomes
		// index 4.
		int index = Integer.valueOf((String) txt.getText()).intValue() - 1;
		QuestionActivity.goToQuestion(activity, index);
		// The dialog is dismissed after the jump.
		activity.dismissDialog(9);
	}
}
