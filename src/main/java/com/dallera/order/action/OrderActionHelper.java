/*
 * Each public method turns one action into either a request through the activity's sendRequest or
 * an EventBus post for a subscriber, then logs a tracking event. Cancellation and receipt
 * confirmation change the activity directly on success. Network failures call nothing. After-sale
 * and customer-service actions build H5 URLs or bundles from order and activity fields and pass
 * them on as posted objects. The remaining helpers resolve image URLs and decide whether an item's
 * after-sale entry is shown.
 */
package com.dallera.order.action;

import android.os.Bundle;
import android.view.View;

import de.greenrobot.event.EventBus;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Item;
import com.dallera.common.bean.Order;
import com.dallera.common.callback.ExtraData;
import com.dallera.common.callback.NamedCount;
import com.dallera.common.callback.OrderInfo;
import com.dallera.common.callback.QuantityHolder;
import com.dallera.common.callback.TextHolder;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.ui.AddressDialog;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.common.ui.PaymentDialog;
import com.dallera.huanxin.kefu.GoodsInfo;
import com.dallera.order.activity.NewOrderDetailActivity;
import com.dallera.order.api.ShopCartApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drives the order-detail buttons. Results go back through EventBus events or straight onto
 * the activity's views, and every action also logs an AccessTracker event.
 */
public class OrderActionHelper {

    /**
     * Read for order, seller and state fields, and written through statusViewModel and mainBinding
     * when an order is cancelled.
     */
    private NewOrderDetailActivity activity;
    /**
     * Built on the first showPaymentDialog call and reused after that.
     */
    public PaymentDialog paymentDialog;
    public Call request;

    public OrderActionHelper(NewOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Parent orders are cancelled by parentOrderId. No request is made without an activity or an
     * order.
     */
    private void cancelParentOrder(Order order) {
        if (activity == null || order == null) {

        } else {
            activity.sendRequest(new Callback<HttpResultModel>() {
                @Override
                public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> httpResponse) {
                    // A missing body does nothing. An unsuccessful reply shows its error text.
                    // Success marks the status view model cancelled, stops its countdown and hides
                    // the cancel and pay buttons.
                    HttpResultModel response = httpResponse == null ? null : httpResponse.body();
                    if (activity == null || activity.statusViewModel == null || response == null) {

                    } else if (!response.success()) {
                        ToastUtils.show(response.error);
                    } else {
                        activity.statusViewModel.minuteText.set("已取消");
                        activity.statusViewModel.running.set(false);
                        activity.mainBinding.cancelText.setVisibility(View.GONE);
                        activity.mainBinding.payText.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(Call<HttpResultModel> call, Throwable throwable) {

                }
            }, ApiManager.create(ShopCartApi.class).cancelParentOrderCart(order.parentOrderId));
        }
    }

    /**
     * Handles the result the same way as cancelParentOrder, but sends the order's own id.
     */
    private void cancelSingleOrder(Order order) {
        if (activity == null || order == null) {

        } else {
            activity.sendRequest(new Callback<HttpResultModel>() {
                @Override
                public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> httpResponse) {
                    HttpResultModel response = httpResponse == null ? null : httpResponse.body();
                    if (activity == null || activity.statusViewModel == null || response == null) {

                    } else if (!response.success()) {
                        ToastUtils.show(response.error);
                    } else {
                        activity.statusViewModel.minuteText.set("已取消");
                        activity.statusViewModel.running.set(false);
                        activity.mainBinding.cancelText.setVisibility(View.GONE);
                        activity.mainBinding.payText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<HttpResultModel> call, Throwable throwable) {

                }
            }, ApiManager.create(ShopCartApi.class).cancelOrder(order.getOrderId()));
        }
    }

    public void cancelOrder(Order order) {

        if (order == null || activity == null) {
            return;
        }
        AccessTracker.trackClick(new TrackParams()
                .appendFrom("o8306")
                .setType("o8306")
                .setView("s9827")
        );

        // Only isParent equal to 1 takes the parent path; any other value cancels the single
        // order.
        if (order.isParent == 1) {
            cancelParentOrder(order);
        } else {
            cancelSingleOrder(order);
        }
    }


    public void openAfterSale(Order order) {

        if (order == null) {
            return;
        }
        OrderInfo orderInfo = new OrderInfo();
        // The orderId field carries the full after-sale URL, not the raw id.
        orderInfo.orderId = buildAfterSaleUrl(order.getOrderId(), "" + order.orderType);
        // Count is 1 here and 0 in openSelectService; remark carries the seller id in both.
        orderInfo.count = 1;
        orderInfo.remark = activity.sellerId;
        EventBus.getDefault().post(orderInfo);

        AccessTracker.trackFlow(new TrackParams()
                .appendFrom("o8306" + ".r8924")
                .setItemId(order.getOrderId())
                .setType("o8306")
                .setView("x4003")
        );
    }

    /**
     * For orderId A1, the result is the H5 host followed by
     * /assets/templates/aftersale-apply-service.html?isApp=1&orderId=A1&workOrderType=1.
     */
    public String buildAfterSaleUrl(String orderId, String orderType) {
        return NetConfig.H5Host()
                + "/assets/templates/aftersale-apply-service.html?isApp=1&orderId="
                + orderId
                + "&workOrderType=1";
    }

    public void copyOrderId(Order order) {
        if (activity == null || order == null) {
            return;
        }
        // Posts the order id as plain text for a subscriber to handle.
        TextHolder textHolder = new TextHolder();
        textHolder.text = order.getOrderId();
        EventBus.getDefault().post(textHolder);

        AccessTracker.trackFlow(new TrackParams()
                .appendFrom("o8306" + ".r8923")
                .setType("o8306")
                .setView("k2839")
        );
    }

    public void confirmReceipt(Order order) {

        if (activity == null || order == null) {
            return;
        }
        // Nothing is sent until the user confirms in the dialog. The request carries both the
        // order id and the state id.
        new AddressDialog(activity, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                activity.sendRequest(new Callback<HttpResultModel>() {
                    @Override
                    public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> httpResponse) {
                        HttpResultModel response = httpResponse == null ? null : httpResponse.body();
                        // Only a successful reply shows the success toast and closes the detail
                        // screen. Failed or empty replies leave the screen as it is.
                        if (response == null || !response.success() || activity == null) {

                        } else {
                            ToastUtils.show("确认收货成功");
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResultModel> call, Throwable throwable) {

                    }
                }, ApiManager.create(ShopCartApi.class).confirmOrder(order.getOrderId(), order.getStateId()));
            }
        }).setDisText("确定要收货吗？").show();
    }

    public void showPaymentDialog(Order order) {

        if (order == null) {
            return;
        }
        AccessTracker.trackClick(new TrackParams()
                .appendFrom("o8306")
                .setType("o8306")
                .setView("r8922")
        );

        // Its orderAgain override posts an empty QuantityHolder.
        if (paymentDialog == null) {
            paymentDialog = new PaymentDialog(activity) {
                @Override
                public void orderAgain() {
                    EventBus.getDefault().post(new QuantityHolder());
                }
            };
        }
        // Every call resets the deadline, formatted price and order id on the shared dialog before
        // showing it. This way, a reused dialog shows the current order's values.
        paymentDialog.setDeadline(order.getOffTime())
                .setPrice(StringUtils.formatPrice(order.getTotal()))
                .setOrderId(order.getOrderId())
                .show2()
                .setCallback(new PaymentDialog.DismissCallback() {
                    @Override
                    public void onDismiss() {

                    }
                });
    }


    public void openCustomerService() {
        ExtraData extraData = new ExtraData();
        extraData.checked = true;
        // Runs on every call, before any item check.
        activity.updateState(1);
        // Without a first item, nothing is posted and only the tracking event is logged.
        if (activity.firstItem != null) {
            Bundle bundle = new Bundle();
            // Parent details send an empty bundle; only single-order details attach the goods card
            // built from the first item.
            if (!activity.parentDetail) {
                GoodsInfo info = new GoodsInfo();
                info.label = "商品";
                info.title = activity.firstItem.getpItemTitle();
                info.type = 20;
                // A relative image path becomes a CDN URL here.
                info.imageUrl = resolveImageUrl(activity.firstItem.getItemImg());
                info.state = activity.stateName;
                info.orderId = activity.firstItem.getOrderID() + "";
                if (activity.stateName != null && activity.stateName.equals("待支付") && activity.parentDetail) {

                } else {
                    bundle.putParcelable("sendExtraInfo", info);
                    // A null stateName is written as the text "null" by the concatenation.
                    bundle.putString("stateOrder", activity.stateName + "");
                }
            }
            extraData.extras = bundle;
            // Routing by seller works as follows. With no seller on a parent detail, it posts tag
            // "1" and returns before tracking. With no seller otherwise, it returns with nothing
            // posted or tracked. Seller "1" posts tag "1", and any other seller id becomes the
            // tag.
            if (activity.sellerId == null && activity.parentDetail) {
                extraData.tag = "1";
                EventBus.getDefault().post(extraData);
                return;
            } else if (activity.sellerId == null) {
                return;
            } else if (activity.sellerId.equals("1")) {
                extraData.tag = "1";
                EventBus.getDefault().post(extraData);
            } else {
                extraData.tag = activity.sellerId;
                EventBus.getDefault().post(extraData);
            }
        }

        AccessTracker.trackFlow(new TrackParams()
                .appendFrom("o8306" + ".r8925")
                .setType("o8306")
                .setView("c9804")
        );
    }


    /**
     * A value starting with http, https included, is returned unchanged. "/a.jpg" becomes the CDN
     * host plus "/a.jpg". Null or "a.jpg" gives an empty string.
     */
    public String resolveImageUrl(String sourceUrl) {
        if (null == sourceUrl) {
            return "";
        }
        String imageUrl = sourceUrl;
        if (imageUrl.startsWith("http")) {
            return imageUrl;
        } else if (imageUrl.startsWith("/")) {
            return NetConfig.cdnHost() + imageUrl;
        }
        return "";
    }

    /**
     * Only afterSale equal to 1 shows the entry; 0, a null item and any other value hide it.
     */
    public int afterSaleVisibility(Item item) {

        if (item == null) {
            return View.GONE;
        }
        if (item.afterSale == 0) {
            return View.GONE;
        }

        if (item.afterSale == 1) {
            return View.VISIBLE;
        }
        return View.GONE;
    }


    public void openSelectService(Item item) {

        // A missing order or item leaves its id null, which the concatenation below writes as
        // "null" in the URL.
        String orderId = null;
        if (activity != null && activity.order != null) {
            orderId = activity.order.getOrderId();
        }
        String orderItemId = null;
        if (item != null) {
            orderItemId = item.getOrderItemId();
        }

        String url = NetConfig.H5Host()
                + "/assets/templates/aftersale-select-service.html?isApp=1&orderId="
                + orderId
                + "&orderItemId="
                + orderItemId;
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.count = 0;
        orderInfo.orderId = url;
        orderInfo.remark = activity.sellerId;
        EventBus.getDefault().post(orderInfo);

        AccessTracker.trackFlow(new TrackParams()
                .appendFrom("o8306" + ".r8925")
                .setItemId(orderItemId)
                .setType("o8306")
                .setView("x4008")
        );
    }

    public void sendItemCount(Item item) {

        if (item == null) {
            return;
        }
        NamedCount namedCount = new NamedCount();
        // The item is named by its pItemId as text, and the count is always 3.
        namedCount.name = item.pItemId + "";
        namedCount.count = 3;
        EventBus.getDefault().post(namedCount);

        AccessTracker.trackFlow(new TrackParams()
                .appendFrom("o8306")
                .setId(item.getOrderItemId())
                .setItemId(item.pItemId)
                .setType("o8306")
                .setView("c1375")
        );
    }
}
