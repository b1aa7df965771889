/*
 * Shows a finished exam's score and elapsed time, both taken from intent extras. Buttons to
 * review, redo or close are each handled by a listener class built with this activity. The score
 * picks the result image and decides whether redo is offered. A QuestionDao is opened in onCreate
 * and closed in onDestroy.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnetix.accmiddle.database.QuestionDao;

		public class ExamResultActivity extends Activity {

			static final int TIMER_MESSAGE = 1;
			ImageView resultImage;
			int score = 0;
			String time = "00:00";
			TextView scoreText;
			TextView timeText;
			Button rightOneButton;
			Button rightTwoButton;
			Button leftOneButton;
			private Context context;
			/**
			 * Stays 1 when the intent has no "subBookId" extra.
			 */
			public int subBookId = 1;
			Resources resources;

			/**
			 * startTimer posts a message only while this is false, then sets it.
			 */
			boolean timerRunning = false;

			private Handler handler = new ExamResultHandler(this);
			private QuestionDao dbHelper;

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// 声明使用自定义标题
				requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

				setContentView(R.layout.exam_result);
				// 设置标题布局文件

				getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
						R.layout.new_title_bar2);

				context = this;
				resources = getResources();
				dbHelper = new QuestionDao(this);
				dbHelper.open();
				Intent intent = getIntent();
				score = intent.getIntExtra("examScore", 0);
				time = intent.getStringExtra("time");
				subBookId = intent.getIntExtra("subBookId", subBookId);

				initViews();
				initListeners();
			}

			private void initViews() {
				resultImage = (ImageView) findViewById(R.id.image_result);
				// Scores below 60 switch to the fail image, while 60 and above keep the image the
				// layout sets. For example, 59 shows the fail image and 60 does not.
				if (score < 60) {
					resultImage.setImageResource(R.drawable.exam_fail);
				}
				scoreText = (TextView) findViewById(R.id.txtScore);
				// The exam_score string is a format pattern, and the int score fills its
				// placeholder.
				scoreText.setText(String.format(
						resources.getString(R.string.exam_score), score));
				timeText = (TextView) findViewById(R.id.txtTime);
				timeText.setText(time);
				rightOneButton = (Button) findViewById(R.id.RightOne);
				rightTwoButton = (Button) findViewById(R.id.RightTwo);
				// 如果考试满分则看不到 重做
				if (score == 100) {
					// INVISIBLE rather than GONE keeps the button's space, so the other buttons do
					// not move.
					rightTwoButton.setVisibility(View.INVISIBLE);
				}
				leftOneButton = (Button) findViewById(R.id.leftOne);
			}

			private void initListeners() {

				rightOneButton.setOnClickListener(new ExamResultReviewListener(
						this));

				rightTwoButton
						.setOnClickListener(new ExamResultRedoListener(this));

				leftOneButton
						.setOnClickListener(new ExamResultCloseListener(this));
			}

			private void startTimer() {
				if (!timerRunning) {
					timerRunning = true;
					// The message with code TIMER_MESSAGE reaches ExamResultHandler after 1000 ms.
					handler.sendEmptyMessageDelayed(TIMER_MESSAGE, 1000);
				}
			}

			@Override
			protected void onDestroy() {
				dbHelper.close();
				super.onDestroy();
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
