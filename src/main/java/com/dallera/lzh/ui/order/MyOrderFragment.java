/*
 * Shows the user's orders as a paged list and runs a countdown for each registered row, ticking
 * once a second on the base class's handler. addCountdown stores an entry keyed by row position,
 * draws it and schedules tickRunnable. Each tick decrements every entry and redraws it through
 * updateViews. When an entry reaches zero, its order is marked cancelled and removed from
 * dataList, and later keys shift down so keys keep matching row positions. Countdowns are
 * discarded on pause and on a first-page reload, so rows must register them again to resume.
 */
package com.dallera.lzh.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.TextView;

import com.talrelin.fastandroiddev.base.BaseListFragment;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.dallera.common.bean.MyOrderItem;
import com.dallera.common.model.MyOrderList;
import com.dallera.lzh.R;
import com.dallera.lzh.api.CrowdfundingRequests;
import com.dallera.lzh.logistics.MyOrderAdapter;

import java.util.List;

public class MyOrderFragment extends BaseListFragment<MyOrderItem> {

    /**
     * "-1" means no id has been resolved yet, so getOrderId reads it again from the arguments.
     */
    private String orderId = "-1";

    private MyOrderAdapter adapter;

    /**
     * Keyed by list position; created lazily in addCountdown and set back to null in onPause.
     */
    private SparseArray<CountdownEntry> countdowns;

    private static class CountdownEntry {
        TextView hourView;
        TextView minuteView;
        TextView secondView;
        int remainingSeconds;
        int position;
    }

    @Override
    public CommonAdapter<MyOrderItem> buildAdapter(Context context, List<MyOrderItem> list) {
        // Built once and reused, so later list builds return the same adapter with its activity
        // and host already set.
        if (adapter == null){
            adapter = new MyOrderAdapter(list, context);
            adapter.activity = getActivity();
            adapter.setHost(this);
        }
        return adapter;
    }

    /**
     * 登记某个位置订单的倒计时，并开始每秒刷新时、分、秒的显示
     */
    public void addCountdown(int position, int remainingSeconds, TextView hourView, TextView minuteView, TextView secondView) {
        if (countdowns == null) {
            countdowns = new SparseArray<>();
        }
        CountdownEntry entry = new CountdownEntry();
        entry.hourView = hourView;
        entry.minuteView = minuteView;
        entry.secondView = secondView;
        entry.remainingSeconds = remainingSeconds;
        entry.position = position;
        // put replaces any entry already at this position, so registering a row twice keeps a
        // single countdown.
        countdowns.put(position, entry);
        updateViews(entry);
        // scheduleTick clears pending handler work before posting, so repeated registrations leave
        // one tick queued a second ahead.
        scheduleTick();
    }

    private void updateViews(CountdownEntry entry){
        MyOrderItem item = getItem(entry.position);
        if (item != null){
            item.timeLeft = entry.remainingSeconds;
            // A countdown ends only once the item still exists and its time is zero or negative.
            if (entry.remainingSeconds < 1){
                // 倒计时结束，订单标记为已取消
                countdowns.remove(entry.position);
                item.stateId = 1;
                item.orderClassic = 1;
                item.stateName = "已取消";
                // Removing the row moves every later row up by one, which is why the countdown
                // keys are shifted next.
                dataList.remove(entry.position);
                shiftCountdownsAfter(entry.position);

                if (adapter != null){
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }

        if (entry.hourView != null) {
            // Example: 3725 seconds gives hour 1 shown as "01", minutes 3725 % 3600 / 60 = 2 shown
            // as "02", and second 3725 % 60 = 5 shown as "05".
            int hour = entry.remainingSeconds / 3600;
            entry.hourView.setText((hour < 10 ? "0" : "") + hour);
        }

        if (entry.minuteView != null) {
            int minutes = entry.remainingSeconds % 3600 / 60;
            entry.minuteView.setText((minutes < 10 ? "0" : "") + minutes);
        }

        if (entry.secondView != null) {
            int second = entry.remainingSeconds % 60;
            entry.secondView.setText((second < 10 ? "0" : "") + second);
        }
    }

    /**
     * 移除某行后，将其后各行的倒计时位置前移一位
     */
    private void shiftCountdownsAfter(int removed) {
        SparseArray<CountdownEntry> shifted = new SparseArray<>();
        // Example: after removing row 2 with entries at 1, 3 and 4, the new keys are 1, 2 and 3,
        // and each entry's position is updated to match.
        for (int i = 0; i < countdowns.size(); i++) {
            int key = countdowns.keyAt(i);
            CountdownEntry other = countdowns.valueAt(i);
            if (key > removed) {
                key--;
                if (other != null) {
                    other.position = key;
                }
            }
            shifted.put(key, other);
        }
        countdowns = shifted;
    }

    /**
     * Each run ticks all entries and then reposts itself while any remain, forming a one-second
     * loop.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tickCountdowns();
            scheduleTick();
        }
    };

    private void tickCountdowns() {
        if (countdowns == null) {
            return;
        }
        // 倒序遍历，倒计时结束的条目会在遍历中被移除
        for (int i = countdowns.size() - 1; i >= 0; i--) {
            CountdownEntry entry = countdowns.valueAt(i);
            if (entry == null) {
                countdowns.removeAt(i);
                continue;
            }
            entry.remainingSeconds--;
            updateViews(entry);
        }
    }

    private synchronized void scheduleTick() {
        if (handler == null) {
            return;
        }
        // Passing null removes every pending callback and message on this handler, not only
        // earlier ticks.
        handler.removeCallbacksAndMessages(null);
        if (countdowns != null && countdowns.size() > 0) {
            handler.postDelayed(tickRunnable, 1000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null && adapter.countDownDialog != null){
            adapter.countDownDialog.release();
            adapter.countDownDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this, ticking restarts only when addCountdown is called again.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (countdowns != null) {
            countdowns.clear();
            countdowns = null;
        }
    }

    @Override
    public Class getModelClass() {
        return MyOrderList.class;
    }


    @Override
    public boolean loadData() {
        // A first-page load replaces the list, so position-keyed entries from the old list would
        // point at the wrong rows.
        if (pageNo == 1) {
            handler.removeCallbacksAndMessages(null);
            if (countdowns != null) {
                countdowns.clear();
            }
        }
        return CrowdfundingRequests.requestCrowdfundingOrders(getHttpTag(), pageNo, getOrderId(), callback);
    }

    @Override
    public void onSuccess(Object t, String msg) {
        // Only turns load-more on; nothing here turns it off when there is no next page.
        if (t instanceof MyOrderList && ((MyOrderList) t).hasNextPage && recyclerView != null){
            recyclerView.setHasMore(true);
        }
    }

    private String getOrderId(){
        if (null == orderId || orderId.equals("-1")){
            Bundle bundle = getArguments();
            // If the bundle has no "id", orderId becomes null and the next call looks it up again.
            orderId = bundle == null ? "-1" : bundle.getString("id");
        }
        return orderId;
    }

    @Override
    public void initView() {
        setEmptyText("您还没有相关的订单");
        setEmptyImage(R.mipmap.no_date_order);
        adapter.setOrderStatusFilter(getOrderId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order_layout;
    }
}
