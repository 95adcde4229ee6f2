/*
 * Shows the user's invite rewards: a header with the invite count and the earned total, a fixed
 * list of four reward tiers, and a footer, with several share buttons. loadData requests invite
 * detail for pageNo. When page 1 succeeds, onSuccess stores the invite count, posts updateRunnable
 * to refresh the header, and appends one row per tier showing how many invites are still missing.
 * Each share button and the title bar's right button track their own element id and then call
 * shareInvite. shareInvite sends users without a positive id to login, and otherwise opens a share
 * dialog whose link carries their user id.
 */
package com.dallera.lzh.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.talrelin.fastandroiddev.base.BaseListActivity;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.data.NetConfig;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserApi;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.model.ShareGiftModel;
import com.dallera.lzh.ui.widget.CommonTitleBar;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.ui3.login.NewLoginActivity;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;

import java.util.List;

public class ShareGiftActivity extends BaseListActivity<ShareGiftModel.ShareGiftItem> {

    @Bind(com.hehui.fiveplus.R.id.title_layout)
    CommonTitleBar commonTitleBar;
    /**
     * Set from the page-1 response in onSuccess; both the header numbers and the tier rows are
     * derived from it.
     */
    private int inviteCount;
    private TextView friendsCountView;
    private TextView moneyView;

    /**
     * Reads inviteCount and writes the two header views, so it must run after initView has looked
     * those views up; onSuccess posts it through handler.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            moneyView.setText(String.valueOf(calculateReward()));
            friendsCountView.setText(String.valueOf(inviteCount));
        }
    };

    /**
     * One listener serves the header, footer and title bar views and dispatches by view id. Three
     * of the ids track their own element id and then lead to shareInvite.
     */
    DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (v == null) return;
            switch (v.getId()) {
                case R.id.seeDetail:
                    openActivity(DetailRulesActivity.class);
                    AccessTracker.trackOnLeave(new TrackParams().setEventId("i2292").setPageId("i2292").setElementId("z8301"));
                    break;
                case R.id.tv_please_share_friends:
                    AccessTracker.track(new TrackParams().setEventId("i2292").setPageId("i2292").setElementId("o7248"));
                    shareInvite();
                    break;
                case R.id.tv_share_friends:
                    AccessTracker.track(new TrackParams().setEventId("i2292").setPageId("i2292").setElementId("y2278"));
                    shareInvite();
                    break;
                case R.id.title_right_area:
                    AccessTracker.track(new TrackParams().setEventId("i2292").setPageId("i2292").setElementId("e0889"));
                    shareInvite();
                    break;
                case R.id.title_left_area:
                    goBack();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * When no user is logged in, this opens the login flow and returns false.
     */
    @Override
    public boolean checkLogin() {
        if (UserSession.isLoggedIn()){
            return true;
        }else {
            UserSession.toLogin((Context)this);
            return false;
        }
    }

    @Override
    public Class getModelClass() {
        return ShareGiftModel.class;
    }

    @Override
    public boolean loadData() {
        // Passes the current pageNo; onSuccess below acts only when pageNo is 1.
        return UserApi.requestInviteDetail(getHttpTag(), pageNo, httpListener);
    }

    @Override
    public void onSuccess(Object obj, String msg) {
        // Only page 1 is handled, and nothing happens without a handler to post the header update
        // to.
        if (!(obj instanceof ShareGiftModel) || handler == null || pageNo != 1){
            return;
        }
        ShareGiftModel model = (ShareGiftModel) obj;
        inviteCount = model.orderNew;
        handler.post(updateRunnable);
        final ShareGiftModel.ShareGiftItem item1 = new ShareGiftModel.ShareGiftItem();
        item1.desc = "邀请3人，额外送100元";
        // left holds "还差N人", with N the invites still missing, or "已得到" once inviteCount reaches
        // the threshold. For example, inviteCount 4 gives "已得到" here and "还差2人" in the 6-invite
        // row.
        item1.left = 3 - inviteCount > 0 ? "还差" + (3 - inviteCount) + "人" : "已得到";
        item1.money = "100";
        final ShareGiftModel.ShareGiftItem item2 = new ShareGiftModel.ShareGiftItem();
        item2.desc = "邀请6人，额外送200元";
        item2.left = 6 - inviteCount > 0 ? "还差" + (6 - inviteCount) + "人" : "已得到";
        item2.money = "200";
        final ShareGiftModel.ShareGiftItem item3 = new ShareGiftModel.ShareGiftItem();
        item3.desc = "邀请10人，额外送500元";
        item3.left = 10 - inviteCount > 0 ? "还差" + (10 - inviteCount) + "人" : "已得到";
        item3.money = "500";
        final ShareGiftModel.ShareGiftItem item4 = new ShareGiftModel.ShareGiftItem();
        item4.desc = "邀请30人，额外送1000元";
        item4.left = 30 - inviteCount > 0 ? "还差" + (30 - inviteCount) + "人" : "已得到";
        item4.money = "1000";
        // The four tier rows are appended after any items already in the model's list, in
        // ascending threshold order, matching the thresholds 3, 6, 10 and 30 in calculateReward.
        model.getData().add(item1);
        model.getData().add(item2);
        model.getData().add(item3);
        model.getData().add(item4);
    }

    // 50 per invite, plus a bonus for each reached tier
    private int calculateReward() {
        // Example: 7 invites give 7 * 50 = 350, plus 100 and 200 for the 3 and 6 tiers, so 650 in
        // total; 2 invites give only 100.
        int result = 0;
        result += inviteCount * 50;
        if (inviteCount >= 3) result += 100;
        if (inviteCount >= 6) result += 200;
        if (inviteCount >= 10) result += 500;
        if (inviteCount >= 30) result += 1000;
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_gifts;
    }

    @Override
    public void initView() {
        // Header and footer are inflated without a parent and attached through the recycler view,
        // and their clickable views share clickListener.
        View headerView = LayoutInflater.from(context).inflate(R.layout.view_share_gifts_header, null);
        headerView.findViewById(R.id.seeDetail).setOnClickListener(clickListener);
        headerView.findViewById(R.id.tv_please_share_friends).setOnClickListener(clickListener);
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_share_gifts_footer, null);
        footerView.findViewById(R.id.tv_share_friends).setOnClickListener(clickListener);
        recyclerView.addHeaderView(headerView);
        recyclerView.addFooterView(footerView);
        // The list is only the fixed set of tier rows, so load-more and pull-to-refresh are
        // switched off.
        recyclerView.setHasMore(false);
        recyclerView.setCanRefresh(false);
        commonTitleBar.setRightBtnOnclickListener(clickListener);
        commonTitleBar.setLeftBtnOnclickListener(clickListener);
        // Looked up here because updateRunnable writes to these two views.
        friendsCountView = (TextView) headerView.findViewById(R.id.tv_get_friends);
        moneyView = (TextView) headerView.findViewById(R.id.tv_get_money);
    }

    private void shareInvite (){
        // A missing user counts as id 0, so it, like any id at or below 0, goes to the login page
        // instead of sharing.
        long userId = UserSession.getUser() == null ? 0 : UserSession.getUser().userId;
        if (userId <= 0) {
            LinkRouter.startPage(context, NewLoginActivity.class, null);
            ShareGiftActivity.this.overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.push_null);
            return;
        }
        ShareParams params = new ShareParams(context);
        // The link carries the user id: id 42 yields H5Host() +
        // "/coupon/coupon-receive.html?userId=42".
        String url = NetConfig.H5Host() + "/coupon/coupon-receive.html?userId=" + UserSession.getUser().userId;
        params.setShareUrl(url);
        params.setTitle("送你188元精选限量优惠劵！");
        params.setContent("快来悦享APP体验世代传承的手工艺，立获188元优惠券!");
        params.setShareListener(new ShareDialogView.ShareCallback() {});
        ShareDialogs.showShareDialog(context, params);

    }

    @Override
    public CommonAdapter<ShareGiftModel.ShareGiftItem> buildAdapter(Context context, List<ShareGiftModel.ShareGiftItem> list) {
        return new ShareGiftAdapter(list, context);
    }

    /**
     * Binds each tier row by putting the item's money, desc and left into the three text views of
     * item_share_gifts.
     */
    private static class ShareGiftAdapter extends CommonAdapter<ShareGiftModel.ShareGiftItem>{

        public ShareGiftAdapter(List<ShareGiftModel.ShareGiftItem> list, Context context) {
            super(list, context);
        }

        @Override
        public CommonHolder createHolder(Context context, ViewGroup parent) {
            return CommonHolder.create(R.layout.item_share_gifts, context, parent);
        }

        @Override
        public void bind(CommonHolder holder, ShareGiftModel.ShareGiftItem shareGiftItem) {
            holder.setText(R.id.tv_have_money, shareGiftItem.money);
            holder.setText(R.id.tv_have_rule, shareGiftItem.desc);
            holder.setText(R.id.tv_have_person, shareGiftItem.left);
        }
    }
}
