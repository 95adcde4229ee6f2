/*
 * Shows one promotion's goods in a two-column grid, loaded through the base list activity with the
 * promotion id read from the launch extras. One cart helper is created on first use and bound as
 * the handler of every item row and of the page. The last loaded page model is kept for the share
 * button. Cart-add results update the subtotal and notice texts. A footer view is appended below
 * the list in initView.
 */
package com.dallera.order.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.CommonCommodity;
import com.dallera.common.callback.EnabledHolder;
import com.dallera.common.callback.ShareInfo;
import com.dallera.order.BindingVariables;
import com.dallera.order.R;
import com.dallera.order.action.GoPromotionCartHelper;
import com.dallera.order.api.ShopCartApi;
import com.dallera.order.binding.GoodsListBaseBinding;
import com.dallera.order.model.GoPromotionGoodsModel;
import com.dallera.order.model.PromotionCartAddModel;

import retrofit2.Call;

public class GoPromotionGoodsActivity extends BaseListActivity<GoodsListBaseBinding, CommonCommodity, GoPromotionGoodsModel> {

    /**
     * Last non-null page model from onDataLoaded; the share click does nothing until it is set.
     */
    private GoPromotionGoodsModel promotionModel;
    /**
     * Read from the extras in parseArguments and sent with every page request; it stays 0 when the
     * extra is absent.
     */
    public long promotionId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_go_promotion_goods;
    }

    /**
     * Created lazily in getBindingInfo so the same helper instance serves every item row and the
     * page binding.
     */
    private GoPromotionCartHelper adapter;

    @Override
    public IRecyclerView getRecyclerView() {
        return binding.list;
    }

    @Override
    public BindingInfo getBindingInfo() {

        if (adapter == null){
            adapter = new GoPromotionCartHelper(this);
        }

        // This local shadows the field, so the helper is reached below as this.adapter; each call
        // returns a new item layout description bound to goodsModel.
        BindingInfo adapter = BindingInfo.create(
                R.layout.item_go_promotion_goods,
                BindingVariables.goodsModel
        );

        adapter.addVariable(BindingVariables.handler, this.adapter);

        // The page binding may not exist yet on the first call, and the helper is then only set on
        // the rows.
        if (binding != null){
            binding.setVariable(BindingVariables.handler, this.adapter);
        }

        return adapter;
    }

    @Override
    public Call<GoPromotionGoodsModel> requestPage(int page) {
        return ApiManager.create(ShopCartApi.class).getPromotionGoods(promotionId, page);
    }

    @Override
    public boolean parseArguments() {

        Bundle bundle = getIntent().getExtras();
        // With no extras at all this returns true without running the base check, and promotionId
        // keeps its default.
        if (bundle == null){
            return true;
        }

        if (bundle.containsKey("promotionId")) {
            promotionId = bundle.getLong("promotionId");
        }

        return super.parseArguments();
    }

    @Override
    public void initView() {
        iRecyclerView.setGridLayout(2, null);
        if (binding != null && binding.titleBar != null) {
            binding.titleBar.getViewModel().title.set("凑单");
            binding.titleBar.getViewModel().rightTitle.set("分享");
            binding.titleBar.setClickEvent(new TitleBarClickEvent() {
                @Override
                public void onRightClick(View v) {
                    super.onRightClick(v);

                    // Sharing needs data from a loaded page, so a click before the first load is
                    // ignored.
                    if (promotionModel == null){
                        return;
                    }

                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.title = promotionModel.shareName;
                    shareInfo.imageUrl = promotionModel.promotionName;
                    shareInfo.desc = "" + promotionId;
                    shareInfo.activity = GoPromotionGoodsActivity.this;
                    de.greenrobot.event.EventBus.getDefault().post(shareInfo);
                }
            });
        }

        setupBottomBar();
    }

    @Override
    public void onDataLoaded(GoPromotionGoodsModel goodsModel) {
        super.onDataLoaded(goodsModel);

        if (binding != null && goodsModel != null){
            binding.setVariable(BindingVariables.goodsModel, goodsModel);
            this.promotionModel = goodsModel;
        }
    }

    public void onPromotionCartAdded(PromotionCartAddModel addModel){
        if (addModel == null || binding == null){
            return;
        }

        // Concatenating with an empty string builds the displayed text from the total.
        binding.subtotalText.setText("" + addModel.total);
        binding.noticeText.setText(addModel.notice);

        // Posts an enabled flag on the default EventBus so subscribers elsewhere can react to the
        // add.
        EnabledHolder holder = new EnabledHolder();
        holder.enabled = true;

        de.greenrobot.event.EventBus.getDefault().post(holder);
    }

    private void setupBottomBar() {

        // Clears the list's canLoadMore flag; the footer is inflated without a parent and given
        // width -1 and height -2, which are MATCH_PARENT and WRAP_CONTENT.
        getRecyclerView().canLoadMore = false;

        View bottomView = LayoutInflater.from(context).inflate(R.layout.view_bottom, null, false);
        bottomView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

        iRecyclerView.addFooterView(bottomView);
    }
}
