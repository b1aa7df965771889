/*
 * Click handler for the previous-question button. It moves QuestionActivity back one question
 * through the same goToQuestion path that the rest of the navigation uses.
 */
package com.valnetix.accmiddle;

import android.view.View;

class PreviousQuestionClickListener implements View.OnClickListener {

	final QuestionActivity activity;

	PreviousQuestionClickListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// At the first question nothing happens.
		QuestionActivity.goToQuestion(activity, activity.index - 1);
	}
}
