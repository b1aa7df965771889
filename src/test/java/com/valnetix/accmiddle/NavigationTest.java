/*
 * Robolectric tests of where the book chooser, level chooser, about tabs, share list and app wall
 * lead, run on a fresh copy of the shipped database. The click helpers idle the main looper after
 * each click and return the next started intent; reading that intent removes it from the queue, so
 * every click is checked against its own intent.
 */
package com.valnetix.accmiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.ui.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Screens 1, 2, 3 (its title) and 8: where each button and row leads. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	private Context context;

	@Before
	public void copyDatabase() {
		context = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new FileUtil().saveStream("examstudio/accmiddle/" + context.getString(R.string.sql_version),
				"accmiddle", context.getResources().openRawResource(R.raw.accmiddle));
	}

	/**
	 * Returns the next intent started after the click, or null if the click started nothing.
	 */
	private static Intent click(Activity activity, int buttonId) {
		activity.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	private static Intent clickRow(Activity activity, ListView list, int position) {
		// The row's view and id come from the adapter, so the click reaches the list's item click
		// listener the same way a tap would.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void eachBookOpensFunctionChooserWithItsName() {
		BookChooseActivity chooser = Robolectric.buildActivity(BookChooseActivity.class).setup().get();
		int[] buttons = { R.id.book_three, R.id.book_four, R.id.book_five };
		// The button ids and the string names are not numbered alike: book_three leads to bookId 3
		// and shows book_one, and so on up to book_five, bookId 5 and book_three.
		int[] names = { R.string.book_one, R.string.book_two, R.string.book_three };
		for (int i = 0; i < 3; i++) {
			Intent intent = click(chooser, buttons[i]);
			assertEquals(FunctionChooseActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(3 + i, intent.getIntExtra("bookId", 0));

			FunctionChooseActivity functions =
					Robolectric.buildActivity(FunctionChooseActivity.class, intent).setup().get();
			assertEquals(context.getString(names[i]),
					((Button) functions.findViewById(R.id.crurrent_book)).getText().toString());
		}
	}

	@Test
	public void levelThreeStoresLevelAndOpensBookChooser() {
		LevelChooseActivity levels = Robolectric.buildActivity(LevelChooseActivity.class).setup().get();
		Intent intent = click(levels, R.id.level_three);
		assertEquals(BookChooseActivity.class.getName(), intent.getComponent().getClassName());
		// The level chooser finishes itself after starting the book chooser.
		assertTrue(levels.isFinishing());

		QuestionDao dao = new QuestionDao(context).open();
		// The level chosen is stored in the database and read back through getLevel's "level"
		// entry.
		assertEquals(3, dao.getLevel().get("level"));
		dao.close();
	}

	@Test
	public void aboutOpensOnAskedTabAndButtonsSwitchTabs() {
		// The "tab" extra picks the tab that is shown first.
		About about = Robolectric.buildActivity(About.class, new Intent().putExtra("tab", 3))
				.setup().get();
		assertEquals(3, about.tabHost.getCurrentTab());

		int[] buttons = { R.id.tab_two_button, R.id.tab_three_button, R.id.tab_one_button,
				R.id.tab_four_button };
		// Each expected tab differs from the one before it, starting from tab 3, so a button that
		// did nothing would fail the assert.
		int[] tabs = { 1, 2, 0, 3 };
		for (int i = 0; i < buttons.length; i++) {
			about.findViewById(buttons[i]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(tabs[i], about.tabHost.getCurrentTab());
			// each tab is found again by its own tag
			about.tabHost.setCurrentTabByTag(about.tabHost.getCurrentTabTag());
			assertEquals(tabs[i], about.tabHost.getCurrentTab());
		}
	}

	@Test
	public void shareRowsSendShareTextBySmsAndEmail() {
		ShareActivity share = Robolectric
				.buildActivity(ShareActivity.class, ShareActivity.createIntent(context)).setup().get();
		ListView list = (ListView) share.findViewById(R.id.share_list);
		// Exactly the two rows that ShareActivity adds, SMS and then e-mail.
		assertEquals(2, list.getAdapter().getCount());
		String text = context.getString(R.string.share_text);

		Intent sms = clickRow(share, list, 0);
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals(text, sms.getStringExtra("sms_body"));

		Intent chooser = clickRow(share, list, 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail intent is found inside the chooser's EXTRA_INTENT, not started directly.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("message/rfc822", email.getType());
		assertEquals(context.getString(R.string.email_title),
				email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text, email.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void wallRowsOpenTheOtherAppsLinks() {
		WallActivity wall = Robolectric
				.buildActivity(WallActivity.class, WallActivity.createIntent(context)).setup().get();
		ListView list = (ListView) wall.findViewById(R.id.listView);
		String[] links = { "market://details?id=com.valnetix.acc",
				"market://details?id=com.valnetix.accjunior", "market://details?id=com.valnetix.bcc" };
		// The row count must equal the number of links, since WallActivity makes one row per entry
		// of APP_LINKS.
		assertEquals(links.length, list.getAdapter().getCount());
		for (int i = 0; i < links.length; i++) {
			Intent intent = clickRow(wall, list, i);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[i], intent.getDataString());
		}
	}

	@Test
	public void firstBackOnBookChooserOnlyShowsPressAgain() {
		// The second press calls System.exit(0), which would end the test JVM: only the first is
		// driven here.
		BookChooseActivity chooser = Robolectric.buildActivity(BookChooseActivity.class).setup().get();
		chooser.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(context.getString(R.string.press_again), ShadowToast.getTextOfLatestToast());
		// The first press only shows the press_again toast and leaves the activity running.
		assertFalse(chooser.isFinishing());
	}
}
