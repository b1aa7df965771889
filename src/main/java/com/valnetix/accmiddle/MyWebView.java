/*
 * Displays one chapter's bundled HTML page from the app assets in a WebView with zoom and
 * JavaScript enabled. Around it are a title bar, a bottom bar of six buttons and a banner ad.
 * onCreate opens the database and reads the book, group, child position, scale and scroll values
 * from the launching intent. It then loads that group's chapter list and builds the page URL from
 * the selected chapter. The buttons, chrome client, picture listener and web view client each
 * receive this activity. buildChapterTitle joins a level name with the chapter number and title.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetix.accmiddle.database.QuestionDao;
import com.valnetix.accmiddle.model.Record;
import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.umeng.a.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWebView extends Activity {
	/**
	 * Static, so every instance shares it, and onCreate overwrites it with the current chapter's
	 * page.
	 */
	static String baseUrl = "file:///android_asset/htm/";
	Button toTopButton;
	Button prevButton;
	Button restoreButton;
	Button listButton;
	Button saveButton;
	Button nextButton;
	WebView webView;
	QuestionDao database;
	int bookId = 1;
	int groupPosition = 0;
	int childPosition = 1;
	int chapterId;
	int scale;
	int scrollY;
	private String title = "";
	ViewGroup bannerContainer;
	LinearLayout bottomBar;
	TextView progressView;
	TextView titleView;
	Resources resources;
	List<Record> chapters ;
	/**
	 * Index of the final entry in chapters, or -1 when the list is empty.
	 */
	int lastChapterIndex = 0;
	String sectionLabel;
	String chapterLabel;
	String sectionTitle;
	boolean pageLoaded = false;
	private Context context;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.my_webview);
		this.getWindow()
			.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.webview_titlebar);

		context = this;
		resources = this.getResources();
		database = new QuestionDao(this);
		database.open();
		
		Intent i = getIntent();
		bookId = i.getIntExtra("bookId", bookId);
		groupPosition = i.getIntExtra("groupPosition", groupPosition);
		// The database group is offset by two, so groupPosition 0 queries group 2, while the asset
		// path below keeps groupPosition itself.
		chapters = database.getChapters(bookId, groupPosition+2);
		lastChapterIndex = chapters.size()-1;
		// childPosition indexes chapters when the URL is built, so a value outside
		// 0..lastChapterIndex throws IndexOutOfBoundsException there.
		childPosition = i.getIntExtra("childPosition", childPosition);
		chapterId = i.getIntExtra("chapterId", chapterId);
		scale = i.getIntExtra("scale", scale);
		scrollY = i.getIntExtra("scrolly", scrollY);
		webView = (WebView)findViewById(R.id.wv);
		bottomBar = (LinearLayout) findViewById(R.id.layBottomBar);
		progressView = (TextView)findViewById(R.id.txtProgress); 
		titleView = (TextView)findViewById(R.id.webview_title);
        
        toTopButton = (Button)findViewById(R.id.toUp);
        prevButton = (Button)findViewById(R.id.btnPrev);
        restoreButton = (Button)findViewById(R.id.btnRestore);
        listButton = (Button)findViewById(R.id.btnList);
        saveButton = (Button)findViewById(R.id.btnSave);
        nextButton = (Button)findViewById(R.id.btnNext);
        
        toTopButton.setOnClickListener(new ScrollTopListener(this));
        prevButton.setOnClickListener(new PreviousChapterListener(this));
        restoreButton.setOnClickListener(new RestoreScrollListener(this));
        listButton.setOnClickListener(new FinishReaderListener(this));
        saveButton.setOnClickListener(new SaveProgressListener(this));
        nextButton.setOnClickListener(new NextChapterListener(this));
        title = i.getStringExtra("title");
        titleView.setText(title);
        
		// page name is the chapter id without its last character
		baseUrl = "file:///android_asset/htm/"+bookId+"/"+groupPosition+"/"
				+chapters.get(childPosition).getChapterId().substring(0,chapters.get(childPosition).getChapterId().length()-1)+".htm";
		configureWebView(webView);		
		webView.setWebChromeClient(new ProgressChromeClient(this,this));
		
		webView.setPictureListener(new PictureScrollListener(this));
		webView.setWebViewClient(new PageWebViewClient(this, this));	
		// A scale of 0, which is also the default when the extra is absent, leaves the WebView's
		// own initial scale.
		if (scale !=  0)
		{
			webView.setInitialScale(scale);
		}
		webView.loadUrl(baseUrl);
		
		initBanner();
    }
	
	/**
	 * bannerContainer must be found before loadBannerAd adds the ad view into it.
	 */
	private void initBanner() {
		bannerContainer = (ViewGroup) findViewById(R.id.bannerContainer);
		
		loadBannerAd();
	}
	
	private void loadBannerAd() {
		AdSettings.setKey(new String[] { "baidu", "中 国 " });
		AdView adView = new AdView(this, "YOUR_AD_PLACE_ID");
		bannerContainer.addView(adView);
		
	}
	
	/**
	 * position picks the level name: 0 is base_level, 1 high_level, 2 base, and any other value
	 * throws. index picks the chapter; its id without the last character fills current_chapter,
	 * then a space and the title follow. So position 1, id "12a" and title T give the high_level
	 * text, " - ", the formatted "12" and " T".
	 */
	public String buildChapterTitle(Resources resources,int position, int index) {
		List<Map<String, String>> firstLevel = new ArrayList<Map<String, String>>(); // 一级目录名称
		String base= resources.getString(R.string.base);
		String baseLevel= resources.getString(R.string.base_level);
		String highLevel= resources.getString(R.string.high_level);
		Map<String, String> map = new HashMap<String, String>();
		map.put("group",baseLevel);
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("group",highLevel);
		Map<String, String> map2 = new HashMap<String, String>();
		map2.put("group",base);

		firstLevel.add(map);
		firstLevel.add(map1);
		firstLevel.add(map2);
		
		String chapterTitle = " "+chapters.get(index).getTitle();
		String chapter = chapters.get(index).getChapterId().substring(0,chapters.get(index).getChapterId().length()-1);
		String result = String.format(resources.getString(R.string.current_chapter), chapter);
		result+=chapterTitle;
		
		String firstLevelTitle = firstLevel.get(position).get("group");
		return firstLevelTitle + " - "+result;
	}
	
	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}

	private void configureWebView(WebView webView) {
		WebSettings settings = webView.getSettings();		
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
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
