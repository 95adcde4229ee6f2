/*
 * Brings the local brand table in line with the server in increments, keyed by the time of the
 * last successful sync. On creation it imports city data if none is stored, sets request headers,
 * works out the timestamp to send and enqueues the brand list request. The response is split into
 * deletions and upserts and written through ProviderDataAccess. Per-city brand counts are then
 * rebuilt, the new sync time is stored and the service stops.
 */
package com.dallera.lzh.service;

import android.app.Application;
import android.util.SparseArray;

import com.talrelin.fastandroiddev.base.BaseIntentService;
import com.talrelin.fastandroiddev3.base.utils.StringUtils;
import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;
import com.talrelin.fastandroiddev3.base.utils.FileUtils;
import com.talrelin.fastandroiddev3.net.ApiManager;
import com.dallera.common.bean.Brand;
import com.dallera.common.bean.City;
import com.dallera.common.contentprovider.CacheStore;
import com.dallera.common.contentprovider.ProviderDataAccess;
import com.dallera.lzh.AppApplication;
import com.dallera.lzh.UserSession;
import com.dallera.lzh.api.ShopService;
import com.dallera.lzh.model.BrandList;
import com.dallera.lzh.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandDownService extends BaseIntentService {

    /**
     * CacheStore key holding the last sync time in seconds. saveBrands writes it and the next
     * request reads it as its timestamp.
     */
    private final String cacheKey = "BrandListUpdateTime";

    public BrandDownService() {
        super("BrandDownService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Loading and the request are handed to ThreadUtils.execute instead of running inside
        // onCreate.
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                requestBrands(loadLastUpdateTime());
            }
        });
    }

    private long loadLastUpdateTime() {

        // Headers must be set before requestBrands builds its call, and calling this first
        // guarantees that order.
        addDeviceHeaders();
        //城市为空时导入城市数据
        List<City> cities = ProviderDataAccess.queryAllCities();
        // With no cities stored, the database named lzh_data is copied to the path of the tmp
        // database, and its cities are read and saved to the provider.
        if(cities.isEmpty()){
            FileUtils.copyDatabase(context,getDatabasePath("tmp").getAbsolutePath(),"lzh_data");
            cities = ProviderDataAccess.queryCitiesFromLocalDb();
            ProviderDataAccess.saveCities(cities);
        }

        long timeStamp = StringUtils.toLong(CacheStore.get(cacheKey));

        boolean haveDatabase = true;
        List<Brand> items = ProviderDataAccess.queryBrandsByCity(-1);
        if (items.isEmpty()) {
            haveDatabase = false;
        }

        // An incremental timestamp is useless with an empty brand table, so it falls back to 0 for
        // a full list; for example, a cached 5000 with no brands becomes 0. Values from 1 to 10
        // pass through unchanged.
        if (timeStamp > 10 && !haveDatabase) {
            timeStamp = 0;
        }

        // A full download replaces the existing rows, so brands already present are cleared first;
        // a cached 0 with 20 stored brands clears all 20.
        if (timeStamp == 0 && haveDatabase) {
            ProviderDataAccess.clearBrands();
        }
        return timeStamp;
    }

    private void requestBrands(long timeStamp) {
        ShopService shopService = ApiManager.create(ShopService.class);
        ApiManager.enqueue(new Callback<BrandList>() {
            @Override
            public void onResponse(Call<BrandList> bMobService, Response<BrandList> response) {
                BrandList result = response == null ? null : response.body();
                // A missing response or body leaves the local data and the stored sync time
                // untouched.
                if (result == null) return;
                saveBrands(result);
            }

            @Override
            public void onFailure(Call<BrandList> psRetrofitBeanStringCall, Throwable t) {
            }
        }, shopService.getBrandList(timeStamp, 1, 3000));
    }

    private void saveBrands(final BrandList brandList) {

        final ArrayList<Brand> deletes = new ArrayList<>();
        final ArrayList<Brand> updates = new ArrayList<>();

        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {

                List<Brand> brands = brandList == null ? null : brandList.getList();
                if (brands == null || brands.isEmpty()) return;

                for (Brand item : brands) {

                    if (item == null) return;
                    int type = item.getOperationType();
                    // Type 1 only updates and type 3 only deletes. Any other type, say 2, lands in
                    // both lists, and because deletes run before saves the record is replaced.
                    if (type != 1) deletes.add(item);
                    if (type != 3) updates.add(item);
                }

                ProviderDataAccess.deleteBrands(deletes);

                ProviderDataAccess.saveBrands(updates);
                rebuildCityCounts();
                // Stores seconds, not milliseconds, so the next request asks only for changes made
                // since now.
                CacheStore.put(cacheKey, (System.currentTimeMillis() / 1000));
                stopSelf();
            }
        });
    }
    private void addDeviceHeaders(){
        String token = UserSession.getGuestName();
        Application application = AppApplication.getInstance();
        ApiManager.putHeader("_version", DeviceUtils.getVersionName(application));
        ApiManager.putHeader("_verCode",""+DeviceUtils.getVersionCode(application));
        ApiManager.putHeader("_sys", "android");
        ApiManager.putHeader("_sysVersion", DeviceUtils.getSystemVersion());
        ApiManager.putHeader("_channel", DeviceUtils.getMetaData(application, "UMENG_CHANNEL"));
        ApiManager.putHeader("_model", DeviceUtils.getModel());
        if(token != null)ApiManager.putHeader("guestName", token);
    }

    private void rebuildCityCounts(){
        List<Brand> items = ProviderDataAccess.queryBrandsByCity(-1);
        SparseArray<City> newCities = new SparseArray<>();
        int len = 0,i;
        for(Brand item:items){
            // hasBrand counts the brands in each city: brands in cities 3, 3 and 7 give city 3 a
            // count of 2 and city 7 a count of 1.
            City city = newCities.get(item.getCityId());
            if(city == null) {
                city = new City();
                city.setCityId(item.getCityId());
                city.hasBrand = 1;

                newCities.put(city.getCityId(), city);
                len++;
            } else city.hasBrand++;
        }
        List<City> cities = new ArrayList<>();
        // len equals the number of distinct keys put, so valueAt covers every city in the
        // SparseArray.
        for(i = 0; i < len; i++) cities.add(newCities.valueAt(i));
        ProviderDataAccess.updateCityBrandFlags(cities);
        items.clear();
    }
}
