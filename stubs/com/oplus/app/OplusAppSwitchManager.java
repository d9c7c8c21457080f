package com.oplus.app;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the system's app-switch event source (a hidden vendor service). It keeps the
 * registered observers and hands each app-enter event reported to it on to them.
 */
public class OplusAppSwitchManager {
    private static final OplusAppSwitchManager INSTANCE = new OplusAppSwitchManager();

    private final List<OnAppSwitchObserver> observers = new ArrayList<>();

    public interface OnAppSwitchObserver {
        void onAppEnter(OplusAppEnterInfo info);

        void onAppExit(OplusAppExitInfo info);

        void onActivityEnter(OplusAppEnterInfo info);

        void onActivityExit(OplusAppExitInfo info);
    }

    public static OplusAppSwitchManager getInstance() {
        return INSTANCE;
    }

    public boolean registerAppSwitchObserver(Context context, OnAppSwitchObserver observer) {
        synchronized (observers) {
            return !observers.contains(observer) && observers.add(observer);
        }
    }

    /** An app came to the foreground: tells every registered observer. */
    public void appEnter(OplusAppEnterInfo info) {
        List<OnAppSwitchObserver> copy;
        synchronized (observers) {
            copy = new ArrayList<>(observers);
        }
        for (OnAppSwitchObserver observer : copy) {
            observer.onAppEnter(info);
        }
    }
}
