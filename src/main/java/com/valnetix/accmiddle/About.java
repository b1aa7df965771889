/*
 * Shows a four-page tabbed screen. The first two pages are layout views, and the last two host
 * activities started from ShareActivity and WallActivity intents. onCreate wires each of four
 * image buttons to its own listener, adds the tabs in a fixed order, then opens the tab named by
 * the "tab" extra. That order gives the extra its meaning: 0 and 1 are the layout pages, 2 is the
 * share page and 3 is the recommend page.
 */
package com.valnetix.accmiddle;

import android.app.TabActivity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TabHost;

public class About extends TabActivity {

	/**
	 * Filled from getTabHost only after setContentView, which must supply the layout that holds
	 * the tab content ids used below.
	 */
	TabHost tabHost = null;
	ImageButton versionButton = null;
	ImageButton aboutButton = null;
	ImageButton shareButton = null;
	ImageButton recommendButton = null;
	Resources resources;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

		context = this;
		resources = getResources();

		versionButton = (ImageButton) findViewById(R.id.tab_one_button);
		aboutButton = (ImageButton) findViewById(R.id.tab_two_button);
		shareButton = (ImageButton) findViewById(R.id.tab_three_button);
		recommendButton = (ImageButton) findViewById(R.id.tab_four_button);

		versionButton.setOnClickListener(new AboutTabClickListener(this));
		aboutButton.setOnClickListener(new AboutTabAboutListener(this));
		shareButton.setOnClickListener(new AboutTabShareListener(this));
		recommendButton
				.setOnClickListener(new AboutTabRecommendListener(this));

		tabHost = getTabHost();

		// Each spec takes its tag and label from a string resource, and every indicator uses the
		// same drawable, so the indicators do not show which page is selected.
		tabHost.addTab(tabHost
				.newTabSpec(resources.getString(R.string.tab_one_id))
				.setIndicator(
					resources.getString(R.string.tab_one_id),
						getResources().getDrawable(R.drawable.tab_about_on))
				.setContent(R.id.tab_one));

		tabHost.addTab(tabHost
				.newTabSpec(resources.getString(R.string.tab_two_id))
				.setIndicator(
					resources.getString(R.string.tab_two_id),
						getResources().getDrawable(R.drawable.tab_about_on))
				.setContent(R.id.tab_two));
		tabHost.addTab(tabHost
				.newTabSpec(resources.getString(R.string.tab_three_id))
				.setIndicator(
					resources.getString(R.string.tab_three_id),
						getResources().getDrawable(R.drawable.tab_about_on))
				.setContent(ShareActivity.createIntent(this)));

		tabHost.addTab(tabHost
				.newTabSpec(resources.getString(R.string.recommend))
				.setIndicator(
					resources.getString(R.string.recommend),
						getResources().getDrawable(R.drawable.tab_about_on))
				.setContent(WallActivity.createIntent(this)));

		// A missing extra opens the first tab. For 2 or 3, the matching button gets its pressed
		// image and the other three get their normal ones. For any other value, the buttons keep
		// the images the layout gives them.
		int tab = getIntent().getIntExtra("tab", 0);
		tabHost.setCurrentTab(tab);

		if (tab == 2) {
			shareButton.setImageResource(R.drawable.tab_share_pressed);
			versionButton.setImageResource(R.drawable.tab_version_on);
			aboutButton.setImageResource(R.drawable.tab_about_on);
			recommendButton.setImageResource(R.drawable.tab_recommend_on);
		} else if (tab == 3) {
			recommendButton.setImageResource(R.drawable.tab_recommend_pressed);
			versionButton.setImageResource(R.drawable.tab_version_on);
			aboutButton.setImageResource(R.drawable.tab_about_on);
			shareButton.setImageResource(R.drawable.tab_share_on);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.g.b(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.g.a(context);
	}

}
