/*
 * Switches the About screen to its first tab and swaps the images of the four tab buttons, so that
 * only the version button shows the pressed state.
 */
package com.valnetix.accmiddle;

import android.view.View;

class AboutTabClickListener implements View.OnClickListener {

	final About about;

	AboutTabClickListener(About about) {
		super();
		this.about = about;
	}

	@Override
	public void onClick(View v) {
		// Tab 0 gets pressed art on the version button; the other three buttons revert to normal.
		about.tabHost.setCurrentTab(0);
		about.versionButton.setImageResource(R.drawable.tab_version_pressed);
		about.aboutButton.setImageResource(R.drawable.tab_about_on);
		about.shareButton.setImageResource(R.drawable.tab_share_on);
		about.recommendButton.setImageResource(R.drawable.tab_recommend_on);
	}
}
