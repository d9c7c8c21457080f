/*
 * One class serves two roles. As a describable supplier it builds a log string from target
 * according to type, and as an epona call callback it hands each response to target as an
 * ITransferCallback. The caller must pass a target whose runtime type fits the role it uses.
 */
package com.oplus.customize.appfeature.observer;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.oplus.epona.Call;
import com.oplus.epona.ITransferCallback;
import com.oplus.epona.Response;
import com.oplus.epona.ipc.local.RemoteTransfer;

import app.log.Describable;

// One callback class shared by several call sites; type selects what get() returns
public final class SupplierCallback implements TriggerFileObserver.TriggerCallback, Call.Callback, Describable {
    public final int type;
    public final Object target;

    @Override
    public final Object get() {
        // Type 2 expects a Context; any other type expects a PackageInfo.
        switch (this.type) {
            case 2:
                Context context = (Context) target;
                return "add Task failed: bean or context is null. context=" + context;
            default:
                PackageInfo info = (PackageInfo) target;
                return "versionName=" + info.versionName;
        }
    }

    public SupplierCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Response response) {
        RemoteTransfer.dispatchResponse((ITransferCallback) target, response);
    }
}
