package com.dallera.lzh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.util.ActivityLauncher;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.ui2.activity.MainActivity;
import com.dallera.lzh.ui2.activity.MyMsgActivity;
import com.dallera.lzh.ui2.activity.RedPacketActivity;
import com.dallera.lzh.ui2.fragment.BrandListFragment;
import com.dallera.lzh.ui2.fragment.CrowdfundingIndexFragment;
import com.dallera.lzh.ui2.fragment.DiscoveryFragment;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.JPushHelper;

import java.util.HashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

public class HandlerLinkActivity extends Activity {
	
	private TrackParams tracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}
	
	private void handleIntent(Intent intent) {
		// MainActivity is started for every intent, including ones that end with no target.
		LinkRouter.startPage(this, MainActivity.class,null);
		String url=intent==null?null:intent.getDataString();
		if(url!=null&&url.startsWith("laozh://")) {
			// tracker is set only on this path; push-opened links reuse whatever it holds, which
			// is null on first create.
			tracker=new TrackParams();
			tracker.appendFrom("e2366").setType("e2366");
			handleLinkUrl(url);
			return;
		}
		Bundle extra = intent==null?null:intent.getExtras();
		if(extra==null) return;
		JPushHelper.handleNotificationOpened(extra, new ThreadUtils.Callback() {
			@Override
			public void onResult(Object object) {
				if(object instanceof Link) {
					loadUnreadThenOpen((Link)object);
				}
			}
		});
	}

	private void handleLinkUrl(String url) {
		HashMap<String,String> params=StringUtils.parseQuery(url);
		Link link = new Link();
		link.type=params.get("type");
		link.setLinkId(params.get("linkId"));
		link.setLinkType(StringUtils.toInt(params.get("linkType")));
		handleLink(link);
	}

	// 未读推送数减一并更新角标，然后打开链接
	private void loadUnreadThenOpen(final Link link) {
		new BaseAsyncTask<Integer, Integer, Integer>() {
			@Override
			protected Integer doInBackground(Integer... integers) {
				// The unread count is floored at 0. The badge update and navigation run in
				// onPostExecute after the store is written.
				int unread = StringUtils.toInt(CacheStore.get("count_push_unread"));
				if(unread>0) unread--;
				CacheStore.put("count_push_unread",unread);
				return unread;
			}
			@Override
			protected void onPostExecute(Integer integer) {
				ShortcutBadger.applyCount(HandlerLinkActivity.this, integer);
				handleLink(link);
			}
		}.execute();
	}
	
	/**
	 * Maps link type to the page its old tab held: 0 opens MainActivity with no tab, 2 the brand list, 3 discovery, 4 the crowdfunding list. Any other value
	 * returns false.
	 */
	private boolean openTab(int tab) {
		switch (tab) {
		case 0:
			ActivityLauncher.start(this, MainActivity.class);
			return true;
		case 2:
			LinkRouter.startFragmentPage(this, BrandListFragment.class, null);
			return true;
		case 3:
			LinkRouter.startFragmentPage(this, DiscoveryFragment.class, null);
			return true;
		case 4:
			LinkRouter.startFragmentPage(this, CrowdfundingIndexFragment.class, null);
			return true;
		default:
			return false;
		}
	}
	
	private void handleLink(Link link) {
		if(link==null) {
			finish();
			return;
		}
		// A target that JPushHelper opens from linkJson takes precedence over linkId and linkType.
		if(JPushHelper.openMessageTarget(this,link.linkJson)) {
			finish();
			return;
		}
		boolean handled;
		// An empty linkId or the literal "undefined" means the link only names a tab.
		if(StringUtils.isEmpty(link.getLinkId())||"undefined".equals(link.getLinkId())) {
			handled = openTab(link.getLinkType());
		}else{
			handled = LinkRouter.dispatchLinkForActivity(tracker, this, link);
		}
		if(!handled) {
			// A coupon link returns here without reaching finish().
			if("coupon".equals(link.type)){
				ActivityLauncher.start(this,RedPacketActivity.class);
				return;
			}
			Bundle bundle1 = new Bundle();
			// TAB is 0 when a type is present and 1 when it is null.
			bundle1.putInt("TAB",link.type==null?1:0);
			ActivityLauncher.start(this,MyMsgActivity.class,bundle1);
		}
		finish();
	}

}
