/*
 * Makes concrete plugin providers supply six core operations (delete, getType, insert, onCreate,
 * query and update) by redeclaring them abstract over GenPluginContentProvider; query, update and
 * delete use the selection-string forms, not Bundle arguments.
 */
package com.oplus.navi.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public abstract class PluginContentProvider extends GenPluginContentProvider {
    @Override
    public abstract int delete(Uri uri, String selection, String[] selectionArgs);
    @Override
    public abstract String getType(Uri uri);
    @Override
    public abstract Uri insert(Uri uri, ContentValues values);
    @Override
    public abstract boolean onCreate();
    @Override
    public abstract Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
    @Override
    public abstract int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
}
