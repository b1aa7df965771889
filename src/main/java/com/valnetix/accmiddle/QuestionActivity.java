/*
 * Runs a quiz screen over one book's questions. reloadQuestions picks the list for the mode,
 * goToQuestion shows one question and re-checks any earlier answer, and updateQuestionView decides
 * whether the answer and the parse appear. Wrong answers from a session collect in the shared
 * ConfigHolder entries, which mode 7 later replays as its question list. The test exam (mode 1)
 * runs a one-second clock through ExamTimerHandler; exitQuiz saves its answers and position, and
 * onCreate restores them from the intent. The helper listeners all receive this activity when they
 * are constructed and work on its package-visible fields and methods.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.model.ConfigHolder;
import com.valnetix.accmiddle.model.Item;
import com.valnetix.accmiddle.model.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one book's questions one at a time. Modes: 0 learn a chapter, 1 test exam, 2 chapter
 * exam, 3 all wrong questions, 4 order exam, 5 random exam, 6 stored questions, 7 redo the last
 * exam's wrong questions. Dialogs are managed by id: 0 exit the test exam, 1 clear this wrong
 * question, 2 clear all wrong, 3 restart the test exam, 4 after the last question, 5 quit, 6
 * remove from stored, 7 clear all stored, 8 store this question, 9 turn to a number, 10 resume
 * or start over, 11 note.
 */
public class QuestionActivity extends Activity {

	/**
	 * Menu id for submitting the test exam. The value 100 lies outside the dialog ids 0 to 11 that
	 * the other menu items use, so onOptionsItemSelected can tell it apart.
	 */
	private static final int MENU_SUBMIT = 100;
	/**
	 * The what value of the clock messages. One is queued per second while the test exam runs.
	 */
	static final int TIMER_MESSAGE = 1;

	/**
	 * mode and bookId fall back to these defaults when the intent carries no matching extra.
	 */
	int mode = 0;
	int bookId = 3;
	/**
	 * Zero-based position of the question on screen. goToQuestion keeps it in step with
	 * currentItem.
	 */
	int index = 0;
	/**
	 * Position passed in the intent. The test exam resumes at it, and dialog 10 shows it
	 * one-based.
	 */
	int targetIndex = 0;
	/**
	 * Elapsed seconds of the test exam. ExamTimerHandler counts it up and restartQuiz resets it.
	 */
	int seconds = 0;
	String chapterId;
	String chapterTitle;
	QuestionDao questionStore;
	Item currentItem;
	/**
	 * Questions of the current mode, replaced by reloadQuestions. When the new list is empty the
	 * activity finishes.
	 */
	List<Item> itemList = new ArrayList<Item>();
	Resources resources;
	/**
	 * Whether the shown question is among the stored ones. It is refreshed for each question and
	 * set by onStorageInserted.
	 */
	boolean alreadyStored = false;
	boolean resetRequested = false;

	RadioGroup choiceGroup;
	RadioGroup trueFalseGroup;
	RadioButton optionAButton;
	RadioButton optionBButton;
	RadioButton optionCButton;
	RadioButton optionDButton;
	RadioButton choiceAButton;
	RadioButton choiceBButton;
	TextView titleView;
	TextView totalView;
	TextView currentView;
	TextView timeView;
	TextView questionView;
	TextView yourAnswerLabel;
	TextView yourAnswerView;
	TextView rightAnswerLabel;
	TextView rightAnswerView;
	TextView parseView;
	TextView noteView;
	Button storageButton;
	AnswerAbcdCheckListener abcdListener;
	AnswerAbCheckListener abListener;
	/**
	 * Created together with the activity, so the handler is bound to the looper of the thread that
	 * builds the activity.
	 */
	Handler timer = new ExamTimerHandler(this);
	/**
	 * Dialog views kept from onCreateDialog so that onPrepareDialog can refresh them each time
	 * dialog 9 or 11 opens.
	 */
	View turnView;
	View noteLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView and set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.question);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.mytitlebar);
		resources = getResources();
		// The store is opened here and closed in onDestroy, and every later query goes through it.
		questionStore = new QuestionDao(this);
		questionStore.open();

		Intent intent = getIntent();
		mode = intent.getIntExtra("mode", mode);
		bookId = intent.getIntExtra("bookId", bookId);
		chapterId = intent.getStringExtra("chapterId");
		chapterTitle = intent.getStringExtra("title");
		targetIndex = intent.getIntExtra("current_question_index", 0);
		initViews();

		// Every session but a redo starts a new list of wrong answers for mode 7.
		if (mode != 7) {
			// This runs before reloadQuestions because mode 7 reads these same entries as its
			// list, which is also why mode 7 skips the clear.
			ConfigHolder.getInstance().clearEntries();
		}
		// With fromStart true this clears all answers and shows question zero. An empty list
		// finishes the activity, and the isFinishing check below stops onCreate there.
		reloadQuestions(this, true, bookId);
		if (isFinishing()) {
			return;
		}
		if (mode == 1) {
			// A resumed test exam gets back its answers and position.
			String answers = intent.getStringExtra("userAnswer");
			if (answers != null) {
				// A limit of -1 keeps trailing empty fields, so "A,,C," splits into four answers.
				// An empty field means the question was unanswered and becomes null.
				String[] given = answers.split(",", -1);
				for (int i = 0; i < given.length && i < itemList.size(); i++) {
					itemList.get(i).setUserAnswer("".equals(given[i]) ? null : given[i]);
				}
				// Redraws the question at the resume position so its restored answer shows. A
				// target outside the list is ignored.
				goToQuestion(this, targetIndex);
			}
			timeView.setVisibility(View.VISIBLE);
			// Starts the one-second chain. Each handled message queues the next one until
			// submitExam or onDestroy removes them.
			timer.sendEmptyMessageDelayed(TIMER_MESSAGE, 1000);
		} else if (targetIndex > 0) {
			// Outside the test exam, a passed position is not jumped to directly; dialog 10 asks
			// first.
			showDialog(10);
		}
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_text);
		totalView = (TextView) findViewById(R.id.tv_total_question);
		currentView = (TextView) findViewById(R.id.tv_current_question);
		timeView = (TextView) findViewById(R.id.tv_time);
		questionView = (TextView) findViewById(R.id.tv_question_title);
		yourAnswerLabel = (TextView) findViewById(R.id.tv_your_answer_label);
		yourAnswerView = (TextView) findViewById(R.id.tv_your_answer);
		rightAnswerLabel = (TextView) findViewById(R.id.tv_right_answer_label);
		rightAnswerView = (TextView) findViewById(R.id.tv_right_answer);
		parseView = (TextView) findViewById(R.id.tv_parse);
		noteView = (TextView) findViewById(R.id.tv_note);
		choiceGroup = (RadioGroup) findViewById(R.id.radiogroup_choice);
		trueFalseGroup = (RadioGroup) findViewById(R.id.radiogroup_trueorfalse);
		optionAButton = (RadioButton) findViewById(R.id.radio_A);
		optionBButton = (RadioButton) findViewById(R.id.radio_B);
		optionCButton = (RadioButton) findViewById(R.id.radio_C);
		optionDButton = (RadioButton) findViewById(R.id.radio_D);
		choiceAButton = (RadioButton) findViewById(R.id.radio_right);
		choiceBButton = (RadioButton) findViewById(R.id.radio_wrong);
		storageButton = (Button) findViewById(R.id.btn_storage);
		// These listeners are kept in fields because goToQuestion detaches them and reattaches
		// them around every check it makes in code.
		abcdListener = new AnswerAbcdCheckListener(this);
		abListener = new AnswerAbCheckListener(this);

		((ImageButton) findViewById(R.id.btn_prev_question))
				.setOnClickListener(new PreviousQuestionClickListener(this));
		((ImageButton) findViewById(R.id.btn_next_question))
				.setOnClickListener(new NavigateClickListener(this));
		((Button) findViewById(R.id.btn_turn_to))
				.setOnClickListener(new ShowDialog9ClickListener(this));
		storageButton.setOnClickListener(new InsertStorageClickListener(this));
		((Button) findViewById(R.id.finishExam))
				.setOnClickListener(new MenuClickListener(this));
		((Button) findViewById(R.id.note))
				.setOnClickListener(new ShowDialog11ClickListener(this));
		// Only the test exam shows its clock; a tap on it offers to start over.
		timeView.setOnClickListener(new ShowDialog3ClickListener(this));
	}

	/**
	 * Loads the questions of activity.mode. From the start, the answers are cleared and the first
	 * question shows. An empty list says so and leaves.
	 */
	static void reloadQuestions(QuestionActivity activity, boolean fromStart, int bookId) {
		QuestionDao store = activity.questionStore;
		List<Item> items;
		int titleId;
		// Modes 0 and 2 read one chapter, 1 reads the whole book, 5 reads the whole book shuffled,
		// and 3 and 6 read the wrong and stored lists. Every other mode, 4 included, falls to the
		// default order exam.
		switch (activity.mode) {
		case 0:
		case 2:
			items = store.getQuestionsByChapter(activity.chapterId, bookId);
			titleId = activity.mode == 0 ? R.string.learn_exam : R.string.chapter_exam;
			break;
		case 1:
			items = store.getAllQuestions(bookId);
			titleId = R.string.test_exam;
			break;
		case 3:
			// The book id is passed as a String, built as bookId + "".
			items = store.getWrongQuestions(bookId + "");
			titleId = R.string.all_wrong_question_exam;
			break;
		case 5:
			items = store.getAllQuestions(bookId);
			Collections.shuffle(items);
			titleId = R.string.random_exam;
			break;
		case 6:
			items = store.getStorageQuestions(bookId + "");
			titleId = R.string.all_storage_question;
			break;
		case 7:
			// This is a copy of the shared entries, so later changes to them leave this run's list
			// as it is.
			items = new ArrayList<Item>(ConfigHolder.getInstance().getEntries());
			titleId = R.string.alert_view_wrong;
			break;
		default:
			items = store.getAllQuestions(bookId);
			titleId = R.string.order_exam;
			break;
		}
		activity.itemList = items;
		// Only modes 3, 6 and 7 explain an empty list with a toast. The other modes finish without
		// a message.
		if (items.isEmpty()) {
			if (activity.mode == 6) {
				Toast.makeText(activity, R.string.no_storage_question, Toast.LENGTH_SHORT).show();
			} else if (activity.mode == 3 || activity.mode == 7) {
				Toast.makeText(activity, R.string.no_wrong_question, Toast.LENGTH_SHORT).show();
			}
			activity.finish();
			return;
		}
		// When fromStart is false, the answers and index are kept, so the same position is drawn
		// again.
		if (fromStart) {
			for (Item item : items) {
				item.setUserAnswer(null);
			}
			activity.index = 0;
		}
		String title = activity.resources.getString(titleId);
		// A chapter title from the intent names the screen only in the two chapter modes, 0 and 2.
		if (activity.chapterTitle != null && (activity.mode == 0 || activity.mode == 2)) {
			title = activity.chapterTitle;
		}
		activity.titleView.setText(title);
		goToQuestion(activity, activity.index);
	}

	/**
	 * Shows question i; an index outside the list is ignored.
	 */
	static void goToQuestion(QuestionActivity activity, int i) {
		if (i < 0 || i >= activity.itemList.size()) {
			return;
		}
		activity.index = i;
		activity.currentItem = activity.itemList.get(i);
		Item item = activity.currentItem;
		// Re-queried on every move, so the storage button matches what the store holds for this
		// question.
		activity.alreadyStored = activity.questionStore.isStorageQuestion(
				String.valueOf(item.getId()), activity.bookId);
		activity.storageButton.setBackgroundResource(activity.alreadyStored
				? R.drawable.storage_saved_bg : R.drawable.storage_bg);
		// The resource strings are format patterns. The shown number is one-based, so index 4
		// reads as question 5.
		activity.totalView.setText(String.format(
				activity.resources.getString(R.string.total_question), activity.itemList.size()));
		activity.currentView.setText(String.format(
				activity.resources.getString(R.string.current_question), i + 1));
		activity.questionView.setText(item.getContent());

		// The answer already given is checked again without being handled as a new one.
		boolean trueOrFalse = item.getType() == 2;
		// Type 2 is a true/false question; every other type uses the four-option group. clearCheck
		// and check both raise change events, so the listeners stay off until the earlier answer
		// is restored.
		activity.choiceGroup.setOnCheckedChangeListener(null);
		activity.trueFalseGroup.setOnCheckedChangeListener(null);
		activity.choiceGroup.clearCheck();
		activity.trueFalseGroup.clearCheck();
		activity.choiceGroup.setVisibility(trueOrFalse ? View.GONE : View.VISIBLE);
		activity.trueFalseGroup.setVisibility(trueOrFalse ? View.VISIBLE : View.GONE);
		String answer = item.getUserAnswer();
		if (answer != null) {
			if (trueOrFalse) {
				// A stored "A" checks the first true/false button, and any other answer checks the
				// second.
				activity.trueFalseGroup.check("A".equals(answer)
						? activity.choiceAButton.getId() : activity.choiceBButton.getId());
			} else {
				RadioButton[] options = { activity.optionAButton, activity.optionBButton,
						activity.optionCButton, activity.optionDButton };
				// The letter picks its option by its distance from 'A', so "C" gives 2, which is
				// optionCButton.
				activity.choiceGroup.check(options[answer.charAt(0) - 'A'].getId());
			}
		}
		activity.choiceGroup.setOnCheckedChangeListener(activity.abcdListener);
		activity.trueFalseGroup.setOnCheckedChangeListener(activity.abListener);
		activity.refreshNoteView();
		updateQuestionView(activity, activity.mode);
	}

	/**
	 * Learn mode always shows the right answer and the parse; the other modes show them once the
	 * question is answered, except the test exam, which shows them never.
	 */
	static void updateQuestionView(QuestionActivity activity, int mode) {
		Item item = activity.currentItem;
		String answer = item.getUserAnswer();
		// Your answer and its label are shown only once an answer has been given.
		int answerVisibility = answer == null ? View.GONE : View.VISIBLE;
		activity.yourAnswerLabel.setVisibility(answerVisibility);
		activity.yourAnswerView.setVisibility(answerVisibility);
		activity.yourAnswerView.setText(activity.answerText(item, answer));

		boolean showParse = mode == 0 || (mode != 1 && answer != null);
		int parseVisibility = showParse ? View.VISIBLE : View.GONE;
		activity.rightAnswerLabel.setVisibility(parseVisibility);
		activity.rightAnswerView.setVisibility(parseVisibility);
		activity.parseView.setVisibility(parseVisibility);
		activity.rightAnswerView.setText(activity.answerText(item, item.getAnswer()));
		// A null parse is formatted as an empty string instead of the text null.
		activity.parseView.setText(String.format(activity.resources.getString(R.string.parse),
				item.getParse() == null ? "" : item.getParse()));
	}

	/**
	 * Turns a true/false answer into the right or wrong string. Choice answers and null pass
	 * through unchanged, so "B" on a choice question stays "B".
	 */
	private String answerText(Item item, String answer) {
		if (answer == null || item.getType() != 2) {
			return answer;
		}
		return resources.getString("A".equals(answer) ? R.string.right : R.string.wrong);
	}

	/**
	 * Handles a newly chosen answer: outside the test exam a wrong one goes on the wrong list and,
	 * but in a redo, on this session's list for mode 7.
	 */
	void refreshOptions() {
		// The current question must already have an answer, because getUserAnswer is compared
		// directly. A right answer, or any answer in the test exam, stops here.
		if (mode == 1 || currentItem.getUserAnswer().equals(currentItem.getAnswer())) {
			return;
		}
		questionStore.addWrongQuestion(currentItem.getId(), bookId);
		List<Item> entries = ConfigHolder.getInstance().getEntries();
		// The contains check keeps an item from being listed twice when it is answered wrongly
		// again. In a redo the entries are left untouched.
		if (mode != 7 && !entries.contains(currentItem)) {
			entries.add(currentItem);
		}
	}

	/**
	 * Hides the note line when the note is null or empty; otherwise shows its text.
	 */
	void refreshNoteView() {
		String note = currentItem.getNote();
		noteView.setVisibility(note == null || note.length() == 0 ? View.GONE : View.VISIBLE);
		noteView.setText(note);
	}

	void onStorageInserted() {
		alreadyStored = true;
		storageButton.setBackgroundResource(R.drawable.storage_saved_bg);
	}

	/**
	 * Next question; past the last one a practice offers to redo its wrong answers.
	 */
	void navigate() {
		// With 10 questions, indices 0 to 8 move on. At index 9, modes 0, 2, 4 and 5 open dialog
		// 4, and modes 1, 3, 6 and 7 only show a toast.
		if (index < itemList.size() - 1) {
			goToQuestion(this, index + 1);
		} else if (mode == 0 || mode == 2 || mode == 4 || mode == 5) {
			showDialog(4);
		} else {
			Toast.makeText(this, R.string.last_question, Toast.LENGTH_SHORT).show();
		}
	}

	void openMenu() {
		openOptionsMenu();
	}

	int getCurrentItemId() {
		return index;
	}

	/**
	 * Zeroes the clock count and reloads the list from the start, clearing every answer. The timer
	 * chain keeps running, so the clock simply counts up again from zero.
	 */
	void restartQuiz() {
		seconds = 0;
		reloadQuestions(this, true, bookId);
	}

	/**
	 * Leaves the test exam, keeping its position and answers for the next start.
	 */
	void exitQuiz() {
		// Writes one field per question, joined by commas and left empty where unanswered. Answers
		// A, none and C give "A,,C", the form that onCreate splits back.
		StringBuilder answers = new StringBuilder();
		boolean answered = false;
		for (int i = 0; i < itemList.size(); i++) {
			String answer = itemList.get(i).getUserAnswer();
			if (i > 0) {
				answers.append(",");
			}
			if (answer != null) {
				answers.append(answer);
				answered = true;
			}
		}
		Profile record = new Profile();
		record.setMode(mode);
		record.setCurrentQuestionIndex(index);
		// When no question has an answer, an empty string is saved instead of bare commas.
		record.setAnswer(answered ? answers.toString() : "");
		questionStore.saveRememberState(record, bookId);
		finish();
	}

	/**
	 * Scores the test exam, puts its wrong answers on the wrong list and on the list for mode 7,
	 * forgets the saved exam and shows the result.
	 */
	void submitExam() {
		// The clock stops first, so the time passed on to the result screen is final.
		timer.removeMessages(TIMER_MESSAGE);
		int right = 0;
		StringBuilder wrongIds = new StringBuilder();
		List<Item> entries = ConfigHolder.getInstance().getEntries();
		// The entries are emptied so that they hold only this exam's wrong answers for a later
		// redo.
		entries.clear();
		for (Item item : itemList) {
			// Unanswered questions count as neither right nor wrong, but they still count in the
			// total.
			if (item.getUserAnswer() == null) {
				continue;
			}
			if (item.getUserAnswer().equals(item.getAnswer())) {
				right++;
			} else {
				// Ids are joined with commas and no leading comma, so ids 4, 9 and 12 give
				// "4,9,12".
				wrongIds.append(wrongIds.length() == 0 ? "" : ",").append(item.getId());
				entries.add(item);
			}
		}
		if (wrongIds.length() > 0) {
			questionStore.insertAllWrongQuestion(wrongIds.toString(), bookId);
		}
		questionStore.deleteRememberState(bookId);
		Intent intent = new Intent();
		intent.setClass(this, ExamResultActivity.class);
		// An integer percentage over all questions, rounded down: 7 right out of 9 gives 700 / 9 =
		// 77. The list is never empty here, because reloadQuestions finishes the activity
		// otherwise.
		intent.putExtra("examScore", right * 100 / itemList.size());
		intent.putExtra("time", timeView.getText().toString());
		intent.putExtra("subBookId", bookId);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly. The test exam asks through dialog 0, which saves its
		// progress; every other mode asks through dialog 5.
		showDialog(mode == 1 ? 0 : 5);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids are the dialogs they open.
		if (mode == 1) {
			menu.add(0, MENU_SUBMIT, 0, R.string.finish_test_exam);
			menu.add(0, 3, 1, R.string.exam_again);
		} else if (mode == 3) {
			menu.add(0, 1, 0, R.string.clear_question);
			menu.add(0, 2, 1, R.string.clear_all_wrong_question);
		} else if (mode == 6) {
			menu.add(0, 6, 0, R.string.clear_question);
			menu.add(0, 7, 1, R.string.clear_all_storage_question);
		}
		// The exit item carries the same dialog id that Back uses.
		menu.add(0, mode == 1 ? 0 : 5, 2, R.string.exit);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any other id is a dialog id and goes straight to showDialog.
		if (item.getItemId() == MENU_SUBMIT) {
			submitExam();
		} else {
			showDialog(item.getItemId());
		}
		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The activity calls this once per id and keeps the built dialog for later showDialog
		// calls.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (id) {
		case 0:
			builder.setTitle(R.string.exit).setMessage(R.string.dialog_text_exam_quit)
					.setPositiveButton(R.string.dialog_ok, new ExitDialogOkListener(this))
					.setNegativeButton(R.string.dialog_cancel, null);
			break;
		case 1:
			builder.setTitle(R.string.clear_question).setMessage(R.string.clear_question_title)
					.setPositiveButton(R.string.dialog_ok, new ClearQuestionDialogListener(this))
					.setNegativeButton(R.string.dialog_cancel, new ClearQuestionCancelListener(this));
			break;
		case 2:
			builder.setTitle(R.string.clear_all_wrong_question)
					.setMessage(R.string.clear_all_wrong_question_title)
					.setPositiveButton(R.string.dialog_ok, new ClearAllWrongDialogListener(this))
					.setNegativeButton(R.string.dialog_cancel, new ClearAllWrongCancelListener(this));
			break;
		case 3:
			builder.setTitle(R.string.exam_again).setMessage(R.string.begin_exam)
					.setPositiveButton(R.string.dialog_ok, new ResetDialogOkListener(this))
					.setNegativeButton(R.string.dialog_cancel, new Dialog3CancelListener(this));
			break;
		case 4:
			builder.setTitle(R.string.alert_view_wrong).setMessage(finishMessage())
					.setPositiveButton(R.string.alert_view_wrong, new ModeSwitchDialogListener(this))
					.setNegativeButton(R.string.exit, new FinishDialogListener(this));
			break;
		case 5:
			builder.setTitle(R.string.exit).setMessage(quitMessage())
					.setPositiveButton(R.string.dialog_ok, new SubmitExamListener(this))
					.setNegativeButton(R.string.dialog_cancel, new SubmitCancelListener(this));
			break;
		case 6:
			builder.setTitle(R.string.clear_question).setMessage(R.string.clear_question_title)
					.setPositiveButton(R.string.dialog_ok, new ClearQuestionStorageListener(this))
					.setNegativeButton(R.string.dialog_cancel, new ClearStorageCancelListener(this));
			break;
		case 7:
			builder.setTitle(R.string.clear_all_storage_question)
					.setMessage(R.string.clear_all_storage_question_title)
					.setPositiveButton(R.string.dialog_ok, new ClearAllStorageListener(this))
					.setNegativeButton(R.string.dialog_cancel, new ClearAllStorageCancelListener(this));
			break;
		case 8:
			builder.setTitle(R.string.default_store).setMessage(R.string.is_add_storage)
					.setPositiveButton(R.string.dialog_ok, new InsertStorageListener(this))
					.setNegativeButton(R.string.dialog_cancel, new InsertStorageCancelListener(this));
			break;
		case 9:
			// The inflated view is kept in a field so that onPrepareDialog can reset its seek bar
			// each time the dialog opens.
			turnView = LayoutInflater.from(this).inflate(R.layout.turn_to_layout, null);
			((SeekBar) turnView.findViewById(R.id.seekbar))
					.setOnSeekBarChangeListener(new TurnSeekBarListener(this, turnView));
			builder.setTitle(R.string.turn_to_text).setView(turnView)
					.setPositiveButton(R.string.turn_to, new TurnIndexDialogListener(this, turnView))
					.setNegativeButton(R.string.dialog_cancel, new TurnIndexCancelListener(this));
			break;
		case 10:
			builder.setTitle(R.string.go_progress).setMessage(resumeMessage())
					.setPositiveButton(R.string.go_progress, new ResetProgressDialogListener(this))
					.setNegativeButton(R.string.exam_again, new ResetAllDialogListener(this));
			break;
		case 11:
			// Kept in a field so that onPrepareDialog can load the current question's note into
			// it.
			noteLayout = LayoutInflater.from(this).inflate(R.layout.note, null);
			builder.setTitle(R.string.note_title).setView(noteLayout)
					.setPositiveButton(R.string.save, new SaveNoteDialogListener(this, noteLayout))
					.setNegativeButton(R.string.dialog_cancel, new NoteDialogCancelListener(this));
			break;
		default:
			// Ids outside 0 to 11 get no dialog.
			return null;
		}
		return builder.create();
	}

	/**
	 * A managed dialog is built once; what depends on the current question is set again here.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == 4) {
			((AlertDialog) dialog).setMessage(finishMessage());
		} else if (id == 5) {
			((AlertDialog) dialog).setMessage(quitMessage());
		} else if (id == 10) {
			((AlertDialog) dialog).setMessage(resumeMessage());
		} else if (id == 9) {
			SeekBar seekBar = (SeekBar) turnView.findViewById(R.id.seekbar);
			// The seek bar runs over zero-based indices while the labels are one-based. With 20
			// questions at index 4, the range is 0 to 19, the progress is 4, and the labels read 5
			// and /20.
			seekBar.setMax(itemList.size() - 1);
			seekBar.setProgress(index);
			((TextView) turnView.findViewById(R.id.turn_index)).setText(index + 1 + "");
			((TextView) turnView.findViewById(R.id.max_index)).setText("/" + itemList.size());
		} else if (id == 11) {
			// A null note becomes an empty field.
			String note = currentItem.getNote();
			((EditText) noteLayout.findViewById(R.id.txtNote)).setText(note == null ? "" : note);
		}
	}

	private String finishMessage() {
		// Modes without their own text, 4 among them, use the ordinal-exam message.
		int text = R.string.finish_ordinal_exam;
		if (mode == 0) {
			text = R.string.finish_learn_exam;
		} else if (mode == 2) {
			text = R.string.finish_chapter_exam;
		} else if (mode == 5) {
			text = R.string.finish_random_exam;
		}
		return resources.getString(text);
	}

	private String quitMessage() {
		// Indexed by mode, so entry i must match mode i for modes 0 through 7.
		int[] texts = { R.string.dialog_chapter_exam_quit, R.string.dialog_text_exam_quit,
				R.string.dialog_chapter_exam_quit, R.string.dialog_view_wrong_quit,
				R.string.dialog_ordinal_exam_quit, R.string.dialog_random_exam_quit,
				R.string.dialog_view_storage_quit, R.string.dialog_wrong_question_exam_quit };
		return resources.getString(texts[mode]);
	}

	private String resumeMessage() {
		// Shows targetIndex one-based, so a saved index of 4 reads as question 5.
		return String.format(resources.getString(R.string.current_question), targetIndex + 1);
	}

	@Override
	protected void onDestroy() {
		// Pending ticks are removed so the handler no longer writes to this activity's views. The
		// store opened in onCreate is closed here.
		timer.removeMessages(TIMER_MESSAGE);
		questionStore.close();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.g.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.g.a(this);
	}
}
