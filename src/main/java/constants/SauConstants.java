/*
 * Non-instantiable holder of the package and intent-action strings that clients use to find, bind
 * and release the SAU app's update service.
 */
package constants;

public final class SauConstants {
    /** The package the SAU app had before it became com.oplus.sau. */
    public static final String OLD_SAU_PACKAGE = "com.oplusos.sau";
    /** Action of the SAU app's update service, bound in its package. */
    public static final String BIND_ACTION = "com.oplusos.saujar.BIND_SERVICE";
    /** Sent by the SAU app when it wants its clients to let the service go. */
    public static final String UNBIND_ACTION = "com.oplusos.saujar.UNBIND_SERVICE";

    private SauConstants() {
    }
}
