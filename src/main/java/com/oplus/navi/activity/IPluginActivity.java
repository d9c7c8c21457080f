/*
 * Describes what outside code needs in order to drive an activity-like plugin object as if it were
 * an Activity. It is given a PluginHost, a component name, a theme and reflective access to a
 * resources field. It also exposes this-prefixed methods whose parameters and return types match
 * the Activity methods named after the prefix, for example thisOnCreate(Bundle) for
 * onCreate(Bundle). Because it also extends Window.Callback, an implementation can act as a
 * window's callback for input, menu and focus events. Every method marked @Override must keep the
 * exact signature declared in ActivityBridge or its supertypes, or compilation fails. No call
 * order is enforced here, so callers have to respect the Activity contracts themselves.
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
import android.graphics.drawable.Drawable;
import android.media.session.MediaController;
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

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Consumer;

import app.activity.bridge.ActivityBridge;
import app.activity.bridge.PluginHost;

public interface IPluginActivity extends ActivityBridge, Window.Callback {
    /**
     * Hands the implementation the PluginHost it works with. In PluginActivity, setContentView and
     * startActivityForResult dereference mHostActivity and throw NullPointerException if it was
     * never set, so whatever wiring sets mHostActivity has to happen before those calls.
     */
    void attachHost(PluginHost host);

    /**
     * Sets the name that getComponentName reports. In StubActivity this is a plain field store.
     * PluginActivity puts the getComponentName result into the calling_activity extra of each
     * intent it starts for a result, so the name must be set before such starts, or the extra
     * carries null.
     */
    void setComponentName(ComponentName name);

    ComponentName getComponentName();

    /**
     * In PluginActivity this is field.get(this). The Field must be declared by this object's class
     * or a superclass, or reflection throws IllegalArgumentException. IllegalAccessException is
     * raised when the field is not accessible, for example a private field without
     * setAccessible(true).
     */
    Object getResourcesFromField(Field field) throws IllegalAccessException;

    /**
     * Counterpart of getResourcesFromField; PluginActivity does field.set(this, resources). A
     * final field not made accessible gives IllegalAccessException, and a field whose type cannot
     * hold a Resources gives IllegalArgumentException.
     */
    void setResourcesToField(Field field, Resources resources) throws IllegalAccessException;

    /**
     * Takes a theme resource id as Activity.setTheme does. The theme is read when views are
     * inflated, so it must be set before setContentView to affect that layout.
     */
    void setTheme(int resid);

    @Override
    void thisAddContentView(View view, ViewGroup.LayoutParams params);

    @Override
    void thisApplyOverrideConfiguration(Configuration overrideConfiguration);

    /**
     * Exposes ContextWrapper.attachBaseContext, which is protected, so outside code can give the
     * object its base Context; PluginActivity simply calls attachBaseContext(newBase).
     * ContextWrapper throws IllegalStateException if a base is already set, so this can succeed
     * only once per instance.
     */
    void thisAttachBaseContext(Context newBase);

    @Override
    void thisCloseContextMenu();

    @Override
    void thisCloseOptionsMenu();

    @Override
    PendingIntent thisCreatePendingResult(int requestCode, Intent data, int flags);

    /**
     * As with Activity.dismissDialog, an id that was never shown through thisShowDialog leads to
     * IllegalArgumentException.
     */
    void thisDismissDialog(int id);

    void thisDismissKeyboardShortcutsHelper();

    /**
     * Returns true when the event was consumed. Window.Callback, which this interface also
     * extends, requires the unprefixed dispatchKeyEvent as well, so implementations carry both
     * entry points.
     */
    @Override
    boolean thisDispatchKeyEvent(KeyEvent event);

    @Override
    boolean thisDispatchKeyShortcutEvent(KeyEvent event);

    @Override
    boolean thisDispatchPopulateAccessibilityEvent(AccessibilityEvent event);

    @Override
    boolean thisDispatchTouchEvent(MotionEvent ev);

    @Override
    boolean thisDispatchTrackballEvent(MotionEvent ev);

    @Override
    boolean thisDispatchGenericMotionEvent(MotionEvent ev);

    @Override
    void thisDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    @Override
    void thisEnterPictureInPictureMode();

    @Override
    boolean thisEnterPictureInPictureMode(PictureInPictureParams params);

    /**
     * Returns null when no view has the id, whereas thisRequireViewById throws
     * IllegalArgumentException in that case, so the choice decides whether a missing view is
     * tolerated.
     */
    @Override
    <T extends View> T thisFindViewById(int id);

    /**
     * The finish variants differ in scope: thisFinish ends this activity, thisFinishAffinity also
     * ends those below it with the same affinity, and thisFinishAndRemoveTask also removes the
     * task from recents.
     */
    @Override
    void thisFinish();

    @Override
    void thisFinishActivity(int requestCode);

    @Override
    void thisFinishActivityFromChild(Activity child, int requestCode);

    @Override
    void thisFinishAffinity();

    @Override
    void thisFinishAfterTransition();

    @Override
    void thisFinishAndRemoveTask();

    @Override
    void thisFinishFromChild(Activity child);

    @Override
    ActionBar thisGetActionBar();

    Application thisGetApplication();

    @Override
    ComponentName thisGetCallingActivity();

    @Override
    String thisGetCallingPackage();

    @Override
    int thisGetChangingConfigurations();

    @Override
    Scene thisGetContentScene();

    @Override
    TransitionManager thisGetContentTransitionManager();

    @Override
    View thisGetCurrentFocus();

    @Override
    FragmentManager thisGetFragmentManager();

    @Override
    Intent thisGetIntent();

    /**
     * Returns whatever thisOnRetainNonConfigurationInstance produced in the previous instance
     * across a configuration change, and null when nothing was retained, so the two are used as a
     * pair.
     */
    @Override
    Object thisGetLastNonConfigurationInstance();

    @Override
    LayoutInflater thisGetLayoutInflater();

    @Override
    LoaderManager thisGetLoaderManager();

    @Override
    String thisGetLocalClassName();

    @Override
    int thisGetMaxNumPictureInPictureActions();

    MediaController thisGetMediaController();

    @Override
    MenuInflater thisGetMenuInflater();

    /**
     * Pairs with thisIsChild, which in Activity is true exactly when the parent is non-null.
     */
    Activity thisGetParent();

    @Override
    Intent thisGetParentActivityIntent();

    @Override
    SharedPreferences thisGetPreferences(int mode);

    @Override
    Uri thisGetReferrer();

    @Override
    int thisGetRequestedOrientation();

    /**
     * Only meaningful inside the thisOnSearchRequested callbacks, where it yields the triggering
     * event; outside them no event is expected.
     */
    SearchEvent thisGetSearchEvent();

    @Override
    int thisGetTaskId();

    CharSequence thisGetTitle();

    int thisGetTitleColor();

    @Override
    VoiceInteractor thisGetVoiceInteractor();

    /**
     * The value is an AudioManager stream type, the same kind taken by thisSetVolumeControlStream.
     */
    int thisGetVolumeControlStream();

    @Override
    Window thisGetWindow();

    @Override
    WindowManager thisGetWindowManager();

    @Override
    boolean thisHasWindowFocus();

    @Override
    void thisInvalidateOptionsMenu();

    @Override
    boolean thisIsActivityTransitionRunning();

    @Override
    boolean thisIsChangingConfigurations();

    boolean thisIsChild();

    @Override
    boolean thisIsDestroyed();

    @Override
    boolean thisIsFinishing();

    @Override
    boolean thisIsImmersive();

    @Override
    boolean thisIsInMultiWindowMode();

    @Override
    boolean thisIsInPictureInPictureMode();

    @Override
    boolean thisIsLocalVoiceInteractionSupported();

    @Override
    boolean thisIsTaskRoot();

    @Override
    boolean thisIsVoiceInteraction();

    @Override
    boolean thisIsVoiceInteractionRoot();

    /**
     * A cursor from this query is managed by the activity, like one passed to
     * thisStartManagingCursor.
     */
    Cursor thisManagedQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

    @Override
    boolean thisMoveTaskToBack(boolean nonRoot);

    @Override
    boolean thisNavigateUpTo(Intent upIntent);

    @Override
    boolean thisNavigateUpToFromChild(Activity child, Intent upIntent);

    @Override
    void thisOnActionModeFinished(ActionMode mode);

    @Override
    void thisOnActionModeStarted(ActionMode mode);

    @Override
    void thisOnActivityReenter(int resultCode, Intent data);

    /**
     * Receives the requestCode given to a thisStartActivityForResult call. No result arrives when
     * that code was negative.
     */
    @Override
    void thisOnActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    void thisOnApplyThemeResource(Resources.Theme theme, int resid, boolean first);

    @Override
    void thisOnAttachFragment(Fragment fragment);

    @Override
    void thisOnAttachedToWindow();

    @Override
    void thisOnBackPressed();

    @Override
    void thisOnChildTitleChanged(Activity childActivity, CharSequence title);

    @Override
    void thisOnConfigurationChanged(Configuration newConfig);

    @Override
    void thisOnContentChanged();

    @Override
    boolean thisOnContextItemSelected(MenuItem item);

    @Override
    void thisOnContextMenuClosed(Menu menu);

    /**
     * Activity runs onCreate, onStart, onRestoreInstanceState when there is saved state,
     * onPostCreate, onResume and onPostResume in that order, and any caller forwarding these
     * lifecycle methods has to keep the same sequence.
     */
    @Override
    void thisOnCreate(Bundle savedInstanceState);

    @Override
    void thisOnCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);

    @Override
    CharSequence thisOnCreateDescription();

    /**
     * Activity's two-argument onCreateDialog calls this one by default, so overriding only this
     * form still serves thisShowDialog(int, Bundle).
     */
    @Override
    Dialog thisOnCreateDialog(int id);

    /**
     * A null result makes thisShowDialog(int, Bundle) return false.
     */
    @Override
    Dialog thisOnCreateDialog(int id, Bundle args);

    @Override
    void thisOnCreateNavigateUpTaskStack(TaskStackBuilder builder);

    @Override
    boolean thisOnCreateOptionsMenu(Menu menu);

    @Override
    boolean thisOnCreatePanelMenu(int featureId, Menu menu);

    @Override
    View thisOnCreatePanelView(int featureId);

    @Override
    boolean thisOnCreateThumbnail(Bitmap outBitmap, Canvas canvas);

    @Override
    View thisOnCreateView(View parent, String name, Context context, AttributeSet attrs);

    @Override
    View thisOnCreateView(String name, Context context, AttributeSet attrs);

    /**
     * Last lifecycle call. Anything registered earlier, such as lifecycle callbacks or managed
     * cursors, should be released before or here.
     */
    @Override
    void thisOnDestroy();

    @Override
    void thisOnDetachedFromWindow();

    @Override
    void thisOnEnterAnimationComplete();

    @Override
    boolean thisOnGenericMotionEvent(MotionEvent event);

    @Override
    void thisOnGetDirectActions(CancellationSignal cancellationSignal, Consumer<List<DirectAction>> callback);

    @Override
    boolean thisOnKeyDown(int keyCode, KeyEvent event);

    @Override
    boolean thisOnKeyLongPress(int keyCode, KeyEvent event);

    /**
     * repeatCount is how many repeated events the single KeyEvent stands for, and it can be zero
     * for a multi-character event.
     */
    @Override
    boolean thisOnKeyMultiple(int keyCode, int repeatCount, KeyEvent event);

    @Override
    boolean thisOnKeyShortcut(int keyCode, KeyEvent event);

    @Override
    boolean thisOnKeyUp(int keyCode, KeyEvent event);

    @Override
    void thisOnLocalVoiceInteractionStarted();

    @Override
    void thisOnLocalVoiceInteractionStopped();

    @Override
    void thisOnLowMemory();

    @Override
    boolean thisOnMenuItemSelected(int featureId, MenuItem item);

    @Override
    boolean thisOnMenuOpened(int featureId, Menu menu);

    @Override
    void thisOnMultiWindowModeChanged(boolean isInMultiWindowMode);

    /**
     * Activity's default form with Configuration forwards to the single-argument one, so an
     * implementation overriding only one form still sees the change.
     */
    @Override
    void thisOnMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig);

    @Override
    boolean thisOnNavigateUp();

    @Override
    boolean thisOnNavigateUpFromChild(Activity child);

    @Override
    void thisOnNewIntent(Intent intent);

    @Override
    boolean thisOnOptionsItemSelected(MenuItem item);

    @Override
    void thisOnOptionsMenuClosed(Menu menu);

    @Override
    void thisOnPanelClosed(int featureId, Menu menu);

    @Override
    void thisOnPause();

    @Override
    void thisOnPerformDirectAction(String actionId, Bundle arguments, CancellationSignal cancellationSignal, Consumer<Bundle> resultListener);

    @Override
    void thisOnPictureInPictureModeChanged(boolean isInPictureInPictureMode);

    /**
     * Same forwarding as the multi-window pair: the Configuration form calls the boolean-only form
     * by default.
     */
    @Override
    void thisOnPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig);

    @Override
    boolean thisOnPictureInPictureRequested();

    @Override
    void thisOnPostCreate(Bundle savedInstanceState);

    /**
     * Activity's persistent form calls thisOnPostCreate(Bundle) by default, and it only runs for
     * activities that persist across reboots.
     */
    @Override
    void thisOnPostCreate(Bundle savedInstanceState, PersistableBundle persistentState);

    @Override
    void thisOnPostResume();

    @Override
    void thisOnPrepareDialog(int id, Dialog dialog);

    @Override
    void thisOnPrepareDialog(int id, Dialog dialog, Bundle args);

    @Override
    void thisOnPrepareNavigateUpTaskStack(TaskStackBuilder builder);

    @Override
    boolean thisOnPrepareOptionsMenu(Menu menu);

    @Override
    boolean thisOnPreparePanel(int featureId, View v, Menu menu);

    @Override
    void thisOnProvideAssistContent(AssistContent outContent);

    @Override
    void thisOnProvideAssistData(Bundle data);

    @Override
    void thisOnProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId);

    @Override
    Uri thisOnProvideReferrer();

    @Override
    void thisOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    @Override
    void thisOnRestart();

    @Override
    void thisOnRestoreInstanceState(Bundle savedInstanceState);

    /**
     * Runs after onStart and only when there is saved state to restore, mirroring the save calls
     * below.
     */
    @Override
    void thisOnRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState);

    @Override
    void thisOnResume();

    /**
     * Whatever this returns is what thisGetLastNonConfigurationInstance gives the next instance
     * after a configuration change.
     */
    @Override
    Object thisOnRetainNonConfigurationInstance();

    @Override
    void thisOnSaveInstanceState(Bundle outState);

    /**
     * The persistent variant forwards to the one-argument save by default; outPersistentState is
     * only used for activities that persist across reboots.
     */
    @Override
    void thisOnSaveInstanceState(Bundle outState, PersistableBundle outPersistentState);

    @Override
    boolean thisOnSearchRequested();

    @Override
    boolean thisOnSearchRequested(SearchEvent searchEvent);

    @Override
    void thisOnStart();

    @Override
    void thisOnStateNotSaved();

    @Override
    void thisOnStop();

    @Override
    void thisOnTitleChanged(CharSequence title, int color);

    @Override
    void thisOnTopResumedActivityChanged(boolean isTopResumedActivity);

    @Override
    boolean thisOnTouchEvent(MotionEvent event);

    @Override
    boolean thisOnTrackballEvent(MotionEvent event);

    /**
     * level is one of the ComponentCallbacks2 TRIM_MEMORY constants, and higher values mean more
     * memory pressure.
     */
    @Override
    void thisOnTrimMemory(int level);

    @Override
    void thisOnUserInteraction();

    @Override
    void thisOnUserLeaveHint();

    @Override
    void thisOnVisibleBehindCanceled();

    @Override
    void thisOnWindowAttributesChanged(WindowManager.LayoutParams params);

    @Override
    void thisOnWindowFocusChanged(boolean hasFocus);

    @Override
    ActionMode thisOnWindowStartingActionMode(ActionMode.Callback callback);

    @Override
    ActionMode thisOnWindowStartingActionMode(ActionMode.Callback callback, int type);

    @Override
    void thisOpenContextMenu(View view);

    @Override
    void thisOpenOptionsMenu();

    /**
     * Passing 0 for either animation means no animation on that side. It is meant to follow a
     * start or finish call directly.
     */
    @Override
    void thisOverridePendingTransition(int enterAnim, int exitAnim);

    @Override
    void thisPostponeEnterTransition();

    @Override
    void thisRecreate();

    @Override
    void thisRegisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    @Override
    void thisRegisterForContextMenu(View view);

    @Override
    boolean thisReleaseInstance();

    void thisRemoveDialog(int id);

    @Override
    void thisReportFullyDrawn();

    @Override
    DragAndDropPermissions thisRequestDragAndDropPermissions(DragEvent event);

    /**
     * Activity rejects a negative requestCode with IllegalArgumentException. The outcome arrives
     * in thisOnRequestPermissionsResult with the same code.
     */
    void thisRequestPermissions(String[] permissions, int requestCode);

    void thisRequestShowKeyboardShortcuts();

    @Override
    boolean thisRequestVisibleBehind(boolean visible);

    /**
     * Must come before any content is set, since the window throws AndroidRuntimeException once
     * content has been added.
     */
    boolean thisRequestWindowFeature(int featureId);

    <T extends View> T thisRequireViewById(int id);

    /**
     * Runs action immediately when already on the UI thread; otherwise it posts the action to the
     * UI thread's queue.
     */
    void thisRunOnUiThread(Runnable action);

    @Override
    void thisSetActionBar(Toolbar toolbar);

    @Override
    void thisSetContentTransitionManager(TransitionManager tm);

    @Override
    void thisSetContentView(int layoutResID);

    @Override
    void thisSetContentView(View view);

    @Override
    void thisSetContentView(View view, ViewGroup.LayoutParams params);

    /**
     * mode is one of the Activity DEFAULT_KEYS constants, which decide what happens to key presses
     * nothing handles.
     */
    void thisSetDefaultKeyMode(int mode);

    @Override
    void thisSetEnterSharedElementCallback(SharedElementCallback callback);

    @Override
    void thisSetExitSharedElementCallback(SharedElementCallback callback);

    void thisSetFeatureDrawable(int featureId, Drawable drawable);

    /**
     * alpha runs from 0, fully transparent, to 255, fully opaque.
     */
    void thisSetFeatureDrawableAlpha(int featureId, int alpha);

    void thisSetFeatureDrawableResource(int featureId, int resId);

    void thisSetFeatureDrawableUri(int featureId, Uri uri);

    @Override
    void thisSetFinishOnTouchOutside(boolean finish);

    @Override
    void thisSetImmersive(boolean immersive);

    @Override
    void thisSetInheritShowWhenLocked(boolean inheritShowWhenLocked);

    @Override
    void thisSetIntent(Intent newIntent);

    @Override
    void thisSetLocusContext(LocusId locusId, Bundle bundle);

    void thisSetMediaController(MediaController controller);

    @Override
    void thisSetPictureInPictureParams(PictureInPictureParams params);

    /**
     * progress runs from 0 to 10000, the Window progress start and end values, so 5000 shows half
     * done.
     */
    void thisSetProgress(int progress);

    void thisSetProgressBarIndeterminate(boolean indeterminate);

    void thisSetProgressBarIndeterminateVisibility(boolean visible);

    void thisSetProgressBarVisibility(boolean visible);

    /**
     * The value is an ActivityInfo SCREEN_ORIENTATION constant. Changing it can recreate the
     * activity through a configuration change.
     */
    @Override
    void thisSetRequestedOrientation(int requestedOrientation);

    void thisSetResult(int resultCode);

    /**
     * The one-argument form sends no data Intent back. Either form has to run before finishing to
     * reach the caller's thisOnActivityResult.
     */
    void thisSetResult(int resultCode, Intent data);

    void thisSetSecondaryProgress(int secondaryProgress);

    @Override
    void thisSetShowWhenLocked(boolean showWhenLocked);

    @Override
    void thisSetTaskDescription(ActivityManager.TaskDescription taskDescription);

    @Override
    void thisSetTitle(int titleId);

    @Override
    void thisSetTitle(CharSequence title);

    @Override
    void thisSetTitleColor(int textColor);

    @Override
    boolean thisSetTranslucent(boolean translucent);

    @Override
    void thisSetTurnScreenOn(boolean turnScreenOn);

    @Override
    void thisSetVisible(boolean visible);

    void thisSetVolumeControlStream(int streamType);

    /**
     * Throws NameNotFoundException when requiredComponent is not installed or is not a VR listener
     * service.
     */
    @Override
    void thisSetVrModeEnabled(boolean enabled, ComponentName requiredComponent) throws PackageManager.NameNotFoundException;

    @Override
    boolean thisShouldShowRequestPermissionRationale(String permission);

    @Override
    boolean thisShouldUpRecreateTask(Intent targetIntent);

    @Override
    boolean thisShowAssist(Bundle args);

    void thisShowDialog(int id);

    /**
     * Returns false when thisOnCreateDialog produced no dialog for the id; the one-argument form
     * gives no such signal.
     */
    boolean thisShowDialog(int id, Bundle args);

    @Override
    void thisShowLockTaskEscapeMessage();

    @Override
    ActionMode thisStartActionMode(ActionMode.Callback callback);

    @Override
    ActionMode thisStartActionMode(ActionMode.Callback callback, int type);

    /**
     * A negative requestCode starts the activity without expecting a result.
     */
    @Override
    void thisStartActivityForResult(Intent intent, int requestCode);

    @Override
    void thisStartActivityForResult(Intent intent, int requestCode, Bundle options);

    @Override
    void thisStartActivityFromChild(Activity child, Intent intent, int requestCode);

    @Override
    void thisStartActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options);

    @Override
    void thisStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode);

    @Override
    void thisStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options);

    @Override
    boolean thisStartActivityIfNeeded(Intent intent, int requestCode);

    @Override
    boolean thisStartActivityIfNeeded(Intent intent, int requestCode, Bundle options);

    /**
     * SendIntentException reports that the IntentSender could no longer be sent, for example
     * because it was cancelled.
     */
    @Override
    void thisStartIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException;

    @Override
    void thisStartIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;

    @Override
    void thisStartIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException;

    @Override
    void thisStartIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;

    @Override
    void thisStartLocalVoiceInteraction(Bundle privateOptions);

    @Override
    void thisStartLockTask();

    /**
     * Every cursor started here should be released with thisStopManagingCursor once the activity
     * no longer manages it.
     */
    @Override
    void thisStartManagingCursor(Cursor c);

    @Override
    boolean thisStartNextMatchingActivity(Intent intent);

    @Override
    boolean thisStartNextMatchingActivity(Intent intent, Bundle options);

    @Override
    void thisStartPostponedEnterTransition();

    @Override
    void thisStartSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch);

    @Override
    void thisStopLocalVoiceInteraction();

    @Override
    void thisStopLockTask();

    @Override
    void thisStopManagingCursor(Cursor c);

    @Override
    void thisTakeKeyEvents(boolean get);

    @Override
    void thisTriggerSearch(String query, Bundle appSearchData);

    /**
     * Removes a callback added by thisRegisterActivityLifecycleCallbacks. Forgetting it leaves the
     * callback registered after the activity is gone.
     */
    @Override
    void thisUnregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    @Override
    void thisUnregisterForContextMenu(View view);
}
