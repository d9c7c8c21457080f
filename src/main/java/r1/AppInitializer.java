package r1;

import android.content.Context;

import com.oplus.utils.Logger;

/** The last start step of the Epona process: it keeps the application context. */
public final class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();

    public Context context;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Logger.info("AppInitializer", "init in " + context.getPackageName());
    }
}
