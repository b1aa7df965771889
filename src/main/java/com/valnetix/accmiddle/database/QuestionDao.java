/*
 * Wraps one SQLite database for a question bank. It holds chapter rows, three per-book question
 * tables whose content and explanation blobs are XOR-decoded on read, wrong-question and
 * stored-question lists keyed by question and book, a saved reading position per mode and book, a
 * chosen level and a guide-shown flag. A caller builds the object with a Context, calls open or
 * openWithKey to create the helper and the writable database, runs queries and updates, then calls
 * close. Book ids 3, 4 and 5 pick the question table, and any other id falls back to the
 * book-three table. importFromStorage copies the wrong and stored lists from a backup database
 * into this one inside a single transaction.
 */
package com.valnetix.accmiddle.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.valnetix.accmiddle.R;
import com.valnetix.accmiddle.model.Item;
import com.valnetix.accmiddle.model.Profile;
import com.valnetix.accmiddle.model.Record;
import com.valnetix.accmiddle.model.Status;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDao {

	/**
	 * Used both as the database name handed to the helper and as the file name importFromStorage
	 * looks for in each backup folder.
	 */
	private static final String DB_NAME = "accmiddle";
	/**
	 * Passed to the helper as the schema version; onUpgrade below has an empty body, so raising
	 * this value runs no migration code in this class.
	 */
	private static final int DB_VERSION = 1;
	private static final String TABLE_CHAPTER = "chapter";
	private static final String TABLE_BOOK_THREE = "book_three_question";
	private static final String TABLE_BOOK_FOUR = "book_four_question";
	private static final String TABLE_BOOK_FIVE = "book_five_question";
	private static final String TABLE_WRONG_QUESTION = "wrong_question";
	private static final String TABLE_STORAGE_QUESTION = "storage_question";
	private static final String TABLE_REMEMBER_QUESTION = "remember_question";
	private static final String TABLE_LEVEL = "level";
	/**
	 * The level table's only column read or written here carries the same name as the table
	 * itself.
	 */
	private static final String COLUMN_LEVEL = "level";
	private static final String TABLE_IS_FIRST = "is_first";
	/**
	 * Read by getFirstRunState and set to 1 by markGuideShown.
	 */
	public static final String GUID_SHOW_FIRST = "guid_show_first";

	/**
	 * Primary key column. getChapters orders by it, getQuestion and updateNote match question rows
	 * on it, and updateChapterScales matches chapter rows on it.
	 */
	public static final String ID = "_id";
	public static final String BOOK_ID = "book_id";
	// chapter table
	public static final String CHAPTER_ID = "chapter_id";
	public static final String CHAPTER_BEGIN = "chapter_begin";
	public static final String CHAPTER_END = "chapter_end";
	public static final String QUESTION_COUNT = "question_count";
	/**
	 * The jc, qh and dg groups each keep a scale, a vertical scroll and a percent as strings per
	 * chapter row. updateChapterScales writes them and getChapters reads them back.
	 */
	public static final String JC_SCALE = "jc_scale";
	public static final String JC_SCROLLY = "jc_scrolly";
	public static final String JC_PERCENT = "jc_percent";
	public static final String QH_SCALE = "qh_scale";
	public static final String QH_SCROLLY = "qh_scrolly";
	public static final String QH_PERCENT = "qh_percent";
	public static final String DG_SCALE = "dg_scale";
	public static final String DG_SCROLLY = "dg_scrolly";
	public static final String DG_PERCENT = "dg_percent";

	// question table
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String ANSWER = "answer";
	public static final String PARSE = "parse";
	public static final String TYPE = "type";
	public static final String NOTE = "note";
	public static final String CHAPTER_TITLE = "chapter_title";
	public static final String QUESTION_ID = "question_id";

	public static final String MODE = "mode";
	public static final String CURRENT_QUESTION_INDEX = "current_question_index";
	/**
	 * Holds the same string as ANSWER, so the remember table's answer column has the same name as
	 * the question tables' answer column.
	 */
	public static final String REMEMBER_ANSWER = "answer";
	public static final String QUESTION_LABEL = "question_label";

	private final Context context;
	/**
	 * dbHelper and database stay null until open or openWithKey runs. Every query method
	 * dereferences database, so calling one before opening throws NullPointerException.
	 */
	private QuestionDatabaseHelper dbHelper;
	private SQLiteDatabase database;

	public QuestionDao(Context context) {
		this.context = context;
	}

	/**
	 * Open the database connection.
	 * 
	 * @throws SQLException
	 */
	public QuestionDao open() throws SQLException {
		dbHelper = new QuestionDatabaseHelper(context);
		// The writable handle is kept in the field and shared by every later query, update and
		// transaction on this object.
		database = dbHelper.getWritableDatabase();
		return this;
	}

	public QuestionDao openWithKey(double user_id) throws SQLException {
		// The id is handed unchanged to the DatabaseHelper constructor that takes one.
		// importFromStorage calls this method with each entry parsed from its id list.
		dbHelper = new QuestionDatabaseHelper(context, user_id);
		database = dbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Close the database connection.
	 */
	public void close() {
		// After close the object can be used again only by calling open or openWithKey, which
		// builds a new helper and handle.
		dbHelper.close();
	}

	/**
	 * Get all chapters by book id.
	 */
	public List<Record> getChapters(int bookId, int type) {
		String[] columns = { ID, CHAPTER_TITLE, CHAPTER_ID, BOOK_ID,
				CHAPTER_BEGIN, CHAPTER_END, QUESTION_COUNT, JC_SCALE,
				JC_SCROLLY, JC_PERCENT, QH_SCALE, QH_SCROLLY, QH_PERCENT,
				DG_SCALE, DG_SCROLLY, DG_PERCENT };
		StringBuilder selection = new StringBuilder();
		// The book id is an int, so it is written straight into the clause as digits.
		selection.append(BOOK_ID + "=" + bookId);
		// Chapter filter codes: 1 selects chapter-question rows, 2 jc, 3 qh, 4 dg. Any other
		// value, such as 0, keeps only the book filter and returns every chapter of the book.
		// updateChapterScales numbers jc, qh and dg as 1, 2 and 3 instead.
		if(type == 1)
			selection.append(" and is_chapter_question = 1");
		else if(type == 2)
			selection.append(" and is_jc = 1");
		else if(type == 3)
			selection.append(" and is_qh = 1");
		else if(type == 4)
			selection.append(" and is_dg = 1");
			
		// Rows come back in ascending _id order. The loop below keeps that order, except for the
		// single title that is lifted to the front.
		Cursor cursor = database.query(TABLE_CHAPTER, columns,
				selection.toString(), null, null, null, ID + " asc");

		List<Record> temp = new ArrayList<Record>();
		try {
			while (cursor.moveToNext()) {
				Record record = new Record();
				int id = cursor.getInt(cursor.getColumnIndex(ID));
				String title = cursor
						.getString(cursor.getColumnIndex(CHAPTER_TITLE));
				String chapterId = cursor.getString(cursor
						.getColumnIndex(CHAPTER_ID));
				int chapterBegin = cursor
						.getInt(cursor.getColumnIndex(CHAPTER_BEGIN));
				int chapterEnd = cursor.getInt(cursor.getColumnIndex(CHAPTER_END));
				int questionCount = cursor.getInt(cursor.getColumnIndex(QUESTION_COUNT));

				String jcScale = cursor.getString(cursor
						.getColumnIndex(JC_SCALE));
				String jcScrollY = cursor.getString(cursor
						.getColumnIndex(JC_SCROLLY));
				String jcPercent = cursor.getString(cursor
						.getColumnIndex(JC_PERCENT));

				String qhScale = cursor
						.getString(cursor.getColumnIndex(QH_SCALE));
				String qhScrollY = cursor
						.getString(cursor.getColumnIndex(QH_SCROLLY));
				String qhPercent = cursor.getString(cursor
						.getColumnIndex(QH_PERCENT));

				String dgScale = cursor.getString(cursor.getColumnIndex(DG_SCALE));
				String dgScrollY = cursor
						.getString(cursor.getColumnIndex(DG_SCROLLY));
				String dgPercent = cursor.getString(cursor
						.getColumnIndex(DG_PERCENT));

				record.setId(id);
				record.setTitle(title);
				record.setChapterId(chapterId);
				// The book id comes from the parameter, so the book_id column fetched in the
				// projection is never read.
				record.setBookId(bookId);
				record.setChapterBegin(chapterBegin);
				record.setChapterEnd(chapterEnd);
				record.setQuestionCount(questionCount);

				record.setJcScale(jcScale);
				record.setJcScrollY(jcScrollY);
				record.setJcPercent(jcPercent);

				record.setQhScale(qhScale);
				record.setQhScrollY(qhScrollY);
				record.setQhPercent(qhPercent);

				record.setDgScale(dgScale);
				record.setDgScrollY(dgScrollY);
				record.setDgPercent(dgPercent);

				temp.add(record);
			}

			// the preface chapter is moved to the front
			List<Record> records = new ArrayList<Record>();
			// Each matching title is inserted at index 0 and every other row is appended. Ids
			// ordered A, P, B with P matching give P, A, B. If two rows match, the later one ends
			// up first.
			for (Record r : temp) {
				if (r.getTitle().equals("前言")) {
					records.add(0, r);
				} else {
					records.add(r);
				}
			}

			return records;
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Get the question's details.
	 */
	public Item getQuestion(String questionId, int bookId) {
		String[] columns = { ID, CONTENT, ANSWER, PARSE, NOTE, TYPE,
				CHAPTER_ID };
		Item item = new Item();
		String selection = ID + "=?";
		String[] selectionArgs = { questionId };

		// The default covers book ids other than 3, 4 and 5, so an unknown id reads the book-three
		// table instead of failing.
		String tablename = TABLE_BOOK_THREE;
		switch (bookId) {
		case 3:
			tablename = TABLE_BOOK_THREE;
			break;
		case 4:
			tablename = TABLE_BOOK_FOUR;
			break;
		case 5:
			tablename = TABLE_BOOK_FIVE;
			break;
		}
		Cursor cursor = database.query(tablename, columns, selection,
				selectionArgs, null, null, null);
		try {
			// With no matching row the blank Item is returned unchanged rather than null. With
			// several rows, each pass overwrites the fields, so the last row wins.
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex(ID));
				// Content is stored as an encoded blob and always goes through decrypt. The
				// answer, note and type columns below are read as plain values.
				String content = decrypt(cursor.getBlob(cursor
						.getColumnIndex(CONTENT)));

				String answer = cursor.getString(cursor
						.getColumnIndex(ANSWER));

				byte[] blob = cursor.getBlob(cursor.getColumnIndex(PARSE));
				// A null or zero-length explanation blob leaves parse unset on the Item instead of
				// decoding it.
				if (blob != null && blob.length > 0) {
					String parse = decrypt(blob);
					item.setParse(parse);
				}

				String note = cursor.getString(cursor.getColumnIndex(NOTE));
				int type = cursor.getInt(cursor.getColumnIndex(TYPE));
				// Chapter id is read as an int here, while getChapters reads the same column name
				// as a String.
				int chapterId = cursor.getInt(cursor
						.getColumnIndex(CHAPTER_ID));

				item.setId(id);
				item.setContent(content);
				item.setAnswer(answer);
				item.setNote(note);
				item.setType(type);
				item.setChapterId(chapterId);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return item;
	}

	/**
	 * Reads the whole table with no filter or ordering and decodes every row's content, so the
	 * cost grows with the size of the book's table.
	 */
	public List<Item> getAllQuestions(int bookId) {
		String[] columns = { ID, CONTENT, ANSWER, PARSE, NOTE, TYPE,
				CHAPTER_ID };

		List<Item> items = new ArrayList<Item>();

		String tablename = TABLE_BOOK_THREE;
		switch (bookId) {
		case 3:
			tablename = TABLE_BOOK_THREE;
			break;
		case 4:
			tablename = TABLE_BOOK_FOUR;
			break;
		case 5:
			tablename = TABLE_BOOK_FIVE;
			break;
		}
		Cursor cursor = database.query(tablename, columns, null, null, null,
				null, null);
		try {
			while (cursor.moveToNext()) {
				Item item = new Item();

				int id = cursor.getInt(cursor.getColumnIndex(ID));
				String content = decrypt(cursor.getBlob(cursor
						.getColumnIndex(CONTENT)));

				String answer = cursor
						.getString(cursor.getColumnIndex(ANSWER));

				byte[] blob = cursor.getBlob(cursor.getColumnIndex(PARSE));
				if (blob != null && blob.length > 0) {
					String parse = decrypt(blob);
					item.setParse(parse);
				}

				String note = cursor.getString(cursor.getColumnIndex(NOTE));
				int type = cursor.getInt(cursor.getColumnIndex(TYPE));
				int chapterId = cursor.getInt(cursor
						.getColumnIndex(CHAPTER_ID));

				item.setId(id);
				item.setContent(content);
				item.setAnswer(answer);
				item.setNote(note);
				item.setType(type);
				item.setChapterId(chapterId);

				items.add(item);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return items;
	}

	/**
	 * Returns an empty list when no question carries the given chapter id. Otherwise it builds one
	 * Item per row, exactly as getAllQuestions does.
	 */
	public List<Item> getQuestionsByChapter(String chapterId, int bookId) {
		String[] columns = { ID, CONTENT, ANSWER, PARSE, NOTE, TYPE,
				CHAPTER_ID };

		List<Item> items = new ArrayList<Item>();

		String tablename = TABLE_BOOK_THREE;
		switch (bookId) {
		case 3:
			tablename = TABLE_BOOK_THREE;
			break;
		case 4:
			tablename = TABLE_BOOK_FOUR;
			break;
		case 5:
			tablename = TABLE_BOOK_FIVE;
			break;
		}
		String selection = CHAPTER_ID + " = ?";
		String[] selectionArgs = { chapterId };
		Cursor cursor = database.query(tablename, columns, selection,
				selectionArgs, null, null, null);
		try {
			while (cursor.moveToNext()) {
				Item item = new Item();

				int id = cursor.getInt(cursor.getColumnIndex(ID));
				String content = decrypt(cursor.getBlob(cursor
						.getColumnIndex(CONTENT)));

				String answer = cursor
						.getString(cursor.getColumnIndex(ANSWER));

				byte[] blob = cursor.getBlob(cursor.getColumnIndex(PARSE));
				if (blob != null && blob.length > 0) {
					String parse = decrypt(blob);
					item.setParse(parse);
				}

				String note = cursor.getString(cursor.getColumnIndex(NOTE));
				int type = cursor.getInt(cursor.getColumnIndex(TYPE));
				int chapter_id = cursor.getInt(cursor
						.getColumnIndex(CHAPTER_ID));

				item.setId(id);
				item.setContent(content);
				item.setAnswer(answer);
				item.setNote(note);
				item.setType(type);
				item.setChapterId(chapter_id);

				items.add(item);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return items;
	}

	/**
	 * Only the Item's id is used to find the row. The return value is the updated row count, which
	 * is 0 when that id is not in the chosen book's table.
	 */
	public int updateNote(Item item, String note, int bookId) {
		String id = String.valueOf(item.getId());
		String tablename = TABLE_BOOK_THREE;
		switch (bookId) {
		case 3:
			tablename = TABLE_BOOK_THREE;
			break;
		case 4:
			tablename = TABLE_BOOK_FOUR;
			break;
		case 5:
			tablename = TABLE_BOOK_FIVE;
			break;
		}

		ContentValues values = new ContentValues();
		values.put(NOTE, note);

		String whereClause = ID + "=?";
		String[] whereArgs = { id };

		int count = database.update(tablename, values, whereClause, whereArgs);
		return count;
	}

	/**
	 * Any type other than 1, 2 or 3 leaves values empty, and SQLiteDatabase.update rejects empty
	 * values with IllegalArgumentException.
	 */
	public int updateChapterScales(String id, String scale, String scrolly,
			String percent, int type) {
		ContentValues values = new ContentValues();
		if (type == 1) {
			values.put(JC_SCALE, scale);
			values.put(JC_SCROLLY, scrolly);
			values.put(JC_PERCENT, percent);
		} else if (type == 2) {
			values.put(QH_SCALE, scale);
			values.put(QH_SCROLLY, scrolly);
			values.put(QH_PERCENT, percent);
		} else if (type == 3) {
			values.put(DG_SCALE, scale);
			values.put(DG_SCROLLY, scrolly);
			values.put(DG_PERCENT, percent);
		}

		// id is the chapter row's _id, bound as a string argument.
		String whereClause = ID + "=?";
		String[] whereArgs = { id };
		int result = database.update(TABLE_CHAPTER, values, whereClause,
				whereArgs);
		return result;
	}

	// returns 1 when inserted, 2 when the question is already stored
	public int addWrongQuestion(int questionId, int bookId) {
		// Check-then-insert keeps at most one row per question and book pair through this method.
		// Both values are bound as string arguments.
		String[] columns = { QUESTION_ID };
		String selection = QUESTION_ID + "=? and " + BOOK_ID + "=?";
		String[] selectionArgs = { questionId + "", bookId + "" };
		Cursor cursor = database.query(TABLE_WRONG_QUESTION, columns,
				selection, selectionArgs, null, null, null);

		int result = 0;
		try {
			if (cursor.getCount() > 0) {
				result = 2;
			} else {
				ContentValues values = new ContentValues();
				values.put(QUESTION_ID, questionId);
				values.put(BOOK_ID, bookId);
				database.insert(TABLE_WRONG_QUESTION, null, values);

				result = 1;
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return result;
	}

	public boolean insertAllWrongQuestion(String collectionWrong, int bookId) {
		try {
			database.beginTransaction();
			// A list such as "12,15" calls addWrongQuestion for 12 and then 15. An empty string
			// splits into one empty entry, which Integer.valueOf rejects, so the method returns
			// false.
			String[] wrongs = collectionWrong.split(",");
			for (int i = 0; i < wrongs.length; i++) {
				int questionId = Integer.valueOf(wrongs[i]);
				addWrongQuestion(questionId, bookId);
			}

			// Marking success before endTransaction commits the inserts. If any entry throws, the
			// catch ends the transaction unmarked, which rolls back every insert already made, so
			// "7,x" adds nothing for 7.
			database.setTransactionSuccessful();
			database.endTransaction();

			return true;
		} catch (Exception e) {
			Log.e("insertAllWrongQuestion",
					"insertAllWrongQuestion has a problem.", e);
			if (database != null && database.inTransaction()) {
				database.endTransaction();
			}
		}

		return false;
	}

	/**
	 * Returns true as soon as at least one matching row exists; no column values are read.
	 */
	public boolean isWrongQuestion(String questionId, int bookId) {
		String[] columns = { QUESTION_ID };
		String selection = QUESTION_ID + "=? and " + BOOK_ID + "=?";
		String[] selectionArgs = { questionId, bookId + "" };
		Cursor cursor = database.query(TABLE_WRONG_QUESTION, columns,
				selection, selectionArgs, null, null, null);

		boolean isWrongQuestion = false;
		try {
			if (cursor.getCount() > 0) {
				isWrongQuestion = true;
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return isWrongQuestion;
	}

	public List<Item> getWrongQuestions(String bookId) {
		String[] columns = { QUESTION_ID };
		String selection = BOOK_ID + "=?";
		String[] selectionArgs = { bookId };
		Cursor cursor = database.query(TABLE_WRONG_QUESTION, columns,
				selection, selectionArgs, null, null, null);

		List<Item> items = new ArrayList<Item>();
		try {
			while (cursor.moveToNext()) {
				int questionId = cursor.getInt(cursor
						.getColumnIndex(QUESTION_ID));
				// Each stored id triggers a separate getQuestion query while this cursor is still
				// open. A non-numeric bookId throws NumberFormatException at the first row, and
				// the finally block still closes the cursor.
				Item item = getQuestion(questionId + "",
						Integer.valueOf(bookId));
				items.add(item);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return items;
	}

	/**
	 * Only the id and book id are filled in, which is the shape insertAllQuestions reads back when
	 * copying lists between databases.
	 */
	public List<Item> getAllWrongQuestions() {
		String[] columns = { QUESTION_ID, BOOK_ID };

		Cursor cursor = database.query(TABLE_WRONG_QUESTION, columns, null,
				null, null, null, null);

		List<Item> items = new ArrayList<Item>();
		try {
			while (cursor.moveToNext()) {
				int questionId = cursor.getInt(cursor
						.getColumnIndex(QUESTION_ID));
				int book = cursor.getInt(cursor.getColumnIndex(BOOK_ID));

				Item item = new Item();
				item.setId(questionId);
				item.setBookId(book);
				items.add(item);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return items;
	}

	public boolean deleteWrongQuestion(String questionId, String bookId) {
		String whereClause = QUESTION_ID + "=? and " + BOOK_ID + "=?";
		String[] whereArgs = { String.valueOf(questionId),
				String.valueOf(bookId) };
		// Returns true when at least one row was removed and false when nothing matched.
		return database.delete(TABLE_WRONG_QUESTION, whereClause, whereArgs) > 0;
	}

	/**
	 * Clears the whole wrong-question list of one book in a single delete.
	 */
	public boolean deleteWrongQuestions(String bookId) {
		String whereClause = BOOK_ID + "=?";
		String[] whereArgs = { String.valueOf(bookId) };
		return database.delete(TABLE_WRONG_QUESTION, whereClause, whereArgs) > 0;
	}

	// returns 1 when inserted, 2 when the question is already stored
	public int addStorageQuestion(int questionId, int bookId) {
		String[] columns = { QUESTION_ID };
		// Unlike addWrongQuestion, both ints are written into the clause as digits rather than
		// bound, and the result codes 1 and 2 mean the same.
		String selection = QUESTION_ID + "=" + questionId + " and " + BOOK_ID
				+ "=" + bookId;
		Cursor cursor = database.query(TABLE_STORAGE_QUESTION, columns,
				selection, null, null, null, null);

		int result = 0;
		try {
			if (cursor.getCount() > 0) {
				result = 2;
			} else {
				ContentValues values = new ContentValues();
				values.put(QUESTION_ID, questionId);
				values.put(BOOK_ID, bookId);
				database.insert(TABLE_STORAGE_QUESTION, null, values);

				result = 1;
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return result;
	}

	public boolean isStorageQuestion(String questionId, int bookId) {
		String[] columns = { QUESTION_ID };
		String selection = QUESTION_ID + "=? and " + BOOK_ID + "=?";
		String[] selectionArgs = { questionId, bookId + "" };
		Cursor cursor = database.query(TABLE_STORAGE_QUESTION, columns,
				selection, selectionArgs, null, null, null);

		boolean isStorageQuestion = false;
		try {
			if (cursor.getCount() > 0) {
				isStorageQuestion = true;
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return isStorageQuestion;
	}

	public List<Item> getStorageQuestions(String bookId) {
		String[] columns = { QUESTION_ID };
		String selection = BOOK_ID + "=?";
		String[] selectionArgs = { bookId };
		Cursor cursor = database.query(TABLE_STORAGE_QUESTION, columns,
				selection, selectionArgs, null, null, null);

		List<Item> items = new ArrayList<Item>();
		try {
			while (cursor.moveToNext()) {
				int questionId = cursor.getInt(cursor
						.getColumnIndex(QUESTION_ID));
				// As in getWrongQuestions, each row leads to a full getQuestion lookup, and bookId
				// must parse as an int.
				Item item = getQuestion(questionId + "",
						Integer.valueOf(bookId));
				items.add(item);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return items;
	}

	public List<Item> getAllStorageQuestions() {
		String[] columns = { QUESTION_ID, BOOK_ID };

		Cursor cursor = database.query(TABLE_STORAGE_QUESTION, columns, null,
				null, null, null, null);

		List<Item> items = new ArrayList<Item>();
		try {
			while (cursor.moveToNext()) {
				int questionId = cursor.getInt(cursor
						.getColumnIndex(QUESTION_ID));
				int book = cursor.getInt(cursor.getColumnIndex(BOOK_ID));

				Item item = new Item();
				item.setId(questionId);
				item.setBookId(book);

				items.add(item);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return items;
	}

	public boolean deleteStorageQuestion(String questionId, String bookId) {
		String whereClause = QUESTION_ID + "=? and " + BOOK_ID + "=?";
		String[] whereArgs = { String.valueOf(questionId),
				String.valueOf(bookId) };
		return database.delete(TABLE_STORAGE_QUESTION, whereClause, whereArgs) > 0;
	}

	public boolean deleteStorageQuestions(String bookId) {
		String whereClause = BOOK_ID + "=?";
		String[] whereArgs = { String.valueOf(bookId) };
		return database.delete(TABLE_STORAGE_QUESTION, whereClause, whereArgs) > 0;
	}

	public void initTables() {
		// Runs the helper's onCreate on the open handle. QuestionDatabaseHelper overrides that
		// method with an empty body.
		dbHelper.onCreate(database);
	}

	/**
	 * Both lists are written in one transaction, so an exception discards every insert from both.
	 * Each Item carries the question id and the book id, the shape produced by
	 * getAllWrongQuestions and getAllStorageQuestions.
	 */
	public boolean insertAllQuestions(List<Item> wrongs,
			List<Item> storages) {
		try {
			database.beginTransaction();
			// addWrongQuestion and addStorageQuestion skip pairs already present, so importing the
			// same lists twice adds no duplicates.
			for (Item wrong : wrongs) {
				int questionId = wrong.getId();
				int bookId = wrong.getBookId();
				addWrongQuestion(questionId, bookId);
			}

			for (Item storage : storages) {
				int questionId = storage.getId();
				int bookId = storage.getBookId();
				addStorageQuestion(questionId, bookId);
			}

			database.setTransactionSuccessful();
			database.endTransaction();

			return true;
		} catch (Exception e) {
			Log.e("insertAllQuestion", "insertAllQuestion has a problem.", e);
			if (database != null && database.inTransaction()) {
				database.endTransaction();
			}
		}

		return false;
	}

	// returns 1 on success, 2 when copying failed, 3 when no backup file exists
	public int importFromStorage(QuestionDao dao, QuestionDao importDao,
			String bookIds) {
		// Starts at 3 so that this value is returned when no listed folder contains a backup file.
		int result = 3;

		String[] ids = bookIds.split(",");
		for (int i = 0; i < ids.length; i++) {
			// The path joins the external storage root, a fixed app folder, the trimmed id and
			// DB_NAME. An id list "12,15" probes folder 12 first, then folder 15.
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/valnetix/accmiddle/" + ids[i].trim()
					+ "/" + DB_NAME;
			File file = new File(path);
			if (!file.exists()) {
				continue;
			} else {
				// importDao is reopened on the backup with the id parsed as a double. Its stored
				// list and wrong list are then handed to insertAllQuestions on dao.
				importDao.openWithKey(Double.valueOf(ids[i]));
				List<Item> storages = importDao.getAllStorageQuestions();
				boolean ok = dao.insertAllQuestions(
						importDao.getAllWrongQuestions(), storages);
				if (ok) {
					result = 1;
				} else if (!ok) {
					result = 2;
				} else {
					result = 3;
				}
				// Returns after the first folder whose file exists, so later ids in the list are
				// never examined.
				return result;
			}
		}

		return result;
	}

	// XORs the bytes in place with the website string resource
	private String decrypt(byte[] src) {
		String dst = "";
		try {
			String path = context.getResources().getString(R.string.website);
			byte[] pathBytes = path.getBytes("utf8");

			for (int i = 0; i < src.length; i++) {
				src[i] ^= pathBytes[i % pathBytes.length];
			}

			dst = new String(src, "utf8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return dst;
	}

	/**
	 * A row is inserted when none matches mode and book. Otherwise the same update runs once per
	 * matching row, with the same where clause each time.
	 */
	public void saveRememberState(Profile profile, int bookId) {
		StringBuffer sb = new StringBuffer();
		// Mode and book id are written into the clause as numbers. The same string serves as the
		// query's selection and as the update's where clause.
		sb.append(QuestionDao.MODE + "=" + profile.getMode() + " and "
				+ QuestionDao.BOOK_ID + " =" + bookId);
		Cursor cursor = database.query(TABLE_REMEMBER_QUESTION, null,
				sb.toString(), null, null, null, null);
		ContentValues values = new ContentValues();
		values.put(QuestionDao.MODE, profile.getMode());
		values.put(QuestionDao.CURRENT_QUESTION_INDEX, profile.getCurrentQuestionIndex());
		values.put(QuestionDao.QUESTION_LABEL, profile.getQuestionLabel());
		values.put(QuestionDao.TITLE, profile.getTitle());
		values.put(QuestionDao.REMEMBER_ANSWER, profile.getAnswer());
		// The book id comes from the parameter, and mode is written back too, so an updated row
		// keeps matching the same clause.
		values.put(QuestionDao.BOOK_ID, bookId);
		try {
			if (cursor.getCount() == 0) {

				long num = database.insert(
						TABLE_REMEMBER_QUESTION, null, values);
				// Prints the new row id from insert, or -1 if insert failed.
				System.out.println(num);
			} else {
				while (cursor.moveToNext()) {
					int state = database.update(
							TABLE_REMEMBER_QUESTION, values,
							sb.toString(), null);
					System.out.println(state);
				}
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Returns null when no row matches mode and book. With several matching rows the last one
	 * wins. Mode is set from the parameter, and no book id is put on the Profile.
	 */
	public Profile getRememberState(int mode, int bookId) {
		Profile record = null;
		StringBuffer sb = new StringBuffer();
		sb.append(QuestionDao.MODE + "=" + mode + " and "
				+ QuestionDao.BOOK_ID + " =" + bookId);
		String columns[] = { QuestionDao.CURRENT_QUESTION_INDEX,
				QuestionDao.QUESTION_LABEL, QuestionDao.TITLE,
				QuestionDao.REMEMBER_ANSWER };
		Cursor cursor = database.query(TABLE_REMEMBER_QUESTION, columns,
				sb.toString(), null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				record = new Profile();
				int currentQuestionIndex = cursor.getInt(cursor
						.getColumnIndex(QuestionDao.CURRENT_QUESTION_INDEX));
				String questionLabel = cursor.getString(cursor
						.getColumnIndex(QuestionDao.QUESTION_LABEL));
				String title = cursor.getString(cursor
						.getColumnIndex(QuestionDao.TITLE));
				String rememberAnswer = cursor.getString(cursor
						.getColumnIndex(QuestionDao.REMEMBER_ANSWER));

				record.setMode(mode);
				record.setCurrentQuestionIndex(currentQuestionIndex);
				record.setQuestionLabel(questionLabel);
				record.setTitle(title);
				record.setAnswer(rememberAnswer);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}

		return record;
	}

	public void deleteRememberState(int bookId) {
		StringBuffer sb = new StringBuffer();
		// Only mode 1 is cleared for the book; saved states of other modes stay.
		sb.append(QuestionDao.MODE + "=" + 1 + " and "
				+ QuestionDao.BOOK_ID + " =" + bookId);
		Cursor cursor = database.query(TABLE_REMEMBER_QUESTION, null,
				sb.toString(), null, null, null, null);
		if (cursor.getCount() != 0) {
			database.delete(TABLE_REMEMBER_QUESTION, sb.toString(),
					null);
		}
		if (cursor != null) {
			try {
				cursor.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The map always holds "isChoose" as the string "true" or "false". "level" is present only
	 * when the table has rows, and then holds the last row's value as an Integer.
	 */
	public Map<String, Object> getLevel() {
		Map<String, Object> flag = new HashMap<String, Object>();
		Cursor cursor = database.query(TABLE_LEVEL, new String[] { COLUMN_LEVEL },
				null, null, null, null, null);
		if (cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				int level = cursor.getInt(cursor
						.getColumnIndex(COLUMN_LEVEL));
				flag.put("isChoose", "true");
				flag.put("level", level);
			}
		} else {
			flag.put("isChoose", "false");
		}
		if(cursor != null) {
			try {
				cursor.close();
			} catch (Exception e) {
			}
		}
		return flag;

	}

	/**
	 * An update with a null where clause rewrites every row of the table. It runs once for each
	 * row whose value differs. A table holding 2 with setLevel(3) gets one update; setLevel(2)
	 * writes nothing. An empty table gets one inserted row.
	 */
	public void setLevel(int valuelevel) {
		Cursor cursor = database.query(TABLE_LEVEL, new String[] { COLUMN_LEVEL },
				null, null, null, null, null);
		ContentValues values = new ContentValues();
		values.put(COLUMN_LEVEL, valuelevel);
		if (cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				
				int leveldb = cursor.getInt(cursor
						.getColumnIndex(COLUMN_LEVEL));
				if(leveldb != valuelevel) {
					database.update(TABLE_LEVEL, values, null, null);
				}
			}
		} else {
			database.insert(TABLE_LEVEL, null, values);
		}
		cursor.close();
	}

	/**
	 * Each row overwrites the value, so the last row decides. When the table is empty the Status
	 * keeps whatever its constructor set.
	 */
	public Status getFirstRunState() {
		Status status = new Status();
		Cursor cursor = database.query(TABLE_IS_FIRST,
				new String[] { GUID_SHOW_FIRST }, null, null, null, null, null);
		try{
			while (cursor.moveToNext()) {
				int state = cursor.getInt(cursor.getColumnIndex(GUID_SHOW_FIRST));
				status.setValue(state);
			}
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
				}
			}
		}
		
		return status;
	}

	/**
	 * Follows the same pattern as setLevel with the fixed value 1. It inserts a row into an empty
	 * table, or rewrites every row when any row holds a value other than 1.
	 */
	public void markGuideShown() {
		Cursor cursor = database.query(TABLE_IS_FIRST, new String[] { GUID_SHOW_FIRST },
				null, null, null, null, null);
		ContentValues values = new ContentValues();
		values.put(GUID_SHOW_FIRST, 1);
		if (cursor.getCount() != 0) {
			while (cursor.moveToNext()) {
				
				int state= cursor.getInt(cursor
						.getColumnIndex(GUID_SHOW_FIRST));
				if(state != 1) {
					database.update(TABLE_IS_FIRST, values, null, null);
				}
			}
		} else {
			database.insert(TABLE_IS_FIRST, null, values);
		}
		if (cursor != null) {
			try {
				cursor.close();
			} catch (Exception e) {
			}
		}
	}
		

	/**
	 * Passes DB_NAME and DB_VERSION to DatabaseHelper, and passes the user id as well in its
	 * second constructor. Both overrides have empty bodies, so this class adds no table creation
	 * or migration of its own.
	 */
	private static class QuestionDatabaseHelper extends DatabaseHelper {

		QuestionDatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		QuestionDatabaseHelper(Context context, double user_id) {
			super(context, DB_NAME, null, DB_VERSION, user_id);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
	}
}
