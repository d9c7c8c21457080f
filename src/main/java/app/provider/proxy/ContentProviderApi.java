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

/**
 * Mirrors the ContentProvider surface. ProxyContentProvider sends the plain methods to the host's
 * methods of the same name and the this-prefixed ones to its super-prefixed methods whenever no
 * delegate is registered.
 */
public interface ContentProviderApi {
    int delete(Uri uri, String str, String[] strArr);

    String getType(Uri uri);

    Uri insert(Uri uri, ContentValues contentValues);

    /**
     * ProxyContentProvider does not forward onCreate; concrete subclasses must supply it.
     */
    boolean onCreate();

    Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2);

    ContentProviderResult[] thisApplyBatch(String str, ArrayList<ContentProviderOperation> arrayList) throws OperationApplicationException;

    ContentProviderResult[] thisApplyBatch(ArrayList<ContentProviderOperation> arrayList) throws OperationApplicationException;

    void thisAttachInfo(Context context, ProviderInfo providerInfo);

    int thisBulkInsert(Uri uri, ContentValues[] contentValuesArr);

    Bundle thisCall(String str, String str2, Bundle bundle);

    Bundle thisCall(String str, String str2, String str3, Bundle bundle);

    Uri thisCanonicalize(Uri uri);

    int thisDelete(Uri uri, Bundle bundle);

    void thisDump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);

    String[] thisGetStreamTypes(Uri uri, String str);

    Uri thisInsert(Uri uri, ContentValues contentValues, Bundle bundle);

    boolean thisIsTemporary();

    void thisOnCallingPackageChanged();

    void thisOnConfigurationChanged(Configuration configuration);

    void thisOnLowMemory();

    void thisOnTrimMemory(int i);

    AssetFileDescriptor thisOpenAssetFile(Uri uri, String str) throws FileNotFoundException;

    AssetFileDescriptor thisOpenAssetFile(Uri uri, String str, CancellationSignal cancellationSignal) throws FileNotFoundException;

    ParcelFileDescriptor thisOpenFile(Uri uri, String str) throws FileNotFoundException;

    ParcelFileDescriptor thisOpenFile(Uri uri, String str, CancellationSignal cancellationSignal) throws FileNotFoundException;

    <T> ParcelFileDescriptor thisOpenPipeHelper(Uri uri, String str, Bundle bundle, T t, ContentProvider.PipeDataWriter<T> pipeDataWriter) throws FileNotFoundException;

    AssetFileDescriptor thisOpenTypedAssetFile(Uri uri, String str, Bundle bundle) throws FileNotFoundException;

    AssetFileDescriptor thisOpenTypedAssetFile(Uri uri, String str, Bundle bundle, CancellationSignal cancellationSignal) throws FileNotFoundException;

    Cursor thisQuery(Uri uri, String[] strArr, Bundle bundle, CancellationSignal cancellationSignal);

    Cursor thisQuery(Uri uri, String[] strArr, String str, String[] strArr2, String str2, CancellationSignal cancellationSignal);

    boolean thisRefresh(Uri uri, Bundle bundle, CancellationSignal cancellationSignal);

    void thisShutdown();

    Uri thisUncanonicalize(Uri uri);

    int thisUpdate(Uri uri, ContentValues contentValues, Bundle bundle);

    int update(Uri uri, ContentValues contentValues, String str, String[] strArr);
}
