/*
 * Call.dispatch uses the returning onCall for sync calls and the callback onCall for async ones.
 */
package com.oplus.epona;

/** A provider registered at run time (EponaCore.providerRepo.providerMap), found by its name. */
public interface IProvider {
    String getName();

    boolean needIPC();

    Response onCall(Request request);

    void onCall(Request request, Call.Callback callback);
}
