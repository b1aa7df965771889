/*
 * Launches another installed app on click, or opens a web page through the level screen's openUrl
 * when that app is missing.
 */
package com.valnetix.accmiddle;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

class AccLaunchClickListener implements View.OnClickListener {

	final LevelChooseActivity activity;

	AccLaunchClickListener(LevelChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PackageInfo packageInfo = null;
		// getPackageInfo throws NameNotFoundException when the package is not installed; the catch
		// leaves packageInfo null, which selects the web page branch below.
		try {
			packageInfo = activity.getPackageManager().getPackageInfo(
					"com.valnetix.acc", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (packageInfo == null) {
			activity.openUrl("http://app.mi.com/detail/60903");
		} else {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.valnetix.acc",
					"com.valnetix.acc.OpenningActivity"));
			intent.setAction(Intent.ACTION_VIEW);
			activity.startActivity(intent);
		}
	}

}
