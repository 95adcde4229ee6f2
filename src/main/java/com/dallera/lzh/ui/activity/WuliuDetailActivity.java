/*
 * Lists the logistics of one order, the shipments and their traces, using the list base activity.
 * The order id comes from the "id" extra in initData. loadData sends a logistics request for that
 * id, with the base's listener taking the reply, and WuLiuListAdapter renders the rows.
 */
package com.dallera.lzh.ui.activity;

import android.content.Context;

import com.talrelin.fastandroiddev.base.BaseListActivity;
import com.talrelin.fastandroiddev.irecyclerview.CommonAdapter;
import com.dallera.lzh.R;
import com.dallera.lzh.api.CrowdfundingRequests;
import com.dallera.lzh.bean.WuLiuBean;
import com.dallera.lzh.logistics.WuLiuListAdapter;
import com.dallera.lzh.model.WuLiuModel;

import java.util.List;

/**
 * Logistics of one order: its shipments and their traces, for the order id in the extra "id".
 */
public class WuliuDetailActivity extends BaseListActivity<WuLiuBean> {

    private String orderId;

    @Override
    public boolean initData() {
        orderId = getIntent().getStringExtra("id");
        // False when the "id" extra is missing, so the id is known to be non-null when loadData
        // runs.
        return orderId != null;
    }

    @Override
    public void initView() {
        // All logistics arrive in one request, so paging is turned off.
        loadMoreEnabled = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wuliu_detail;
    }

    @Override
    public Class getModelClass() {
        return WuLiuModel.class;
    }

    @Override
    public CommonAdapter<WuLiuBean> buildAdapter(Context context, List<WuLiuBean> list) {
        return new WuLiuListAdapter(list, context);
    }

    @Override
    public boolean loadData() {
        // Passes the base's HTTP tag and listener so the reply reaches the list, and returns
        // whatever the request call reports.
        return CrowdfundingRequests.requestLogistics(getHttpTag(), orderId, httpListener);
    }
}
