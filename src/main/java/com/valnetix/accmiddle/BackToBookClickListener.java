/*
 * Returns from the level screen to book selection on click, after storing level 3 in the
 * activity's database.
 */
package com.valnetix.accmiddle;

import android.content.Intent;
import android.view.View;

class BackToBookClickListener implements View.OnClickListener {

	final LevelChooseActivity activity;

	BackToBookClickListener(LevelChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.database.setLevel(3);
		Intent intent = new Intent();
		intent.setClass(activity, BookChooseActivity.class);
		activity.startActivity(intent);
		// Finishing removes the level screen from the back stack.
		activity.finish();
	}

}
