package com.umeng.a;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's obfuscated entry class, which can't be had here. It
 * sends nothing: it only keeps the calls that the screens make. Not part of the app's own code.
 */
public class g {

	/** Debug logging switch of the SDK. */
	public static void e(boolean enabled) {
	}

	/** A screen was paused. */
	public static void a(Context context) {
	}

	/** A screen was resumed. */
	public static void b(Context context) {
	}
}
