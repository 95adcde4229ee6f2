/*
 * Base for the actions behind shared page entries: the cart badge, the shopping cart, goods search
 * and messages. Subclasses supply the host activity that every page is started from. The public
 * pageRef, pageId and entryIndex fields build the tracking origin and type that each action
 * records before it navigates, and they can be reassigned to tag another page.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.ui.activity.DiscoverySearchActivity;
import com.dallera.lzh.ui2.activity.MyMsgActivity;
import com.dallera.lzh.util.LinkRouter;

/**
 * 类描述：进入各种相关页面，点击购物车等的响应基类
 */
public abstract class EntryActionsBase {

    /**
     * With these defaults, the search origin is i5867.m1396.3, the cart origin i5867.m1396.1 and
     * the messages origin i5867.m1396.0.
     */
    public  String pageRef  = "i5867.m1396";
    public  String pageId = "i5867";
    public  int entryIndex = 3;

    /**
     * Reads the cart count cached under shop_cart_goods_number in a background task and shows it
     * on the badge; a null result counts as 0.
     */
    public static final void updateCartBadge(final TextView badgeView){

        BaseAsyncTask<Integer, Void, Integer> task = new BaseAsyncTask<Integer, Void, Integer>() {
            @Override
            protected Integer doInBackground(Integer[] params) {
                return loadCartCount(params);
            }

            @Override
            protected void onPostExecute(Integer integer) {
                int countValue = integer == null ? 0 : integer.intValue();
                if (badgeView == null) return;
                // Below 1 the badge is hidden with INVISIBLE, which keeps its layout space.
                if (countValue < 1){
                    badgeView.setVisibility(View.INVISIBLE);
                    return;
                }
                else{
                    badgeView.setVisibility(View.VISIBLE);
                }
                // One digit uses the oval background, two digits use the other one, and 100 or
                // more shows 99+. For example, 7 shows 7, 42 shows 42 and 150 shows 99+.
                if (countValue < 10){
                    badgeView.setBackgroundResource(R.drawable.fill_cf00e_red_oval);
                    badgeView.setText(String.valueOf(countValue));
                }
                else if (countValue >= 10 && countValue < 100){
                    badgeView.setBackgroundResource(R.drawable.fill_cf00e_red);
                    badgeView.setText(String.valueOf(countValue));
                }
                else {
                    badgeView.setBackgroundResource(R.drawable.fill_cf00e_red);
                    badgeView.setText("99+");
                }
            }

            protected Integer loadCartCount(Integer[] params){

                String count = CacheStore.get("shop_cart_goods_number");
                return StringUtils.toInt(count);
            }
        };
        task.execute();
    }

    public void openCouponCenter() {

        // Records the tap under origin pageRef.1, then opens the shopping cart page.
        TrackParams center = new TrackParams().appendFrom(this.pageRef + ".1")
                .setType(pageId);
        center.setView("u1199");
        AccessTracker.trackFlow(center);

        LinkRouter.openShoppingCart(getHostActivity());
    }

    public void openGoodsSearch(){

        TrackParams center = new TrackParams().appendFrom(pageRef + "." + entryIndex)
                .setType(pageId);
        center.setView("s2754");
        AccessTracker.trackFlow(center);

        Bundle args = new Bundle();
        args.putString("type", "商品");
        LinkRouter.startPage(getHostActivity(), DiscoverySearchActivity.class, args);
    }

    /**
     * 打开消息列表，未登录时先去登录
     */
    public void openMessages() {

        // The login check comes before tracking, so a tap while logged out records nothing.
        if (!UserSession.isLoggedIn()){
            // toLogin takes a Context, so the host Activity is cast to one.
            UserSession.toLogin((Context) getHostActivity());
            return;
        }

        TrackParams center = new TrackParams().appendFrom(pageRef + ".0")
                .setType(pageId);
        center.setView("m4229");
        AccessTracker.trackFlow(center);

        LinkRouter.startPage(getHostActivity(), MyMsgActivity.class, null);
    }


    public abstract Activity getHostActivity();
}
