/*
 * Turns raw binder transactions into Epona calls. A transaction with either handled code must
 * carry the interface token, then a Request parcel and, for the async code, a callback binder. The
 * Request runs through Call. A plain call blocks until its Response is written into the reply; an
 * async call hands results to the callback through SupplierCallback. dispatchResponse is the
 * shared way to push a Response back to a remote callback.
 */
package com.oplus.epona.ipc.local;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.oplus.customize.appfeature.observer.SupplierCallback;
import com.oplus.epona.Call;
import com.oplus.epona.EponaCore;
import com.oplus.epona.ITransferCallback;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.utils.Logger;

/**
 * The binder other processes reach Epona through. A call carries a Request and answers its
 * Response; an async call carries a Request and an ITransferCallback that receives each Response.
 * The caller package of the Request is the one the binder's calling uid belongs to.
 */
public final class RemoteTransfer extends Binder {
    public static final String DESCRIPTOR = "com.oplus.epona.ipc.local.RemoteTransfer";
    public static final int TRANSACTION_CALL = IBinder.FIRST_CALL_TRANSACTION;
    public static final int TRANSACTION_ASYNC_CALL = IBinder.FIRST_CALL_TRANSACTION + 1;
    private static final String TAG = "Epona->RemoteTransfer";

    public static void dispatchResponse(ITransferCallback callback, Response response) {
        // A RemoteException here means the callback's process is gone. The response is logged and
        // dropped, so no error reaches anyone.
        try {
            callback.onResponse(response);
        } catch (RemoteException e) {
            Logger.error(TAG, "caller gone, response dropped: " + e);
        }
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != TRANSACTION_CALL && code != TRANSACTION_ASYNC_CALL) {
            // Other codes, such as interface queries, get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException unless the client wrote DESCRIPTOR as its interface token
        // before the Request.
        data.enforceInterface(DESCRIPTOR);
        Request request = Request.CREATOR.createFromParcel(data);
        Context context = EponaCore.getContext();
        // When several packages share the uid, only the first is used. With no context or no
        // packages, the caller package becomes null.
        String[] packages = context == null ? null : context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
        request.setCallerPackageName(packages == null || packages.length == 0 ? null : packages[0]);
        if (code == TRANSACTION_CALL) {
            // Runs on the binder thread, and the remote caller stays blocked until execute
            // returns.
            Response response = new Call(request).execute();
            // The no-exception header must come before the Response, so the client's readException
            // succeeds before it reads the Response.
            reply.writeNoException();
            response.writeToParcel(reply, 0);
        } else {
            // The callback binder is read after the Request, so the client must write them in that
            // order.
            ITransferCallback callback = ITransferCallback.Stub.asInterface(data.readStrongBinder());
            new Call(request).asyncExecute(new SupplierCallback(callback, 0));
            // A one-way transaction has no reply parcel, so the header is written only when one
            // exists.
            if (reply != null) {
                reply.writeNoException();
            }
        }
        return true;
    }
}
