/*
 * Copies one bundled asset from the "navi_plugin" assets folder into the loader's plugin directory
 * on whatever thread runs it, then counts down a shared latch so a waiting caller learns this copy
 * has ended. A successful copy also adds one to the loader's shared updated counter, while a
 * failed copy only logs.
 */
package com.oplus.navi.internal;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

import core.LogManager;

public final class AssetCopyTask implements Runnable {
    public final Context context;
    public final String assetName;
    public final CountDownLatch latch;
    public final PluginAssetsLoader loader;

    @Override
    public void run() {
        File file = new File(this.loader.pluginDir, this.assetName);
        try (InputStream input = this.context.getAssets().open("navi_plugin/" + this.assetName);
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // The buffer holds 102400 bytes, so a 250000-byte asset takes three reads (102400,
            // 102400, 45200) before read returns -1.
            byte[] buffer = new byte[102400];
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                fileOutputStream.flush();
            }
            // Reached only when every read and write succeeded, because an IOException jumps past
            // the increment.
            this.loader.updatedCount.addAndGet(1);
        } catch (IOException e) {
            LogManager.getLogger().error("createPluginApk failed: ", e);
        } finally {
            // The countdown sits in finally so the latch is released on failure too; without it, a
            // thread awaiting the latch could wait indefinitely on one bad asset.
            this.latch.countDown();
        }
    }

    public AssetCopyTask(PluginAssetsLoader pluginAssetsLoader, String assetName, Context context, CountDownLatch countDownLatch) {
        this.loader = pluginAssetsLoader;
        this.assetName = assetName;
        this.context = context;
        this.latch = countDownLatch;
    }
}
