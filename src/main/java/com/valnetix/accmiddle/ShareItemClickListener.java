/*
 * Maps a click on the share list to the matching ShareActivity method by its position.
 */
package com.valnetix.accmiddle;

import android.view.View;
import android.widget.AdapterView;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

	final ShareActivity activity;

	ShareItemClickListener(ShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Rows follow ShareActivity's order: SMS first, then e-mail.
		if (position == ShareActivity.ROW_SMS) {
			activity.shareBySms();
		} else if (position == ShareActivity.ROW_EMAIL) {
			activity.shareByEmail();
		}
	}
}
