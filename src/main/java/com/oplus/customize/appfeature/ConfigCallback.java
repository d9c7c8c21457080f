/*
 * Callback that signals a configuration change; it takes no arguments and returns nothing.
 */
package com.oplus.customize.appfeature;

public interface ConfigCallback {

    public void onConfigChanged();
}
