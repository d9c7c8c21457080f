/*
 * Runs AppSettingsProvider's component permission check against the stored context; the package
 * name and mode are only carried back for reporting. isEnabled turns it off only in signature-only
 * mode (1), so modes 0 and 2 keep it on, as does every mode once init has found a non-root device.
 */
package com.oplus.appplatform.providers.debug;

import android.content.Context;

import com.oplus.appplatform.providers.AppSettingsProvider;

public class PermissionCheck implements ICheck {
    public Context mContext;
    public String mPackageName;
    public String mCheckMode;

    public PermissionCheck(String checkMode, Context context, String packageName) {
        mContext = context;
        mPackageName = packageName;
        mCheckMode = checkMode;
    }

    @Override
    public boolean execute() {
        return AppSettingsProvider.checkOplusComponentSafe(mContext);
    }

    @Override
    public String getCheckMode() {
        return mCheckMode;
    }

    @Override
    public String getExceptionType() {
        return "there is no permission in ";
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public boolean isEnabled() {
        return !DebugUtils.getInstance().isSignatureCheckOnly();
    }
}
