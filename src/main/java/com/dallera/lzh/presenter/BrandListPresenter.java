/*
 * Drives the brand list page of a fragment. initRecyclerView must run first, because it creates
 * the layout manager and an adapter over the brands list, which is then filled in place.
 * refreshBrands shows the user's city, empties the list and starts two chained background tasks.
 * The first loads the city's brands from the content provider. The second picks the brand to
 * select, either a saved recommendation or the middle one, and marks it in the layout manager. The
 * remaining methods open search, city and brand pages and record tracking events.
 */
package com.dallera.lzh.presenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.talrelin.fastandroiddev3.base.utils.BaseAsyncTask;
import com.talrelin.fastandroiddev3.irecyclerview.BaseRecyclerAdapter;
import com.dallera.analytics.AccessTracker;
import com.dallera.analytics.TrackParams;
import com.dallera.common.bean.Brand;
import com.dallera.common.bean.Link;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.binding.BaseBrandBinding;
import com.dallera.lzh.binding.BrandItemBinding8;
import com.dallera.lzh.ui.activity.DiscoverySearchActivity;
import com.dallera.lzh.ui.order.CityLocateFragment;
import com.dallera.lzh.ui.widget.BrandLayoutManager;
import com.dallera.lzh.ui2.fragment.BrandListFragment;
import com.dallera.lzh.util.LinkRouter;
import com.dallera.lzh.utils.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：品牌列表页逻辑
 */
public class BrandListPresenter  {
    
    private BrandLayoutManager layoutManager;
    /**
     * Shared by the adapter and both loading tasks. It is only cleared and refilled, never
     * replaced, so the adapter always sees the current items.
     */
    private List<Brand> brands = new ArrayList<>();
    private BrandListFragment fragment;
    private RecyclerView recyclerView;
    private String lastFilterText;
    
    public BrandListPresenter(BrandListFragment fragment){
        this.fragment = fragment;
    }
    
    public void onBrandClick(Brand brand){
        if (brand == null || fragment == null){
            return;
        }
        Link link = new Link();
        // The brand id is sent as a string link id with link type 2, and the brand's list position
        // is appended to the tracking origin.
        link.setLinkId("" + brand.getBrandId());
        link.setLinkType(2);
        LinkRouter.dispatchLinkWithFragment(new TrackParams().appendFrom("b8508.b7378." + brand.position)
                .setType("b8508"), fragment, link);
    }
    
    public void onSearchClick(){
        if (fragment == null || fragment.activity == null){
            return;
        }
        Bundle args = new Bundle();
        args.putString("type", "字号");
        LinkRouter.startPage(fragment.activity, DiscoverySearchActivity.class, args);

        TrackParams center = new TrackParams().appendFrom("b8508.d7042.1")
                .setType("b8508");
        center.setView("e7944");
        AccessTracker.trackFlow(center);
    }
    
    public void openBrandCategory(){
        if (fragment == null || fragment.activity == null){
            return;
        }
        LinkRouter.startFragmentPage(fragment.activity, CityLocateFragment.class, null);
        
        TrackParams center = new TrackParams().appendFrom("b8508.d7042.0")
                .setType("b8508");
        center.setView("f7445");
        AccessTracker.trackFlow(center);
    }
    
    public void bindRecommendBrands(final BrandItemBinding8 binding, final int currentPosition){
        
        if (fragment == null || fragment.binding == null || brands == null){
            return;
        }
        
        // layoutManager is set only in initRecyclerView, so that must have run first. A selected
        // position of -1 means none and falls back to the middle, for example 4 for 9 brands.
        // updateTitleStyle receives both the item's own position and this one.
        final int selectPosition = layoutManager.getSelectedPosition();
        int position = selectPosition;
        if (position == -1){
            position = brands.size() / 2;
        }
        
        layoutManager.updateTitleStyle(binding.textD, currentPosition, position);
    }
    
    public void  initRecyclerView(){
        
        recyclerView = fragment != null && fragment.binding != null
                ? ((BaseBrandBinding) fragment.binding).recyclerView : null;
        
        if (recyclerView == null){
            return;
        }
        layoutManager = new BrandLayoutManager(fragment.activity, recyclerView);
        layoutManager.setVisibleCount(11);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter wraps the brands list itself, so later clear and addAll calls followed by
        // notifyDataSetChanged change what is shown without building a new adapter.
        recyclerView.setAdapter(new BaseRecyclerAdapter<>(fragment.activity, brands, fragment.getBindingInfo()));
        
        recyclerView.setHasFixedSize(true);
        recyclerView.setLongClickable(true);
        
    }
    
    public void refreshBrands(){
        
        if (fragment == null || fragment.binding == null
                || ((BaseBrandBinding) fragment.binding).subtitleView == null){
            return;
        }
        ((BaseBrandBinding) fragment.binding).subtitleView.setText(UserSession.getCity());
        if (lastFilterText != null
                && !lastFilterText.equals(((BaseBrandBinding) fragment.binding).subtitleView.getText().toString())){
            lastFilterText = ((BaseBrandBinding) fragment.binding).subtitleView.getText().toString();
            if (brands != null){
                brands.clear();
            }
        }
        
        // The list is emptied on every call that gets this far, so the check below passes and
        // brands are reloaded for the current city id each time.
        if (brands != null){
            brands.clear();
        }
        
        if (brands != null && brands.isEmpty()){
            final int cityId = UserSession.getCityId();
            loadBrandsFromCache(cityId);
        }
    }
    
    private void loadBrandsFromCache(final int cityId){
        BaseAsyncTask<Integer, Void, Integer> loadTask = new BaseAsyncTask<Integer, Void, Integer>() {
            @Override
            protected Integer doInBackground(Integer[] params) {
                // The provider query runs in the background step, and its result waits in the
                // task's cachedBrands field until onPostExecute.
                return loadInBackground(params);
            }

            private List<Brand> cachedBrands;

            @Override
            protected void onPostExecute(Integer integer) {
                // A null query result leaves the list empty; the selection step still runs.
                if (cachedBrands != null){
                    brands.clear();
                    brands.addAll(cachedBrands);
                    if (recyclerView != null && recyclerView.getAdapter() != null){
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                // Chained here, after the list is filled, because computeScrollIndex reads brands
                // to find the recommended brand.
                scrollToRecommendedBrand(cityId);
            }

            protected Integer loadInBackground(Integer[] params){
                cachedBrands = ProviderDataAccess.queryBrandsByCity(cityId);
                return super.doInBackground(params);
            }
        };
        loadTask.execute();
    }

    private synchronized void scrollToRecommendedBrand(final int cityId){
        BaseAsyncTask<Integer, Void, Integer> loadTask = new BaseAsyncTask<Integer, Void, Integer>() {
            @Override
            protected Integer doInBackground(Integer[] params) {
                return computeScrollIndex(params);
            }

            @Override
            protected void onPostExecute(Integer integer) {
                if (integer == null || brands == null) return;
                // The computed index becomes the selected position, and the whole adapter is
                // redrawn.
                layoutManager.setSelectedPosition(integer.intValue());
                if (recyclerView != null && recyclerView.getAdapter() != null){
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            // A saved recommendation is used only when both ids are set and the city matches, or
            // when the city id is 0. The index is then the position of that brand, or the middle
            // if it is not found. Otherwise the middle is used, so 7 brands give 3.
            protected Integer computeScrollIndex(Integer[] params){
                // -1 marks a missing saved value for either key.
                int recommendCityId = PrefsStore.getDefault().getInt("brand_recommend_cityId", -1);
                int recommendBrandId = PrefsStore.getDefault().getInt("brand_recommend_id", -1);
                int index = 0;
                // Example: the saved city is 5 and the saved brand is 42, with cityId 5. If brand
                // 42 is third in the list, the index is 2. If it is absent from 6 brands, the loop
                // ends at 6 and the middle, 3, is used. An empty list gives 0.
                if (brands != null && !brands.isEmpty() && recommendCityId != -1 &&
                        recommendBrandId != -1 && (cityId == recommendCityId || cityId == 0)){
                    for (Brand brand : brands){
                        if (brand.getBrandId() == recommendBrandId){
                            break;
                        }
                        index++;
                    }
                    if (index == brands.size()){
                        index = brands.size() / 2;
                    }
                }
                else {
                    if (brands != null && !brands.isEmpty()){
                        index = brands.size() / 2;
                    }
                }
                return index;
            }
        };
        loadTask.execute();
    }
    
}
