/*
 * Lists flows of one type as a feed with mixed row layouts. parseArguments takes "type" and
 * "title" from the intent, and requestPage asks FlowApi for that type page by page. handleResult
 * sends each FlowModel through processModel before the base class sees it. getBindingInfo picks a
 * row layout from each FlowsEntity's model value and, for rows bound to ListPageBinding3, fills a
 * nested horizontal commodity list. One FlowPresenter serves the outer rows and every nested list.
 */
package com.dallera.lzh.ui2.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.talrelin.fastandroiddev3.base.BaseListActivity;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.ListModel;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.api.FlowApi;
import com.dallera.common.model.FlowModel;
import com.dallera.common.model.GuessYouLikeModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.ListPageBinding3;
import com.dallera.lzh.binding.RecyclerTitleBarBinding2;
import com.dallera.lzh.presenter.FlowPresenter;

import java.util.ArrayList;

import retrofit2.Call;

public class FlowListActivity extends BaseListActivity {

    public String flowType;
    public String flowTitle;

    private FlowPresenter adapterHelper;

    @Override
    public boolean handleResult(ListModel model) {

        // Casts without checking, so the base class must hand back a FlowModel.
        return processModel((FlowModel) model);
    }

    @Override
    public BindingInfo getBindingInfo() {
        // Created once so the nested lists built in bindCommodityList reuse the same presenter.
        if (adapterHelper == null) {
            adapterHelper = new FlowPresenter(this);
        }
        BindingInfo helper = BindingInfo.create(R.layout.index_big_picture, 3);
        helper.addVariable(4, adapterHelper);

        helper.setOnBindListener(new BindingInfo.OnBindListener() {
            @Override
            public <T> void onBind(T item, int position, ViewDataBinding binding) {
                // Only rows whose binding is a ListPageBinding3 and whose item is a FlowsEntity
                // get a nested list; other rows bind through the variables alone.
                if (binding instanceof ListPageBinding3 && item instanceof FlowModel.FlowsEntity) {
                    bindFlowItem((FlowModel.FlowsEntity) item, (ListPageBinding3) binding);
                }
            }
        });
        helper.setViewTypeHandler(new BindingInfo.ViewTypeHandler() {
            @Override
            public <T> int getItemType(T item) {
                if (item instanceof FlowModel.FlowsEntity) {
                    // Shifts model down by 20, and getLayoutId below adds 20 back. For example,
                    // model 5 gives type -15, then -15 + 20 = 5 selects index_temai_goods. A
                    // non-FlowsEntity gets -10, which maps to 10 and falls to the default layout.
                    return ((FlowModel.FlowsEntity) item).model - 20;
                } else {
                    return -10;
                }
            }

            @Override
            public int getLayoutId(int type) {
                // Any restored value outside 2 to 6 uses index_big_picture, the same layout passed
                // to BindingInfo.create.
                switch (type + 20) {
                    case 2: return R.layout.index_three_picture;
                    case 3: return R.layout.index_big_picture_no_title;
                    case 4: return R.layout.index_small_picture;
                    case 5: return R.layout.index_temai_goods;
                    case 6: return R.layout.index_dingzhi;
                    default: return R.layout.index_big_picture;
                }
            }
        });
        return helper;
    }

    private void bindFlowItem(FlowModel.FlowsEntity model, ListPageBinding3 binding) {
        // this.binding is the activity's binding, distinct from the row binding parameter that
        // shadows the name.
        if (this.binding == null) {
            return;
        }
        if (model.commodity == null || model.commodity.isEmpty()) {
            return;
        }
        bindCommodityList(model.commodity, binding.list);
    }

    private void bindCommodityList(ArrayList<GuessYouLikeModel.CommoditysEntity> goods, RecyclerView recyclerView) {

        if (goods == null || goods.isEmpty() || recyclerView == null) {
            return;
        }
        // A new horizontal manager and adapter are set each time a row is bound.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);

        BindingInfo adapter = BindingInfo.create(R.layout.item_discovery_recommend_good, 14)
                .addVariable(4, adapterHelper);

        recyclerView.setAdapter(new BaseRecyclerAdapter<>(context, goods, adapter));
    }

    @Override
    public boolean parseArguments() {

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return true;
        }

        // Both keys must be present. The result is true if either is missing or either value is
        // empty per StringUtils.isEmpty.
        if (bundle.containsKey("type") && bundle.containsKey("title")) {
            flowType = bundle.getString("type");
            flowTitle = bundle.getString("title");

            return StringUtils.isEmpty(flowTitle) || StringUtils.isEmpty(flowType);
        }
        return true;
    }

    /**
     * 对服务器数据进行预处理
     */
    public boolean processModel(FlowModel model) {

        // A null model or null flows list skips the loop but still reaches super.handleResult.
        ArrayList<FlowModel.FlowsEntity> list = model == null ? null : model.flows;
        if (list != null && !list.isEmpty()) {
            for (FlowModel.FlowsEntity entity:list) {
                // Every entity's flowTypeName is cleared before the base class handles the model.
                entity.flowTypeName = null;
            }
            // Both branches return super.handleResult(model), so the result does not depend on
            // whether the list had entries.
            return super.handleResult(model);
        }
        return super.handleResult(model);
    }

    @Override
    public IRecyclerView getRecyclerView() {
        // Assumes the inflated binding is a RecyclerTitleBarBinding2; any other type throws
        // ClassCastException here and in initView.
        return ((RecyclerTitleBarBinding2) binding).recyclerView;
    }

    @Override
    public Call<FlowModel> requestPage(int page) {

        // flowType was validated as non-empty in parseArguments.
        return ApiManager.create(FlowApi.class).getFlowTypeList(page, flowType);
    }

    @Override
    public void initView() {

        // Load-more is off for this list, and the title bar shows the title taken from the intent.
        iRecyclerView.setLoadMoreEnabled(false);
        ((RecyclerTitleBarBinding2) binding).titleBar.getViewModel().title.set(flowTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow;
    }
}
