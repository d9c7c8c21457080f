/*
 * Each method stands for the ContentProvider method named without the prefix, with the same
 * parameters and exceptions. This gives plugin code a handle on the host provider's base
 * behaviour. These methods are added to the CRUD methods inherited from CrudProvider.
 */
package app.provider.proxy;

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

/**
 * The host provider's own ContentProvider methods, reached by plugin providers under super-prefixed
 * names when they pass a call through to the host.
 */
public interface BaseProvider extends CrudProvider {
    /**
     * The base applies each operation in turn and throws OperationApplicationException when one
     * fails; operations applied earlier stay applied, since no transaction wraps them.
     */
    ContentProviderResult[] superApplyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException;
    ContentProviderResult[] superApplyBatch(String authority, ArrayList<ContentProviderOperation> operations) throws OperationApplicationException;
    void superAttachInfo(Context context, ProviderInfo info);
    /**
     * The base inserts each ContentValues through insert one at a time and returns how many it
     * handled.
     */
    int superBulkInsert(Uri uri, ContentValues[] values);
    Bundle superCall(String method, String arg, Bundle extras);
    Bundle superCall(String authority, String method, String arg, Bundle extras);
    Uri superCanonicalize(Uri url);
    /**
     * Pair this with superRestoreCallingIdentity in a finally block, or later permission checks
     * run under the wrong identity.
     */
    ContentProvider.CallingIdentity superClearCallingIdentity();
    int superDelete(Uri url, Bundle extras);
    void superDump(FileDescriptor fd, PrintWriter writer, String[] args);
    String superGetCallingAttributionTag();
    /**
     * Checks that the calling package belongs to the calling uid and throws SecurityException
     * otherwise; the Unchecked variant skips that check.
     */
    String superGetCallingPackage();
    String superGetCallingPackageUnchecked();
    PathPermission[] superGetPathPermissions();
    String superGetReadPermission();
    String[] superGetStreamTypes(Uri url, String mimeTypeFilter);
    String superGetWritePermission();
    Uri superInsert(Uri uri, ContentValues values, Bundle extras);
    boolean superIsTemporary();
    void superOnCallingPackageChanged();
    void superOnConfigurationChanged(Configuration newConfig);
    void superOnLowMemory();
    void superOnTrimMemory(int level);
    AssetFileDescriptor superOpenAssetFile(Uri uri, String mode) throws FileNotFoundException;
    AssetFileDescriptor superOpenAssetFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException;
    ParcelFileDescriptor superOpenFile(Uri uri, String mode) throws FileNotFoundException;
    ParcelFileDescriptor superOpenFile(Uri url, String mode, CancellationSignal signal) throws FileNotFoundException;
    /**
     * Opens the file named in the _data column of a query on uri; it throws FileNotFoundException
     * when the query yields no row or several rows.
     */
    ParcelFileDescriptor superOpenFileHelper(Uri uri, String mode) throws FileNotFoundException;
    <T> ParcelFileDescriptor superOpenPipeHelper(Uri uri, String mimeType, Bundle opts, T args, ContentProvider.PipeDataWriter<T> func) throws FileNotFoundException;
    AssetFileDescriptor superOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException;
    AssetFileDescriptor superOpenTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal signal) throws FileNotFoundException;
    Cursor superQuery(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal);
    Cursor superQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal);
    boolean superRefresh(Uri url, Bundle args, CancellationSignal cancellationSignal);
    /**
     * Unlike getContext, this throws IllegalStateException instead of returning null before the
     * provider is attached.
     */
    Context superRequireContext();
    void superRestoreCallingIdentity(ContentProvider.CallingIdentity identity);
    void superSetPathPermissions(PathPermission[] permissions);
    void superSetReadPermission(String permission);
    void superSetWritePermission(String permission);
    void superShutdown();
    Uri superUncanonicalize(Uri url);
    int superUpdate(Uri uri, ContentValues values, Bundle extras);

    /**
     * Describes the caller of the request being processed; null outside one.
     */
    AttributionSource superGetCallingAttributionSource();
}
