/*
 * Runs the hometown picker as three linked wheels filled from the local city provider. cityWheel
 * lists level-1 entries, provinceWheel lists the level-2 children of the chosen entry, and
 * districtWheel lists the level-3 children of the chosen child. A change on a wheel refreshes the
 * wheels below it, and the current picks are kept in selectedProvince, selectedCity and
 * selectedDistrict. Child lists are cached by parent id, and getCityAt reads only that cache. The
 * title bar's right button checks the picks and sends provinceId and cityId to the server. It then
 * returns the names and ids to the caller and finishes.
 */
package com.dallera.lzh.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.talrelin.fastandroiddev3.base.utils.MapNavigation;
import com.talrelin.fastandroiddev3.base.utils.ToastUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.City;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.common.model.HttpResultModel;
import com.dallera.common.ui.DebouncedClickListener;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.UserService;
import com.dallera.lzh.ui2.activity.HometownModifyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ListWheelAdapter;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 修改故乡
 */
public class HometownPresenter implements OnWheelChangedListener, OnWheelScrollListener {

    /**
     * 省份列表
     */
    private ArrayList<City> provinces = new ArrayList<>();
    /**
     * 省
     */
    protected City selectedProvince;
    /**
     * 城市
     */
    protected City selectedCity;
    /**
     * 区
     */
    protected City selectedDistrict;

    /**
     * 城市是否必选
     */
    protected boolean cityRequired = true;
    /**
     * 城市缓存
     */
    private SparseArray<List<City>> citiesCache = new SparseArray<>();
    /**
     * 区域缓存
     */
    private SparseArray<List<City>> districtsCache = new SparseArray<>();

    /**
     * Every wheel, label and button is reached through this activity's binding. isInvalid guards
     * every method that uses it.
     */
    private HometownModifyActivity activity;

    public HometownPresenter(HometownModifyActivity activity) {
        this.activity = activity;
        // setupWheels must run first: it loads the provinces and the first selection, which
        // setupTitleBar reads when setting the label.
        setupWheels();
        setupTitleBar();
    }

    private void setupWheels() {

        if (isInvalid()) return;

        if (activity.binding.cityWheel != null) {
            activity.binding.cityWheel.addScrollingListener(this);
            activity.binding.cityWheel.addChangingListener(this);

            activity.binding.cityWheel.setVisibleItems(7);

            // The level-1 list goes into cityWheel. updateCities later reads that wheel's position
            // as the province index.
            provinces = ProviderDataAccess.queryCitiesByLevel(1);
            activity.binding.cityWheel.setViewAdapter(new CityWheelAdapter(activity, provinces));
        }

        if(activity.binding.provinceWheel != null){
            activity.binding.provinceWheel.setVisibleItems(7);
            activity.binding.provinceWheel.addChangingListener(this);
            activity.binding.provinceWheel.addScrollingListener(this);
        }
        if (activity.binding.districtWheel != null) {
            activity.binding.districtWheel.addChangingListener(this);
            activity.binding.districtWheel.addScrollingListener(this);

            activity.binding.districtWheel.setVisibleItems(7);
        }

        // Called once to fill the lower wheels for the initial position. updateCities already
        // calls updateDistricts when cities exist, and this second call repeats the work.
        updateCities();
        updateDistricts();
    }

    private void updateCities() {
        if (isInvalid()) return;
        int curProvinceIndex = -1;
        if (activity.binding.cityWheel != null) {
            // A missing wheel leaves the index at -1, which makes the selected province null and
            // stops the cascade.
            curProvinceIndex = activity.binding.cityWheel.getCurrentItem();
        }
        selectedProvince = provinces == null || curProvinceIndex < 0 || curProvinceIndex >= provinces.size() ? null : provinces.get(curProvinceIndex);
        if ((null == selectedProvince)) return;

        if (activity.binding.provinceWheel != null) {
            // getCities fills citiesCache under the province id. getCityAt needs that entry before
            // updateDistricts can resolve a city.
            List<City> cities = getCities(selectedProvince.getCityId());
            if (cities != null) {
                activity.binding.provinceWheel.setViewAdapter(new CityWheelAdapter(activity, cities));
                // Resetting provinceWheel to its first item keeps the index used by
                // updateDistricts in range of the new list.
                if (!cities.isEmpty()) {
                    activity.binding.provinceWheel.setCurrentItem(0);
                    updateDistricts();
                }else{
                    // A province with no level-2 children can be saved without a city. The title
                    // bar then sends cityId -1 and an empty city name.
                    cityRequired = false;
                    selectedCity = null;
                }
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        if (isInvalid()) return;

        // Only the wheels below the changed one are rebuilt: a province change rebuilds cities and
        // districts, and a city change rebuilds districts.
        if (activity.binding.cityWheel != null && wheel == activity.binding.cityWheel) {
            updateCities();
        } else {
            if (activity.binding.provinceWheel != null && wheel == activity.binding.provinceWheel) {
                updateDistricts();
            } else {
                if (activity.binding.districtWheel != null && wheel == activity.binding.districtWheel) {
                    if (selectedCity == null) return;
                    // The district comes from the cache entry for the current city. An index
                    // beyond the list clears the selection instead of throwing.
                    List<City> districts = districtsCache.get(selectedCity.getCityId());
                    if (districts != null && districts.size() > newValue) {
                        selectedDistrict = districts.get(newValue);
                    } else {
                        selectedDistrict = null;
                    }
                }
            }
        }

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        if (isInvalid()) return;
        if (selectedProvince == null) {
            return;
        }
        // The label shows the province name followed by the city name, if there is one. For
        // example, "A" and "B" show as "AB", and the district is not included.
        String selectedText = selectedProvince.getCityName() + (selectedCity == null ? "" : selectedCity.getCityName());
        if (activity.binding.regionLabel != null) {
            activity.binding.regionLabel.setText(selectedText);
        }
    }

    private void updateDistricts() {
        if (isInvalid()) return;
        int curCityIndex = -1;
        if (activity.binding.provinceWheel != null) {
            curCityIndex = activity.binding.provinceWheel.getCurrentItem();
        }
        // With no province, -1 is looked up, which normally finds no cache entry, so the city
        // becomes null and the district wheel is left as it was.
        selectedCity = getCityAt(selectedProvince == null ? -1 : selectedProvince.getCityId(), curCityIndex);
        if ((null == selectedCity)) return;

        if (activity.binding.districtWheel != null) {
            List<City> districts = getDistricts(selectedCity.getCityId());
            if (districts != null) {
                activity.binding.districtWheel.setViewAdapter(new CityWheelAdapter(activity, districts));
                if (districts.isEmpty()) {
                    selectedDistrict = null;
                } else {
                    activity.binding.districtWheel.setCurrentItem(0);
                    selectedDistrict = districts.get(0);
                }
            }
        }
    }

    private List<City> getCities(int pCityId) {
        List<City> cities = citiesCache.get(pCityId);
        if (cities == null) {
            cities = ProviderDataAccess.queryCities("city_level = '2' and p_city_id = '" + pCityId + "'");
            //直辖市的处理
            if (activity.binding.districtWheel != null && cities.size() == 1 && activity.binding.districtWheel.getVisibility() == View.GONE) {
                // For a single-child province while the district wheel is hidden, the child's
                // level-3 entries are listed instead. These are cached under the province id, so
                // later lookups skip both queries.
                cities = ProviderDataAccess.queryCities("city_level = '3' and p_city_id = '" + cities.get(0).getCityId() + "'");
            }
            // The list is cached even when empty, so a province with no children is queried only
            // once.
            citiesCache.put(pCityId, cities);
        }
        return cities;
    }

    private List<City> getDistricts(int cityId) {
        List<City> districts = districtsCache.get(cityId);
        if (districts == null) {
            // District lists are cached by the parent city id, and onChanged reads them back from
            // the same map.
            districts = ProviderDataAccess.queryCities("city_level = '3' and p_city_id = '" + cityId + "'");
            districtsCache.put(cityId, districts);
        }
        return districts;
    }

    private City getCityAt(int provinceCityId, int cityIndex) {
        // This reads only the cache and never queries. It returns null for an unknown province or
        // an index outside 0 to size-1.
        List<City> cities = citiesCache.get(provinceCityId);
        if (cities != null && !cities.isEmpty() && cityIndex >= 0 && cityIndex < cities.size()) {
            return cities.get(cityIndex);
        }

        return null;
    }

    private void saveHometown(final int provinceId, final String provinceName, final int cityId, final String cityName) {

        if (isInvalid()) return;

        Map<String, Object> params = new HashMap<>();
        // Only the ids are sent. The names go only into the result intent.
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        UserService server = ApiManager.create(UserService.class);
        Call<HttpResultModel> call = server.editUser(params);
        ApiManager.enqueue(new Callback<HttpResultModel>() {
            @Override
            public void onResponse(Call<HttpResultModel> call, Response<HttpResultModel> response) {
                // A reply whose body reports failure is ignored: no toast, no result, and the
                // screen stays open.
                if (response != null && response.body() != null && !response.body().fail()) {
                    Intent intent = new Intent();
                    intent.putExtra("province", provinceName);
                    intent.putExtra("city", cityName);
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("cityId", cityId);

                    activity.setResult(Activity.RESULT_OK, intent);
                    // The session is updated after the result is set and before finishing, so
                    // local state matches the server once the caller resumes.
                    UserSession.updateHometown(provinceId, cityId); //保存故乡信息
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<HttpResultModel> call, Throwable t) {
                // The toast appears only for transport failures such as no network.
                ToastUtils.show("保存失败，请稍后重试");
            }
        }, call);
    }

    private void setupTitleBar() {

        if (isInvalid()) return;

        if (activity.binding.titleBar != null) {
            activity.binding.titleBar.setLeftBtnOnclickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    activity.goBack();
                }
            });
            activity.binding.titleBar.setRightBtnOnclickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // A province is always needed. A city is needed only while cityRequired is
                    // true, so a province with no level-2 children passes with city -1.
                    if (selectedProvince == null || (selectedCity == null && cityRequired)) {
                        ToastUtils.show("请选择区域");
                    } else {
                        if(selectedCity != null){
                            saveHometown(selectedProvince.getCityId(), selectedProvince.getCityName(), selectedCity.getCityId(), selectedCity.getCityName());
                        }else{
                            saveHometown(selectedProvince.getCityId(), selectedProvince.getCityName(), -1, "");
                        }
                    }
                }
            });

            if (activity.binding.regionLabel != null) {
                // The label is preset only when all three levels resolved during setupWheels, and
                // it shows only province and city.
                if (selectedProvince != null && selectedCity != null && selectedDistrict != null) {
                    activity.binding.regionLabel.setText(selectedProvince.getCityName() + selectedCity.getCityName());
                }

                activity.binding.regionLabel.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        MapNavigation.open(activity);
                    }
                });
            }
        }
    }

    /**
     * The check is true when the activity or its binding is missing. Every method that uses the
     * binding returns early in that case.
     */
    private boolean isInvalid(){
        return activity == null || activity.binding == null;
    }

    /**
     * Lets WheelView show City items by name, with the checks described on getItemText.
     */
    static class CityWheelAdapter extends ListWheelAdapter<City>{

        public CityWheelAdapter(Context context, List<City> list) {
            super(context, list);
        }

        /**
         * Returns null when index is out of range or items is null, "" for a null entry, otherwise the
         * city name.
         */
        @Override
        public CharSequence getItemText(int index) {
            if(index < 0 || index >= getItemsCount() || items == null) return null;

            if (index >= 0 && index < getItemsCount()) {
                City city = (City) items.get(index);
                if (city != null) {
                    return city.getCityName();
                }
            }
            return "";
        }
    }
}
