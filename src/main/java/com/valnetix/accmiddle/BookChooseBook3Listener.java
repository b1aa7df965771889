/*
 * Starts FunctionChooseActivity from the book chooser with an int extra bookId set to 3. A new
 * Intent is built on each click, so no earlier extra is carried over.
 */
package com.valnetix.accmiddle;

import android.content.Intent;
import android.view.View;

class BookChooseBook3Listener implements View.OnClickListener {

	final BookChooseActivity activity;

	BookChooseBook3Listener(BookChooseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, FunctionChooseActivity.class);
		intent.putExtra("bookId", 3);
		activity.startActivity(intent);
	}
}
