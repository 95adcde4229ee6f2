/*
 * Defines the SQLite schema for a local cache database: a brand table, a city table and a
 * key/value common table with an index on its key column. SQLiteOpenHelper calls onCreate the
 * first time a database file is opened, and queryCitiesFromLocalDb opens one named "tmp" through
 * this helper.
 */
package com.dallera.common.contentprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CacheDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Schema version handed to SQLiteOpenHelper; an existing file with a lower version goes to
     * onUpgrade, which leaves its tables as they are.
     */
    private static int version = 5;

    CacheDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        String sql = "create table if not exists brand(_id integer primary key autoincrement, "
                + "brandId integer, "
                + "brandName text, "
                + "since integer, "
                + "brandLogoImg text, "
                + "bigLogoImg text, "
                + "cityId integer, "
                + "provinceId integer, "
                + "brandTitle text, "
                + "brandDesc text, "
                + "isUnion integer, "
                + "collect integer, "
                + "comment integer)";

        // 品牌表
        db.execSQL(sql);

        sql = "create table if not exists city("
                + "_id integer primary key autoincrement, "
                + "city_id integer, "
                + "city_level integer, "
                + "city_name text, "
                + "hasBrand integer, "
                + "p_city_id integer, "
                + "pinyin text)";

        // 城市表
        db.execSQL(sql);

        // 常用数据表
        sql = "create table if not exists common("
                + "_id integer primary key autoincrement, key text, value text, userId text)";
        db.execSQL(sql);
        // 加一个索引
        sql = "create index index_common on common(key)";
        db.execSQL(sql);
    }
}
