/*
 * Shares content to WeChat friends. The constructor copies the url, thumbnail and binary image
 * from the map and writes the app key, share type and thumbnail flag into WXIxriLix. It then
 * creates api and THUMB_SIZE in init and registers itself there with mode 1. startShare checks
 * api, shows a wait toast and picks a thread from the map's "type". Media threads get this
 * adapter, the thumbnail url, a MSG_* code and a 10000 argument. getBitmapBytes and bmpToByteArray
 * turn bitmaps into bytes for those shares.
 */
package com.ixrilix.android.share.adapter.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.ixrilix.android.share.adapter.IxrilixBaseAdapter;
import com.ixrilix.android.share.ui.ShareToast;
import com.ixrilix.android.share.util.BitmapUtil;
import com.ixrilix.android.share.util.DisplayUtil;
import com.ixrilix.android.share.util.LogUtil;
import com.ixrilix.android.share.util.WXIxriLix;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * The constructor writes shared static state in WXIxriLix, so the most recently constructed
 * adapter's values are the ones held there.
 */
public class WXFriendSdkAdapter extends IxrilixBaseAdapter
{
	private static final String FAIL_NOTICE = "fail";
	/**
	 * Each start* method passes one of these to WxMediaShareThread: MSG_ONLYIMAGE for img,
	 * MSG_STUFF for html, and MSG_AUDIO or MSG_VIDEO for those types.
	 */
	protected static final int MSG_ONLYIMAGE = 3;
	private static final int MSG_STUFF = 4;
	private static final int MSG_AUDIO = 5;
	private static final int MSG_VIDEO = 6;
	private static final int MSG_FAIL = 7;

	com.tencent.b.b.g.a api = null;

	int timeline = -1;

	protected String imgurl = "";
	protected String thumebailurl = "";
	public byte[] byte_image = null;

	public WXFriendSdkAdapter(Activity activity, HashMap map)
	{
		super(activity, map);
		snsType = 1;
		WXIxriLix.appKey = (String) map.get("AppKey");
		WXIxriLix.shareType = 1;
		imgurl = (String) map.get("url");
		thumebailurl = (String) map.get("thumbnail");
		byte_image = (byte[]) map.get("btye");
		// The flag is true only for a non-empty thumbnail string; a missing key or "" gives false.
		if (!TextUtils.isEmpty((String) map.get("thumbnail")))
			WXIxriLix.hasThumbnail = true;
		else
		{
			WXIxriLix.hasThumbnail = false;
		}
		// init runs before setAdapter, so api and THUMB_SIZE are already set when this adapter is
		// registered.
		init();
		WXIxriLix.setAdapter(this);
		WXIxriLix.setMode(1);
	}

	static final long WX_IMAGE_MAXSIZE = 32 * 1024;

	public static byte[] bmpToByteArray(final Bitmap bmp,
			final boolean needRecycle)
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG ignores the quality value, so the output is lossless and can be large. With
		// needRecycle set, the bitmap is recycled after compressing and must not be drawn again.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle)
		{
			bmp.recycle();
		}
		byte[] result = output.toByteArray();
		try
		{
			output.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	private int covertToPX(int i)
	{
		return DisplayUtil.dipToPx(i, DisplayUtil.getDensity(acticity));
	}

	final void doShareStuff(Bitmap bmp)
	{
		new WxStuffShareThread(this, bmp).start();

	}

	private void init()
	{
		api = com.tencent.b.b.g.c.a(acticity, (String) snsInfoMap.get("AppKey"), false);
		// THUMB_SIZE is static, so each init overwrites it with 150 dp converted to pixels for
		// this activity's density.
		THUMB_SIZE = covertToPX(150);
		timeline = 0;
	}

	private void startShareAudio()
	{
		new Thread(new WxMediaShareThread(this, (String) snsInfoMap
				.get("thumbnail"), MSG_AUDIO, 10000)).start();
	}

	private void startShareStuff()
	{
		new Thread(new WxMediaShareThread(this, (String) snsInfoMap
				.get("thumbnail"), MSG_STUFF, 10000)).start();
	}

	private void startShareText()
	{
		doShareText();
	}

	private void startShareVideo()
	{
		new Thread(new WxMediaShareThread(this, (String) snsInfoMap
				.get("thumbnail"), MSG_VIDEO, 10000)).start();
	}

	String buildTransaction(String type)
	{
		// Appends the current time in milliseconds to the type, or uses the time alone for null.
		// For example, "img" at 1000 ms gives "img1000", and two calls in the same millisecond
		// repeat a value.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: (type + System.currentTimeMillis());

	}

	protected void doShareMusic(Bitmap bmp)
	{
		new WxMusicShareThread(this, bmp).start();
	}

	protected void doShareOnlyImage(Bitmap bmp)
	{
		new WxOnlyImageShareThread(this, bmp).start();
	}

	protected void doShareText()
	{
		new WxTextShareThread(this).start();
	}

	protected void doShareVideo(Bitmap bmp)
	{
		new WxVideoShareThread(this, bmp).start();
	}

	Bitmap mBitmap = null;
	private static int THUMB_SIZE;

	byte[] getBitmapBytes(Bitmap bmp, boolean isSendToTimeline, boolean isThumb)
	{
		int sour_width = bmp.getWidth();
		int sour_height = bmp.getHeight();
		int dest_width = sour_width;
		int dest_height = sour_height;
		// When isThumb is false the longer side is scaled to THUMB_SIZE and the ratio kept in
		// integer math. With THUMB_SIZE 300, a 600x400 bitmap gives 300 and 400*300/600 = 200.
		// When isThumb is true the source size is kept.
		if (!isThumb)
		{

			if (sour_width >= sour_height)
			{
				dest_width = THUMB_SIZE;
				dest_height = (int) (sour_height * THUMB_SIZE / sour_width);
			}
			else
			{
				dest_height = THUMB_SIZE;
				dest_width = (int) (sour_width * THUMB_SIZE / sour_height);
			}
		}
		// RGB_565 has no alpha channel, so any transparency in the source is lost when drawn.
		Bitmap thumbBmp = Bitmap.createBitmap(dest_width, dest_height,
				Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(thumbBmp);
		canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
				new Rect(0, 0, dest_width, dest_height), null);
		// The byte limit is 30 KB when isThumb is true and 20 KB otherwise, applied by
		// BitmapUtil.compressToLimit.
		long limitDaxiao = (isThumb ? (30 * 1024) : (20 * 1024));
		ByteArrayOutputStream output = BitmapUtil.compressToLimit(acticity, thumbBmp, limitDaxiao);
		byte[] b = output.toByteArray();
		try
		{
			Log.e("WXFriendAdapter", "ThumbDataSize" + b.length);
		}
		catch (Exception e)
		{
			Log.e("WXFriendSdkAdapter", "Stream close failed");
			b = null;
		}
		return b;
	}

	@Override
	public void startShare()
	{
		if (snsInfoMap == null)
		{
			sendShareFinish(false, snsType + "", "snsInfoMap is null");
		}
		// Both api checks run before the wait toast. A false from either reports failure through
		// sendShareFinish and a toast, and no thread is started.
		if (!api.a())
		{
			sendShareFinish(false, snsType + "", "未安装微信APP");
			ShareToast.show("未安装微信APP", acticity, 1000, false);
			return;
		}
		else if (!api.b())
		{
			sendShareFinish(false, snsType + "", "微信版本过低");
			ShareToast.show("微信版本过低", acticity, 1000, false);
			return;
		}
		else
		{
			ShareToast.show("请稍后···", acticity, 1000, true);

		}
		// html, img, audio and video each have their own start method; any other type value is
		// shared as text.
		if (snsInfoMap.get("type").equals("html"))
		{
			startShareStuff();
		}
		else
		{
			if (snsInfoMap.get("type").equals("img"))
			{
				Log.i("WXFriend:", "ShareText:" + snsInfoMap.get("text"));
				startShareOnlyImage();
			}
			else
			{
				if (snsInfoMap.get("type").equals("audio"))
				{
					startShareAudio();
				}
				else
				{
					if (snsInfoMap.get("type").equals("video"))
					{
						startShareVideo();
					}
					else
					{
						LogUtil.debug("WXFriend:", "can not judge type");
						startShareText();

					}

				}

			}

		}
	}

	protected void startShareOnlyImage()
	{
		// With bytes under "btye", a null url is passed and the bytes stay in byte_image;
		// otherwise the thumbnail url is passed.
		if (snsInfoMap.get("btye") != null)
		{
			new Thread(new WxMediaShareThread(this, null, MSG_ONLYIMAGE, 10000))
					.start();
		}
		else
		{
			new Thread(new WxMediaShareThread(this, (String) snsInfoMap
					.get("thumbnail"), MSG_ONLYIMAGE, 10000)).start();
		}
	}

}
