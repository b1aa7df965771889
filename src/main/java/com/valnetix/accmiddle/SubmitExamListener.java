/*
 * Confirm side of dialog 5. For some modes it saves a Profile of the current position to
 * questionStore under the book id. It then dismisses the dialog and finishes the activity.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;

import com.valnetix.accmiddle.model.Profile;

class SubmitExamListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	SubmitExamListener(QuestionActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		boolean saveResult;
		// The switch only decides whether mode is one of 0, 1, 2, 4, 7, 8 or 10. Any other mode
		// skips saving.
		switch (activity.mode) {
		case 0:
			saveResult = true;
			break;
		case 1:
			saveResult = true;
			break;
		case 4:
			saveResult = true;
			break;
		case 2:
			saveResult = true;
			break;
		case 7:
			saveResult = true;
			break;
		case 8:
			saveResult = true;
			break;
		case 10:
			saveResult = true;
			break;
		default:
			saveResult = false;
		}
		// Of those modes, only 0, 1, 2 and 4 build a record, so 7, 8 and 10 pass the check but
		// save nothing.
		if (saveResult) {
			// Modes 0 and 2 also store the chapter label and title, while mode 4 stores just the
			// mode and index.
			if (activity.mode == 2 || activity.mode == 0) {
				Profile record = new Profile();
				record.setMode(activity.mode);
				record.setCurrentQuestionIndex(activity.index);
				record.setQuestionLabel(activity.chapterId);
				record.setTitle(activity.chapterTitle);
				activity.questionStore.saveRememberState(record, activity.bookId);
			} else if (activity.mode == 4) {
				Profile record = new Profile();
				record.setMode(activity.mode);
				record.setCurrentQuestionIndex(activity.index);
				activity.questionStore.saveRememberState(record, activity.bookId);
			} else if (activity.mode == 1) {
				Profile record = new Profile();
				record.setMode(activity.mode);
				record.setCurrentQuestionIndex(activity.index);
				record.setCurrentQuestionIndex(activity.getCurrentItemId());
				activity.questionStore.saveRememberState(record, activity.bookId);
			}
		}
		// Dismissing the dialog and finishing run in every mode, whether anything was saved or
		// not.
		activity.dismissDialog(5);
		activity.finish();
	}
}
