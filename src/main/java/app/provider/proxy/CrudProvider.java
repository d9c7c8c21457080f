/*
 * Declares only the five basic provider operations, with the same signatures as
 * ContentProviderApi's query, insert, update, delete and getType.
 */
package app.provider.proxy;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface CrudProvider {
    int delete(Uri uri, String selection, String[] selectionArgs);

    String getType(Uri uri);

    Uri insert(Uri uri, ContentValues contentValues);

    Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs);
}
