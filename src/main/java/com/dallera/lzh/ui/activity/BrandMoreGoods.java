/*
 * Shows a two-column grid of one brand's goods, fetched page by page through BrandApi, together
 * with a coupon presenter that the page binding and every grid item share. The brand id arrives as
 * a string intent extra and is kept both in a static field and as an int, and the int feeds both
 * the presenter and each page request. After every load the bottom bar is shown only when the list
 * is empty, and coupons are checked again. A scroll listener keeps a running vertical offset that
 * decides whether the back-to-top button shows, and tapping that button scrolls the list to the
 * top.
 */
package com.dallera.lzh.ui.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.Commodity;
import com.dallera.lzh.R;
import com.dallera.lzh.api.BrandApi;
import com.dallera.lzh.binding.HandlerRecyclerBinding;
import com.dallera.lzh.binding.TitleBarBinding;
import com.dallera.lzh.model.BrandMoreGoodsModel;
import com.dallera.lzh.presenter.CouponPopupPresenter;
import com.dallera.lzh.util.LinkRouter;

import retrofit2.Call;

public class BrandMoreGoods extends BaseListActivity<TitleBarBinding, Commodity, BrandMoreGoodsModel> {

    private HandlerRecyclerBinding binding;
    private CouponPopupPresenter adapter;
    private Context context;
    /**
     * Static, so every instance shares it and it holds the id from whichever page last ran
     * getExtraInfo.
     */
    public static String brandId ;//品牌id
    /**
     * Parsed form of brandId; it stays 0 until getExtraInfo finds the extra.
     */
    private int brandIdValue;
    /**
     * Running sum of vertical scroll deltas in pixels; for example, scrolling down 300 and then up
     * 100 leaves 200.
     */
    private float scrollOffset = 0f;
    @Override
    public boolean getExtraInfo() {
        // Without a "brandId" extra this returns false and super.getExtraInfo() is never reached.
        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey("brandId")) {
            return false;
        }
        brandId = extras.getString("brandId");
        // A non-numeric extra makes Integer.parseInt throw NumberFormatException here.
        brandIdValue = Integer.parseInt(brandId);
        return super.getExtraInfo();
    }

    @Override
    public void initView() {
        context = this;
        // Inflated without a parent and never attached, so it is used only to carry the presenter
        // as its handler.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_get_coupon_brand, null, false);
        contentView.setVariable(4, adapter);
        binding.setHandler(adapter);
        // Two-column grid, with pull-to-refresh and load-more both turned off.
        listView.setGridLayout(2, null);
        listView.setCanRefresh(false);
        listView.setLoadMoreEnabled(false);
        ((TitleBarBinding) contentView).emptyLayout.setBackgroundColor(getResources().getColor(R.color.color_EEEEEE));
        RecyclerView view = listView.recyclerView;

        if (((TitleBarBinding) contentView).backImage != null) {
            ((TitleBarBinding) contentView).backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards against the list or its RecyclerView being gone by the time the tap
                    // arrives.
                    if (BrandMoreGoods.this.listView != null && BrandMoreGoods.this.listView.recyclerView != null){
                        LinkRouter.scrollToTop(BrandMoreGoods.this.listView.recyclerView);
                    }
                }
            });
        }

        if (view != null) {
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The offset is updated before the null check, so it stays accurate even while
                    // the button view is missing.
                    scrollOffset += dy;
                    if (contentView == null || ((TitleBarBinding) contentView).backImage == null)
                        return;
                    LinkRouter.toggleBackToTopButton(recyclerView,scrollOffset,((TitleBarBinding) contentView).backImage);
                }
            });
        }

    }

    @Override
    public BindingInfo getBindingInfo() {
        // Created lazily with brandIdValue, so getExtraInfo must have run first or the presenter
        // gets 0; onDataLoaded later calls this same instance.
        if (adapter == null)
            adapter = new CouponPopupPresenter(this,brandIdValue);
        // The presenter is added to each item binding under variable id 4, the same id that
        // initView sets on the page binding.
        return BindingInfo.create(R.layout.item_brand_more_goods, 3).addVariable(4, adapter);
    }

    @Override
    public Call<BrandMoreGoodsModel> requestPage(int page) {
        // Every page is requested for the same parsed brand id, with the page number passed in by
        // the base list.
        return ApiManager.create(BrandApi.class).getBrandGoods(brandIdValue, page);
    }

    @Override
    public void onDataLoaded(BrandMoreGoodsModel result) {
        super.onDataLoaded(result);
        //商品列表为空时显示底部栏，否则隐藏
        if (listAdapter.data == null || listAdapter.data.size() == 0){
            ((TitleBarBinding) contentView).bottomBar.setVisibility(View.VISIBLE);
        }else {
            ((TitleBarBinding) contentView).bottomBar.setVisibility(View.GONE);
        }
        adapter.loadCoupons(false); //检测优惠券
    }

    @Override
    public IRecyclerView getRecyclerView() {
        return ((TitleBarBinding) contentView).recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_more_goods;
    }
}
