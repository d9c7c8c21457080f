/*
 * Permission entry for one package: the constructor fixes its identity, raw permission bytes and
 * platform key, and PermissionCache.cachePermissions later fills the parsed map, time and code.
 */
package entry;

import java.util.concurrent.ConcurrentHashMap;

import app.shield.permission.PermissionSet;

public final class PermissionRecord {
    public long cachedTime;
    public ConcurrentHashMap permissionMap;
    public String platformCode;
    public final String packageName;
    public final int version;
    public final byte[] permissionData;
    public final String platformKey;

    public PermissionRecord(String pkg, int ver, byte[] data, String platformKey) {
        this.packageName = pkg;
        this.version = ver;
        this.permissionData = data;
        this.platformKey = platformKey;
    }

    public final boolean hasPermission(String source, String permission) {
        // permissionMap is null until cachePermissions runs; an unknown source or an empty set
        // returns false.
        PermissionSet set = (PermissionSet) this.permissionMap.get(source);
        if (set != null && set.permissions.size() != 0) {
            return set.permissions.contains(permission);
        }
        return false;
    }
}
