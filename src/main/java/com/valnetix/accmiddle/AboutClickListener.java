/*
 * Opens the About screen from the function screen when its view is clicked, passing tab 3 in the
 * intent.
 */
package com.valnetix.accmiddle;

import android.content.Intent;
import android.view.View;

class AboutClickListener implements View.OnClickListener {
	final FunctionChooseActivity activity;

	AboutClickListener(FunctionChooseActivity activity) {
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
