/*
 * Forwards any click on the attached view to the question screen's openMenu.
 */
package com.valnetix.accmiddle;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

	final QuestionActivity activity;

	MenuClickListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openMenu();
	}
}
