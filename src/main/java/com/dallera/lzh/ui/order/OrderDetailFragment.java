/*
 * Shows one order fetched from the server by the id in the fragment arguments, and offers the
 * actions its current state allows. onViewCreated finds the views and hides the action buttons.
 * Every onResume calls loadOrderDetail, whose response sets stateName and stateId, sets button
 * visibility in updateButtons and then fills the screen in bindDetail. bindDetail binds the
 * address, the first item and the order fields, starts the payment or group countdown, and
 * attaches the click handlers in bindActions. The countdown ticks on handler2 and reloads the
 * detail when it reaches zero; onDestroyView stops the ticks and releases the payment dialog.
 */
package com.dallera.lzh.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrelin.fastandroiddev.net.ResponseCallback;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.callback.OrderInfo;
import com.dallera.common.callback.QuantityHolder;
import com.dallera.common.bean.Address;
import com.dallera.common.bean.Item;
import com.dallera.common.bean.Link;
import com.dallera.common.bean.MerchantIdentifier;
import com.dallera.common.bean.Order;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.OrderDetail;
import com.dallera.common.action.OrderStatus;
import com.dallera.common.ui.AddressDialog;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.common.ui.PaymentDialog;
import com.dallera.huanxin.kefu.GoodsInfo;
import com.dallera.lzh.R;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.CrowdfundingRequests;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.ui.BaseFragment;
import com.dallera.lzh.ui.activity.WuliuDetailActivity;
import com.dallera.lzh.utils.TimeUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情
 */

public class OrderDetailFragment extends BaseFragment {

    ImageView goodsImage;
    TextView nameText, phoneText, addressText;
    View customerServiceView;
    TextView priceText, numberText, shippingText, redPacketText, totalText, crowdfundingText;
    TextView titleText, titleBodyText, discountText, orderNumberText, messageText, supportTimeText, moneyText, timeLabel;
    TextView afterSaleText, afterSaleMoneyText;
    ImageView storeIcon;
    TextView warehouseText;
    /**
     * Stays 0 when the fragment has no argument bundle, and is sent to the server as a decimal
     * string through orderId + "".
     */
    long orderId = 0L;
    TextView logisticsText;
    View cancelOrderView, buyView, confirmReceiptView;
    ViewGroup timerGroup;
    TextView hourText, minuteText, secondText;
    TextView friendsDataText;
    View applyRefundView;
    /**
     * Taken from each response, but replaced with "已取消" when an unpaid order's deadline has
     * passed. bindDetail uses it to hide customer service, and the chat handler sends it along.
     */
    private String stateName;
    /**
     * Set in bindDetail from the order's seller id, and later sent as the remark of the after-sale
     * event.
     */
    private String sellerId;
    private Toast toast;
    /**
     * Can differ from the order's own state: loadOrderDetail maps an expired state 10 to 1. This
     * mapped value drives the buttons and is sent with confirmOrder.
     */
    int stateId;
    private PaymentDialog countdownDialog;

    /**
     * Opens the payment dialog for the buy button, with the order's deadline, formatted total and
     * id. A null order does nothing, and no tracking is recorded for it.
     */
    private void showCancelDialog(@Nullable Order order) {
        if (order == null) {
            return;
        }
        AccessTracker.trackClick(new TrackParams().appendFrom("o8306").setType("o8306").setView("r8922"));
        // The dialog is created once, reused on later clicks, and released in onDestroyView().
        if (countdownDialog == null) {
            countdownDialog = new PaymentDialog(activity) {
                @Override
                public void orderAgain() {
                    // Posts a QuantityHolder on the default EventBus, so whatever subscribes there
                    // handles the order-again request.
                    de.greenrobot.event.EventBus.getDefault().post(new QuantityHolder());
                }
            };
        }
        // offTime is the payment deadline in seconds, the same unit that is compared with
        // DateUtils.getCurrentTimeSeconds elsewhere.
        countdownDialog.setDeadline(order.getOffTime()).setPrice(StringUtils.formatPrice(order.getTotal()))
                .setOrderId(order.getOrderId()).show2().setCallback(new PaymentDialog.DismissCallback() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Runs at the end of every bindDetail, so each reload replaces the listeners with ones that
     * capture the newest detail. The logistics check depends on updateButtons having run before it
     * for the same response.
     */
    private void bindActions(final OrderDetail detail) {
        cancelOrderView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The request runs only when the user confirms in the dialog. On success
                // releaseActivity from the base class is called; on failure the server message is
                // appended to a toast.
                new AddressDialog(getContext(), new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        CrowdfundingRequests.cancelOrder(null, orderId + "", new ResponseCallback() {
                            @Override
                            public void onSuccess(String json, String msg) {
                                releaseActivity();
                            }

                            @Override
                            public void onFailure(int code, String msg, String extra) {
                                ToastUtils.show("取消失败," + msg);
                            }
                        });
                    }
                }).setDisText("确定要取消该订单吗？").show();

                // Recorded when the dialog opens, whether or not the user goes on to confirm.
                AccessTracker.trackClick(new TrackParams().appendFrom("o8306").setType("o8306").setView("s9827"));
            }
        });
        buyView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                showCancelDialog(detail == null ? null : detail.getOrder());
            }
        });
        confirmReceiptView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                new AddressDialog(getContext(), new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Sends the possibly remapped stateId field, not the raw state from the
                        // response. A failure is silently ignored.
                        CrowdfundingRequests.confirmOrder(null, orderId + "", stateId, new ResponseCallback() {
                            @Override
                            public void onSuccess(String json, String msg) {
                                Toast.makeText(getContext(), "确认收货成功", Toast.LENGTH_SHORT).show();
                                releaseActivity();
                            }

                            @Override
                            public void onFailure(int code, String msg, String extra) {
                            }
                        });
                    }
                }).setDisText("确定要收货吗？").show();
            }
        });
        // The chat listener needs an order and at least one item. Without them, no new listener is
        // attached on this load.
        if (detail != null && detail.getOrder() != null && detail.getItem() != null && !detail.getItem().isEmpty()) {
            if (customerServiceView != null) {
                customerServiceView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        final GoodsInfo goodsInfo = new GoodsInfo();
                        goodsInfo.label = "定制";
                        goodsInfo.title = detail.getItem().get(0).getpItemTitle();
                        goodsInfo.type = 20;
                        goodsInfo.imageUrl = LinkRouter.toAbsoluteUrl(detail.getItem().get(0).getItemImg());
                        goodsInfo.state = stateName;
                        goodsInfo.orderId = detail.getItem().get(0).getOrderID() + "";
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("stateOrder", stateName);
                        bundle2.putParcelable("sendExtraInfo", goodsInfo);
                        // Seller id "1", the same value that selects the self-support icon in
                        // bindOrder, opens the checked customer-service chat. Any other seller
                        // first has its chat identifier resolved by openMerchantChat.
                        if (detail.getOrder().getSellerId().equals("1")) {
                            LinkRouter.openKefuChatChecked(getActivity(), bundle2);
                        } else {
                            openMerchantChat(detail.getOrder().getSellerId() + "", bundle2);
                        }
                        AccessTracker.trackFlow(new TrackParams().appendFrom("o8306").setType("o8306").setView("c9804"));
                    }
                });
            }
        }
        // Visibility was already set for this response by updateButtons. When the view is hidden,
        // no new listener is attached.
        if (logisticsText.getVisibility() == View.VISIBLE) {
            logisticsText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (detail == null || detail.getOrder() == null) {
                        return;
                    }
                    AccessTracker.trackFlow(new TrackParams().appendFrom("o8306").setType("o8306").setView("k2839"));
                    Bundle bundle = new Bundle();
                    // The activity receives the order id string under the key "id".
                    bundle.putString("id", detail.getOrder().getOrderId());
                    LinkRouter.startPage(activity, WuliuDetailActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Each action's visibility comes from the OrderStatus flags for stateId. The timer is made
     * INVISIBLE instead of GONE so its space stays, and updateCountdown later reads this
     * visibility to choose which deadline to count down to.
     */
    private void updateButtons(int stateId, Order order) {
        OrderStatus orderStatus = OrderStatus.fromStateId(stateId);
        boolean showCancel = orderStatus.canCancel();
        boolean showBuy = orderStatus.canPay();
        boolean showConfirm = orderStatus.canConfirm();
        boolean showLogistics = orderStatus.canViewLogistics();
        boolean showAfterSale = orderStatus.canAfterSale();
        /*是否可以申请售后*/
        if (showAfterSale && order.afterSale != 1) {
            showAfterSale = false;
        }
        cancelOrderView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        buyView.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        confirmReceiptView.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
        timerGroup.setVisibility(showBuy ? View.VISIBLE : View.INVISIBLE);
        logisticsText.setVisibility(showLogistics ? View.VISIBLE : View.GONE);
        applyRefundView.setVisibility(showAfterSale ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs asynchronously through ApiManager, from onResume and when a countdown ends. A failed
     * call, a null body or a body without an order changes nothing on screen.
     */
    private void loadOrderDetail() {
        ApiManager.enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                final OrderDetail detail = response == null ? null : response.body();
                final Order order = detail == null ? null : detail.getOrder();
                if (order == null) {
                    return;
                }
                stateName = order.getStateName();
                stateId = order.getStateId();
                // Example: stateId 10 with offTime 1000 and a current time of 1005 seconds is
                // shown as state 1 named "已取消". Its buttons then follow state 1, and bindDetail
                // hides customer service.
                if (10 == stateId && order.getOffTime() <= DateUtils.getCurrentTimeSeconds()) {
                    stateId = 1;
                    order.setStateName("已取消");
                    stateName = order.getStateName();
                }
                updateButtons(stateId, order);
                // Replaced on every load so the click uses this response's order and detail.
                afterSaleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendAfterSaleEvent(order, detail);
                    }
                });
                bindDetail(detail);
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable ex) {
            }
        }, ApiManager.create(ShopService.class).getOrderDetail(orderId + ""));
    }

    /**
     * Posts an OrderInfo on EventBus whose orderId field carries the after-sale page URL, with
     * count 0 and the seller id as remark. If the order, the detail, the item list or the first
     * item is null, nothing is posted or tracked.
     */
    public void sendAfterSaleEvent(final Order order, OrderDetail detail) {
        OrderInfo info = new OrderInfo();
        if (order != null && detail != null && detail.getItem() != null && detail.getItem().get(0) != null) {
            info.orderId = buildAfterSaleUrl(order.getOrderId(), detail.getItem().get(0).orderItemId);
            info.count = 0;
            info.remark = sellerId;
        } else return;

        de.greenrobot.event.EventBus.getDefault().post(info);
        AccessTracker.trackFlow(new TrackParams().appendFrom("o8306.r8925").setType("o8306").setView("x4008"));
    }

    /**
     * Example: orderId "A1" and orderItemId "B2" give the H5 host + the template path +
     * "?isApp=1&orderId=A1&orderItemId=B2". The values are concatenated as they are.
     */
    public String buildAfterSaleUrl(String orderId, String orderItemId) {
        return NetConfig.H5Host() + "/assets/templates/aftersale-select-service.html" +
                "?isApp=" + 1 + "&orderId=" + orderId + "&orderItemId=" + orderItemId;
    }

    /**
     * The order of steps matters. updateCountdown reads the timer visibility that updateButtons
     * set just before, and bindActions reads the logistics visibility. Only the first item is
     * shown.
     */
    private void bindDetail(OrderDetail detail) {
        if (detail == null) {
            return;
        }
        if (detail.getOrder() != null) {
            sellerId = detail.getOrder().getSellerId(); //商家id
        }
        bindAddress(detail.getOrderAddress());
        if (detail.getItem() != null && !detail.getItem().isEmpty()) {   //只取得第一件进行展示
            bindItem(detail.getItem().get(0), detail);
        }
        bindOrder(detail.getOrder());
        updateCountdown(detail.getOrder());
        // Uses the stateName field, so an unpaid order that has expired also hides customer
        // service.
        if (stateName != null && (stateName.equals("已取消") || stateName.equals("交易关闭"))) {
            customerServiceView.setVisibility(View.GONE); //订单取消客服不可点
        }
        // A group order (classic 2) with stream info shows the stream state name when its own
        // stateId is above 10 and is not 60. This check uses the order's own stateId, not the
        // mapped field.
        if (detail.getOrder() != null && detail.getOrder().getOrderClassic() == 2 && detail.getOrder().groupStreamInfo != null
                && detail.getOrder().getStateId() > 10 && detail.getOrder().getStateId() != 60) {
            friendsDataText.setVisibility(View.VISIBLE);
            friendsDataText.setText(detail.getOrder().groupStreamInfo.streamStateName);
        }
        // Orders of type 1 hide the description and its divider, show the logistics detail entry
        // and change the time label.
        if (detail.getOrder() != null && detail.getOrder().orderType == 1) {
            View desc = findViewFromRoot(R.id.desc);
            if (desc != null) {
                desc.setVisibility(View.GONE);
            }
            View line = findViewFromRoot(R.id.view5);
            if (line != null) {
                line.setVisibility(View.GONE);
            }
            View wuliuDetail = findViewFromRoot(R.id.wuliuDetail);
            if (wuliuDetail != null) {
                wuliuDetail.setVisibility(View.VISIBLE);
            }
            timeLabel.setText("下单时间");
        }
        bindActions(detail);
    }

    /**
     * Returns before binding anything if the item, the detail or its order is null. Otherwise it
     * fills the item, price and total fields from the item and the order.
     */
    private void bindItem(final Item item, final OrderDetail detail) {
        if (item == null || detail == null || detail.getOrder() == null) {
            return;
        }
        View goodsItem = findViewFromRoot(R.id.goodsItem);
        if (goodsItem != null) {
            goodsItem.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The check is on getItemId, but the link opened uses pItemId with link type
                    // 4.
                    if (item.getItemId() == null) {
                        return;
                    }
                    Link link = new Link();
                    link.setLinkId(item.pItemId);
                    link.setLinkType(4);
                    LinkRouter.dispatchLink(activity, link);
                    AccessTracker.trackFlow(new TrackParams().appendFrom("o8306").setId(item.getOrderItemId()).setItemId(item.pItemId).setType("o8306").setView("c8171"));
                }
            });
        }
        goodsImage.setTag(R.string.glide_tag_placeholder, R.mipmap.mrt1334x750);
        // Appending "" turns a null image path into the text "null" before it is made absolute.
        ImageLoader.load(goodsImage, LinkRouter.toAbsoluteUrl(item.getItemImg() + ""), 140, 106, 6, 5);
        afterSaleMoneyText.setText(item.getWorkOrderStateName()); //直接显示售后状态描述
        if (item.getAfterSale() == 1) {
            afterSaleText.setVisibility(View.VISIBLE);
        } else {
            afterSaleText.setVisibility(View.GONE);
        }
        titleText.setText(item.getpItemTitle());
        titleBodyText.setText(item.getItemTitle());
        discountText.setText(item.getIntroduction());
        priceText.setText(item.getTextPrice());
        numberText.setText(item.getNumber());
        // Shipping and total get a "¥" prefix. The original amount and the discount are shown
        // exactly as the order holds them.
        shippingText.setText("¥" + detail.getOrder().getShipping());
        moneyText.setText(detail.getOrder().original);
        redPacketText.setText(detail.getOrder().discount);
        totalText.setText("¥" + (detail.getOrder() == null ? "" : detail.getOrder().getTotal()));
    }

    /**
     * Fills the state, the warehouse, the store icon, the creation time, the order number and the
     * remark.
     */
    private void bindOrder(final Order order) {
        if (order == null) {
            return;
        }
        crowdfundingText.setText(order.getStateName());
        warehouseText.setText(order.getWarehouse());
        if (order.sellerId.equals("1")) {
            storeIcon.setImageResource(R.drawable.icon_cart_self_support);
        } else {
            storeIcon.setImageResource(R.drawable.icon_cart_store);
        }
        // If the creation time cannot be formatted, the exception is swallowed and the time view
        // keeps its previous text.
        try {
            supportTimeText.setText(TimeUtils.format(order.getCreatetime(), "yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
        }
        orderNumberText.setText(order.getOrderId());
        orderNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the text the view shows, so the clipboard matches the screen. One Toast
                // is kept in the toast field and shown again on later taps instead of making a new
                // one each time.
                String orderNumber = orderNumberText.getText().toString();
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderNumber);
                if (toast == null) {
                    toast = Toast.makeText(getContext(), "订单编号已复制", Toast.LENGTH_LONG);
                }
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        messageText.setText(order.getRemark());
    }

    /**
     * Seconds left until the current deadline, counted down by countdownTask.
     */
    private long restTime;
    /**
     * Bound to the Looper of the thread that constructs the fragment. onDestroyView sets it to
     * null.
     */
    Handler handler2 = new Handler();

    /**
     * Each run shows restTime as hours, minutes and seconds, padding any part below 10 with a
     * leading zero (5 becomes "05"). It then subtracts one second and schedules itself again 1000
     * ms later.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (restTime > 0) {
                TimeUtils.TimeParts timeParts = TimeUtils.split(restTime);
                String timeH1 = timeParts.getHours() < 10 ? "0" + timeParts.getHours() : timeParts.getHours() + "";
                String timeM1 = timeParts.getMinutes() < 10 ? "0" + timeParts.getMinutes() : timeParts.getMinutes() + "";
                String timeS1 = timeParts.getSeconds() < 10 ? "0" + timeParts.getSeconds() : timeParts.getSeconds() + "";
                hourText.setText(timeH1);
                minuteText.setText(timeM1);
                secondText.setText(timeS1);
                restTime--;
                handler2.postDelayed(countdownTask, 1000);
            } else {
                // At zero the detail is loaded again, so an expired state can be remapped and the
                // buttons refreshed.
                loadOrderDetail(); //减完之后在进行刷新网络
            }
        }
    };

    /**
     * A friend order is a group stream order of classic 2 in state 20. It counts down to the group
     * timeout, which is in milliseconds and is divided by 1000, whenever the timer is not already
     * visible. Every other case counts down to offTime. Example: timeout 90000 with a current time
     * of 30 leaves 60 seconds.
     */
    private void updateCountdown(Order order) {
        if (order == null) {
            return;
        }
        boolean isFriendOrder = order.groupStreamInfo != null && order.getOrderClassic() == 2 && 20 == order.getStateId();
        if (timerGroup.getVisibility() == View.VISIBLE || !isFriendOrder) {
            restTime = order.getOffTime();
            restTime -= DateUtils.getCurrentTimeSeconds();
        } else {  //开启好友拼单
            restTime = order.groupStreamInfo.timeout / 1000 - DateUtils.getCurrentTimeSeconds();
            timerGroup.setVisibility(View.VISIBLE);
        }
        // A deadline that has already passed hides the timer and starts no ticking. Unlike the
        // tick reaching zero, it does not trigger a reload.
        if (restTime <= 0) {
            timerGroup.setVisibility(View.INVISIBLE);
            return;
        }
        // The label reads as a friend-funding countdown for friend orders and as a payment
        // countdown for all others.
        TextView view = (TextView) findViewFromRoot(R.id.tv_last_time_1);
        view.setText(isFriendOrder ? "好友筹时间剩余" : "支付时间剩余");
        startCountdown();
    }

    private void startCountdown() {
        // onDestroyView() sets handler2 to null, so it is recreated here if a countdown starts again after
        // that.
        if (handler2 == null) {
            handler2 = new Handler();
        }
        // Clears any pending tick first. Otherwise every onResume reload would add another loop
        // and restTime would drop faster than once per second.
        handler2.removeCallbacksAndMessages(null);
        if (restTime > 0) {
            handler2.post(countdownTask);
        } else {
            loadOrderDetail(); //请求订单信息
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
            handler2 = null;
        }
        // The dialog is released, but the field keeps pointing to it.
        if (countdownDialog != null) {
            countdownDialog.release();
        }
    }

    private void bindAddress(Address address) {
        if (address == null) {
            return;
        }
        nameText.setText(address.getConsignee());
        phoneText.setText(address.getPhone());
        addressText.setText(address.getFullAddress());
    }

    /**
     * Each later binding method assumes these ids exist in fragment_orderdetails and have the view
     * types they are cast to.
     */
    private void initViews() {
        goodsImage = (ImageView) findViewFromRoot(R.id.sdv_goods);
        hourText = (TextView) findViewFromRoot(R.id.tv_time_h_1);
        minuteText = (TextView) findViewFromRoot(R.id.tv_time_m_1);
        secondText = (TextView) findViewFromRoot(R.id.tv_time_s_1);
        storeIcon = (ImageView) findViewFromRoot(R.id.icon_store);
        nameText = (TextView) findViewFromRoot(R.id.tv_name);
        phoneText = (TextView) findViewFromRoot(R.id.tv_phonenumber);
        addressText = (TextView) findViewFromRoot(R.id.tv_address);
        customerServiceView = findViewFromRoot(R.id.tv_customer_service);
        priceText = (TextView) findViewFromRoot(R.id.tv_rmb);
        numberText = (TextView) findViewFromRoot(R.id.tv_rmb_number);
        shippingText = (TextView) findViewFromRoot(R.id.tv_shipping_show);
        redPacketText = (TextView) findViewFromRoot(R.id.tv_redpackets_show);
        totalText = (TextView) findViewFromRoot(R.id.tv_total_show);
        crowdfundingText = (TextView) findViewFromRoot(R.id.tv_order_crowdfunding);
        afterSaleText = (TextView) findViewFromRoot(R.id.tv_after_sale);
        afterSaleMoneyText = (TextView) findViewFromRoot(R.id.tv_after_sale_money);
        titleText = (TextView) findViewFromRoot(R.id.tv_title);
        titleBodyText = (TextView) findViewFromRoot(R.id.tv_title_body);
        moneyText = (TextView) findViewFromRoot(R.id.tv_money_show);
        discountText = (TextView) findViewFromRoot(R.id.tv_order_dis_show);
        supportTimeText = (TextView) findViewFromRoot(R.id.tv_support_time_show);
        orderNumberText = (TextView) findViewFromRoot(R.id.tv_number_show);
        messageText = (TextView) findViewFromRoot(R.id.tv_order_message_show);
        warehouseText = (TextView) findViewFromRoot(R.id.warehouse);
        cancelOrderView = findViewFromRoot(R.id.tv_Cancel_the_order);
        buyView = findViewFromRoot(R.id.tv_order_buy);
        confirmReceiptView = findViewFromRoot(R.id.tv_Confirm_receipt);
        timerGroup = (ViewGroup) findViewFromRoot(R.id.viewgroup_timer);
        friendsDataText = (TextView) findViewFromRoot(R.id.tv_friends_data);
        logisticsText = (TextView) findViewFromRoot(R.id.tv_logistics);
        applyRefundView = findViewFromRoot(R.id.tv_apply_refund);
        timeLabel = (TextView) findViewFromRoot(R.id.timeLabel);
    }

    /**
     * Until the first response arrives, no action or timer is shown for a state that is not yet
     * known.
     */
    private void hideActionViews() {
        timerGroup.setVisibility(View.INVISIBLE);
        cancelOrderView.setVisibility(View.GONE);
        buyView.setVisibility(View.GONE);
        confirmReceiptView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orderdetails;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing "orderId" key gives 0L, which is the default of getLong.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
        }
        initViews();
        hideActionViews();
    }

    /**
     * The detail is fetched again every time onResume() runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    /**
     * Does nothing when no user is logged in. Otherwise it asks the server for the merchant's chat
     * identifier, using merchantId parsed as a long, and opens a chat with the bundle only when
     * the identifier is not null. A failed call is ignored.
     */
    public void openMerchantChat(String merchantId, final Bundle bundle2) {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        ApiManager.enqueue(new Callback<MerchantIdentifier>() {
            @Override
            public void onResponse(Call<MerchantIdentifier> call, Response<MerchantIdentifier> response) {
                final MerchantIdentifier identifier = response == null ? null : response.body();
                if (identifier == null) {
                    return;
                }
                String to_chatUserName = identifier.identifier;
                if (to_chatUserName != null) {
                    LinkRouter.startChatWithIdentify(getActivity(), bundle2, to_chatUserName, "");
                }
            }

            @Override
            public void onFailure(Call<MerchantIdentifier> call, Throwable ex) {
            }
        }, ApiManager.create(ShopService.class).getMerchantIdentifier(Long.valueOf(merchantId).longValue()));
    }
}
