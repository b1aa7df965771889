/*
 * Handles messages for the splash screen. A message whose what equals MSG_ENTER_BOOK makes
 * OpenningActivity open the book chooser, and every message is then passed to the base Handler.
 */
package com.valnetix.accmiddle;

import android.os.Handler;
import android.os.Message;

class OpeningHandler extends Handler {

	final OpenningActivity activity;

	OpeningHandler(OpenningActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// MSG_ENTER_BOOK leaves the splash for the book chooser.
		if (msg.what == OpenningActivity.MSG_ENTER_BOOK) {
			activity.openBookChoose();
		}
		super.handleMessage(msg);
	}
}
