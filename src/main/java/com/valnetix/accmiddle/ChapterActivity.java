/*
 * Lists the chapters of one book, read from QuestionDao, and opens QuestionActivity for the
 * chapter tapped. The book id and a "mode" value arrive as intent extras and are only passed
 * along. The database helper is opened in onCreate and closed in onDestroy. When the intent marks
 * a remembered position, onCreate goes straight to QuestionActivity with the saved chapter, title
 * and question index, and this list stays underneath for the back button.
 */
package com.valnetix.accmiddle;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.model.Record;

import java.util.List;

public class ChapterActivity extends ListActivity {
	private ChapterAdapter adapter;
	private QuestionDao dbHelper;
	/**
	 * Rows shown by the adapter; list view positions index straight into this list.
	 */
	private List<Record> chapters = null;
	/**
	 * These three names are static but reloaded from resources in every onCreate.
	 */
	private static String bookOneName;
	private static String bookTwoName;
	private static String bookThreeName;
	private Context context;
	int bookId;
	Resources resources;

	int mode = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapterlist);

		context = this;
		resources = getResources();
		bookOneName = resources.getString(R.string.book_one);
		bookTwoName = resources.getString(R.string.book_two);
		bookThreeName = resources.getString(R.string.book_three);
		dbHelper = new QuestionDao(this);
		dbHelper.open();
		Intent intent = getIntent();
		mode = intent.getIntExtra("mode", 0);
		// bookId starts at 0, so a missing extra gives 0, which falls through to the third title
		// below.
		bookId = intent.getIntExtra("bookId", bookId);
		chapters = dbHelper.getChapters(bookId, 1);
		// Book 3 maps to the first name and 4 to the second. Any other id, including 0, maps to
		// the third.
		if (bookId == 3) {
			setTitle(bookOneName);
		} else if (bookId == 4) {
			setTitle(bookTwoName);
		} else {
			setTitle(bookThreeName);
		}
		adapter = new ChapterAdapter(this, R.layout.chapter_item, chapters);
		setListAdapter(adapter);
		int isRemembered = intent.getIntExtra("isRemembered", 0);

		// 恢复上次记住的题目位置
		if (isRemembered == 1) {
			String chapterId = intent.getStringExtra("chapterId");
			String title = intent.getStringExtra("title");
			int current_question_index = intent.getIntExtra(
					"current_question_index", 0);
			Intent questionIntent = new Intent();
			questionIntent.setClass(ChapterActivity.this,
					QuestionActivity.class);
			questionIntent.putExtra("mode", mode);
			questionIntent.putExtra("chapterId", chapterId);
			questionIntent.putExtra("title", title);
			questionIntent.putExtra("current_question_index",
					current_question_index);
			questionIntent.putExtra("bookId", bookId);
			startActivity(questionIntent);
		}
	}

	@Override
	protected void onDestroy() {
		dbHelper.close();
		super.onDestroy();
	}

	/**
	 * Rows read as "<position+1>.<title>(<question count>)". For example, position 0 with title "A"
	 * and 5 questions gives "1.A(5)".
	 */
	public class ChapterAdapter extends ArrayAdapter<Record> {
		private int resourceId;
		private LayoutInflater inflater;
		List<Record> chapters;
		String lastTitle;

		public ChapterAdapter(Context context, int resourceId,
				List<Record> chapters) {
			super(context, resourceId, chapters);
			this.resourceId = resourceId;
			this.chapters = chapters;
			lastTitle = "";
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Row views are recycled, so the holder's chapter id is rewritten on every bind.
			// onListItemClick reads the id from the clicked view's tag, so it must match the row
			// now shown.
			ViewHolder viewHolder = null;
			if (convertView == null) {
				convertView = inflater.inflate(resourceId, null);
				viewHolder = new ViewHolder();

				viewHolder.setTitleView((TextView) convertView
						.findViewById(R.id.chapterTitle));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.getTitleView().setText(
					new StringBuilder(String.valueOf(position + 1))
							.append(".").append(chapters.get(position).getTitle())
							.append("(")
							.append(String
									.valueOf(chapters.get(position).getQuestionCount()))
							.append(")").toString());

			viewHolder.setChapterId(String.valueOf(chapters.get(position)
					.getChapterId()));
			lastTitle = chapters.get(position).getTitle();
			viewHolder.getTitleView().setTextSize(20);
			return convertView;
		}

		/**
		 * Cached per row view: the title TextView, looked up once at inflation, and the id of the
		 * chapter that row currently shows.
		 */
		public class ViewHolder {
			TextView titleView;
			String chapterId;

			public TextView getTitleView() {
				return titleView;
			}

			public void setTitleView(TextView titleView) {
				this.titleView = titleView;
			}

			public String getChapterId() {
				return chapterId;
			}

			public void setChapterId(String chapterId) {
				this.chapterId = chapterId;
			}
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The title passed on drops the position number and becomes "<title>(<question count>)".
		String title = new StringBuilder(String.valueOf(chapters.get(position).getTitle()))
				.append("(").append(String.valueOf(chapters.get(position).getQuestionCount())).append(")").toString();
		// The activity title switches to the tapped chapter before QuestionActivity starts, and it
		// still reads that way on return.
		setTitle(title);
		Intent intent = new Intent();
		intent.setClass(this, QuestionActivity.class);
		// The chapter id comes from the clicked row's ViewHolder tag set in getView, while the
		// title comes from the chapters list at the same position.
		String chapterId = ((ChapterAdapter.ViewHolder) v.getTag())
				.getChapterId();
		intent.putExtra("mode", mode);
		intent.putExtra("bookId", bookId);
		intent.putExtra("chapterId", chapterId);
		intent.putExtra("title", title);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.g.b(context);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.g.a(context);
	}

}
