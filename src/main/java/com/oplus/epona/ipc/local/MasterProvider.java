/*
 * Hands out one RemoteTransfer binder, made in onCreate, to any client that calls the provider
 * with method sendBinder or queries it. It stores no rows, so insert, update, delete and getType
 * do nothing.
 */
package com.oplus.epona.ipc.local;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * The component other apps open to reach Epona in this app (authority
 * com.oplus.appplatform.master.provider): call("sendBinder") answers the RemoteTransfer binder
 * under the key MasterBinderKey.get(), and a query answers it in the cursor's extras.
 */
public class MasterProvider extends ContentProvider {
    private RemoteTransfer mTransfer;

    @Override
    public boolean onCreate() {
        // One binder for the provider's lifetime: every call and query returns this same object,
        // so all remote clients share it.
        mTransfer = new RemoteTransfer();
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"sendBinder".equals(method)) {
            // Any other method goes to ContentProvider's default handling instead of returning the
            // binder.
            return super.call(method, arg, extras);
        }
        return binderBundle();
    }

    /** The same binder for a query, in the extras of an empty cursor. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor has no columns and no rows; it exists only to carry the extras. The uri,
        // projection and selection are ignored.
        MatrixCursor cursor = new MatrixCursor(new String[0]);
        cursor.setExtras(binderBundle());
        return cursor;
    }

    private Bundle binderBundle() {
        Bundle bundle = new Bundle();
        bundle.putBinder(MasterBinderKey.get(), mTransfer);
        return bundle;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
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
