/*
 * Adds a mutable component name to the provider base; it starts as null, and getComponentName
 * returns whatever setComponentName last stored.
 */
package com.oplus.navi.provider;

import android.content.ComponentName;

public abstract class StubContentProvider extends GenStubContentProvider {
    public ComponentName mComponent = null;

    public ComponentName getComponentName() {
        return mComponent;
    }

    public void setComponentName(ComponentName component) {
        mComponent = component;
    }
}
