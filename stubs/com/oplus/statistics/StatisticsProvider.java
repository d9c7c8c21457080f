package com.oplus.statistics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the statistics app's provider (authority com.oplus.statistics.provider): it takes
 * the probe row at /support and keeps each row inserted at /track_event.
 */
public class StatisticsProvider extends ContentProvider {
    public final List<ContentValues> trackEvents = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = uri.getLastPathSegment();
        if ("track_event".equals(path)) {
            synchronized (trackEvents) {
                trackEvents.add(new ContentValues(values));
                return Uri.withAppendedPath(uri, String.valueOf(trackEvents.size()));
            }
        }
        if ("support".equals(path)) {
            return uri;
        }
        throw new IllegalArgumentException("unknown uri " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
