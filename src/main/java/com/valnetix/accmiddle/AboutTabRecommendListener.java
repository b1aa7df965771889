/*
 * Switches the About tab host to tab 3, shows tab_recommend_pressed on the recommend button, and
 * puts the other three buttons back to their _on images.
 */
package com.valnetix.accmiddle;

import android.view.View;

class AboutTabRecommendListener implements View.OnClickListener {

	final About about;

	AboutTabRecommendListener(About about) {
		super();
		this.about = about;
	}

	@Override
	public void onClick(View v) {
		about.tabHost.setCurrentTab(3);
		// Setting all four images keeps exactly one button in the pressed state, whichever tab was
		// shown before.
		about.recommendButton.setImageResource(R.drawable.tab_recommend_pressed);
		about.versionButton.setImageResource(R.drawable.tab_version_on);
		about.aboutButton.setImageResource(R.drawable.tab_about_on);
		about.shareButton.setImageResource(R.drawable.tab_share_on);
	}
}
