/*
 * Shows the images of one flow in a pager with a "position/total" caption. initView binds the
 * presenter, starts loadFlowDetail and listens for page changes. The response is kept in
 * flowDetail, and showFlowImages copies its image list into the pager data, sets the detail on the
 * binding and draws the first caption. getBindingInfo and initView share one lazily created
 * FlowPicturePresenter, which receives each page's image and caption through bindInfo.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.talrelin.fastandroiddev3.base.BasePagerActivity;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.api.FlowApi;
import com.dallera.common.model.FlowDetailModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.FlowDetailBinding2;
import com.dallera.lzh.presenter.FlowPicturePresenter;
import com.dallera.lzh.ui.widget.HintAddCommentView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlowPictureActivity extends BasePagerActivity<FlowDetailBinding2, FlowDetailModel.ImgsEntity> {

    private long flowId;
    /**
     * Set from the loaded image list. It is the denominator of every caption and stays 0 until
     * images arrive.
     */
    private int imageCount;

    /**
     * Public and read after loading; it is null until a response with a body arrives.
     */
    public FlowDetailModel flowDetail;
    private FlowPicturePresenter pictureAdapterHelper;

    @Override
    public BindingInfo getBindingInfo() {
        if (pictureAdapterHelper == null) {
            pictureAdapterHelper = new FlowPicturePresenter(this);
        }
        return BindingInfo.create(R.layout.item_flow_picture, 3)
                .addVariable(4, pictureAdapterHelper);
    }

    @Override
    public ViewPager getViewPager() {
        return binding.pager;
    }

    private void loadFlowDetail() {

        Callback<FlowDetailModel> callback = new Callback<FlowDetailModel>() {
            @Override
            public void onFailure(Call<FlowDetailModel> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<FlowDetailModel> call, Response<FlowDetailModel> response) {
                // A null response or body leaves flowDetail null, and showFlowImages then returns
                // early.
                flowDetail = response == null ? null : response.body();
                showFlowImages();
            }
        };

        Call<FlowDetailModel> service = ApiManager.create(FlowApi.class).getFlowDetail(flowId);
        sendRequest(callback, service);
    }

    private void showFlowImages() {

        // Without a pager adapter nothing is added, and flowDetail is still kept.
        if (pagerAdapter == null) {
            return;
        }
        if (flowDetail == null || flowDetail.flow == null || flowDetail.flow.imgs == null) {
            return;
        }
        imageCount = flowDetail.flow.imgs.size();

        // Appends to data, so running this twice would list every image twice.
        data.addAll(flowDetail.flow.imgs);
        notifyDataChanged();

        binding.setFlowDetail(flowDetail);
        updateCaption(0);

        if (pictureAdapterHelper != null) {
            pictureAdapterHelper.refreshLikeIcon();
        }
    }

    public FlowDetailModel.ImgsEntity getCurrentImage() {

        if (binding == null || binding.pager == null || data == null) {
            return null;
        }

        // The index is range-checked, so an empty data list yields null rather than an exception.
        int current = binding.pager.getCurrentItem();
        if (current > -1 && current < data.size()) {
            return data.get(current);
        } else {
            return null;
        }
    }

    @Override
    public boolean parseArguments() {

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return true;
        }

        if (bundle.containsKey("id")) {
            flowId = bundle.getLong("id");
        }

        // flowId stays 0 when "id" is missing, so the result is true for a missing id or any id
        // below 1.
        return flowId < 1;
    }

    private void updateCaption(int position) {

        String caption;
        FlowDetailModel.ImgsEntity entity = getCurrentImage();
        // The caption counts from 1. For example, position 2 with 5 images gives "3/5". The entity
        // comes from the pager's current item, not from the position argument.
        caption = (position + 1) + "/" + imageCount;
        if (null != pictureAdapterHelper) {
            pictureAdapterHelper.bindInfo(entity,caption);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Created here if getBindingInfo has not run yet, so the binding and the rows share one
        // presenter.
        if (pictureAdapterHelper == null) {
            pictureAdapterHelper = new FlowPicturePresenter(this);
        }
        binding.setPresenter(pictureAdapterHelper);

        // The load starts asynchronously through sendRequest. The page listener is added right
        // after, within the same initView call.
        loadFlowDetail();
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Refreshes the caption and current image on each page selection.
                updateCaption(position);
            }
        });

        HintAddCommentView hintAddCommentActions = binding.commonBottom.addCommentView;

        // Without the comment view the setup below is skipped.
        if (hintAddCommentActions==null)return;

        // Hides the view's actions and ties comments to this flowId with comment type 101.
        hintAddCommentActions
                .hideActions()
                .setTargetId(flowId)
                .setCommentType(101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_picture;
    }
}
