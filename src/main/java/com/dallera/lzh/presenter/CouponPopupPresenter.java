/*
 * Shows a brand's coupons in a bottom popup over the BrandMoreGoods screen. loadCoupons fetches
 * the coupons for brandId. With show false it only updates the coupon count in the title bar. With
 * show true it copies the list into coupons and calls showPopup. showPopup builds the PopupWindow
 * once, dims the window to half alpha (restored when the popup is dismissed), shows it at the
 * bottom, and rebinds the list over coupons. The inflated popup layout has this presenter bound as
 * its handler.
 */
package com.dallera.lzh.presenter;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Commodity;
import com.dallera.common.bean.Link;
import com.dallera.common.model.GetCouponModel;
import com.dallera.lzh.R;
import com.dallera.lzh.api.BrandApi;
import com.dallera.lzh.binding.HandlerRecyclerBinding;
import com.dallera.lzh.binding.TitleBarBinding;
import com.dallera.lzh.ui.activity.BrandMoreGoods;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能介绍：优惠券弹框
 */

public class CouponPopupPresenter {

    private PopupWindow popupWindow;
    private BrandMoreGoods activity;
    private HandlerRecyclerBinding binding;
    /**
     * This list is shared with the adapter. loadCoupons refills it in place before showPopup binds
     * it.
     */
    List<GetCouponModel.CouponEntity> coupons;
    private BaseRecyclerAdapter adapter;
    private int brandId;
    /**
     * Set only when loading without show, and used only for the title text.
     */
    private int couponCount;

    public CouponPopupPresenter(BrandMoreGoods activity, int brandId) {

        this.brandId = brandId;
        this.activity = activity;
        coupons = new ArrayList<>();
        // Inflated once with no parent, so the same root view is reused every time the popup is
        // shown.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.pop_get_coupon_brand, null, false);
        binding.setHandler(this);
    }

    public void showPopup() {

        if (activity == null || binding == null) {
            return;
        }
        // The window and its dismiss listener are built only on the first show, and later calls
        // reuse them.
        if (popupWindow == null) {

            // Full width, with height wrapping the content. The last argument makes the popup
            // focusable, so it takes key and touch focus.
            popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

            popupWindow.setTouchable(true);

            popupWindow.setOutsideTouchable(true);

            // An empty BitmapDrawable gives the popup a non-null background. Together with
            // outside-touchable, this lets a tap outside the popup dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
            // 设置动画
            popupWindow.setAnimationStyle(R.style.popwin_anim_style);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //恢复原来的透明度
                    LinkRouter.setWindowAlpha(1.0f, activity);
                }
            });
        }
        // Dimming happens on every show, while the restore to 1.0 happens only in the dismiss
        // listener, so each show needs a matching dismiss to undo it.
        LinkRouter.setWindowAlpha(0.5f, activity);

        if (activity != null && activity.contentView != null && popupWindow != null) {

            //从窗口底部弹出
            popupWindow.showAtLocation(((TitleBarBinding) activity.contentView).emptyLayout, Gravity.BOTTOM, 0, 0);
        }

        RecyclerView list = binding.list;
        // A new vertical layout manager and adapter are set on every show, built over the coupons
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity.activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);

        BindingInfo factory = BindingInfo.create(R.layout.item_get_coupon, 3);

        // Each coupon row also receives a new CouponItemPresenter as an extra binding variable.
        factory.addVariable(4, new CouponItemPresenter());
        adapter = new BaseRecyclerAdapter<>(activity.activity, coupons, factory);

        list.setAdapter(adapter);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void loadCoupons(final boolean show) {
        ApiManager.enqueue(new Callback<GetCouponModel>() {
            @Override
            public void onResponse(Call<GetCouponModel> call, Response<GetCouponModel> response) {

                // The response is dropped if the screen or its title-bar views are gone, for
                // example after the activity has closed.
                if(activity == null || activity.contentView == null || ((TitleBarBinding) activity.contentView).cartLayout == null
                        || ((TitleBarBinding) activity.contentView).titleText == null)
                    return;

                // A missing body or coupon list hides the coupon entry in the title bar.
                if(response == null || response.body() == null || response.body().couponList == null){
                    ((TitleBarBinding) activity.contentView).cartLayout.setVisibility(View.GONE);
                    return;
                }

                // Three coupons with show false make the bar read "店铺优惠券 (3张)", while an empty
                // list hides the entry.
                if(response.body().couponList.size() > 0){

                    // With show true the title bar is left as it is and only the popup opens.
                    if(show){//展开优惠券列表
                        coupons.clear();
                        coupons.addAll(response.body().couponList);
                        showPopup();
                    }else{
                        couponCount = response.body().couponList.size();

                        ((TitleBarBinding) activity.contentView).cartLayout.setVisibility(View.VISIBLE);
                        ((TitleBarBinding) activity.contentView).titleText.setText("店铺优惠券 "+"("+couponCount+"张)");

                    }
                }else{
                    ((TitleBarBinding) activity.contentView).cartLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetCouponModel> call, Throwable t) {
                ((TitleBarBinding) activity.contentView).cartLayout.setVisibility(View.GONE);
            }
        }, ApiManager.create(BrandApi.class).getBrandCoupon(brandId));
    }

    public void onCommodityClick(Commodity commodity){

        Link link = new Link();
        link.setLinkId(commodity.getCommodityId()+"");
        // Uses link type 3 with the commodity id as a string. Tracking uses the static
        // BrandMoreGoods.brandId, not this presenter's brandId field.
        link.setLinkType(3);

        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("b2527")
                .setType("b2527")
                .setId(BrandMoreGoods.brandId), activity, link);
    }
}
