package com.valnetix.accmiddle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate button of the function screen: opens this app's store listing.
 */
class RateAppClickListener implements View.OnClickListener {
	final FunctionChooseActivity activity;

	RateAppClickListener(FunctionChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The market scheme hands this package's listing to an installed store app.
		Uri uri = Uri.parse("market://details?id=com.valnetix.accmiddle");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(it);
	}

}
