package com.valnetix.accmiddle;

import android.view.View;

class RemoveViewClickListener implements View.OnClickListener {

	final FunctionChooseActivity activity;

	RemoveViewClickListener(FunctionChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Only the guide view is detached; the guideView field still refers to it.
		activity.rootLayout.removeView(activity.guideView);
	}

}
