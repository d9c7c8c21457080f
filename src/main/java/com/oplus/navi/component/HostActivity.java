/*
 * Hosts plugin activities inside a host activity. Until onCreate runs, getTheme hands out a theme
 * built from the host's own resources and setTheme calls are ignored; after that both behave as in
 * the superclass. startActivityForResult sends intents that carry the plugin flag through
 * ActivityPluginHelper, which builds a redirected intent from the loaded apk passed in through
 * setLoadedApk. All other intents go to superStartActivityForResult. The super* wrappers call API
 * 31 methods only on Android S or later and otherwise return null, false or do nothing.
 */
package com.oplus.navi.component;

import android.app.Activity;
import android.app.PictureInPictureUiState;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.window.SplashScreen;

import app.activity.bridge.ActivityBridge;

import com.oplus.navi.activity.GenHostActivity;

import plugin.host.PluginActivityDelegate;

import core.LogManager;

import activity.ActivityPluginHelper;

public class HostActivity extends GenHostActivity {
    private static final String TAG = "HostActivity";
    /**
     * True from construction until onCreate; getTheme and setTheme both check it to decide whether
     * the activity theme can be used yet.
     */
    private boolean mIsBeforeOnCreate = true;
    /**
     * Set through setLoadedApk and handed to a new ActivityPluginHelper on every plugin launch, so
     * it has to be set before a flagged intent arrives.
     */
    private Parcelable mLoadedApk;
    /**
     * Created lazily on the first getTheme call before onCreate, reused for later early calls, and
     * dropped in onCreate.
     */
    private Resources.Theme mHostTheme = null;

    @Override
    public Resources.Theme getTheme() {
        if(mIsBeforeOnCreate) {
            if(mHostTheme == null) {
                // Built from superGetResources, which returns super.getResources(), so the early
                // theme comes from the resources the superclass returns.
                mHostTheme = superGetResources().newTheme();
            }
            return mHostTheme;
        } else {
            return super.getTheme();
        }
    }

    @Override
    public void setTheme(int resid) {
        // A theme id set before onCreate is dropped rather than stored, so it is never applied
        // later either.
        if(!mIsBeforeOnCreate) {
            super.setTheme(resid);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Leave the pre-create phase: later getTheme/setTheme calls go to the activity itself.
        mHostTheme = null;
        // The flag must be cleared before super.onCreate so that theme lookups made while the
        // superclass creates the activity reach the real activity theme.
        mIsBeforeOnCreate = false;
        Log.e(TAG, "HostActivity onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setLoadedApk(Parcelable loadedApk) {
        mLoadedApk = loadedApk;
    }

    @Override
    public void onLoadCompleted(Context pluginContext) {
        LogManager.getLogger().info("onLoadCompleted");
    }

    @Override
    public Activity getActivity() {
        return HostActivity.this;
    }

    @Override
    public Resources superGetResources() {
        return super.getResources();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The short overload passes null options, so both overloads run the same plugin check.
        startActivityForResult(intent, requestCode, null);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (intent.getBooleanExtra("is_plugin_intent", false)) {
            // Reset the plugin intent flag
            intent.putExtra("is_plugin_intent", false);
            ActivityPluginHelper activityPluginHelper = new ActivityPluginHelper(this, mLoadedApk);
            if (Activity.class.isInstance(activityPluginHelper.context)) {
                Activity activity = (Activity) activityPluginHelper.context;
                try {
                    Intent newIntent = activityPluginHelper.redirectIntent(intent);
                    // The target is read from the original intent, not the redirected one. A null
                    // or disabled target ends the call after logging, with no start and no result.
                    ComponentName componentName = intent.getComponent();
                    if (componentName == null) {
                        LogManager.getLogger().error("startActivity ERROR : component is null @ " + intent);
                        return;
                    }
                    if (!activityPluginHelper.isComponentEnabled(componentName.getClassName())) {
                        LogManager.getLogger().error("startActivity ERROR : component is disabled @ " + intent);
                        return;
                    }
                    newIntent.putExtra("extra_classname", componentName);
                    newIntent.putExtra("extra_loadedapk", activityPluginHelper.loadedApk);
                    ComponentName callingComponent = activity.getComponentName();
                    newIntent.putExtra("calling_activity", callingComponent);
                    LogManager.getLogger().info("startActivity : " + newIntent + " @ " + activityPluginHelper.loadedApk);
                    // If the helper's context is this activity, this call re-enters the override
                    // above, and newIntent then takes the plain path unless it carries the plugin
                    // flag set to true.
                    activity.startActivityForResult(newIntent, requestCode, options);
                } catch (Exception e) {
                    // Any exception from the redirect or the start is logged and swallowed, so the
                    // caller sees no error.
                    LogManager.getLogger().error("Failed to startActivity : " + intent, e);
                }
            } else {
                LogManager.getLogger().error("startActivityForResult ERROR : context is not an activity: " + activityPluginHelper.context);
            }
        } else {
            superStartActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public ActivityBridge createDelegate() {
        // The delegate is built from whatever intent getIntent returns at the time of the call.
        return new PluginActivityDelegate(this, getIntent());
    }

    @Override
    public SplashScreen superGetSplashScreen() {
        SplashScreen splashScreen = null;
        // On versions before S this returns null. The bubble and picture-in-picture wrappers below
        // use the same guard and return false or do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = super.getSplashScreen();
        }
        return splashScreen;
    }

    @Override
    public boolean superIsLaunchedFromBubble() {
        boolean r = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            r = super.isLaunchedFromBubble();
        }
        return r;
    }

    @Override
    public void superOnPictureInPictureUiStateChanged(PictureInPictureUiState pipState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            super.onPictureInPictureUiStateChanged(pipState);
        }
    }
}
