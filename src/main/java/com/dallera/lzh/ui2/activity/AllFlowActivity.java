/*
 * Builds a tabbed pager of content feeds, one ContentRecommendFragment per flow type fetched from
 * ShopService. initData gives the tab controller empty title and fragment lists first, then fills
 * them when the request returns. A locally made "推荐" tab with id -1 is put in front of the server
 * types. Every page selection reports a click whose source string ends with the page index.
 */
package com.dallera.lzh.ui2.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import top.talrator.ibase.base.BaseTabActivity;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.model.FlowModel;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.binding.TabPagerBinding3;
import com.dallera.lzh.ui2.fragment.ContentRecommendFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllFlowActivity extends BaseTabActivity<TabPagerBinding3> {

    @Override
    public TabLayout getTabLayout(){
        return getBinding().tabLayout;
    }

    @Override
    public ViewPager getViewPager(){
        return getBinding().viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_flow;
    }

    /**
     * Titles and fragments pair up by index: entry i of each list belongs to the same tab.
     */
    private ArrayList<CharSequence> titles;
    private ArrayList<Fragment> fragments;
    @Override
    public void initData() {

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // The tabs are set up while the lists are still empty so the screen can show before the
        // network call; showFlowTypes later fills the same list objects and passes them in again.
        getTabController().setData(titles, fragments);
        getTabController().setupTabs();
        getTabController().setTabTextColors(R.color.color_999999 ,R.color.white);
        getTabController().setIndicatorColor(R.color.white);


        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is appended to a fixed prefix, so selecting page 2 sends
                // "x4023.p2015.2".
                AccessTracker.trackClick(new TrackParams().appendFrom("x4023.p2015."+position).setType("x4023"));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        Call<FlowModel> call = ApiManager.create(ShopService.class).getFlowType();
        ApiManager.enqueue(new Callback<FlowModel>() {

            @Override
            public void onResponse(Call<FlowModel> call, Response<FlowModel> response) {

                // A missing body leaves the tabs empty, and onFailure does nothing, so a failed
                // request also leaves them empty.
                if (response == null || response.body() == null){
                    return ;
                }
                showFlowTypes(response.body());
            }

            @Override
            public void onFailure(Call<FlowModel> call, Throwable throwable) {

            }
        }, call);
    }

    private void showFlowTypes(com.dallera.common.model.FlowModel res) {

        if (res == null){
            return ;
        }

        // flowTypes is expected to be non-null, and the insert below changes this list from the
        // response in place.
        ArrayList<FlowModel.FlowTypeBean> types = res.flowTypes;

        // the "recommended" tab always comes first
        FlowModel.FlowTypeBean rec = new FlowModel.FlowTypeBean();
        rec.flowTypeId = -1;
        rec.flowTypeName = "推荐";

        titles.clear();

        // Inserted at index 0, so the recommended feed is tab 0 and every server type moves up one
        // position.
        types.add(0, rec);

        for (int i=0;i<types.size();i++){

            titles.add(types.get(i).flowTypeName);

            ContentRecommendFragment feeds = new ContentRecommendFragment();
            Bundle data = new Bundle();
            // Each feed gets its flow type id as a string under "type"; the first tab receives
            // "-1".
            data.putString("type", "" + types.get(i).flowTypeId);
            feeds.setArguments(data);
            fragments.add(feeds);
        }

        if (getTabController() != null) {
            getTabController().setData(titles, fragments);
        }
    }
}
