/*
 * Maps each content URI to one table of CacheDatabaseHelper and forwards query, insert, update and
 * delete to that table unchanged. The table is chosen by the URI path, and the match code is the
 * table's index in TABLES. Any path that does not match throws IllegalArgumentException.
 */
package com.dallera.common.contentprovider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

/**
 * The app's local content provider (authority com.hehui.fiveplus.contentprovider): the brand, city
 * and common tables of CacheDatabaseHelper, one path each.
 */
public class CacheContentProvider extends ContentProvider {

    private static final String AUTHORITY = "com.hehui.fiveplus.contentprovider";
    /**
     * The order matters: the static block registers each path with its array index as the match
     * code, and table() reads the name back by that index.
     */
    private static final String[] TABLES = {"brand", "city", "common"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            MATCHER.addURI(AUTHORITY, TABLES[i], i);
        }
    }

    private CacheDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        // The provider works on the database named "lzh_cache".
        helper = new CacheDatabaseHelper(getContext(), "lzh_cache", null);
        return true;
    }

    private static String table(Uri uri) {
        int match = MATCHER.match(uri);
        // UriMatcher returns NO_MATCH, which is -1, for an unknown path, so every negative match
        // code is rejected here.
        if (match < 0) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return TABLES[match];
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Grouping and having are passed as null, so callers can filter and sort but cannot group
        // rows.
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // For the path "city" this gives
        // "vnd.android.cursor.dir/com.hehui.fiveplus.contentprovider.city".
        return "vnd.android.cursor.dir/" + AUTHORITY + "." + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 when the row is not inserted, so a failed insert yields
        // a URI ending in "/-1".
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }
}
