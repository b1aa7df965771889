/*
 * Holds a WallActivity reference for use as a view click listener.
 */
package com.valnetix.accmiddle;

import android.view.View;

class WallClickListener implements View.OnClickListener {

	final WallActivity activity;

	WallClickListener(WallActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
