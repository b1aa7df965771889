/*
 * Opens the About screen from this activity, adding an int extra named tab set to 3, on every
 * click.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class AboutLaunchClickListener implements View.OnClickListener {

	final Activity activity;

	AboutLaunchClickListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, About.class);
		intent.putExtra("tab", 3);
		activity.startActivity(intent);
	}
}
