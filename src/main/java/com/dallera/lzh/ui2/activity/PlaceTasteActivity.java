/*
 * Shows one tab per taste tag of a city, each tab a PlaceTasteFragment given that tag's id and the
 * city id. shouldFinishOnCreate reads the page title, city id, starting tag index and share URL
 * from the extras. initData then sets up the title bar and empty tabs before fetching the tags.
 * When the tag list returns, the tabs are replaced and the starting tab is selected. Each page
 * change rewrites the share URL with the selected tab index, and the share button shares that URL
 * and records a click.
 */
package com.dallera.lzh.ui2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import top.talrator.ibase.base.BaseTabActivity;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.lzh.R;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.binding.MainTabBinding;
import com.dallera.lzh.kotlin.dataclass.CityTasteTag;
import com.dallera.lzh.kotlin.dataclass.CityTasteTagBean;
import com.dallera.lzh.presenter.SightPresenter;
import com.dallera.lzh.ui2.fragment.PlaceTasteFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceTasteActivity extends BaseTabActivity<MainTabBinding>{

    public String pageTitle;

    /**
     * Built as the "title" extra, a separator and the "cityName" extra. A missing extra appears in
     * it as the text "null".
     */
    private String title;
    private int cityId;
    /**
     * Tab to select once tags load. Bundle.getInt gives 0 for a missing key, so the first tab is
     * the default.
     */
    private int tagIndex;
    /**
     * Starts as the "shareUrl" extra. onPageSelected replaces its query with the current city and
     * tab.
     */
    private String  shareUrl;

    private SightPresenter tagAdapter;

    @Override
    public TabLayout getTabLayout() {
        return getBinding().tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return getBinding().viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_taste;
    }

    @Override
    public void initData() {

        tagAdapter = new SightPresenter(this);

        getBinding().setHandler(tagAdapter);

        getBinding().titleBar.getViewModel().title.set(title);
        getBinding().titleBar.getViewModel().rightTitle.set("分享");
        getBinding().titleBar.setClickEvent(new com.talrelin.fastandroiddev3.listener.TitleBarClickEvent() {
            @Override
            public void onRightClick(View view) {
                CityTasteActivity.Companion.share(getActivity(),shareUrl);
                trackTagSelected();
            }
        });

        ArrayList<Fragment> fragList = new ArrayList<>();
        ArrayList<CharSequence> titleList = new ArrayList<>();

        // Tabs are set up with empty lists first; showTagList replaces the data once the request
        // returns.
        getTabController().setData(titleList,fragList);
        getTabController().setupTabs();
        getTabController().setTabTextColors(R.color.color_999999,R.color.white);
        getTabController().setIndicatorColor(R.color.white);

        loadTags();
    }

    private void trackTagSelected(){
        TrackParams append = new TrackParams();
        append.appendFrom("x4027.p2020").setType("x4027").setView("k2017").setItemIdNumber(cityId);
        AccessTracker.trackClick(append);
    }

    @Override
    public void onPageSelected(int position) {
        // Everything after the first '?' is dropped and a new query is added. Example:
        // "a/b.html?x=1" with cityId 5 and position 2 becomes "a/b.html?cityId=5&tagIndex=2".
        this.shareUrl = this.shareUrl.split("\\?")[0] + "?cityId=" + cityId + "&tagIndex=" + position;
        TrackParams appendView = new TrackParams().appendFrom("x4027.p2022." + position).setType("x4027");
        AccessTracker.trackClick(appendView);
    }

    @Override
    public boolean shouldFinishOnCreate() {
        Intent intent = getIntent();
        // With no intent this returns false without calling super.shouldFinishOnCreate().
        if(intent == null) return false;
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            // These fields must be set here, before initData and loadTags read title and cityId.
            title = bundle.getString("title") + " · " + bundle.getString("cityName");
            cityId = bundle.getInt("cityId");
            tagIndex = bundle.getInt("tagIndex");
            shareUrl = bundle.getString("shareUrl");
        }
        return super.shouldFinishOnCreate();
    }

    private void loadTags(){
        ApiManager.enqueue(new Callback<CityTasteTag>() {
            @Override
            public void onResponse(Call<CityTasteTag> call, Response<CityTasteTag> response) {
                // A null response or body goes to showTagList as null, which returns without
                // touching the tabs.
                CityTasteTag body = response == null ? null : response.body();
                showTagList(body);
            }

            @Override
            public void onFailure(Call<CityTasteTag> call, Throwable t) {

            }
        }, ApiManager.create(ShopService.class).getLocalCityTags(cityId));
    }

    private void showTagList(CityTasteTag tag){

        ArrayList<CityTasteTagBean> list = tag == null ? null : tag.getTags();
        if(list == null || list.isEmpty()) return;

        ArrayList<Fragment> fragment = new ArrayList<>();
        ArrayList<CharSequence> title = new ArrayList<>();
        int size = list.size();
        // Fragment i and title i come from the same tag, so the tab titles and pages stay aligned.
        for(int i = 0; i < size; i++){
            Bundle bundle = new Bundle();
            bundle.putInt("tagId",list.get(i).getTagId());
            bundle.putInt("cityId",cityId);
            PlaceTasteFragment fragment1 = new PlaceTasteFragment();
            fragment1.setArguments(bundle);

            fragment.add(fragment1);
            title.add(list.get(i).getTagName());
        }

        if(getTabController() != null) getTabController().setData(title,fragment);
        if(tagAdapter != null) tagAdapter.addTags(title);

        // Selects the starting tab only when tagIndex is inside the loaded tag count; otherwise
        // the controller's default tab is kept.
        if(tagIndex < size && getTabController() != null) getTabController().setCurrentItem(tagIndex);
    }
}
