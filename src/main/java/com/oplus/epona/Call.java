/*
 * Each execution builds a RealChain over a copy of EponaCore's interceptors. Each interceptor
 * calls proceed() to pass the call on, and after the last one dispatch finds the provider. execute
 * runs this on the calling thread and keeps the first Response, while asyncExecute runs it on
 * EponaCore's executor and passes every Response to the caller's callback.
 */
package com.oplus.epona;

import com.oplus.epona.provider.ProviderInfo;
import com.oplus.epona.provider.ProviderMethodInfo;
import com.oplus.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A Request on its way to a provider.
 */
public final class Call {
    private static final String TAG = "Epona->Call";

    private final Request mRequest;

    public Call(Request request) {
        this.mRequest = request;
    }

    /** Runs the request through the interceptors to its provider and returns the Response. */
    public Response execute() {
        // A one-element array is used because the lambda cannot assign a local variable.
        final Response[] result = new Response[1];
        new RealChain(mRequest, response -> {
            // A callback action may answer more than once; the caller waiting here gets the first.
            if (result[0] == null) {
                result[0] = response;
            }
        }, false).proceed();
        // The slot is null when nothing answered during proceed, for example when an interceptor
        // stopped the chain or a method answered later through its callback. The caller then gets
        // the default error.
        return result[0] == null ? Response.defaultErrorResponse() : result[0];
    }

    /** Runs the request and hands each Response of the provider to the callback. */
    public void asyncExecute(Callback callback) {
        // The callback may be invoked on a pool thread, and more than once.
        EponaCore.getExecutor().execute(() -> new RealChain(mRequest, callback, true).proceed());
    }

    /** Receives the Response of a callback action, once or more. */
    public interface Callback {
        void onReceive(Response response);
    }

    /** Walks EponaCore.interceptors in order, then hands the request to its provider. */
    private static final class RealChain implements Interceptor.Chain {
        private final Request mRequest;
        private final Callback mCallback;
        private final boolean mAsync;
        private final List<Interceptor> mInterceptors;
        /**
         * Index of the next interceptor. Each proceed advances it by one, and once it reaches the
         * end, proceed dispatches.
         */
        private int mIndex;

        @SuppressWarnings("unchecked")
        RealChain(Request request, Callback callback, boolean async) {
            this.mRequest = request;
            this.mCallback = callback;
            this.mAsync = async;
            // The list is copied under its own monitor, and the chain walks only the copy.
            ArrayList interceptors = EponaCore.getInstance().interceptors;
            synchronized (interceptors) {
                this.mInterceptors = new ArrayList<>(interceptors);
            }
        }

        @Override
        public Request request() {
            return mRequest;
        }

        @Override
        public void proceed() {
            if (mIndex < mInterceptors.size()) {
                mInterceptors.get(mIndex++).intercept(this);
            } else {
                dispatch(mRequest, mCallback, mAsync);
            }
        }
    }

    /** First the providers registered at run time, then the static table built by EponaCore.init. */
    private static void dispatch(Request request, Callback callback, boolean async) {
        String component = request.getComponentName();
        // A null component skips both lookups and ends in the no-provider error.
        IProvider provider = component == null ? null : EponaCore.getInstance().providerRepo.providerMap.get(component);
        if (provider != null) {
            // An async provider may answer any number of times through the callback, while a sync
            // provider's single return value is delivered once.
            if (async) {
                provider.onCall(request, callback);
            } else {
                callback.onReceive(provider.onCall(request));
            }
            return;
        }
        ProviderInfo info = component == null ? null : EponaCore.getStaticProvider(component);
        if (info == null) {
            Logger.error(TAG, "no provider for " + request);
            callback.onReceive(Response.errorResponse("no provider for component " + component));
            return;
        }
        ProviderMethodInfo methodInfo = info.getMethods().get(request.getActionName());
        if (methodInfo == null) {
            Logger.error(TAG, "no action for " + request);
            callback.onReceive(Response.errorResponse("no action " + request.getActionName() + " in " + component));
            return;
        }
        try {
            // The class is loaded only when first called: the table names classes this app lacks.
            Class<?> providerClass = Class.forName(info.getClassName());
            String[] typeNames = methodInfo.getParamTypeNames();
            Class<?>[] types = new Class<?>[typeNames.length];
            Object[] args = new Object[typeNames.length];
            for (int i = 0; i < typeNames.length; i++) {
                types[i] = Class.forName(typeNames[i]);
                // Parameters declared as Call.Callback get the callback and all others get the
                // Request, so a method taking (Request, Callback) receives (request, callback).
                args[i] = types[i] == Callback.class ? callback : request;
            }
            Method method = providerClass.getDeclaredMethod(methodInfo.getMethodName(), types);
            // getDeclaredMethod plus setAccessible reaches private methods too.
            method.setAccessible(true);
            // No receiver is passed, so only static methods can answer.
            Object result = method.invoke(null, args);
            // A void or non-Response return delivers nothing here; such a method answers through
            // its Callback argument.
            if (result instanceof Response) {
                callback.onReceive((Response) result);
            }
        } catch (InvocationTargetException e) {
            // The method's own exception is unwrapped, so the Response carries its ExceptionInfo
            // for checkThrowable.
            Logger.error(TAG, "action failed: " + request, e.getCause());
            callback.onReceive(Response.errorResponse(e.getCause()));
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible class or method becomes an error Response instead of a
            // throw.
            Logger.error(TAG, "cannot call " + request, e);
            callback.onReceive(Response.errorResponse(e));
        }
    }
}
