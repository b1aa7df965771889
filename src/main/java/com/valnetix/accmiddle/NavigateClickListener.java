/*
 * Passes each click straight to QuestionActivity.navigate and keeps no state of its own.
 */
package com.valnetix.accmiddle;

import android.view.View;

class NavigateClickListener implements View.OnClickListener {

	final QuestionActivity activity;

	NavigateClickListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.navigate();
	}
}
