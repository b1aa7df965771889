/*
 * Switches the About tab host to tab 1, shows tab_about_pressed on the about button, and puts the
 * other three buttons back to their _on images.
 */
package com.valnetix.accmiddle;

import android.view.View;

class AboutTabAboutListener implements View.OnClickListener {

	final About about;

	AboutTabAboutListener(About about) {
		super();
		this.about = about;
	}

	@Override
	public void onClick(View v) {
		// All four buttons are repainted, so a tab that was pressed before loses its pressed
		// image.
		about.tabHost.setCurrentTab(1);
		about.aboutButton.setImageResource(R.drawable.tab_about_pressed);
		about.versionButton.setImageResource(R.drawable.tab_version_on);
		about.shareButton.setImageResource(R.drawable.tab_share_on);
		about.recommendButton.setImageResource(R.drawable.tab_recommend_on);
	}
}
