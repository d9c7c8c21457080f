/*
 * Stand-in for the vendor system service android.os.storage.StorageHealthInfoManager
 * ("storage_healthinfo"), which android-all lacks. It reads the health and I/O statistics files
 * the kernel keeps for each block device.
 */
package android.os.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

public class StorageHealthInfoManager {
    private static final String[] FILES = {"stat", "device/life_time", "device/pre_eol_info"};
    private final File mBlockDir;

    /** blockDir: the directory of the block devices, /sys/block on a device. */
    public StorageHealthInfoManager(File blockDir) {
        this.mBlockDir = blockDir;
    }

    /** "device/file" to the file's trimmed text, for every device and file present. */
    public Object getStorageHealthInfoMap() {
        HashMap<String, String> map = new HashMap<>();
        File[] devices = mBlockDir.listFiles();
        if (devices != null) {
            for (File device : devices) {
                for (String name : FILES) {
                    File file = new File(device, name);
                    try {
                        if (file.isFile()) {
                            map.put(device.getName() + "/" + name,
                                    new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
                        }
                    } catch (IOException ignored) {
                        // an unreadable file is left out
                    }
                }
            }
        }
        return map;
    }
}
