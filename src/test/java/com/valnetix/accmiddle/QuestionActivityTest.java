/*
 * Robolectric tests that drive QuestionActivity through its modes by clicking its buttons and
 * dialogs, then read its fields (currentItem, index, itemList, parseView, questionStore) to check
 * what it did. Before each test the shipped accmiddle database is copied to external storage,
 * where the activities and QuestionDao read it. The helpers start the activity from an Intent
 * carrying "mode" and "bookId", pick an answer button by letter, and press dialog buttons. After
 * each click they idle the main looper so that posted work has run before the asserts.
 */
package com.valnetix.accmiddle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.ui.FileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

	@Before
	public void copyShippedData() {
		// The copy below writes under external storage, so the mounted state must be set first or
		// the file is not written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The folder must match the version the app reads; QuestionDaoTest builds the same folder
		// from R.string.sql_version.
		new FileUtil().saveStream("examstudio/accmiddle/1.3", "accmiddle", RuntimeEnvironment
				.getApplication().getResources().openRawResource(R.raw.accmiddle));
	}

	static QuestionActivity open(int mode, int bookId) {
		return open(new Intent().putExtra("mode", mode).putExtra("bookId", bookId));
	}

	static QuestionActivity open(Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), QuestionActivity.class);
		// setup() runs create, start and resume, so views and fields are ready when this returns.
		return Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
	}

	static void answer(QuestionActivity activity, String letter) {
		// Type 2 items show only the A and B choice buttons; other types map the letter by its
		// offset from 'A', e.g. "C" gives index 2 and optionCButton; a letter after D throws
		// ArrayIndexOutOfBoundsException.
		View button = activity.currentItem.getType() == 2
				? ("A".equals(letter) ? activity.choiceAButton : activity.choiceBButton)
				: new View[] { activity.optionAButton, activity.optionBButton,
						activity.optionCButton, activity.optionDButton }[letter.charAt(0) - 'A'];
		button.performClick();
	}

	static String wrongAnswer(QuestionActivity activity) {
		// Gives "B" when the answer is "A" and "A" otherwise, so for any answer but "A" the result
		// differs from it, e.g. "C" gives "A".
		return "A".equals(activity.currentItem.getAnswer()) ? "B" : "A";
	}

	static void ok(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs what the click posted, such as closing the dialog and updating views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Shows a numbered dialog, idles so that it is built, presses button `which` on the latest
	 * dialog (which must be an AlertDialog), then idles again.
	 */
	static void click(QuestionActivity activity, int dialogId, int which) {
		activity.showDialog(dialogId);
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(QuestionActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void chapterQuestionsShowTheirParseAndResumeAfterQuitting() {
		ChapterActivity chapters = Robolectric.buildActivity(ChapterActivity.class,
				new Intent().putExtra("mode", 2).putExtra("bookId", 3)).setup().get();
		ListView list = chapters.getListView();
		// Without measure and layout the ListView makes no child rows, and getChildAt would return
		// null.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		assertEquals("1.前言(1)", ((TextView) list.getChildAt(0).findViewById(R.id.chapterTitle)).getText());
		// Row 1 is the chapter after the preface.
		list.performItemClick(list.getChildAt(1), 1, 1);
		QuestionActivity activity = open(shadowOf(chapters).getNextStartedActivity());
		assertEquals("总论(3)", text(activity, R.id.title_text));
		assertEquals(View.GONE, activity.parseView.getVisibility());

		// a wrong answer shows the parse and goes on the wrong list
		String wrong = wrongAnswer(activity);
		answer(activity, wrong);
		assertEquals(View.VISIBLE, activity.parseView.getVisibility());
		// The wrong list is keyed by the bookId as a string.
		assertEquals(1, activity.questionStore.getWrongQuestions("3").size());

		activity.findViewById(R.id.btn_next_question).performClick();
		assertEquals(1, activity.index);
		// Positive on dialog 5 quits, and the activity finishes.
		click(activity, 5, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());

		// the function screen's chapter exam reopens the chapter at the same question
		FunctionChooseActivity function = Robolectric.buildActivity(FunctionChooseActivity.class,
				new Intent().putExtra("bookId", 3)).setup().get();
		function.openChapter(2, new Intent().putExtra("bookId", 3));
		ChapterActivity reopened = Robolectric.buildActivity(ChapterActivity.class,
				shadowOf(function).getNextStartedActivity()).setup().get();
		QuestionActivity resumed = open(shadowOf(reopened).getNextStartedActivity());
		// Dialog 10 offers to resume; accepting returns to index 1, where the quit above left off.
		click(resumed, 10, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, resumed.index);
		assertEquals("总论(3)", text(resumed, R.id.title_text));

		// learn mode shows the answer before any is given
		QuestionActivity learn = open(new Intent().putExtra("mode", 0).putExtra("bookId", 3)
				.putExtra("chapterId", "11"));
		assertEquals(View.VISIBLE, learn.parseView.getVisibility());
	}

	@Test
	public void testExamScoresAndRedoesItsWrongAnswers() {
		QuestionActivity exam = open(1, 4);
		int total = exam.itemList.size();
		for (int i = 0; i < total; i++) {
			// Only the first answer is wrong, so the score below is (total-1)*100/total with
			// integer division, e.g. 10 questions give 90 and 3 give 66.
			answer(exam, i == 0 ? wrongAnswer(exam) : exam.currentItem.getAnswer());
			// the test exam keeps the right answer to itself
			assertEquals(View.GONE, exam.parseView.getVisibility());
			// navigate() advances to the next question, so each loop pass answers a new one.
			exam.navigate();
		}
		// Menu item 100 submits the exam and starts the result screen with the extras read below.
		shadowOf(exam).clickMenuItem(100);
		Intent result = shadowOf(exam).getNextStartedActivity();
		assertEquals((total - 1) * 100 / total, result.getIntExtra("examScore", -1));
		assertEquals(4, result.getIntExtra("subBookId", -1));
		assertNotNull(result.getStringExtra("time"));
		assertEquals(1, exam.questionStore.getWrongQuestions("4").size());

		ExamResultActivity shown = Robolectric.buildActivity(ExamResultActivity.class, result).setup().get();
		// The RightTwo button starts the redo of the exam's wrong answers: mode 7, holding only
		// the one missed question, with its answer cleared.
		shown.findViewById(R.id.RightTwo).performClick();
		QuestionActivity redo = open(shadowOf(shown).getNextStartedActivity());
		assertEquals(7, redo.mode);
		assertEquals(1, redo.itemList.size());
		assertNull(redo.currentItem.getUserAnswer());
	}

	@Test
	public void testExamResumesWithItsAnswers() {
		QuestionActivity exam = open(1, 5);
		answer(exam, "A");
		exam.navigate();
		// Positive on dialog 0 leaves the exam while keeping its answers, which the resume below
		// reads back.
		click(exam, 0, DialogInterface.BUTTON_POSITIVE);
		assertTrue(exam.isFinishing());

		FunctionChooseActivity function = Robolectric.buildActivity(FunctionChooseActivity.class,
				new Intent().putExtra("bookId", 5)).setup().get();
		// openQuestionOrDialog reads the mode field, so it is set before the call; it shows a
		// dialog whose own positiveButton view resumes the exam.
		function.mode = 1;
		function.openQuestionOrDialog(1, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		QuestionActivity resumed = open(shadowOf(function).getNextStartedActivity());
		assertEquals(1, resumed.index);
		assertEquals("A", resumed.itemList.get(0).getUserAnswer());
	}

	@Test
	public void emptyListsSaySoAndLeave() {
		// Modes 3 and 6 are the wrong and stored lists; book 5 has none here, so each shows its
		// toast and finishes at once.
		QuestionActivity wrong = open(3, 5);
		assertTrue(wrong.isFinishing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_wrong_question),
				ShadowToast.getTextOfLatestToast());
		QuestionActivity stored = open(6, 5);
		assertTrue(stored.isFinishing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_storage_question),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void storedQuestionsAndNotesAreKept() {
		QuestionActivity order = open(4, 3);
		order.findViewById(R.id.btn_turn_to).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog turn = (AlertDialog) ShadowDialog.getLatestDialog();
		((SeekBar) turn.findViewById(R.id.seekbar)).setProgress(2);
		ok(turn);
		assertEquals(2, order.index);

		order.findViewById(R.id.btn_storage).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ok((AlertDialog) ShadowDialog.getLatestDialog());
		assertTrue(order.alreadyStored);
		int storedId = order.currentItem.getId();

		// Dialog 11 edits the note of the current question.
		order.showDialog(11);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.txtNote)).setText("记住这题");
		ok((AlertDialog) ShadowDialog.getLatestDialog());
		assertEquals("记住这题", order.noteView.getText().toString());

		QuestionActivity stored = open(6, 3);
		assertEquals(1, stored.itemList.size());
		assertEquals(storedId, stored.currentItem.getId());
		assertEquals("记住这题", stored.noteView.getText().toString());
		// Positive on dialog 6 removes the shown question from the stored list; that empties the
		// list, so the activity finishes, and a fresh QuestionDao confirms the removal.
		click(stored, 6, DialogInterface.BUTTON_POSITIVE);
		assertTrue(stored.isFinishing());
		assertEquals(0, new QuestionDao(stored).open().getStorageQuestions("3").size());
	}
}
