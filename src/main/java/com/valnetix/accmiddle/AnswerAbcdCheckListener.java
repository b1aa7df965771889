/*
 * Turns a four-option radio selection into a letter from A to D and records it on the current
 * item. The item is copied back into itemList at index, refreshOptions runs, and then the view is
 * redrawn for the activity's mode.
 */
package com.valnetix.accmiddle;

import android.widget.RadioGroup;

class AnswerAbcdCheckListener implements RadioGroup.OnCheckedChangeListener {

	final QuestionActivity activity;

	AnswerAbcdCheckListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		String select = "";
		if (checkedId == activity.optionAButton.getId()) {
			select = "A";
		} else if (checkedId == activity.optionBButton.getId()) {
			select = "B";
		} else if (checkedId == activity.optionCButton.getId()) {
			select = "C";
		} else if (checkedId == activity.optionDButton.getId()) {
			select = "D";
		}
		// If the id matches no option button, select stays empty, so the stored answer is left as
		// it was.
		if (!"".equals(select) && activity.currentItem.getUserAnswer() != select) {
			activity.currentItem.setUserAnswer(select);
			// Writing the item back at index keeps the list in step with currentItem.
			activity.itemList.set(activity.index, activity.currentItem);
			activity.refreshOptions();
		}
		QuestionActivity.updateQuestionView(activity, activity.mode);
	}
}
