/*
 * Opens the store details page for the app's own package. It starts an ACTION_VIEW intent on a
 * market: URI and lets the system pick the app that handles it.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketLinkClickListener implements View.OnClickListener {

	final Activity activity;

	MarketLinkClickListener(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("market://details?id=com.valnetix.accmiddle");
		Intent it  = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(it);
	}
}
