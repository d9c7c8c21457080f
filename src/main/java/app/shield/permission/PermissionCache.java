/*
 * Caches parsed per-package permission records in a 40-entry LRU and checks them against app
 * meta-data and the platform signing certificate. cachePermissions parses a record and stores it
 * with a timestamp and code, and verifyCachedKeys later accepts only a fresh entry whose code and
 * key match. The certificate is fetched lazily and shared by both signature checks.
 */
package app.shield.permission;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.oplus.shield.utils.HashUtils;
import com.oplus.shield.utils.MetaDataReader;
import com.oplus.shield.utils.SignatureVerifier;
import com.oplus.utils.Logger;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import entry.PermissionRecord;

public final class PermissionCache {
    public String certificate;
    public final LruCache<String, PermissionRecord> entryCache = new LruCache<>(40);
    public final Context context;

    public PermissionCache(Context context) {
        this.context = context;
    }

    public final boolean verifyCachedKeys(String appKey, String appCode) {
        String pkg = appKey;
        String platformCode = appCode;
        Context ctx = this.context;
        // The key is read from the AppPlatformKey meta-data and falls back to AppPlatformCode when
        // that is empty.
        String platformKey = MetaDataReader.readMetaDataString(ctx, pkg, "AppPlatformKey");
        if (TextUtils.isEmpty(platformKey)) {
            platformKey = MetaDataReader.readMetaDataString(ctx, pkg, "AppPlatformCode");
        }

        PermissionRecord record = entryCache.get(pkg);
        // A missing or stale entry yields false and is not evicted; an entry cached one hour ago
        // passes the age check, while one cached three hours ago does not.
        if (record != null) {
            // Check cache expiration (2 hours)
            boolean isExpired = System.currentTimeMillis() - record.cachedTime > (2 * 60 * 60 * 1000);
            if (!isExpired) {
                if (TextUtils.equals(platformCode, record.platformCode)) {
                    return TextUtils.equals(platformKey, record.platformKey);
                }
                return false;
            }
        }
        return false;
    }

    // Compares the signing certificate of the "android" package with the expected platform certificate.
    public final boolean isSystemSignature() {
        // The certificate is fetched on first use and fetched again whenever the stored value is
        // empty.
        if (TextUtils.isEmpty(certificate)) {
            certificate = HashUtils.getSignatureSha256(context, "android");
        }
        return TextUtils.equals(certificate, "72:8E:6B:5E:6D:3F:AA:00:E2:DE:12:CC:46:4D:02:7B:FF:E2:DD:87:32:99:67:F7:20:28:F2:FD:13:C1:22:E9");
    }

    public final boolean matchesSignature(String hash) {
        if (TextUtils.isEmpty(certificate)) {
            certificate = HashUtils.getSignatureSha256(context, "android");
        }
        return TextUtils.equals(certificate, hash);
    }

    public final void cachePermissions(String pkg, PermissionRecord record, String pluginId) {
        record.permissionMap = new ConcurrentHashMap<>();
        // The raw bytes are decoded with the default charset and split on ";" into tokens of the
        // form type,list.
        String data = new String(record.permissionData);
        ArrayList<String> permissions = (ArrayList<String>) SignatureVerifier.splitTokens(data, ";");

        for (String perm : permissions) {
            int index = perm.indexOf(",");
            // Tokens without a comma are dropped, as are types other than the two accepted ones,
            // and a later token of the same type replaces the earlier set; a token T,a,b with an
            // accepted type T maps T to [a, b].
            if (index != -1) {
                String type = perm.substring(0, index);
                String list = perm.substring(index + 1);
                if (TextUtils.equals(type, "epona") || TextUtils.equals(type, "tingle")) {
                    record.permissionMap.put(type, new PermissionSet(list));
                    Logger.debug("Shield", "Package : " + record.packageName + " Permission : type [" + type + "] -" + SignatureVerifier.splitTokens(list, ","));
                }
            }
        }
        // verifyCachedKeys checks this timestamp for age and compares this pluginId against
        // appCode.
        record.cachedTime = System.currentTimeMillis();
        record.platformCode = pluginId;
        entryCache.put(pkg, record);
    }
}
