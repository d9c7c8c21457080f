/*
 * Each method stands for the Activity method of the same name without the prefix, with the same
 * parameters, return type and checked exceptions. A plugin can therefore reach the base behaviour
 * of a method it overrides instead of calling its own override again. Overload pairs mirror
 * Activity's own, so both forms appear. The rules Activity sets for its methods, such as base
 * lifecycle calls that must run, hold for these counterparts too. These methods are added to those
 * the interface inherits from ActivityHost.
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
import android.app.PictureInPictureUiState;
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
import android.window.SplashScreen;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.List;
import java.util.function.Consumer;

/**
 * The host activity's own Activity methods under super-prefixed names: where a plugin activity, or
 * the delegate of one that failed to load, passes a call through to the host.
 */
public interface PluginHost extends ActivityHost {
    /**
     * Adds a view beside the current content instead of replacing it, unlike the
     * superSetContentView overloads further down.
     */
    void superAddContentView(View view, ViewGroup.LayoutParams params);

    /**
     * Must come before the first resource access and only once; otherwise ContextThemeWrapper
     * throws IllegalStateException.
     */
    void superApplyOverrideConfiguration(Configuration overrideConfiguration);

    void superCloseContextMenu();

    void superCloseOptionsMenu();

    /**
     * The pending intent delivers its result to the activity's onActivityResult under requestCode,
     * as Activity.createPendingResult does.
     */
    PendingIntent superCreatePendingResult(int requestCode, Intent data, int flags);

    boolean superDispatchGenericMotionEvent(MotionEvent event);

    boolean superDispatchKeyEvent(KeyEvent event);

    boolean superDispatchKeyShortcutEvent(KeyEvent event);

    boolean superDispatchPopulateAccessibilityEvent(AccessibilityEvent event);

    boolean superDispatchTouchEvent(MotionEvent ev);

    boolean superDispatchTrackballEvent(MotionEvent ev);

    void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    void superEnterPictureInPictureMode();

    <T extends View> T superFindViewById(int id);

    /**
     * The finish variants differ in scope. This one ends only this activity, superFinishAffinity
     * also ends the activities below it with the same affinity, superFinishAndRemoveTask ends the
     * whole task, and superFinishAfterTransition waits for the return transition.
     */
    void superFinish();

    /**
     * Finishes an activity that this one started with the same requestCode through a for-result
     * start.
     */
    void superFinishActivity(int requestCode);

    void superFinishActivityFromChild(Activity child, int requestCode);

    void superFinishAffinity();

    void superFinishAfterTransition();

    void superFinishAndRemoveTask();

    void superFinishFromChild(Activity child);

    ActionBar superGetActionBar();

    /**
     * Non-null only when this activity was started for a result; a plain startActivity leaves no
     * calling activity.
     */
    ComponentName superGetCallingActivity();

    String superGetCallingPackage();

    int superGetChangingConfigurations();

    Scene superGetContentScene();

    TransitionManager superGetContentTransitionManager();

    View superGetCurrentFocus();

    FragmentManager superGetFragmentManager();

    Intent superGetIntent();

    /**
     * Returns what superOnRetainNonConfigurationInstance gave before a configuration-change
     * restart, or null on a fresh start.
     */
    Object superGetLastNonConfigurationInstance();

    LayoutInflater superGetLayoutInflater();

    LoaderManager superGetLoaderManager();

    String superGetLocalClassName();

    int superGetMaxNumPictureInPictureActions();

    MenuInflater superGetMenuInflater();

    /**
     * Built from the parent activity declared for this activity; null when none is declared.
     */
    Intent superGetParentActivityIntent();

    /**
     * These preferences are private to this activity, kept in a file named after its local class
     * name, so renaming the class loses them.
     */
    SharedPreferences superGetPreferences(int mode);

    Uri superGetReferrer();

    int superGetRequestedOrientation();

    int superGetTaskId();

    VoiceInteractor superGetVoiceInteractor();

    Window superGetWindow();

    WindowManager superGetWindowManager();

    boolean superHasWindowFocus();

    void superInvalidateOptionsMenu();

    boolean superIsActivityTransitionRunning();

    boolean superIsChangingConfigurations();

    boolean superIsDestroyed();

    boolean superIsFinishing();

    boolean superIsImmersive();

    boolean superIsInMultiWindowMode();

    boolean superIsInPictureInPictureMode();

    boolean superIsLocalVoiceInteractionSupported();

    boolean superIsTaskRoot();

    boolean superIsVoiceInteraction();

    boolean superIsVoiceInteractionRoot();

    /**
     * With nonRoot false the call does nothing unless this activity is the task root; the result
     * tells whether the task moved.
     */
    boolean superMoveTaskToBack(boolean nonRoot);

    boolean superNavigateUpTo(Intent upIntent);

    boolean superNavigateUpToFromChild(Activity child, Intent upIntent);

    void superOnActionModeFinished(ActionMode mode);

    void superOnActionModeStarted(ActionMode mode);

    void superOnActivityReenter(int resultCode, Intent data);

    /**
     * requestCode matches the one given to a superStartActivityForResult or
     * superStartIntentSenderForResult call, and resultCode is RESULT_OK, RESULT_CANCELED or a
     * custom value.
     */
    void superOnActivityResult(int requestCode, int resultCode, Intent data);

    void superOnApplyThemeResource(Resources.Theme theme, int resid, boolean first);

    void superOnAttachFragment(Fragment fragment);

    void superOnAttachedToWindow();

    /**
     * The base behaviour finishes the activity or pops the fragment back stack; an override that
     * never reaches it leaves the back press unhandled.
     */
    void superOnBackPressed();

    void superOnChildTitleChanged(Activity childActivity, CharSequence title);

    void superOnContentChanged();

    boolean superOnContextItemSelected(MenuItem item);

    void superOnContextMenuClosed(Menu menu);

    /**
     * Activity.onCreate, like onStart, onResume, onPause, onStop and onDestroy, must run during
     * the framework's lifecycle call, or the framework throws SuperNotCalledException; these
     * counterparts are the way to reach them.
     */
    void superOnCreate(Bundle savedInstanceState);

    void superOnCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);

    CharSequence superOnCreateDescription();

    /**
     * The base of this overload calls the one-argument form further down, whose base returns null,
     * meaning no dialog for that id.
     */
    Dialog superOnCreateDialog(int id, Bundle args);

    void superOnCreateNavigateUpTaskStack(TaskStackBuilder builder);

    boolean superOnCreateOptionsMenu(Menu menu);

    boolean superOnCreatePanelMenu(int featureId, Menu menu);

    View superOnCreatePanelView(int featureId);

    boolean superOnCreateThumbnail(Bitmap outBitmap, Canvas canvas);

    /**
     * Returning null lets the layout inflater create the view itself; the four-argument overload
     * further down also receives the parent.
     */
    View superOnCreateView(String name, Context context, AttributeSet attrs);

    void superOnDestroy();

    void superOnDetachedFromWindow();

    void superOnEnterAnimationComplete();

    boolean superOnGenericMotionEvent(MotionEvent event);

    /**
     * result must be called once even when there are no actions, with an empty list, or the
     * requester keeps waiting.
     */
    void superOnGetDirectActions(CancellationSignal cancellationSignal, Consumer<List<DirectAction>> result);

    boolean superOnKeyDown(int keyCode, KeyEvent event);

    boolean superOnKeyLongPress(int keyCode, KeyEvent event);

    boolean superOnKeyMultiple(int keyCode, int repeatCount, KeyEvent event);

    boolean superOnKeyShortcut(int keyCode, KeyEvent event);

    boolean superOnKeyUp(int keyCode, KeyEvent event);

    void superOnLocalVoiceInteractionStarted();

    void superOnLocalVoiceInteractionStopped();

    void superOnLowMemory();

    boolean superOnMenuItemSelected(int featureId, MenuItem item);

    boolean superOnMenuOpened(int featureId, Menu menu);

    void superOnMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig);

    boolean superOnNavigateUp();

    boolean superOnNavigateUpFromChild(Activity child);

    void superOnNewIntent(Intent intent);

    boolean superOnOptionsItemSelected(MenuItem item);

    void superOnOptionsMenuClosed(Menu menu);

    void superOnPanelClosed(int featureId, Menu menu);

    void superOnPause();

    void superOnPerformDirectAction(String actionId, Bundle arguments, CancellationSignal cancellationSignal, Consumer<Bundle> result);

    void superOnPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig);

    boolean superOnPictureInPictureRequested();

    /**
     * Runs after onStart and onRestoreInstanceState; this overload adds the persistent state used
     * with persistableMode.
     */
    void superOnPostCreate(Bundle savedInstanceState, PersistableBundle persistentState);

    void superOnPostResume();

    void superOnPrepareDialog(int id, Dialog dialog, Bundle args);

    void superOnPrepareNavigateUpTaskStack(TaskStackBuilder builder);

    boolean superOnPrepareOptionsMenu(Menu menu);

    boolean superOnPreparePanel(int featureId, View view, Menu menu);

    void superOnProvideAssistContent(AssistContent outContent);

    void superOnProvideAssistData(Bundle data);

    void superOnProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId);

    Uri superOnProvideReferrer();

    /**
     * grantResults lines up index by index with permissions; empty arrays mean the request was
     * interrupted.
     */
    void superOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void superOnRestart();

    void superOnRestoreInstanceState(Bundle savedInstanceState);

    void superOnResume();

    /**
     * Whatever this returns comes back from superGetLastNonConfigurationInstance in the recreated
     * instance.
     */
    Object superOnRetainNonConfigurationInstance();

    /**
     * outPersistentState is kept across reboots only when the activity's persistableMode asks for
     * it; the one-argument overload further down covers the usual case.
     */
    void superOnSaveInstanceState(Bundle outState, PersistableBundle outPersistentState);

    boolean superOnSearchRequested();

    void superOnStart();

    void superOnStateNotSaved();

    void superOnStop();

    void superOnTitleChanged(CharSequence title, int color);

    void superOnTopResumedActivityChanged(boolean isTopResumedActivity);

    boolean superOnTouchEvent(MotionEvent event);

    boolean superOnTrackballEvent(MotionEvent event);

    void superOnTrimMemory(int level);

    void superOnUserInteraction();

    void superOnUserLeaveHint();

    void superOnVisibleBehindCanceled();

    void superOnWindowAttributesChanged(WindowManager.LayoutParams params);

    void superOnWindowFocusChanged(boolean hasFocus);

    ActionMode superOnWindowStartingActionMode(ActionMode.Callback callback);

    void superOpenContextMenu(View view);

    void superOpenOptionsMenu();

    /**
     * Takes effect only right after a start or finish call; zero for either id means no animation.
     */
    void superOverridePendingTransition(int enterAnim, int exitAnim);

    void superPostponeEnterTransition();

    /**
     * Destroys this instance and creates a new one, running the save and restore state path as a
     * configuration change does.
     */
    void superRecreate();

    void superRegisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    void superRegisterForContextMenu(View view);

    boolean superReleaseInstance();

    void superReportFullyDrawn();

    DragAndDropPermissions superRequestDragAndDropPermissions(DragEvent event);

    boolean superRequestVisibleBehind(boolean visible);

    /**
     * toolbar becomes the action bar; a window that already has one from its theme makes Activity
     * throw IllegalStateException.
     */
    void superSetActionBar(Toolbar toolbar);

    void superSetContentTransitionManager(TransitionManager tm);

    void superSetContentView(View view);

    void superSetEnterSharedElementCallback(SharedElementCallback callback);

    void superSetExitSharedElementCallback(SharedElementCallback callback);

    /**
     * Applies to window-styled activities; a touch outside the window bounds then finishes the
     * activity.
     */
    void superSetFinishOnTouchOutside(boolean finish);

    void superSetImmersive(boolean i);

    void superSetInheritShowWhenLocked(boolean inheritShowWhenLocked);

    /**
     * Changes only what superGetIntent returns from now on; the intent is not delivered again.
     */
    void superSetIntent(Intent newIntent);

    void superSetLocusContext(LocusId locusId, Bundle bundle);

    void superSetPictureInPictureParams(PictureInPictureParams params);

    void superSetRequestedOrientation(int requestedOrientation);

    void superSetShowWhenLocked(boolean showWhenLocked);

    void superSetTaskDescription(ActivityManager.TaskDescription taskDescription);

    void superSetTitle(CharSequence title);

    void superSetTitleColor(int textColor);

    /**
     * Returns whether the translucency changed; the window must have a translucent or floating
     * style for a change to happen.
     */
    boolean superSetTranslucent(boolean translucent);

    void superSetTurnScreenOn(boolean turnScreenOn);

    void superSetVisible(boolean visible);

    /**
     * Throws NameNotFoundException when requestedComponent is not an installed, enabled VR
     * listener service.
     */
    void superSetVrModeEnabled(boolean enabled, ComponentName requestedComponent) throws PackageManager.NameNotFoundException;

    boolean superShouldShowRequestPermissionRationale(String permission);

    boolean superShouldUpRecreateTask(Intent targetIntent);

    boolean superShowAssist(Bundle args);

    void superShowLockTaskEscapeMessage();

    ActionMode superStartActionMode(ActionMode.Callback callback, int type);

    /**
     * A negative requestCode starts the activity without expecting a result, so no
     * superOnActivityResult follows.
     */
    void superStartActivityForResult(Intent intent, int requestCode, Bundle options);

    void superStartActivityFromChild(Activity child, Intent intent, int requestCode);

    void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode);

    /**
     * Returns false when this activity is already the best match and nothing new was started; the
     * caller then handles the intent itself.
     */
    boolean superStartActivityIfNeeded(Intent intent, int requestCode);

    /**
     * flagsMask names the intent flags to change and flagsValues gives their new values.
     * SendIntentException is thrown when the sender can no longer be used, for instance after
     * cancellation.
     */
    void superStartIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;

    void superStartIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException;

    void superStartLocalVoiceInteraction(Bundle privateOptions);

    void superStartLockTask();

    void superStartManagingCursor(Cursor c);

    /**
     * Passes the intent to the next activity that matches it after this one; false when there is
     * none.
     */
    boolean superStartNextMatchingActivity(Intent intent);

    void superStartPostponedEnterTransition();

    /**
     * With globalSearch true the system-wide search opens instead of this app's.
     */
    void superStartSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch);

    void superStopLocalVoiceInteraction();

    void superStopLockTask();

    /**
     * Undoes superStartManagingCursor, so the cursor is no longer closed or requeried with the
     * activity's lifecycle.
     */
    void superStopManagingCursor(Cursor c);

    void superTakeKeyEvents(boolean get);

    void superTriggerSearch(String query, Bundle appSearchData);

    void superUnregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    void superUnregisterForContextMenu(View view);

    /**
     * Returns whether the activity entered picture-in-picture; unlike the no-argument form, the
     * params set aspect ratio and actions.
     */
    boolean superEnterPictureInPictureMode(PictureInPictureParams params);

    Dialog superOnCreateDialog(int id);

    View superOnCreateView(View parent, String name, Context context, AttributeSet attrs);

    void superOnMultiWindowModeChanged(boolean isInMultiWindowMode);

    void superOnPictureInPictureModeChanged(boolean isInPictureInPictureMode);

    void superOnPostCreate(Bundle savedInstanceState);

    void superOnPrepareDialog(int id, Dialog dialog);

    void superOnRestoreInstanceState(Bundle state, PersistableBundle persistentState);

    void superOnSaveInstanceState(Bundle outState);

    boolean superOnSearchRequested(SearchEvent searchEvent);

    ActionMode superOnWindowStartingActionMode(ActionMode.Callback callback, int type);

    /**
     * Inflates the layout resource into the content frame, replacing any earlier content as the
     * other superSetContentView overloads do.
     */
    void superSetContentView(int layoutResID);

    void superSetTitle(int titleId);

    ActionMode superStartActionMode(ActionMode.Callback callback);

    void superStartActivityForResult(Intent intent, int requestCode);

    void superStartActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options);

    void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options);

    boolean superStartActivityIfNeeded(Intent intent, int requestCode, Bundle options);

    void superStartIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException;

    void superStartIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException;

    boolean superStartNextMatchingActivity(Intent intent, Bundle options);

    /**
     * params apply to view as the content root, while the one-argument superSetContentView gives
     * it match-parent in both dimensions.
     */
    void superSetContentView(View view, ViewGroup.LayoutParams params);

    /**
     * Reached only for changes listed in the activity's configChanges; any other change restarts
     * the activity instead.
     */
    void superOnConfigurationChanged(Configuration newConfig);

    SplashScreen superGetSplashScreen();

    boolean superIsLaunchedFromBubble();

    /**
     * Reports picture-in-picture UI changes such as the window being stashed at the screen edge.
     */
    void superOnPictureInPictureUiStateChanged(PictureInPictureUiState pipState);
}
