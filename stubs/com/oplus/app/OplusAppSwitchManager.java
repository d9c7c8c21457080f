package com.oplus.app;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the vendor system's app-switch service: it keeps the registered observers and tells
 * each of them when an app or activity enters or exits.
 */
public final class OplusAppSwitchManager {
    private static final OplusAppSwitchManager INSTANCE = new OplusAppSwitchManager();

    private final List<OnAppSwitchObserver> observers = new CopyOnWriteArrayList<>();

    public static OplusAppSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean registerAppSwitchObserver(Context context, OnAppSwitchObserver observer) {
        return !observers.contains(observer) && observers.add(observer);
    }

    /** What the system does when an app is started. */
    public void notifyAppEnter(OplusAppEnterInfo info) {
        for (OnAppSwitchObserver observer : observers) {
            observer.onAppEnter(info);
        }
    }

    public interface OnAppSwitchObserver {
        void onAppEnter(OplusAppEnterInfo info);

        void onActivityEnter(OplusAppEnterInfo info);

        void onAppExit(OplusAppExitInfo info);

        void onActivityExit(OplusAppExitInfo info);
    }
}
