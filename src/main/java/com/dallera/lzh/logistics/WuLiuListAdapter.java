/*
 * Shows a list of shipments, each with an expandable nested list of trace entries. bind reads the
 * shipment count. With one shipment, its details are forced open and the toggle and order label
 * are hidden. With two or more, each row's toggle flips the bean's _showDetail flag and refreshes
 * that row. The trace adapters are cached on each bean, so the one-time reversal of its traces is
 * never repeated.
 */
package com.dallera.lzh.logistics;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.bean.WuLiuDetailBean;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.WuLiuBean;
import com.dallera.lzh.util.LinkRouter;

import java.util.Collections;
import java.util.List;

public class WuLiuListAdapter extends CommonAdapter<WuLiuBean> {
    public WuLiuListAdapter(List<WuLiuBean> beans, Context context) {
        super(beans, context);
    }

    /**
     * Each holder gets its own LinearLayoutManager, because a layout manager can be attached to
     * only one RecyclerView; vertical scrolling is turned off so the nested list does not scroll
     * by itself.
     */
    @Override
    public CommonHolder createHolder(Context context, ViewGroup parent) {
        final CommonHolder holder = CommonHolder.create(R.layout.item_wuliu_list, context, parent);
        final RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.wuliuDetailList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return holder;
    }

    @Override
    public void bind(final CommonHolder holder, final WuLiuBean bean) {
        // When getItemCount() equals 1, the detail is forced open on every bind, so toggling cannot keep it
        // closed.
        if (getItemCount() == 1) {
            // Stored on the bean, so the detail stays open even if the list later grows past one
            // item.
            bean._showDetail = true;
            holder.setVisible(R.id.showDetail, false);
            holder.setVisible(R.id.removeIfOnlyOneItem, false);
            holder.setVisible(R.id.removeIfNotShowDetail, false);
        } else {
            holder.setVisible(R.id.showDetail, true);
        }
        // The listener is set again on each bind, capturing this holder and bean, so a recycled
        // holder toggles its current bean rather than an earlier one.
        bindTraces((RecyclerView) holder.getView(R.id.wuliuDetailList), bean);
        holder.setOnClickListener(R.id.showDetail, new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the flag changes here; refreshItem on this row's index lets the branch
                // below redraw the label, icon and trace visibility from the new value.
                bean._showDetail = !bean._showDetail;
                WuLiuListAdapter.this.refreshItem(holder.getIndex());
            }
        });

        // Runs after the single-item block, so with one item removeIfNotShowDetail ends visible,
        // because _showDetail was forced true there.
        if (bean._showDetail) {
            holder.setVisible(R.id.wuliuDetailList, true);
            holder.setText(R.id.showOrHideDetail, "收起");
            holder.setImageResource(R.id.showOrHideIcon, R.mipmap.hide_wuliu_detail);
            holder.setVisible(R.id.removeIfNotShowDetail, true);
        } else {
            holder.setVisible(R.id.wuliuDetailList, false);
            holder.setText(R.id.showOrHideDetail, "查询");
            holder.setImageResource(R.id.showOrHideIcon, R.mipmap.show_wuliu_detail);
            holder.setVisible(R.id.removeIfNotShowDetail, false);
        }

        // A getItemCount() of 0 or 1 takes this branch; only 2 or more takes the other.
        if (getItemCount() < 2) {
            holder.setVisible(R.id.wuliuOrder, false);
            holder.setVisible(R.id.wuliuOrderLine, false);
            holder.setVisible(R.id.goodsInfo, false);
            holder.setVisible(R.id.goodsInfoTemp, false);
        } else {
            holder.setVisible(R.id.wuliuOrder, true);
            holder.setVisible(R.id.wuliuOrderLine, true);
            holder.setVisible(R.id.goodsInfo, true);
            holder.setVisible(R.id.goodsInfoTemp, true);
        }

        // The label is one-based: a holder.getIndex() of 0 passes 1 to j.a.
        holder.setText(R.id.wuliuOrder, "快递" + StringUtils.toChineseNumber(holder.getIndex() + 1));
        holder.setText(R.id.companyName, bean.logisticsName);
        holder.setText(R.id.wuliuNumber, bean.logisticsCode);
        holder.setText(R.id.goodsInfo, bean.remark);

        com.talrelin.fastandroiddev3.glide.ImageLoader.load((ImageView) holder.getView(R.id.companyIcon),
                LinkRouter.toAbsoluteUrl(bean.logisticsLogo), 76, 76);
    }

    /**
     * Clears the nested adapter when there are no traces, so a recycled row does not keep showing
     * another shipment's entries.
     */
    private void bindTraces(RecyclerView recyclerView, WuLiuBean bean) {
        if (recyclerView == null || bean == null || bean.traces == null || bean.traces.isEmpty()) {
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
            }
            return;
        }
        // Reusing the cached adapter keeps the reversal from running again on a rebind, which
        // would flip the list back.
        WuLiuTraceAdapter adapter = bean._adapter;
        if (adapter == null) {
            // reversed only once, the cached adapter keeps using this list
            Collections.reverse(bean.traces);
            adapter = new WuLiuTraceAdapter(bean.traces, getContext());
            bean._adapter = adapter;
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Styles index 0, which after the reversal in bindTraces is the last entry of the received
     * list, as current (black text, current icon), and every other row as past (grey text, past
     * icon).
     */
    public static class WuLiuTraceAdapter extends CommonAdapter<WuLiuDetailBean> {

        WuLiuTraceAdapter(List<WuLiuDetailBean> beans, Context context) {
            super(beans, context);
        }

        @Override
        public CommonHolder createHolder(Context context, ViewGroup parent) {
            return CommonHolder.create(R.layout.item_wuliu_list_detail, context, parent);
        }

        @Override
        public void bind(CommonHolder holder, WuLiuDetailBean wuLiuDetailBean) {
            // This is true only for the entry whose holder.getIndex() equals getItemCount() - 1.
            holder.setVisible(R.id.bottom, !(holder.getIndex() == getItemCount() - 1));
            if (holder.getIndex() == 0) {
                // Both text colours are set in each branch, so a recycled holder never keeps the
                // previous row's colours.
                holder.setTextColorRes(R.id.wuliuInfo, R.color.black);
                holder.setTextColorRes(R.id.time, R.color.black);
                holder.setVisible(R.id.removeIfFirstItem, !(true));
                holder.setImageResource(R.id.icon, R.mipmap.icon_wuliu_current);
            } else {
                holder.setVisible(R.id.removeIfFirstItem, true);
                holder.setImageResource(R.id.icon, R.mipmap.icon_wuliu_past);
                holder.setTextColorRes(R.id.wuliuInfo, R.color.color_8f8e94);
                holder.setTextColorRes(R.id.time, R.color.color_8f8e94);
            }

            holder.setText(R.id.wuliuInfo, wuLiuDetailBean.acceptStation);
            holder.setText(R.id.time, wuLiuDetailBean.acceptTime);
        }
    }
}
