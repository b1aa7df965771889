/*
 * Robolectric tests of the main-point screens for book 3, run on a fresh copy of the shipped
 * database. They check the group list and its percent labels, and which chapter a child row opens.
 * They check how the reader's previous and next buttons move between asset pages within one group.
 * They also check that saving a scroll position updates the chapter row and that the list shows
 * the new percent after it resumes.
 */
package com.valnetix.accmiddle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.model.Record;
import com.valnetix.accmiddle.ui.FileUtil;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Screen 7: the main-point chapter groups and the chapter reader, on the shipped data of book 3. */
@RunWith(RobolectricTestRunner.class)
public class MainPointsTest {

	/**
	 * Pages are laid out as <group>/<chapter number>.htm below this base; for example, group 0,
	 * second chapter is "0/2.htm".
	 */
	private static final String PAGES = "file:///android_asset/htm/3/";

	private Context context;

	@Before
	public void copyDatabase() {
		context = RuntimeEnvironment.getApplication();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		new FileUtil().saveStream("examstudio/accmiddle/" + context.getString(R.string.sql_version),
				"accmiddle", context.getResources().openRawResource(R.raw.accmiddle));
	}

	/**
	 * Each child row is a map whose "child" entry is the label, such as a chapter title followed
	 * by its percent in brackets.
	 */
	private static String row(ExpandableActivity list, int group, int child) {
		return ((Map<?, ?>) list.getExpandableListAdapter().getChild(group, child)).get("child")
				.toString();
	}

	/**
	 * Idles the main looper after the click, so toasts and page loads that the click posts have
	 * happened before the asserts.
	 */
	private static void click(MyWebView reader, int buttonId) {
		reader.findViewById(buttonId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Only book, group and child are passed; the reader has to find the page and title from these
	 * alone.
	 */
	private static Intent readerIntent(int group, int child) {
		return new Intent(RuntimeEnvironment.getApplication(), MyWebView.class).putExtra("bookId", 3)
				.putExtra("groupPosition", group).putExtra("childPosition", child);
	}

	@Test
	public void groupsListChaptersWithPercentAndChildOpensReader() throws Exception {
		ExpandableActivity list = Robolectric.buildActivity(ExpandableActivity.class,
				new Intent().putExtra("bookId", 3)).setup().get();
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(3, adapter.getGroupCount());
		for (int group = 0; group < 3; group++) {
			assertEquals(2, adapter.getChildrenCount(group));
			// Every group lists the same two chapters, and each starts at 0 percent on fresh data.
			assertEquals("第1章 总论 (0%)", row(list, group, 0));
			assertEquals("第2章 存货 (0%)", row(list, group, 1));
		}

		// Flat position 2 is the second chapter of group 0, the only group open on entry.
		ExpandableListView view = list.getExpandableListView();
		// The row's view is passed in as a real view, with its id from the adapter, so the click
		// looks like a real tap on that row.
		view.performItemClick(view.getAdapter().getView(2, null, view), 2,
				view.getAdapter().getItemId(2));
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(MyWebView.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("bookId", 0));
		assertEquals(0, intent.getIntExtra("groupPosition", -1));
		assertEquals(1, intent.getIntExtra("childPosition", -1));
		assertEquals(0, intent.getIntExtra("scrolly", -1));
		// The title is the group's name and the chapter title, joined by " - ".
		assertEquals("基础阶段 - 第2章 存货", intent.getStringExtra("title"));
	}

	@Test
	public void previousAndNextStayInTheGroupAndStopAtItsEnds() throws Exception {
		MyWebView reader = Robolectric.buildActivity(MyWebView.class, readerIntent(0, 0)).setup().get();
		WebView webView = (WebView) reader.findViewById(R.id.wv);
		assertEquals(PAGES + "0/1.htm", shadowOf(webView).getLastLoadedUrl());

		click(reader, R.id.btnNext);
		assertEquals(PAGES + "0/2.htm", shadowOf(webView).getLastLoadedUrl());
		assertEquals("基础阶段 - 第2章 存货",
				((TextView) reader.findViewById(R.id.webview_title)).getText().toString());
		// Opening the asset throws if the file does not exist, so this proves the URL above points
		// to a real page.
		context.getAssets().open("htm/3/0/2.htm").close();

		click(reader, R.id.btnNext);
		assertEquals(context.getString(R.string.go_last_chapter), ShadowToast.getTextOfLatestToast());
		// At the last chapter of the group the page stays the same and only the go_last_chapter
		// toast appears; the first chapter behaves the same way for previous.
		assertEquals(PAGES + "0/2.htm", shadowOf(webView).getLastLoadedUrl());

		click(reader, R.id.btnPrev);
		assertEquals(PAGES + "0/1.htm", shadowOf(webView).getLastLoadedUrl());
		click(reader, R.id.btnPrev);
		assertEquals(context.getString(R.string.go_first_chapter), ShadowToast.getTextOfLatestToast());
		assertEquals(PAGES + "0/1.htm", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void savedProgressIsStoredRestoredAndListed() {
		// The list is built before the save and kept as a controller, so it can be paused and
		// resumed later to make it reread its rows.
		ActivityController<ExpandableActivity> list = Robolectric.buildActivity(
				ExpandableActivity.class, new Intent().putExtra("bookId", 3)).setup();
		MyWebView reader = Robolectric.buildActivity(MyWebView.class, readerIntent(1, 0)).setup().get();
		WebView webView = (WebView) reader.findViewById(R.id.wv);
		// Robolectric's web view has no content: give it 400 px to scroll at scale 1.
		Object provider = ReflectionHelpers.getField(webView, "mProvider");
		// Calls on the web view's provider are routed through this proxy, which answers
		// getContentHeight and getScale and passes every other call to the real provider.
		ReflectionHelpers.setField(webView, "mProvider", Proxy.newProxyInstance(
				provider.getClass().getClassLoader(), provider.getClass().getInterfaces(),
				(proxy, method, args) -> method.getName().equals("getContentHeight")
						? webView.getHeight() + 400
						: method.getName().equals("getScale") ? 1f : method.invoke(provider, args)));

		// With 400 px of scrollable content, a scroll of 100 is 100 / 400 = 25 percent.
		webView.scrollTo(0, 100);
		click(reader, R.id.btnSave);
		assertEquals(context.getString(R.string.save_main_point_progress_success),
				ShadowToast.getTextOfLatestToast());
		QuestionDao dao = new QuestionDao(context).open();
		// Reads back the first chapter row that getChapters(3, 3) returns.
		Record chapter = dao.getChapters(3, 3).get(0);
		dao.close();
		// Group 1 is stored in the qh fields: a scale of 1 is saved as "100", and the scroll and
		// percent as "100" and "25".
		assertEquals("100", chapter.getQhScale());
		assertEquals("100", chapter.getQhScrollY());
		assertEquals("25", chapter.getQhPercent());

		click(reader, R.id.toUp);
		// toUp moves the page to the top, so restoring it to 100 below shows the saved value was
		// read back, not left over.
		assertEquals(0, webView.getScrollY());
		click(reader, R.id.btnRestore);
		assertEquals(100, webView.getScrollY());

		list.pause().resume();
		// After resuming, only group 1's chapter shows 25 percent while group 0 stays at 0, so
		// progress is kept per group.
		assertEquals("第1章 总论 (25%)", row(list.get(), 1, 0));
		assertEquals("第1章 总论 (0%)", row(list.get(), 0, 0));
	}
}
