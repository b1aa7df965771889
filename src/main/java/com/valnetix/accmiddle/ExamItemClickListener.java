/*
 * Turns a tap on the function list into a screen launch: each position shows a toast, and most
 * build an intent carrying the selected book id and an exam mode. The mode is written to the
 * activity's shared mode field before it goes into the intent, so the dialog listeners that later
 * read that field start the same mode. Some modes are handed to activity helpers instead of being
 * started here; the rest start directly.
 */
package com.valnetix.accmiddle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ExamItemClickListener implements AdapterView.OnItemClickListener {

	final FunctionChooseActivity activity;

	ExamItemClickListener(FunctionChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("bookId", activity.selectedBookId);

		// Positions and modes differ from position 4 on: position 4 sends mode 6, position 5 mode
		// 4, position 6 mode 5. Positions 7 and 8 set no mode, so the field keeps its previous
		// value, and position 9 uses no intent at all; any other position does nothing.
		switch (position) {
		case 0:
			Toast.makeText(activity,
					activity.resources.getString(R.string.choose_learn_exam),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, ChapterActivity.class);
			activity.mode = 0;
			intent.putExtra("mode", activity.mode);
			// Modes 0 and 2 go through openChapter, mode 1 through openQuestionOrDialog and mode 4
			// through openQuestion.
			activity.openChapter(activity.mode, intent);
			break;
		case 1:
			Toast.makeText(activity,
					activity.resources.getString(R.string.choose_test_exam),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, QuestionActivity.class);
			activity.mode = 1;
			intent.putExtra("mode", activity.mode);
			activity.openQuestionOrDialog(activity.mode, intent);
			break;
		case 2:
			Toast.makeText(activity,
					activity.resources.getString(R.string.choose_chapter_exam),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, ChapterActivity.class);
			activity.mode = 2;
			intent.putExtra("mode", activity.mode);
			activity.openChapter(activity.mode, intent);
			break;
		case 3:
			Toast.makeText(
					activity,
					activity.resources
							.getString(R.string.choose_all_wrong_question_exam),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, QuestionActivity.class);
			activity.mode = 3;
			intent.putExtra("mode", activity.mode);
			activity.startActivity(intent);
			break;
		case 4:
			Toast.makeText(activity,
					activity.resources.getString(R.string.choose_storage_exam),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, QuestionActivity.class);
			activity.mode = 6;
			intent.putExtra("mode", activity.mode);
			activity.startActivity(intent);
			break;
		case 5:
			Toast.makeText(activity,
					activity.resources.getString(R.string.choose_order_exam),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, QuestionActivity.class);
			activity.mode = 4;
			intent.putExtra("mode", activity.mode);
			activity.openQuestion(activity.mode, intent);
			break;
		case 6:
			Toast.makeText(activity,
					activity.resources.getString(R.string.choose_random_exam),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, QuestionActivity.class);
			activity.mode = 5;
			intent.putExtra("mode", activity.mode);
			activity.startActivity(intent);
			break;
		case 7: // 要点复习
			Toast.makeText(activity,
					activity.resources.getString(R.string.choose_main_point),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, ExpandableActivity.class);
			activity.startActivity(intent);
			break;
		case 8: // 分享软件
			Toast.makeText(activity,
					activity.resources.getString(R.string.choose_share),
					Toast.LENGTH_SHORT).show();
			intent.setClass(activity, About.class);
			intent.putExtra("tab", 2);
			activity.startActivity(intent);
			break;
		case 9: // 退出
			activity.showExitDialog();
			break;
		default:
			break;
		}

	}

}
