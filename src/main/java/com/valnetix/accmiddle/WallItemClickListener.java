/*
 * Passes the string at the clicked row's position in items to WallActivity.openUrl, so position
 * must lie within the array's bounds.
 */
package com.valnetix.accmiddle;

import android.view.View;
import android.widget.AdapterView;

class WallItemClickListener implements AdapterView.OnItemClickListener {

	final WallActivity activity;

	private final String[] items;

	WallItemClickListener(WallActivity activity, String[] items) {
		super();
		this.activity = activity;
		// The array is kept by reference, so any later change to it is seen by this listener.
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		WallActivity.openUrl(activity, items[position]);
	}
}
