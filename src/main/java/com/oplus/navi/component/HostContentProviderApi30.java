/*
 * Provider variant that uses a fixed host authority, runs the base setup only on Android R or
 * later, and sends calling-package changes to the current plugin delegate when one is set.
 */
package com.oplus.navi.component;

import android.os.Build;

public class HostContentProviderApi30 extends HostContentProviderBase {
    @Override
    public boolean onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return super.onCreate();
        }
        return true;
    }

    @Override
    public String getHostAuthorityApi30() {
        return "com.oplus.appplatform.navi.host";
    }

    @Override
    public void onCallingPackageChanged() {
        if (mPluginContentProvider != null) {
            mPluginContentProvider.thisOnCallingPackageChanged();
            return;
        }
        super.onCallingPackageChanged();
    }
}
