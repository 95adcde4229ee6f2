/*
 * Binds order rows in a list. Each row shows the first line item, the price, shipping and item
 * count, and either a summary block or a nested child list of up to three items that expands on
 * demand. bindOrderActions maps the order's state to its visible buttons (cancel, pay, confirm
 * receipt, logistics, invite friends) and wires each to a confirmation dialog, a network request
 * or a page launch through LinkRouter. Countdowns are handed to the host fragment, which must be
 * set through setHost before rows are clicked or timed. After a successful cancel or confirm, the
 * order is patched in place when the status filter is "0" and otherwise passed to updateItem.
 */
package com.dallera.lzh.logistics;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrelin.fastandroiddev.net.ResponseCallback;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import top.talrator.utils.GsonUtils;
import top.talrator.utils.DateUtils;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.glide.ImageLoader;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.action.OrderStatus;
import com.dallera.common.bean.Item;
import com.dallera.common.bean.MyOrderItem;
import com.dallera.common.callback.QuantityHolder;
import com.dallera.common.data.ApiResponse;
import com.dallera.common.data.NetConfig;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.ui.AddressDialog;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.common.ui.PaymentDialog;
import com.dallera.lzh.R;
import com.dallera.lzh.api.CrowdfundingRequests;
import com.dallera.lzh.track.OrderTracker;
import com.dallera.lzh.ui.activity.WuliuDetailActivity;
import com.dallera.lzh.ui.order.MyOrderFragment;
import com.dallera.lzh.ui.order.OrderDetailFragment;
import com.dallera.lzh.ui2.activity.WebViewForDingZhi;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.order.activity.NewOrderDetailActivity;
import com.dallera.order.api.ShopCartApi;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrderAdapter extends CommonAdapter<MyOrderItem> {

    /**
     * This is used only as the owner when the payment dialog is first created, so it has to be
     * assigned before the first pay click.
     */
    public Activity activity;
    /**
     * Created lazily by showCountdownDialog and reused for every later order.
     */
    public PaymentDialog countDownDialog;

    /**
     * The same list passed to the superclass. bind uses it to check whether a row is the first
     * one.
     */
    private List<MyOrderItem> orderItems;
    private OrderTracker orderPresenter;
    /**
     * Status tab of the list. When it equals "0", a successful cancel or confirm edits the order
     * in place; any other value hands the row to updateItem instead.
     */
    private String orderStatusFilter = "-1";

    private MyOrderFragment host;

    public MyOrderAdapter(List<MyOrderItem> items, Context context) {
        super(items, context);
        orderItems = items;
        orderPresenter = new OrderTracker();
    }

    /**
     * Type 2 orders open OrderDetailFragment with a long id. Every other type opens
     * NewOrderDetailActivity with a string id, which is parentOrderId for parent orders (isParent
     * == 1) and orderId otherwise. host must already be set.
     */
    private void openOrderDetail(MyOrderItem item) {
        Bundle bundle = new Bundle();
        if (item.orderType != 2) {
            bundle.putString("orderId", item.isParent == 1 ? item.parentOrderId : item.orderId + "");
            bundle.putBoolean("isParent", item.isParent == 1 ? true : false);
            LinkRouter.startPage(host.getActivity(), NewOrderDetailActivity.class, bundle);
        } else {
            bundle.putLong("orderId", item.orderId);
            LinkRouter.startFragmentPage(host.getActivity(), OrderDetailFragment.class, bundle);
        }
    }

    @Override
    public void bind(CommonHolder holder, final MyOrderItem item) {
        // Rows whose order is null or has no line items return here, before any text or listener
        // is set.
        Item item1 = item != null && item.item != null && !item.item.isEmpty() ?
                item.item.get(0) : null;
        if (item1 == null)
            return;
        holder.setOnClickListener(R.id.container, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                openOrderDetail(item);
                orderPresenter.trackOrderClick(item, item.position);
            }
        });
        // The top divider shows only for the order that indexOf finds at index 0.
        holder.setVisible(R.id.my_order_line2, orderItems.indexOf(item) == 0);
        holder.setText(R.id.refunding, item.refunddesc);
        holder.setText(R.id.title, item1.itemTitle);
        holder.setText(R.id.warehouse, item.createTimeStr);
        holder.setText(R.id.Ptitle, item1.pItemTitle);
        holder.setText(R.id.money, item.total + "");
        holder.setText(R.id.hint, "(含运费#money#元)".replace("#money#", item.shipping + ""));
        holder.setText(R.id.number, "共#number#件".replace("#number#", item.getItemCount() + ""));
        holder.setText(R.id.price, "￥" + item1.price);
        // The after-sale state label is written only when there is no refund description.
        if (TextUtils.isEmpty(item.refunddesc)) {
            holder.setText(R.id.tv_after_sale_state, item1.getWorkOrderStateName());
        }
        holder.setText(R.id.count, "x" + item1.number);
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        imageView.setTag(R.string.glide_tag_placeholder, R.mipmap.mrt1334x750);
        ImageLoader.load(imageView, LinkRouter.toAbsoluteUrl(item1.itemImg),
                140, 106, 6, 5);
        bindOrderActions(holder, item);
        // Orders with a child list swap the summary block for the nested list.
        holder.setVisible(R.id.info, !item.hasChildList);
        holder.setVisible(R.id.listView, item.hasChildList);
        if (item.hasChildList) bindChildItems(holder, item);
    }

    private void bindChildItems(CommonHolder holder,
                                final MyOrderItem item) {
        // size is the full item count. Divider line5 is hidden when there is exactly one item.
        int size = item.item != null && !item.item.isEmpty() ? item.item.size() : 0;
        if (size < 1) return;
        holder.setVisible(R.id.my_order_line5, size != 1);
        final ArrayList<Item> list = new ArrayList<>();
        // Only the first three items go into the shared list at first. For example, with five
        // items the list holds three and tv_see_more is shown.
        if (size > 3) {
            list.addAll(item.item.subList(0, 3));
        } else {
            list.addAll(item.item);
        }
        final BaseRecyclerAdapter<Item> childAdapter = createChildAdapter((RecyclerView) holder.getView(R.id.list),
                list, item);
        holder.setVisible(R.id.tv_see_more, size > 3);
        holder.setOnClickListener(R.id.tv_see_more, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (null == childAdapter) {
                    return;
                }
                // This refills the same list the child adapter holds, then hides the button. In
                // the five-item example formerSize is 3, so all five items are added.
                refreshChildItems(list, item, childAdapter);
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns null for a null order or one without items. The see-more click checks for that null.
     */
    private BaseRecyclerAdapter<Item> createChildAdapter(RecyclerView childRecyclerView,
                                                            ArrayList<Item> list, final MyOrderItem item) {
        if (item == null) {
            return null;
        }
        if (item.item == null || item.item.isEmpty()) {
            return null;
        }
        // size is the full item count, not the length of list. The divider is hidden on the row at
        // index size-1 of the whole order, and that row is shown only once the list holds every
        // item.
        final int size = item.item.size();
        BindingInfo builder = BindingInfo.create(R.layout.item_goods_list_new, 3)
                .setOnBindListener(new BindingInfo.OnBindListener() {
                    @Override
                    public <T> void onBind(T t, int position, ViewDataBinding binding) {
                        if (position == (size - 1)) {
                            binding.getRoot().findViewById(R.id.view).setVisibility(View.INVISIBLE);
                        }
                        // Each child row opens the parent order's detail and tracks the click, the
                        // same as the row container.
                        binding.getRoot().findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openOrderDetail(item);
                                orderPresenter.trackOrderClick(item, item.position);
                            }
                        });
                    }
                });
        final BaseRecyclerAdapter<Item> childAdapter =
                new BaseRecyclerAdapter<>(getContext(), list, builder);
        // Vertical scrolling is turned off so the nested list does not scroll on its own inside
        // the outer row.
        childRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        childRecyclerView.setHasFixedSize(true);
        childRecyclerView.setAdapter(childAdapter);
        return childAdapter;
    }

    /**
     * Clears and refills targetList in place, so the adapter holding the same list sees the new
     * contents after notifyDataSetChanged. A formerSize above 3 cuts the list back to three items;
     * 3 or fewer loads every item.
     */
    private void refreshChildItems(ArrayList<Item> targetList, MyOrderItem originItem,
                                   BaseRecyclerAdapter<Item> childAdapter) {
        if (originItem == null || targetList == null || childAdapter == null) return;
        int formerSize = targetList.size();
        targetList.clear();
        if (formerSize > 3) {
            targetList.addAll(originItem.item.subList(0, 3));
        } else {
            targetList.addAll(originItem.item);
        }
        childAdapter.notifyDataSetChanged();
    }

    public void setHost(MyOrderFragment host) {
        this.host = host;
    }

    public void setOrderStatusFilter(String orderStatusFilter) {
        this.orderStatusFilter = orderStatusFilter;
    }

    private void bindOrderActions(final CommonHolder holder, final MyOrderItem orderItem) {
        // An order in state 10 whose offTime has passed is shown as cancelled (state 1). offTime
        // is compared directly with DateUtils.getCurrentTimeSeconds(). This changes the model object itself, so
        // later binds also see state 1.
        if (10 == orderItem.stateId && orderItem.offTime <= DateUtils.getCurrentTimeSeconds()) { // 订单失效
            orderItem.stateId = 1;
            orderItem.stateName = "已取消";
        }
        // An unknown state id stops here, so none of the visibility calls below run for this row.
        final OrderStatus status = OrderStatus.fromStateId(orderItem.stateId);
        if (status == null) return;
        holder.setText(R.id.state, orderItem.stateName);
        // The button row and its divider line3 both follow hasAction. The timer starts hidden and
        // is shown again only by the invite branch or the pay branch.
        holder.setVisible(R.id.action, status.hasAction());
        if (!status.hasAction()) {
            holder.setVisible(R.id.my_order_line3, false);
        } else {
            holder.setVisible(R.id.my_order_line3, true);
        }
        holder.setVisible(R.id.bt_logistics, status.canViewLogistics());
        holder.setVisible(R.id.viewgroup_timer, false);
        /** 开团订单状态展示 */
        final boolean group = orderItem.orderClassic == 2;
        // Group orders (orderClassic 2) show the group status text only for states above 10, other
        // than 60.
        holder.setVisible(R.id.tv_friends_data, group && (orderItem.stateId > 10 && (orderItem.stateId != 60)));
        if (group && orderItem.groupStreamInfo != null) {
            holder.setText(R.id.tv_friends_data, orderItem.groupStreamInfo.streamStateName);
            // timeout is divided by 1000 to give seconds before the current seconds are
            // subtracted. For example, a timeout of 900000 with 300 seconds now gives 600 seconds
            // left.
            int countTime = (int) (orderItem.groupStreamInfo.timeout / 1000L - DateUtils.getCurrentTimeSeconds());
            // Inviting applies only while the group allows it, the order is in state 20 and time
            // remains.
            if (orderItem.groupStreamInfo.canInViteFriends() && orderItem.stateId == 20 && countTime > 0) {
                holder.setOnClickListener(R.id.finish, new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The invite page opens only for a positive stream id. The flow is tracked
                        // either way.
                        long streamId = orderItem.groupStreamInfo.streamId;
                        if (streamId > 0) {
                            Bundle bundle = new Bundle();
                            String url = NetConfig.H5Host() + "/assets/templates/invite-group.html?isApp=1&success=true&streamId=" + streamId;
                            bundle.putString("url", url);
                            LinkRouter.startPage(host.getActivity(), WebViewForDingZhi.class, bundle);
                        }
                        AccessTracker.trackFlow(new TrackParams().appendFrom("o9955.d2001")
                                .setType("o9955")
                                .setView("f3617")
                                .setItemIdNumber(orderItem.orderId));
                    }
                });
                // This turns the row into an invite row: the action bar is forced visible with
                // only finish shown and relabelled, and the countdown is handed to the host under
                // the holder's position. The status-driven calls below still run when the status
                // has actions, and they can hide finish again or relabel it for confirm receipt.
                holder.setVisible(R.id.action, true);
                holder.setVisible(R.id.cancel, false);
                holder.setVisible(R.id.pay, false);
                holder.setVisible(R.id.finish, true);
                holder.setText(R.id.finish, "邀请好友");
                holder.setVisible(R.id.viewgroup_timer, true);
                holder.setText(R.id.tv_last_time_1, "剩余时间");
                host.addCountdown(holder.getPosition(), countTime,
                        (TextView) holder.getView(R.id.tv_time_h_1),
                        (TextView) holder.getView(R.id.tv_time_m_1),
                        (TextView) holder.getView(R.id.tv_time_s_1));
            }
        }

        // Rows without actions stop here. A group invite row set up above keeps its action bar
        // visible.
        if (!status.hasAction()) {
            return;
        }

        holder.setVisible(R.id.cancel, status.canCancel());
        holder.setVisible(R.id.pay, status.canPay());
        holder.setVisible(R.id.finish, status.canConfirm());

        if (status.canCancel()) {
            holder.setOnClickListener(R.id.cancel, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    AccessTracker.trackClick(new TrackParams().appendFrom("o9955." + holder.getPosition())
                            .setType("o9955")
                            .setView("h6892"));
                    // The cancel happens only after the user confirms in the dialog. The flow
                    // event below is sent as soon as the dialog is shown.
                    new AddressDialog(getContext(), new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // The holder position is read at confirm time, not bind time, and the
                            // request callback then uses that value.
                            final int position = holder.getPosition();
                            // Parent orders are cancelled through the cart API instead of the
                            // order request.
                            if (orderItem.isParent == 1) {
                                cancelParentOrder(orderItem, holder.getPosition());
                                return;
                            }
                            CrowdfundingRequests.cancelOrder(null, orderItem.orderId + "",
                                    new ResponseCallback() {
                                        @Override
                                        public void onSuccess(String json, String message) {
                                            // A body that does not parse gives no feedback. A
                                            // failed result shows the server's error.
                                            ApiResponse response = (ApiResponse) GsonUtils.fromJson(json, ApiResponse.class);
                                            if (response == null) {
                                                return;
                                            }
                                            if (!response.success()) {
                                                ToastUtils.show(response.getError());
                                            } else {
                                                // Under filter "0" the row stays and is redrawn as
                                                // cancelled (state 1). Other filters go to
                                                // updateItem.
                                                if ("0".equals(orderStatusFilter)) {
                                                    orderItem.stateId = 1;
                                                    orderItem.stateName = "已取消";
                                                    refreshItem(position);
                                                } else {
                                                    updateItem(position);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String message, String url) {
                                            ToastUtils.show(message);
                                        }
                                    });
                        }

                    }).setDisText("确定要取消该订单吗？").show();
                    AccessTracker.trackFlow(new TrackParams().appendFrom("o9955.d2001")
                            .setType("o9955")
                            .setView("h6892")
                            .setItemIdNumber(orderItem.orderId));
                }
            });
        }

        if (status.canConfirm()) {
            holder.setText(R.id.finish, "确认收货");
            holder.setOnClickListener(R.id.finish, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    new AddressDialog(getContext(), new DebouncedClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            final int position = holder.getPosition();
                            CrowdfundingRequests.confirmOrder(null, orderItem.orderId + "",
                                    orderItem.stateId, new ResponseCallback() {
                                        @Override
                                        public void onSuccess(String json, String message) {
                                            ApiResponse response = (ApiResponse) GsonUtils.fromJson(json, ApiResponse.class);
                                            if (response == null) {
                                                return;
                                            }
                                            if (!response.success()) {
                                                ToastUtils.show(response.getError());
                                            } else {
                                                // Under filter "0" the order is marked completed
                                                // (state 50) and only that row is redrawn.
                                                if ("0".equals(orderStatusFilter)) {
                                                    orderItem.stateId = 50;
                                                    orderItem.stateName = "已完成";
                                                    notifyItemChanged(position);
                                                } else {
                                                    updateItem(position);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String message, String url) {
                                            ToastUtils.show(message);
                                        }
                                    });

                        }

                    }).setDisText("确定要收货吗？").show();
                    AccessTracker.trackFlow(new TrackParams().appendFrom("o9955.d2001")
                            .setType("o9955")
                            .setView("f3612")
                            .setItemIdNumber(orderItem.orderId));
                }
            });
        }

        if (status.canViewLogistics()) {
            holder.setOnClickListener(R.id.bt_logistics, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Does nothing once the host fragment is unset or detached from its activity.
                    if (null == host || null == host.getActivity()) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderItem.orderId + "");
                    LinkRouter.startPage(host.getActivity(), WuliuDetailActivity.class, bundle);
                    AccessTracker.trackFlow(new TrackParams().appendFrom("o9955.d2001")
                            .setType("o9955")
                            .setView("k2839")
                            .setItemIdNumber(orderItem.orderId));
                }
            });
        }

        // The pay button and timer are wired only when timeLeft is positive. The countdown seconds
        // come from offTime minus the current seconds; for example, offTime 1000 with 400 seconds
        // now gives 600.
        if (status.canPay() && orderItem.timeLeft > 0) {
            holder.setVisible(R.id.viewgroup_timer, true);
            holder.setOnClickListener(R.id.pay, new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    AccessTracker.trackClick(new TrackParams().appendFrom("o9955." + holder.getPosition())
                            .setType("o9955")
                            .setView("f3610"));
                    showCountdownDialog(orderItem);
                }
            });
            holder.setText(R.id.tv_last_time_1, "支付时间剩余");
            host.addCountdown(holder.getPosition(), (int) (orderItem.offTime - DateUtils.getCurrentTimeSeconds()),
                    (TextView) holder.getView(R.id.tv_time_h_1),
                    (TextView) holder.getView(R.id.tv_time_m_1),
                    (TextView) holder.getView(R.id.tv_time_s_1));
        }
    }

    /**
     * One dialog is created on first use and reused for later orders. The public activity field
     * must be set first. "Order again" after the countdown ends posts a QuantityHolder event on EventBus.
     */
    private void showCountdownDialog(MyOrderItem item) {
        if (item == null) {
            return;
        }
        if (countDownDialog == null) {
            countDownDialog = new PaymentDialog(activity) {
                @Override
                public void orderAgain() {
                    EventBus.getDefault().post(new QuantityHolder());
                }
            };
        }
        // Each call sets this order's deadline, price and id on the shared dialog before showing
        // it, so a reused dialog shows the latest order.
        countDownDialog.setDeadline(item.offTime)
                .setPrice(item.total)
                .setOrderId(item.orderId + "")
                .show2()
                .setCallback(new PaymentDialog.DismissCallback() {
                    @Override
                    public void onDismiss() {

                    }
                });
    }

    /**
     * Cancels through ShopCartApi using parentOrderId. On success it updates the row the same way
     * as the single-order path. A missing body, a failed result or a network failure shows nothing
     * to the user.
     */
    private void cancelParentOrder(final MyOrderItem item, final int position) {

        if (item == null) {
            return;
        }
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                HttpResultModel body = response == null ? null : response.body();
                if (body == null) {
                    return;
                }
                if (body.success()) {
                    if ("0".equals(orderStatusFilter)) {
                        item.stateId = 1;
                        item.stateName = "已取消";
                        refreshItem(position);
                    } else {
                        updateItem(position);
                    }
                }
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {

            }
        }, ApiManager.create(ShopCartApi.class).cancelParentOrderCart(item.parentOrderId));
    }

    /**
     * Every row uses the item_my_order_list layout.
     */
    @Override
    public CommonHolder createHolder(Context context, ViewGroup parent) {
        return CommonHolder.create(R.layout.item_my_order_list, context, parent);
    }
}
