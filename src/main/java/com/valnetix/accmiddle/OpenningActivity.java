/*
 * Splash screen that ensures a data file exists on external storage before moving on to the book
 * screen. If storage is mounted and the file is missing, InitTask copies a raw resource there off
 * the UI thread before the database opens. Either way, MSG_ENTER_BOOK is then posted to a handler
 * built from this activity. openBookChoose starts BookChooseActivity and finishes this screen.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.DataStore;
import com.valnetix.accmiddle.ui.FileUtil;
import com.valnetix.accmiddle.ui.ResponseHandler;
import com.umeng.a.g;

import java.io.InputStream;

public class OpenningActivity extends Activity {
    
	public static String versionName;
	
	static final int MSG_ENTER_BOOK = 1;
	
	/**
	 * Its initializer runs before versionName is set; onCreate rebuilds it from sql_version before
	 * dataExists or copyDataFile reads it.
	 */
	private static String dataPath = "examstudio/accmiddle/" + versionName + "/accmiddle";
	
	private Context context;
	
	LinearLayout openLayout;

	private QuestionDao database;
	
	boolean needsImport = false;
	
	FileUtil fileStore = new FileUtil();
	
	Resources resources;
	
	private Handler handler = new OpeningHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources = this.getResources();
		
		versionName = resources.getString(R.string.sql_version);
		dataPath = "examstudio/accmiddle/" + versionName + "/accmiddle";
    	this.context =this ;    	
    	g.e(true);
		
        setContentView(R.layout.mypage_indeter);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        DataStore.getConfig().screenWidth = dm.widthPixels;
        DataStore.getConfig().screenHeight = dm.heightPixels;
        
        openLayout = (LinearLayout)findViewById(R.id.open_linearlayout);
        
        // copy the bundled data file to external storage on first start
        if (isSdCardMounted() && !dataExists()) {
        	needsImport = true;
            new InitTask().execute(new String[]{""});
        }
        // Without an import, the database opens now and the message is posted after 1000 ms;
        // unmounted storage also takes this path, with no copy.
        if (!needsImport)
        {
        	initDatabase();
        	handler.sendEmptyMessageDelayed(MSG_ENTER_BOOK, 1000);	
        }       
    }
	
	/**
	 * Checks again before copying; the folder and file name written here join into the same path
	 * as dataPath.
	 */
	public void copyDataFile() {
		if (!fileStore.fileExists(dataPath)) {
			InputStream is = resources.openRawResource(R.raw.accmiddle);
			fileStore.saveStream("examstudio/accmiddle/" + versionName, "accmiddle", is);
		}
	}

	private boolean dataExists() {
		return this.fileStore.fileExists(dataPath);
    }
    
	/**
	 * A read-only mount does not count as mounted.
	 */
	private boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();  
		return state.equals(Environment.MEDIA_MOUNTED);

	}	
	private class InitTask extends AsyncTask<String, Integer, String> {

        protected void onPreExecute() {
        	
        }
        
        protected void onCancelled() {
        	
        }
        
        protected String doInBackground(String... args) {
        	ResponseHandler.handleResponse();
        	copyDataFile();
        	// Always null, so onPostExecute receives null.
        	return null;
        }
        
        protected void onProgressUpdate(Integer... values) {
		}

        /**
         * Runs on the UI thread after the copy, so the database opens only once the file is in
         * place, and the message follows after 1 ms.
         */
        protected void onPostExecute(String result) {
        	initDatabase();
        	handler.sendEmptyMessageDelayed(MSG_ENTER_BOOK, 1);
		}
    }
	public void openBookChoose(){
		Intent intent=new Intent();
		intent.setClass(OpenningActivity.this, BookChooseActivity.class);
		startActivity(intent);
		finish();
	}
	private void initDatabase() {
		database = new QuestionDao(this);
		database.open();
	}
	@Override
	protected void onDestroy() {
		// database stays null if the activity ends before InitTask finishes, because the import
		// path defers initDatabase.
		if (database != null) {
			database.close();
		}
		super.onDestroy();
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
