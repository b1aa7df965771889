/*
 * Click handler that closes the MyWebView reader. It holds nothing except the activity it
 * finishes.
 */
package com.valnetix.accmiddle;

import android.view.View;

class FinishReaderListener implements View.OnClickListener {

	final MyWebView activity;

	FinishReaderListener(MyWebView activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The chapter list is the activity below the reader, so finishing goes back to it.
		activity.finish();
	}
}
