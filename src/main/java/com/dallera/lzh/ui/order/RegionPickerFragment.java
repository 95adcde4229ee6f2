/*
 * Provides cascading province, city and region wheels for subclasses, which read the current
 * choice from mProvince, mCity and mRegion. Provinces are queried once in onViewCreated. Cities
 * and regions are queried by parent id on first need and cached per id in SparseArrays. A province
 * change runs updateCities, which resets the city wheel to its first entry and calls
 * updateRegions, which resets the region wheel the same way; a region change only picks from the
 * cached list. Any wheel may be absent from the inflated layout, and each step checks for that.
 */
package com.dallera.lzh.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import com.dallera.common.bean.City;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.lzh.R;
import com.dallera.lzh.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ListWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;

public abstract class RegionPickerFragment extends BaseFragment implements OnWheelChangedListener, OnWheelScrollListener {

    private WheelView mProvinceWheel;
    private WheelView mCityWheel;
    private WheelView mRegionWheel;

    /**
     * Level-1 entries; the list stays empty when the layout has no province wheel.
     */
    private ArrayList<City> mProvinces = new ArrayList<>();
    /**
     * Caches keyed by parent id. An empty list is cached too, so a parent with no children is not
     * queried again.
     */
    private SparseArray<List<City>> mCitiesByProvince = new SparseArray<>();
    private SparseArray<List<City>> mRegionsByCity = new SparseArray<>();

    /**
     * the selection value
     */
    protected City mProvince, mCity, mRegion;

    /**
     * the city is enabled or not
     */
    protected boolean mCityEnabled = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProvinceWheel = (WheelView) findViewFromRoot(R.id.wv_province);
        mCityWheel = (WheelView) findViewFromRoot(R.id.wv_city);
        mRegionWheel = (WheelView) findViewFromRoot(R.id.wv_region);

        if (mProvinceWheel != null) {
            mProvinceWheel.addScrollingListener(this);
            mProvinceWheel.addChangingListener(this);
            mProvinceWheel.setVisibleItems(7);
            // Provinces are queried by level 1, one above the city_level '2' and '3' filters used
            // for the lower wheels.
            mProvinces = ProviderDataAccess.queryCitiesByLevel(1);
            mProvinceWheel.setViewAdapter(new CityWheelAdapter(getContext(), mProvinces));
        }
        if (mCityWheel != null) {
            mCityWheel.setVisibleItems(7);
            mCityWheel.addChangingListener(this);
            mCityWheel.addScrollingListener(this);
        }
        if (mRegionWheel != null) {
            mRegionWheel.addChangingListener(this);
            mRegionWheel.addScrollingListener(this);
            mRegionWheel.setVisibleItems(7);
        }
        // updateCities already calls updateRegions when the province has cities; this second call
        // recomputes the same selection from the caches.
        updateCities();
        updateRegions();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the changed wheel's dependants reset: a province change sends city and region back
        // to their first entries, and a city change sends the region back to its first.
        if (wheel == mProvinceWheel) {
            updateCities();
        } else if (wheel == mCityWheel) {
            updateRegions();
        } else if (wheel == mRegionWheel) {
            // The region is taken from the cached list at newValue; an index past its end gives
            // null. With no city, the previous mRegion is kept.
            if (mCity != null) {
                List<City> items = mRegionsByCity.get(mCity.getCityId());
                if (items != null && items.size() > newValue) {
                    mRegion = items.get(newValue);
                } else {
                    mRegion = null;
                }
            }
        }
    }

    /**
     * Whatever list ends up here, including the substituted region list, is cached under the
     * province id, and later calls return it unchanged.
     */
    private List<City> loadCities(int provinceId) {
        List<City> cities = mCitiesByProvince.get(provinceId);
        if (cities == null) {
            cities = ProviderDataAccess.queryCities(
                    "city_level = '2' and p_city_id = '" + provinceId + "'");
            // 只有一个下级城市且没有区级滚轮时，直接显示区级
            if (cities.size() == 1 && mRegionWheel == null) {
                cities = ProviderDataAccess.queryCities(
                        "city_level = '3' and p_city_id = '" + cities.get(0).getCityId() + "'");
            }
            mCitiesByProvince.put(provinceId, cities);
        }
        return cities;
    }

    private List<City> loadRegions(int cityId) {
        List<City> regions = mRegionsByCity.get(cityId);
        if (regions == null) {
            regions = ProviderDataAccess.queryCities(
                    "city_level = '3' and p_city_id = '" + cityId + "'");
            mRegionsByCity.put(cityId, regions);
        }
        return regions;
    }

    private void updateCities() {
        // A missing wheel gives position -1, which selects no province.
        int provincePos = mProvinceWheel == null ? -1 : mProvinceWheel.getCurrentItem();
        mProvince = mProvinces != null && provincePos >= 0 && provincePos < mProvinces.size() ?
                mProvinces.get(provincePos) : null;
        if (mProvince != null && mCityWheel != null) {
            List<City> cities = loadCities(mProvince.getCityId());
            if (cities != null) {
                mCityWheel.setViewAdapter(new CityWheelAdapter(getContext(), cities));
                if (!cities.isEmpty()) {
                    mCityWheel.setCurrentItem(0);
                    updateRegions();
                } else {
                    // When a province has no cities, mCity becomes null and mCityEnabled false.
                    mCityEnabled = false;
                    mCity = null;
                }
            }
        }
    }

    /**
     * Reads only the cache, so it returns null until loadCities has run for that province. A null
     * province arrives as id -1 and is looked up like any other id.
     */
    private City getCityItem(int provinceId, int cityPos) {
        List<City> cities = mCitiesByProvince.get(provinceId);
        City city = null;
        if (cities != null && !cities.isEmpty() && cityPos >= 0 && cityPos < cities.size()) {
            city = cities.get(cityPos);
        }
        return city;
    }

    private void updateRegions() {
        int cityPos = mCityWheel == null ? -1 : mCityWheel.getCurrentItem();
        mCity = getCityItem(mProvince == null? - 1 : mProvince.getCityId(), cityPos);
        if (mCity != null && mRegionWheel != null) {
            List<City> regions = loadRegions(mCity.getCityId());
            if (regions != null) {
                mRegionWheel.setViewAdapter(new CityWheelAdapter(getContext(), regions));
                if (regions.isEmpty()) {
                    mRegion = null;
                } else {
                    mRegionWheel.setCurrentItem(0);
                    mRegion = regions.get(0);
                }
            }
        }
    }

    /**
     * Renders each City on a wheel as its city name.
     */
    static class CityWheelAdapter extends ListWheelAdapter<City> {

        public CityWheelAdapter(Context context, List<City> list) {
            super(context, list);
        }

        @Override
        public CharSequence getItemText(int index) {
            // Indexes outside 0 to getItemsCount() - 1, or null items, give null. A null City item gives "".
            if (index >= 0 && index < getItemsCount() && items != null) {
                CharSequence text = "";
                if (index >= 0 && index < getItemsCount()) {
                    City item = items.get(index);
                    if (item != null) {
                        text = item.getCityName();
                    }
                }
                return text;
            }
            return null;
        }
    }
}
