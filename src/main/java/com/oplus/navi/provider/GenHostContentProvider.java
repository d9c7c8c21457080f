/*
 * Each super-prefixed method reaches ContentProvider's own implementation through a super call,
 * which is not dispatched virtually. A delegate therefore gets the framework default even where a
 * subclass overrides the public method, without recursing into that override. The defaults may in
 * turn make virtual calls, and those do land on the subclass: applyBatch applies operations
 * through this provider's insert, update and delete, and bulkInsert goes through insert. Only
 * superAttachInfo adds logic of its own.
 */
package com.oplus.navi.provider;

import android.content.AttributionSource;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.PathPermission;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

import app.provider.proxy.BaseProvider;
import app.provider.proxy.ContentProviderApi;

/**
 * The host side of plugin providers: each super-prefixed method runs this provider's own
 * ContentProvider method. CRUD is routed by the subclass, per URI, to mPluginContentProvider.
 */
public abstract class GenHostContentProvider extends ContentProvider implements BaseProvider {
    public ContentProviderApi mPluginContentProvider;

    public abstract void onLoadCompleted(Context context);

    public abstract ContentProvider getContentProvider();

    public abstract ContentProviderApi createDelegate(Uri uri);

    public abstract boolean hasPermission();

    /**
     * Operations run one by one in order. The first failure throws OperationApplicationException,
     * and earlier operations stay applied, since the default opens no transaction.
     */
    @Override
    public ContentProviderResult[] superApplyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        return super.applyBatch(operations);
    }

    /**
     * The default ignores authority and makes a virtual call to applyBatch(operations), so a
     * subclass override of that overload does run.
     */
    @Override
    public ContentProviderResult[] superApplyBatch(String authority, ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        return super.applyBatch(authority, operations);
    }

    /**
     * Runs once: a plugin provider passing its attachInfo through must not attach the host again,
     * which would reset the calling identity of calls in flight.
     */
    @Override
    public void superAttachInfo(Context context, ProviderInfo info) {
        // getContext() stays null until ContentProvider.attachInfo has run, so only the first call
        // attaches; later calls are dropped even when they pass a different context or info.
        if (getContext() == null) {
            super.attachInfo(context, info);
        }
    }

    /**
     * The default calls insert once per element and returns values.length, whatever each insert
     * returned.
     */
    @Override
    public int superBulkInsert(Uri uri, ContentValues[] values) {
        return super.bulkInsert(uri, values);
    }

    /**
     * The framework default returns null, so callers must handle a null reply.
     */
    @Override
    public Bundle superCall(String method, String arg, Bundle extras) {
        return super.call(method, arg, extras);
    }

    @Override
    public Bundle superCall(String authority, String method, String arg, Bundle extras) {
        return super.call(authority, method, arg, extras);
    }

    /**
     * The default returns null, meaning no canonical form; the default behind superUncanonicalize
     * returns its url unchanged.
     */
    @Override
    public Uri superCanonicalize(Uri url) {
        return super.canonicalize(url);
    }

    /**
     * Hides the incoming caller's identity and package on this thread until the returned token
     * goes to superRestoreCallingIdentity. Pair the two in try/finally so that an exception cannot
     * leave the identity cleared.
     */
    @Override
    public ContentProvider.CallingIdentity superClearCallingIdentity() {
        return super.clearCallingIdentity();
    }

    /**
     * The default pulls the SQL selection and its arguments out of extras, using null for both
     * when extras is null, and calls the abstract three-argument delete.
     */
    @Override
    public int superDelete(Uri url, Bundle extras) {
        return super.delete(url, extras);
    }

    @Override
    public void superDump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);
    }

    @Override
    public String superGetCallingAttributionTag() {
        return super.getCallingAttributionTag();
    }

    /**
     * Throws SecurityException when the reported package does not belong to the calling uid, and
     * returns null outside an incoming call; the unchecked variant below skips that check.
     */
    @Override
    public String superGetCallingPackage() {
        return super.getCallingPackage();
    }

    @Override
    public String superGetCallingPackageUnchecked() {
        return super.getCallingPackageUnchecked();
    }

    @Override
    public PathPermission[] superGetPathPermissions() {
        return super.getPathPermissions();
    }

    @Override
    public String superGetReadPermission() {
        return super.getReadPermission();
    }

    @Override
    public String[] superGetStreamTypes(Uri url, String mimeTypeFilter) {
        return super.getStreamTypes(url, mimeTypeFilter);
    }

    @Override
    public String superGetWritePermission() {
        return super.getWritePermission();
    }

    /**
     * The default ignores extras and calls the abstract two-argument insert.
     */
    @Override
    public Uri superInsert(Uri uri, ContentValues values, Bundle extras) {
        return super.insert(uri, values, extras);
    }

    @Override
    public boolean superIsTemporary() {
        return super.isTemporary();
    }

    @Override
    public void superOnCallingPackageChanged() {
        super.onCallingPackageChanged();
    }

    @Override
    public void superOnConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void superOnLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void superOnTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public AssetFileDescriptor superOpenAssetFile(Uri uri, String mode) throws FileNotFoundException {
        return super.openAssetFile(uri, mode);
    }

    @Override
    public AssetFileDescriptor superOpenAssetFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        return super.openAssetFile(uri, mode, signal);
    }

    /**
     * The default throws FileNotFoundException, so files are served only where a subclass
     * overrides openFile.
     */
    @Override
    public ParcelFileDescriptor superOpenFile(Uri uri, String mode) throws FileNotFoundException {
        return super.openFile(uri, mode);
    }

    @Override
    public ParcelFileDescriptor superOpenFile(Uri url, String mode, CancellationSignal signal) throws FileNotFoundException {
        return super.openFile(url, mode, signal);
    }

    /**
     * Queries uri for its _data column and opens that path. Anything other than exactly one row,
     * or a missing path, throws FileNotFoundException.
     */
    @Override
    public ParcelFileDescriptor superOpenFileHelper(Uri uri, String mode) throws FileNotFoundException {
        return super.openFileHelper(uri, mode);
    }

    /**
     * Returns the read end of a new pipe and runs func on a background thread to write args into
     * the other end.
     */
    @Override
    public <T> ParcelFileDescriptor superOpenPipeHelper(Uri uri, String mimeType, Bundle opts, T args, ContentProvider.PipeDataWriter<T> func) throws FileNotFoundException {
        return super.openPipeHelper(uri, mimeType, opts, args, func);
    }

    @Override
    public AssetFileDescriptor superOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
    }

    @Override
    public AssetFileDescriptor superOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal signal) throws FileNotFoundException {
        return super.openTypedAssetFile(uri, mimeTypeFilter, opts, signal);
    }

    /**
     * The default turns queryArgs back into a selection, its arguments and a sort order, and calls
     * the six-argument overload with those plus the signal.
     */
    @Override
    public Cursor superQuery(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        return super.query(uri, projection, queryArgs, cancellationSignal);
    }

    @Override
    public Cursor superQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    @Override
    public boolean superRefresh(Uri url, Bundle args, CancellationSignal cancellationSignal) {
        return super.refresh(url, args, cancellationSignal);
    }

    /**
     * Throws IllegalStateException before attach, where getContext would return null.
     */
    @Override
    public Context superRequireContext() {
        return super.requireContext();
    }

    @Override
    public void superRestoreCallingIdentity(ContentProvider.CallingIdentity identity) {
        super.restoreCallingIdentity(identity);
    }

    @Override
    public void superSetPathPermissions(PathPermission[] permissions) {
        super.setPathPermissions(permissions);
    }

    @Override
    public void superSetReadPermission(String permission) {
        super.setReadPermission(permission);
    }

    @Override
    public void superSetWritePermission(String permission) {
        super.setWritePermission(permission);
    }

    @Override
    public void superShutdown() {
        super.shutdown();
    }

    @Override
    public Uri superUncanonicalize(Uri url) {
        return super.uncanonicalize(url);
    }

    @Override
    public int superUpdate(Uri uri, ContentValues values, Bundle extras) {
        return super.update(uri, values, extras);
    }
}
