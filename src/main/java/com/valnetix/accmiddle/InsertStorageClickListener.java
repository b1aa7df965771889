package com.valnetix.accmiddle;

import android.view.View;
import android.widget.Toast;

class InsertStorageClickListener implements View.OnClickListener {

	final QuestionActivity activity;

	InsertStorageClickListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// When the question is already stored the failure toast shows at once and dialog 8 never
		// opens.
		if (activity.alreadyStored) {
			Toast.makeText(activity,
					activity.resources.getString(R.string.insert_storage_fail),
					Toast.LENGTH_SHORT).show();
		} else {
			activity.showDialog(8);
		}
	}
}
