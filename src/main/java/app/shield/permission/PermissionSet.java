/*
 * Splits a comma-separated permission string into tokens held in a CopyOnWriteArrayList, which
 * PermissionRecord.hasPermission searches with contains.
 */
package app.shield.permission;

import com.oplus.shield.utils.SignatureVerifier;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PermissionSet {
    public CopyOnWriteArrayList permissions;

    public PermissionSet(String permissionList) {
        this.permissions = new CopyOnWriteArrayList();
        this.permissions.clear();
        ArrayList tokens = (ArrayList) SignatureVerifier.splitTokens(permissionList, ",");
        this.permissions.addAll(tokens);
    }
}
