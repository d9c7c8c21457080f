/*
 * Checked exception that pairs a message with the Throwable that caused it.
 */
package plugin.host;

public final class PluginException extends Exception {
    
    public PluginException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
    
    
}
