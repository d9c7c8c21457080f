package com.google.android.material.internal;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A shared base whose constructor argument picks its role: 1 is Epona's background executor, 3 is
 * the base of the self-update callbacks, whose hooks do nothing here.
 */
public class f_2 implements Executor {
    public final int role;
    /** Set by the self-update agent to the context the callback belongs to. */
    public WeakReference a;
    private ExecutorService pool;

    public f_2(int role) {
        this.role = role;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (this) {
            if (pool == null) {
                pool = Executors.newCachedThreadPool();
            }
        }
        pool.execute(command);
    }

    /** The update check ended with this result; dialogShown tells whether a dialog is up. */
    public void f(int result, int info, boolean dialogShown) {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }
}
