/*
 * Creates one cached thread pool on the first execute and sends every command to it. The kind
 * argument is ignored.
 */
package com.oplus.epona;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Epona's background executor: runs each command on a cached thread pool made on first use. */
public class EponaExecutor implements Executor {
    private ExecutorService pool;

    public EponaExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        // Only the creation is locked, so two first calls cannot make two pools.
        synchronized (this) {
            if (pool == null) {
                pool = Executors.newCachedThreadPool();
            }
        }
        pool.execute(command);
    }
}
