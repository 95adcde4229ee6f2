/*
 * Opens a target activity for logged-in users and sends everyone else to login. Callers set the
 * target class and optional extras through the chained setters, then call start.
 */
package com.dallera.lzh.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dallera.lzh.UserSession;

/**
 * 监测登录并根据情况选择跳转登录或目标page
 */
public class ActivityLauncher {

	private Class<? extends Activity> activityClass;
	private Activity activity;
	private Bundle extras;
	
	public ActivityLauncher(Activity activity) {
		this.activity = activity;
	}
	
	public ActivityLauncher setActivityClass(Class<? extends Activity> activity) {
		this.activityClass = activity;
		return this;
	}
	
	public ActivityLauncher setExtras(Bundle extras) {
		this.extras = extras;
		return this;
	}
	
	public void start() {
		// Without a target class, start does nothing, not even the login redirect.
		if(activityClass == null) return;
		
		if(UserSession.isLoggedIn()) {
			launchActivity();
		}
		else {
			// With no host activity, the logged-out case does nothing.
			if(activity != null) {
				UserSession.toLogin((Context) activity);
			}
		}
	}
	
	private void launchActivity() {
		if(activity == null) return;
		
		if(activityClass != null) {
			LinkRouter.startPage(activity, activityClass, extras);
		}
	}
	
}
