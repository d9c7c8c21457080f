/*
 * Uses the creation of a ContentProvider, which Android performs during app startup before
 * Application.onCreate, to initialize LogManager with the provider's context. Each data operation
 * is a no-op that returns null or zero.
 */
package com.oplus.navi.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import core.LogManager;

public class NaviInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        LogManager.init(this.getContext());
        // Returning true tells the system that the provider loaded.
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    public String getType(Uri uri) {
        return null;
    }

    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
