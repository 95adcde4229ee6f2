/*
 * Pages through crowdfunding entries for an optional tag, binding each row to item_dingzhi_on with
 * a shared TrackingRouter as its handler. Rows with at least two carousel comments get a
 * CarouselSwitcher over their top and bottom comment views. The switcher is stored as a tag on the
 * top view, so a recycled row reuses it and rebinds it to the new item. initView adds a fixed
 * footer, turns off load-more and wires a back-to-top image to a scroll listener.
 * CrowdfundingIndexFragment builds on this class and adds a banner header.
 */
package com.dallera.lzh.ui2.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talrelin.fastandroiddev3.base.BaseListFragment;
import com.talrelin.fastandroiddev3.irecyclerview.IRecyclerView;
import com.talrelin.fastandroiddev3.irecyclerview.BindingInfo;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.util.common.CarouselSwitcher;
import com.dallera.common.bean.CrowdFundingList;
import com.dallera.common.model.CrowdfundingListModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.CommentItemBaseBinding;
import com.dallera.lzh.binding.CrowdFundingBaseBinding;
import com.dallera.lzh.binding.ImageListBinding;
import com.dallera.lzh.presenter.TrackingRouter;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.order.api.CrowdfundingApi;

import retrofit2.Call;

public class DingZhiFragment extends BaseListFragment<ImageListBinding
                , CrowdFundingList, CrowdfundingListModel> {
    /**
     * Created lazily by getBindingInfo or initView, whichever runs first; the rows and every
     * comment binding share the same instance.
     */
    protected TrackingRouter trackingRouter;
    /**
     * Null until the first requestPage call, which reads it once and keeps it for all later pages.
     */
    private String tagId;

    @Override
    public BindingInfo getBindingInfo() {
        if (trackingRouter == null) {
            trackingRouter = new TrackingRouter(this);
        }
        BindingInfo config = BindingInfo.create(R.layout.item_dingzhi_on, 3);
        config.addVariable(4, trackingRouter);
        config.setOnBindListener(new BindingInfo.OnBindListener() {
            @Override
            public <T> void onBind(T item, int position, ViewDataBinding binding) {
                // Ignores other item or binding types, so only crowdfunding rows get the comment
                // carousel.
                if (!(item instanceof CrowdFundingList) || !(binding instanceof CrowdFundingBaseBinding)) {
                    return;
                }
                bindCarousel((CrowdFundingList) item, (CrowdFundingBaseBinding) binding);
            }
        });
        return config;
    }

    private void bindComment(CommentItemBaseBinding commentBase, CrowdFundingList.CommentBean comment, long crowdFundingId) {
        // Gives the comment its parent's id before binding, so the handler can tell which
        // crowdfunding entry it belongs to.
        comment.crowdfundingId = crowdFundingId;
        commentBase.setComment(comment);
        commentBase.setHandler(trackingRouter);
        // Applies the binding at once, because the switcher calls this from outside the list's
        // normal bind pass.
        commentBase.executePendingBindings();
    }
    private void bindCarousel(CrowdFundingList crowdFunding, CrowdFundingBaseBinding crowdBinding) {

        // A null comment list counts as zero.
        int size = crowdFunding.carouselComments == null ? 0 : crowdFunding.carouselComments.size();
        if (size < 2) { //如果存在两条以上评论;
            // A recycled row's switcher would go on showing the earlier item's comments.
            Object old = crowdBinding.commentItemTop.getRoot().getTag(R.string.common_tag);
            if (old instanceof CarouselSwitcher) {
                ((CarouselSwitcher) old).setCount(0);
            }
            return;
        }
        // With two or more comments, the first two fill the top and bottom views, and the switcher
        // later rotates the rest through them.
        CommentItemBaseBinding commentTop = crowdBinding.commentItemTop;
        CommentItemBaseBinding commentBottom = crowdBinding.commentItemBottom;

        View topView = commentTop.getRoot();
        View bottomView = commentBottom.getRoot();

        bindComment(commentTop, crowdFunding.carouselComments.get(0), crowdFunding.crowdfundingId);
        bindComment(commentBottom, crowdFunding.carouselComments.get(1), crowdFunding.crowdfundingId);

        //复用的布局已设置过轮播
        Object tag = topView.getTag(R.string.common_tag);
        // A recycled row view reuses its switcher, which is given this item's size and comments.
        CarouselSwitcher block = tag instanceof CarouselSwitcher
                ? (CarouselSwitcher) tag : new CarouselSwitcher(topView, bottomView);
        // The count comes from this item, so a reused switcher no longer cycles through the
        // previous item's comments.
        block.setCount(size);
        // Replaces any listener from an earlier item; this one captures the current item, its
        // views and its size.
        block.setOnSwitchListener(new CarouselSwitcher.OnSwitchListener() {
            @Override
            public void onSwitch(View root, int index) {
                // Indexes outside 0 to size - 1, or a null root, are ignored, so get never goes
                // out of bounds.
                if (index >= size || root == null || index < 0) {
                    return;
                }
                // Whichever view the switcher is about to show is rebound; for example with 5
                // comments, a switch to index 3 on the bottom view shows comment 3 there.
                CommentItemBaseBinding temp = root == topView ? commentTop : commentBottom;
                bindComment(temp, crowdFunding.carouselComments.get(index), crowdFunding.crowdfundingId);
            }
        });
        //标记已设置轮播
        topView.setTag(R.string.common_tag, block);
    }
    @Override
    public Call<CrowdfundingListModel> requestPage(int page) {
        if (tagId == null) {
            // With no arguments or no "tagId" key, an empty string is sent as the tag.
            tagId = getArguments() == null ? "" : getArguments().getString("tagId", "");
        }
        return ApiManager.create(CrowdfundingApi.class).getCrowdfundingList(page, tagId);
    }

    @Override
    public IRecyclerView getRecyclerView() {
        // The binding must already exist; unlike ContentRecommendFragment, there is no null check.
        return binding.recyclerView;
    }

    @Override
    public void initView() {
        // Only the first page is requested unless a subclass turns load-more back on.
        loadMoreEnabled = false;

        if (trackingRouter == null) {
            trackingRouter = new TrackingRouter(this);
        }

        float density = getResources().getDisplayMetrics().density;
        // 88 dp in pixels, for example 264 at density 3.0.
        int height = (int)(88 * density);
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_bottom,
                null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        iRecyclerView.addFooterView(view);
        iRecyclerView.setFooterHintHeight(height);

        if (binding.image != null) {
            binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iRecyclerView != null && iRecyclerView.recyclerView != null) {
                        LinkRouter.scrollToTop(iRecyclerView.recyclerView);
                    }
                }
            });
        }

        if (iRecyclerView.recyclerView != null) {
            iRecyclerView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Adds each vertical scroll step to the running offset that the back-to-top
                    // toggle reads.
                    scrollOffset += dy;
                    if (binding != null && binding.image != null) {
                        LinkRouter.toggleBackToTopButton(recyclerView, scrollOffset, binding.image);
                    }
                }
            });
        }
    }

    /**
     * Starts at 1; CrowdfundingIndexFragment sets it to 0 in its initView.
     */
    public int page = 1;
    /**
     * The total vertical scroll since the listener was added; it is never reset.
     */
    private float scrollOffset;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dingzhi;
    }
}
