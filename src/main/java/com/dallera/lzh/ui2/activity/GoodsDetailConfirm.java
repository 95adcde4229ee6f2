/*
 * Shows an order confirmation screen for one item. parseArguments reads the item id, quantity,
 * parent item id and flash-sale flag from the intent. requestPage sends them as a check request
 * together with addressId, couponId and platCouponId. handleResult binds the reply to the page,
 * the address header and the coupon footer, and onDataLoaded updates the price text and coupon
 * label. The address and coupon ids stay in fields between reloads, so each refresh resends what
 * the last reply or selection left there. One ConfirmPageTracker is shared as presenter by the
 * rows, the page, the header and the footer.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import top.talrator.utils.GsonUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.bean.CommodityOrderCheckMessage;
import com.dallera.lzh.binding.CommercialDetailConfirmBinding2;
import com.dallera.lzh.binding.CommercialDetailHeadBinding;
import com.dallera.lzh.binding.CouponDataBinding;
import com.dallera.lzh.model.CommercialDetailConfirmModel;
import com.dallera.lzh.tracking.ConfirmPageTracker;
import com.dallera.common.bean.Address;

import retrofit2.Call;

public class GoodsDetailConfirm extends BaseListActivity<CommercialDetailConfirmBinding2, CommercialDetailConfirmModel.CommercialDetailConfirmItem, CommercialDetailConfirmModel> {

    /**
     * addressId starts at 0, so the first check request goes out with 0 as the address.
     * bindAddress then copies the reply's address id in for the next request.
     */
    public long itemId, addressId, parentItemId;
    public int number = 1;
    public Address address;
    private int flashSale;

    private CommercialDetailHeadBinding headBinding;
    public CouponDataBinding footerBinding;

    private boolean footerAttached;
    private ConfirmPageTracker tracker;
    public CommercialDetailConfirmModel confirmModel;

    /**
     * Both coupon ids are null for the first request and are then set from the reply in
     * bindCoupon. An empty string is a separate state that bindCoupon and updateCouponViews test
     * for.
     */
    public String couponId = null;
    public String platCouponId = null;

    @Override
    public BindingInfo getBindingInfo() {

        // This is the only place the tracker is built, and initView wires it to the views only if
        // it already exists.
        if (tracker == null)
            tracker = new ConfirmPageTracker(this);
        return BindingInfo.create(R.layout.item_commerical_detail_confrim, 3).addVariable(4, tracker);
    }

    @Override
    public Call<CommercialDetailConfirmModel> requestPage(int Page) {
        // The page number is not used. Each call re-checks the whole order, sending the item as
        // JSON of a CommodityOrderCheckMessage plus the current address and coupon ids.
        return ApiManager.create(ShopService.class).checkOrder(addressId, GsonUtils.toJson(buildCheckMessage(), CommodityOrderCheckMessage.class), couponId, platCouponId);
    }

    @Override
    public boolean parseArguments() {

        Bundle bundle = getIntent().getExtras();
        // Returns true when there are no extras, the same value returned when the user is sent to
        // log in. Only a bundle with a logged-in user returns false.
        if (bundle == null)
            return true;
        itemId = bundle.getLong("itemId", 0);
        parentItemId = bundle.getLong("pItemId", 0);
        number = bundle.getInt("number", 1);
        flashSale = bundle.getInt("flashSale", 0);

        // The default of 1 covers a missing key. This covers an explicit 0, e.g. number=0 becomes
        // 1.
        if (number == 0)
            number = 1;

        // not logged in: open the login page instead
        if (!UserSession.isLoggedIn()) {
            UserSession.toLogin((Context) this);
            return true;
        }
        return false;
    }

    @Override
    public void initView() {

        hasTitleBar = true;
        enableRefresh = false;

        // Header and footer are inflated without a parent. The header is added to the adapter at
        // once, but the footer only once bindCoupon runs on a successful reply.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_commercial_detail_confirm_head, null, false);
        footerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_commercial_detail_confirm_fooder, null, false);

        // If getBindingInfo has not run yet, tracker is null and the page, header and footer get
        // no presenter.
        if (tracker != null) {
            binding.setPresenter(tracker);
            headBinding.setPresenter(tracker);
            footerBinding.setShop(tracker);
        }

        adapter.addView(headBinding.getRoot());
    }

    public void refreshView() {
        // Reloads the list, which runs requestPage again with the current address and coupon ids.
        iRecyclerView.refresh();
    }

    public CommodityOrderCheckMessage buildCheckMessage() {
        return new CommodityOrderCheckMessage(itemId, number, parentItemId, flashSale);
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.recyclerList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commerical_detail_confirm;
    }

    @Override
    public void onDataLoaded(CommercialDetailConfirmModel commercialDetailConfirmModel) {
        super.onDataLoaded(commercialDetailConfirmModel);
        // confirmModel is public and holds the last reply passed to onDataLoaded.
        confirmModel = commercialDetailConfirmModel;
        updateCouponViews(commercialDetailConfirmModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Request code 1 hands the returned extras to the
        // tracker, and other codes are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (tracker != null && data != null) {
            switch (requestCode) {
                case 1:
                    tracker.restoreState(data.getExtras());
                    break;
            }
        }
    }

    @Override
    public boolean handleResult(CommercialDetailConfirmModel data) {

        // On failure a toast shows only when there is a body to read the error from.
        // super.handleResult runs in every case; a refused check keeps the rows shown.
        if (data == null || data.fail()) {
            if (data != null) {
                ToastUtils.show(data.getError());
            }
        } else {
            binding.setModel(data);
            // 加载地址
            bindAddress(data);
            if (tracker != null)
                tracker.refreshAdapter();
            bindCoupon(data);
        }
        return super.handleResult(data) && data != null && !data.fail();
    }

    /**
     * Sets the coupon ids and footer state from the reply. A coupon with couponUserId 15 makes
     * couponId "15", while a reply without a coupon keeps the old couponId and sets the no-coupon
     * text. If couponId is "", the second text wins because it is assigned later. The submit text
     * is grey when the platform coupon is missing or platCouponId is "", and red otherwise.
     */
    private void bindCoupon(CommercialDetailConfirmModel data) {


        if (data == null)
            return;
        if (data.getCoupon() != null)
            couponId = data.getCoupon().getCouponUserId() + "";

        if (data.getCoupon() == null)
            data.defaultCoupon = "无可用优惠券";
        if (couponId != null && couponId.equals(""))
            data.defaultCoupon = "不使用优惠券";

        footerBinding.setOrderCoupon(data.getCoupon());

        footerBinding.setPlatCoupon(data.getPlatCoupon());

        // With no platform coupon in the reply, platCouponId keeps its earlier value. Otherwise
        // the new id is also copied into onlySupportActivityPlatCoupon.
        if (data.getPlatCoupon() != null) {
            platCouponId = data.getPlatCoupon().couponUserId + "";
            data.onlySupportActivityPlatCoupon = platCouponId;
        }

        if (platCouponId != null && platCouponId.equals("")) {
            data.onlySupportActivityPlatCoupon = "";
            footerBinding.submitText.setTextColor(getResources().getColor(R.color.color_999999));
        } else footerBinding.submitText.setTextColor(getResources().getColor(R.color.color_cc0410));

        // This runs after the colour branch above, so a missing platform coupon turns the text
        // grey even when platCouponId still holds an older non-empty id.
        if (data.getPlatCoupon() == null)
            footerBinding.submitText.setTextColor(getResources().getColor(R.color.color_999999));

        footerBinding.setConfirmModel(data);

        // footerAttached stops the footer from being added again on every successful reload.
        if (!footerAttached) {
            footerAttached = true;
            adapter.addFooterView(footerBinding.getRoot());
        }
    }

    /**
     * Puts the first item's getNumber value into priceText, then sets the coupon label's
     * visibility and colour from the reply.
     */
    private void updateCouponViews(CommercialDetailConfirmModel data) {

        if (data.getItem() != null && data.getItem().size() > 0) {
            String price = data.getItem().get(0).getNumber();
            if (price != null && binding != null) {
                binding.priceText.setText(price);
            }
        }

        if (footerBinding == null)
            return;
        // No coupon with couponId "" shows the label in the no-coupon colour and keeps "", so the
        // next request sends it again. Any other no-coupon case clears the tracker's selection and
        // resets couponId to null.
        if (data.getCoupon() == null) {
            if (couponId != null && couponId.equals("")) {
                footerBinding.labelText.setVisibility(View.VISIBLE);
                footerBinding.labelText.setTextColor(getResources().getColor(R.color.coupon_no));
                return;
            }
        }
        if (data.getCoupon() == null) {
            if (tracker != null)
                tracker.clearSelection();
            couponId = null;
            footerBinding.labelText.setVisibility(View.VISIBLE);
            footerBinding.labelText.setTextColor(getResources().getColor(R.color.coupon_no));
        } else {
            footerBinding.labelText.setVisibility(View.VISIBLE);
            footerBinding.labelText.setTextColor(getResources().getColor(R.color.coupon_have));
            footerBinding.valueText.setVisibility(View.VISIBLE);
        }
    }

    private void bindAddress(CommercialDetailConfirmModel data) {
        // The address is stored even when null. addressId changes only for a non-null address, so
        // a reply without one keeps the previous id for the next request.
        address = data.getAddress();
        if (headBinding == null)
            return;
        if (address != null) {
            addressId = address.getAddressId();
            headBinding.setAddress(data.getAddress());
            headBinding.newAddressLayout.setVisibility(View.GONE);
            headBinding.defaultAddressLayout.setVisibility(View.VISIBLE);
        } else {
            headBinding.newAddressLayout.setVisibility(View.VISIBLE);
            headBinding.defaultAddressLayout.setVisibility(View.GONE);
        }
    }

}
