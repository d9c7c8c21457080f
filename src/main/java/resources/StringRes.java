package resources;

import com.oplus.appplatform.R;

/** The self-update client's strings in the app's resource table. */
public final class StringRes {
    public static final int sau_dialog_upgrade_installing = R.string.sau_dialog_upgrade_installing;

    private StringRes() {
    }
}
