/*
 * Callback pair through which a scan reports either its result or a failure.
 */
package com.oplus.navi.internal;

import app.animation.model.TypedPair;

public interface ScanListener {
    void onScanFailed();

    void onScanned(TypedPair typedPair);
}
