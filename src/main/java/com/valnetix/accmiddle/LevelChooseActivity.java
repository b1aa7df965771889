/*
 * Shows a level-choice screen with three image buttons and two title-bar buttons, each wired to a
 * listener that receives this activity. The question database is opened in onCreate and closed in
 * onDestroy. Back handling uses a press counter that onResume resets, so a first back press shows
 * a hint and a second one ends the process.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.valnetix.accmiddle.database.QuestionDao;
import com.umeng.a.g;

public class LevelChooseActivity extends Activity {

	Button goodCommentButton;
	Button recommendButton;
	Resources resources;
	private Context context;
	private ImageButton levelOneButton = null;
	private ImageButton levelTwoButton = null;
	private ImageButton levelThreeButton = null;
	QuestionDao database;
	/**
	 * Counts back presses since the screen was last resumed, starting at 1; onResume sets it back
	 * to 1.
	 */
	int pressCount = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.level_choose);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.recommend_title_level_bar);
		context = this;
		resources = this.getResources();
		initDatabase();
		levelOneButton = (ImageButton) findViewById(R.id.level_one);
		levelTwoButton = (ImageButton) findViewById(R.id.level_two);
		levelThreeButton = (ImageButton) findViewById(R.id.level_three);
		goodCommentButton = (Button) findViewById(R.id.good_comment);
		recommendButton = (Button) findViewById(R.id.recommend);
		levelOneButton.setOnClickListener(new AccLaunchClickListener(this));

		levelTwoButton.setOnClickListener(new JuniorLaunchClickListener(this));

		levelThreeButton.setOnClickListener(new BackToBookClickListener(this));

		goodCommentButton.setOnClickListener(new MarketLinkClickListener(this));

		recommendButton.setOnClickListener(new AboutLaunchClickListener(this));
	}
	/**
	 * A count of 1 shows the hint and moves to 2. The next press finishes and calls
	 * System.exit(0), which ends the whole process rather than only this activity. No time limit
	 * applies between the two presses.
	 */
	@Override
	public void onBackPressed() {
		// the first press only shows a hint, the second one exits
		if (pressCount == 1)
		{
			Toast.makeText(this, resources.getString(R.string.press_again),
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			finish();
			System.exit(0);
			pressCount = 1;
		}
		pressCount ++ ;
	}
	/**
	 * Opens the URL in whichever app handles ACTION_VIEW; startActivity throws
	 * ActivityNotFoundException if no app does.
	 */
	final void openUrl(String url) {
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse(url));
		startActivity(intent);
	}
	
	private void initDatabase() {
		database = new QuestionDao(this);
		database.open();
	}
	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		pressCount = 1;
		super.onResume();
		g.b(context);
	}
	@Override
	protected void onPause() {
		super.onPause();
		g.a(context);
	}
	
	
	
}
