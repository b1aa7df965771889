/*
 * Base activity that routes the back key from onKeyDown to onBackPressed, which finishes unless a
 * subclass overrides it.
 */
package com.valnetix.accmiddle;

import android.app.Activity;
import android.view.KeyEvent;

public class MainActivity extends Activity {
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			onBackPressed();
			result = true;
		}
		return result;
	}
	@Override
	public void onBackPressed()
	{
		finish();
	}
}
