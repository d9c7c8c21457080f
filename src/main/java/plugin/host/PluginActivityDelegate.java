/*
 * Connects a plugin activity to the host activity that runs it. A set of bind methods copies host
 * state into the plugin, either through reflection on private Activity fields or through
 * IPluginActivity setters: the application, window, activity info, component, fragments, resources
 * and theme. Each bind method wraps any failure in PluginBindException. Configuration changes go
 * either to the plugin or back to the host, using configChanges and lastConfig as state kept
 * between calls. bindTheme reads the component name that bindComponent sets, so the component must
 * be bound first.
 */
package plugin.host;

import android.app.Activity;
import android.app.Application;
import android.app.FragmentController;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.Window;

import app.activity.bridge.ActivityDelegate;
import app.activity.bridge.PluginHost;

import com.oplus.navi.activity.IPluginActivity;

import java.lang.reflect.Field;

import core.LogManager;
import com.oplus.navi.internal.PluginContext;

/**
 * Activity的委托执行
 */
public final class PluginActivityDelegate extends ActivityDelegate {
    
    /**
     * Bit mask of the configuration changes the plugin handles itself, compared against
     * Configuration.diff when a change arrives.
     */
    public int configChanges;
    
    public PluginActivityDelegate(PluginHost host, Intent intent) {
        super(host, intent);
    }
    
    /**
     * Checked exception thrown by attachPluginContext and every bind method, carrying the
     * underlying reflection or call failure as its cause.
     */
    public static final class PluginBindException extends Exception {

        public PluginBindException(String msg, Throwable throwable) {
            super(msg, throwable);
        }
    }


// overrides -----

    public Configuration lastConfig;

    /**
     * With no plugin attached, the host handles the change alone. Otherwise lastConfig is the
     * baseline that diff is computed against, and it is refreshed only when the plugin handles the
     * change itself.
     */
    @Override
    public void thisOnConfigurationChanged(Configuration newConfig) {
        if (pluginActivity == null) {
            host.superOnConfigurationChanged(newConfig);
            return;
        }
        int diff = newConfig.diff(lastConfig);
        LogManager.getLogger().debugFormat("%s onConfigurationChanged diff==%d", pluginActivity.getClass().getCanonicalName(), diff);
        // the plugin handles the change itself only if every changed bit is declared, otherwise the host is recreated
        if (diff == (configChanges & diff)) {
            pluginActivity.thisOnConfigurationChanged(newConfig);
            // A copy is stored so that later changes to the caller's Configuration object do not
            // move the baseline.
            lastConfig = new Configuration(newConfig);
        } else {
            host.superOnConfigurationChanged(newConfig);
            host.superRecreate();
        }
    }
    
// functions
    
    public void attachPluginContext(IPluginActivity pluginActivity, Context baseContext) throws PluginBindException {
        try {
            // Any exception from the plugin's attachBaseContext, checked or unchecked, is rethrown
            // as PluginBindException with the context logged only on success.
            pluginActivity.thisAttachBaseContext(baseContext);
            LogManager.getLogger().debug("bindPlugin : Success to attachPlugin : " + baseContext);
        } catch (Exception e) {
            throw new PluginBindException("Failed to invoke attachBaseContext", e);
        }
    }
    
    /**
     * Stores the host's Application in the private Activity.mApplication field of the plugin. A
     * plugin that is not an Activity is left unchanged and nothing is logged.
     */
    public void bindApplication(IPluginActivity pluginActivity) throws PluginBindException {
        try {
            if (pluginActivity instanceof Activity) {
                Application application = host.getApplication();
                Field application_field = Activity.class.getDeclaredField("mApplication");
                application_field.setAccessible(true);
                application_field.set(pluginActivity, application);
                LogManager.getLogger().debug("bindPlugin : Success to bindApplication : " + application);
            }
        } catch (Exception e) {
            throw new PluginBindException("Failed to bindPlugin mApplication", e);
        }
    }

    /**
     * The host window's callback is pointed at the plugin for every plugin type, since
     * IPluginActivity is accepted as a Window.Callback. Only Activity plugins also get the window
     * stored in mWindow.
     */
    public void bindWindow(IPluginActivity pluginActivity) throws PluginBindException {
        try {
            Window window = host.getWindow();
            window.setCallback(pluginActivity);
            if (pluginActivity instanceof Activity) {
                Field window_field = Activity.class.getDeclaredField("mWindow");
                window_field.setAccessible(true);
                window_field.set(pluginActivity, window);
            }
            LogManager.getLogger().debug("bindPlugin : Success to bindWindow : " + window);
        } catch (Exception e) {
            throw new PluginBindException("Failed to bindPlugin mWindow", e);
        }
    }

    /**
     * Reads mActivityInfo from the host activity and stores that same object in the plugin, so
     * both share one ActivityInfo instance.
     */
    public void bindActivityInfo(IPluginActivity pluginActivity) throws PluginBindException {
        try {
            if (pluginActivity instanceof Activity) {
                Field activity_info_field = Activity.class.getDeclaredField("mActivityInfo");
                activity_info_field.setAccessible(true);
                ActivityInfo hostActivityInfo = (ActivityInfo) activity_info_field.get(host.getActivity());
                activity_info_field.set(pluginActivity, hostActivityInfo);
                LogManager.getLogger().debug("bindPlugin : Success to bindActivityInfo : " + hostActivityInfo);
            }
        } catch (Exception e) {
            throw new PluginBindException("Failed to bindPlugin mActivityInfo", e);
        }
    }

    /**
     * 绑定组件名字
     *
     * @param pluginName 插件Activity的组件名字
     */
    public void bindComponent(IPluginActivity pluginActivity, ComponentName pluginName) throws PluginBindException {
        try {
            // Activity plugins get the name written into the private mComponent field; other
            // plugins receive it through setComponentName, which bindTheme later reads back.
            if (pluginActivity instanceof Activity) {
                Field component_field = Activity.class.getDeclaredField("mComponent");
                component_field.setAccessible(true);
                component_field.set(pluginActivity, pluginName);
            } else {
                pluginActivity.setComponentName(pluginName);
            }
            LogManager.getLogger().debug("bindPlugin : Success to bindComponent : " + pluginName);
        } catch (Exception e) {
            throw new PluginBindException("Failed to bindPlugin mWindow", e);
        }
    }

    /**
     * Only Activity plugins are touched; any other type returns without change or log.
     */
    public void bindFragments(IPluginActivity pluginActivity) throws PluginBindException {
        try {
            if (pluginActivity instanceof Activity) {
                Field fragmentsField = Activity.class.getDeclaredField("mFragments");
                fragmentsField.setAccessible(true);
                // The plugin's own controller is attached, with no parent fragment. A null field
                // skips the attach.
                FragmentController fragmentController =
                        (FragmentController) fragmentsField.get(pluginActivity);
                if (fragmentController != null) {
                    fragmentController.attachHost(null);
                }
                LogManager.getLogger().debug("bindPlugin : Success to bindFragments");
            }
        } catch (Exception e) {
            throw new PluginBindException("Failed to bindPlugin mFragments", e);
        }
    }

    /**
     * Installs the base context's Resources in the mResources field declared on
     * ContextThemeWrapper, for both the plugin and the host.
     */
    public void bindResources(IPluginActivity pluginActivity, Context baseContext) throws PluginBindException {

        try {
            Resources resources = baseContext.getResources();
            Field resources_field = ContextThemeWrapper.class.getDeclaredField("mResources");
            resources_field.setAccessible(true);
            // This is an identity comparison, so a write happens only when a different instance is
            // held; the plugin's field is reached through its own accessors.
            if (resources != pluginActivity.getResourcesFromField(resources_field)) {
                pluginActivity.setResourcesToField(resources_field, resources);
            }
            if (resources != host.superGetResources()) {
                // The field is set on the host object itself, so the host must be a
                // ContextThemeWrapper, or set throws and the failure is rethrown as
                // PluginBindException.
                resources_field.set(host, resources);
            }
            LogManager.getLogger().debug("bindPlugin : Success to bindResources : " + resources);
        } catch (Exception e) {
            throw new PluginBindException("Failed to bindPlugin mResources", e);
        }
    }

    /**
     * Looks up the theme declared for the plugin's component in the plugin's loaded package, then
     * applies that theme to both the host and the plugin.
     */
    public void bindTheme(IPluginActivity pluginActivity, Context pluginContext,
                          ApplicationInfo pluginApplicationInfo) throws PluginBindException {
        try {
            ComponentName componentName = pluginActivity.getComponentName();
            // pluginContext must be a PluginContext; any other type fails this cast, and the
            // failure surfaces as PluginBindException.
            PluginContext pluginContextImpl = (PluginContext) pluginContext;
            int pluginTheme = pluginContextImpl.getLoadedApk().getTheme(componentName);
            // A negative result means the lookup failed, and the thrown exception is wrapped by
            // the catch below.
            if (pluginTheme < 0) {
                throw new IllegalArgumentException("Failed to get Activity theme from " + componentName);
            }
            // no activity theme declared, fall back to the application theme
            if (pluginTheme == 0) {
                pluginTheme = pluginApplicationInfo.theme;
                LogManager.getLogger().debug("bindPlugin: Get application theme:" + pluginTheme);
            }
            // The host gets the theme before the plugin does, so both end up with the same
            // resource id.
            host.setTheme(pluginTheme);
            pluginActivity.setTheme(pluginTheme);
            // The format pads to eight hex digits, so a theme of 0x1 logs as 0x00000001.
            LogManager.getLogger().debug("bindPlugin : Success to bindTheme : " + String.format("0x%08x", pluginTheme));
        } catch (Exception e) {
            throw new PluginBindException("Failed to bindPlugin theme", e);
        }
    }
    
    
}
