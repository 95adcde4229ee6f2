/*
 * Extends the crowdfunding list with a banner carousel as a header. When the first page is
 * requested, it also starts an asynchronous home-page request whose banners feed the carousel.
 * initView builds the empty carousel header before any response can arrive, and later responses
 * only swap its image URLs. A banner tap builds a Link from that banner's share and link fields
 * and routes it with tracking parameters that include the tapped index.
 */
package com.dallera.lzh.ui2.fragment;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.talrelin.fastandroiddev3.net.ApiManager;
import com.talrelin.fastandroiddev3.ui.IScrollPager;
import com.dallera.common.bean.Banner;
import com.dallera.common.bean.Link;
import com.dallera.common.model.CrowdfundingIndexModel;
import com.dallera.common.model.CrowdfundingListModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.ScrollPagerBaseBinding;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.order.api.CrowdfundingApi;
import com.dallera.analytics.TrackParams;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CrowdfundingIndexFragment extends DingZhiFragment{

    /**
     * Replaced on each home-page response; a tap index is looked up here, so it must stay in the
     * same order as the URLs given to the carousel.
     */
    private ArrayList<Banner> banners;

    @Override
    public Call<CrowdfundingListModel> requestPage(int page) {
        // Only the first page reloads the banners, so loading more pages does not request the home
        // page again.
        if (page == 1) {
            loadIndex();
        }
        return super.requestPage(page);
    }

    private void loadIndex() {
        ApiManager.enqueue(new Callback<CrowdfundingIndexModel>() {
            @Override
            public void onResponse(Call<CrowdfundingIndexModel> call, Response<CrowdfundingIndexModel> response) {
                // The response can arrive after the view is gone; in that case it is dropped.
                if (binding == null || binding.recyclerView == null) {
                    return;
                }
                // A null response or body reaches bindIndex as null and is ignored there.
                bindIndex(response == null ? null : response.body());
            }

            @Override
            public void onFailure(Call<CrowdfundingIndexModel> call, Throwable t) {

            }
        }, ApiManager.create(CrowdfundingApi.class).getCrowdfundingHome());
    }

    private CrowdfundingIndexModel indexModel;

    private void bindIndex(CrowdfundingIndexModel index) {
        if (index == null || context == null) {
            return;
        }
        this.indexModel = index;
        bindBanners(index);
    }

    private void bindBanners(CrowdfundingIndexModel index) {
        banners = new ArrayList<>();
        // An empty or missing banner list leaves banners empty and returns before updating the
        // carousel.
        if (index.banner == null || index.banner.isEmpty()) {
            return;
        }
        banners.addAll(index.banner);
        loadBannerImages();
    }


    private IScrollPager bannerScroller;
    private IScrollPager.OnItemClickListener bannerListener = new IScrollPager.OnItemClickListener() {
        @Override
        public void onItemClick(int id) {

            // Checks the index against the current banners so a tap that arrives after the list
            // has changed cannot go out of range.
            if (CrowdfundingIndexFragment.this.banners == null) {
                return;
            }

            if (id < 0 || id >= CrowdfundingIndexFragment.this.banners.size()) {
                return;
            }

            Banner banner = CrowdfundingIndexFragment.this.banners.get(id);

            Link link = new Link();
            link.shareImg = banner.shareImg;
            link.shareTitle = banner.shareTitle;
            link.shareContent = banner.shareDetail;
            link.shareUrl = banner.shareUrl;
            link.setLinkType(banner.getLinkType());
            link.setLinkId(banner.getLinkId());

            // The tapped index is appended to the tracking source, so each banner position reports
            // separately.
            LinkRouter.dispatchLinkForActivity(
                    new TrackParams().appendFrom("c3209.b3154." + id)
                            .setType("c3209"), getActivity(), link);
        }
    };

    private void initBanner() {
        ScrollPagerBaseBinding bannerBinding = DataBindingUtil.inflate(LayoutInflater.from(context)
                , R.layout.item_fragment_dingzhi_banner, null, false);

        bannerScroller = bannerBinding.scrollPager;
        bannerScroller.setOnItemClickListener(bannerListener);

        //有特殊size要求
        ArrayList<String> list = new ArrayList<>();
        bannerScroller.getConfig().setImageSize(750, 260).setIndicatorSize(18, 14).setIndicatorMargin(10).setUrl(list);
        // Must run after the base initView has set up iRecyclerView, since the banner is added to
        // it as a header.
        iRecyclerView.addHeaderView(bannerBinding.getRoot());
    }

    private void loadBannerImages() {
        if (banners == null || banners.isEmpty()) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for(Banner banner : banners) {
            // Each image path is turned into an absolute URL before it is given to the carousel.
            images.add(LinkRouter.toAbsoluteUrl(banner.getImg()));
        }
        // Depends on initBanner having already created bannerScroller.
        bannerScroller.updateUrls(images);
    }

    private float scrollOffset;

    @Override
    public void initView() {
        super.initView();
        // Resets the page field that DingZhiFragment starts at 1.
        page = 0;
        initBanner();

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
                    // Keeps a running sum of vertical scroll in this class's own scrollOffset; for
                    // example scrolls of +120 and -40 leave 80, which decides whether the
                    // back-to-top image is shown.
                    scrollOffset += dy;
                    if (binding != null && binding.image != null) {
                        LinkRouter.toggleBackToTopButton(recyclerView, scrollOffset, binding.image);
                    }
                }
            });
        }
    }
}
