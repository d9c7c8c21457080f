/*
 * Static helper; stripBinder returns null when the cursor has no extras or when the extras hold no
 * binder under the key.
 */
package com.oplus.tingle.ipc.cursor;

import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;

import com.oplus.epona.ipc.local.MasterBinderKey;

/** Reads the binder a provider hands out in the extras of its cursor. */
public final class ProviderCursor {
    private ProviderCursor() {
    }

    public static IBinder stripBinder(Cursor cursor) {
        Bundle extras = cursor.getExtras();
        return extras == null ? null : extras.getBinder(MasterBinderKey.get());
    }
}
