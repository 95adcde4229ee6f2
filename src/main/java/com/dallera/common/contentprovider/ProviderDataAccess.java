/*
 * Maps brand, city and common rows to and from the app's content provider, building selection
 * strings by hand and turning each cursor row into a Brand, City or String. The query methods
 * catch a failing query and hand back an empty list, so a failure looks the same as no rows. The
 * writers that take a list clear it once the write has been tried, whether or not it threw.
 * queryCitiesFromLocalDb skips the provider and reads a CacheDatabaseHelper database directly.
 */
package com.dallera.common.contentprovider;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;
import com.dallera.common.bean.Brand;
import com.dallera.common.bean.City;
import com.dallera.common.data.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Static helpers over the brand, city and common tables. Reads run on the caller's thread.
 * Common-table writes, clearBrands and updateBrandCollect are queued in order on ThreadUtils; the
 * other writes run synchronously.
 */
public class ProviderDataAccess {

    /**
     * Fetched once when the class loads, so AppConfig.application has to be set before any method
     * here is first called.
     */
    private static ContentResolver resolver = AppConfig.application.getContentResolver();

    public static void putCommon(final String key, final String value) {

        ThreadUtils.executeInOrder(new Runnable() {
            @Override
            public void run() {
                try {

                    Uri deleteUri = Uri.parse("content://com.hehui.fiveplus.contentprovider/common");
                    // Deleting every row for the key before inserting leaves one row per key from
                    // this path; single quotes are doubled, so a key a'b becomes 'a''b', and a
                    // null key becomes the text "null".
                    resolver.delete(deleteUri, "key = '" + String.valueOf(key).replace("'", "''") + "'", null);

                    ContentValues values = new ContentValues();
                    values.put("key", key);
                    values.put("value", value);

                    resolver.insert(Uri.parse("content://com.hehui.fiveplus.contentprovider/common"), values);
                    values.clear();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns every stored value for the key in insertion order; the list is empty, never null,
     * when the key is absent or the query throws.
     */
    public static ArrayList<String> queryCommon(String key) {
        Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/common");
        String[] projection = {
                "_id", "key", "value"
        };
        String selection = "key = '" + String.valueOf(key).replace("'", "''") + "'";
        // Ascending _id keeps rows in insertion order, which CacheStore relies on when it takes
        // the last element as the newest value.
        String sortOrder = "_id ASC";

        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection,
                    selection, null,
                    sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<String> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }

        // moveToFirst is false on an empty cursor, so the do-while body runs only when at least
        // one row exists.
        if (cursor.moveToFirst()) {
            do {
                String value = cursor.getString(cursor.getColumnIndex("value"));
                list.add(value);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * A cityId of zero or below passes a null selection to queryBrands, so every brand is
     * returned.
     */
    public static ArrayList<Brand> queryBrandsByCity(int cityId) {
        String selection = null;
        if (cityId > 0) {
            selection = "cityId = " + cityId;
        }
        return queryBrands(selection);
    }

    /**
     * Single quotes are stripped rather than escaped, so "a'b" searches for "ab"; name must be
     * non-null.
     */
    public static ArrayList<Brand> queryBrandsByName(String name) {
        name = name.replaceAll("\'", "");
        String where = "brandName like '%" + name + "%'";
        return queryBrands(where);
    }

    /**
     * Matches brand names containing the text, narrowed to one city only when cityId is positive.
     */
    public static ArrayList<Brand> queryBrandsByNameAndCity(String name, int cityId) {

        name = name.replaceAll("\'", "");
        String where = "brandName like '%" + name + "%'";
        if (cityId > 0) {
            where += " and cityId = " + cityId;
        }
        return queryBrands(where);
    }

    public static ArrayList<Brand> queryBrandsBySince(int since, int cityId) {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);

        // since is treated as a count of years here: since = 10 keeps brands whose stored since
        // value is at most ten below the current year.
        String where = "since <= " + (year - since);

        if (cityId > 0) {
            where += " and cityId = " + cityId;
        }

        return queryBrands(where);
    }

    /**
     * Removes every common row for all keys; CacheStore.remove(null) calls this alongside clearing
     * its map.
     */
    public static void clearCommon() {

        ThreadUtils.executeInOrder(new Runnable() {

            @Override
            public void run() {

                Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/common");
                try {
                    resolver.delete(uri, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes all rows for one key, with quotes doubled as in putCommon.
     */
    public static void removeCommon(final String key) {

        ThreadUtils.executeInOrder(new Runnable() {

            @Override
            public void run() {

                Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/common");
                try {
                    resolver.delete(uri, "key = '" + String.valueOf(key).replace("'", "''") + "'", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The delete is queued while saveBrands writes at once on the caller's thread, so their
     * relative order depends on when the queued task runs.
     */
    public static void clearBrands() {

        ThreadUtils.executeInOrder(new Runnable() {

            @Override
            public void run() {

                Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/brand");
                try {
                    resolver.delete(uri, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * where may be null to select all rows; results are sorted by since ascending, a failed query
     * yields an empty list, and the row's _id is not copied onto the Brand.
     */
    public static ArrayList<Brand> queryBrands(String where) {
        Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/brand");
        String[] projection = {
                "_id", "brandId", "brandName", "since", "brandLogoImg", "bigLogoImg",
                "cityId", "provinceId", "brandTitle", "brandDesc", "isUnion", "comment", "collect"
        };
        String sortOrder = "since ASC";
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection,
                    where, null,
                    sortOrder);
        } catch (Exception e) {
        }

        ArrayList<Brand> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }

        if (cursor.moveToFirst()) {
            do {
                int brandId = cursor.getInt(cursor.getColumnIndex("brandId"));
                int since = cursor.getInt(cursor.getColumnIndex("since"));

                String brandName = cursor.getString(cursor.getColumnIndex("brandName"));
                String brandTitle = cursor.getString(cursor.getColumnIndex("brandTitle"));
                String brandDesc = cursor.getString(cursor.getColumnIndex("brandDesc"));
                int cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
                int provinceId = cursor.getInt(cursor.getColumnIndex("provinceId"));
                String brandLogoImg = cursor.getString(cursor.getColumnIndex("brandLogoImg"));
                String bigLogoImg = cursor.getString(cursor.getColumnIndex("bigLogoImg"));
                int isUnion = cursor.getInt(cursor.getColumnIndex("isUnion"));
                int collect = cursor.getInt(cursor.getColumnIndex("collect"));
                int comment = cursor.getInt(cursor.getColumnIndex("comment"));

                Brand brand = new Brand();

                brand.setBrandId(brandId);
                brand.setSince(since);
                brand.setBigLogoImg(bigLogoImg);
                brand.setBrandLogoImg(brandLogoImg);
                brand.setBrandName(brandName);
                brand.setBrandTitle(brandTitle);
                brand.setBrandDesc(brandDesc);

                brand.setCityId(cityId);
                brand.setProvinceId(provinceId);

                brand.setIsUnion(isUnion);
                brand.setCollect(collect);
                brand.setComment(comment);


                list.add(brand);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    public static ArrayList<City> queryCitiesWithBrand() {
        // Only level-2 cities with a hasBrand value above zero.
        String selection = "city_level = 2 and hasBrand > 0";
        return queryCities(selection);
    }

    /**
     * A null selection returns every city in _id order.
     */
    public static ArrayList<City> queryAllCities() {
        return queryCities(null);
    }

    public static ArrayList<City> searchCities(String key) {
        // The key is matched anywhere in pinyin or city name, quotes doubled, and limited like
        // queryCitiesWithBrand to level-2 cities with hasBrand above zero.
        String selection = "(pinyin like '%" + String.valueOf(key).replace("'", "''") + "%' or city_name like '%" + String.valueOf(key).replace("'", "''") + "%') and city_level = 2 and hasBrand > 0";
        return queryCities(selection);
    }

    /**
     * Returns the first match in _id order, or null when there is none.
     */
    public static City getCityById(int cityId) {
        String selection = "city_id = '" + cityId + "'";
        ArrayList<City> list = queryCities(selection);
        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    public static ArrayList<City> queryCitiesByLevel(int level) {
        String selection = "city_level = '" + level + "'";
        return queryCities(selection);
    }

    /**
     * Same first-match rule as getCityById, with quotes in the name doubled.
     */
    public static City getCityByName(String cityName) {
        String selection = "city_name = '" + String.valueOf(cityName).replace("'", "''") + "'";
        ArrayList<City> list = queryCities(selection);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * hasBrand is projected but not copied onto the City here, unlike queryCitiesFromLocalDb.
     */
    public static ArrayList<City> queryCities(String where) {
        Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/city");
        String[] projection = {
                "_id", "city_id", "city_level", "city_name", "hasBrand", "p_city_id", "pinyin"
        };
        String sortOrder = "_id ASC";
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection,
                    where, null,
                    sortOrder);
        } catch (Exception e) {
        }

        ArrayList<City> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }

        if (cursor.moveToFirst()) {
            do {
                int cityId = cursor.getInt(cursor.getColumnIndex("city_id"));
                int cityLevel = cursor.getInt(cursor.getColumnIndex("city_level"));
                String cityName = cursor.getString(cursor.getColumnIndex("city_name"));
                int pCityId = cursor.getInt(cursor.getColumnIndex("p_city_id"));
                String pinYin = cursor.getString(cursor.getColumnIndex("pinyin"));

                City city = new City();

                city.setCityId(cityId);
                city.setCityLevel(cityLevel);
                city.setCityName(cityName);
                city.setpCityId(pCityId);
                city.pinyin = pinYin;

                list.add(city);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    // Reads the city table straight from the local "tmp" database instead of the content provider
    public static ArrayList<City> queryCitiesFromLocalDb() {

        String[] projection = {
                "_id", "city_id", "city_level", "city_name", "hasBrand", "p_city_id", "pinyin"
        };
        String sortOrder = "_id ASC";
        Cursor cursor = null;
        // Opening the helper runs onCreate when the "tmp" file does not exist yet, so that first
        // call finds an empty city table and returns an empty list; the helper is closed after the
        // rows are read.
        CacheDatabaseHelper cacheDatabaseHelper = new CacheDatabaseHelper(AppConfig.application,
                "tmp", null);

        try {
            cursor = cacheDatabaseHelper.getReadableDatabase().query("city", projection, null,
                    null, null, null, sortOrder);
        } catch (Exception e) {
        }

        ArrayList<City> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }

        if (cursor.moveToFirst()) {
            do {
                int cityId = cursor.getInt(cursor.getColumnIndex("city_id"));
                int cityLevel = cursor.getInt(cursor.getColumnIndex("city_level"));

                String cityName = cursor.getString(cursor.getColumnIndex("city_name"));
                int pCityId = cursor.getInt(cursor.getColumnIndex("p_city_id"));
                String pinYin = cursor.getString(cursor.getColumnIndex("pinyin"));
                int hasBrand = cursor.getInt(cursor.getColumnIndex("hasBrand"));

                City city = new City();

                city.setCityId(cityId);
                city.setCityLevel(cityLevel);
                city.setCityName(cityName);
                city.setpCityId(pCityId);
                city.pinyin = pinYin;
                city.hasBrand = hasBrand;

                list.add(city);
            } while (cursor.moveToNext());
        }

        cursor.close();
        cacheDatabaseHelper.close();
        return list;
    }

    /**
     * Appends one row per brand, in list order, through a single bulkInsert call; the caller's
     * list is emptied afterwards even when the insert throws.
     */
    public static void saveBrands(List<Brand> list) {

        if (list == null || list.isEmpty()) {
            return;
        }

        ContentValues valueArray[] = new ContentValues[list.size()];

        int i = 0;
        for (Brand brand : list) {
            ContentValues values = new ContentValues();

            values.put("brandName", brand.getBrandName());
            values.put("brandId", brand.getBrandId());
            values.put("since", brand.getSince());
            values.put("brandLogoImg", brand.getBrandLogoImg());
            values.put("bigLogoImg", brand.getBigLogoImg());
            values.put("cityId", brand.getCityId());
            values.put("provinceId", brand.getProvinceId());
            values.put("brandTitle", brand.getBrandTitle());
            values.put("brandDesc", brand.getBrandDesc());
            values.put("isUnion", brand.isUnion());
            values.put("collect", brand.getCollect());
            values.put("comment", brand.getComment());

            valueArray[i] = values;
            // i advances in step with the loop, so every slot of valueArray is filled before the
            // insert.
            i++;
        }
        Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/brand");

        try {
            resolver.bulkInsert(uri, valueArray);
            list.clear();
        } catch (Exception e) {
            list.clear();
            e.printStackTrace();
        }
    }

    /**
     * Builds one delete per brand keyed on brandId and applies them as one batch on the caller's
     * thread; the list is cleared in finally, so it ends up empty even on failure.
     */
    public static void deleteBrands(List<Brand> list) {

        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/brand");
        for (Brand brand : list) {
            operations.add(
                    ContentProviderOperation.newDelete(uri).withSelection(
                            "brandId =" + brand.getBrandId(), null
                    ).build()
            );
        }

        try {
            // applyBatch takes the provider authority, the same one embedded in the content URIs
            // above.
            resolver.applyBatch("com.hehui.fiveplus.contentprovider", operations);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            list.clear();
            operations.clear();
        }
    }

    /**
     * Sets collect on every row whose brandId matches; the update runs later on the queued task,
     * so a read made right after this call may still see the old value.
     */
    public static void updateBrandCollect(final int collect, final long brandId) {
        ThreadUtils.executeInOrder(new Runnable() {
            @Override
            public void run() {
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();
                ContentValues values = new ContentValues();
                values.put("collect", collect);

                operations.add(
                        ContentProviderOperation.newUpdate(
                                Uri.parse("content://com.hehui.fiveplus.contentprovider/brand"))
                                .withSelection("brandId = '" + brandId + "'", null)
                                .withValues(values).build()
                );
                try {
                    resolver.applyBatch("com.hehui.fiveplus.contentprovider", operations);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    operations.clear();
                }
            }
        });
    }

    /**
     * Writes only the hasBrand column, one update per city matched on city_id, all in a single
     * batch; cityList is cleared afterwards.
     */
    public static void updateCityBrandFlags(List<City> cityList) {

        if (cityList == null || cityList.isEmpty()) {
            return;
        }

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/city");

        for (City city : cityList) {
            ContentValues values = new ContentValues();
            values.put("hasBrand", city.hasBrand);
            operations.add(
                    ContentProviderOperation.newUpdate(uri).withSelection(
                            "city_id = '" + city.getCityId() + "'", null
                    ).withValues(values).build()
            );
        }

        try {
            resolver.applyBatch("com.hehui.fiveplus.contentprovider", operations);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cityList.clear();
            operations.clear();
        }
    }

    /**
     * Mirrors saveBrands for cities, writing hasBrand and pinyin as well; the list is cleared
     * whether or not bulkInsert throws.
     */
    public static void saveCities(List<City> list) {

        if (list == null || list.isEmpty()) {
            return;
        }

        int i = 0;
        ContentValues valueArray[] = new ContentValues[list.size()];
        for (City city : list) {
            ContentValues values = new ContentValues();

            values.put("city_id", city.getCityId());
            values.put("city_level", city.getCityLevel());
            values.put("city_name", city.getCityName());
            values.put("hasBrand", city.hasBrand);
            values.put("p_city_id", city.getpCityId());
            values.put("pinyin", city.pinyin);
            valueArray[i] = values;
            i++;
        }

        Uri uri = Uri.parse("content://com.hehui.fiveplus.contentprovider/city");
        try {
            resolver.bulkInsert(uri, valueArray);
            list.clear();
        } catch (Exception e) {
            list.clear();
            e.printStackTrace();
        }
    }
}
