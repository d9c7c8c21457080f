/*
 * Static gate whose isSupported always answers true in this code.
 */
package ipc;

/** Whether this process may publish providers for other processes. */
public final class IpcSupport {
    private IpcSupport() {
    }

    public static boolean isSupported() {
        return true;
    }
}
