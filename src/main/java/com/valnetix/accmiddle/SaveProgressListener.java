/*
 * Saves the reader's zoom, scroll offset and percentage read for the open chapter, both in the
 * database and in the in-memory Record, so that reopening the chapter or moving back to it
 * restores them.
 */
package com.valnetix.accmiddle;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.valnetix.accmiddle.model.Record;

class SaveProgressListener implements View.OnClickListener {

	final MyWebView activity;

	SaveProgressListener(MyWebView activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		WebView webView = activity.webView;
		// The scale is kept as an int percentage, the unit setInitialScale takes.
		float zoom = webView.getScale();
		int scale = (int) (zoom * 100);
		int scrollY = webView.getScrollY();
		// Percent read: the scroll position over the scrollable height (content less the view).
		int scrollable = (int) (webView.getContentHeight() * zoom) - webView.getHeight();
		int percent = 0;
		if (scrollable > 0) {
			// For example, zoom 1.5 with a content height of 2000 and a view height of 800 gives a
			// scrollable height of 2200, and a scrollY of 1100 then gives 50. A page that fits the
			// view stays at 0, and min caps any overscroll at 100.
			percent = Math.min(100, scrollY * 100 / scrollable);
		}
		Record chapter = activity.chapters.get(activity.childPosition);
		// updateChapterScales numbers the groups from 1 (1 = jc, 2 = qh, 3 = dg).
		activity.database.updateChapterScales(String.valueOf(chapter.getId()),
				String.valueOf(scale), String.valueOf(scrollY), String.valueOf(percent),
				activity.groupPosition + 1);
		// openChapter and RestoreScrollListener read these fields, so the restore button returns
		// to this point right away.
		activity.scale = scale;
		activity.scrollY = scrollY;
		// The in-memory chapter keeps the same values, so leaving it and coming back restores them.
		if (activity.groupPosition == 0) {
			chapter.setJcScale(String.valueOf(scale));
			chapter.setJcScrollY(String.valueOf(scrollY));
			chapter.setJcPercent(String.valueOf(percent));
		} else if (activity.groupPosition == 1) {
			chapter.setQhScale(String.valueOf(scale));
			chapter.setQhScrollY(String.valueOf(scrollY));
			chapter.setQhPercent(String.valueOf(percent));
		} else if (activity.groupPosition == 2) {
			chapter.setDgScale(String.valueOf(scale));
			chapter.setDgScrollY(String.valueOf(scrollY));
			chapter.setDgPercent(String.valueOf(percent));
		}
		Toast.makeText(activity, R.string.save_main_point_progress_success, Toast.LENGTH_SHORT)
				.show();
	}
}
