/*
 * Both callbacks do nothing by default, so a subclass overrides only the events it cares about.
 */
package observer;

/**
 * Receives what the SAU service reports for a package: the result of a check (1 means a new
 * version) and the end of a download (received equals total when it completed).
 */
public abstract class UpdateObserver {
    public void onCheckUpdateResult(String packageName, int resultCode) {
    }

    public void onDownloadFinished(String packageName, long receivedBytes, long totalBytes, long elapsedMillis, int status) {
    }
}
