/*
 * Serves as a menu of three book buttons plus buttons for comments, recommendations and levels,
 * each click handled by its own listener class built with this activity. Back presses are counted:
 * the first shows a hint, and a second one before the next resume finishes the activity and ends
 * the process.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

public class BookChooseActivity extends Activity {
    private Context context;
    private ImageButton bookThreeButton = null;
    private ImageButton bookFourButton = null;
    private ImageButton bookFiveButton = null;
    Button goodCommentButton;
    Button recommendButton;
    Button levelButton;
    Resources resources;
    /**
     * Back-press counter; 1 means no press yet since the last resume.
     */
    int backPressCount = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 声明使用自定义标题
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.book_choose);
        // 设置标题布局文件
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.recommend_title_level_bar);
        resources = getResources();
        context = this;
        bookThreeButton = (ImageButton) findViewById(R.id.book_three);
        bookFourButton = (ImageButton) findViewById(R.id.book_four);
        bookFiveButton = (ImageButton) findViewById(R.id.book_five);
        goodCommentButton = (Button) findViewById(R.id.good_comment);
        recommendButton = (Button) findViewById(R.id.recommend);
        levelButton = (Button) findViewById(R.id.level);

        bookThreeButton.setOnClickListener(new BookChooseBook3Listener(this));
        bookFourButton.setOnClickListener(new BookChooseBook4Listener(this));
        bookFiveButton.setOnClickListener(new BookChooseBook5Listener(this));
        goodCommentButton.setOnClickListener(new MarketLinkClickListener(this));
        recommendButton.setOnClickListener(new AboutLaunchClickListener(this));
        levelButton.setOnClickListener(new LevelChooseLaunchListener(this));

    }

    @Override
    public void onBackPressed() {
        // First press: show the "press again" toast and move the count to 2. Any later press
        // finishes the activity and ends the process with System.exit(0).
        if (backPressCount == 1) {
            Toast.makeText(this, resources.getString(R.string.press_again), Toast.LENGTH_SHORT).show();
        } else {
            finish();
            System.exit(0);
            backPressCount = 1;
        }
        backPressCount++;
    }

    @Override
    protected void onResume() {
        // Resetting here means a press before leaving and one after returning each count as a
        // first press.
        backPressCount = 1;
        super.onResume();
        com.umeng.a.g.b(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.g.a(context);

    }

}
