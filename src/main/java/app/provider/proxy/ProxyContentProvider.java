/*
 * Picks, once per instance, where provider calls go. The constructor takes the authority of the
 * given URI and looks it up in the contentCache of the ProviderManager singleton. Each method then
 * runs the same test: a non-null delegate gets the exact arguments and its result is returned
 * unchanged, and otherwise base runs the call. The basic CRUD methods and getType fall back to
 * base's same-named methods, while the this-prefixed callbacks fall back to base's super-prefixed
 * ones. onCreate is not implemented here, so concrete subclasses supply it.
 */
package app.provider.proxy;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.oplus.navi.internal.ProviderManager;

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

// Forwards every call to the provider registered for the URI's authority, or to the host provider if none is registered.
public abstract class ProxyContentProvider implements ContentProviderApi {
    /**
     * Used for every call when no delegate was found; it is never replaced after construction.
     */
    public final BaseProvider base;
    /**
     * Fixed at construction, so later changes to contentCache do not redirect this instance; null
     * means no provider is registered for the authority.
     */
    public final ContentProviderApi delegate;

    public ProxyContentProvider(BaseProvider baseProvider, Uri uri) {
        this.base = baseProvider;
        // The cache is read only here; calls on other URIs still use the delegate chosen from this
        // URI's authority.
        ProviderManager providerManager = ProviderManager.getInstance();
        String authority = uri.getAuthority();
        // A present entry must be a ContentProviderApi, or the cast fails during construction; a
        // key mapped to null also gives no delegate.
        this.delegate = providerManager.contentCache.containsKey(authority) ? (ContentProviderApi) providerManager.contentCache.get(authority) : null;
    }

    /**
     * The row count comes straight from whichever side runs; selection and arguments are passed
     * untouched.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.delete(uri, selection, selectionArgs) : this.base.delete(uri, selection, selectionArgs);
    }

    /**
     * The MIME type comes from the delegate if there is one, else from base.getType for the same
     * URI; a null result is returned as is.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final String getType(Uri uri) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.getType(uri) : this.base.getType(uri);
    }

    /**
     * Returns the inserted row URI chosen by the handling side; the proxy adds no checks on
     * contentValues.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Uri insert(Uri uri, ContentValues contentValues) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.insert(uri, contentValues) : this.base.insert(uri, contentValues);
    }

    /**
     * The cursor comes from the delegate or from base.query; projection, selection and sort order
     * pass through, and this form takes no cancellation signal.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.query(uri, projection, selection, selectionArgs, sortOrder) : this.base.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * The operations list goes as one batch to the delegate's thisApplyBatch or to base's
     * superApplyBatch; OperationApplicationException propagates from either.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final ContentProviderResult[] thisApplyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisApplyBatch(operations) : this.base.superApplyBatch(operations);
    }

    /**
     * With a delegate present, base.superAttachInfo is never called, so base gets no context or
     * provider info this way.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final void thisAttachInfo(Context context, ProviderInfo providerInfo) {
        ContentProviderApi contentProviderApi = this.delegate;
        if (contentProviderApi != null) {
            contentProviderApi.thisAttachInfo(context, providerInfo);
        } else {
            this.base.superAttachInfo(context, providerInfo);
        }
    }

    /**
     * Returns the count from the handling side; the array is handed over whole and is not split
     * into single inserts here.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final int thisBulkInsert(Uri uri, ContentValues[] contentValuesArr) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisBulkInsert(uri, contentValuesArr) : this.base.superBulkInsert(uri, contentValuesArr);
    }

    /**
     * The authority argument is passed on as given and is not compared with the one used to choose
     * the delegate.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Bundle thisCall(String authority, String method, String arg, Bundle extras) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisCall(authority, method, arg, extras) : this.base.superCall(authority, method, arg, extras);
    }

    /**
     * The result from the handling side is returned unchanged, including null.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Uri thisCanonicalize(Uri uri) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisCanonicalize(uri) : this.base.superCanonicalize(uri);
    }

    /**
     * The Bundle-based delete falls back to base.superDelete, unlike the selection-based delete,
     * which falls back to base.delete.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final int thisDelete(Uri uri, Bundle extras) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisDelete(uri, extras) : this.base.superDelete(uri, extras);
    }

    /**
     * Dump output goes to printWriter from exactly one side, the delegate or base, never both.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final void thisDump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        ContentProviderApi contentProviderApi = this.delegate;
        if (contentProviderApi != null) {
            contentProviderApi.thisDump(fileDescriptor, printWriter, args);
        } else {
            this.base.superDump(fileDescriptor, printWriter, args);
        }
    }

    /**
     * The MIME filter passes through, and the matching types array comes back unchanged from the
     * handling side.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final String[] thisGetStreamTypes(Uri uri, String mimeTypeFilter) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisGetStreamTypes(uri, mimeTypeFilter) : this.base.superGetStreamTypes(uri, mimeTypeFilter);
    }

    /**
     * The insert that carries extras falls back to base.superInsert, not base.insert.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Uri thisInsert(Uri uri, ContentValues contentValues, Bundle extras) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisInsert(uri, contentValues, extras) : this.base.superInsert(uri, contentValues, extras);
    }

    /**
     * When a delegate is present it answers alone, and base is not consulted.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final boolean thisIsTemporary() {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisIsTemporary() : this.base.superIsTemporary();
    }

    /**
     * Notification only; exactly one side is told.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final void thisOnCallingPackageChanged() {
        ContentProviderApi contentProviderApi = this.delegate;
        if (contentProviderApi != null) {
            contentProviderApi.thisOnCallingPackageChanged();
        } else {
            this.base.superOnCallingPackageChanged();
        }
    }

    /**
     * Only one side sees the new configuration.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final void thisOnConfigurationChanged(Configuration configuration) {
        ContentProviderApi contentProviderApi = this.delegate;
        if (contentProviderApi != null) {
            contentProviderApi.thisOnConfigurationChanged(configuration);
        } else {
            this.base.superOnConfigurationChanged(configuration);
        }
    }

    /**
     * Same single-side rule: with a delegate present, base's low-memory handling is skipped.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final void thisOnLowMemory() {
        ContentProviderApi contentProviderApi = this.delegate;
        if (contentProviderApi != null) {
            contentProviderApi.thisOnLowMemory();
        } else {
            this.base.superOnLowMemory();
        }
    }

    /**
     * The level value passes through unchanged.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final void thisOnTrimMemory(int level) {
        ContentProviderApi contentProviderApi = this.delegate;
        if (contentProviderApi != null) {
            contentProviderApi.thisOnTrimMemory(level);
        } else {
            this.base.superOnTrimMemory(level);
        }
    }

    /**
     * FileNotFoundException from either side reaches the caller, and the cancellation signal is
     * passed on.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final AssetFileDescriptor thisOpenAssetFile(Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisOpenAssetFile(uri, mode, cancellationSignal) : this.base.superOpenAssetFile(uri, mode, cancellationSignal);
    }

    /**
     * The mode string passes through untouched to whichever side opens the file.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final ParcelFileDescriptor thisOpenFile(Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisOpenFile(uri, mode, cancellationSignal) : this.base.superOpenFile(uri, mode, cancellationSignal);
    }

    /**
     * Generic pipe helper; args and pipeDataWriter keep their type T on either route.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final <T> ParcelFileDescriptor thisOpenPipeHelper(Uri uri, String mimeType, Bundle opts, T args, ContentProvider.PipeDataWriter<T> pipeDataWriter) throws FileNotFoundException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisOpenPipeHelper(uri, mimeType, opts, args, pipeDataWriter) : this.base.superOpenPipeHelper(uri, mimeType, opts, args, pipeDataWriter);
    }

    /**
     * opts and the cancellation signal travel with the MIME filter to the handling side.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final AssetFileDescriptor thisOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal cancellationSignal) throws FileNotFoundException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisOpenTypedAssetFile(uri, mimeTypeFilter, opts, cancellationSignal) : this.base.superOpenTypedAssetFile(uri, mimeTypeFilter, opts, cancellationSignal);
    }

    /**
     * The Bundle-argument query falls back to base.superQuery, unlike the five-argument query,
     * which uses base.query.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Cursor thisQuery(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisQuery(uri, projection, queryArgs, cancellationSignal) : this.base.superQuery(uri, projection, queryArgs, cancellationSignal);
    }

    /**
     * The refresh result comes from whichever side handled it, and extras pass through.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final boolean thisRefresh(Uri uri, Bundle extras, CancellationSignal cancellationSignal) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisRefresh(uri, extras, cancellationSignal) : this.base.superRefresh(uri, extras, cancellationSignal);
    }

    /**
     * Shutting down with a delegate present leaves base.superShutdown uncalled.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final void thisShutdown() {
        ContentProviderApi contentProviderApi = this.delegate;
        if (contentProviderApi != null) {
            contentProviderApi.thisShutdown();
        } else {
            this.base.superShutdown();
        }
    }

    /**
     * Counterpart of thisCanonicalize, with the same routing.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Uri thisUncanonicalize(Uri uri) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisUncanonicalize(uri) : this.base.superUncanonicalize(uri);
    }

    /**
     * The extras-based update uses base.superUpdate as its fallback.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final int thisUpdate(Uri uri, ContentValues contentValues, Bundle extras) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisUpdate(uri, contentValues, extras) : this.base.superUpdate(uri, contentValues, extras);
    }

    /**
     * The selection-based update falls back to base.update, as delete does.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.update(uri, contentValues, selection, selectionArgs) : this.base.update(uri, contentValues, selection, selectionArgs);
    }

    /**
     * Authority overload of the batch apply; the authority is forwarded as given.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final ContentProviderResult[] thisApplyBatch(String authority, ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisApplyBatch(authority, operations) : this.base.superApplyBatch(authority, operations);
    }

    /**
     * The three-argument call with no authority falls back to base.superCall of the same shape.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Bundle thisCall(String method, String arg, Bundle extras) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisCall(method, arg, extras) : this.base.superCall(method, arg, extras);
    }

    /**
     * Two-argument form without cancellation, routed like its three-argument overload.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final AssetFileDescriptor thisOpenAssetFile(Uri uri, String mode) throws FileNotFoundException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisOpenAssetFile(uri, mode) : this.base.superOpenAssetFile(uri, mode);
    }

    /**
     * Same routing as the cancellable openFile, without a signal.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final ParcelFileDescriptor thisOpenFile(Uri uri, String mode) throws FileNotFoundException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisOpenFile(uri, mode) : this.base.superOpenFile(uri, mode);
    }

    /**
     * Non-cancellable typed open; it falls back to base.superOpenTypedAssetFile with three
     * arguments.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final AssetFileDescriptor thisOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisOpenTypedAssetFile(uri, mimeTypeFilter, opts) : this.base.superOpenTypedAssetFile(uri, mimeTypeFilter, opts);
    }

    /**
     * The selection-string query with a cancellation signal falls back to base.superQuery, while
     * the same form without a signal uses base.query.
     */
    @Override // app.provider.proxy.ContentProviderApi
    public final Cursor thisQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        ContentProviderApi contentProviderApi = this.delegate;
        return contentProviderApi != null ? contentProviderApi.thisQuery(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal) : this.base.superQuery(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }
}
