/*
 * Switches the About tab host to tab 2, shows tab_share_pressed on the share button, and puts the
 * other three buttons back to their _on images.
 */
package com.valnetix.accmiddle;

import android.view.View;

class AboutTabShareListener implements View.OnClickListener {

	final About about;

	AboutTabShareListener(About about) {
		super();
		this.about = about;
	}

	@Override
	public void onClick(View v) {
		about.tabHost.setCurrentTab(2);
		// All four are repainted here, so a tab that was pressed earlier goes back to its normal
		// image.
		about.shareButton.setImageResource(R.drawable.tab_share_pressed);
		about.versionButton.setImageResource(R.drawable.tab_version_on);
		about.aboutButton.setImageResource(R.drawable.tab_about_on);
		about.recommendButton.setImageResource(R.drawable.tab_recommend_on);
	}
}
