package com.oplus.epona;

/**
 * A Request on its way to a provider.
 */
public final class Call {
    private final Request mRequest;

    public Call(Request request) {
        this.mRequest = request;
    }

    public Request getRequest() {
        return mRequest;
    }

    /** Runs the request through the interceptors to its provider and returns the Response. */
    public Response execute() {
        throw new UnsupportedOperationException("the call path is not in the build yet");
    }

    /** Runs the request and hands each Response of the provider to the callback. */
    public void asyncExecute(Callback callback) {
        throw new UnsupportedOperationException("the call path is not in the build yet");
    }

    /** Receives the Response of a callback action, once or more. */
    public interface Callback {
        void onReceive(Response response);
    }
}
