/*
 * Robolectric tests of the function chooser, run on a copy of the shipped database under external
 * storage. One test puts an old version's database in place and checks that the first launch
 * imports its wrong questions and shows the guide, and that a second launch does neither. The
 * other test clicks every icon in the grid and checks which screen starts and which extras it
 * gets. It also checks that exit asks for confirmation first.
 */
package com.valnetix.accmiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.ui.FileUtil;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FunctionChooseTest {

	@Before
	public void copyShippedData() {
		// External storage must read as mounted, or the app's files there can't be used.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Puts the shipped database in the 1.3 folder under examstudio/accmiddle, which
		// DatabaseHelper's first constructor reads when sql_version is 1.3.
		new FileUtil().saveStream("examstudio/accmiddle/1.3", "accmiddle", RuntimeEnvironment
				.getApplication().getResources().openRawResource(R.raw.accmiddle));
	}

	static FunctionChooseActivity open(int bookId) {
		return Robolectric.buildActivity(FunctionChooseActivity.class,
				new Intent().putExtra("bookId", bookId)).setup().get();
	}

	@Test
	public void firstRunImportsOldDataAndShowsTheGuideOnce() {
		// an old version's database with one wrong question of book 4
		File old = new File(Environment.getExternalStorageDirectory(), "valnetix/accmiddle/1.1/accmiddle");
		// This is the path DatabaseHelper's second constructor builds for a user_id of 1.1.
		new FileUtil().saveStream("valnetix/accmiddle/1.1", "accmiddle", RuntimeEnvironment
				.getApplication().getResources().openRawResource(R.raw.accmiddle));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(old.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("insert into wrong_question (question_id, book_id) values (2, 4)");
		db.close();

		FunctionChooseActivity first = open(4);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.insert_wrong_storage_success),
				ShadowToast.getTextOfLatestToast());
		// Exactly one wrong question of book "4" proves that the row inserted into the old file
		// was copied into the current database.
		assertEquals(1, new QuestionDao(first).open().getWrongQuestions("4").size());
		assertTrue(first.guideView.getParent() == first.rootLayout);
		first.guideView.performClick();
		// Clicking the guide removes it from its parent.
		assertNull(first.guideView.getParent());

		// Resetting the toasts means a non-null latest toast below can only come from the second
		// launch.
		ShadowToast.reset();
		FunctionChooseActivity later = open(4);
		// A null guideView and no toast show that the import and the guide happen only on the
		// first launch.
		assertNull(later.guideView);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void iconsOpenTheirScreensAndExitAsksFirst() {
		FunctionChooseActivity activity = open(5);
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		Class<?>[] screens = { ChapterActivity.class, QuestionActivity.class, ChapterActivity.class,
				QuestionActivity.class, QuestionActivity.class, QuestionActivity.class,
				QuestionActivity.class, ExpandableActivity.class, About.class };
		// A -1 here means no mode extra is expected, since -1 is the default passed to
		// getIntExtra; for example, position 4 opens QuestionActivity with mode 6 and position 5
		// opens it with mode 4.
		int[] modes = { 0, 1, 2, 3, 6, 4, 5, -1, -1 };
		for (int i = 0; i < screens.length; i++) {
			grid.performItemClick(null, i, i);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(5, started.getIntExtra("bookId", 0));
			assertEquals(modes[i], started.getIntExtra("mode", -1));
		}

		grid.performItemClick(null, 9, 9);
		// The exit dialog is only shown once the main looper runs, so the looper is idled before
		// the test finds it.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// The activity finishes only after the dialog's positive button is clicked, not when the
		// exit icon is clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertTrue(activity.isFinishing());
	}
}
