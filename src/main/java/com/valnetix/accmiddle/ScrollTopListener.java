/*
 * Click handler for the reader that jumps the WebView to the top of the current chapter page.
 */
package com.valnetix.accmiddle;

import android.view.View;

class ScrollTopListener implements View.OnClickListener {

	final MyWebView activity;

	ScrollTopListener(MyWebView activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Back to the top of the page; the saved position is kept for the restore button.
		activity.webView.scrollTo(0, 0);
	}
}
