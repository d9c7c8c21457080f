/*
 * Declares the content provider operations that ProxyContentProvider routes. The basic query,
 * insert, update, delete, getType and onCreate keep ContentProvider's names. The remaining
 * ContentProvider callbacks carry a this prefix, and ProxyContentProvider sends each one either to
 * a registered delegate or to the matching super-prefixed method of BaseProvider. Overloads mirror
 * ContentProvider's own, such as call and applyBatch with or without an authority.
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

import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.util.ArrayList;

public interface ContentProviderApi {
    int delete(Uri uri, String selection, String[] selectionArgs);

    String getType(Uri uri);

    Uri insert(Uri uri, ContentValues contentValues);

    /**
     * ProxyContentProvider is abstract and leaves onCreate to its subclasses.
     */
    boolean onCreate();

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    /**
     * The authority argument passes through unchanged to the delegate or to
     * BaseProvider.superApplyBatch.
     */
    ContentProviderResult[] thisApplyBatch(String authority, ArrayList<ContentProviderOperation> operations) throws OperationApplicationException;

    ContentProviderResult[] thisApplyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException;

    void thisAttachInfo(Context context, ProviderInfo providerInfo);

    int thisBulkInsert(Uri uri, ContentValues[] contentValuesArr);

    Bundle thisCall(String method, String arg, Bundle extras);

    Bundle thisCall(String authority, String method, String arg, Bundle extras);

    Uri thisCanonicalize(Uri uri);

    /**
     * The Bundle-based delete, insert, update and query variants sit beside the selection-string
     * forms and are routed separately.
     */
    int thisDelete(Uri uri, Bundle extras);

    void thisDump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);

    String[] thisGetStreamTypes(Uri uri, String mimeTypeFilter);

    Uri thisInsert(Uri uri, ContentValues contentValues, Bundle extras);

    boolean thisIsTemporary();

    void thisOnCallingPackageChanged();

    void thisOnConfigurationChanged(Configuration configuration);

    void thisOnLowMemory();

    void thisOnTrimMemory(int level);

    /**
     * The open methods declare FileNotFoundException, and the proxy lets it through from whichever
     * side handles the call.
     */
    AssetFileDescriptor thisOpenAssetFile(Uri uri, String mode) throws FileNotFoundException;

    AssetFileDescriptor thisOpenAssetFile(Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException;

    ParcelFileDescriptor thisOpenFile(Uri uri, String mode) throws FileNotFoundException;

    ParcelFileDescriptor thisOpenFile(Uri uri, String mode, CancellationSignal cancellationSignal) throws FileNotFoundException;

    <T> ParcelFileDescriptor thisOpenPipeHelper(Uri uri, String mimeType, Bundle opts, T args, ContentProvider.PipeDataWriter<T> pipeDataWriter) throws FileNotFoundException;

    AssetFileDescriptor thisOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException;

    AssetFileDescriptor thisOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal cancellationSignal) throws FileNotFoundException;

    Cursor thisQuery(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal);

    Cursor thisQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal);

    /**
     * Cancellation signals, where taken, are handed on as given.
     */
    boolean thisRefresh(Uri uri, Bundle extras, CancellationSignal cancellationSignal);

    /**
     * Void lifecycle callbacks such as shutdown, low memory and trim memory return nothing, so the
     * proxy only forwards them.
     */
    void thisShutdown();

    Uri thisUncanonicalize(Uri uri);

    int thisUpdate(Uri uri, ContentValues contentValues, Bundle extras);

    /**
     * Same signature as CrudProvider.update, although this interface does not extend CrudProvider.
     */
    int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs);
}
