/*
 * Click handler that returns the reader's WebView to MyWebView.scrollY. Both openChapter and
 * SaveProgressListener update that value.
 */
package com.valnetix.accmiddle;

import android.view.View;

class RestoreScrollListener implements View.OnClickListener {

	final MyWebView activity;

	RestoreScrollListener(MyWebView activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Scrolls back to the position saved for this chapter (or passed in when it was opened).
		activity.webView.scrollTo(0, activity.scrollY);
	}
}
