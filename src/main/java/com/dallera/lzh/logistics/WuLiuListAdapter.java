package com.dallera.lzh.logistics;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrelin.fastandroiddev.irecyclerview.a_2;
import com.talrelin.fastandroiddev.irecyclerview.b_2;
import com.talrelin.fastandroiddev3.a.b.j;
import com.dallera.common.bean.WuLiuDetailBean;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.WuLiuBean;
import com.dallera.lzh.util.LinkRouter;

import java.util.Collections;
import java.util.List;

/**
 * Lists shipments. Each row embeds its own trace list, whose adapter is cached on the WuLiuBean so
 * it survives rebinding.
 */
public class WuLiuListAdapter extends b_2<WuLiuBean> {
    public WuLiuListAdapter(List<WuLiuBean> beans, Context context) {
        super(beans, context);
    }

    @Override
    public a_2 a(Context context, ViewGroup parent) {
        final a_2 holder = a_2.a(R.layout.item_wuliu_list, context, parent);
        final RecyclerView recyclerView = (RecyclerView) holder.b(R.id.wuliuDetailList);
        recyclerView.setLayoutManager(new LinearLayoutManager(b()) {
            @Override
            public boolean g() {
                return false;
            }
        });
        return holder;
    }

    @Override
    public void a(final a_2 holder, final WuLiuBean bean) {
        // When d() equals 1, the detail is forced open on every bind, so toggling cannot keep it
        // closed.
        if (d() == 1) {
            bean._showDetail = true;
            holder.a(R.id.showDetail, false);
            holder.a(R.id.removeIfOnlyOneItem, false);
            holder.a(R.id.removeIfNotShowDetail, false);
        } else {
            holder.a(R.id.showDetail, true);
        }
        bindTraces((RecyclerView) holder.b(R.id.wuliuDetailList), bean);
        holder.a(R.id.showDetail, new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The open state lives on the bean, not the holder, so it follows the data when
                // views are recycled.
                bean._showDetail = !bean._showDetail;
                WuLiuListAdapter.this.b(holder.a());
            }
        });

        if (bean._showDetail) {
            holder.a(R.id.wuliuDetailList, true);
            holder.a(R.id.showOrHideDetail, "收起");
            holder.a(R.id.showOrHideIcon, R.mipmap.hide_wuliu_detail);
            holder.a(R.id.removeIfNotShowDetail, true);
        } else {
            holder.a(R.id.wuliuDetailList, false);
            holder.a(R.id.showOrHideDetail, "查询");
            holder.a(R.id.showOrHideIcon, R.mipmap.show_wuliu_detail);
            holder.a(R.id.removeIfNotShowDetail, false);
        }

        // A d() of 0 or 1 takes this branch; only 2 or more takes the other.
        if (d() < 2) {
            holder.a(R.id.wuliuOrder, false);
            holder.a(R.id.wuliuOrderLine, false);
            holder.a(R.id.goodsInfo, false);
            holder.a(R.id.goodsInfoTemp, false);
        } else {
            holder.a(R.id.wuliuOrder, true);
            holder.a(R.id.wuliuOrderLine, true);
            holder.a(R.id.goodsInfo, true);
            holder.a(R.id.goodsInfoTemp, true);
        }

        // The label is one-based: a holder.a() of 0 passes 1 to j.a.
        holder.a(R.id.wuliuOrder, "快递" + j.a(holder.a() + 1));
        holder.a(R.id.companyName, bean.logisticsName);
        holder.a(R.id.wuliuNumber, bean.logisticsCode);
        holder.a(R.id.goodsInfo, bean.remark);

        com.talrelin.fastandroiddev3.glide.ImageLoader.load((ImageView) holder.b(R.id.companyIcon),
                LinkRouter.toAbsoluteUrl(bean.logisticsLogo), 76, 76);
    }

    private void bindTraces(RecyclerView recyclerView, WuLiuBean bean) {
        if (recyclerView == null || bean == null || bean.traces == null || bean.traces.isEmpty()) {
            return;
        }
        // The adapter is cached on the bean so the in-place reverse below runs once. A later bind
        // reuses it instead of reversing the list back.
        WuLiuTraceAdapter adapter = bean._adapter;
        if (adapter == null) {
            // reversed only once, the cached adapter keeps using this list
            Collections.reverse(bean.traces);
            adapter = new WuLiuTraceAdapter(bean.traces, b());
            bean._adapter = adapter;
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows one shipment's trace entries in the order of the list it was given.
     */
    public static class WuLiuTraceAdapter extends b_2<WuLiuDetailBean> {

        WuLiuTraceAdapter(List<WuLiuDetailBean> beans, Context context) {
            super(beans, context);
        }

        @Override
        public a_2 a(Context context, ViewGroup parent) {
            return a_2.a(R.layout.item_wuliu_list_detail, context, parent);
        }

        @Override
        public void a(a_2 holder, WuLiuDetailBean wuLiuDetailBean) {
            // This is true only for the entry whose holder.a() equals d() - 1.
            holder.b(R.id.bottom, holder.a() == d() - 1);
            // Entry 0 is styled as the current one. Because bindTraces reversed traces, it was the
            // last element as received.
            if (holder.a() == 0) {
                holder.c(R.id.wuliuInfo, R.color.black);
                holder.c(R.id.time, R.color.black);
                holder.b(R.id.removeIfFirstItem, true);
                holder.a(R.id.icon, R.mipmap.icon_wuliu_current);
            } else {
                holder.a(R.id.removeIfFirstItem, true);
                holder.a(R.id.icon, R.mipmap.icon_wuliu_past);
                holder.c(R.id.wuliuInfo, R.color.color_8f8e94);
                holder.c(R.id.time, R.color.color_8f8e94);
            }

            holder.a(R.id.wuliuInfo, wuLiuDetailBean.acceptStation);
            holder.a(R.id.time, wuLiuDetailBean.acceptTime);
        }
    }
}
