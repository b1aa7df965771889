/*
 * Shows page-load progress in the reader's title bar through the WebChromeClient progress
 * callback.
 */
package com.valnetix.accmiddle;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {

	final MyWebView activity;

	/** The reader passes itself twice; only the MyWebView is needed. */
	ProgressChromeClient(MyWebView activity, Context context) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The title bar shows the loading progress, and hides it once the page is complete.
		if (newProgress < 100) {
			activity.progressView.setVisibility(View.VISIBLE);
			// For example, a progress of 45 shows as "45%". At 100 the view is set to GONE, which
			// also removes it from the layout.
			activity.progressView.setText(newProgress + "%");
		} else {
			activity.progressView.setVisibility(View.GONE);
		}
		super.onProgressChanged(view, newProgress);
	}
}
