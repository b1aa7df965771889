/*
 * Static helpers shared by the SDK, grouped around a few flows. checkMark keeps a run marker of
 * the form key + "Delimiter" + yyMMddHH in two places: in SharedPreferences and as the name of a
 * single empty file in an external-storage folder. From that marker it classifies each call as
 * same hour, first run, new day or new hour. When the preference is empty, initMark rebuilds it
 * from the marker file, and resetMarkFile keeps that folder down to one file named by the current
 * mark. getPlatformInfo maps a numeric platform id to adapter class names, and startDownload and
 * downloadAPK hand download requests to UpdateService. The rest are stand-alone helpers for
 * hashing, emulator checks, WebView zoom, assets, JSON and APK inspection.
 */
package com.valnetix.a.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.valnetix.a.controller.service.UpdateService;
import com.valnetix.a.model.PlatformInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AUtilTool {
	/**
	 * Built once when the class loads, from the external storage directory plus a dot-prefixed
	 * folder name, so it does not follow later changes to that directory.
	 */
	private static final String EXT_SDCARD_PATH = Environment
			.getExternalStorageDirectory() + "/.Syztem/";

	/**
	 * 检测标记文件，获取标记状态。
	 * Context context, String customPid.
	 * 0，同一小时内。
	 * 1，第一次运行或时间异常。
	 * 2，跨天。
	 * 3，跨小时。
	 */
	public static synchronized int checkMark(Context context, String customPid) {
		// The method is static synchronized, so calls from different threads run one at a time and
		// cannot interleave reading "mark" with the writes below. 1 (first run or clock anomaly)
		// is the default, and each branch sets its own result.
		int targetMark = 1;

		// markKey同时作为SharedPreferences名和标记文件夹名
		String markKey = GetUserInfo.getPackageName(context) + customPid
				+ GetUserInfo.getIDByMAC(context).replaceAll(":", "");
		// Mode 0 is Context.MODE_PRIVATE. A different customPid or ID gives a different preference
		// file, and so separate marker state.
		SharedPreferences pref = context.getSharedPreferences(markKey, 0);
		SharedPreferences.Editor editor = pref.edit();
		// The stored value has the form markKey + "Delimiter" + yyMMddHH. The empty default means
		// nothing has been committed to this preference file yet.
		String targetMarks = pref.getString("mark", "");
		if (TextUtils.isEmpty(targetMarks)) { // app第一次运行
			// initMark may still find a marker file left on external storage by an earlier run, so
			// its return value is not always 1.
			targetMark = initMark(markKey, editor);
		} else {
			// Index 0 is the key part and index 1 the eight-digit stamp. This relies on the key
			// itself not containing the text "Delimiter".
			String[] targetMarkArr = targetMarks.split("Delimiter");
			// Cutting off the last two digits gives yyMMdd as an int and HH as the hour. For
			// example, the suffix 11111109 gives prevDay 111111 and prevHour 9. Because yyMMdd
			// grows with time within one century, plain integer comparison orders the days.
			int prevDay = Integer.parseInt(targetMarkArr[1].substring(0,
					targetMarkArr[1].length() - 2));
			int prevHour = Integer.parseInt(targetMarkArr[1].substring(
					targetMarkArr[1].length() - 2, targetMarkArr[1].length()));
			// The current stamp is read once and reused for the day, the hour and the new mark, so
			// all three agree even near an hour boundary.
			String currentDH = getDateHour();
			int currentDay = Integer.parseInt(currentDH.substring(0,
					currentDH.length() - 2));
			int currentHour = Integer.parseInt(currentDH.substring(
					currentDH.length() - 2, currentDH.length()));

			// A current day below the stored one means the clock moved back. The mark is restamped
			// and the call is reported like a first run.
			if (currentDay < prevDay) { // 异常
				targetMark = 1;
				// The key part is taken from the stored mark, not from the newly built markKey.
				// The marker file is then rewritten so the external copy matches the preference.
				String mark = targetMarkArr[0] + "Delimiter" + currentDH;
				editor.putString("mark", mark);
				editor.commit();
				resetMarkFile(markKey, mark);
			} else if (currentDay > prevDay) { // 跨天
				targetMark = 2;
				String mark = targetMarkArr[0] + "Delimiter" + currentDH;
				editor.putString("mark", mark);
				editor.commit();
				resetMarkFile(markKey, mark);
			} else if (currentHour > prevHour) { // 跨小时
				targetMark = 3;
				String mark = targetMarkArr[0] + "Delimiter" + currentDH;
				editor.putString("mark", mark);
				editor.commit();
				resetMarkFile(markKey, mark);
			} else {
				// Reached on the same day when the hour did not increase. Comparing the full
				// eight-digit values separates an exact match from an hour that went backwards.
				if (Integer.parseInt(targetMarkArr[1]) == Integer
						.parseInt(currentDH)) {
					// On an exact match only the marker file is rewritten with the unchanged mark,
					// which leaves exactly one file in the folder. The preference already holds
					// this value.
					resetMarkFile(markKey, targetMarks);
					targetMark = 0;
				} else {
					// When the hour went backwards within the day, nothing is written, and the
					// stored mark keeps its later hour.
					targetMark = 0;
				}
			}
		}
		return targetMark;
	}

	// 获取年月日时，利用时间
	@SuppressLint("SimpleDateFormat")
	private static String getDateHour() {
		// The pattern yields eight digits such as 11111109, with the hour on the 24-hour clock in
		// the last two places. The largest possible value still fits in an int, so the parseInt
		// calls cannot overflow.
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH");
		// SimpleDateFormat uses the default time zone, so a zone change can move the stamp
		// backwards and send checkMark into its anomaly branch.
		String date = sdf.format(new Date());
		return date;
	}

	/**
	 * 首次运行时创建标记文件，标记存储在sharepreference，文件夹名字以MOGO_AUDIANCE,
	 * 标记文件在其下存储
	 */
	private static int initMark(String markKey, SharedPreferences.Editor editor) {
		// Returns 1 unless exactly one marker file already exists. In that case the same day and
		// hour rules as in checkMark decide the result.
		int targetMark = 1;
		// 有SD卡的将标记文件存储在sd卡，没有则只保存在sharepreference中
		String sdDir = "";
		// An empty path is treated as no external storage, and then only the preference is written
		// (the final else).
		sdDir = GetUserInfo.getSDcardPath();

		if (!TextUtils.isEmpty(sdDir)) {
			// The folder sits on external storage rather than in the preference file, so it can
			// still exist when the preference is empty. The else branches below handle that case.
			String AUDANCE_DIR = sdDir + "/MOGO_AUDIANCE";
			File audanceDir = new File(AUDANCE_DIR);
			if (!audanceDir.exists()) {
				// Fresh folder tree: the parent is created first, then the per-key folder, then
				// one empty file whose name is the mark itself. The same mark is then stored in
				// the preference.
				audanceDir.mkdir();
				String dirName = AUDANCE_DIR + "/" + markKey;
				File dir = new File(dirName);
				dir.mkdir();
				String fileName = dirName + "/" + markKey + "Delimiter"
						+ getDateHour();
				File file = new File(fileName);
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The preference value has the same form as the file name (key, "Delimiter",
				// stamp), which is the form checkMark later splits.
				editor.putString("mark", markKey + "Delimiter" + getDateHour());
				editor.commit();
			} else { // MOGO_AUDANCE已经存在
				// The parent folder exists but this key has no folder yet, for example because
				// another customPid or package created the parent first.
				String subDirName = AUDANCE_DIR + "/" + markKey;
				File subDir = new File(subDirName);
				if (!subDir.exists()) {
					subDir.mkdir();
					String fname = subDirName + "/" + markKey + "Delimiter"
							+ getDateHour();
					File file = new File(fname);
					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					editor.putString("mark",
							markKey + "Delimiter" + getDateHour());
					editor.commit();
				} else {// 标记文件夹存在
					// The folder is expected to hold exactly one file named by the mark. With no
					// file or several files it cannot be read unambiguously, so it is reset to a
					// single fresh mark and 1 is returned.
					File[] markFile = subDir.listFiles();
					if (markFile.length == 0) {
						targetMark = 1;
						String mark = markKey + "Delimiter" + getDateHour();
						editor.putString("mark", mark);
						editor.commit();
						resetMarkFile(markKey, mark);
					} else if (markFile.length > 1) {
						targetMark = 1;
						String mark = markKey + "Delimiter" + getDateHour();
						editor.putString("mark", mark);
						editor.commit();
						resetMarkFile(markKey, mark);
					} else {
						// The file name carries the stamp and is parsed exactly like the
						// preference value in checkMark. For example, a name ending in 11111109
						// gives day 111111 and hour 9.
						String markFileName = markFile[0].getName();
						String[] markFileNameArr = markFileName.split("Delimiter");
						int prevDay = Integer.parseInt(markFileNameArr[1].substring(
								0, markFileNameArr[1].length() - 2));
						int prevHour = Integer.parseInt(markFileNameArr[1].substring(
								markFileNameArr[1].length() - 2, markFileNameArr[1].length()));
						String currentDH = getDateHour();
						int currentDay = Integer.parseInt(currentDH.substring(0,
								currentDH.length() - 2));
						int currentHour = Integer.parseInt(currentDH.substring(
								currentDH.length() - 2, currentDH.length()));

						// Same rules as in checkMark, except that the key part of the new mark
						// comes from the existing file name.
						if (currentDay < prevDay) { // 异常
							targetMark = 1;
							String mark = markFileNameArr[0] + "Delimiter"
									+ currentDH;
							editor.putString("mark", mark);
							editor.commit();
							resetMarkFile(markKey, mark);
						} else if (currentDay > prevDay) { // 跨天
							targetMark = 2;
							String mark = markFileNameArr[0] + "Delimiter"
									+ currentDH;
							editor.putString("mark", mark);
							editor.commit();
							resetMarkFile(markKey, mark);
						} else if (currentHour > prevHour) { // 跨小时
							targetMark = 3;
							String mark = markFileNameArr[0] + "Delimiter"
									+ currentDH;
							editor.putString("mark", mark);
							editor.commit();
							resetMarkFile(markKey, mark);
						} else {
							// On an exact match the file is kept and its name is copied into the
							// preference, so the next checkMark call reads the same state from
							// preferences.
							if (Integer.parseInt(markFileNameArr[1]) == Integer
									.parseInt(currentDH)) {
								targetMark = 0;
								editor.putString("mark", markFileName);
								editor.commit();
							} else {
								// The hour went backwards within the day: 0 is returned and
								// nothing is committed. The preference therefore stays empty, and
								// the next checkMark call goes through initMark again.
								targetMark = 0;
							}
						}
					}
				}
			}
		} else {
			// Without external storage the mark lives only in the preference, and 1 is returned.
			editor.putString("mark", markKey + "Delimiter" + getDateHour());
			editor.commit();
		}
		return targetMark;
	}

	/**
	 * 初始化平台参数
	 */
	public static PlatformInfo getPlatformInfo(int platformId) {
		L.i("AdsMOGO SDK", "getPlatformInfo type:" + platformId);
		// A new PlatformInfo is built on every call. Fields that the matched case does not set
		// keep their defaults, and an id with no case comes back untouched.
		PlatformInfo platformInfo = new PlatformInfo();
		// In the cases below, type 0 sets only the plain adapter name, type 1 mostly sets only the
		// api-adapter name, type 2 usually sets both, and type 3 leaves both empty. The strings
		// are fully qualified class names, and an empty string leaves that variant unset.
		switch (platformId) {
		case 1:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.GoogleServiceAdMobAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.GoogleServiceInterstitialAdMobAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 6:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.MillennialAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.MillennialInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 7:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.GreystripeAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.GreystripeInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 9:
		// Five ids share one configuration that uses api-adapter names for all four ad forms. The
		// interstitial class is reused for video and the banner class for splash.
		case 27:
		case 45:
		case 48:
		case 54:
			platformInfo.bannerType = 1;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.PublicCustomAdapter";
			platformInfo.bannerAdapter = "";

			platformInfo.interstitialType = 1;
			platformInfo.interstitialApiAdapter = "com.valnetix.a.adp.a2.PublicCustomInterstitialAdapter";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;

			platformInfo.videoType = 1;
			platformInfo.videoApiAdapter = "com.valnetix.a.adp.a2.PublicCustomInterstitialAdapter";
			platformInfo.videoAdapter = "";
			platformInfo.videoSupported = 1;

			platformInfo.splashType = 1;
			platformInfo.splashApiAdapter = "com.valnetix.a.adp.a2.PublicCustomAdapter";
			platformInfo.splashAdapter = "";
			break;
		case 12:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.MdotMAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 18:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.InmobiSdkAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.InmobiInterstitialSdkAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 20:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.ZestAdzAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 21:
			// Type 2 on all four forms, with both an api and an sdk class name each. The video
			// form reuses the sdk interstitial class.
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.AXdXCXhXiXnXaApiAdapter";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.IxriLixAdapter";

			platformInfo.interstitialType = 2;
			platformInfo.interstitialApiAdapter = "com.valnetix.a.adp.a2.AXdXCXhXiXnXaXInterstitalApiAdapter";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.IxriLixInterstitalAdapter";

			platformInfo.videoType = 2;
			platformInfo.videoApiAdapter = "com.valnetix.a.adp.a2.AXdXCXhXiXnXaVideoApiAdapter";
			platformInfo.videoAdapter = "com.valnetix.a.adp.sdk.IxriLixInterstitalAdapter";

			platformInfo.splashType = 2;
			platformInfo.splashApiAdapter = "com.valnetix.a.adp.a2.AXdXCXhXiXnXaSplashApiAdapter";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.IxriLixSplashAdapter";

			platformInfo.interstitialSupported = 1;
			platformInfo.videoSupported = 1;
			break;
		case 22:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.WiyunAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 23:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.WoobooAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.WoobooInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 24:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.YoumiAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.YoumiInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 26:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.SmartMADAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.SmartMADInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 28:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AdTouchAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 29:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.DomobAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.DomobInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			platformInfo.splashType = 0;
			platformInfo.splashApiAdapter = "";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.DomobSplashAdapter";
			break;
		case 30:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.VponCNAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.VponCNInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 31:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.MobiSageAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.MobiSageInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			platformInfo.splashType = 0;
			platformInfo.splashApiAdapter = "";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.MobiSageSplashAdapter";
			break;
		case 32:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AirAdAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 33:
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.AXdXwXoApiAdapter";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AdwoAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.AdwoInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			platformInfo.splashType = 0;
			platformInfo.splashApiAdapter = "";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.AdwoSplashAdapter";
			break;
		case 34:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.LSenseAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.LSenseInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 35:
			platformInfo.bannerType = 1;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.SXmXaXaXtXoAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 36:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AppMediaAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 39:
			platformInfo.bannerType = 1;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.AnMobAPIAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 0;
			break;
		case 40:
			// Here type 2 comes with only the sdk name, and interstitial type 1 with no name at
			// all, while interstitialSupported is still 1.
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.IZPAdAdapter";
			platformInfo.interstitialType = 1;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;
			break;
		case 44:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.BaiduJsonAdapter";
			platformInfo.interstitialType = 2;
			platformInfo.interstitialApiAdapter = "com.valnetix.a.adp.a2.BaiDuInterstitialApiAdapter";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.BaiduInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 46:
			platformInfo.bannerType = 1;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.LXmXMXoXbAPIAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 1;
			platformInfo.interstitialApiAdapter = "com.valnetix.a.adp.a2.LXmXMXoXbInterstitialAPIAdapter";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;
			break;
		case 47:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.ZhidianAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 50:
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.FXrXaXcXtXaXlAdapter";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.FractalSDKAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.FractalInterstitialSDKAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 53:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.MobWINAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 55:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AlimamaAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.AlimamaInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 56:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.WeiQianAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.WeiQianInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 57:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.AdAderInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 59:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AllYesAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 60:
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.AXdXuXuAdapter";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AdAduuAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.AdAduuInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			platformInfo.splashType = 0;
			platformInfo.splashApiAdapter = "";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.AdAduuSplashAdapter";
			break;
		case 62:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.UmengWWWAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 63:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.MidiAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.MidiInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 66:
			platformInfo.bannerType = 1;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.APIAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 67:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.JuDianAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 69:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.MomarkAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 70:
			platformInfo.bannerType = 1;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.AXdXfXoXnXiXcAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 74:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.ChartboostInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 75:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.GuoMengAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.GuoMengInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 77:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.YJFAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.YJFInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 79:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.PunchBoxAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.PunchBoxInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 80:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.PingCooAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.PingCooInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 81:
			// Ids 81 to 83 use type 3 with no class names for banner or interstitial, and
			// interstitialSupported set to 1.
			platformInfo.bannerType = 3;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 3;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;
			break;
		case 82:
			platformInfo.bannerType = 3;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 3;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;
			break;
		case 83:
			platformInfo.bannerType = 3;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 3;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;
			break;
		case 85:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.LomarkAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.LomarkInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 88:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.MixInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			break;
		case 89:
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.LeadboltAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 90:
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.MobFoxBannerApiAdapter";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.MobFoxBannerAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.MobFoxInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 91:
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.MojivaAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			break;
		case 92:
			// Only the video fields are set for this id; banner, interstitial and splash keep
			// their defaults.
			platformInfo.videoType = 0;
			platformInfo.videoApiAdapter = "";
			platformInfo.videoAdapter = "com.valnetix.a.adp.sdk.VungleVideoAdapter";
			platformInfo.videoSupported = 0;
			break;
		case 95:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.HaoBaiAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 0;
			break;
		case 99:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AdarriveAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.AdarriveInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			platformInfo.splashType = 0;
			platformInfo.splashApiAdapter = "";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.AdarriveSplashAdapter";
			break;
		case 104:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.OtomodAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.OtomodInterstitialAdapter";
			platformInfo.interstitialSupported = 0;
			platformInfo.splashType = 0;
			platformInfo.splashApiAdapter = "";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.OtomodSplashAdapter";
			break;
		case 106:
			// Only banner fields are set; interstitial, video and splash keep their defaults.
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.IiSenseAdapter";
			break;
		case 107:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.GuangDianTongAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.GuangDianTongInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			platformInfo.splashType = 0;
			platformInfo.splashApiAdapter = "";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.GuangDianTongSplashAdapter";
			break;
		case 108:
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.AdsameApiAdapter";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.AdsameAdapter";
			platformInfo.interstitialType = 1;
			platformInfo.interstitialApiAdapter = "com.valnetix.a.adp.a2.AdsameInterstitialApiAdapter";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;
			platformInfo.splashType = 0;
			platformInfo.splashApiAdapter = "";
			platformInfo.splashAdapter = "com.valnetix.a.adp.sdk.AdsameSplashAdapter";
			break;
		case 110:
			platformInfo.bannerType = 1;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.RenrenApiAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 1;
			platformInfo.interstitialApiAdapter = "com.valnetix.a.adp.a2.RenrenInterstitialApiAdapter";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;
			break;
		case 114:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.AdWalkerInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 115:
			platformInfo.bannerType = 2;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.BeiJingMobileApiAdapter";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.BeiJingMoblieAdAdapter";
			platformInfo.interstitialType = 2;
			platformInfo.interstitialApiAdapter = "com.valnetix.a.adp.a2.BeiJingMobileInterstitialApiAdapter";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.BeiJingMoblieAdInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 135:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.YuanChuangAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.YuanChuangInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 145:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "com.valnetix.a.adp.sdk.ZMediaAdapter";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.ZMediaInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 166:
			platformInfo.bannerType = 0;
			platformInfo.bannerApiAdapter = "";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 0;
			platformInfo.interstitialApiAdapter = "";
			platformInfo.interstitialAdapter = "com.valnetix.a.adp.sdk.DydInterstitialAdapter";
			platformInfo.interstitialSupported = 1;
			break;
		case 2000:
			// Banner and splash share the same api adapter name, and interstitial uses its own.
			platformInfo.bannerType = 1;
			platformInfo.bannerApiAdapter = "com.valnetix.a.adp.a2.AS2sAdapter";
			platformInfo.bannerAdapter = "";
			platformInfo.interstitialType = 1;
			platformInfo.interstitialApiAdapter = "com.valnetix.a.adp.a2.AItlAdapter";
			platformInfo.interstitialAdapter = "";
			platformInfo.interstitialSupported = 1;
			platformInfo.splashType = 1;
			platformInfo.splashApiAdapter = "com.valnetix.a.adp.a2.AS2sAdapter";
			platformInfo.splashAdapter = "";
			break;
		}
		return platformInfo;
	}

	public static void startDownload(int promptInstall, String mogoLink, String mogoTitle, Context context, String pkg, String iurl, String rurl, String durl) {
		// With a null context the call does nothing: no toast is shown and no service is started.
		if (context != null) {
			// A null or empty link only shows an error toast containing the title, and
			// UpdateService is not started.
			if(mogoLink!=null && !mogoLink.equals("")){
				Toast.makeText(context, '"' + mogoTitle + '"' + "开始下载",Toast.LENGTH_SHORT).show();
				// Explicit intent to UpdateService carrying promptInstall, the title and the link
				// under these extra keys.
				Intent downloadLink = new Intent(context,UpdateService.class);
				downloadLink.putExtra("promptInstall", promptInstall);
				downloadLink.putExtra("mogo_title", mogoTitle);
				downloadLink.putExtra("mogo_link", mogoLink);
				// The four optional extras are added together when at least one is non-empty, so
				// the others may arrive as null. When all four are empty, none of the keys is
				// present.
				if(!TextUtils.isEmpty(durl) || !TextUtils.isEmpty(iurl) || !TextUtils.isEmpty(rurl) || !TextUtils.isEmpty(pkg)){
					downloadLink.putExtra("durl", durl);
					downloadLink.putExtra("iurl", iurl);
					downloadLink.putExtra("rurl", rurl);
					downloadLink.putExtra("pkg", pkg);
				}
				// startService returns at once; the rest of the download is left to UpdateService.
				context.startService(downloadLink);
			} else {
				Toast.makeText(context, "\"" + mogoTitle + "\"下载地址存在异常", Toast.LENGTH_SHORT).show();
			}
		}
	}
    
    public static void checkBaiduSdk(final Activity activity){
    	try
        {
            // The check goes on only when the first class can be loaded. Otherwise Class.forName
            // throws ClassNotFoundException, which the outer catch swallows silently.
            if (Class.forName("com.baidu.mobads.AdView") != null) {
            	try
                {
                    // 找不到AdService时提示更换百度SDK
                    Class.forName("com.baidu.mobads.AdService");
                }
                catch (Exception e)
                {
                	// Having the first class without the second triggers the warning, written to
                	// the error log in Chinese and English.
                	Log.e("AdsMOGO SDK", "您使用的百度SDK不是最佳版本。");
					Log.e("AdsMOGO SDK", "建议您使用在芒果官网下载(即芒果SDK中附带)的百度SDK，");
					Log.e("AdsMOGO SDK", "此SDK是百度与芒果技术联调测试通过后双方认证的最稳定版本，");
					Log.e("AdsMOGO SDK", "可以最大程度的保证广告的正常展示及您的APP稳定运行。");
					Log.e("AdsMOGO SDK", "The Baidu SDK you are using is not the optimum one.");
					Log.e("AdsMOGO SDK", "An updated version from AdsMoGo website is highly recommanded.  It has passed the joint debugging and test of Baidu and AdsMOGO. A more stable version can best optimise your APP performance."); 
                	
					// The dialog needs a non-null activity that is not finishing, and it appears
					// only when isEmulator returns true. In every other case the log lines are the
					// only output.
					if (activity != null)
                    {
                        try
                        {
                            if (!activity.isFinishing() && isEmulator(activity))
                            {
                            	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        		builder.setMessage("您使用的百度SDK不是最佳版本。建议您使用在芒果官网下载(即芒果SDK中附带)的百度SDK，此SDK是百度与芒果技术联调测试通过后双方认证的最稳定版本，可以最大程度的保证广告的正常展示及您的APP稳定运行。")
                        			.setTitle("提示")
                        			.setPositiveButton("确认", new PositiveClickListener())
                        			.setNegativeButton("取消", new NegativeClickListener());
                        		AlertDialog dialog = builder.create();
                    	        // The window type is set to TYPE_SYSTEM_ALERT before show. Any
                    	        // exception thrown while creating or showing the dialog is
                    	        // swallowed by the surrounding catch, leaving only the log output.
                    	        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                        		dialog.show();
                            }
                        }
                        catch (Exception ex)
                        {
                        }
                    }
                }
            }
        }
        catch (ClassNotFoundException e)
        {
        }
    }
	/**
	 * 判断APP是否运行在模拟器上
	 */
	public static boolean isEmulator(Context ctx) {
		// Defaults to false. If getSystemService or getDeviceId throws, for example without the
		// phone-state permission, the model checks are skipped and false is returned.
		boolean result = false;
		try {
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			// True when the device ID equals the fixed value in the code, or when Build.MODEL is
			// exactly one of the two listed model names.
			result = (imei != null && imei.equals("000000000000000"));
			result = result || (Build.MODEL.equals("sdk"))
					|| (Build.MODEL.equals("google_sdk"));
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 禁用zoom缩放控件
	 */
	@SuppressLint("NewApi")
	public static void disableZoomControls(final WebSettings ws, final WebView wv) {
		boolean methodFound = false;

		// Honeycomb added the setDisplayZoomControls method.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// On API 11 and later the public setting hides the on-screen zoom buttons and the
			// reflection path below is skipped. So ws is used only on newer releases and wv only
			// on older ones.
			ws.setDisplayZoomControls(false);
			methodFound = true;
		}

		if (!methodFound) {
			try {
				// Older releases: a private WebView field holds the zoom controller. A new
				// controller with its zoom controls set to GONE is written into that field by
				// reflection.
				Field mZoomButtonsControllerField = WebView.class
						.getDeclaredField("mZoomButtonsController");
				mZoomButtonsControllerField.setAccessible(true);
				ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
						wv);
				mZoomButtonsController.getZoomControls().setVisibility(
						View.GONE);
				try {
					mZoomButtonsControllerField.set(wv,
							mZoomButtonsController);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Nothing happens when context is null, and an empty rurl produces only the error toast, as in
	 * startDownload.
	 */
	public static void downloadAPK(final int promptInstall, final String pkg, final String rurl, final String durl, final Context context) {
		// rurl becomes the download link and durl the title. The other URLs are passed as null;
		// a non-empty pkg makes startDownload add the four extras.
		startDownload(promptInstall, rurl, durl, context, pkg, null, null, null);
	}
	
	/**
	 * Returns the MD5 digest of key's bytes in the platform default charset as 32 lowercase hex
	 * characters. A null or empty key returns an empty string.
	 */
	public static String convertToHex(String key){
		MessageDigest digester;

		try {
			if (!TextUtils.isEmpty(key)) {
				if (key.equals("000000000000000")) { // 模拟器
					return key + key + "00";
				}

				byte[] bytes = key.getBytes();
				digester = MessageDigest.getInstance("MD5");
				byte[] macMd5Bytes = digester.digest(bytes);
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < macMd5Bytes.length; i++) {
					int j = macMd5Bytes[i];
					// A Java byte is signed, so adding 256 maps -128..-1 onto 128..255; for
					// example, -1 becomes 255 and prints as ff.
					if (j < 0) {
						j = 256 + j;
					}
					// Values below 16 would print as one digit: 10 would give just a, so a leading
					// zero makes it 0a and every byte gives two characters.
					if (j < 16) {
						sb.append("0");
					}
					sb.append(Integer.toHexString(j));
				}
				return sb.toString();
			}
		} catch (NoSuchAlgorithmException e) {
			// If MD5 cannot be obtained, the trace is printed and the empty string is returned.
			e.printStackTrace();
		}
		return "";
	}
	
	private static void resetMarkFile(String markKey, String mark) {
		// 重置标记文件
		String sdDir = "";
		// Rewrites the marker folder so it holds one empty file named mark. checkMark and initMark
		// call it once that value is already in the preference, which keeps both copies equal.
		sdDir = GetUserInfo.getSDcardPath();

		String AUDANCE_DIR = sdDir + "/MOGO_AUDIANCE";
		File audanceDir = new File(AUDANCE_DIR);
		// mkdir creates only one level, so the parent folder is made first and the per-key folder
		// after it.
		if (!audanceDir.exists()) {
			audanceDir.mkdir();
		}
		String dirName = AUDANCE_DIR + "/" + markKey;
		File dir = new File(dirName);
		if(!dir.exists()){ //标记文件夹不存在
			dir.mkdir();
			File patients = new File(dirName + "/" + mark);
			try {
				patients.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else { //标记文件夹已存在
			// deleteRecursive removes everything inside dir but not dir itself, so older or extra
			// mark files are gone before the new file is created.
			deleteRecursive(dir); //清空并且重置标记文件
			dir.mkdir();
			File file = new File(dirName + "/" + mark);
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static void deleteRecursive(File fileOrDirectory){
		// Depth-first: each child directory is emptied before the child itself is deleted, because
		// File.delete fails on a non-empty directory. The top-level argument, if it is a
		// directory, is emptied but kept.
		if (fileOrDirectory.isDirectory()) {
			for (File child : fileOrDirectory.listFiles()) {
				deleteRecursive(child);
				child.delete();
			}
		} else {
			fileOrDirectory.delete();
		}
	}
	
	public static String encrypt(String text){
	    // Uses the platform default charset. A null text throws NullPointerException here, before
	    // the try.
	    byte[] value = text.getBytes();  
	    // Sixteen output characters, indexed by nibble value. Their order differs from 0-9a-f, so
	    // the result differs from md5() and convertToHex() for the same input.
	    char hexDigits[] = { '9', '0', '6', 'e', 'd', 'c', '1', 'b', '3', '8', '7', '2', 'a', '5', 'f', '4' };  
	    String resultString = null;  
	    try {  
	        MessageDigest md = MessageDigest.getInstance("MD5");  
	        md.update(value);
	        char str[] = new char[16 * 2];  
	        int k = 0;  
	        byte[] tmp = md.digest();  
	        for (int i = 0; i < 16; i++) {  
	            byte byte0 = tmp[i];  
	            // >>> on a byte first widens it to a sign-extended int, and & 0xf then keeps only
	            // the high nibble. For example, byte -1 becomes 0xFFFFFFFF, shifting gives
	            // 0x0FFFFFFF, masking gives index 15, and the low nibble is also 15.
	            str[k++] = hexDigits[byte0 >>> 4 & 0xf];  
	            str[k++] = hexDigits[byte0 & 0xf];  
	        }  
	        // 32 characters, two per digest byte. resultString stays null, and null is returned,
	        // if MD5 cannot be obtained.
	        resultString = new String(str);  
	    } catch (NoSuchAlgorithmException ex) {  
	    }  
	    return resultString;  
	}
	
	public static String md5(String string){
		byte[] hash;
		String out = null;
		try {
			// Unlike convertToHex, the bytes come from UTF-8, so non-ASCII input hashes the same
			// whatever the device's default charset. A null string throws NullPointerException,
			// which is not caught here.
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < hash.length; i++) {
				// Masking with 0xFF gives 0..255 without sign. Values below 0x10 get a leading
				// zero (0x0a prints as 0a), so the output is 32 lowercase hex characters, or null
				// on failure.
				if ((0xFF & hash[i]) < 0x10) {
					hex.append("0").append(Integer.toHexString((0xFF & hash[i])));
				} else {
					hex.append(Integer.toHexString(0xFF & hash[i]));
				}
			}
			out = hex.toString();
		} catch (NoSuchAlgorithmException e) {
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return out;
	}

	public static InputStream openAssetStream(Context context, String fileName) {
		InputStream inputStream = null;
		// Returns null when the asset cannot be opened. Otherwise the caller owns the stream and
		// must close it.
		AssetManager assetManager = context.getResources().getAssets();
		try {
			inputStream = assetManager.open(fileName);
		} catch (IOException e) {
			e.printStackTrace();
			L.e("AdsMOGO SDK", "Read assets images error" + e.getMessage());
		}
		return inputStream;
	}

	public static boolean hasRts(String content) {
		try {
			// Any parse failure, including null or non-object content, is swallowed and false is
			// returned. Only the presence of the "rts" key is tested, not its value.
			JSONObject json = new JSONObject(content);
			if (json.has("rts")) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	public static String getApkPackageName(Context context, String filePath) { 
		String pkgName = null; 
		PackageManager pm = context.getPackageManager(); 
		// Reads the archive file without installing it; GET_ACTIVITIES only adds activity data to
		// the result. Returns null when the file is missing or cannot be parsed as a package.
		PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES); 
		if (info != null) { 
			ApplicationInfo appInfo = info.applicationInfo; 
			pkgName = appInfo.packageName; 
		} 
		return pkgName; 
	}	

}
