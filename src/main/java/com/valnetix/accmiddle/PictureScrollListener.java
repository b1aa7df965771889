/*
 * Restores the chapter's saved scroll offset once per page through the deprecated picture
 * callback. The pageLoaded flag gates it, and openChapter and PageWebViewClient both reset that
 * flag.
 */
package com.valnetix.accmiddle;

import android.graphics.Picture;
import android.webkit.WebView;

@SuppressWarnings("deprecation")
class PictureScrollListener implements WebView.PictureListener {

	final MyWebView activity;

	PictureScrollListener(MyWebView activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onNewPicture(WebView view, Picture picture) {
		// Only the first picture of a page restores the saved position; later ones (the user
		// scrolling or zooming) leave it alone until the next page starts.
		if (!activity.pageLoaded) {
			view.scrollTo(0, activity.scrollY);
			activity.pageLoaded = true;
		}
	}
}
