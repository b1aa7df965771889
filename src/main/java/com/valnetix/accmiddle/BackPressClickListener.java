/*
 * Forwards a click to the function screen's own back handling, so it behaves like the system Back
 * key.
 */
package com.valnetix.accmiddle;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
	final FunctionChooseActivity activity;

	BackPressClickListener(FunctionChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
