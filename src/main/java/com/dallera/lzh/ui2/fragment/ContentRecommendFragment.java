/*
 * Pages through content-feed entries for one content type taken from the fragment arguments,
 * choosing a row layout per entry from its model value. A type of "-1" loads the general feed
 * through getFlowPage, and any other type loads that type's list through getFlowTypeList.
 * Pull-to-refresh is switched off, and a fixed bottom view is added as a footer.
 */
package com.dallera.lzh.ui2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.dallera.common.api.FlowApi;
import com.dallera.common.model.FlowModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.RecyclerListBinding;
import com.dallera.lzh.presenter.FlowPresenter;
import com.dallera.lzh.ui.custom.LoadMoreView;

import retrofit2.Call;

/**
 * 内容频道的推荐页面
 */

public class ContentRecommendFragment extends BaseListFragment<RecyclerListBinding, FlowModel.FlowsEntity
                                , FlowModel> implements LoadMoreView.OnLoadMoreListener{

    private FlowPresenter adapter;
    /**
     * Set only by parseArguments from the "type" argument; requestPage reads it for every page.
     */
    public String contentType;

    @Override
    public BindingInfo getBindingInfo() {
        if(adapter == null) {
            adapter = new FlowPresenter(getActivity());
        }
        // Tab index 5 is set again on every call, whether or not the presenter already existed.
        adapter.setTabIndex(5);
        BindingInfo config = BindingInfo.create(R.layout.index_big_picture, 3);
        config.addVariable(4, adapter);
        config.setViewTypeHandler(new BindingInfo.ViewTypeHandler() {
            @Override
            public <T> int getItemType(T data) {
                if (data instanceof FlowModel.FlowsEntity) {
                    // Shifts model down by 20 and getLayoutId adds 20 back; for example model 3
                    // gives type -17, and -17 + 20 = 3 selects index_big_picture_no_title.
                    return ((FlowModel.FlowsEntity) data).model - 20;
                }
                // Non-feed items get -10, which maps to 10 and falls to the big-picture default.
                return -10;
            }

            @Override
            public int getLayoutId(int type) {
                switch (type + 20) {
                    case 2 : {
                        return R.layout.index_three_picture;
                    }
                    case 3 : {
                        return R.layout.index_big_picture_no_title;
                    }
                    case 4 : {
                        return R.layout.index_big_picture;
                    }
                    default:
                        return R.layout.index_big_picture;
                }
            }
        });
        return config;
    }

    @Override
    public Call<FlowModel> requestPage(int page) {
        // Only the exact string "-1" takes this branch, so times is always -1 here, and 10 is
        // passed as the final argument.
        if (contentType.equals("-1")) {
            long times = Long.valueOf(contentType);
            return ApiManager.create(FlowApi.class).getFlowPage(page, times, 10);
        }
        // Any other type value is sent to getFlowTypeList unchanged.
        return ApiManager.create(FlowApi.class).getFlowTypeList(page, contentType);
    }

    @Override
    public IRecyclerView getRecyclerView() {
        if (binding != null) {
            return binding.recyclerList;
        }
        return null;
    }

    @Override
    public boolean parseArguments() {
        // Returns true when there are no arguments, no "type" key, or an empty type string; it
        // returns false only once a non-empty type has been stored.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return true;
        }
        if (!bundle.containsKey("type")) {
            return true;
        }
        contentType = bundle.getString("type");
        return StringUtils.isEmpty(contentType);
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is turned off after the base setup runs, so the base's settings cannot
        // turn it back on.
        getRecyclerView().refreshEnabled = false;
        getRecyclerView().refreshEnabled = false;
        float density = getResources().getDisplayMetrics().density;
        // Converts 88 dp to pixels; at density 2.0 this gives 176, and the cast truncates any
        // fraction.
        int height = (int)(88 * density);
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_bottom,
                null, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        iRecyclerView.addFooterView(view);
        iRecyclerView.setFooterHintHeight(height);
    }

    @Override
    public View getHeaderView() {
        // Returns the list's inner RecyclerView, not a separate header layout.
        return binding.recyclerList.recyclerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_recommend;
    }
}
