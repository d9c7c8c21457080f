/*
 * Routes every activity call either into a plugin activity loaded from a separately packaged APK
 * or back to the hosting activity's own superclass behaviour. The constructor reads the target
 * class name and a loaded-APK parcel from the launch intent's extras. It builds a class loader and
 * plugin context from them, instantiates the class, and runs a fixed sequence of bind steps
 * through the concrete PluginActivityDelegate subclass. Whether all of that succeeds decides the
 * final pluginActivity field once. Every this* method afterwards tests only that field: when it is
 * non-null, the call and its arguments go to the plugin's matching this* method; when it is null,
 * they go to the host's matching super* method. The host is not a passive fallback: it receives
 * the loaded APK, the plugin context and the plugin instance during construction, before binding
 * has finished.
 */
package app.activity.bridge;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.DirectAction;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.SharedElementCallback;
import android.app.TaskStackBuilder;
import android.app.VoiceInteractor;
import android.app.assist.AssistContent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.LocusId;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toolbar;

import core.LogManager;
import core.PluginApkInfo;

import com.oplus.navi.activity.IPluginActivity;
import com.oplus.navi.internal.PluginClassLoaderFactory;
import com.oplus.navi.internal.PluginContext;
import com.oplus.navi.internal.PluginInfoManager;
import com.oplus.navi.internal.PluginLoadedApk;

import plugin.host.PluginActivityDelegate;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.function.Consumer;

/**
 * Forwards each call to the loaded plugin activity, or to the host when no plugin activity was loaded.
 */
public abstract class ActivityDelegate implements ActivityBridge {
    /**
     * Target of every super* fallback call. During construction it also receives the loaded APK,
     * the plugin context and, through attachHost, a reference from the plugin instance. It is
     * assigned before any loading starts, so it is set even when loading fails.
     */
    public final PluginHost host;
    /**
     * Stays null when any loading or binding step fails. Because it is final and written once at
     * the end of the constructor, each delegate instance sends all of its calls to the same side
     * for its whole life.
     */
    public final IPluginActivity pluginActivity;

    /**
     * Missing inputs and failures inside the inner try never escape: they are logged and leave
     * pluginActivity null. PluginApkInfo.from and the class-loader lookup sit outside that try,
     * and the cast of this happens before any check, so exceptions from those can still leave the
     * constructor.
     */
    public ActivityDelegate(PluginHost host, Intent intent) {
        this.host = host;
        // The cast requires the concrete subclass to be PluginActivityDelegate. Any other subclass
        // fails here with ClassCastException before anything is loaded. The typed reference is
        // needed to reach the configChanges, lastConfig and bind* members used below.
        PluginActivityDelegate delegate = (PluginActivityDelegate) this;

        Log.e("ActivityDelegate", "loadPluginActivity started");

        IPluginActivity activity = null;

        // Each missing input below stops loading at that point and is written to both the platform
        // log and LogManager. The checks run in this order: intent, extras bundle, component name,
        // loaded-APK parcel.
        if (intent == null) {
            Log.e("ActivityDelegate", "Failed to loadPluginActivity : null intent");
            LogManager.getLogger().error("Failed to loadPluginActivity : null intent");
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                LogManager.getLogger().error("Failed to loadPluginActivity : null extras");
                Log.e("ActivityDelegate", "Failed to loadPluginActivity : null extras");
            } else {
                // Only the class name of this component is used later: it is resolved through the
                // plugin class loader and used as the key for the component-info lookup.
                ComponentName cn = bundle.getParcelable("extra_classname");
                if (cn == null) {
                    LogManager.getLogger().error("Failed to loadPluginActivity : null componentName");
                    Log.e("ActivityDelegate", "Failed to loadPluginActivity : null componentName");
                } else {
                    // The parcel is kept as a plain Parcelable because it is used in three forms.
                    // It is converted to PluginApkInfo, cast to PluginLoadedApk for component
                    // registration, and passed unconverted to the plugin context and to the host.
                    Parcelable p = bundle.getParcelable("extra_loadedapk");
                    if (p == null) {
                        LogManager.getLogger().error("Failed to loadPluginActivity : null loadedApk");
                        Log.e("ActivityDelegate", "Failed to loadPluginActivity : null loadedApk");
                    } else {
                        ComponentName sourceCn = intent.getParcelableExtra("calling_activity");

                        // Conversion and class-loader lookup happen before the try. A failure in
                        // either therefore propagates out of the constructor instead of being
                        // logged as a failed load.
                        PluginApkInfo apkInfo = PluginApkInfo.from(p);
                        ClassLoader classLoader = PluginClassLoaderFactory.getPluginClassLoader(apkInfo);
                        LogManager.getLogger().info("loadPluginActivity : pluginClassLoader=" + PluginClassLoaderFactory.describeLoader(classLoader));
                        Log.e("ActivityDelegate", "loadPluginActivity : pluginClassLoader=" + PluginClassLoaderFactory.describeLoader(classLoader));

                        try {
                            // Components must be registered before getComponentInfo is queried
                            // below. A parcel that is not a PluginLoadedApk fails this cast, and
                            // the outer handler logs it as a failure to create the activity.
                            PluginInfoManager.getInstance().addComponents((PluginLoadedApk) p);
                            // Passing false loads the class without running its static
                            // initializers. They run later, when newInstance first initialises the
                            // class.
                            Class<?> clz = Class.forName(cn.getClassName(), false, classLoader);

                            // The plugin component's declared configChanges are widened with
                            // screen size, smallest screen size and one further flag bit, so all
                            // of these count as handled on top of what the plugin declares. For
                            // example, a plugin declaring only CONFIG_ORIENTATION ends up with
                            // orientation, screen size, smallest screen size and the extra bit all
                            // set. A null or non-ActivityInfo lookup result throws here, and the
                            // outer handler catches and logs it.
                            delegate.configChanges = ((ActivityInfo) PluginInfoManager.getInstance().getComponentInfo(cn.getClassName())).configChanges
                                    | ActivityInfo.CONFIG_SCREEN_SIZE
                                    | ActivityInfo.CONFIG_SMALLEST_SCREEN_SIZE
                                    | 0x20000000;

                            IPluginActivity instance = null;
                            // Classes that do not implement IPluginActivity are never
                            // instantiated, so instance stays null and loading ends with the error
                            // log below. newInstance needs an accessible no-argument constructor;
                            // any reflective exception it throws is caught by the outer handler.
                            if (IPluginActivity.class.isAssignableFrom(clz)) {
                                instance = (IPluginActivity) clz.newInstance();
                            }

                            if (instance == null) {
                                LogManager.getLogger().error("can not find IPluginActivity to newInstance");
                            } else {
                                // The plugin context wraps the host activity together with the
                                // plugin's APK path, class loader and APK info. Code running
                                // against it therefore resolves classes through the plugin loader.
                                PluginContext pluginContext = new PluginContext(host.getActivity(), apkInfo.getApkFilePath(), classLoader, apkInfo);
                                pluginContext.setPluginApkInfo(p);

                                // The host receives the loaded APK here, and the plugin context a
                                // few lines later, before any bind step runs. Neither call is
                                // reversed if a bind step throws afterwards.
                                host.setLoadedApk(p);
                                // The Configuration copy constructor makes lastConfig an
                                // independent snapshot of the plugin resources' configuration at
                                // load time. Later changes to the live configuration do not alter
                                // it.
                                delegate.lastConfig = new Configuration(pluginContext.getResources().getConfiguration());
                                instance.attachHost(host);
                                host.onLoadCompleted(pluginContext);
                                ApplicationInfo applicationInfo = apkInfo.getApplicationInfo();

                                // The bind steps run in a fixed order: context first, then window,
                                // application, activity info, component, resources, theme and
                                // finally fragments. The theme step uses the application info
                                // taken just above.
                                try {
                                    delegate.attachPluginContext(instance, pluginContext);
                                    delegate.bindWindow(instance);
                                    delegate.bindApplication(instance);
                                    delegate.bindActivityInfo(instance);
                                    delegate.bindComponent(instance, cn);
                                    delegate.bindResources(instance, pluginContext);
                                    delegate.bindTheme(instance, pluginContext, applicationInfo);
                                    delegate.bindFragments(instance);
                                } catch (PluginActivityDelegate.PluginBindException e) {
                                    throw e;
                                } catch (Exception e) {
                                    throw new PluginActivityDelegate.PluginBindException("Failed to bindPlugin", e);
                                }

                                LogManager.getLogger().info("loadPluginActivity : " + instance + " @ " + host);
                                // Reached only after every bind step has returned, so
                                // pluginActivity can become non-null only for a fully bound
                                // instance.
                                activity = instance;
                            }
                        } catch (Exception e) {
                            // The message prefix depends only on whether the exception is a bind
                            // exception. In both cases activity stays null, and every later call
                            // falls back to the host.
                            LogManager.getLogger().error(
                                    (e instanceof PluginActivityDelegate.PluginBindException ?
                                            "Failed to bindPlugin for IPluginActivity : " :
                                            "Failed to new IPluginActivity : "
                                    ), e);
                        }
                    }
                }
            }
        }
        // Written exactly once on every normal exit path. It is null unless the plugin instance
        // was created and fully bound above.
        pluginActivity = activity;
    }

    /**
     * The content added here lands on the same side that received the earlier thisSetContentView
     * calls, because every one of these overloads tests the same unchanging field.
     */
    @Override
    public final void thisAddContentView(View view, ViewGroup.LayoutParams params) {
        if (pluginActivity != null) {
            pluginActivity.thisAddContentView(view, params);
        } else {
            host.superAddContentView(view, params);
        }
    }

    /**
     * The override configuration reaches only the side chosen at construction. When the plugin
     * receives it, this method does not also pass it to the host superclass.
     */
    @Override
    public final void thisApplyOverrideConfiguration(Configuration overrideConfiguration) {
        if (pluginActivity != null) {
            pluginActivity.thisApplyOverrideConfiguration(overrideConfiguration);
        } else {
            host.superApplyOverrideConfiguration(overrideConfiguration);
        }
    }

    /**
     * Closing uses the same routing as thisOpenContextMenu, so within one delegate a context menu
     * is opened and closed on the same side.
     */
    @Override
    public final void thisCloseContextMenu() {
        if (pluginActivity != null) {
            pluginActivity.thisCloseContextMenu();
        } else {
            host.superCloseContextMenu();
        }
    }

    /**
     * This method, thisOpenOptionsMenu and thisInvalidateOptionsMenu all test the same final
     * field, so options-menu control always stays on one side.
     */
    @Override
    public final void thisCloseOptionsMenu() {
        if (pluginActivity != null) {
            pluginActivity.thisCloseOptionsMenu();
        } else {
            host.superCloseOptionsMenu();
        }
    }

    /**
     * The request code, data intent and flags pass through untouched, and the PendingIntent is
     * returned exactly as the chosen side produced it.
     */
    @Override
    public final PendingIntent thisCreatePendingResult(int requestCode, Intent data, int flags) {
        if (pluginActivity != null) {
            return pluginActivity.thisCreatePendingResult(requestCode, data, flags);
        } else {
            return host.superCreatePendingResult(requestCode, data, flags);
        }
    }

    /**
     * The handled flag comes from one side only. If the plugin returns false, this method does not
     * go on to try the host's dispatch.
     */
    @Override
    public final boolean thisDispatchGenericMotionEvent(MotionEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisDispatchGenericMotionEvent(event);
        } else {
            return host.superDispatchGenericMotionEvent(event);
        }
    }

    /**
     * Key dispatch has no fallback chain. With a plugin loaded, the host superclass's dispatch is
     * skipped even when the plugin reports the event as unhandled.
     */
    @Override
    public final boolean thisDispatchKeyEvent(KeyEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisDispatchKeyEvent(event);
        } else {
            return host.superDispatchKeyEvent(event);
        }
    }

    /**
     * Shortcut dispatch follows the same single-side rule as ordinary key dispatch; the event
     * object is passed on unchanged.
     */
    @Override
    public final boolean thisDispatchKeyShortcutEvent(KeyEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisDispatchKeyShortcutEvent(event);
        } else {
            return host.superDispatchKeyShortcutEvent(event);
        }
    }

    /**
     * The accessibility event is filled in by whichever side receives it, and that side's boolean
     * is returned as is.
     */
    @Override
    public final boolean thisDispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisDispatchPopulateAccessibilityEvent(event);
        } else {
            return host.superDispatchPopulateAccessibilityEvent(event);
        }
    }

    /**
     * Touch dispatch, thisOnTouchEvent and thisOnUserInteraction all route through the same field,
     * so a single side sees the whole touch path for this delegate.
     */
    @Override
    public final boolean thisDispatchTouchEvent(MotionEvent ev) {
        if (pluginActivity != null) {
            return pluginActivity.thisDispatchTouchEvent(ev);
        } else {
            return host.superDispatchTouchEvent(ev);
        }
    }

    /**
     * Trackball dispatch is routed like touch dispatch. The event is not translated or copied on
     * the way.
     */
    @Override
    public final boolean thisDispatchTrackballEvent(MotionEvent ev) {
        if (pluginActivity != null) {
            return pluginActivity.thisDispatchTrackballEvent(ev);
        } else {
            return host.superDispatchTrackballEvent(ev);
        }
    }

    /**
     * The prefix, descriptor, writer and arguments go to one side. With a plugin loaded, this
     * method does not itself call the host's superDump.
     */
    @Override
    public final void thisDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        if (pluginActivity != null) {
            pluginActivity.thisDump(prefix, fd, writer, args);
        } else {
            host.superDump(prefix, fd, writer, args);
        }
    }

    /**
     * The no-argument form forwards only to its no-argument counterpart. The overload taking
     * PictureInPictureParams routes separately, to its own matching method.
     */
    @Override
    public final void thisEnterPictureInPictureMode() {
        if (pluginActivity != null) {
            pluginActivity.thisEnterPictureInPictureMode();
        } else {
            host.superEnterPictureInPictureMode();
        }
    }

    /**
     * The result type is inferred at the call site, so a view of a different class than the caller
     * expects fails with ClassCastException in the caller, not inside this method.
     */
    @Override
    public final <T extends View> T thisFindViewById(int id) {
        if (pluginActivity != null) {
            return pluginActivity.thisFindViewById(id);
        } else {
            return host.superFindViewById(id);
        }
    }

    /**
     * thisIsFinishing queries the same side that receives this call, because both methods test the
     * same unchanging field.
     */
    @Override
    public final void thisFinish() {
        if (pluginActivity != null) {
            pluginActivity.thisFinish();
        } else {
            host.superFinish();
        }
    }

    /**
     * The request code passes through unchanged. The start-for-result methods below route to the
     * same side, so codes are issued and finished on one side.
     */
    @Override
    public final void thisFinishActivity(int requestCode) {
        if (pluginActivity != null) {
            pluginActivity.thisFinishActivity(requestCode);
        } else {
            host.superFinishActivity(requestCode);
        }
    }

    /**
     * Both the child activity and the request code are forwarded as given; nothing here checks
     * that the child belongs to this activity.
     */
    @Override
    public final void thisFinishActivityFromChild(Activity child, int requestCode) {
        if (pluginActivity != null) {
            pluginActivity.thisFinishActivityFromChild(child, requestCode);
        } else {
            host.superFinishActivityFromChild(child, requestCode);
        }
    }

    /**
     * Like every finish variant in this class, finishing the affinity is not also applied to the
     * host superclass when a plugin is loaded.
     */
    @Override
    public final void thisFinishAffinity() {
        if (pluginActivity != null) {
            pluginActivity.thisFinishAffinity();
        } else {
            host.superFinishAffinity();
        }
    }

    /**
     * When a plugin is loaded, the exit transition and the finish that follows it are handled by
     * the plugin side only.
     */
    @Override
    public final void thisFinishAfterTransition() {
        if (pluginActivity != null) {
            pluginActivity.thisFinishAfterTransition();
        } else {
            host.superFinishAfterTransition();
        }
    }

    /**
     * Removing the task is routed like the plain finish, with no additional step on the host side.
     */
    @Override
    public final void thisFinishAndRemoveTask() {
        if (pluginActivity != null) {
            pluginActivity.thisFinishAndRemoveTask();
        } else {
            host.superFinishAndRemoveTask();
        }
    }

    /**
     * The child reference is passed through unchanged to whichever side finishes on its behalf.
     */
    @Override
    public final void thisFinishFromChild(Activity child) {
        if (pluginActivity != null) {
            pluginActivity.thisFinishFromChild(child);
        } else {
            host.superFinishFromChild(child);
        }
    }

    /**
     * The action bar returned here and the toolbar set through thisSetActionBar are handled by the
     * same side.
     */
    @Override
    public final ActionBar thisGetActionBar() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetActionBar();
        } else {
            return host.superGetActionBar();
        }
    }

    /**
     * The calling activity and the calling package come from the same side, because both methods
     * test the same field. Neither value is read from the launch intent's calling_activity extra.
     */
    @Override
    public final ComponentName thisGetCallingActivity() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetCallingActivity();
        } else {
            return host.superGetCallingActivity();
        }
    }

    /**
     * Returned exactly as the chosen side reports it; no package name is substituted for a plugin.
     */
    @Override
    public final String thisGetCallingPackage() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetCallingPackage();
        } else {
            return host.superGetCallingPackage();
        }
    }

    /**
     * The bit mask is returned unchanged. Nothing in this class combines it with the configChanges
     * value computed in the constructor.
     */
    @Override
    public final int thisGetChangingConfigurations() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetChangingConfigurations();
        } else {
            return host.superGetChangingConfigurations();
        }
    }

    /**
     * The scene and the transition manager from thisGetContentTransitionManager come from the same
     * side.
     */
    @Override
    public final Scene thisGetContentScene() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetContentScene();
        } else {
            return host.superGetContentScene();
        }
    }

    /**
     * This getter and thisSetContentTransitionManager route identically, so a manager set through
     * this delegate is read back from the same side.
     */
    @Override
    public final TransitionManager thisGetContentTransitionManager() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetContentTransitionManager();
        } else {
            return host.superGetContentTransitionManager();
        }
    }

    /**
     * The focused view is looked up on one side only; with a plugin loaded, the host superclass is
     * not asked.
     */
    @Override
    public final View thisGetCurrentFocus() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetCurrentFocus();
        } else {
            return host.superGetCurrentFocus();
        }
    }

    /**
     * Once a plugin is loaded, this returns whatever that instance answers, and that instance has
     * already gone through bindFragments.
     */
    @Override
    public final FragmentManager thisGetFragmentManager() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetFragmentManager();
        } else {
            return host.superGetFragmentManager();
        }
    }

    /**
     * With a plugin loaded, the intent is the plugin's answer and not the host superclass's.
     * thisSetIntent routes the same way, so a set intent is read back from the same side.
     */
    @Override
    public final Intent thisGetIntent() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetIntent();
        } else {
            return host.superGetIntent();
        }
    }

    /**
     * Within one delegate, the retained object is read from the same side that
     * thisOnRetainNonConfigurationInstance wrote it to.
     */
    @Override
    public final Object thisGetLastNonConfigurationInstance() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetLastNonConfigurationInstance();
        } else {
            return host.superGetLastNonConfigurationInstance();
        }
    }

    /**
     * With a plugin loaded, the layout inflater is the plugin side's answer, the same side whose
     * resources were bound during construction.
     */
    @Override
    public final LayoutInflater thisGetLayoutInflater() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetLayoutInflater();
        } else {
            return host.superGetLayoutInflater();
        }
    }

    /**
     * The loader manager is taken from one side only, so loaders started through it belong to that
     * side.
     */
    @Override
    public final LoaderManager thisGetLoaderManager() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetLoaderManager();
        } else {
            return host.superGetLoaderManager();
        }
    }

    /**
     * The local class name is computed by the chosen side. For a plugin, it reflects that side's
     * component, which bindComponent set during construction.
     */
    @Override
    public final String thisGetLocalClassName() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetLocalClassName();
        } else {
            return host.superGetLocalClassName();
        }
    }

    /**
     * The action limit is returned unchanged. It applies to the parameters later passed to
     * thisSetPictureInPictureParams on the same side.
     */
    @Override
    public final int thisGetMaxNumPictureInPictureActions() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetMaxNumPictureInPictureActions();
        } else {
            return host.superGetMaxNumPictureInPictureActions();
        }
    }

    /**
     * The menu inflater and the options-menu callbacks route through the same field, so inflation
     * and menu handling stay on one side.
     */
    @Override
    public final MenuInflater thisGetMenuInflater() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetMenuInflater();
        } else {
            return host.superGetMenuInflater();
        }
    }

    /**
     * The parent intent is built by the chosen side, and the up-navigation methods below also
     * route to that side.
     */
    @Override
    public final Intent thisGetParentActivityIntent() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetParentActivityIntent();
        } else {
            return host.superGetParentActivityIntent();
        }
    }

    /**
     * The mode argument passes through unchanged. With a plugin loaded, the preferences come from
     * the plugin side and not from the host superclass.
     */
    @Override
    public final SharedPreferences thisGetPreferences(int mode) {
        if (pluginActivity != null) {
            return pluginActivity.thisGetPreferences(mode);
        } else {
            return host.superGetPreferences(mode);
        }
    }

    /**
     * Returned exactly as the chosen side reports it; nothing here consults thisOnProvideReferrer.
     */
    @Override
    public final Uri thisGetReferrer() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetReferrer();
        } else {
            return host.superGetReferrer();
        }
    }

    /**
     * Reads the orientation from the same side that thisSetRequestedOrientation writes to.
     */
    @Override
    public final int thisGetRequestedOrientation() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetRequestedOrientation();
        } else {
            return host.superGetRequestedOrientation();
        }
    }

    /**
     * The task id is whatever the chosen side reports; no translation is applied for the plugin.
     */
    @Override
    public final int thisGetTaskId() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetTaskId();
        } else {
            return host.superGetTaskId();
        }
    }

    /**
     * The voice interactor and the local voice interaction methods below all route through the
     * same field.
     */
    @Override
    public final VoiceInteractor thisGetVoiceInteractor() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetVoiceInteractor();
        } else {
            return host.superGetVoiceInteractor();
        }
    }

    /**
     * Once a plugin is loaded, the window is that instance's answer, and that instance has already
     * gone through bindWindow.
     */
    @Override
    public final Window thisGetWindow() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetWindow();
        } else {
            return host.superGetWindow();
        }
    }

    /**
     * Routed the same way as thisGetWindow, so the window and its manager are answered by one
     * side.
     */
    @Override
    public final WindowManager thisGetWindowManager() {
        if (pluginActivity != null) {
            return pluginActivity.thisGetWindowManager();
        } else {
            return host.superGetWindowManager();
        }
    }

    /**
     * The focus state comes from one side only. thisOnWindowFocusChanged notifies that same side.
     */
    @Override
    public final boolean thisHasWindowFocus() {
        if (pluginActivity != null) {
            return pluginActivity.thisHasWindowFocus();
        } else {
            return host.superHasWindowFocus();
        }
    }

    /**
     * Invalidation reaches one side, and that side's thisOnPrepareOptionsMenu and
     * thisOnCreateOptionsMenu are reached through this class as well.
     */
    @Override
    public final void thisInvalidateOptionsMenu() {
        if (pluginActivity != null) {
            pluginActivity.thisInvalidateOptionsMenu();
        } else {
            host.superInvalidateOptionsMenu();
        }
    }

    /**
     * The running-transition state is read from the same side that postpones and starts enter
     * transitions.
     */
    @Override
    public final boolean thisIsActivityTransitionRunning() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsActivityTransitionRunning();
        } else {
            return host.superIsActivityTransitionRunning();
        }
    }

    /**
     * Reported by the side that receives the lifecycle calls, because every method here uses the
     * same routing field.
     */
    @Override
    public final boolean thisIsChangingConfigurations() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsChangingConfigurations();
        } else {
            return host.superIsChangingConfigurations();
        }
    }

    /**
     * Destroyed state is read from the same side that receives thisOnDestroy.
     */
    @Override
    public final boolean thisIsDestroyed() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsDestroyed();
        } else {
            return host.superIsDestroyed();
        }
    }

    /**
     * Read from the same side that the finish variants above act on.
     */
    @Override
    public final boolean thisIsFinishing() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsFinishing();
        } else {
            return host.superIsFinishing();
        }
    }

    /**
     * Pairs with thisSetImmersive; both route through the same final field.
     */
    @Override
    public final boolean thisIsImmersive() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsImmersive();
        } else {
            return host.superIsImmersive();
        }
    }

    /**
     * The multi-window state is read from the side that receives both thisOnMultiWindowModeChanged
     * overloads.
     */
    @Override
    public final boolean thisIsInMultiWindowMode() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsInMultiWindowMode();
        } else {
            return host.superIsInMultiWindowMode();
        }
    }

    /**
     * The picture-in-picture state is read from the side that receives the mode-change callbacks
     * and the enter requests.
     */
    @Override
    public final boolean thisIsInPictureInPictureMode() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsInPictureInPictureMode();
        } else {
            return host.superIsInPictureInPictureMode();
        }
    }

    /**
     * Support is reported by one side only, with no combination of plugin and host answers.
     */
    @Override
    public final boolean thisIsLocalVoiceInteractionSupported() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsLocalVoiceInteractionSupported();
        } else {
            return host.superIsLocalVoiceInteractionSupported();
        }
    }

    /**
     * The task-root answer comes unchanged from the chosen side.
     */
    @Override
    public final boolean thisIsTaskRoot() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsTaskRoot();
        } else {
            return host.superIsTaskRoot();
        }
    }

    /**
     * This method and thisIsVoiceInteractionRoot both answer from the same side.
     */
    @Override
    public final boolean thisIsVoiceInteraction() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsVoiceInteraction();
        } else {
            return host.superIsVoiceInteraction();
        }
    }

    /**
     * Returned as the chosen side reports it, with no fallback to the host when the plugin answers
     * false.
     */
    @Override
    public final boolean thisIsVoiceInteractionRoot() {
        if (pluginActivity != null) {
            return pluginActivity.thisIsVoiceInteractionRoot();
        } else {
            return host.superIsVoiceInteractionRoot();
        }
    }

    /**
     * The nonRoot flag and the boolean result pass through unchanged.
     */
    @Override
    public final boolean thisMoveTaskToBack(boolean nonRoot) {
        if (pluginActivity != null) {
            return pluginActivity.thisMoveTaskToBack(nonRoot);
        } else {
            return host.superMoveTaskToBack(nonRoot);
        }
    }

    /**
     * The up intent goes to the chosen side unchanged, and its boolean result is returned without
     * a fallback attempt on the host.
     */
    @Override
    public final boolean thisNavigateUpTo(Intent upIntent) {
        if (pluginActivity != null) {
            return pluginActivity.thisNavigateUpTo(upIntent);
        } else {
            return host.superNavigateUpTo(upIntent);
        }
    }

    /**
     * The child and up intent are forwarded together; this overload never calls the
     * single-argument navigate method itself.
     */
    @Override
    public final boolean thisNavigateUpToFromChild(Activity child, Intent upIntent) {
        if (pluginActivity != null) {
            return pluginActivity.thisNavigateUpToFromChild(child, upIntent);
        } else {
            return host.superNavigateUpToFromChild(child, upIntent);
        }
    }

    /**
     * Start and finish notifications for an action mode both arrive on the same side, because the
     * routing field never changes.
     */
    @Override
    public final void thisOnActionModeFinished(ActionMode mode) {
        if (pluginActivity != null) {
            pluginActivity.thisOnActionModeFinished(mode);
        } else {
            host.superOnActionModeFinished(mode);
        }
    }

    /**
     * Paired with thisOnActionModeFinished; the mode object is passed through by reference.
     */
    @Override
    public final void thisOnActionModeStarted(ActionMode mode) {
        if (pluginActivity != null) {
            pluginActivity.thisOnActionModeStarted(mode);
        } else {
            host.superOnActionModeStarted(mode);
        }
    }

    /**
     * The result code and data are delivered to the side chosen at construction, the same side the
     * start-for-result calls go to.
     */
    @Override
    public final void thisOnActivityReenter(int resultCode, Intent data) {
        if (pluginActivity != null) {
            pluginActivity.thisOnActivityReenter(resultCode, data);
        } else {
            host.superOnActivityReenter(resultCode, data);
        }
    }

    /**
     * Results arrive on the same side that the start-for-result methods route to within this
     * delegate. The request, result codes and data are not altered.
     */
    @Override
    public final void thisOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (pluginActivity != null) {
            pluginActivity.thisOnActivityResult(requestCode, resultCode, data);
        } else {
            host.superOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The theme, resource id and first-application flag pass straight through. This is separate
     * from the bindTheme step that ran once in the constructor.
     */
    @Override
    public final void thisOnApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        if (pluginActivity != null) {
            pluginActivity.thisOnApplyThemeResource(theme, resid, first);
        } else {
            host.superOnApplyThemeResource(theme, resid, first);
        }
    }

    /**
     * Fragment attachment is reported to the same side whose fragments were bound during
     * construction.
     */
    @Override
    public final void thisOnAttachFragment(Fragment fragment) {
        if (pluginActivity != null) {
            pluginActivity.thisOnAttachFragment(fragment);
        } else {
            host.superOnAttachFragment(fragment);
        }
    }

    /**
     * With a plugin loaded, only the plugin side learns of window attachment through this method;
     * it is paired with thisOnDetachedFromWindow.
     */
    @Override
    public final void thisOnAttachedToWindow() {
        if (pluginActivity != null) {
            pluginActivity.thisOnAttachedToWindow();
        } else {
            host.superOnAttachedToWindow();
        }
    }

    /**
     * Back handling is all-or-nothing. With a plugin loaded, the host superclass's back behaviour
     * is not run by this method.
     */
    @Override
    public final void thisOnBackPressed() {
        if (pluginActivity != null) {
            pluginActivity.thisOnBackPressed();
        } else {
            host.superOnBackPressed();
        }
    }

    /**
     * Both the child activity and its new title go unchanged to the chosen side.
     */
    @Override
    public final void thisOnChildTitleChanged(Activity childActivity, CharSequence title) {
        if (pluginActivity != null) {
            pluginActivity.thisOnChildTitleChanged(childActivity, title);
        } else {
            host.superOnChildTitleChanged(childActivity, title);
        }
    }

    /**
     * Content-change notification goes to the side whose content methods above were used.
     */
    @Override
    public final void thisOnContentChanged() {
        if (pluginActivity != null) {
            pluginActivity.thisOnContentChanged();
        } else {
            host.superOnContentChanged();
        }
    }

    /**
     * The selection result comes from one side only; false from the plugin is not retried on the
     * host.
     */
    @Override
    public final boolean thisOnContextItemSelected(MenuItem item) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnContextItemSelected(item);
        } else {
            return host.superOnContextItemSelected(item);
        }
    }

    /**
     * Paired with thisOnCreateContextMenu and thisOnContextItemSelected; all three route the same
     * way.
     */
    @Override
    public final void thisOnContextMenuClosed(Menu menu) {
        if (pluginActivity != null) {
            pluginActivity.thisOnContextMenuClosed(menu);
        } else {
            host.superOnContextMenuClosed(menu);
        }
    }

    /**
     * Routing for creation is already settled before the lifecycle begins, because the constructor
     * decided pluginActivity. After a failed load, the host superclass's creation runs instead.
     */
    @Override
    public final void thisOnCreate(Bundle savedInstanceState) {
        if (pluginActivity != null) {
            pluginActivity.thisOnCreate(savedInstanceState);
        } else {
            host.superOnCreate(savedInstanceState);
        }
    }

    /**
     * The menu, view and menu info are forwarded together, so menu population happens entirely on
     * one side.
     */
    @Override
    public final void thisOnCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (pluginActivity != null) {
            pluginActivity.thisOnCreateContextMenu(menu, v, menuInfo);
        } else {
            host.superOnCreateContextMenu(menu, v, menuInfo);
        }
    }

    /**
     * The description is produced by one side and returned unchanged.
     */
    @Override
    public final CharSequence thisOnCreateDescription() {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreateDescription();
        } else {
            return host.superOnCreateDescription();
        }
    }

    /**
     * This two-argument form and the one-argument form further down each forward to their own
     * counterpart; neither calls the other here.
     */
    @Override
    public final Dialog thisOnCreateDialog(int id, Bundle args) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreateDialog(id, args);
        } else {
            return host.superOnCreateDialog(id, args);
        }
    }

    /**
     * The builder object is passed by reference, so whatever the chosen side adds to it is visible
     * to the caller.
     */
    @Override
    public final void thisOnCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        if (pluginActivity != null) {
            pluginActivity.thisOnCreateNavigateUpTaskStack(builder);
        } else {
            host.superOnCreateNavigateUpTaskStack(builder);
        }
    }

    /**
     * The boolean controls whether the menu is shown and is taken from one side only.
     */
    @Override
    public final boolean thisOnCreateOptionsMenu(Menu menu) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreateOptionsMenu(menu);
        } else {
            return host.superOnCreateOptionsMenu(menu);
        }
    }

    /**
     * The feature id and menu pass through unchanged, and the result is not combined with a host
     * answer.
     */
    @Override
    public final boolean thisOnCreatePanelMenu(int featureId, Menu menu) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreatePanelMenu(featureId, menu);
        } else {
            return host.superOnCreatePanelMenu(featureId, menu);
        }
    }

    /**
     * The panel view is created by one side and returned as is; a null answer is not replaced.
     */
    @Override
    public final View thisOnCreatePanelView(int featureId) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreatePanelView(featureId);
        } else {
            return host.superOnCreatePanelView(featureId);
        }
    }

    /**
     * The bitmap and canvas are passed by reference, so drawing by the chosen side lands in the
     * caller's objects.
     */
    @Override
    public final boolean thisOnCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreateThumbnail(outBitmap, canvas);
        } else {
            return host.superOnCreateThumbnail(outBitmap, canvas);
        }
    }

    /**
     * This three-argument overload and the four-argument overload with a parent view each forward
     * to their matching counterpart.
     */
    @Override
    public final View thisOnCreateView(String name, Context context, AttributeSet attrs) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreateView(name, context, attrs);
        } else {
            return host.superOnCreateView(name, context, attrs);
        }
    }

    /**
     * With a plugin loaded, this method does not call the host superclass's destroy.
     */
    @Override
    public final void thisOnDestroy() {
        if (pluginActivity != null) {
            pluginActivity.thisOnDestroy();
        } else {
            host.superOnDestroy();
        }
    }

    /**
     * Paired with thisOnAttachedToWindow and routed the same way.
     */
    @Override
    public final void thisOnDetachedFromWindow() {
        if (pluginActivity != null) {
            pluginActivity.thisOnDetachedFromWindow();
        } else {
            host.superOnDetachedFromWindow();
        }
    }

    /**
     * Delivered to one side only, the same side that postpones and starts enter transitions.
     */
    @Override
    public final void thisOnEnterAnimationComplete() {
        if (pluginActivity != null) {
            pluginActivity.thisOnEnterAnimationComplete();
        } else {
            host.superOnEnterAnimationComplete();
        }
    }

    /**
     * The handled flag is returned from one side only; there is no second attempt.
     */
    @Override
    public final boolean thisOnGenericMotionEvent(MotionEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnGenericMotionEvent(event);
        } else {
            return host.superOnGenericMotionEvent(event);
        }
    }

    /**
     * The cancellation signal and result consumer are handed over unchanged, so the chosen side
     * reports its actions by calling the consumer.
     */
    @Override
    public final void thisOnGetDirectActions(CancellationSignal cancellationSignal,
                                             Consumer<List<DirectAction>> result) {
        if (pluginActivity != null) {
            pluginActivity.thisOnGetDirectActions(cancellationSignal, result);
        } else {
            host.superOnGetDirectActions(cancellationSignal, result);
        }
    }

    /**
     * Key down, long press, multiple, shortcut and up all route through one field, so a single
     * side sees the whole key sequence.
     */
    @Override
    public final boolean thisOnKeyDown(int keyCode, KeyEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnKeyDown(keyCode, event);
        } else {
            return host.superOnKeyDown(keyCode, event);
        }
    }

    /**
     * The long-press result comes from the same side that handled the matching key down.
     */
    @Override
    public final boolean thisOnKeyLongPress(int keyCode, KeyEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnKeyLongPress(keyCode, event);
        } else {
            return host.superOnKeyLongPress(keyCode, event);
        }
    }

    /**
     * The repeat count passes through unchanged, together with the key code and the event.
     */
    @Override
    public final boolean thisOnKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnKeyMultiple(keyCode, repeatCount, event);
        } else {
            return host.superOnKeyMultiple(keyCode, repeatCount, event);
        }
    }

    /**
     * The shortcut result is not combined with thisDispatchKeyShortcutEvent; each method routes on
     * its own.
     */
    @Override
    public final boolean thisOnKeyShortcut(int keyCode, KeyEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnKeyShortcut(keyCode, event);
        } else {
            return host.superOnKeyShortcut(keyCode, event);
        }
    }

    /**
     * Key up reaches the same side as the key down, because the routing field cannot change in
     * between.
     */
    @Override
    public final boolean thisOnKeyUp(int keyCode, KeyEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnKeyUp(keyCode, event);
        } else {
            return host.superOnKeyUp(keyCode, event);
        }
    }

    /**
     * The start and stop notifications for local voice interaction reach the same side.
     */
    @Override
    public final void thisOnLocalVoiceInteractionStarted() {
        if (pluginActivity != null) {
            pluginActivity.thisOnLocalVoiceInteractionStarted();
        } else {
            host.superOnLocalVoiceInteractionStarted();
        }
    }

    /**
     * Paired with the started notification and with thisStopLocalVoiceInteraction.
     */
    @Override
    public final void thisOnLocalVoiceInteractionStopped() {
        if (pluginActivity != null) {
            pluginActivity.thisOnLocalVoiceInteractionStopped();
        } else {
            host.superOnLocalVoiceInteractionStopped();
        }
    }

    /**
     * Low-memory notice reaches one side only; with a plugin loaded, the host superclass is not
     * notified by this method.
     */
    @Override
    public final void thisOnLowMemory() {
        if (pluginActivity != null) {
            pluginActivity.thisOnLowMemory();
        } else {
            host.superOnLowMemory();
        }
    }

    /**
     * The feature id and item pass through, and the handled result is returned unchanged.
     */
    @Override
    public final boolean thisOnMenuItemSelected(int featureId, MenuItem item) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnMenuItemSelected(featureId, item);
        } else {
            return host.superOnMenuItemSelected(featureId, item);
        }
    }

    /**
     * Returning false from the chosen side keeps the menu closed; nothing here overrides that
     * answer.
     */
    @Override
    public final boolean thisOnMenuOpened(int featureId, Menu menu) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnMenuOpened(featureId, menu);
        } else {
            return host.superOnMenuOpened(featureId, menu);
        }
    }

    /**
     * This overload, which also carries the new configuration, and the single-argument overload
     * below route to their own counterparts.
     */
    @Override
    public final void thisOnMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        if (pluginActivity != null) {
            pluginActivity.thisOnMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        } else {
            host.superOnMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        }
    }

    /**
     * The result is taken from one side only, and thisOnNavigateUpFromChild routes in the same
     * way.
     */
    @Override
    public final boolean thisOnNavigateUp() {
        if (pluginActivity != null) {
            return pluginActivity.thisOnNavigateUp();
        } else {
            return host.superOnNavigateUp();
        }
    }

    /**
     * The child activity is forwarded unchanged with no check on its origin.
     */
    @Override
    public final boolean thisOnNavigateUpFromChild(Activity child) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnNavigateUpFromChild(child);
        } else {
            return host.superOnNavigateUpFromChild(child);
        }
    }

    /**
     * The new intent reaches one side. Whether thisGetIntent then returns it depends on what that
     * side does with thisSetIntent.
     */
    @Override
    public final void thisOnNewIntent(Intent intent) {
        if (pluginActivity != null) {
            pluginActivity.thisOnNewIntent(intent);
        } else {
            host.superOnNewIntent(intent);
        }
    }

    /**
     * With a plugin loaded, the host superclass's item handling is not tried as a fallback.
     */
    @Override
    public final boolean thisOnOptionsItemSelected(MenuItem item) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnOptionsItemSelected(item);
        } else {
            return host.superOnOptionsItemSelected(item);
        }
    }

    /**
     * The closed menu is reported to the side that created it through thisOnCreateOptionsMenu.
     */
    @Override
    public final void thisOnOptionsMenuClosed(Menu menu) {
        if (pluginActivity != null) {
            pluginActivity.thisOnOptionsMenuClosed(menu);
        } else {
            host.superOnOptionsMenuClosed(menu);
        }
    }

    /**
     * The feature id and menu go to the side that created the panel.
     */
    @Override
    public final void thisOnPanelClosed(int featureId, Menu menu) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPanelClosed(featureId, menu);
        } else {
            host.superOnPanelClosed(featureId, menu);
        }
    }

    /**
     * Pause, resume and post-resume all reach the same side for this delegate's lifetime.
     */
    @Override
    public final void thisOnPause() {
        if (pluginActivity != null) {
            pluginActivity.thisOnPause();
        } else {
            host.superOnPause();
        }
    }

    /**
     * The action id, arguments, cancellation signal and consumer pass through together, so the
     * chosen side completes the action by calling the consumer.
     */
    @Override
    public final void thisOnPerformDirectAction(String actionId, Bundle arguments,
                                                CancellationSignal cancellationSignal, Consumer<Bundle> result) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPerformDirectAction(actionId, arguments, cancellationSignal, result);
        } else {
            host.superOnPerformDirectAction(actionId, arguments, cancellationSignal, result);
        }
    }

    /**
     * This overload carries the new configuration; the single-argument overload further down
     * forwards separately.
     */
    @Override
    public final void thisOnPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        } else {
            host.superOnPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        }
    }

    /**
     * The boolean is returned as given, with no fallback to the host superclass.
     */
    @Override
    public final boolean thisOnPictureInPictureRequested() {
        if (pluginActivity != null) {
            return pluginActivity.thisOnPictureInPictureRequested();
        } else {
            return host.superOnPictureInPictureRequested();
        }
    }

    /**
     * The two-argument form with a persistent state and the single-bundle form route to their own
     * counterparts.
     */
    @Override
    public final void thisOnPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPostCreate(savedInstanceState, persistentState);
        } else {
            host.superOnPostCreate(savedInstanceState, persistentState);
        }
    }

    /**
     * Post-resume reaches the same side as thisOnResume.
     */
    @Override
    public final void thisOnPostResume() {
        if (pluginActivity != null) {
            pluginActivity.thisOnPostResume();
        } else {
            host.superOnPostResume();
        }
    }

    /**
     * This three-argument form and the two-argument form below each forward to their matching
     * counterpart.
     */
    @Override
    public final void thisOnPrepareDialog(int id, Dialog dialog, Bundle args) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPrepareDialog(id, dialog, args);
        } else {
            host.superOnPrepareDialog(id, dialog, args);
        }
    }

    /**
     * The builder is passed by reference, so the chosen side can edit the stack the caller built.
     */
    @Override
    public final void thisOnPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPrepareNavigateUpTaskStack(builder);
        } else {
            host.superOnPrepareNavigateUpTaskStack(builder);
        }
    }

    /**
     * The prepare result decides whether the menu is shown and is taken from one side only.
     */
    @Override
    public final boolean thisOnPrepareOptionsMenu(Menu menu) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnPrepareOptionsMenu(menu);
        } else {
            return host.superOnPrepareOptionsMenu(menu);
        }
    }

    /**
     * The feature id, view and menu pass through unchanged.
     */
    @Override
    public final boolean thisOnPreparePanel(int featureId, View view, Menu menu) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnPreparePanel(featureId, view, menu);
        } else {
            return host.superOnPreparePanel(featureId, view, menu);
        }
    }

    /**
     * The chosen side fills the caller's assist content object in place.
     */
    @Override
    public final void thisOnProvideAssistContent(AssistContent outContent) {
        if (pluginActivity != null) {
            pluginActivity.thisOnProvideAssistContent(outContent);
        } else {
            host.superOnProvideAssistContent(outContent);
        }
    }

    /**
     * The data bundle is passed by reference and filled by one side only.
     */
    @Override
    public final void thisOnProvideAssistData(Bundle data) {
        if (pluginActivity != null) {
            pluginActivity.thisOnProvideAssistData(data);
        } else {
            host.superOnProvideAssistData(data);
        }
    }

    /**
     * The list, menu and device id are passed as the same objects, so shortcuts added by the
     * chosen side appear in the caller's list.
     */
    @Override
    public final void thisOnProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        if (pluginActivity != null) {
            pluginActivity.thisOnProvideKeyboardShortcuts(data, menu, deviceId);
        } else {
            host.superOnProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    /**
     * The referrer is produced by one side and returned unchanged.
     */
    @Override
    public final Uri thisOnProvideReferrer() {
        if (pluginActivity != null) {
            return pluginActivity.thisOnProvideReferrer();
        } else {
            return host.superOnProvideReferrer();
        }
    }

    /**
     * The same permission and grant arrays are passed on without copying, to the side the
     * permission request was routed to.
     */
    @Override
    public final void thisOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pluginActivity != null) {
            pluginActivity.thisOnRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            host.superOnRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Restart reaches one side, in line with the rest of the lifecycle calls.
     */
    @Override
    public final void thisOnRestart() {
        if (pluginActivity != null) {
            pluginActivity.thisOnRestart();
        } else {
            host.superOnRestart();
        }
    }

    /**
     * This single-bundle form and the form with a persistent state below route to their own
     * counterparts, and restore reaches the same side that saved.
     */
    @Override
    public final void thisOnRestoreInstanceState(Bundle savedInstanceState) {
        if (pluginActivity != null) {
            pluginActivity.thisOnRestoreInstanceState(savedInstanceState);
        } else {
            host.superOnRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Resume reaches one side; with a plugin loaded, the host superclass's resume is not called
     * here.
     */
    @Override
    public final void thisOnResume() {
        if (pluginActivity != null) {
            pluginActivity.thisOnResume();
        } else {
            host.superOnResume();
        }
    }

    /**
     * Whatever the chosen side returns is what the system retains, and
     * thisGetLastNonConfigurationInstance reads it back from the same side.
     */
    @Override
    public final Object thisOnRetainNonConfigurationInstance() {
        if (pluginActivity != null) {
            return pluginActivity.thisOnRetainNonConfigurationInstance();
        } else {
            return host.superOnRetainNonConfigurationInstance();
        }
    }

    /**
     * The chosen side writes into the caller's bundles in place. This form and the single-bundle
     * form route separately.
     */
    @Override
    public final void thisOnSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (pluginActivity != null) {
            pluginActivity.thisOnSaveInstanceState(outState, outPersistentState);
        } else {
            host.superOnSaveInstanceState(outState, outPersistentState);
        }
    }

    /**
     * The no-argument form and the SearchEvent overload each forward to their own counterpart.
     */
    @Override
    public final boolean thisOnSearchRequested() {
        if (pluginActivity != null) {
            return pluginActivity.thisOnSearchRequested();
        } else {
            return host.superOnSearchRequested();
        }
    }

    /**
     * Start and stop reach the same side for the whole life of this delegate.
     */
    @Override
    public final void thisOnStart() {
        if (pluginActivity != null) {
            pluginActivity.thisOnStart();
        } else {
            host.superOnStart();
        }
    }

    /**
     * Forwarded with no arguments, to the same side that saves state.
     */
    @Override
    public final void thisOnStateNotSaved() {
        if (pluginActivity != null) {
            pluginActivity.thisOnStateNotSaved();
        } else {
            host.superOnStateNotSaved();
        }
    }

    /**
     * Stop reaches one side only, matching thisOnStart.
     */
    @Override
    public final void thisOnStop() {
        if (pluginActivity != null) {
            pluginActivity.thisOnStop();
        } else {
            host.superOnStop();
        }
    }

    /**
     * The title and colour reach one side. The thisSetTitle overloads route the same way.
     */
    @Override
    public final void thisOnTitleChanged(CharSequence title, int color) {
        if (pluginActivity != null) {
            pluginActivity.thisOnTitleChanged(title, color);
        } else {
            host.superOnTitleChanged(title, color);
        }
    }

    /**
     * The top-resumed flag passes through unchanged.
     */
    @Override
    public final void thisOnTopResumedActivityChanged(boolean isTopResumedActivity) {
        if (pluginActivity != null) {
            pluginActivity.thisOnTopResumedActivityChanged(isTopResumedActivity);
        } else {
            host.superOnTopResumedActivityChanged(isTopResumedActivity);
        }
    }

    /**
     * The handled result comes from the same side that received the touch dispatch.
     */
    @Override
    public final boolean thisOnTouchEvent(MotionEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnTouchEvent(event);
        } else {
            return host.superOnTouchEvent(event);
        }
    }

    /**
     * Paired with thisDispatchTrackballEvent; both use the same routing field.
     */
    @Override
    public final boolean thisOnTrackballEvent(MotionEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnTrackballEvent(event);
        } else {
            return host.superOnTrackballEvent(event);
        }
    }

    /**
     * The trim level passes through unchanged, and the host superclass is not also told when a
     * plugin is loaded.
     */
    @Override
    public final void thisOnTrimMemory(int level) {
        if (pluginActivity != null) {
            pluginActivity.thisOnTrimMemory(level);
        } else {
            host.superOnTrimMemory(level);
        }
    }

    /**
     * The interaction notice reaches the side that receives touch and key dispatch.
     */
    @Override
    public final void thisOnUserInteraction() {
        if (pluginActivity != null) {
            pluginActivity.thisOnUserInteraction();
        } else {
            host.superOnUserInteraction();
        }
    }

    /**
     * Leave hints reach one side only.
     */
    @Override
    public final void thisOnUserLeaveHint() {
        if (pluginActivity != null) {
            pluginActivity.thisOnUserLeaveHint();
        } else {
            host.superOnUserLeaveHint();
        }
    }

    /**
     * Routed to the same side as thisRequestVisibleBehind.
     */
    @Override
    public final void thisOnVisibleBehindCanceled() {
        if (pluginActivity != null) {
            pluginActivity.thisOnVisibleBehindCanceled();
        } else {
            host.superOnVisibleBehindCanceled();
        }
    }

    /**
     * The layout params are passed by reference to the side that owns the window returned by
     * thisGetWindow.
     */
    @Override
    public final void thisOnWindowAttributesChanged(WindowManager.LayoutParams params) {
        if (pluginActivity != null) {
            pluginActivity.thisOnWindowAttributesChanged(params);
        } else {
            host.superOnWindowAttributesChanged(params);
        }
    }

    /**
     * Focus changes reach the same side that thisHasWindowFocus queries.
     */
    @Override
    public final void thisOnWindowFocusChanged(boolean hasFocus) {
        if (pluginActivity != null) {
            pluginActivity.thisOnWindowFocusChanged(hasFocus);
        } else {
            host.superOnWindowFocusChanged(hasFocus);
        }
    }

    /**
     * This single-callback form and the form with a type below each forward to their matching
     * counterpart.
     */
    @Override
    public final ActionMode thisOnWindowStartingActionMode(ActionMode.Callback callback) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnWindowStartingActionMode(callback);
        } else {
            return host.superOnWindowStartingActionMode(callback);
        }
    }

    /**
     * The view is passed unchanged to the side that also receives thisCloseContextMenu.
     */
    @Override
    public final void thisOpenContextMenu(View view) {
        if (pluginActivity != null) {
            pluginActivity.thisOpenContextMenu(view);
        } else {
            host.superOpenContextMenu(view);
        }
    }

    /**
     * Opening uses the same routing as closing and invalidating the options menu.
     */
    @Override
    public final void thisOpenOptionsMenu() {
        if (pluginActivity != null) {
            pluginActivity.thisOpenOptionsMenu();
        } else {
            host.superOpenOptionsMenu();
        }
    }

    /**
     * The two animation resource ids are forwarded as raw ints and are not resolved here against
     * either side's resources.
     */
    @Override
    public final void thisOverridePendingTransition(int enterAnim, int exitAnim) {
        if (pluginActivity != null) {
            pluginActivity.thisOverridePendingTransition(enterAnim, exitAnim);
        } else {
            host.superOverridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * Postponement is recorded on one side, which thisStartPostponedEnterTransition must also
     * reach; both use the same field.
     */
    @Override
    public final void thisPostponeEnterTransition() {
        if (pluginActivity != null) {
            pluginActivity.thisPostponeEnterTransition();
        } else {
            host.superPostponeEnterTransition();
        }
    }

    /**
     * With a plugin loaded, the host superclass's recreate is not called by this method.
     */
    @Override
    public final void thisRecreate() {
        if (pluginActivity != null) {
            pluginActivity.thisRecreate();
        } else {
            host.superRecreate();
        }
    }

    /**
     * Register and unregister route through the same unchanging field, so a callback is removed
     * from the side it was added to.
     */
    @Override
    public final void thisRegisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        if (pluginActivity != null) {
            pluginActivity.thisRegisterActivityLifecycleCallbacks(callback);
        } else {
            host.superRegisterActivityLifecycleCallbacks(callback);
        }
    }

    /**
     * Context-menu registration reaches the side that later receives thisOnCreateContextMenu.
     */
    @Override
    public final void thisRegisterForContextMenu(View view) {
        if (pluginActivity != null) {
            pluginActivity.thisRegisterForContextMenu(view);
        } else {
            host.superRegisterForContextMenu(view);
        }
    }

    /**
     * The release result is returned unchanged from the chosen side.
     */
    @Override
    public final boolean thisReleaseInstance() {
        if (pluginActivity != null) {
            return pluginActivity.thisReleaseInstance();
        } else {
            return host.superReleaseInstance();
        }
    }

    /**
     * Forwarded with no arguments; no separate report is sent to the host when a plugin is loaded.
     */
    @Override
    public final void thisReportFullyDrawn() {
        if (pluginActivity != null) {
            pluginActivity.thisReportFullyDrawn();
        } else {
            host.superReportFullyDrawn();
        }
    }

    /**
     * The permissions object comes from one side and is returned unchanged; a null answer is not
     * replaced.
     */
    @Override
    public final DragAndDropPermissions thisRequestDragAndDropPermissions(DragEvent event) {
        if (pluginActivity != null) {
            return pluginActivity.thisRequestDragAndDropPermissions(event);
        } else {
            return host.superRequestDragAndDropPermissions(event);
        }
    }

    /**
     * The visible flag and the result pass through unchanged.
     */
    @Override
    public final boolean thisRequestVisibleBehind(boolean visible) {
        if (pluginActivity != null) {
            return pluginActivity.thisRequestVisibleBehind(visible);
        } else {
            return host.superRequestVisibleBehind(visible);
        }
    }

    /**
     * The toolbar set here is handled by the same side that thisGetActionBar reads from.
     */
    @Override
    public final void thisSetActionBar(Toolbar toolbar) {
        if (pluginActivity != null) {
            pluginActivity.thisSetActionBar(toolbar);
        } else {
            host.superSetActionBar(toolbar);
        }
    }

    /**
     * Pairs with thisGetContentTransitionManager, which reads from the same side.
     */
    @Override
    public final void thisSetContentTransitionManager(TransitionManager tm) {
        if (pluginActivity != null) {
            pluginActivity.thisSetContentTransitionManager(tm);
        } else {
            host.superSetContentTransitionManager(tm);
        }
    }

    /**
     * The view overload, the layout-id overload and the view-with-params overload each forward to
     * their matching overload on the same side. A plugin layout id is passed as a plain int.
     */
    @Override
    public final void thisSetContentView(View view) {
        if (pluginActivity != null) {
            pluginActivity.thisSetContentView(view);
        } else {
            host.superSetContentView(view);
        }
    }

    /**
     * The enter and exit shared-element callbacks are set on the same side.
     */
    @Override
    public final void thisSetEnterSharedElementCallback(SharedElementCallback callback) {
        if (pluginActivity != null) {
            pluginActivity.thisSetEnterSharedElementCallback(callback);
        } else {
            host.superSetEnterSharedElementCallback(callback);
        }
    }

    /**
     * Routed identically to the enter callback setter.
     */
    @Override
    public final void thisSetExitSharedElementCallback(SharedElementCallback callback) {
        if (pluginActivity != null) {
            pluginActivity.thisSetExitSharedElementCallback(callback);
        } else {
            host.superSetExitSharedElementCallback(callback);
        }
    }

    /**
     * The flag passes through to one side without being stored here.
     */
    @Override
    public final void thisSetFinishOnTouchOutside(boolean finish) {
        if (pluginActivity != null) {
            pluginActivity.thisSetFinishOnTouchOutside(finish);
        } else {
            host.superSetFinishOnTouchOutside(finish);
        }
    }

    /**
     * Pairs with thisIsImmersive; both use the same routing field.
     */
    @Override
    public final void thisSetImmersive(boolean immersive) {
        if (pluginActivity != null) {
            pluginActivity.thisSetImmersive(immersive);
        } else {
            host.superSetImmersive(immersive);
        }
    }

    /**
     * The flag goes to one side only, and the host superclass is not also told when a plugin is
     * loaded.
     */
    @Override
    public final void thisSetInheritShowWhenLocked(boolean inheritShowWhenLocked) {
        if (pluginActivity != null) {
            pluginActivity.thisSetInheritShowWhenLocked(inheritShowWhenLocked);
        } else {
            host.superSetInheritShowWhenLocked(inheritShowWhenLocked);
        }
    }

    /**
     * The new intent is stored by one side, the same side that thisGetIntent reads from.
     */
    @Override
    public final void thisSetIntent(Intent newIntent) {
        if (pluginActivity != null) {
            pluginActivity.thisSetIntent(newIntent);
        } else {
            host.superSetIntent(newIntent);
        }
    }

    /**
     * The locus id and bundle pass through unchanged.
     */
    @Override
    public final void thisSetLocusContext(LocusId locusId, Bundle bundle) {
        if (pluginActivity != null) {
            pluginActivity.thisSetLocusContext(locusId, bundle);
        } else {
            host.superSetLocusContext(locusId, bundle);
        }
    }

    /**
     * The parameters should respect the action limit from thisGetMaxNumPictureInPictureActions,
     * which routes to the same side; nothing here checks them.
     */
    @Override
    public final void thisSetPictureInPictureParams(PictureInPictureParams params) {
        if (pluginActivity != null) {
            pluginActivity.thisSetPictureInPictureParams(params);
        } else {
            host.superSetPictureInPictureParams(params);
        }
    }

    /**
     * The orientation value passes through unchanged and is read back through
     * thisGetRequestedOrientation from the same side.
     */
    @Override
    public final void thisSetRequestedOrientation(int requestedOrientation) {
        if (pluginActivity != null) {
            pluginActivity.thisSetRequestedOrientation(requestedOrientation);
        } else {
            host.superSetRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * The flag goes to one side only, and the host superclass is not also told when a plugin is
     * loaded.
     */
    @Override
    public final void thisSetShowWhenLocked(boolean showWhenLocked) {
        if (pluginActivity != null) {
            pluginActivity.thisSetShowWhenLocked(showWhenLocked);
        } else {
            host.superSetShowWhenLocked(showWhenLocked);
        }
    }

    /**
     * The task description passes through unchanged.
     */
    @Override
    public final void thisSetTaskDescription(ActivityManager.TaskDescription taskDescription) {
        if (pluginActivity != null) {
            pluginActivity.thisSetTaskDescription(taskDescription);
        } else {
            host.superSetTaskDescription(taskDescription);
        }
    }

    /**
     * This CharSequence form and the resource-id form below each forward to their own counterpart.
     */
    @Override
    public final void thisSetTitle(CharSequence title) {
        if (pluginActivity != null) {
            pluginActivity.thisSetTitle(title);
        } else {
            host.superSetTitle(title);
        }
    }

    /**
     * The colour value passes through unchanged to the side that receives thisOnTitleChanged.
     */
    @Override
    public final void thisSetTitleColor(int textColor) {
        if (pluginActivity != null) {
            pluginActivity.thisSetTitleColor(textColor);
        } else {
            host.superSetTitleColor(textColor);
        }
    }

    /**
     * The boolean result is returned as the chosen side reports it.
     */
    @Override
    public final boolean thisSetTranslucent(boolean translucent) {
        if (pluginActivity != null) {
            return pluginActivity.thisSetTranslucent(translucent);
        } else {
            return host.superSetTranslucent(translucent);
        }
    }

    /**
     * The flag passes through without being recorded by this class.
     */
    @Override
    public final void thisSetTurnScreenOn(boolean turnScreenOn) {
        if (pluginActivity != null) {
            pluginActivity.thisSetTurnScreenOn(turnScreenOn);
        } else {
            host.superSetTurnScreenOn(turnScreenOn);
        }
    }

    /**
     * Visibility is set on one side only; with a plugin loaded, the host superclass is not called
     * by this method.
     */
    @Override
    public final void thisSetVisible(boolean visible) {
        if (pluginActivity != null) {
            pluginActivity.thisSetVisible(visible);
        } else {
            host.superSetVisible(visible);
        }
    }

    /**
     * NameNotFoundException from either side is not caught here and reaches the caller.
     */
    @Override
    public final void thisSetVrModeEnabled(boolean enabled, ComponentName requestedComponent) throws PackageManager.NameNotFoundException {
        if (pluginActivity != null) {
            pluginActivity.thisSetVrModeEnabled(enabled, requestedComponent);
        } else {
            host.superSetVrModeEnabled(enabled, requestedComponent);
        }
    }

    /**
     * The permission name and the answer both pass through unchanged.
     */
    @Override
    public final boolean thisShouldShowRequestPermissionRationale(String permission) {
        if (pluginActivity != null) {
            return pluginActivity.thisShouldShowRequestPermissionRationale(permission);
        } else {
            return host.superShouldShowRequestPermissionRationale(permission);
        }
    }

    /**
     * The target intent passes through, and the result decides the up-navigation path on the side
     * that owns it.
     */
    @Override
    public final boolean thisShouldUpRecreateTask(Intent targetIntent) {
        if (pluginActivity != null) {
            return pluginActivity.thisShouldUpRecreateTask(targetIntent);
        } else {
            return host.superShouldUpRecreateTask(targetIntent);
        }
    }

    /**
     * The arguments bundle and the result pass through unchanged.
     */
    @Override
    public final boolean thisShowAssist(Bundle args) {
        if (pluginActivity != null) {
            return pluginActivity.thisShowAssist(args);
        } else {
            return host.superShowAssist(args);
        }
    }

    /**
     * Forwarded with no arguments to the side that owns lock-task mode.
     */
    @Override
    public final void thisShowLockTaskEscapeMessage() {
        if (pluginActivity != null) {
            pluginActivity.thisShowLockTaskEscapeMessage();
        } else {
            host.superShowLockTaskEscapeMessage();
        }
    }

    /**
     * This typed form and the single-callback form below each forward to their matching
     * counterpart.
     */
    @Override
    public final ActionMode thisStartActionMode(ActionMode.Callback callback, int type) {
        if (pluginActivity != null) {
            return pluginActivity.thisStartActionMode(callback, type);
        } else {
            return host.superStartActionMode(callback, type);
        }
    }

    /**
     * This form with options and the two-argument form below forward separately. Results come back
     * through thisOnActivityResult on the same side.
     */
    @Override
    public final void thisStartActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (pluginActivity != null) {
            pluginActivity.thisStartActivityForResult(intent, requestCode, options);
        } else {
            host.superStartActivityForResult(intent, requestCode, options);
        }
    }

    /**
     * The child, intent and request code pass through; the form with options routes separately.
     */
    @Override
    public final void thisStartActivityFromChild(Activity child, Intent intent, int requestCode) {
        if (pluginActivity != null) {
            pluginActivity.thisStartActivityFromChild(child, intent, requestCode);
        } else {
            host.superStartActivityFromChild(child, intent, requestCode);
        }
    }

    /**
     * The fragment, intent and request code pass through unchanged. The form with options below
     * routes separately.
     */
    @Override
    public final void thisStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (pluginActivity != null) {
            pluginActivity.thisStartActivityFromFragment(fragment, intent, requestCode);
        } else {
            host.superStartActivityFromFragment(fragment, intent, requestCode);
        }
    }

    /**
     * The result reports whether a start happened and is returned as given.
     */
    @Override
    public final boolean thisStartActivityIfNeeded(Intent intent, int requestCode) {
        if (pluginActivity != null) {
            return pluginActivity.thisStartActivityIfNeeded(intent, requestCode);
        } else {
            return host.superStartActivityIfNeeded(intent, requestCode);
        }
    }

    /**
     * All seven arguments pass unchanged, and SendIntentException from either side propagates to
     * the caller.
     */
    @Override
    public final void thisStartIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        if (pluginActivity != null) {
            pluginActivity.thisStartIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } else {
            host.superStartIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    /**
     * SendIntentException from either side is not caught here. The eight-argument form with
     * options routes separately.
     */
    @Override
    public final void thisStartIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        if (pluginActivity != null) {
            pluginActivity.thisStartIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        } else {
            host.superStartIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        }
    }

    /**
     * The private options bundle is passed by reference. thisStopLocalVoiceInteraction reaches the
     * same side.
     */
    @Override
    public final void thisStartLocalVoiceInteraction(Bundle privateOptions) {
        if (pluginActivity != null) {
            pluginActivity.thisStartLocalVoiceInteraction(privateOptions);
        } else {
            host.superStartLocalVoiceInteraction(privateOptions);
        }
    }

    /**
     * Start and stop of lock-task mode route through the same field, so both act on the same side.
     */
    @Override
    public final void thisStartLockTask() {
        if (pluginActivity != null) {
            pluginActivity.thisStartLockTask();
        } else {
            host.superStartLockTask();
        }
    }

    /**
     * Start and stop of cursor management route identically, so a cursor is released on the side
     * that manages it.
     */
    @Override
    public final void thisStartManagingCursor(Cursor c) {
        if (pluginActivity != null) {
            pluginActivity.thisStartManagingCursor(c);
        } else {
            host.superStartManagingCursor(c);
        }
    }

    /**
     * This form and the form with options below each forward to their matching counterpart.
     */
    @Override
    public final boolean thisStartNextMatchingActivity(Intent intent) {
        if (pluginActivity != null) {
            return pluginActivity.thisStartNextMatchingActivity(intent);
        } else {
            return host.superStartNextMatchingActivity(intent);
        }
    }

    /**
     * Reaches the same side that thisPostponeEnterTransition postponed.
     */
    @Override
    public final void thisStartPostponedEnterTransition() {
        if (pluginActivity != null) {
            pluginActivity.thisStartPostponedEnterTransition();
        } else {
            host.superStartPostponedEnterTransition();
        }
    }

    /**
     * All four search arguments pass through unchanged.
     */
    @Override
    public final void thisStartSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        if (pluginActivity != null) {
            pluginActivity.thisStartSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
        } else {
            host.superStartSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
        }
    }

    /**
     * Paired with thisStartLocalVoiceInteraction.
     */
    @Override
    public final void thisStopLocalVoiceInteraction() {
        if (pluginActivity != null) {
            pluginActivity.thisStopLocalVoiceInteraction();
        } else {
            host.superStopLocalVoiceInteraction();
        }
    }

    /**
     * Paired with thisStartLockTask through the same routing field.
     */
    @Override
    public final void thisStopLockTask() {
        if (pluginActivity != null) {
            pluginActivity.thisStopLockTask();
        } else {
            host.superStopLockTask();
        }
    }

    /**
     * Paired with thisStartManagingCursor.
     */
    @Override
    public final void thisStopManagingCursor(Cursor c) {
        if (pluginActivity != null) {
            pluginActivity.thisStopManagingCursor(c);
        } else {
            host.superStopManagingCursor(c);
        }
    }

    /**
     * The flag goes to the side that receives key dispatch.
     */
    @Override
    public final void thisTakeKeyEvents(boolean get) {
        if (pluginActivity != null) {
            pluginActivity.thisTakeKeyEvents(get);
        } else {
            host.superTakeKeyEvents(get);
        }
    }

    /**
     * The query and search data pass through unchanged.
     */
    @Override
    public final void thisTriggerSearch(String query, Bundle appSearchData) {
        if (pluginActivity != null) {
            pluginActivity.thisTriggerSearch(query, appSearchData);
        } else {
            host.superTriggerSearch(query, appSearchData);
        }
    }

    /**
     * Removes the callback from the side that thisRegisterActivityLifecycleCallbacks added it to.
     */
    @Override
    public final void thisUnregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        if (pluginActivity != null) {
            pluginActivity.thisUnregisterActivityLifecycleCallbacks(callback);
        } else {
            host.superUnregisterActivityLifecycleCallbacks(callback);
        }
    }

    /**
     * Undoes thisRegisterForContextMenu on the same side.
     */
    @Override
    public final void thisUnregisterForContextMenu(View view) {
        if (pluginActivity != null) {
            pluginActivity.thisUnregisterForContextMenu(view);
        } else {
            host.superUnregisterForContextMenu(view);
        }
    }

    /**
     * Unlike the no-argument form, this overload returns the chosen side's boolean result.
     */
    @Override
    public final boolean thisEnterPictureInPictureMode(PictureInPictureParams params) {
        if (pluginActivity != null) {
            return pluginActivity.thisEnterPictureInPictureMode(params);
        } else {
            return host.superEnterPictureInPictureMode(params);
        }
    }

    /**
     * The one-argument dialog form forwards only to the one-argument counterpart.
     */
    @Override
    public final Dialog thisOnCreateDialog(int id) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreateDialog(id);
        } else {
            return host.superOnCreateDialog(id);
        }
    }

    /**
     * The parent view is forwarded along with the name, context and attributes; this overload is
     * separate from the three-argument form.
     */
    @Override
    public final View thisOnCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnCreateView(parent, name, context, attrs);
        } else {
            return host.superOnCreateView(parent, name, context, attrs);
        }
    }

    /**
     * The form without a configuration forwards only to its own counterpart.
     */
    @Override
    public final void thisOnMultiWindowModeChanged(boolean isInMultiWindowMode) {
        if (pluginActivity != null) {
            pluginActivity.thisOnMultiWindowModeChanged(isInMultiWindowMode);
        } else {
            host.superOnMultiWindowModeChanged(isInMultiWindowMode);
        }
    }

    /**
     * Forwards only to the single-argument counterpart, not to the form with a configuration.
     */
    @Override
    public final void thisOnPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPictureInPictureModeChanged(isInPictureInPictureMode);
        } else {
            host.superOnPictureInPictureModeChanged(isInPictureInPictureMode);
        }
    }

    /**
     * The single-bundle form forwards only to its own counterpart.
     */
    @Override
    public final void thisOnPostCreate(Bundle savedInstanceState) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPostCreate(savedInstanceState);
        } else {
            host.superOnPostCreate(savedInstanceState);
        }
    }

    /**
     * The two-argument form forwards only to its matching counterpart.
     */
    @Override
    public final void thisOnPrepareDialog(int id, Dialog dialog) {
        if (pluginActivity != null) {
            pluginActivity.thisOnPrepareDialog(id, dialog);
        } else {
            host.superOnPrepareDialog(id, dialog);
        }
    }

    /**
     * Restore with a persistent state goes to the same side that saved it.
     */
    @Override
    public final void thisOnRestoreInstanceState(Bundle state, PersistableBundle persistentState) {
        if (pluginActivity != null) {
            pluginActivity.thisOnRestoreInstanceState(state, persistentState);
        } else {
            host.superOnRestoreInstanceState(state, persistentState);
        }
    }

    /**
     * The chosen side writes into the caller's bundle in place.
     */
    @Override
    public final void thisOnSaveInstanceState(Bundle outState) {
        if (pluginActivity != null) {
            pluginActivity.thisOnSaveInstanceState(outState);
        } else {
            host.superOnSaveInstanceState(outState);
        }
    }

    /**
     * The search event passes through, and the result is returned unchanged.
     */
    @Override
    public final boolean thisOnSearchRequested(SearchEvent searchEvent) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnSearchRequested(searchEvent);
        } else {
            return host.superOnSearchRequested(searchEvent);
        }
    }

    /**
     * The callback and type pass through to the typed counterpart only.
     */
    @Override
    public final ActionMode thisOnWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (pluginActivity != null) {
            return pluginActivity.thisOnWindowStartingActionMode(callback, type);
        } else {
            return host.superOnWindowStartingActionMode(callback, type);
        }
    }

    /**
     * The layout id is not resolved here; the chosen side inflates it against its own resources.
     */
    @Override
    public final void thisSetContentView(int layoutResID) {
        if (pluginActivity != null) {
            pluginActivity.thisSetContentView(layoutResID);
        } else {
            host.superSetContentView(layoutResID);
        }
    }

    /**
     * The resource-id title form forwards only to its own counterpart.
     */
    @Override
    public final void thisSetTitle(int titleId) {
        if (pluginActivity != null) {
            pluginActivity.thisSetTitle(titleId);
        } else {
            host.superSetTitle(titleId);
        }
    }

    /**
     * The single-callback form forwards only to its matching counterpart.
     */
    @Override
    public final ActionMode thisStartActionMode(ActionMode.Callback callback) {
        if (pluginActivity != null) {
            return pluginActivity.thisStartActionMode(callback);
        } else {
            return host.superStartActionMode(callback);
        }
    }

    /**
     * The two-argument form forwards only to its counterpart, and results return through
     * thisOnActivityResult on the same side.
     */
    @Override
    public final void thisStartActivityForResult(Intent intent, int requestCode) {
        if (pluginActivity != null) {
            pluginActivity.thisStartActivityForResult(intent, requestCode);
        } else {
            host.superStartActivityForResult(intent, requestCode);
        }
    }

    /**
     * This form with options forwards only to its four-argument counterpart.
     */
    @Override
    public final void thisStartActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        if (pluginActivity != null) {
            pluginActivity.thisStartActivityFromChild(child, intent, requestCode, options);
        } else {
            host.superStartActivityFromChild(child, intent, requestCode, options);
        }
    }

    /**
     * This form with options forwards only to its four-argument counterpart.
     */
    @Override
    public final void thisStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (pluginActivity != null) {
            pluginActivity.thisStartActivityFromFragment(fragment, intent, requestCode, options);
        } else {
            host.superStartActivityFromFragment(fragment, intent, requestCode, options);
        }
    }

    /**
     * The options bundle passes through, and the boolean result is returned as given.
     */
    @Override
    public final boolean thisStartActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        if (pluginActivity != null) {
            return pluginActivity.thisStartActivityIfNeeded(intent, requestCode, options);
        } else {
            return host.superStartActivityIfNeeded(intent, requestCode, options);
        }
    }

    /**
     * All six arguments pass unchanged, and SendIntentException propagates to the caller.
     */
    @Override
    public final void thisStartIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
                                                     int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        if (pluginActivity != null) {
            pluginActivity.thisStartIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        } else {
            host.superStartIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        }
    }

    /**
     * The options bundle is passed as the final argument. SendIntentException from either side
     * propagates to the caller.
     */
    @Override
    public final void thisStartIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
                                                     int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        if (pluginActivity != null) {
            pluginActivity.thisStartIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } else {
            host.superStartIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    /**
     * The intent and options pass through, and the result is returned unchanged.
     */
    @Override
    public final boolean thisStartNextMatchingActivity(Intent intent, Bundle options) {
        if (pluginActivity != null) {
            return pluginActivity.thisStartNextMatchingActivity(intent, options);
        } else {
            return host.superStartNextMatchingActivity(intent, options);
        }
    }

    /**
     * The view and its layout params go together to the matching overload on the chosen side.
     */
    @Override
    public final void thisSetContentView(View view, ViewGroup.LayoutParams params) {
        if (pluginActivity != null) {
            pluginActivity.thisSetContentView(view, params);
        } else {
            host.superSetContentView(view, params);
        }
    }

}
