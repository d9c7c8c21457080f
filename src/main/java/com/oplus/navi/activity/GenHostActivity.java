/*
 * Runs a plugin activity inside a real Activity subclass: the subclass supplies the bridge, and
 * the overrides at the top reroute the framework's lifecycle and result callbacks to it. Whenever
 * a bridge exists, those overrides skip Activity's own code. The bridge must therefore call the
 * matching super-prefixed method wherever Activity needs its implementation to run. The
 * super-prefixed methods bind to Activity through super, so they ignore any override in this class
 * or its subclasses and cannot loop back into the routing. The bridge reaches the window, task,
 * menus and transitions through these same methods.
 */
package com.oplus.navi.activity;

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
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.PersistableBundle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.AttributeSet;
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
import app.activity.bridge.ActivityBridge;
import app.activity.bridge.PluginHost;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.function.Consumer;

/**
 * Base of the proxy activity that runs a plugin activity. onCreate builds the delegate; the
 * lifecycle calls below go to it, and each super-prefixed method runs this activity's own
 * Activity method for the plugin or for the delegate of a plugin that failed to load.
 */
public abstract class GenHostActivity extends Activity implements PluginHost {
    /**
     * Read by every routed callback; when it is null, those callbacks run Activity's own code.
     * Nothing here clears it, but it is public, so outside code can still null it after onCreate.
     */
    public ActivityBridge mPluginActivity;

    /**
     * Must return a non-null bridge, because onCreate calls thisOnCreate on the result at once.
     * Each new instance, for example after superRecreate or a configuration restart, gets a fresh
     * bridge from here.
     */
    public abstract ActivityBridge createDelegate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate is not called here, so the bridge must call superOnCreate from
        // thisOnCreate. Otherwise Activity throws SuperNotCalledException when onCreate returns.
        mPluginActivity = createDelegate();
        mPluginActivity.thisOnCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnConfigurationChanged(newConfig);
        } else {
            super.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnDestroy();
        } else {
            super.onDestroy();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnNewIntent(intent);
        } else {
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onPause() {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnPause();
        } else {
            super.onPause();
        }
    }

    @Override
    protected void onRestart() {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnRestart();
        } else {
            super.onRestart();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnRestoreInstanceState(savedInstanceState);
        } else {
            super.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnResume();
        } else {
            super.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnSaveInstanceState(outState);
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onStart() {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnStart();
        } else {
            super.onStart();
        }
    }

    @Override
    protected void onStop() {
        if (mPluginActivity != null) {
            mPluginActivity.thisOnStop();
        } else {
            super.onStop();
        }
    }

    /**
     * Adds the view to the window's content next to whatever superSetContentView placed there,
     * instead of replacing it.
     */
    @Override
    public void superAddContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
    }

    /**
     * Activity accepts an override configuration only before its resources are first used and
     * throws IllegalStateException after that, so the bridge must call this early.
     */
    @Override
    public void superApplyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void superCloseContextMenu() {
        super.closeContextMenu();
    }

    @Override
    public void superCloseOptionsMenu() {
        super.closeOptionsMenu();
    }

    /**
     * A result sent through the returned PendingIntent comes back through onActivityResult with
     * this requestCode, and so reaches the bridge.
     */
    @Override
    public PendingIntent superCreatePendingResult(int requestCode, Intent data, int flags) {
        return super.createPendingResult(requestCode, data, flags);
    }

    /**
     * The dispatch wrappers run Activity's dispatch, which offers the event to the window's views
     * first and then falls back to the activity's own on-handlers. The boolean tells whether
     * anything consumed the event.
     */
    @Override
    public boolean superDispatchGenericMotionEvent(MotionEvent event) {
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean superDispatchKeyShortcutEvent(KeyEvent event) {
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    /**
     * On a DOWN event, Activity calls onUserInteraction before the window sees the event.
     */
    @Override
    public boolean superDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean superDispatchTrackballEvent(MotionEvent ev) {
        return super.dispatchTrackballEvent(ev);
    }

    /**
     * Writes Activity's diagnostic state for the host, not any state the plugin keeps in the
     * bridge.
     */
    @Override
    public void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }

    /**
     * This overload returns nothing. The overload below takes explicit parameters and returns
     * whether the mode was entered.
     */
    @Override
    public void superEnterPictureInPictureMode() {
        super.enterPictureInPictureMode();
    }

    @Override
    public boolean superEnterPictureInPictureMode(PictureInPictureParams params) {
        return super.enterPictureInPictureMode(params);
    }

    /**
     * Searches the host window's view tree and returns null when no view has the id. T is not
     * checked here, so a wrong type fails as ClassCastException where the caller uses the result.
     */
    @Override
    public <T extends View> T superFindViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void superFinishActivityFromChild(Activity child, int requestCode) {
        super.finishActivityFromChild(child, requestCode);
    }

    /**
     * Finishes an activity that this host started through superStartActivityForResult with the
     * same requestCode.
     */
    @Override
    public void superFinishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    /**
     * superFinish ends only the host; superFinishAffinity also ends the activities below it in the
     * task that share its affinity; superFinishAndRemoveTask ends the whole task. In each case the
     * host's onDestroy then reaches the bridge.
     */
    @Override
    public void superFinishAffinity() {
        super.finishAffinity();
    }

    @Override
    public void superFinishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    public void superFinishAndRemoveTask() {
        super.finishAndRemoveTask();
    }

    @Override
    public void superFinishFromChild(Activity child) {
        super.finishFromChild(child);
    }

    @Override
    public void superFinish() {
        super.finish();
    }

    /**
     * Null when the window has no action bar, such as under a theme without one.
     */
    @Override
    public ActionBar superGetActionBar() {
        return super.getActionBar();
    }

    /**
     * Non-null only when the host was started for a result, naming the activity that the host's
     * result goes back to.
     */
    @Override
    public ComponentName superGetCallingActivity() {
        return super.getCallingActivity();
    }

    @Override
    public String superGetCallingPackage() {
        return super.getCallingPackage();
    }

    @Override
    public int superGetChangingConfigurations() {
        return super.getChangingConfigurations();
    }

    @Override
    public Scene superGetContentScene() {
        return super.getContentScene();
    }

    @Override
    public TransitionManager superGetContentTransitionManager() {
        return super.getContentTransitionManager();
    }

    @Override
    public View superGetCurrentFocus() {
        return super.getCurrentFocus();
    }

    /**
     * Fragments added through this manager belong to the host activity, not to the bridge.
     */
    @Override
    public FragmentManager superGetFragmentManager() {
        return super.getFragmentManager();
    }

    /**
     * The intent that started the host, unless superSetIntent has replaced it.
     */
    @Override
    public Intent superGetIntent() {
        return super.getIntent();
    }

    /**
     * Returns what the previous instance's onRetainNonConfigurationInstance produced. This class
     * does not override that method and Activity's version returns null, so the result is null
     * unless a subclass overrides it.
     */
    @Override
    public Object superGetLastNonConfigurationInstance() {
        return super.getLastNonConfigurationInstance();
    }

    @Override
    public LayoutInflater superGetLayoutInflater() {
        return super.getLayoutInflater();
    }

    @Override
    public LoaderManager superGetLoaderManager() {
        return super.getLoaderManager();
    }

    /**
     * Names the host subclass, because the host is the real activity; the plugin's class never
     * appears here.
     */
    @Override
    public String superGetLocalClassName() {
        return super.getLocalClassName();
    }

    @Override
    public int superGetMaxNumPictureInPictureActions() {
        return super.getMaxNumPictureInPictureActions();
    }

    @Override
    public MenuInflater superGetMenuInflater() {
        return super.getMenuInflater();
    }

    @Override
    public Intent superGetParentActivityIntent() {
        return super.getParentActivityIntent();
    }

    /**
     * The file name comes from the host's local class name, so every bridge run under the same
     * host class shares these preferences.
     */
    @Override
    public SharedPreferences superGetPreferences(int mode) {
        return super.getPreferences(mode);
    }

    @Override
    public Uri superGetReferrer() {
        return super.getReferrer();
    }

    @Override
    public int superGetRequestedOrientation() {
        return super.getRequestedOrientation();
    }

    @Override
    public int superGetTaskId() {
        return super.getTaskId();
    }

    @Override
    public VoiceInteractor superGetVoiceInteractor() {
        return super.getVoiceInteractor();
    }

    @Override
    public WindowManager superGetWindowManager() {
        return super.getWindowManager();
    }

    @Override
    public Window superGetWindow() {
        return super.getWindow();
    }

    @Override
    public boolean superHasWindowFocus() {
        return super.hasWindowFocus();
    }

    @Override
    public void superInvalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    @Override
    public boolean superIsActivityTransitionRunning() {
        return super.isActivityTransitionRunning();
    }

    /**
     * True while the host is being torn down to be recreated for a configuration change, which
     * lets thisOnDestroy tell that case from a real finish.
     */
    @Override
    public boolean superIsChangingConfigurations() {
        return super.isChangingConfigurations();
    }

    @Override
    public boolean superIsDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public boolean superIsFinishing() {
        return super.isFinishing();
    }

    @Override
    public boolean superIsImmersive() {
        return super.isImmersive();
    }

    @Override
    public boolean superIsInMultiWindowMode() {
        return super.isInMultiWindowMode();
    }

    @Override
    public boolean superIsInPictureInPictureMode() {
        return super.isInPictureInPictureMode();
    }

    @Override
    public boolean superIsLocalVoiceInteractionSupported() {
        return super.isLocalVoiceInteractionSupported();
    }

    @Override
    public boolean superIsTaskRoot() {
        return super.isTaskRoot();
    }

    @Override
    public boolean superIsVoiceInteractionRoot() {
        return super.isVoiceInteractionRoot();
    }

    @Override
    public boolean superIsVoiceInteraction() {
        return super.isVoiceInteraction();
    }

    /**
     * With nonRoot false, the task moves only when the host is its root activity. The result tells
     * whether it moved.
     */
    @Override
    public boolean superMoveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    @Override
    public boolean superNavigateUpToFromChild(Activity child, Intent upIntent) {
        return super.navigateUpToFromChild(child, upIntent);
    }

    /**
     * Returns whether an activity matching upIntent was found in the task and navigated to.
     */
    @Override
    public boolean superNavigateUpTo(Intent upIntent) {
        return super.navigateUpTo(upIntent);
    }

    @Override
    public void superOnActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    @Override
    public void superOnActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
    }

    @Override
    public void superOnActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    /**
     * Reaches Activity.onActivityResult directly; calling onActivityResult from the bridge would
     * route back into thisOnActivityResult.
     */
    @Override
    public void superOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void superOnApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
    }

    @Override
    public void superOnAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    public void superOnAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * The bridge's only path to the default back handling. Calling onBackPressed from the bridge
     * would return to thisOnBackPressed and recurse.
     */
    @Override
    public void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void superOnChildTitleChanged(Activity childActivity, CharSequence title) {
        super.onChildTitleChanged(childActivity, title);
    }

    /**
     * Skips the routing in onConfigurationChanged, so thisOnConfigurationChanged can call it
     * without recursion.
     */
    @Override
    public void superOnConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void superOnContentChanged() {
        super.onContentChanged();
    }

    @Override
    public boolean superOnContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public void superOnContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
    }

    @Override
    public void superOnCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public CharSequence superOnCreateDescription() {
        return super.onCreateDescription();
    }

    /**
     * The two-argument form calls the one-argument onCreateDialog virtually, so a subclass
     * override of that still runs. Activity's one-argument version returns null.
     */
    @Override
    public Dialog superOnCreateDialog(int id, Bundle args) {
        return super.onCreateDialog(id, args);
    }

    @Override
    public Dialog superOnCreateDialog(int id) {
        return super.onCreateDialog(id);
    }

    @Override
    public void superOnCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateNavigateUpTaskStack(builder);
    }

    /**
     * Activity's version returns true, so the options menu is shown even if nothing adds items to
     * it.
     */
    @Override
    public boolean superOnCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean superOnCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View superOnCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    @Override
    public boolean superOnCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        return super.onCreateThumbnail(outBitmap, canvas);
    }

    /**
     * Activity's view factory handles only fragment tags and returns null for other names, which
     * leaves inflation to the LayoutInflater.
     */
    @Override
    public View superOnCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Returns null in Activity, so the inflater builds the view itself.
     */
    @Override
    public View superOnCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * The bridge calls this from thisOnCreate. It is what satisfies Activity's check that onCreate
     * reached its own implementation.
     */
    @Override
    public void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void superOnDestroy() {
        super.onDestroy();
    }

    @Override
    public void superOnDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void superOnEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

    @Override
    public boolean superOnGenericMotionEvent(MotionEvent event) {
        return super.onGenericMotionEvent(event);
    }

    @Override
    public void superOnGetDirectActions(CancellationSignal cancellationSignal, Consumer<List<DirectAction>> result) {
        super.onGetDirectActions(cancellationSignal, result);
    }

    @Override
    public boolean superOnKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean superOnKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean superOnKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean superOnKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode, event);
    }

    /**
     * Activity's handling of a tracked back key calls onBackPressed, which is routed, so a back
     * key release ends in thisOnBackPressed.
     */
    @Override
    public boolean superOnKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void superOnLocalVoiceInteractionStarted() {
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void superOnLocalVoiceInteractionStopped() {
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void superOnLowMemory() {
        super.onLowMemory();
    }

    @Override
    public boolean superOnMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean superOnMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public void superOnMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
    }

    @Override
    public void superOnMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
    }

    @Override
    public boolean superOnNavigateUpFromChild(Activity child) {
        return super.onNavigateUpFromChild(child);
    }

    @Override
    public boolean superOnNavigateUp() {
        return super.onNavigateUp();
    }

    /**
     * Bypasses the routing in onNewIntent; it does not change what superGetIntent returns either.
     */
    @Override
    public void superOnNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean superOnOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void superOnOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public void superOnPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * The bridge must call this from thisOnPause. Calling onPause instead would route back into
     * the bridge.
     */
    @Override
    public void superOnPause() {
        super.onPause();
    }

    @Override
    public void superOnPerformDirectAction(String actionId, Bundle arguments, CancellationSignal cancellationSignal, Consumer<Bundle> result) {
        super.onPerformDirectAction(actionId, arguments, cancellationSignal, result);
    }

    @Override
    public void superOnPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
    }

    @Override
    public void superOnPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    @Override
    public boolean superOnPictureInPictureRequested() {
        return super.onPictureInPictureRequested();
    }

    @Override
    public void superOnPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    public void superOnPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void superOnPostResume() {
        super.onPostResume();
    }

    @Override
    public void superOnPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
    }

    @Override
    public void superOnPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    public void superOnPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onPrepareNavigateUpTaskStack(builder);
    }

    @Override
    public boolean superOnPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean superOnPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId, view, menu);
    }

    @Override
    public void superOnProvideAssistContent(AssistContent outContent) {
        super.onProvideAssistContent(outContent);
    }

    @Override
    public void superOnProvideAssistData(Bundle data) {
        super.onProvideAssistData(data);
    }

    @Override
    public void superOnProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        super.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public Uri superOnProvideReferrer() {
        return super.onProvideReferrer();
    }

    @Override
    public void superOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void superOnRestart() {
        super.onRestart();
    }

    /**
     * Activity's two-argument form calls the one-argument onRestoreInstanceState, which is the
     * routed override, whenever state is non-null. Called from inside thisOnRestoreInstanceState
     * it therefore recurses, so use the one-argument wrapper there.
     */
    @Override
    public void superOnRestoreInstanceState(Bundle state, PersistableBundle persistentState) {
        super.onRestoreInstanceState(state, persistentState);
    }

    @Override
    public void superOnRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void superOnResume() {
        super.onResume();
    }

    @Override
    public Object superOnRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    /**
     * For the same reason, the two-argument save calls the routed one-argument onSaveInstanceState
     * and re-enters thisOnSaveInstanceState.
     */
    @Override
    public void superOnSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void superOnSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean superOnSearchRequested() {
        return super.onSearchRequested();
    }

    /**
     * Activity keeps the event only while it calls the no-argument onSearchRequested virtually,
     * then clears it.
     */
    @Override
    public boolean superOnSearchRequested(SearchEvent searchEvent) {
        return super.onSearchRequested(searchEvent);
    }

    @Override
    public void superOnStart() {
        super.onStart();
    }

    @Override
    public void superOnStateNotSaved() {
        super.onStateNotSaved();
    }

    /**
     * Required from thisOnStop, for the same reason as superOnPause.
     */
    @Override
    public void superOnStop() {
        super.onStop();
    }

    @Override
    public void superOnTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    /**
     * Called with true when the host becomes the top resumed activity; among several resumed
     * activities in multi-window, only one is top.
     */
    @Override
    public void superOnTopResumedActivityChanged(boolean isTopResumedActivity) {
        super.onTopResumedActivityChanged(isTopResumedActivity);
    }

    @Override
    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean superOnTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    @Override
    public void superOnTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Activity's version does nothing. Event dispatch calls onUserInteraction, not this wrapper.
     */
    @Override
    public void superOnUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    public void superOnUserLeaveHint() {
        super.onUserLeaveHint();
    }

    @Override
    public void superOnVisibleBehindCanceled() {
        super.onVisibleBehindCanceled();
    }

    @Override
    public void superOnWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
    }

    @Override
    public void superOnWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode superOnWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return super.onWindowStartingActionMode(callback, type);
    }

    @Override
    public ActionMode superOnWindowStartingActionMode(ActionMode.Callback callback) {
        return super.onWindowStartingActionMode(callback);
    }

    @Override
    public void superOpenContextMenu(View view) {
        super.openContextMenu(view);
    }

    @Override
    public void superOpenOptionsMenu() {
        super.openOptionsMenu();
    }

    /**
     * Takes effect only when called right after a start-activity or finish call, for the
     * transition that call begins.
     */
    @Override
    public void superOverridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * The host's enter transition waits until superStartPostponedEnterTransition is called, so
     * every path must reach that call or the host stays hidden.
     */
    @Override
    public void superPostponeEnterTransition() {
        super.postponeEnterTransition();
    }

    /**
     * The new instance goes through onCreate again, so createDelegate builds a new bridge and the
     * old one gets thisOnDestroy.
     */
    @Override
    public void superRecreate() {
        super.recreate();
    }

    /**
     * Callbacks registered here receive only this host's lifecycle events, unlike callbacks
     * registered on the Application.
     */
    @Override
    public void superRegisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void superRegisterForContextMenu(View view) {
        super.registerForContextMenu(view);
    }

    @Override
    public boolean superReleaseInstance() {
        return super.releaseInstance();
    }

    @Override
    public void superReportFullyDrawn() {
        super.reportFullyDrawn();
    }

    @Override
    public DragAndDropPermissions superRequestDragAndDropPermissions(DragEvent event) {
        return super.requestDragAndDropPermissions(event);
    }

    @Override
    public boolean superRequestVisibleBehind(boolean visible) {
        return super.requestVisibleBehind(visible);
    }

    @Override
    public void superSetActionBar(Toolbar toolbar) {
        super.setActionBar(toolbar);
    }

    @Override
    public void superSetContentTransitionManager(TransitionManager tm) {
        super.setContentTransitionManager(tm);
    }

    /**
     * Each setContentView overload replaces the whole content of the host window; the int form
     * inflates the layout through the host's context.
     */
    @Override
    public void superSetContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    public void superSetContentView(View view) {
        super.setContentView(view);
    }

    @Override
    public void superSetContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void superSetEnterSharedElementCallback(SharedElementCallback callback) {
        super.setEnterSharedElementCallback(callback);
    }

    @Override
    public void superSetExitSharedElementCallback(SharedElementCallback callback) {
        super.setExitSharedElementCallback(callback);
    }

    @Override
    public void superSetFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }

    @Override
    public void superSetImmersive(boolean i) {
        super.setImmersive(i);
    }

    @Override
    public void superSetInheritShowWhenLocked(boolean inheritShowWhenLocked) {
        super.setInheritShowWhenLocked(inheritShowWhenLocked);
    }

    /**
     * Makes superGetIntent return newIntent from now on; the usual caller is thisOnNewIntent.
     */
    @Override
    public void superSetIntent(Intent newIntent) {
        super.setIntent(newIntent);
    }

    @Override
    public void superSetLocusContext(LocusId locusId, Bundle bundle) {
        super.setLocusContext(locusId, bundle);
    }

    @Override
    public void superSetPictureInPictureParams(PictureInPictureParams params) {
        super.setPictureInPictureParams(params);
    }

    /**
     * Can make the system recreate the host, which goes back through onCreate and builds a new
     * bridge.
     */
    @Override
    public void superSetRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void superSetShowWhenLocked(boolean showWhenLocked) {
        super.setShowWhenLocked(showWhenLocked);
    }

    @Override
    public void superSetTaskDescription(ActivityManager.TaskDescription taskDescription) {
        super.setTaskDescription(taskDescription);
    }

    @Override
    public void superSetTitleColor(int textColor) {
        super.setTitleColor(textColor);
    }

    @Override
    public void superSetTitle(int titleId) {
        super.setTitle(titleId);
    }

    @Override
    public void superSetTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public boolean superSetTranslucent(boolean translucent) {
        return super.setTranslucent(translucent);
    }

    @Override
    public void superSetTurnScreenOn(boolean turnScreenOn) {
        super.setTurnScreenOn(turnScreenOn);
    }

    @Override
    public void superSetVisible(boolean visible) {
        super.setVisible(visible);
    }

    /**
     * NameNotFoundException from Activity passes straight through to the bridge.
     */
    @Override
    public void superSetVrModeEnabled(boolean enabled, ComponentName requestedComponent) throws PackageManager.NameNotFoundException {
        super.setVrModeEnabled(enabled, requestedComponent);
    }

    @Override
    public boolean superShouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public boolean superShouldUpRecreateTask(Intent targetIntent) {
        return super.shouldUpRecreateTask(targetIntent);
    }

    @Override
    public boolean superShowAssist(Bundle args) {
        return super.showAssist(args);
    }

    @Override
    public void superShowLockTaskEscapeMessage() {
        super.showLockTaskEscapeMessage();
    }

    @Override
    public ActionMode superStartActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(callback, type);
    }

    @Override
    public ActionMode superStartActionMode(ActionMode.Callback callback) {
        return super.startActionMode(callback);
    }

    /**
     * A requestCode of zero or more brings the result back through onActivityResult to the bridge;
     * a negative one asks for no result.
     */
    @Override
    public void superStartActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Activity's two-argument form passes null options on to the three-argument form.
     */
    @Override
    public void superStartActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void superStartActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    @Override
    public void superStartActivityFromChild(Activity child, Intent intent, int requestCode) {
        super.startActivityFromChild(child, intent, requestCode);
    }

    /**
     * Results of a launch made for a fragment go to that fragment's onActivityResult, not to the
     * host's routed one.
     */
    @Override
    public void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    @Override
    public void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * Returns false, starting nothing, when this host is itself the best match for the intent,
     * leaving the caller to handle it.
     */
    @Override
    public boolean superStartActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    @Override
    public boolean superStartActivityIfNeeded(Intent intent, int requestCode) {
        return super.startActivityIfNeeded(intent, requestCode);
    }

    /**
     * Throws SendIntentException when the sender can no longer be used. Results come back the same
     * way as with superStartActivityForResult.
     */
    @Override
    public void superStartIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public void superStartIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public void superStartIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public void superStartIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public void superStartLocalVoiceInteraction(Bundle privateOptions) {
        super.startLocalVoiceInteraction(privateOptions);
    }

    /**
     * Pinning stays in effect until superStopLockTask is called or the user leaves it.
     */
    @Override
    public void superStartLockTask() {
        super.startLockTask();
    }

    /**
     * A managed cursor is tied to the host's lifecycle until superStopManagingCursor releases it.
     */
    @Override
    public void superStartManagingCursor(Cursor c) {
        super.startManagingCursor(c);
    }

    @Override
    public boolean superStartNextMatchingActivity(Intent intent, Bundle options) {
        return super.startNextMatchingActivity(intent, options);
    }

    @Override
    public boolean superStartNextMatchingActivity(Intent intent) {
        return super.startNextMatchingActivity(intent);
    }

    @Override
    public void superStartPostponedEnterTransition() {
        super.startPostponedEnterTransition();
    }

    @Override
    public void superStartSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    @Override
    public void superStopLocalVoiceInteraction() {
        super.stopLocalVoiceInteraction();
    }

    @Override
    public void superStopLockTask() {
        super.stopLockTask();
    }

    @Override
    public void superStopManagingCursor(Cursor c) {
        super.stopManagingCursor(c);
    }

    @Override
    public void superTakeKeyEvents(boolean get) {
        super.takeKeyEvents(get);
    }

    /**
     * Runs the search with the query as if the user had submitted it, unlike superStartSearch,
     * which only opens the search UI.
     */
    @Override
    public void superTriggerSearch(String query, Bundle appSearchData) {
        super.triggerSearch(query, appSearchData);
    }

    @Override
    public void superUnregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        super.unregisterActivityLifecycleCallbacks(callback);
    }

    @Override
    public void superUnregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }
}
