/*
 * WebViewClient for the reader. Clicked links load inside the same WebView, and each page start
 * clears pageLoaded so that PictureScrollListener scrolls the new page to MyWebView.scrollY.
 */
package com.valnetix.accmiddle;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageWebViewClient extends WebViewClient {

	final MyWebView activity;

	/** The reader passes itself twice; only the MyWebView is needed. */
	PageWebViewClient(MyWebView activity, Context context) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Links open in the reader, not in the browser.
		view.loadUrl(url);
		// Returning true tells the WebView that this method has already handled the load.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// A new page: the next drawn picture restores the saved scroll position.
		activity.pageLoaded = false;
		super.onPageStarted(view, url, favicon);
	}
}
