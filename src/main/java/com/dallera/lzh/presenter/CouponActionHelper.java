/*
 * Acts on coupons shown by a red packet fragment: it opens what a coupon links to and redeems a
 * code typed into the fragment's input field. Which page opens depends on the coupon's link type
 * and rule type. Redeeming posts the code, then uses the result code to either refresh the
 * fragment's list or change its title background, showing the server's message in both cases.
 */
package com.dallera.lzh.presenter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.api.TopicApi;
import com.dallera.lzh.binding.BasePublishCommodityBinding;
import com.dallera.lzh.model.GetCouponModel;
import com.dallera.lzh.model.RedPacketModel;
import com.dallera.lzh.ui2.activity.FavorableAllActivity;
import com.dallera.lzh.ui2.activity.FavorableDingZhiActivity;
import com.dallera.lzh.ui2.activity.FavorableGoodsActivity;
import com.dallera.lzh.ui2.activity.WebViewUserFavorable;
import com.dallera.lzh.ui2.fragment.RedPacketFragment;
import com.dallera.lzh.util.LinkRouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponActionHelper {

    private FragmentActivity  activity;
    private RedPacketFragment fragment;

    public CouponActionHelper(FragmentActivity activityIn, RedPacketFragment fragmentIn){
        activity = activityIn;
        fragment = fragmentIn;
    }

    public void openCouponLink(final RedPacketModel.CouponsEntity coupon){

        if (coupon == null || activity == null){
            return;
        }
        Bundle args = new Bundle();
        // Every page opened from here receives the coupon id.
        args.putLong("couponId", coupon.getCouponId());

        int ruleType = coupon.ruleType;
        // Link type 1 picks a page by rule type 0, 1 or 2. Other rule types, and link types other
        // than 1 and 2, open nothing.
        if (coupon.linkType == 1){
            switch (ruleType){
                case 0: LinkRouter.startPage(activity, FavorableAllActivity.class, args);
                    break;
                case 1: LinkRouter.startPage(activity, FavorableGoodsActivity.class, args);
                    break;
                case 2: LinkRouter.startPage(activity, FavorableDingZhiActivity.class, args);
                    break;
                default: break;
            }
            return;
        }
        else if (coupon.linkType == 2){
            final String linkUrl = coupon.linkUrl;
            if (linkUrl == null) return;
            // isApp=1 is added as a new query or as an extra parameter. For example, a/b becomes
            // a/b?isApp=1 and a/b?x=2 becomes a/b?x=2&isApp=1.
            boolean hasQuestion = linkUrl.contains("?");
            String finalUrl = linkUrl + (hasQuestion ? "&isApp=1" : "?isApp=1");
            args.putString("url", finalUrl);
            LinkRouter.startPage(activity, WebViewUserFavorable.class, args);
        }
    }

    public void receiveCoupon(){

        if (fragment == null || fragment.binding == null
                || ((BasePublishCommodityBinding) fragment.binding).inputEdit == null){
            return;
        }

        // The code is sent as typed, with no trimming or empty check.
        CharSequence code = ((BasePublishCommodityBinding) fragment.binding).inputEdit.getText();
        String codeText = code.toString();

        ApiManager.enqueue(new Callback<GetCouponModel>() {
            @Override
            public void onResponse(Call<GetCouponModel> call, Response<GetCouponModel> response) {

                // A missing response or body ends silently, as does a network failure below.
                if (response == null){
                    return;
                }
                GetCouponModel model = response.body();
                if (model == null){
                    return;
                }
                // Only result 537 takes the branch that refreshes the list. Any other result keeps
                // the list and switches the title background. Both branches show the model's error
                // text.
                if (model.result != 537){
                    ToastUtils.show(model.error);

                    if (fragment == null || fragment.binding == null
                            || ((BasePublishCommodityBinding) fragment.binding).titleLayout == null){
                        return;
                    }
                    ((BasePublishCommodityBinding) fragment.binding).titleLayout
                            .setBackgroundResource(R.drawable.bg_ce0410_exceed_five_get_packet);
                }
                else {
                    ToastUtils.show(model.error);
                    fragment.iRecyclerView.refresh();
                }
            }

            @Override
            public void onFailure(Call<GetCouponModel> call, Throwable t) {

            }
        }, ApiManager.create(TopicApi.class).redeemCoupon(codeText));

    }


}
