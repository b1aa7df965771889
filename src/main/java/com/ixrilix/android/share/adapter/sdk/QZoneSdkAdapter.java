/*
 * Shares to QQ Zone by reusing every field its parent reads from the share map, with sns type 4
 * reported in results. getQZoneParams builds the share bundle from those fields, and startShare
 * either rejects binary images or starts a QZoneShareThread with this adapter.
 */
package com.ixrilix.android.share.adapter.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QZoneSdkAdapter extends QqFriendSdkAdapter
{

	public QZoneSdkAdapter(Activity activity, HashMap map)
	{
		super(activity, map);
		snsType = 4;
	}

	/**
	 * QQ空间参数
	 */
	final Bundle getQZoneParams()
	{
		Bundle bundle = null;

		// With no url there is nothing to link to, so null is returned instead of a bundle.
		if (TextUtils.isEmpty(mUrl))
		{
			return bundle;

		}
		else
		{
			// 判断图片
			ArrayList<String> urlList = new ArrayList<String>();
			// The fixed default-creative icon counts as no thumbnail, so imageUrl can be an empty
			// list.
			if (!TextUtils.isEmpty(mThumbUrl)
					&& !mThumbUrl
							.equals("http://static.adshare.example/creative/MobileDefaultCreative/icon-80_80.png"))
			{
				urlList.add(mThumbUrl);
			}
			bundle = new Bundle();
			bundle.putString("title", mTitle);
			bundle.putString("summary", TextUtils.isEmpty(mText) ? "" : mText);
			// Video and audio shares link to the click url when one is set; other types, or an
			// empty click url, link to mUrl.
			if ((snsInfoMap.get("type").equals("video") || snsInfoMap.get("type").equals("audio"))
					&& !TextUtils.isEmpty(mClickUrl))
			{

				bundle.putString("targetUrl", mClickUrl);
			}
			else
			{
				bundle.putString("targetUrl", mUrl);
			}
			bundle.putStringArrayList("imageUrl", urlList);
		}
		return bundle;

	}

	@Override
	public void startShare()
	{
		if (snsInfoMap == null)
		{
			sendShareFinish(false, snsType + "", "snsInfoMap is null");
		}
		// A binary image under the "btye" key is refused before any thread starts.
		if (snsInfoMap.get("btye") != null)
		{
			sendShareFinish(false, snsType + "", "QQ空间不支持分享二进制图片");
			return;
		}else
		{
			new QZoneShareThread(this).start();
		}
	}

}
