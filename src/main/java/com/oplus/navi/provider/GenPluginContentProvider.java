/*
 * Routes a plugin content provider's framework callbacks either to an attached host provider or to
 * its own superclass. Until attachHost stores a BaseProvider, each concrete override here calls
 * the superclass version; once one is stored, the same call goes to the host's matching superX
 * method and the superclass is skipped. The thisX methods form a second entry point that invokes
 * the matching public method on this object, so they pass through the same host-or-super check.
 * Several of them return null or 0, or do nothing, when the device is below Android Q or R. The
 * context given to attachInfo is kept locally and returned by getContext, whether or not a host is
 * attached.
 */
package com.oplus.navi.provider;

import app.provider.proxy.BaseProvider;
import app.provider.proxy.HostAwareProvider;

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
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Subclasses supply the six abstract core methods at the bottom, which are never routed to the
 * host here. Every other override reads mHostContentProvider on each call, so attaching or
 * replacing the host changes where all later calls go, with no need to rebuild the provider.
 */
public abstract class GenPluginContentProvider extends StubContentProvider implements HostAwareProvider {
    /**
     * Null until attachHost runs, and null again if attachHost is given null. While null, every
     * delegating override below falls through to super. The field is public, so code outside this
     * class can also assign it, with the same effect on routing.
     */
    public BaseProvider mHostContentProvider = null;
    /**
     * Written only in attachInfo and read only by getContext; before attachInfo runs, getContext
     * returns null.
     */
    private Context mContext;

    /**
     * Example of the pattern every concrete override follows. With a host attached, the batch goes
     * to host.superApplyBatch and super.applyBatch is never called. With no host, the superclass
     * handles it. Exceptions from either branch propagate unchanged.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superApplyBatch(operations);
        }
        return super.applyBatch(operations);
    }

    /**
     * The context is stored before the branch so getContext reports it on both paths, including
     * when the host, not the superclass, receives attachInfo.
     */
    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        mContext = context;
        if (mHostContentProvider != null) {
            mHostContentProvider.superAttachInfo(context, info);
        } else {
            super.attachInfo(context, info);
        }
    }

    /**
     * Forwards the whole values array in one call rather than inserting row by row, so the chosen
     * target decides how the rows are applied.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superBulkInsert(uri, values);
        }
        return super.bulkInsert(uri, values);
    }

    /**
     * Authority-qualified form of call; thisCall only reaches it on Q or later.
     */
    @Override
    public Bundle call(String authority, String method, String arg, Bundle extras) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superCall(authority, method, arg, extras);
        }
        return super.call(authority, method, arg, extras);
    }

    @Override
    public Uri canonicalize(Uri url) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superCanonicalize(url);
        }
        return super.canonicalize(url);
    }

    /**
     * The token returned here comes from whichever branch is active. restoreCallingIdentity
     * chooses its branch the same way, so the host must not be attached or detached between a
     * clear and its matching restore, or the token would go to a different receiver than the one
     * that issued it.
     */
    @Override
    public ContentProvider.CallingIdentity clearCallingIdentity() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superClearCallingIdentity();
        }
        return super.clearCallingIdentity();
    }

    /**
     * Bundle-based delete; thisDelete only reaches it on R or later.
     */
    @Override
    public int delete(Uri url, Bundle extras) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superDelete(url, extras);
        }
        return super.delete(url, extras);
    }

    @Override
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        if (mHostContentProvider != null) {
            mHostContentProvider.superDump(fd, writer, args);
        } else {
            super.dump(fd, writer, args);
        }
    }

    /**
     * This and the two calling-package getters below report from the host when one is attached,
     * not from this provider's own state.
     */
    @Override
    public String getCallingAttributionTag() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superGetCallingAttributionTag();
        }
        return super.getCallingAttributionTag();
    }

    @Override
    public String getCallingPackage() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superGetCallingPackage();
        }
        return super.getCallingPackage();
    }

    @Override
    public String getCallingPackageUnchecked() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superGetCallingPackageUnchecked();
        }
        return super.getCallingPackageUnchecked();
    }

    /**
     * The permission getters pair with the setters further down. Both sides pick their target the
     * same way, so a value set while a host is attached is read back from the host, not from the
     * superclass.
     */
    @Override
    public PathPermission[] getPathPermissions() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superGetPathPermissions();
        }
        return super.getPathPermissions();
    }

    @Override
    public String getReadPermission() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superGetReadPermission();
        }
        return super.getReadPermission();
    }

    @Override
    public String[] getStreamTypes(Uri url, String mimeTypeFilter) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superGetStreamTypes(url, mimeTypeFilter);
        }
        return super.getStreamTypes(url, mimeTypeFilter);
    }

    @Override
    public String getWritePermission() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superGetWritePermission();
        }
        return super.getWritePermission();
    }

    /**
     * Bundle-based insert; thisInsert only reaches it on R or later and returns null below that.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values, Bundle extras) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superInsert(uri, values, extras);
        }
        return super.insert(uri, values, extras);
    }

    @Override
    public boolean isTemporary() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superIsTemporary();
        }
        return super.isTemporary();
    }

    /**
     * Void callbacks such as this use if/else rather than an early return, so exactly one of host
     * or super is notified, never both.
     */
    @Override
    public void onCallingPackageChanged() {
        if (mHostContentProvider != null) {
            mHostContentProvider.superOnCallingPackageChanged();
        } else {
            super.onCallingPackageChanged();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mHostContentProvider != null) {
            mHostContentProvider.superOnConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        if (mHostContentProvider != null) {
            mHostContentProvider.superOnLowMemory();
        } else {
            super.onLowMemory();
        }
    }

    /**
     * The trim level is passed through unchanged to whichever target is active.
     */
    @Override
    public void onTrimMemory(int level) {
        if (mHostContentProvider != null) {
            mHostContentProvider.superOnTrimMemory(level);
        } else {
            super.onTrimMemory(level);
        }
    }

    /**
     * The four file-opening overrides that take a signal, mode or pipe writer forward their
     * arguments unchanged. A FileNotFoundException from the host or the superclass reaches the
     * caller as is.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superOpenAssetFile(uri, mode, signal);
        }
        return super.openAssetFile(uri, mode, signal);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri url, String mode, CancellationSignal signal) throws FileNotFoundException {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superOpenFile(url, mode, signal);
        }
        return super.openFile(url, mode, signal);
    }

    @Override
    public ParcelFileDescriptor openFileHelper(Uri uri, String mode) throws FileNotFoundException {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superOpenFileHelper(uri, mode);
        }
        return super.openFileHelper(uri, mode);
    }

    @Override
    public <T> ParcelFileDescriptor openPipeHelper(Uri uri, String mimeType, Bundle opts, T args, ContentProvider.PipeDataWriter<T> func) throws FileNotFoundException {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superOpenPipeHelper(uri, mimeType, opts, args, func);
        }
        return super.openPipeHelper(uri, mimeType, opts, args, func);
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal signal) throws FileNotFoundException {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superOpenTypedAssetFile(uri, mimeTypeFilter, opts, signal);
        }
        return super.openTypedAssetFile(uri, mimeTypeFilter, opts, signal);
    }

    /**
     * Bundle-argument query; the selection-string overload further down is delegated separately,
     * so both query paths honour the attached host.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superQuery(uri, projection, queryArgs, cancellationSignal);
        }
        return super.query(uri, projection, queryArgs, cancellationSignal);
    }

    @Override
    public boolean refresh(Uri url, Bundle args, CancellationSignal cancellationSignal) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superRefresh(url, args, cancellationSignal);
        }
        return super.refresh(url, args, cancellationSignal);
    }

    /**
     * Unlike getContext, which returns the locally stored mContext, this asks the host when one is
     * attached, so the two may return different contexts.
     */
    @Override
    public Context requireContext() {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superRequireContext();
        }
        return super.requireContext();
    }

    /**
     * Pairs with clearCallingIdentity above; see the rule there about keeping the host unchanged
     * between the two calls.
     */
    @Override
    public void restoreCallingIdentity(ContentProvider.CallingIdentity identity) {
        if (mHostContentProvider != null) {
            mHostContentProvider.superRestoreCallingIdentity(identity);
        } else {
            super.restoreCallingIdentity(identity);
        }
    }

    @Override
    public void setPathPermissions(PathPermission[] permissions) {
        if (mHostContentProvider != null) {
            mHostContentProvider.superSetPathPermissions(permissions);
        } else {
            super.setPathPermissions(permissions);
        }
    }

    @Override
    public void setReadPermission(String permission) {
        if (mHostContentProvider != null) {
            mHostContentProvider.superSetReadPermission(permission);
        } else {
            super.setReadPermission(permission);
        }
    }

    @Override
    public void setWritePermission(String permission) {
        if (mHostContentProvider != null) {
            mHostContentProvider.superSetWritePermission(permission);
        } else {
            super.setWritePermission(permission);
        }
    }

    /**
     * Shutdown is delegated too, so with a host attached the superclass never sees the shutdown
     * call.
     */
    @Override
    public void shutdown() {
        if (mHostContentProvider != null) {
            mHostContentProvider.superShutdown();
        } else {
            super.shutdown();
        }
    }

    @Override
    public Uri uncanonicalize(Uri url) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superUncanonicalize(url);
        }
        return super.uncanonicalize(url);
    }

    /**
     * Bundle-based update; thisUpdate only reaches it on R or later.
     */
    @Override
    public int update(Uri uri, ContentValues values, Bundle extras) {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superUpdate(uri, values, extras);
        }
        return super.update(uri, values, extras);
    }

    /**
     * The thisX methods call the public method on this object rather than super, so each passes
     * through the host-or-super check above and through any subclass override of that method.
     */
    @Override
    public ContentProviderResult[] thisApplyBatch(ArrayList<ContentProviderOperation> operations)
                                                  throws OperationApplicationException {
        return applyBatch(operations);
    }

    @Override
    public void thisAttachInfo(Context context, ProviderInfo info) {
        attachInfo(context, info);
    }

    @Override
    public int thisBulkInsert(Uri uri, ContentValues[] values) {
        return bulkInsert(uri, values);
    }

    @Override
    public Bundle thisCall(String authority, String method, String arg,
                           Bundle extras) {
        // On devices below Q (API 29) the call is not made at all and the caller gets null, so
        // callers must treat null as not handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return call(authority, method, arg, extras);
        } else {
            return null;
        }
    }

    @Override
    public Uri thisCanonicalize(Uri url) {
        return canonicalize(url);
    }

    public ContentProvider.CallingIdentity thisClearCallingIdentity() {
        // Returns null below Q. thisRestoreCallingIdentity is a no-op below Q, so a null token
        // from here is never passed on to a restore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return clearCallingIdentity();
        }
        return null;
    }

    @Override
    public int thisDelete(Uri url, Bundle extras) {
        // Worked case: on API 28, thisDelete returns 0 without touching the provider. On API 30 it
        // calls delete(url, extras), which goes to host.superDelete if a host is attached, else to
        // super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return delete(url, extras);
        }
        return 0;
    }

    @Override
    public void thisDump(FileDescriptor fd, PrintWriter writer, String[] args) {
        dump(fd, writer, args);
    }

    public String thisGetCallingAttributionTag() {
        // Null below R (API 30); on R and later the tag comes from the host or super as delegated
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getCallingAttributionTag();
        }
        return null;
    }

    public String thisGetCallingPackage() {
        // Ungated, unlike the unchecked variant below, which returns null below R.
        return getCallingPackage();
    }

    public String thisGetCallingPackageUnchecked() {
        // Null below R, so callers cannot tell an old device from a null package answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getCallingPackageUnchecked();
        }
        return null;
    }

    public PathPermission[] thisGetPathPermissions() {
        return getPathPermissions();
    }

    public String thisGetReadPermission() {
        return getReadPermission();
    }

    @Override
    public String[] thisGetStreamTypes(Uri url, String mimeTypeFilter) {
        return getStreamTypes(url, mimeTypeFilter);
    }

    public String thisGetWritePermission() {
        return getWritePermission();
    }

    @Override
    public Uri thisInsert(Uri uri, ContentValues values, Bundle extras) {
        // Below R this returns null without inserting, so a null result does not mean the provider
        // rejected the row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return insert(uri, values, extras);
        }
        return null;
    }

    @Override
    public boolean thisIsTemporary() {
        return isTemporary();
    }

    @Override
    public void thisOnCallingPackageChanged() {
        // Below R the notification is dropped silently, with no fallback call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            onCallingPackageChanged();
        }
    }

    @Override
    public void thisOnConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    @Override
    public void thisOnLowMemory() {
        onLowMemory();
    }

    @Override
    public void thisOnTrimMemory(int level) {
        onTrimMemory(level);
    }

    @Override
    public AssetFileDescriptor thisOpenAssetFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        return openAssetFile(uri, mode, signal);
    }

    @Override
    public ParcelFileDescriptor thisOpenFile(Uri url, String mode, CancellationSignal signal) throws FileNotFoundException {
        return openFile(url, mode, signal);
    }

    public ParcelFileDescriptor thisOpenFileHelper(Uri uri, String mode) throws FileNotFoundException {
        return openFileHelper(uri, mode);
    }

    @Override
    public <T> ParcelFileDescriptor thisOpenPipeHelper(Uri uri, String mimeType, Bundle opts, T args, ContentProvider.PipeDataWriter<T> func) throws FileNotFoundException {
        // The generic writer type is kept through to openPipeHelper, so func receives the same
        // args object it was given.
        return openPipeHelper(uri, mimeType, opts, args, func);
    }

    @Override
    public AssetFileDescriptor thisOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal signal) throws FileNotFoundException {
        return openTypedAssetFile(uri, mimeTypeFilter, opts, signal);
    }

    @Override
    public Cursor thisQuery(Uri uri, String[] projection, Bundle queryArgs,
                            CancellationSignal cancellationSignal) {
        // Selects the Bundle-argument query overload, which is delegated to the host's superQuery
        // when one is attached.
        return query(uri, projection, queryArgs, cancellationSignal);
    }

    @Override
    public boolean thisRefresh(Uri url, Bundle args,
                               CancellationSignal cancellationSignal) {
        return refresh(url, args, cancellationSignal);
    }

    public Context thisRequireContext() {
        // Null below R, while getContext always returns the stored mContext whatever the version,
        // so the two differ on older devices even with no host.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return requireContext();
        }
        return null;
    }

    public void thisRestoreCallingIdentity(ContentProvider.CallingIdentity identity) {
        // Silently skipped below Q, matching thisClearCallingIdentity, which returns null there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            restoreCallingIdentity(identity);
        }
    }

    public void thisSetPathPermissions(PathPermission[] permissions) {
        // Like the two permission setters below, this is ungated and routed through the
        // host-or-super choice made in the public setter.
        setPathPermissions(permissions);
    }

    public void thisSetReadPermission(String permission) {
        setReadPermission(permission);
    }

    public void thisSetWritePermission(String permission) {
        setWritePermission(permission);
    }

    @Override
    public void thisShutdown() {
        // Goes through shutdown, so an attached host receives the call instead of the superclass.
        shutdown();
    }

    @Override
    public Uri thisUncanonicalize(Uri url) {
        return uncanonicalize(url);
    }

    @Override
    public int thisUpdate(Uri uri, ContentValues values, Bundle extras) {
        // Returns 0 below R, the same as if no rows were updated, so callers on old devices cannot
        // tell a skipped update from an empty one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return update(uri, values, extras);
        }
        return 0;
    }

    // below: bridge methods for ContentProvider
    @Override
    public ContentProviderResult[] thisApplyBatch(String authority, ArrayList<ContentProviderOperation> operations)
                                                  throws OperationApplicationException {
        // Q-gated like thisCall; below Q the batch is not applied and null is returned instead of
        // a result array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return applyBatch(authority, operations);
        } else {
            return null;
        }
    }

    @Override
    public AssetFileDescriptor thisOpenAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // The pre-signal file, asset and query bridges are not version-gated, and each reaches the
        // older overloads delegated at the end of the class.
        return openAssetFile(uri, mode);
    }

    @Override
    public ParcelFileDescriptor thisOpenFile(Uri url, String mode) throws FileNotFoundException {
        return openFile(url, mode);
    }

    @Override
    public AssetFileDescriptor thisOpenTypedAssetFile(Uri url, String mimeType, Bundle opts)
                                                      throws FileNotFoundException {
        return openTypedAssetFile(url, mimeType, opts);
    }

    @Override
    public Cursor thisQuery(Uri uri, String[] projection, String selection,
                            String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        return query(uri, projection, selection, selectionArgs, sortOrder,
                cancellationSignal);
    }

    @Override
    public Bundle thisCall(String method, String arg, Bundle extras) {
        // Routes to the three-argument call, which has its own host delegation further down,
        // separate from the authority-qualified form.
        return call(method, arg, extras);
    }


    // below: methods delegated to the host provider when one is attached
    @Override
    public ContentProviderResult[] applyBatch(String authority, ArrayList<ContentProviderOperation> operations)
                                              throws OperationApplicationException {
        // Authority-qualified batch. It checks the host independently of the single-argument
        // applyBatch at the top, so both overloads stay on the same target.
        if (mHostContentProvider != null) {
            return mHostContentProvider.superApplyBatch(authority, operations);
        }
        return super.applyBatch(authority, operations);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Same routing as the authority form above but through the host's three-argument
        // superCall, so the host receives no authority in this path.
        if (mHostContentProvider != null) {
            return mHostContentProvider.superCall(method, arg, extras);
        }
        return super.call(method, arg, extras);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // The remaining older overloads below are delegated the same way, so a caller using either
        // the signal-free or the signal-taking file API reaches the same target.
        if (mHostContentProvider != null) {
            return mHostContentProvider.superOpenAssetFile(uri, mode);
        }
        return super.openAssetFile(uri, mode);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superOpenFile(uri, mode);
        }
        return super.openFile(uri, mode);
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        if (mHostContentProvider != null) {
            return mHostContentProvider.superOpenTypedAssetFile(uri, mimeTypeFilter, opts);
        }
        return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        // Selection-string query with a cancellation signal. The five-argument abstract query is
        // not routed here, so a host sees only this form and the Bundle form.
        if (mHostContentProvider != null) {
            return mHostContentProvider.superQuery(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
        }
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    @Override
    public void attachHost(BaseProvider provider) {
        mHostContentProvider = provider;
    }

    /**
     * These core methods are abstract and have no host check in this class, so each subclass's own
     * implementation runs for them.
     */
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

    /**
     * Returns the context captured in attachInfo, not one obtained from the host or the
     * superclass. It stays null until attachInfo has run.
     */
    public Context getContext() {
        return mContext;
    }

}
