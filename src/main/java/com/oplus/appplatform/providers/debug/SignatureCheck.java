/*
 * Tests whether the stored package's signature matches, via SignatureCheckUtil with the stored
 * context; the mode string is only handed back for reporting. isEnabled turns it off only in
 * permission-only mode (2), so modes 0 and 1 keep it on, as does every mode once DebugUtils.init
 * has found a non-root device.
 */
package com.oplus.appplatform.providers.debug;

import android.content.Context;

import com.oplus.appplatform.providers.SignatureCheckUtil;

public class SignatureCheck implements ICheck {
    private final Context mContext;
    private final String mPackageName;
    private final String mCheckMode;

    public SignatureCheck(String checkMode, Context context, String packageName) {
        mContext = context;
        mPackageName = packageName;
        mCheckMode = checkMode;
    }

    @Override
    public boolean execute() {
        return SignatureCheckUtil.isSignatureMatch(mContext, mPackageName);
    }

    @Override
    public String getCheckMode() {
        return mCheckMode;
    }

    @Override
    public String getExceptionType() {
        return "signature is not match in ";
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }

    @Override
    public boolean isEnabled() {
        return !DebugUtils.getInstance().isPermissionCheckOnly();
    }
}
