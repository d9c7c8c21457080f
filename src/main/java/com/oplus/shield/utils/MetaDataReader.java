/*
 * Reads a string from a package's manifest meta-data, turning an unknown package into an unchecked
 * exception and a missing bundle or key into an empty string.
 */
package com.oplus.shield.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.oplus.utils.Logger;

public final class MetaDataReader {
    public static String readMetaDataString(Context context, String packageName, String key) {
        BaseBundle bundle;
        try {
            // Without PackageManager.GET_META_DATA, metaData is null.
            bundle = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.c("Shield", "Unable to fetch metadata from teh manifest " + e.getMessage());
            throw new RuntimeException("Unable to fetch metadata from teh manifest", e);
        }
        // getString yields null when the key holds a non-string value.
        return (bundle == null || !bundle.containsKey(key)) ? "" : bundle.getString(key);
    }
}
