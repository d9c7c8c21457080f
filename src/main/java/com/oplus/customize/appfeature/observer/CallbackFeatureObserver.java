/*
 * Registers for feature-action notifications from OplusFeatureConfigManager each time
 * onConfigChanged runs. The observer interface is looked up by name, so a dynamic proxy backed by
 * ProxyHandler implements it, and registerFeatureActionObserver is invoked by reflection. The
 * proxy forwards onFeaturesActionUpdate calls to the FeatureUpdateObserver in featureHandler.
 * Failures are logged, not thrown, and the registration result is logged last.
 */
package com.oplus.customize.appfeature.observer;

import android.content.Context;

import com.oplus.content.IOplusFeatureConfigManager;
import com.oplus.content.OplusFeatureConfigManager;
import com.oplus.customize.appfeature.ConfigCallback;
import com.oplus.customize.appfeature.FeatureUpdateObserver;
import com.oplus.utils.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class CallbackFeatureObserver implements ConfigCallback {
    /**
     * Passed to ProxyHandler as a FeatureActionListener, so FeatureUpdateObserver must implement
     * that interface.
     */
    public final FeatureUpdateObserver featureHandler;

    public CallbackFeatureObserver(Context context) {
        this.featureHandler = new FeatureUpdateObserver(context);
    }

    @Override
    public final void onConfigChanged() {
        // Stays false unless the reflective call returns true, so every failure path logs false.
        boolean registered = false;
        try {
            // The observer interface is only reachable by reflection, so a dynamic proxy implements it
            OplusFeatureConfigManager manager = OplusFeatureConfigManager.getInstance();
            Class<?> listenerClass = Class.forName("com.oplus.content.OplusFeatureConfigManager$OnFeatureActionObserver");
            InvocationHandler handler = new ProxyHandler(this.featureHandler);
            Object proxyListener;
            // The proxy is defined in the manager's class loader so the listener interface
            // resolves there; without a loader nothing is registered.
            if (manager == null || manager.getClass().getClassLoader() == null) {
                Logger.e("AppFeature->CallbackFeatureObserver", "registerFeatureActionObserver hasException: getClassLoader object is null");
            } else {
                proxyListener = Proxy.newProxyInstance(manager.getClass().getClassLoader(), new Class[]{listenerClass}, handler);
                Method method = manager.getClass().getDeclaredMethod("registerFeatureActionObserver", listenerClass);
                if (proxyListener != null) {
                    registered = (boolean) method.invoke(manager, proxyListener);
                } else {
                    Logger.e("AppFeature->CallbackFeatureObserver", "registerFeatureActionObserver hasException: newProxyInstance is null");
                }
            }
        } catch (Exception e) {
            // Errors thrown inside registerFeatureActionObserver arrive wrapped, so the wrapped
            // exception is logged instead.
            if (e instanceof InvocationTargetException) {
                Logger.e("AppFeature->CallbackFeatureObserver", "registerFeatureActionObserver InvocationTargetException: " + ((InvocationTargetException) e).getTargetException());
            } else {
                Logger.e("AppFeature->CallbackFeatureObserver", "registerFeatureActionObserver hasException: " + e);
            }
        }
        Logger.i("AppFeature->CallbackFeatureObserver", "registerFeatureActionObserver " + registered);
    }

    public interface FeatureActionListener {
    }

    public static final class ProxyHandler implements InvocationHandler {
        public final FeatureActionListener callback;

        public ProxyHandler(FeatureActionListener callback) {
            this.callback = callback;
        }

        /**
         * Every proxy call lands here and is matched by method name only; the result is null for
         * onFeaturesActionUpdate.
         */
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            Integer result = null;
            try {
                if ("onFeaturesActionUpdate".equals(method.getName())) {
                    // Arguments are read in order as feature, a second string and a FeatureID.
                    if (args != null && args.length > 0) {
                        String feature = (String) args[0];
                        String str = (String) args[1];
                        IOplusFeatureConfigManager.FeatureID featureID = (IOplusFeatureConfigManager.FeatureID) args[2];
                        ((FeatureUpdateObserver) this.callback).onFeaturesActionUpdate(feature, str, featureID);
                    }
                } else {
                    Class<?> cls = method.getReturnType();
                    // Methods returning Integer or int get 0; any other return type gets null.
                    if (Integer.class == cls) {
                        result = 0;
                    } else if (Integer.TYPE == method.getReturnType()) {
                        result = 0;
                    }
                }
            } catch (Throwable th) {
                // Any throwable, such as a failed argument cast, is logged and result is still
                // returned.
                Logger.e("AppFeature->CallbackFeatureObserver", "ProxyHandler: " + th.getMessage());
            }
            return result;
        }
    }
}
