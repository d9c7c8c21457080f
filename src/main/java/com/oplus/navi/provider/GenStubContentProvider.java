/*
 * Declares ContentProvider-style entry points on a class that is not itself a ContentProvider:
 * batch apply, call, file opening, query, permissions, calling identity and URI canonicalization,
 * plus the ComponentCallbacks2 hooks. Every body throws a RuntimeException with the message
 * "Unsupported yet", so any member reached on an instance whose subclass has not overridden it
 * fails at the call. StubContentProvider extends this class and adds only a component name, so it
 * keeps the same throwing defaults.
 */
package com.oplus.navi.provider;

import android.content.ComponentCallbacks2;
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

/**
 * ComponentCallbacks2 is met only through the three throwing overrides below, so an instance
 * registered for configuration or memory callbacks throws on the first callback unless a subclass
 * overrides them.
 */
public abstract class GenStubContentProvider implements ComponentCallbacks2 {
    /**
     * The method declares OperationApplicationException but raises an unchecked RuntimeException,
     * so a caller that catches only the checked exception does not catch this failure.
     */
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        throw new RuntimeException("Unsupported yet");
    }

    public Bundle call(String method, String arg, Bundle extras) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Like the other file-opening methods here, it lists FileNotFoundException but throws
     * RuntimeException, so catching FileNotFoundException does not handle the failure.
     */
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The two query overloads are separate methods: this one takes selection strings and the later
     * one takes a queryArgs Bundle, so overriding one leaves callers of the other still hitting a
     * throw.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * This authority-taking overload is separate from the one-argument applyBatch above, so it
     * still throws when only that one is overridden.
     */
    public ContentProviderResult[] applyBatch(String safeAuthority, ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        throw new RuntimeException("Unsupported yet");
    }

    public Bundle call(String authority, String method, String arg, Bundle extras) {
        throw new RuntimeException("Unsupported yet");
    }

    public AssetFileDescriptor openAssetFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    public ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal signal) throws FileNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The method stores neither the Context nor the ProviderInfo because it throws first, and
     * requireContext below also throws instead of returning a context.
     */
    public void attachInfo(Context context, ProviderInfo info) { throw new RuntimeException("Unsupported yet"); }

    public int bulkInsert(Uri uri, ContentValues[] values) {
        throw new RuntimeException("Unsupported yet");
    }

    public Uri canonicalize(Uri uri) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * In ContentProvider, clearCallingIdentity and restoreCallingIdentity bracket work done under
     * the provider's own identity; here both throw, so such a block fails at clearCallingIdentity
     * before its body runs.
     */
    public ContentProvider.CallingIdentity clearCallingIdentity() { throw new RuntimeException("Unsupported yet"); }

    public int delete(Uri uri, Bundle extras) {
        throw new RuntimeException("Unsupported yet");
    }
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new RuntimeException("Unsupported yet");
    }

    public String getCallingAttributionTag() {
        throw new RuntimeException("Unsupported yet");
    }

    public String getCallingPackage() {
        throw new RuntimeException("Unsupported yet");
    }

    public String getCallingPackageUnchecked() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The permission getters and the setters further down hold no state of their own, and each
     * call throws.
     */
    public PathPermission[] getPathPermissions() {
        throw new RuntimeException("Unsupported yet");
    }

    public String getReadPermission() {
        throw new RuntimeException("Unsupported yet");
    }

    public String[] getStreamTypes(Uri uri, String mimeTypeFilter) {
        throw new RuntimeException("Unsupported yet");
    }

    public String getWritePermission() {
        throw new RuntimeException("Unsupported yet");
    }

    public Uri insert(Uri uri, ContentValues values, Bundle extras) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isTemporary() {
        throw new RuntimeException("Unsupported yet");
    }

    public void onCallingPackageChanged() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * This is the first of three ComponentCallbacks2 overrides, and each throws, so a subclass
     * that registers for these callbacks must override all three.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        throw new RuntimeException("Unsupported yet");
    }

    @Override
    public void onLowMemory() {
        throw new RuntimeException("Unsupported yet");
    }

    @Override
    public void onTrimMemory(int level) {
        throw new RuntimeException("Unsupported yet");
    }

    public ParcelFileDescriptor openFileHelper(Uri uri, String mode) throws FileNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The method is generic over the argument type T given to the PipeDataWriter; the writer is
     * never invoked because the method throws on entry.
     */
    public <T> ParcelFileDescriptor openPipeHelper(Uri uri, String mimeType, Bundle opts, T args, ContentProvider.PipeDataWriter<T> func) throws FileNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean refresh(Uri uri, Bundle extras, CancellationSignal cancellationSignal) { throw new RuntimeException("Unsupported yet"); }

    public Context requireContext() { throw new RuntimeException("Unsupported yet"); }

    public void restoreCallingIdentity(ContentProvider.CallingIdentity identity) { throw new RuntimeException("Unsupported yet"); }

    public void setPathPermissions(PathPermission[] permissions) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setReadPermission(String permission) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setWritePermission(String permission) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * shutdown does no cleanup and throws like the rest.
     */
    public void shutdown() {
        throw new RuntimeException("Unsupported yet");
    }

    public Uri uncanonicalize(Uri uri) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * update, insert and delete take a Bundle of extras here; the selection-string forms are the
     * abstract ones that PluginContentProvider declares.
     */
    public int update(Uri uri, ContentValues values, Bundle extras) {
        throw new RuntimeException("Unsupported yet");
    }

}
