/*
 * Confirm side of dialog 8. It adds the current question to storage for the activity's book and
 * shows a toast with the outcome. onStorageInserted is called only after a successful add.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.widget.Toast;

class InsertStorageListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	InsertStorageListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissDialog(8);
		long count = activity.questionStore.addStorageQuestion(
				activity.currentItem.getId(), activity.bookId);
		String text;
		// Only a count of -1 counts as failure here; any other value, 0 included, takes the
		// success branch.
		if (count != -1) {
			text = activity.resources.getString(R.string.insert_storage_success);
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
			activity.onStorageInserted();
		} else {
			text = activity.resources.getString(R.string.insert_storage_fail);
			Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		}
	}
}
