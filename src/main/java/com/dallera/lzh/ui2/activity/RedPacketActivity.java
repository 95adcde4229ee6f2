/*
 * Shows the user's coupons in three tabs, and only for a logged-in user. Logged-out users are sent
 * to login and the page finishes. initData styles the title bar with an info icon on the right
 * text. That text opens the coupon rule web page, and the tab container opens ShareGiftActivity,
 * each click also recording a flow event. initTabs then fills the tabs. backClick hides the soft
 * keyboard before finishing.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import top.talrator.ibase.base.BaseTabActivity;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.util.ActivityLauncher;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.binding.TabPagerBindingBase;
import com.dallera.lzh.ui.activity.ShareGiftActivity;
import com.dallera.lzh.ui2.fragment.RedPacketFragment;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;

public class RedPacketActivity extends BaseTabActivity<TabPagerBindingBase> {
	@Override
	public TabLayout getTabLayout() {
		return getBinding().tabLayout;
	}

	@Override
	public ViewPager getViewPager() {
		return getBinding().viewPager;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_red_packet;
	}

	/**
	 * A logged-out user is sent to login and true is returned. A logged-in user gets false, and
	 * super.shouldFinishOnCreate() is never called here.
	 */
	@Override
	public boolean shouldFinishOnCreate() {
		if (!UserSession.isLoggedIn()) {
			UserSession.toLogin((Context) this);
			return true;
		}
		return false;
	}

	/**
	 * Fragment types are 1 to 3 in title order, so the first tab gets type 1 and the third gets
	 * type 3.
	 */
	private void initTabs() {
		ArrayList<CharSequence> title = new ArrayList<>();
		ArrayList<Fragment> fragments = new ArrayList<>();

		title.add("可用");
		title.add("已用");
		title.add("过期");

		for (int i = 1; i < 4; i++) {
			RedPacketFragment fragment = new RedPacketFragment();
			Bundle extras = new Bundle();
			extras.putInt("type", i);
			fragment.setArguments(extras);
			fragments.add(fragment);
		}
		getTabController().setData(title, fragments);
	}

	@Override
	public void initData() {
		getBinding().titleBar.getViewModel().title.set("优惠券");
		getBinding().titleBar.getViewModel().rightTitle.set("优惠券说明");
		((android.widget.TextView) getBinding().titleBar.findViewById(com.talrelin.fastandroiddev3.R.id.title_bar_right_text))
				.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_info), null, null, null);
		((android.widget.TextView) getBinding().titleBar.findViewById(com.talrelin.fastandroiddev3.R.id.title_bar_right_text)).setCompoundDrawablePadding(5);

		// Colours are set on the tab controller before initTabs supplies the data.
		getTabController().setTabBackground(R.color.color_FFFFFF);
		getTabController().setIndicatorColor(R.color.color_CE0410);
		getTabController().setTabTextColors(R.color.color_999999, R.color.color_CE0410);

		getBinding().titleBar.setClickEvent(new TitleBarClickEvent() {
			@Override
			public void onRightClick(View view) {
				Bundle bundle = new Bundle();
				// The rule page URL is built from the H5 host and handed to WebViewActivity as the
				// "url" extra.
				bundle.putString("url", NetConfig.H5Host() + "/coupon/rule.html");
				LinkRouter.startPage(getActivity(), WebViewActivity.class, bundle);
				AccessTracker.trackFlow(new TrackParams().appendFrom("c8161").setType("c8161").setView("x7920"));
			}
		});

		getBinding().tabContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.start(getActivity(),
						ShareGiftActivity.class);
				AccessTracker.trackFlow(new TrackParams().appendFrom("c8161").setType("c8161").setView("i2292"));
			}
		});

		initTabs();
	}

	private void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard only when the input method is active and a focused view with a window
		// token exists.
		if (manager.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void backClick(View view) {
		hideKeyboard();
		finish();
	}
}
