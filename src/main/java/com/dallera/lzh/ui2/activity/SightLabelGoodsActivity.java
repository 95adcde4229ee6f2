/*
 * Shows a two-column grid of commodities for one tag, paging them from the shop service by tag id,
 * with the title bar text taken from the launching intent. getExtraInfo reads tagId and title,
 * initView puts the title on the bar, and each requestPage call fetches one page for that tag.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.dallera.common.bean.CommonCommodity;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.binding.RecyclerTitleBarBinding3;
import com.dallera.lzh.model.SightLabelGoodsModel;
import com.dallera.lzh.presenter.GoodsLinkRouter;

import retrofit2.Call;

/**
 * 按标签展示商品列表。
 */

public class SightLabelGoodsActivity extends BaseListActivity<RecyclerTitleBarBinding3, CommonCommodity, SightLabelGoodsModel> {

    private int tagId;
    private String title;
    /**
     * Static, so the last page requested is shared by every instance of this screen and can be
     * read without an instance.
     */
    public static int currentPage;
    private GoodsLinkRouter goodsAdapter;

    @Override
    public BaseRecyclerAdapter buildAdapter() {
        binding.recyclerView.setGridLayout(2, null);
        goodsAdapter = new GoodsLinkRouter(this);
        goodsAdapter.recordIndex(3);
        final BaseRecyclerAdapter recyclerAdapter = BaseRecyclerAdapter.create(R.layout.item_common_commodity, 3);
        recyclerAdapter.addVariable(4, goodsAdapter);
        return recyclerAdapter;
    }

    @Override
    public Call<SightLabelGoodsModel> requestPage(int page) {
        // Recorded before the request is built, so it holds the page being loaded rather than the
        // last one that arrived.
        currentPage = page;
        return ApiManager.create(ShopService.class).getSightZzhCommodity(tagId, page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sight_label_goods;
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void initView() {
        binding.titleBar.getViewModel().title.set(title);
    }

    /**
     * Returns false when the intent has no extras; a missing key leaves tagId at 0 or title null.
     */
    @Override
    public boolean getExtraInfo() {
        final Bundle bundle = getIntent().getExtras();
        if (null == bundle) return false;
        if (bundle.containsKey("tagId")) {
            tagId = bundle.getInt("tagId");
        }
        if (bundle.containsKey("title")) {
            title = bundle.getString("title");
        }
        return super.getExtraInfo();
    }

}
