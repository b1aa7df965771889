/*
 * Robolectric tests of QuestionDao over the shipped accmiddle database, copied to external storage
 * and opened fresh before each test and closed after it. They cover the chapter list order, how
 * questions are read back, matching questions by exact chapter id and adding to and deleting from
 * the wrong list. One test writes to the database file directly, and the DAO must then see that
 * write.
 */
package com.valnetix.accmiddle.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;


import com.valnetix.accmiddle.R;
import com.valnetix.accmiddle.model.Item;
import com.valnetix.accmiddle.model.Record;
import com.valnetix.accmiddle.ui.FileUtil;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionDaoTest {

	private QuestionDao dao;

	@Before
	public void openShippedData() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Context context = RuntimeEnvironment.getApplication();
		// The folder name comes from sql_version, and the direct open below uses 1.3, so the two
		// paths agree only while that string is 1.3.
		new FileUtil().saveStream("examstudio/accmiddle/" + context.getString(R.string.sql_version),
				"accmiddle", context.getResources().openRawResource(R.raw.accmiddle));
		dao = new QuestionDao(context).open();
	}

	@After
	public void close() {
		dao.close();
	}

	@Test
	public void chaptersPutThePrefaceFirst() {
		// Group 1 of book 3 lists the preface and then two chapters; group 2 gives only the two
		// chapters.
		List<Record> chapters = dao.getChapters(3, 1);
		assertEquals("前言", chapters.get(0).getTitle());
		assertEquals(3, chapters.size());
		// main-point groups list only their own chapters, without the preface
		assertEquals(2, dao.getChapters(3, 2).size());
	}

	@Test
	public void questionsAreDecoded() {
		Item item = dao.getQuestion("1", 3);
		// The options are joined onto the content as lines, so "\nA. " must appear.
		assertTrue(item.getContent(), item.getContent().contains("\nA. "));
		assertTrue(item.getParse().length() > 0);
		assertEquals("C", item.getAnswer());
		// Chapter row 1 has id "11", and its shown count must equal the questions the DAO returns
		// for it.
		assertEquals(dao.getChapters(3, 1).get(1).getQuestionCount(),
				dao.getQuestionsByChapter("11", 3).size());
	}

	@Test
	public void chapterQuestionsAreOnlyThoseOfThatChapter() {
		SQLiteDatabase data = SQLiteDatabase.openDatabase(Environment.getExternalStorageDirectory()
				+ "/examstudio/accmiddle/1.3/accmiddle", null, SQLiteDatabase.OPEN_READWRITE);
		// A copy of question 1 filed under chapter "111" must not be counted for chapter "11", so
		// a prefix or LIKE match would fail this count of 3.
		data.execSQL("insert into book_three_question (content, answer, parse, type, chapter_id)"
				+ " select content, answer, parse, type, ? from book_three_question where _id = 1",
				new Object[] { "111" });
		data.close();
		assertEquals(3, dao.getQuestionsByChapter("11", 3).size());
	}

	@Test
	public void wrongListAddsAQuestionOnce() {
		assertEquals(1, dao.addWrongQuestion(2, 4));
		// The second add returns 2, but the list below still holds one row for question 2.
		assertEquals(2, dao.addWrongQuestion(2, 4));
		assertEquals(1, dao.getWrongQuestions("4").size());
		assertTrue(dao.deleteWrongQuestion("2", "4"));
		assertEquals(0, dao.getWrongQuestions("4").size());
	}
}
