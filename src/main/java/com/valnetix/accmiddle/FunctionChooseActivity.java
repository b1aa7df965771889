/*
 * Shows the screen for one book: a grid of ten image tiles, three title-bar buttons and an options
 * menu. onCreate opens the question database and stores the screen size in the shared DataStore
 * config. It then labels the book button from the bookId extra and sizes the grid. On first run it
 * also imports older data and overlays a guide image. The open methods look up a remembered state
 * for a mode and the selected book, then start ChapterActivity or QuestionActivity with extras
 * built from it. openQuestionOrDialog instead shows a dialog to resume or restart. Dialogs are
 * built by id in onCreateDialog, and the database is closed in onDestroy.
 */
package com.valnetix.accmiddle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.DataStore;
import com.valnetix.accmiddle.model.Profile;
import com.valnetix.accmiddle.ui.MessageDialog;
import com.umeng.a.g;

/**
 * Extends MainActivity, so the back key reaches onBackPressed through its onKeyDown; the override
 * here also just finishes.
 */
public class FunctionChooseActivity extends MainActivity{
	Button goodCommentButton;
	Button recommendButton;
	Button currentBookButton;
	/**
	 * Remembered state last fetched by openQuestionOrDialog, kept in a field so it is still set
	 * after that method returns and the old-test dialog appears.
	 */
	Profile examRecord = null;
	int unusedCount = 0;
	private Context context;
	Resources resources;
	private QuestionDao database;
	private QuestionDao oldDatabase;

	/**
	 * Book key for every remembered-state lookup, read from the bookId extra in onCreate and
	 * defaulting to 3 when the extra is missing.
	 */
	int selectedBookId;
	int mode;
	
    static final int DIALOG_OLD_TEST_ID = 0;
    private static final int DIALOG_EXIT_ID = 1;
    FrameLayout rootLayout = null;
    ImageView guideView = null;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.functionchoose);
        this.getWindow()
			.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.recommend_title_bar);
        context =this ;
        resources = this.getResources();
        database = new QuestionDao(this);
        // Only this instance is opened here, and onDestroy closes it; oldDatabase is just
        // constructed and is handed, together with this one, to importFromStorage.
        database.open();
        oldDatabase = new QuestionDao(this);
        
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The size must be stored before the grid is set up, because the padding below and
        // ImageAdapter.getView both read the height from the shared config.
        DataStore.getConfig().screenWidth = dm.widthPixels;
        DataStore.getConfig().screenHeight = dm.heightPixels;
        
        goodCommentButton = (Button)findViewById(R.id.good_comment);
        recommendButton = (Button)findViewById(R.id.recommend);
        currentBookButton = (Button)findViewById(R.id.crurrent_book);
        
        goodCommentButton.setOnClickListener(new RateAppClickListener(this));
        
        recommendButton.setOnClickListener(new AboutClickListener(this));
        
        currentBookButton.setOnClickListener(new BackPressClickListener(this));

        Intent bookIntent = getIntent();
        selectedBookId = bookIntent.getIntExtra("bookId", 3);
        // Books 3, 4 and 5 get their own label; any other id shows the first book's label, the
        // same as the default.
        switch(selectedBookId){
        case 3:
        	currentBookButton.setText(resources.getString(R.string.book_one));
        	break;
        case 4:
        	currentBookButton.setText(resources.getString(R.string.book_two));
        	break;
        case 5:
        	currentBookButton.setText(resources.getString(R.string.book_three));
        	break;
        default:
        	currentBookButton.setText(resources.getString(R.string.book_one));
        	break;
        }
        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapter(this));
        
        // top padding of the grid depends on the screen height
        int height = DataStore.getConfig().getScreenHeight();
    	int topMargin;
    	// Heights 481 to 800 get 90 px, 321 to 480 get 40 and 320 or less get 20. Above 800 the
    	// integer division rounds down first, so 1280 gives 1 * 90 = 90 and 1920 gives 2 * 90 =
    	// 180.
    	if(height<=800 && height>480){
    		topMargin = 90;
    	}else if(height<=480 && height >320){
    		topMargin = 40;
    	}else if(height <=320){
    		topMargin = 20;
    	}else{
    		topMargin = height/800 * 90;
    	}
    	gridview.setPadding(0,topMargin, 0, 0);

        gridview.setOnItemClickListener(new ExamItemClickListener(this));
        
        rootLayout = (FrameLayout) findViewById(R.id.layout);
        // Runs only when the first-run value is 0. The old data is imported before the guide
        // overlay is added to rootLayout, which must already be looked up, and markGuideShown
        // follows both.
        if(database.getFirstRunState().getValue() == 0){
        	importOldVersions();
        	showGuide();
        	database.markGuideShown();
        }
    }
    
    /**
     * Creates the overlay once and reuses it on later calls; FIT_XY stretches the guide image to
     * the view's bounds over a partly transparent white background.
     */
    public void showGuide(){
    	if (guideView == null)
		{
			guideView = new ImageView(this);
			guideView.setImageResource(R.drawable.guide);
			guideView.setScaleType(ImageView.ScaleType.FIT_XY);
			guideView.setBackgroundColor(Color.parseColor("#33FFFFFF"));
			guideView.setOnClickListener(new RemoveViewClickListener(this));
		}
		
		rootLayout.addView(guideView);
    }
    
	/**
	 * Supplies the grid's tile images in array order; both an item and its id are just its
	 * position.
	 */
	public class ImageAdapter extends BaseAdapter {  
		private Context context;  
		private Integer[] imageResIds=
			{
				R.drawable.b, R.drawable.c, R.drawable.d,
				R.drawable.e, R.drawable.m, R.drawable.f,
				R.drawable.g, R.drawable.k, R.drawable.j,
				R.drawable.h,
			};  
		public ImageAdapter(Context c) {  
    		context = c;  
  
		}     
		public int getCount() {
			return imageResIds.length;
		}          
		public Object getItem(int position) {
			return position;  
		}
      
		public long getItemId(int position) {  
			return position;  
		}
    
		/**
		 * A recycled view keeps its size and only gets a new image. A new view is sized from the
		 * screen height: 100 px for 481 to 800, 60 for 321 to 480 and 40 for 320 or less. Above
		 * 800 it takes the smaller of height / 7.5 and width / 4.5, so 1280 x 720 gives min(170,
		 * 160) = 160.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {  
			ImageView imageView;  
			if (convertView == null) {
				imageView = new ImageView(context);  
              
				int height = DataStore.getConfig().getScreenHeight();
				int width = DataStore.getConfig().getScreenWidth();
				int pictureGridSize;
				if(height<=800 && height>480){
					pictureGridSize = 100;
				}else if(height<=480 && height >320){
					pictureGridSize = 60;
				}else if(height <=320){
					pictureGridSize = 40;
				}else{
					pictureGridSize = (int)((height)/7.5);
					int proposedSize = (int) ((width)/(4.5));
					if (proposedSize < pictureGridSize)
					{
						pictureGridSize = proposedSize;
					}
				}
				imageView.setLayoutParams(new GridView.LayoutParams(pictureGridSize,pictureGridSize));  
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);  
			} else {  
				imageView = (ImageView) convertView;  
			}  
			imageView.setImageResource(imageResIds[position]);
			return imageView;
		}  
	}  
	/**
	 * With a remembered state, its question label, title and question index are passed as chapter
	 * id, title and question index. Otherwise only the mode is sent.
	 */
	public void openChapter(int mode, Intent intent){
		// Both branches start ChapterActivity with the mode; only a remembered state adds
		// isRemembered = 1 and the position extras.
		Profile rememberedState = database.getRememberState(mode,selectedBookId);
	  	if(rememberedState != null){
			intent.setClass(this, ChapterActivity.class);
			intent.putExtra("isRemembered", 1);
			intent.putExtra("mode",mode);
			intent.putExtra("chapterId",rememberedState.getQuestionLabel());
			intent.putExtra("title",rememberedState.getTitle());
			intent.putExtra("current_question_index",rememberedState.getCurrentQuestionIndex());
			startActivity(intent);
      	}
      	else{
      		intent.setClass(this, ChapterActivity.class);
      		intent.putExtra("mode", mode);
      		startActivity(intent);
      	}
	}
	/**
	 * Starts QuestionActivity for the mode; a remembered state for this mode and book adds only
	 * its current question index, with no chapter or title.
	 */
	public void openQuestion(int mode, Intent intent){
		Profile rememberedState = database.getRememberState(mode,selectedBookId);
	  	if(rememberedState != null){
	  		intent.setClass(this, QuestionActivity.class);
	  		intent.putExtra("mode", mode);
      		intent.putExtra("current_question_index",rememberedState.getCurrentQuestionIndex());
      		startActivity(intent);
	  	}
	  	else{
	  		intent.setClass(this, QuestionActivity.class);
	  		intent.putExtra("mode", mode);
      		startActivity(intent);
	  	}
	}
	public void openQuestionOrDialog(int mode, Intent intent){
		examRecord = database.getRememberState(mode,selectedBookId);
		// A null answer also opens the dialog, because "".equals(null) is false. Only a non-null
		// empty answer starts a new test directly.
		if(examRecord != null && !"".equals(examRecord.getAnswer())){
			showDialog(DIALOG_OLD_TEST_ID);
		}else{
			intent.setClass(this, QuestionActivity.class);
			intent.putExtra("mode", mode);
			startActivity(intent);
		}
	}
	
	/**
	 * Android calls this only the first time an id is shown and reuses that dialog afterwards; an
	 * unknown id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch (id){ 
		case DIALOG_OLD_TEST_ID:
			dialog = createOldTestDialog(this);
			break;
		case DIALOG_EXIT_ID:
			dialog = new MessageDialog.Builder(this)
				.setTitle(resources.getString(R.string.exit))
				.setMessage(resources.getString(R.string.quit_application))
				.setIcon(R.drawable.pig)
				.setPositiveButton(resources.getString(R.string.dialog_ok),
						new ExitFunctionDialogListener(this))
				.setNegativeButton(resources.getString(R.string.dialog_cancel), null)
				.create();
			break;
		default:
			break;
		}
		return dialog;
	}
	
	public void showExitDialog() {
		showDialog(DIALOG_EXIT_ID);
	}
	
	private Dialog createOldTestDialog(Context context) {	
		MessageDialog.Builder builder = new MessageDialog.Builder(context);		
		builder.setTitle(resources.getString(R.string.test_exam))
		.setMessage(resources.getString(R.string.old_test_exam_hint))
		.setIcon(R.drawable.pig).setCancelable(false)
		.setPositiveButton(resources.getString(R.string.do_old_test),
				new ResumeExamDialogListener(this))
		.setNegativeButton(resources.getString(R.string.new_test_exam),
				new StartExamDialogListener(this));	
		return builder.create();
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // These ids 0 and 1 are the values onOptionsItemSelected switches on.
        menu.add(0, 0, 0, R.string.about).setIcon(R.drawable.pig_menu);
        menu.add(0, 1, 1, R.string.change_area).setIcon(R.drawable.icon);
        
        return true;
    }	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 0:
        	Intent aboutIntent=new Intent();
        	aboutIntent.setClass(this, About.class);
        	startActivity(aboutIntent);
            break;
        // Finishing returns to the screen that started this one; falling through into default has
        // no further effect.
        case 1: this.finish();

        default:
            break;
        }

        return true;
    }
	public void onBackPressed(){
		this.finish();
	}
	@Override
	protected void onDestroy() {
		// Resets the shared density value to 0 and closes the database opened in onCreate before
		// the superclass teardown.
		DataStore.getConfig().setScreenDensity(0);
		database.close();
		super.onDestroy();
	}
	
	public void importOldVersions(){
		// Codes 1, 2 and 3 each pick a long toast; any other result, such as 0, shows nothing.
		int result = database.importFromStorage(database, oldDatabase,
				resources.getString(R.string.sql_old_versions));
		if(result == 1){
			Toast.makeText(this, 
					resources.getString(R.string.insert_wrong_storage_success), 
					Toast.LENGTH_LONG).show();
		}else if(result == 2){
			Toast.makeText(this, 
					resources.getString(R.string.insert_wrong_storage_fail), 
					Toast.LENGTH_LONG).show();
		}else if(result==3){
			Toast.makeText(this, 
					resources.getString(R.string.have_no_oldversion_db), 
					Toast.LENGTH_LONG).show();
		}
	}
	@Override
    protected void onResume() {
    	super.onResume();
    	g.b(context);
    }
    @Override
    protected void onPause() {
    	super.onPause();
    	g.a(context);
    }
}
