/*
 * Calls the cryptoeng, system properties, storage health and display providers through Epona. The
 * cryptoeng test first leaves RpmbChannel without a service, then gives it one and sends two
 * commands. Storage health reads a stat file from a temporary block device folder. The display
 * calls run with no physical display present.
 */
package com.oplus.appplatform.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemProperties;
import android.os.storage.StorageHealthInfoManager;

import com.oplus.appplatform.cryptoeng.RpmbChannel;
import com.oplus.epona.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import vendor.oplus.hardware.cryptoeng.V1_0.CryptoengService;

/** cryptoeng, system properties, storage health and the display providers. */
@RunWith(RobolectricTestRunner.class)
public class VendorProvidersTest extends EponaCallTest {
    private static final String CRYPTOENG = "com.oplus.appplatform.CryptoengProvider";

    @Test
    public void cryptoengCommandsReachTheServiceAndAnswerNullWithoutIt() {
        // A fresh channel has no service, so the command answers null.
        RpmbChannel.instance = new RpmbChannel();
        assertNull(call(CRYPTOENG, "processCmdV2", "PARAMS_KEY", new byte[]{2, 7}).getBundle().getByteArray("result"));
        RpmbChannel.instance.service = new CryptoengService();
        call(CRYPTOENG, "processCmdV2", "PARAMS_KEY", new byte[]{1, 7, 42, 43});
        Response read = call(CRYPTOENG, "processCmdV2", "PARAMS_KEY", new byte[]{2, 7});
        // The answer is 0 followed by the last two bytes of the earlier command.
        assertArrayEquals(new byte[]{0, 42, 43}, read.getBundle().getByteArray("result"));
    }

    @Test
    public void systemPropertiesAndStorageHealth() throws Exception {
        assertTrue(call("android.os.OplusSystemProperties", "notifyInitCotaDownloaded").getBundle().getBoolean("result"));
        // The call is checked by the property value it leaves behind.
        assertEquals("1000", SystemProperties.get("sys.cotaimg.verify"));

        File device = new File(Files.createTempDirectory("block").toFile(), "sda");
        device.mkdirs();
        Files.write(new File(device, "stat").toPath(), "12 0 34\n".getBytes());
        // The manager is given the folder above sda and is registered under the
        // "storage_healthinfo" service name.
        shadowOf(app).setSystemService("storage_healthinfo", new StorageHealthInfoManager(device.getParentFile()));
        Map<?, ?> map = (Map<?, ?>) call("android.os.storage.StorageHealthInfoManager", "getStorageHealthInfoMap")
                .getBundle().get("HealthInfoMap");
        // Keys are paths relative to that folder, and the file's trailing newline is not in the
        // value.
        assertEquals("12 0 34", map.get("sda/stat"));
    }

    @Test
    public void displayActionsAnswerWithoutAPhysicalDisplay() {
        // Without a display token the call fails, and its message is returned.
        assertEquals("displayToken must not be null",
                call("android.view.SurfaceControl", "setDisplayPowerMode", "mode", 2).getMessage());
        Response shot = call("com.oplus.view.OplusSurfaceControl", "screenshot", "width", 10, "height", 10);
        assertTrue(shot.isSuccessful());
        // The screenshot call succeeds but yields no image; recycle then reports false.
        assertNull(shot.getBundle().getParcelable("result"));
        assertFalse(call("com.oplus.view.OplusSurfaceControl", "recycle").getBundle().getBoolean("result"));
    }
}
