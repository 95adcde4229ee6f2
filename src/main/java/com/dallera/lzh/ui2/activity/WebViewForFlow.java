/*
 * Shows a topic page in a web view, with a bottom toolbar for comments and collecting and a share
 * button in the title bar. shouldFinishOnCreate reads the topic id from the intent extras, and
 * initData then wires the buttons, requests the topic detail and sets up the comment input with
 * that id. The fetched flowEntity is the shared state here. bindFlowCounts draws its counts,
 * shareFlow needs it before it can share, and updateLikeState changes its collect count locally
 * after a toggle succeeds. A reload fetches the detail again and replaces that entity.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.talrelin.fastandroiddev3.base.utils.UserUtils;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.ui.CommonTitleBar;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.api.FlowApi;
import com.dallera.common.model.FlowDetailModel;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.ToolbarWebBindingBase;
import com.dallera.lzh.ui.widget.HintAddCommentView;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;
import com.dallera.lzh.utils.CollectHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 专题详情页, 内嵌评论
 */
public class WebViewForFlow extends BaseWebViewActivity<ToolbarWebBindingBase> {

    @Override
    public CommonTitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    public WebView getWebView() {
        // Returns null until the binding exists, so callers must handle a missing web view.
        return binding == null ? null : binding.webView;
    }

    private FlowDetailModel.FlowEntity flowEntity;
    private long flowId;

    @Override
    public boolean shouldFinishOnCreate() {
        if(super.shouldFinishOnCreate())
            return true;
        // Bundle.getLong returns 0 for a missing key, so an intent without "id" is rejected on the
        // next line.
        flowId = this.getIntent().getExtras().getLong("id");
        // Only ids of 1 and up are accepted. An id of 0 or below makes this return true, and the
        // page is treated as unusable.
        return !(flowId >= 1 );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview_brand;
    }

    @Override
    public void initData() {
        super.initData();
        // Only sets the share icon. Its click handler is attached in openPreviousPage.
        binding.titleBar.getViewModel().rightIcon.set(R.mipmap.share_white);
        // Listeners and the collect icon are set before the detail request, so they work even if
        // the request never returns.
        openPreviousPage();
        loadFlowDetail();
        HintAddCommentView commentView = binding.toolbar.commentInput;
        // The layout may lack the comment input. In that case the comment setup is skipped.
        if(commentView == null)
            return;
        // Comment type 101 is the same value passed to CommentListActivity when the left toolbar
        // button is tapped.
        commentView.hideActions().setTargetId(flowId).setCommentType(101);
    }

    @Override
    public void onReloadStart() {
        loadFlowDetail();
    }

    //加载话题详情
    private void loadFlowDetail() {
        ApiManager.enqueue(new Callback<FlowDetailModel>() {
            @Override
            public void onResponse(Call<FlowDetailModel> call, Response<FlowDetailModel> response) {
                // An empty response leaves the previous flowEntity and the counts on screen
                // unchanged.
                if (response == null || response.body() == null)
                    return;
                // Replacing the entity drops any collect count adjusted locally by
                // updateLikeState.
                flowEntity = response.body().flow;
                bindFlowCounts();
            }

            @Override
            public void onFailure(Call<FlowDetailModel> call, Throwable t) {

            }
        }, ApiManager.create(FlowApi.class).getFlowDetail(flowId));
    }

    private void openPreviousPage() {
        // The initial icon comes from LinkRouter's collected record for type 6 and this id, not
        // from the server response.
        binding.toolbar.imageRight.setImageResource(LinkRouter.isCollected(6, flowId) ? R.mipmap.like_red : R.mipmap.like_black);
        binding.toolbar.imageRight.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                toggleLike();
            }
        });

        binding.toolbar.imageLeft.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(activity == null)
                    return;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 101);
                bundle.putLong("id", flowId);
                // Opens the comment list for type 101 and this topic id, then logs the visit.
                LinkRouter.startPage(activity, CommentListActivity.class, bundle);//跳转评论列表
                AccessTracker.trackFlow(new TrackParams().appendFrom("c8524.0").setType("c8524").setView("g1166").setIdNumber(flowId));
            }
        });

        binding.titleBar.setClickEvent(new TitleBarClickEvent() {
            @Override
            public void onRightClick(View v) {
                // shareFlow returns early until the detail has loaded.
                shareFlow();
                AccessTracker.trackClick(new TrackParams().appendFrom("c8524.1").setType("c8524").setView("d7399").setIdNumber(flowId));
            }
        });
    }

    /**
     * Counts above zero are formatted and shown. A zero or negative comment count leaves its view
     * untouched; a zero or negative collect count hides its view.
     */
    private void bindFlowCounts() {
        // The response can arrive after the screen has gone, so a missing activity or binding
        // stops the update.
        if(activity == null || binding == null || binding.toolbar == null)
            return;
        if(flowEntity == null)
            return;
        // For example, a comment count of 0 leaves textTop with whatever text and visibility it
        // already had.
        if(flowEntity.comment > 0) {
            binding.toolbar.textTop.setText(LinkRouter.formatCount(flowEntity.comment));
            binding.toolbar.textTop.setVisibility(View.VISIBLE);
        }
        if(flowEntity.collect > 0) {
            binding.toolbar.textMiddle.setText(LinkRouter.formatCount(flowEntity.collect));
            binding.toolbar.textMiddle.setVisibility(View.VISIBLE);
        } else {
            // Hides the collect count once a toggle brings it down to 0.
            binding.toolbar.textMiddle.setVisibility(View.GONE);
        }
    }

    private void shareFlow() {
        // Sharing needs both a non-empty page url and the loaded topic.
        if (!StringUtils.isNotEmpty(url) || flowEntity == null)
            return;
        ShareParams params = new ShareParams(activity);
        params.setImageUrl(LinkRouter.toAbsoluteUrl(flowEntity.shareImg));
        params.setTitle(flowEntity.flowTitle);
        params.setContent(flowEntity.flowDesc);
        // Removes only the text "isApp=1". For example, "...?id=5&isApp=1" becomes "...?id=5&".
        params.setShareUrl(url.replace("isApp=1", ""));
        params.setShareListener(new ShareDialogView.ShareCallback() {
        });
        ShareDialogs.showShareDialog(activity, params);
    }

    private void toggleLike() {
        // Toggles collect type 6 for this topic. The screen is refreshed only when the server
        // reports success.
        CollectHelper.toggleCollect(6, flowId, new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                if(response == null || response.body() == null)
                    return;
                if(response.body().success()) {
                    updateLikeState();
                }
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {

            }
        });
    }

    private void updateLikeState() {
        if(flowEntity == null || binding == null || binding.toolbar == null)
            return;
        // Reads the collected flag again after the toggle and moves the count one step toward it.
        // With collect at 4, the count becomes 5 if the topic is now collected and 3 if not.
        boolean isCollected = LinkRouter.isCollected(6, flowId);
        flowEntity.collect = isCollected? flowEntity.collect + 1 : flowEntity.collect - 1;
        // Draws the count again, which hides the collect view if the count is now 0 or below.
        bindFlowCounts();
        binding.toolbar.imageRight.setImageResource(isCollected ? R.mipmap.like_red : R.mipmap.like_black);
    }

    @Override
    public boolean handleCustomUrl(WebView view, String data) {
        // Returns false for every custom url, so this page adds no url handling of its own.
        return false;
    }
}
