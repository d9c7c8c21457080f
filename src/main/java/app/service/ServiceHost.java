/*
 * Adds base-context attachment and a ServiceSuperCalls setter to the this-prefixed service
 * callbacks.
 */
package app.service;

import android.content.Context;

public interface ServiceHost extends ServiceThisCalls {
    void thisAttachBaseContext(Context newBase);

    void attachHost(ServiceSuperCalls helper);
}
