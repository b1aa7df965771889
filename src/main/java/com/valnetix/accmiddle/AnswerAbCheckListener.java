/*
 * Turns a two-choice radio selection into the letter A or B and records it on the question
 * screen's current item. The item is written back into itemList at index, and then the question
 * view is redrawn for the current mode.
 */
package com.valnetix.accmiddle;

import android.widget.RadioGroup;

class AnswerAbCheckListener implements RadioGroup.OnCheckedChangeListener {

	final QuestionActivity activity;

	AnswerAbCheckListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		String select = "";
		if (checkedId == activity.choiceAButton.getId()) {
			select = "A";
		} else if (checkedId == activity.choiceBButton.getId()) {
			select = "B";
		}
		// If the id matches neither button, select stays empty and nothing is stored, but the view
		// below is still refreshed.
		if (!"".equals(select) && activity.currentItem.getUserAnswer() != select) {
			activity.currentItem.setUserAnswer(select);
			activity.itemList.set(activity.index, activity.currentItem);
			activity.refreshOptions();
		}
		QuestionActivity.updateQuestionView(activity, activity.mode);
	}
}
