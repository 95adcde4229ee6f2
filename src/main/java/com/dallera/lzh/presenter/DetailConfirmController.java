/*
 * Drives the order confirmation screen. It writes the public fields of GoodsDetailConfirm (number,
 * couponId, platCouponId, addressId) and calls refreshView so the screen recomputes. Store and
 * platform coupons share one popup, one list and one adapter: showCouponSelect and
 * showPlatCouponPopup set couponMode, show the popup and fetch their list, and selectCoupon and
 * clearCoupon then write whichever field couponMode picks. submitOrder checks the model and the
 * address, may ask the user to confirm a first-order discount, and then either opens a web page or
 * posts the order and shows a payment dialog.
 */
package com.dallera.lzh.presenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.OrderCreateDetail;
import com.dallera.common.callback.QuantityHolder;
import com.dallera.common.data.NetConfig;
import com.dallera.common.ui.AddressDialog;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.common.ui.PaymentDialog;
import com.dallera.common.util.ViewUtils;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.binding.CommercialDetailConfirmBinding2;
import com.dallera.lzh.binding.EmptyStateBinding;
import com.dallera.lzh.model.CommercialDetailConfirmCouponModel;
import com.dallera.lzh.model.RedPacketModel;
import com.dallera.lzh.ui.activity.MyOrderActivity;
import com.dallera.lzh.ui.order.AddressEditFragment;
import com.dallera.lzh.ui2.activity.GoodsDetailConfirm;
import com.dallera.lzh.ui2.activity.MyAddressListActivity;
import com.dallera.lzh.ui2.activity.WebViewForGoods;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailConfirmController {

    private GoodsDetailConfirm activity;
    /**
     * The popup's layout binding. It is inflated together with popupWindow on first use and reused
     * afterwards.
     */
    private EmptyStateBinding binding;
    private PopupWindow popupWindow;
    /**
     * Starts empty and is replaced by the server's list on each successful load; the adapter shows
     * this same list object, and selectCoupon reorders it in place.
     */
    private ArrayList<RedPacketModel.CouponsEntity> coupons;

    /**
     * Stays null until the first successful load builds it. coupons only becomes non-empty through
     * that same load, so selectCoupon, which needs a non-empty list, always finds an adapter.
     */
    public BaseRecyclerAdapter adapter;
    public long lastSelectedId;
    /**
     * Built on the first successful order and reused for later ones.
     */
    private PaymentDialog orderCreatedDialog;

    /**
     * 1：普通优惠券
     * 2：平台优惠券
     */
    private int couponMode = 1;

    public DetailConfirmController(GoodsDetailConfirm activity) {
        this.activity = activity;
        coupons = new ArrayList<RedPacketModel.CouponsEntity>();
    }

    public void onDestroy() {
    }

    /**
     * There is no upper limit here; refreshView recomputes the screen from the new number.
     */
    public void increaseQuantity() {
        //数量加一
        activity.number ++;

        //刷新界面
        activity.refreshView();
    }

    /**
     * The quantity never drops below 1. At 1 a toast is shown and the screen is not refreshed.
     */
    public void decreaseQuantity() {
        if (activity.number > 1) {

            activity.number--;

        } else {

            ToastUtils.show("不能再减了！");
            return;

        }
        activity.refreshView();
    }

    /**
     * With no address yet, the add form opens directly. Otherwise the address list opens in select
     * mode. Both paths use request code 1.
     */
    public void openAddressList() {
        if (activity.address == null) {
            openAddressForm();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("select", true);

            Intent intent = new Intent(activity, MyAddressListActivity.class);
            intent.putExtras(bundle);

            activity.startActivityForResult(intent, 1);
        }
    }

    /**
     * 打开地址管理表单
     */
    private void openAddressForm() {
        Bundle bundle = new Bundle();
        // TYPE_ADD under KEY_FRAGMENT_TYPE opens the fragment for a new address, again with
        // request code 1.
        bundle.putInt(AddressEditFragment.KEY_FRAGMENT_TYPE, AddressEditFragment.TYPE_ADD);
        LinkRouter.startFragmentPageForResult(activity,
                AddressEditFragment.class,
                bundle,
                1);
    }

    private void showNoAddressDialog() {
        // Confirming goes to openAddressList, which opens the add form while the address is still
        // null.
        AddressDialog dialog = new AddressDialog(activity, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                openAddressList();
            }
        });

        // The cancel button is hidden, leaving only the button that leads to adding an address.
        dialog.setDisText("客官\n您还没有告诉我您的位置\n宝贝不知发往何处呦！")
                .setDeleteText("好的，给地址")
                .setCancelVisibility(View.GONE)
                .show();
    }

    /**
     * 弹出店铺优惠券选择框
     *
     */
    public void showCouponSelect() {
        // The mode is set before the guards, so select and clear act on the store coupon field
        // even when the popup is not shown.
        couponMode = 1;
        if (activity == null || activity.confirmModel == null) {
            return;
        }
        // The popup opens only if the model offers a store coupon or one is already chosen.
        if (activity.confirmModel.getCoupon() != null || activity.couponId != null) {

            showCouponPopup();
            loadCoupons();
        }
    }

    private void showCouponPopup() {
        // The binding and the window are created once and then reused; setItem(this) exposes this
        // controller to the popup layout.
        if (binding == null || popupWindow == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.pop_detail_confirm_coupon_select, null, false);
            binding.setItem(this);
            // The final true makes the popup focusable.
            popupWindow = new PopupWindow(binding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            //设置可触
            popupWindow.setTouchable(true);
            //设置可空白区域触摸关闭
            popupWindow.setOutsideTouchable(true);

            //设置透明背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

            //设置动画
            popupWindow.setAnimationStyle(R.style.popwin_anim_style);
            // Every dismissal restores full opacity, undoing the dim applied before showing.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        }

        // The window is dimmed to half opacity first. The popup is only shown, anchored to the
        // bottom of the root layout, when the activity binding exists.
        setWindowAlpha(0.5f);
        if (activity != null && activity.binding != null && popupWindow != null) {
            popupWindow.showAtLocation(((CommercialDetailConfirmBinding2) activity.binding).rootLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Stores the chosen coupon's id as a string in the field the mode picks. It then clears every
     * flag, moves the chosen entry to the front with its flag set, redraws the list, refreshes the
     * screen and closes the popup. For example, picking C in [A,B,C] gives [C,A,B] with only C
     * selected.
     */
    public void selectCoupon(final RedPacketModel.CouponsEntity item) {
        if (coupons == null || coupons.isEmpty() || item == null || activity == null) {
            return;
        }
        int size = coupons.size();
        if (size < 1) {
            return;
        }

        switch (couponMode) {
            case 1:
                activity.couponId = item.getCouponUserId() + "";
                break;
            default:
                activity.platCouponId = item.couponUserId + "";
                break;
        }

        for (int i = 0; i < size; i++) {
            coupons.get(i).setSelect(false);
        }
        coupons.remove(item);
        item.setSelect(true);
        coupons.add(0, item);
        adapter.notifyDataSetChanged();

        activity.refreshView();
        popupWindow.dismiss();
    }

    /**
     * 从bundle中读取地址ID并刷新界面
     * @param savedInstanceState 保存的参数
     */
    public void restoreState(Bundle savedInstanceState) {
        // A missing "id" key reads as 0, since Bundle.getLong defaults to 0. The id is stored
        // first, and the refresh is skipped when itemId is negative.
        if (activity == null || activity.binding == null || savedInstanceState == null) {
            return;
        }

        activity.addressId = savedInstanceState.getLong("id");

        if (activity.itemId < 0L) {

            return;

        }

        activity.refreshView();
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 dims it behind the popup and 1 restores
     * it.
     */
    public void setWindowAlpha(float alpha){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public void dismissPopup() {
        if (activity == null || popupWindow == null) return;

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The checks run in order. Without a footer nothing happens. A missing or failed model only
     * refreshes the screen. With no address the prompt dialog shows. Otherwise the order proceeds,
     * first through a confirmation dialog if a first-order discount exists.
     */
    public void submitOrder() {
        if (activity == null || activity.footerBinding == null) {
            return;
        }
        if (activity.confirmModel == null || activity.confirmModel.fail()) {
            activity.refreshView();
            return;
        }

        if (activity.address == null) {

            showNoAddressDialog();

            return;
        }

        if (activity.confirmModel.firstOrder != null) {
            //新用户首单立减提示，确认后继续下单
            AddressDialog addressDialog = new AddressDialog(activity, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Only the tv_delete button continues to the order; any other click does
                    // nothing.
                    switch (v.getId()) {
                        case R.id.tv_delete:
                            handleGiftOrder();
                            break;
                        default:
                            break;
                    }
                }
            });
            // The first-order value is placed directly into the message text.
            addressDialog.setDisText("亲！【入古APP】新用户拥有" + activity.confirmModel.firstOrder + "的首单立减机会,确认订单号,您的首单立减机会将被消耗。");
            addressDialog.setDeleteText("确认订单");
            addressDialog.setCancelText("在考虑一下");
            addressDialog.show();
        } else {
            handleGiftOrder();
        }
    }

    /**
     * isBuyGifts为5时打开网页，否则直接创建订单
     */
    private void handleGiftOrder() {
        // Comparing with the literal "5" this way also treats a null isBuyGifts as not equal.
        if (String.valueOf(5).equals(activity.confirmModel.isBuyGifts)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", NetConfig.H5Host() + "/module/zzh-storeInfo.html?isApp=1");

            Intent intent = new Intent(activity, WebViewForGoods.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            createOrder();
        }
    }

    private void createOrder() {
        // The request carries the activity's addressId, the remark typed in the footer and a fixed
        // payType of 1.
        long addressId = activity.addressId;
        String remark = activity.footerBinding.inputField.getText().toString();

        int payType = 1;

        Callback<OrderCreateDetail> callback = new Callback<OrderCreateDetail>() {
            @Override
            public void onResponse(Call<OrderCreateDetail> call,
                          Response<OrderCreateDetail> response) {
                // A null response or body shows the network error. A failed body shows the
                // server's error text. Only a successful body opens the payment dialog.
                OrderCreateDetail body = response == null ? null : response.body();
                if (body == null) {

                    ToastUtils.show(R.string.error_network);

                } else if (body.fail()) {

                    ToastUtils.show(body.error);

                } else {

                    showOrderResult(body);

                }
            }

            // Failures show the network error and do not retry.
            @Override
            public void onFailure(Call<OrderCreateDetail> call, Throwable t) {
                ToastUtils.show(R.string.error_network);
            }
        };

        ApiManager.enqueue(callback, ApiManager
                .create(ShopService.class)
                .createOrder(addressId, remark, payType));
    }

    /**
     * The dialog is reused. findOrder opens the order list at page 0 and finishes the activity,
     * and orderAgain posts a QuantityHolder on the default EventBus.
     */
    private void showOrderResult(OrderCreateDetail body) {
        if (activity == null || body == null) return;

        if (orderCreatedDialog == null) {
            orderCreatedDialog = new PaymentDialog(activity) {
                @Override
                public void findOrder() {
                    if (DetailConfirmController.this.activity == null) return;

                    Bundle bundle = new Bundle();
                    bundle.putInt("page", 0);

                    LinkRouter.startPage(DetailConfirmController.this.activity, MyOrderActivity.class, bundle);
                    DetailConfirmController.this.activity.finish();
                }

                @Override
                public void orderAgain() {
                    de.greenrobot.event.EventBus.getDefault().post(new QuantityHolder());
                }
            };
        }

        orderCreatedDialog
                .setDeadline(body.offTime)
                .setPrice(StringUtils.formatPrice(body.payMoney))
                .setOrderId(body.orderId + "")
                .show2()
                .setCallback(new PaymentDialog.DismissCallback() {
                    @Override
                    public void onDismiss() {
                        if (activity != null) activity.finish();
                    }
                });
    }

    /**
     * Clears the field the mode picks to "" rather than null. The loaders treat "" as no
     * selection, so no entry is flagged on the next load.
     */
    public void clearCoupon() {
        if (activity != null) {
            switch (couponMode) {
                case 1:
                    activity.couponId = "";
                    break;
                default:
                    activity.platCouponId = "";
                    break;
            }
            activity.refreshView();
        }
        dismissPopup();
    }

    public void onInputClick() {
    }

    public void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Only resets the flags and does not notify the adapter; call refreshAdapter to redraw.
     */
    public void clearSelection() {
        if (coupons != null && coupons.size() > 0) {
            int size = coupons.size();

            for (int i = 0; i < size; i++) {

                coupons.get(i).select = false;

            }
        }
    }

    /**
     * On success the list is replaced by the server's store coupons, and a shown empty view is
     * hidden. If a store coupon is already chosen, the matching entry is flagged and moved to the
     * front; with couponId "42" and ids [7,42,9] the result is [42,7,9]. A fresh adapter is then
     * built.
     */
    private void loadCoupons() {
        Callback<CommercialDetailConfirmCouponModel> callback = new Callback<CommercialDetailConfirmCouponModel>() {
            @Override
            public void onResponse(Call<CommercialDetailConfirmCouponModel> call,
                          Response<CommercialDetailConfirmCouponModel> response) {
                CommercialDetailConfirmCouponModel body = response == null ? null : response.body();
                if (body != null && activity != null && activity.binding != null) {

                    setupLayoutManager();
                    coupons = body.coupons;
                    if (binding.emptyStub.isInflated()) {
                        ViewUtils.hideView(binding.emptyStub.getRoot());
                    }

                    int size = coupons.size();
                    if (size < 1) {
                        //没有优惠券
                    } else if (activity != null && activity.couponId != null &&
                            !activity.couponId.equals("")) {
                        int index = 0;
                        RedPacketModel.CouponsEntity item = null;

                        // Entries match by comparing couponUserId as a string. If several entries
                        // match, all are flagged but only the last one is moved.
                        for (int i = 0; i < size; i++) {

                            if ((coupons.get(i).couponUserId + "").equals(activity.couponId)) {
                                coupons.get(i).select = true;
                                item = coupons.get(i);
                                index = i;
                            }
                        }
                        if (item != null) {
                            coupons.remove(index);
                            coupons.add(0, item);
                        }
                    }
                    setupCouponList(binding.recyclerView);
                }
            }

            @Override
            public void onFailure(Call<CommercialDetailConfirmCouponModel> call, Throwable t) {
                // On failure the current list is emptied and the existing adapter, if any, is
                // redrawn.
                if (coupons != null) {
                    coupons.clear();
                }
                refreshAdapter();
            }
        };

        ApiManager.enqueue(callback, ApiManager
                .create(ShopService.class)
                .getOrderCouponList());
    }

    /**
     * Switches to platform mode. The popup shows only when the model has a platform coupon or a
     * first-order offer.
     */
    public void showPlatCouponPopup() {
        couponMode = 2;
        if (activity == null || activity.confirmModel == null) {
            return;
        }
        if (activity.confirmModel.getPlatCoupon() != null || activity.confirmModel.firstOrder != null) {

            showCouponPopup();
            loadPlatCoupons();
        }
    }

    /**
     * Works like loadCoupons but matches on platCouponId. It also handles the empty view according
     * to couponMode as read when the response arrives: mode 2 inflates and shows the view for an
     * empty list and hides it otherwise, while mode 1 only hides it.
     */
    public void loadPlatCoupons() {
        Callback<CommercialDetailConfirmCouponModel> callback = new Callback<CommercialDetailConfirmCouponModel>() {
            @Override
            public void onResponse(Call<CommercialDetailConfirmCouponModel> call, Response<CommercialDetailConfirmCouponModel> response) {
                CommercialDetailConfirmCouponModel body = response == null ? null : response.body();
                if (body != null && activity != null && activity.binding != null) {

                    setupLayoutManager();
                    coupons = body.coupons;
                    int size = coupons.size();

                    switch (couponMode) {
                        case 1:
                            if (binding.emptyStub.isInflated()) {

                                ViewUtils.hideView(binding.emptyStub.getRoot());

                            }
                            break;
                        case 2:
                            if (size <= 0) {
                                if (!binding.emptyStub.isInflated()) {
                                    binding.emptyStub.getViewStub().inflate();
                                }
                                ViewUtils.showView(binding.emptyStub.getRoot());
                            } else {
                                if (binding.emptyStub.isInflated()) {
                                    ViewUtils.hideView(binding.emptyStub.getRoot());
                                }
                            }
                            break;
                    }
                    if (size < 1) {

                        //没有优惠券

                    } else if (activity != null && activity.platCouponId != null &&
                            !activity.platCouponId.equals("")) {

                        int index = 0;
                        RedPacketModel.CouponsEntity item = null;

                        for (int i = 0; i < size; i++) {
                            if ((coupons.get(i).couponUserId + "").equals(activity.platCouponId)) {
                                coupons.get(i).select = true;
                                item = coupons.get(i);
                                index = i;
                            }
                        }

                        if (item != null) {
                            coupons.remove(index);
                            coupons.add(0, item);
                        }
                    }

                    setupCouponList(binding.recyclerView);
                } else if (binding != null && binding.emptyStub.isInflated()) {

                    ViewUtils.hideView(binding.emptyStub.getRoot());

                }
            }

            @Override
            public void onFailure(Call<CommercialDetailConfirmCouponModel> call, Throwable t) {
                if (coupons != null) {
                    coupons.clear();
                }
                refreshAdapter();
            }
        };

        ApiManager.enqueue(callback, ApiManager
                .create(ShopService.class)
                .getPlatformCouponList());
    }

    /**
     * Each load builds a new adapter around the current coupons list, with this controller added
     * as an extra binding variable on every row.
     */
    private void setupCouponList(RecyclerView recyclerView) {
        BindingInfo itemConfig = BindingInfo.create(R.layout.item_red_packets_select, 3);
        itemConfig.addVariable(4, this);

        adapter = new BaseRecyclerAdapter<>(activity.context, coupons, itemConfig);

        recyclerView.setAdapter(adapter);
    }

    /**
     * A new vertical LinearLayoutManager is set on every load.
     */
    private void setupLayoutManager() {
        RecyclerView recyclerView = binding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(activity.context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }
}
