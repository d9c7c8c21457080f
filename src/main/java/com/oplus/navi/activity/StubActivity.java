/*
 * Keeps a ComponentName in a public field: getComponentName returns whatever setComponentName last
 * stored, or null before any call.
 */
package com.oplus.navi.activity;

import android.content.ComponentName;
import android.view.KeyEvent;
import android.view.Window;

public abstract class StubActivity extends GenStubActivity implements Window.Callback, KeyEvent.Callback {
    public ComponentName mComponent = null;

    public ComponentName getComponentName() {
        return this.mComponent;
    }

    public void setComponentName(ComponentName name) {
        this.mComponent = name;
    }
}
