/*
 * Resolves a MAIN/LAUNCHER intent limited to the app's package, loads that class by name and
 * builds it with the same intent. It then polls until the splash starts another activity: each
 * round sleeps 50 ms of real time so other threads can progress, and advances the main looper by
 * 100 ms. It only prints and asserts nothing, so it does not fail on what is opened.
 */
package com.valnetix.accmiddle.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app in its host, as a phone would: the host's part only. It mounts external storage,
 * creates the manifest's launcher activity, lets its splash task and timer run and prints the
 * activity that the splash opened. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		Class<? extends Activity> splashClass = (Class<? extends Activity>) Class
				.forName(launcher.activityInfo.name);
		System.out.println("launcher: " + splashClass.getSimpleName());

		Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
		Intent opened = null;
		// At most 100 rounds, so about 5 s of real time and 10 s of looper time before it prints
		// "nothing".
		for (int i = 0; i < 100 && opened == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			opened = shadowOf(splash).getNextStartedActivity();
		}
		System.out.println("splash opened: "
				+ (opened == null ? "nothing" : opened.getComponent().getShortClassName()));
	}
}
