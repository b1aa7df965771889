/*
 * Lists other apps, each row with an icon and a name, and opens a store link when a row is
 * clicked. The rows are built by one loop over three parallel arrays, so index i of APP_LINKS,
 * APP_NAMES and APP_ICONS must describe the same app. Row clicks go to WallItemClickListener,
 * which is given APP_LINKS, and clicks on the hint text go to WallClickListener. In
 * NavigationTest, clicking row i starts an ACTION_VIEW intent whose data is APP_LINKS[i].
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recommend tab of the about screen: the other apps, each opening its store link.
 */
public class WallActivity extends Activity {

	/** Store links, in the order of the rows below. */
	static final String[] APP_LINKS = {
			"market://details?id=com.valnetix.acc",
			"market://details?id=com.valnetix.accjunior",
			"market://details?id=com.valnetix.bcc",
	};
	/**
	 * The loop runs to APP_LINKS.length, so this array and APP_ICONS must be at least that long or
	 * onCreate throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] APP_NAMES = {
			R.string.share_myapp_acc, R.string.share_myapp_accjunior, R.string.share_myapp_bcc,
	};
	private static final int[] APP_ICONS = {
			R.drawable.acc, R.drawable.accjunior, R.drawable.bcc,
	};

	private static final String KEY_LOGO = "logo";
	private static final String KEY_TITLE = "title";

	ListView listView;
	TextView hintView;

	public static Intent createIntent(Context context) {
		return new Intent(context, WallActivity.class);
	}

	/**
	 * Starts a plain view intent for the URL; startActivity throws ActivityNotFoundException when
	 * no installed app handles the scheme.
	 */
	static void openUrl(WallActivity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wall);
		listView = (ListView) findViewById(R.id.listView);
		hintView = (TextView) findViewById(R.id.wall_hint);
		hintView.setOnClickListener(new WallClickListener(this));

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// One map per app, so the row count always equals APP_LINKS.length.
		for (int i = 0; i < APP_LINKS.length; i++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put(KEY_LOGO, APP_ICONS[i]);
			row.put(KEY_TITLE, getString(APP_NAMES[i]));
			rows.add(row);
		}
		// Reuses the share list's item layout and view ids, so the same logo and title keys fill
		// each row.
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.share_list_item,
				new String[] { KEY_LOGO, KEY_TITLE },
				new int[] { R.id.share_logo, R.id.share_title }));
		listView.setOnItemClickListener(new WallItemClickListener(this, APP_LINKS));
	}
}
