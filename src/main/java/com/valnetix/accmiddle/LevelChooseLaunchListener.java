/*
 * Leaves the book chooser for LevelChooseActivity and finishes the chooser.
 */
package com.valnetix.accmiddle;

import android.content.Intent;
import android.view.View;

class LevelChooseLaunchListener implements View.OnClickListener {

	final BookChooseActivity activity;

	LevelChooseLaunchListener(BookChooseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// CLEAR_TOP with SINGLE_TOP reuses a LevelChooseActivity already in the task and clears
		// the activities above it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(activity, LevelChooseActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
