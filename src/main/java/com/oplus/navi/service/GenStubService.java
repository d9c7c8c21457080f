/*
 * Gives a ContextThemeWrapper the Service-shaped methods that GenPluginService overrides and falls
 * back to, and every body throws a RuntimeException with the message "Unsupported yet". As a
 * result, a plugin with no host fails at its first lifecycle, foreground, stop or getApplication
 * call instead of doing nothing. onConfigurationChanged, onLowMemory and onTrimMemory here also
 * satisfy ComponentCallbacks2 for StubService.
 */
package com.oplus.navi.service;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * An instance is a ContextThemeWrapper, not a Service, so the system does not drive these methods
 * as service lifecycle calls; they run when code calls them or registers the object for callbacks.
 */
public abstract class GenStubService extends ContextThemeWrapper {
    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new RuntimeException("Unsupported yet");
    }
    public Application getApplication() {
        throw new RuntimeException("Unsupported yet");
    }
    public void onConfigurationChanged(Configuration newConfig) {
        throw new RuntimeException("Unsupported yet");
    }
    public void onCreate() {
        throw new RuntimeException("Unsupported yet");
    }
    public void onDestroy() {
        throw new RuntimeException("Unsupported yet");
    }
    public void onLowMemory() {
        throw new RuntimeException("Unsupported yet");
    }
    public void onRebind(Intent intent) {
        throw new RuntimeException("Unsupported yet");
    }
    public void onStart(Intent intent, int startId) {
        throw new RuntimeException("Unsupported yet");
    }
    public int onStartCommand(Intent intent, int startFlags, int startId) {
        throw new RuntimeException("Unsupported yet");
    }
    public void onTaskRemoved(Intent targetActivityIntent) {
        throw new RuntimeException("Unsupported yet");
    }
    public void onTrimMemory(int level) {
        throw new RuntimeException("Unsupported yet");
    }
    public boolean onUnbind(Intent intent) {
        throw new RuntimeException("Unsupported yet");
    }
    public void startForeground(int id, Notification notification, int foregroundServiceType) {
        throw new RuntimeException("Unsupported yet");
    }
    public void stopForeground(boolean removeNotification) {
        throw new RuntimeException("Unsupported yet");
    }
    public void stopSelf() {
        throw new RuntimeException("Unsupported yet");
    }
    public boolean stopSelfResult(int startId) {
        throw new RuntimeException("Unsupported yet");
    }
    /**
     * getForegroundServiceType has no version gate here; GenPluginService's
     * thisGetForegroundServiceType does the Q check before calling it.
     */
    public int getForegroundServiceType() {
        throw new RuntimeException("Unsupported yet");
    }
    public void startForeground(int id, Notification notification) {
        throw new RuntimeException("Unsupported yet");
    }
    public void stopForeground(int flags) {
        throw new RuntimeException("Unsupported yet");
    }
    public void stopSelf(int startId) {
        throw new RuntimeException("Unsupported yet");
    }
}
