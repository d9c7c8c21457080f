/*
 * The caller supplies the latch and its count, calls await on its own thread and then reads
 * getPlugin. The binder thread that delivers onQueryCompleted stores the result and counts down
 * once.
 */
package com.oplus.navi.internal;

import com.oplus.navi.ipc.IPluginLoader;
import com.oplus.navi.ipc.PluginInfo;

import java.util.concurrent.CountDownLatch;

/**
 * Binder callback for one plugin query. await blocks until onQueryCompleted has run.
 */
class PluginLoadRemoteQueryCallback extends IPluginLoader.Stub {
    private PluginInfo mPluginInfo = null;
    private final CountDownLatch mSignal;

    public PluginLoadRemoteQueryCallback(CountDownLatch countDownLatch) {
        this.mSignal = countDownLatch;
    }

    /**
     * Waits with no timeout, so it returns only when the latch reaches zero or the thread is
     * interrupted.
     */
    public void await() throws InterruptedException {
        this.mSignal.await();
    }

    public PluginInfo getPlugin() {
        // Null until onQueryCompleted has run. After await returns, the latch makes the stored
        // value visible to the waiting thread.
        return this.mPluginInfo;
    }

    public void onQueryCompleted(PluginInfo pluginInfo) {
        this.mPluginInfo = pluginInfo;
        this.mSignal.countDown();
    }
}
