/*
 * Builds a two-row list, one row for SMS and one for e-mail, from small maps bound by a
 * SimpleAdapter, and hands clicks to ShareItemClickListener. That listener calls back into
 * shareBySms or shareByEmail by comparing the row position with ROW_SMS and ROW_EMAIL. Those
 * constants are only correct while they match the order in which onCreate adds the rows.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Share tab of the about screen: one row for SMS, one for e-mail, each sending share_text.
 */
public class ShareActivity extends Activity {

	/**
	 * Must equal the position of the row that onCreate adds first; ShareItemClickListener compares
	 * clicked positions with these values.
	 */
	static final int ROW_SMS = 0;
	static final int ROW_EMAIL = 1;

	/**
	 * The same keys are written by row() and named in the adapter's from array; if the two differ,
	 * that view is left unfilled.
	 */
	private static final String KEY_LOGO = "logo";
	private static final String KEY_TITLE = "title";

	ListView shareList;

	public static Intent createIntent(Context context) {
		return new Intent(context, ShareActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_layout);
		shareList = (ListView) findViewById(R.id.share_list);

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// The order of these adds fixes the positions: SMS is 0 and e-mail is 1.
		rows.add(row(R.drawable.sms, getString(R.string.share_to_duanxin)));
		rows.add(row(R.drawable.email, getString(R.string.share_to_email)));
		shareList.setAdapter(new SimpleAdapter(this, rows, R.layout.share_list_item,
				new String[] { KEY_LOGO, KEY_TITLE },
				new int[] { R.id.share_logo, R.id.share_title }));
		shareList.setOnItemClickListener(new ShareItemClickListener(this));
	}

	private static Map<String, Object> row(int logo, String title) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put(KEY_LOGO, logo);
		row.put(KEY_TITLE, title);
		return row;
	}

	/** Opens the SMS composer with share_text as its body. */
	void shareBySms() {
		// A bare "smsto:" carries no number, so the composer opens with the recipient left for the
		// user to fill in.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", getString(R.string.share_text));
		startActivity(intent);
	}

	/** Lets the user pick a mail app, with email_title as subject and share_text as body. */
	void shareByEmail() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_title));
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
		// The chooser wraps the send intent, so a click starts an ACTION_CHOOSER intent whose
		// EXTRA_INTENT is the mail intent built above.
		startActivity(Intent.createChooser(intent, getString(R.string.email_select)));
	}
}
