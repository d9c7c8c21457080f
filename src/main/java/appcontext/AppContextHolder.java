package appcontext;

import com.oplus.epona.ProviderDescriptor;

/** The built-in descriptor of the application context provider. */
public final class AppContextHolder {
    private static final ProviderDescriptor DESCRIPTOR = () -> "com.oplus.epona.AppContext";

    private AppContextHolder() {
    }

    public static ProviderDescriptor get() {
        return DESCRIPTOR;
    }
}
