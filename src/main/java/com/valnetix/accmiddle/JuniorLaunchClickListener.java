/*
 * Launches another package's opening activity with ACTION_VIEW when it is installed, and otherwise
 * opens a web page through the level screen's openUrl.
 */
package com.valnetix.accmiddle;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

class JuniorLaunchClickListener implements View.OnClickListener {

	final LevelChooseActivity activity;

	JuniorLaunchClickListener(LevelChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = activity.getPackageManager().getPackageInfo(
					"com.valnetix.accjunior", 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// A missing package makes getPackageInfo throw; the caught exception leaves packageInfo
		// null, which routes here to the web page instead of the launch.
		if (packageInfo == null) {
			activity.openUrl("http://app.mi.com/detail/62707");
		} else {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName("com.valnetix.accjunior",
					"com.valnetix.accjunior.OpenningActivity"));
			intent.setAction(Intent.ACTION_VIEW);
			activity.startActivity(intent);
		}
	}

}
