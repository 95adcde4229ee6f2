/*
 * Handles clicks and the category popup for the sight screens. Brand, banner, topic-banner and tag
 * clicks become page launches through LinkRouter, and most are reported through an IndexTracker
 * that each constructor creates, together with the current tabIndex. The category popup is built
 * once by createPopup in dark styling, filled through addTags, and toggled under the title bar;
 * its tag clicks select a tab on the host. The popup code casts the host to PlaceTasteActivity, so
 * it only works when the presenter was created for one. The list given to setBrands is what the
 * "more brands" entry opens.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.talrelin.fastandroiddev.irecyclerview.CommonHolder;
import top.talrator.utils.GsonUtils;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Link;
import com.dallera.common.model.IndexFragmentTopModel;
import com.dallera.lzh.R;
import com.dallera.lzh.binding.BaseScrollTagBinding;
import com.dallera.lzh.binding.MainTabBinding;
import com.dallera.lzh.model.FourSightDataBannerModel;
import com.dallera.lzh.model.PlaceTasteNotOnlineCityModel;
import com.dallera.lzh.track.IndexTracker;
import com.dallera.lzh.ui2.activity.OtherSightActivity;
import com.dallera.lzh.ui2.activity.PlaceTasteActivity;
import com.dallera.lzh.ui2.activity.SightLabelGoodsActivity;
import com.dallera.lzh.ui2.activity.SightMoreBrandActivity;
import com.dallera.lzh.ui2.activity.TopicDetailsActivity;
import com.dallera.lzh.util.LinkRouter;

import java.util.ArrayList;

/**
 * 四大        Sight
 */
public class SightPresenter extends EntryActionsBase {

    private BaseAdapter adapter;
    private FlowTagLayout tagLayout;
    private PopupWindow popup;
    private IndexTracker statistics;
    private ArrayList<CharSequence> tagNames;
    /**
     * The host is stored as a plain Activity whichever constructor is used, and getHostActivity
     * exposes it to EntryActionsBase.
     */
    private Activity activity;

    /**
     * tabIndex is 0 until setTabIndex is called, and it is passed along in every tracker report.
     */
    private int tabIndex;

    private ArrayList<IndexFragmentTopModel.RrecommendBrands> brands;

    /**
     * Every constructor overload ends with initStatistics, so statistics is never null once
     * construction finishes.
     */
    public SightPresenter(PlaceTasteActivity activity) {
        this.activity = activity;

        initStatistics();
    }

    public SightPresenter(Activity activity) {
        this.activity = activity;
        initStatistics();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    public SightPresenter(OtherSightActivity activity) {
        this.activity = activity;
        initStatistics();
    }

    public void setTabIndex (int index) {
        this.tabIndex = index;
    }

    private void initStatistics () {
        statistics = new IndexTracker();
    }

    /**
     * 品牌被点击
     */
    public void onBrandClicked (IndexFragmentTopModel.RrecommendBrands brand) {
        if (activity == null || brand == null) {
            return;
        }

        // The more-brands page opens only when brands is non-empty. Exposure is tracked either
        // way, with a count of 0 when brands is null.
        if (brand.brandName == null) { // 更多品牌
            if (brands != null && !brands.isEmpty()) {
                Bundle bundle = new Bundle();
                // Passing the list as parcelables requires RrecommendBrands to be Parcelable.
                bundle.putParcelableArrayList("list", brands);
                LinkRouter.startPage(activity, SightMoreBrandActivity.class, bundle);
            }

            statistics.trackItemExposure(tabIndex, brands == null ? 0 : brands.size());
        } else {
            Bundle bundle = new Bundle();
            String url = LinkRouter.buildBrandH5Url(brand.brandId + "");
            bundle.putString("url", url);

            // The click is reported with the host activity, the current tabIndex and the brand
            // itself.
            statistics.trackBrandClick(activity, tabIndex, brand);
        }

    }

    /**
     * 四大  banner
     */
    public void onBannerClicked (FourSightDataBannerModel.Banner banner) {
        if (banner == null) {
            return;
        }
        Link link = new Link();
        Link temp = null;
        // Both a null and the literal text "null" skip parsing, leaving the link without share
        // fields.
        if (banner.linkJson != null && !banner.linkJson.equals("null")) {
            temp = (Link) GsonUtils.fromJson(banner.linkJson, Link.class);
        }
        if (temp != null) {
            link.shareImg = temp.shareImg;
            link.shareTitle = temp.shareTitle;
            // The parsed shareDetail is copied into the link's shareContent.
            link.shareContent = temp.shareDetail;
            link.shareUrl = temp.shareUrl;
        }
        link.setLinkType(banner.linkType);
        link.setLinkId(banner.linkId);

        LinkRouter.dispatchLinkForActivity(new TrackParams().appendFrom("x4019.p2000.0").setType("x4019")
                , getHostActivity(), link);

    }

    /**
     * 当地滋味  banner
     */
    public void onPlaceTasteBannerClicked (PlaceTasteNotOnlineCityModel.Banner banner) {
        if (banner == null) {
            return;
        }
        // The banner's linkId is used as a topic id and opens TopicDetailsActivity under the key
        // "topicId".
        long linkId = banner.linkId;  //专题id
        Bundle bundle = new Bundle();
        bundle.putLong("topicId",linkId);
        LinkRouter.startPage(activity, TopicDetailsActivity.class,bundle);
    }

    /**
     * The event goes through trackClick, and showTagPopup calls this on every toggle, so both
     * opening and closing the popup are reported.
     */
    public void trackExposure () {
        TrackParams params = new TrackParams();
        params.appendFrom("x4027.p2020").setType("x4027")
                .setView("k2018");
        AccessTracker.trackClick(params);
    }

    /**
     * Because the popup is toggled, calling this while it is open closes it.
     */
    public void showTagPopup () {
        createPopup();
        togglePopupWindow();
        trackExposure();
    }

    public void toggleTagPopup () {
        showTagPopup();
    }

    private void createPopup () {
        if (popup != null) {
            return;
        }
        BaseScrollTagBinding binding = (BaseScrollTagBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.view_goods_tab_tags, null, false);
        // The shared tag layout is restyled dark, with a fixed title and no icon.
        binding.titleText.setText("全部分类");
        binding.topLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_1d1d1d));
        binding.icon.setVisibility(View.GONE);
        binding.titleText.setTextColor(activity.getResources().getColor(R.color.white));
        binding.scrollView.setBackgroundColor(activity.getResources().getColor(R.color.color_1d1d1d));
        binding.bottomLayout.setBackgroundColor(activity.getResources().getColor(R.color.color_1d1d1d));
        // Tapping the bottom area closes the popup through toggleTagPopup, which also reports the
        // exposure again.
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTagPopup();
            }
        });
        tagLayout = binding.tagLayout;
        popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
    }

    public void addTags (ArrayList<CharSequence> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        if (tagNames == null || adapter == null) {
            // Lazy setup builds the popup, list and adapter together on the first non-empty call.
            setupTagAdapter();
        }
        tagNames.addAll(tags);
        adapter.notifyDataSetChanged();
    }

    private void setupTagAdapter () {
        createPopup();
        tagNames = new ArrayList<>();
        adapter = createAdapter();
        tagLayout.setAdapter(adapter);
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The host is cast to PlaceTasteActivity, and the tag position is used directly as
                // the tab index.
                if (activity != null && ((PlaceTasteActivity) activity).getTabController() != null) {
                    //选中当前的值
                    ((PlaceTasteActivity) activity).getTabController().setCurrentItem(position);
                    //关闭弹出框
                    togglePopupWindow();
                }
            }
        });
    }

    private BaseAdapter createAdapter () {
        return new BaseAdapter() {
            @Override
            public int getCount() {
                return tagNames.size();
            }

            @Override
            public Object getItem(int position) {
                if (position >= getCount() || position < 0) {
                    return null;
                }
                return tagNames.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                CommonHolder holder = convertView == null ? null : (CommonHolder) convertView.getTag();
                if (holder == null) {
                    // Items use the item_place_taste_city layout, and text is set on tv_city_word
                    // only when a new holder is created.
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_place_taste_city, null);
                    holder = new CommonHolder(view, activity, false);
                    holder.setText(R.id.tv_city_word, String.valueOf(getItem(position)));
                }
                return holder.itemView;
            }
        };
    }

    private void togglePopupWindow () {
        try {
            if (popup == null) {
                createPopup();
            }
            //如果已经显示，则关闭 显示内容
            if (popup.isShowing()) {
                popup.dismiss();
            } else {
                // If the host is not a PlaceTasteActivity, the cast throws and the catch below
                // only prints it, so nothing is shown.
                popup.showAsDropDown(((MainTabBinding) ((PlaceTasteActivity) activity).getBinding()).titleBar);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBrands(ArrayList<IndexFragmentTopModel.RrecommendBrands> brands) {
        this.brands = brands;
    }

    /**
     * Flag 1 shows views for named brands, and flag 2 shows views for the more-brands entry, which
     * has a null name. For example, a brand named "A" with flag 2 gets GONE. brand must be
     * non-null.
     */
    public int getBrandItemVisibility(IndexFragmentTopModel.RrecommendBrands brand, int flag) {
        if (brand.brandName != null && flag == 1) {
            return View.VISIBLE;
        } else if (brand.brandName == null && flag == 2) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * 四大banner 标签点击
     */
    public void onTagClicked(FourSightDataBannerModel.Tags tags) {
        if (tags == null || activity == null) {
            return;
        }

        // The tag's name and id reach SightLabelGoodsActivity as "title" and "tagId".
        Bundle bundle = new Bundle();
        bundle.putString("title", tags.tagName);
        bundle.putInt("tagId", tags.tagId);
        LinkRouter.startPage(activity, SightLabelGoodsActivity.class, bundle);

        statistics.trackTagClick(tabIndex, tags);


    }

}
