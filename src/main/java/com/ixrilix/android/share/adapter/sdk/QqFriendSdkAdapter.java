/*
 * Shares content to QQ friends. The constructor shows a wait toast, and init copies the title,
 * text, thumbnail, url, click url and binary image out of the share map into fields. startShare
 * picks a path from the map's "type" value and from whether the QQ app is installed. Each path
 * starts a background thread that is handed this adapter. The get*Params methods build Bundles
 * from the cached fields. sendFailText passes failure text to a main-looper handler, which shows
 * it as a toast.
 */
package com.ixrilix.android.share.adapter.sdk;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixrilix.android.share.adapter.IxrilixBaseAdapter;
import com.ixrilix.android.share.ui.ShareToast;
import com.ixrilix.android.share.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QqFriendSdkAdapter extends IxrilixBaseAdapter
{

	private static final int MSG_IMAGEFINISH = 101;

	public QqFriendSdkAdapter(Activity activity, HashMap map)
	{
		super(activity, map);
		snsType = 3;
		ShareToast.show("请稍后···", activity, 1000, true);
		// init runs inside the constructor, so the fields and handler are set before startShare or
		// sendFailText can be called, including in subclasses such as QZoneSdkAdapter.
		init();
	}

	Bitmap mBitmap;
	String mClientID;
	Handler handler;

	String mTitle;
	String mText;
	String mThumbUrl;
	String mUrl;
	String mClickUrl;

	byte[] byte_image;

	com.tencent.tauth.c mQQShare;
	com.tencent.tauth.b mListener;

	private void init()
	{
		// Bound to the main looper, so worker threads can report failures and the toast still
		// shows on the UI thread.
		handler = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				ShareToast.show(msg.getData().getString(FAIL_NOTICE), acticity, 1000, false);
			}
		};
		mClientID = (String) snsInfoMap.get("AppKey");
		mTitle = (String) snsInfoMap.get("title");
		mText = (String) snsInfoMap.get("text");
		mThumbUrl = (String) snsInfoMap.get("thumbnail");
		mUrl = (String) snsInfoMap.get("url");
		byte_image = (byte[]) snsInfoMap.get("btye");
		mClickUrl = (String) snsInfoMap.get("clickurl");
		mListener = new QqUiListener(this);
		// A failure here is only printed; mQQShare then stays null, and the debug line below logs
		// true.
		try
		{
			mQQShare = com.tencent.tauth.c.a(mClientID, acticity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		LogUtil.debug((mQQShare == null) + "mQQShare");
	}

	private static final int MSG_FAIL = 201;
	private static final String FAIL_NOTICE = "fail";

	protected void doShareAudio()
	{
		new Thread(new QqAudioShareThread(this)).start();
	}

	protected void doShareDefault(String url)
	{
		new Thread(new QqDefaultShareThread(this, url)).start();
	}

	protected void doShareImage()
	{
		new Thread(new QqImageShareThread(this)).start();
	}

	protected void doShareVideo(String url)
	{
		new Thread(new QqVideoShareThread(this, url)).start();
	}

	protected Bundle getAudioParams()
	{
		Bundle params = new Bundle();
		params.putInt("req_type", 2);
		// In the audio bundle, mUrl goes out as audio_url while targetUrl is the click url, the
		// reverse of the default bundle, where targetUrl is mUrl.
		params.putString("title", mTitle);
		params.putString("summary", mText);
		params.putString("targetUrl", mClickUrl);
		params.putString("audio_url", mUrl);
		LogUtil.debug(mThumbUrl);
		// An empty thumbnail or the fixed default-creative icon puts a null imageUrl, so no
		// picture is attached.
		if (TextUtils.isEmpty(mThumbUrl)
				|| mThumbUrl
						.equals("http://static.adshare.example/creative/MobileDefaultCreative/icon-80_80.png"))
		{
			LogUtil.debug("QQ好友 默认缩略图");
			params.putString("imageUrl", null);
		}
		else
		{
			params.putString("imageUrl", mThumbUrl);
		}
		return params;
	}

	protected Bundle getDefaultParams(String url)
	{
		ArrayList<String> imageArray = new ArrayList<String>();
		imageArray.add(url);
		Bundle params = new Bundle();
		params.putString("title", mTitle);
		params.putString("summary", mText);
		params.putString("targetUrl", mUrl);
		params.putStringArrayList("imageUrl", imageArray);
		params.putString("site", mUrl);
		// The url passed in is the thumbnail for html shares; empty or the default icon gives a
		// null imageUrl.
		if (TextUtils.isEmpty(url)
				|| url
						.equals("http://static.adshare.example/creative/MobileDefaultCreative/icon-80_80.png"))
		{
			LogUtil.debug("QQ好友 默认缩略图");
			params.putString("imageUrl", null);
		}
		else
		{
			params.putString("imageUrl", url);
		}
		return params;
	}

	protected Bundle getImageParams()
	{
		Bundle params = new Bundle();
		// The path is LocalImgPath plus the constant qq_img_filename, so every image share names
		// the same file.
		params.putString("imageLocalUrl", LocalImgPath + qq_img_filename);
		params.putString("appName", "");
		params.putInt("req_type", 5);
		params.putInt("cflag", 0);
		return params;
	}

	protected Bundle getVideoParams(String url)
	{
		Bundle params = new Bundle();
		params.putString("title", mTitle);
		params.putString("summary", mText);
		// Video links prefer mUrl and fall back to the click url, the opposite order to the QZone
		// bundle.
		if (!TextUtils.isEmpty(mUrl))
		{
			params.putString("targetUrl", mUrl);
		}
		else
		{
			params.putString("targetUrl", mClickUrl);
		}
		if (TextUtils.isEmpty(url)
				|| url
						.equals("http://static.adshare.example/creative/MobileDefaultCreative/icon-80_80.png"))
		{
			LogUtil.debug("QQ好友 默认缩略图");
			params.putString("imageUrl", null);
		}
		else
		{
			params.putString("imageUrl", url);
		}
		params.putString("site", mUrl);
		return params;
	}

	protected boolean isInstalledApp()
	{
		// Walks every installed package and returns true at the first one named
		// com.tencent.mobileqq, logging each name on the way; an empty list or no match gives
		// false.
		List<PackageInfo> getPackage = acticity.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0, count = getPackage.size(); i < count; i++)
		{
			PackageInfo p = getPackage.get(i);
			ApplicationInfo app = p.applicationInfo;
			Log.i("QQFriend:", "app Installed" + app.packageName);
			if (app.packageName.equals("com.tencent.mobileqq"))
				return true;
		}
		return false;
	}

	/**
	 * Safe to call from worker threads because the message is handled on the main looper and shown
	 * as a toast there.
	 */
	protected void sendFailText(String fail)
	{
		Message msg = handler.obtainMessage();
		Bundle data = new Bundle();
		data.putString(FAIL_NOTICE, fail);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	final String qq_img_filename = "qq_share_temp.jpg";

	@Override
	public void startShare()
	{
		if (snsInfoMap == null)
		{
			sendShareFinish(false, snsType + "", "snsInfoMap is null");
		}
		// "html" and any type other than img, audio or video skip this block and end in the html
		// share below.
		if (!snsInfoMap.get("type").equals("html"))
		{
			if (snsInfoMap.get("type").equals("img"))
			{
				// A binary image can only go through the installed app, so without it the share
				// fails; a url image instead falls back to an html share.
				if (snsInfoMap.get("btye") != null)
				{
					if (isInstalledApp())
					{
						startShareIMAGE();
						return;
					}
					else
					{
						sendShareFinish(false, snsType + "", "Qq未安装，不支持分享二进制图片");
						return;
					}
				}
				else
				{
					if (isInstalledApp())
					{
						startShareIMAGE();
						return;
					}
					else
					{
						startShareHTML();
						return;
					}
				}
			}
			else if (snsInfoMap.get("type").equals("audio"))
			{
				startShareAUDIO();
				return;
			}
			else if (snsInfoMap.get("type").equals("video"))
			{
				startShareVIDEO();
				return;
			}
		}
		startShareHTML();
		return;
	}

	protected void startShareAUDIO()
	{
		doShareAudio();
	}

	protected void startShareHTML()
	{
		// The thumbnail url is the one handed on for html shares, as it is for video shares.
		doShareDefault(mThumbUrl);
	}

	protected void startShareIMAGE()
	{
		// Binary bytes take priority over any url; otherwise mUrl is the image source, falling
		// back to the thumbnail. Both downloads receive the same 7000 argument.
		if (byte_image != null)
		{
			new Thread(new QqImageDownloadThread(this, null, byte_image, 7000))
					.start();
		}
		else
		{
			String url = !TextUtils.isEmpty(mUrl) ? mUrl : mThumbUrl;
			new Thread(new QqImageDownloadThread(this, url, null, 7000))
					.start();
		}
	}

	protected void startShareVIDEO()
	{
		doShareVideo(mThumbUrl);
	}
}
