/*
 * Shows the app's version name and, when that name starts with "p", inflates an extra stub view;
 * on those builds a tap on the version starts a notified, auto-installing APK download from the
 * configured host.
 */
package com.dallera.lzh.ui2.activity;

import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseActivity;
import com.talrelin.fastandroiddev3.net.FileDownloader;
import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.BaseActivityBinding;

public class AboutUsActivity extends BaseActivity<BaseActivityBinding> {
	@Override
	public void initView() {
		binding.text.setText(MapNavigation.getVersionName(this));
		if (isPlayChannel()) {
			binding.stub.getViewStub().inflate();
		}
	}

	public void callPhone(View view){
		MapNavigation.callPhone(this, "4001234567");
	}

	/**
	 * The check is a prefix test on the version name: "p1.2.0" gives true and "1.2.0" gives false.
	 */
	private boolean isPlayChannel() {
		return MapNavigation.getVersionName(context).startsWith("p");
	}

	private void downloadUpdate() {
		FileDownloader downloader = FileDownloader.create(NetConfig.host() + "/app-android_test-release.apk", null);
		downloader.setNotify(true).setNotification("正在下载新版本", "正在为您更新App", R.mipmap.ic_launcher);
		downloader.setAutoInstall(true).enqueue(null);
	}

	public void clickVersion(final View view) {
		if (view == null) return;
		// The view is disabled before the channel check, so later taps cannot enqueue another
		// download, and on other builds the tap just disables it.
		view.setClickable(false);
		if (!isPlayChannel()) return ;
		downloadUpdate();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_about_us;
	}
}
