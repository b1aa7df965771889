/*
 * Gives the current thread a Looper if it does not have one yet.
 */
package com.valnetix.accmiddle.ui;

import android.os.Looper;

/**
 * Readies the splash screen's worker thread, so that what it starts can post its responses.
 */
public class ResponseHandler {

	public static void handleResponse() {
		// Looper.prepare throws if the thread already has a Looper, so it is only called when
		// myLooper() returns null.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
	}
}
