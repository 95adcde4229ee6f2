/*
 * Shows a tab page with one tab, a DiscoverySortFragment that receives this activity's intent
 * extras, plus a share button in the title bar. GoodsTabPresenter is bound to the layout and given
 * the title list. updatePages lets other code replace the tabs while keeping the presenter's
 * titles in step. Names passed to addVisitedTab feed the click tracking in onPageSelected. The
 * public linkId, linkType, shareTitle and shareImage fields are read when the share button is
 * tapped.
 */
package com.dallera.lzh.ui2.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.net.Uri;
import android.view.View;

import top.talrator.ibase.base.BaseTabActivity;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.listener.TitleBarClickEvent;
import com.talrelin.fastandroiddev3.viewmodel.TitleViewModel;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.data.NetConfig;
import com.dallera.lzh.R;
import com.dallera.lzh.bean.ShareParams;
import com.dallera.lzh.binding.BaseTitleTabBinding;
import com.dallera.lzh.presenter.GoodsTabPresenter;
import com.dallera.lzh.ui.widget.ShareDialogView;
import com.dallera.lzh.ui2.fragment.DiscoverySortFragment;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.util.ShareDialogs;

import java.util.ArrayList;

public class GoodsTabActivity
        extends BaseTabActivity<BaseTitleTabBinding> {

    /**
     * Filled only by addVisitedTab. Entry 0 is the refer label of every tracked click, so
     * onPageSelected sends nothing until at least one name is added.
     */
    private ArrayList<String> visitedTabs;
    private GoodsTabPresenter tabPresenter;

    public String linkId;
    /**
     * Goes into the share URL unchanged unless other code sets it.
     */
    public String linkType = "10";
    public String shareTitle;
    public String shareImage;

    @Override
    public TabLayout getTabLayout() {
        return getBinding().tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return getBinding().viewPager;
    }

    @Override
    public void initData() {

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<CharSequence> titles = new ArrayList<>();

        DiscoverySortFragment discoverySortFragment = new DiscoverySortFragment();
        discoverySortFragment.setArguments(getIntent().getExtras());
        titles.add("推荐");
        fragments.add(discoverySortFragment);
        // Titles and fragments are parallel lists that setData pairs by index.
        getTabController().setData(titles, fragments);
        getTabController().notifyDataChanged();
        getTabController().setTabTextColors(R.color.color_999999, R.color.color_CE0410);
        getTabController().setIndicatorColor(R.color.color_CE0410);

        tabPresenter = new GoodsTabPresenter(this);
        getBinding().setPresenter(tabPresenter);
        tabPresenter.setTitles(titles);

        // The share parameters are built inside the click handler, so they use the field values
        // current at tap time, not those at initData.
        if (getBinding() != null && getBinding().titleBar != null) {
            getBinding().titleBar.getViewModel().rightTitle.set("分享");
            getBinding().titleBar.setClickEvent(new TitleBarClickEvent() {
                @Override
                public void onRightClick(View v) {
                    super.onValidClick(v);

                    final ShareParams shareParams = new ShareParams(getActivity());
                    shareParams.setTitle(shareTitle);
                    shareParams.setImageUrl(LinkRouter.toAbsoluteUrl(shareImage));
                    // linkId, linkType and shareTitle are each escaped with Uri.encode, so a space
                    // or & in a title does not break the query string.
                    shareParams.setShareUrl(NetConfig.H5Host() + "/assets/templates/city-taste.html?linkId=" + Uri.encode(linkId) + "&linkType=" + Uri.encode(linkType) + "&linkName="+ Uri.encode(shareTitle));
                    shareParams.setShareListener(new ShareDialogView.ShareCallback() {});
                    ShareDialogs.showShareDialog(getActivity(), shareParams);
                }
            });
        }
    }

    @Override
    public void onPageSelected(final int prePos) {

        // Sends nothing for a negative position, an empty or missing name list, or a position past
        // its end. For example, prePos 2 with two names returns here.
        if (prePos < 0)
            return;
        if (visitedTabs == null || visitedTabs.isEmpty())
            return;
        if (prePos >= visitedTabs.size())
            return;

        // Position 0 gets an empty label, and any other position uses the name at that index. Name
        // 0 is always the refer label.
        TrackParams params = new TrackParams()
                .setPageCode("r7416")
                .setEventCode("e9027")
                .setLabel(prePos > 0 ? visitedTabs.get(prePos) : "")
                .setReferPageCode("r7416")
                .setReferLabel(visitedTabs.get(0));

        AccessTracker.trackClick(params);
    }

    public void addVisitedTab(String visited) {

        // Names are appended in call order and duplicates are kept, so onPageSelected positions
        // index into that order.
        if (visitedTabs == null)
            visitedTabs = new ArrayList<>();
        visitedTabs.add(visited);
    }

    public void setTitleText(String title){
        TitleViewModel model = null;
        if (getBinding() != null && getBinding().titleBar != null){
            model = getBinding().titleBar.getViewModel();
        }
        // The title is left unchanged when the binding or title bar is missing or the given title
        // is empty.
        if (model != null && !StringUtils.isEmpty(title))
            model.title.set(title);
    }

    public void updatePages(ArrayList<Fragment> fragments, ArrayList<CharSequence> titles) {
        // Each part is updated only if it exists. Before initData the presenter is null and only
        // the tab data changes.
        if (getTabController() != null)
            getTabController().setData(titles, fragments);
        if (tabPresenter != null) {
            tabPresenter.setTitles(titles);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_tab;
    }
}
