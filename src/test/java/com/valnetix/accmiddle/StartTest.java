/*
 * Robolectric tests of the splash screen (OpenningActivity): a first start copies the database to
 * external storage and opens BookChooseActivity, and a second start leaves the file untouched.
 * AsyncTasks are made to run inline so the copy ends before the timer is advanced.
 */
package com.valnetix.accmiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void mountStorage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Runnable::run makes each AsyncTask run at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Starts the splash screen, lets its task and timer run, and returns what it opened. */
	static Intent startApp() {
		OpenningActivity splash = Robolectric.buildActivity(OpenningActivity.class).setup().get();
		// Two seconds of looper time must cover the splash timer, or the asserts below fail.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void firstStartCopiesTheDataAndOpensTheBookChooser() {
		File data = new File(Environment.getExternalStorageDirectory(), "examstudio/accmiddle/1.3/accmiddle");
		Intent opened = startApp();
		assertTrue(data.length() > 0);
		assertEquals(BookChooseActivity.class.getName(), opened.getComponent().getClassName());

		// Zeroing the modification time shows whether the second start rewrites the file; it still
		// reads 0 after the start, so the copy is skipped.
		data.setLastModified(0);
		assertEquals(BookChooseActivity.class.getName(), startApp().getComponent().getClassName());
		assertEquals(0, data.lastModified());
	}

	@Test
	public void backBeforeTheCopyEndsClosesTheSplash() {
		// An executor that drops tasks means the copy never ends, so back and teardown are tested
		// mid-copy.
		ShadowPausedAsyncTask.overrideExecutor(task -> { });
		ActivityController<OpenningActivity> splash =
				Robolectric.buildActivity(OpenningActivity.class).setup();
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		assertTrue(splash.get().isFinishing());
	}
}
