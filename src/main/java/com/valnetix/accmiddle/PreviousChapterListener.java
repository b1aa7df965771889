/*
 * Steps the reader back one chapter within its group by reusing NextChapterListener.openChapter,
 * so both directions load pages and restore saved scale and scroll in the same way.
 */
package com.valnetix.accmiddle;

import android.view.View;
import android.widget.Toast;

class PreviousChapterListener implements View.OnClickListener {

	final MyWebView activity;

	PreviousChapterListener(MyWebView activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// At the first chapter of the group the reader stays where it is.
		if (activity.childPosition <= 0) {
			Toast.makeText(activity, R.string.go_first_chapter, Toast.LENGTH_SHORT).show();
			return;
		}
		NextChapterListener.openChapter(activity, activity.childPosition - 1);
	}
}
