/*
 * Moves the MyWebView reader to the next chapter of the open group. It also holds the shared
 * openChapter routine, which picks the group's saved scale and scroll, updates the activity's
 * fields and loads the chapter page.
 */
package com.valnetix.accmiddle;

import android.view.View;
import android.widget.Toast;

import com.valnetix.accmiddle.model.Record;

class NextChapterListener implements View.OnClickListener {

	final MyWebView activity;

	NextChapterListener(MyWebView activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// At the last chapter of the group the reader stays where it is.
		if (activity.childPosition >= activity.lastChapterIndex) {
			Toast.makeText(activity, R.string.go_last_chapter, Toast.LENGTH_SHORT).show();
			return;
		}
		// lastChapterIndex bounds the group, so childPosition + 1 stays inside chapters when this
		// line is reached.
		openChapter(activity, activity.childPosition + 1);
	}

	/**
	 * Shows chapter index of the reader's group: its page (same URL scheme as onCreate), its title,
	 * and the scale and scroll position saved for it (the group's pair of Record fields, as
	 * ExpandableActivity.onChildClick reads them). Also used by PreviousChapterListener.
	 */
	static void openChapter(MyWebView activity, int index) {
		// index is a position within the reader's chapters list, not a chapter id.
		Record chapter = activity.chapters.get(index);
		String scale;
		String scrollY;
		if (activity.groupPosition == 0) {
			scale = chapter.getJcScale();
			scrollY = chapter.getJcScrollY();
		} else if (activity.groupPosition == 1) {
			scale = chapter.getQhScale();
			scrollY = chapter.getQhScrollY();
		} else {
			scale = chapter.getDgScale();
			scrollY = chapter.getDgScrollY();
		}
		// These fields are set before loadUrl because PictureScrollListener and
		// RestoreScrollListener read scrollY once the page is drawn.
		activity.childPosition = index;
		activity.chapterId = chapter.getId();
		// The saved values are numeric strings, and Integer.valueOf throws NumberFormatException
		// on anything else.
		activity.scale = Integer.valueOf(scale);
		activity.scrollY = Integer.valueOf(scrollY);
		activity.titleView.setText(activity.buildChapterTitle(activity.resources,
				activity.groupPosition, index));
		// The page file name is the chapter id with its last character dropped.
		MyWebView.baseUrl = "file:///android_asset/htm/" + activity.bookId + "/"
				+ activity.groupPosition + "/"
				+ chapter.getChapterId().substring(0, chapter.getChapterId().length() - 1) + ".htm";
		// A scale of 0 means none was saved: the web view keeps its current scale.
		if (activity.scale != 0) {
			activity.webView.setInitialScale(activity.scale);
		}
		// The picture listener scrolls to scrollY once the new page is drawn.
		activity.pageLoaded = false;
		activity.webView.loadUrl(MyWebView.baseUrl);
	}
}
