package app.provider.proxy;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The five plain query, insert, update, delete and type methods, with the same signatures as in
 * ContentProviderApi.
 */
public interface CrudProvider {
    int delete(Uri uri, String str, String[] strArr);

    String getType(Uri uri);

    Uri insert(Uri uri, ContentValues contentValues);

    Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2);

    int update(Uri uri, ContentValues contentValues, String str, String[] strArr);
}
