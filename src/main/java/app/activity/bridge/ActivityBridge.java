/*
 * Declares an interface that mirrors a large slice of android.app.Activity under the Activity
 * method names prefixed with this: lifecycle callbacks, key, touch and motion dispatch, menus and
 * dialogs, window and content-view setup, starting and finishing activities, and state getters.
 * Only signatures are declared, so the behaviour of every call rests with the implementing class.
 * Parameters, return types and checked exceptions follow the matching Activity methods, so a
 * caller can reach Activity behaviour through this one type. Overloads stay separate members, such
 * as the Bundle-only and Bundle plus PersistableBundle forms of save, restore and post-create, and
 * an implementation must supply each of them.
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
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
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
import java.util.List;
import java.util.function.Consumer;

public interface ActivityBridge
{
    /**
     * In Activity's contract the boolean result of these key callbacks reports whether the event
     * was consumed; false lets the event go on to the next handler.
     */
    public boolean thisOnKeyDown(int keyCode, KeyEvent event);

    public boolean thisOnKeyLongPress(int keyCode, KeyEvent event);

    public boolean thisOnKeyUp(int keyCode, KeyEvent event);

    public boolean thisOnKeyShortcut(int keyCode, KeyEvent event);

    /**
     * repeatCount is the number of repeated key events that the single KeyEvent stands for, as in
     * Activity.onKeyMultiple.
     */
    public boolean thisOnKeyMultiple(int keyCode, int repeatCount, KeyEvent event);

    public void thisOnBackPressed();

    public boolean thisOnTouchEvent(MotionEvent event);

    public boolean thisOnGenericMotionEvent(MotionEvent event);

    public boolean thisOnTrackballEvent(MotionEvent event);

    public void thisOnUserInteraction();

    public void thisOnWindowAttributesChanged(WindowManager.LayoutParams params);

    public void thisOnWindowFocusChanged(boolean hasFocus);

    /**
     * savedInstanceState is null on a first launch and carries the Bundle written by
     * thisOnSaveInstanceState when the activity is re-created.
     */
    void thisOnCreate(Bundle savedInstanceState);

    void thisOnPostCreate(Bundle savedInstanceState);

    void thisOnNewIntent(Intent intent);

    void thisOnSaveInstanceState(Bundle outState);

    void thisOnRestoreInstanceState(Bundle savedInstanceState);

    void thisOnCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);

    boolean thisOnContextItemSelected(MenuItem item);

    void thisOnContextMenuClosed(Menu menu);

    /**
     * Both dialog forms are separate members; in Activity the Bundle form by default forwards to
     * the int-only form, so an implementation that keeps that split can override just one of them.
     */
    Dialog thisOnCreateDialog(int id);

    Dialog thisOnCreateDialog(int id, Bundle args);

    /**
     * As with creation, Activity's Bundle form of onPrepareDialog by default forwards to the form
     * without a Bundle.
     */
    void thisOnPrepareDialog(int id, Dialog dialog);

    void thisOnPrepareDialog(int id, Dialog dialog, Bundle args);

    void thisOnOptionsMenuClosed(Menu menu);

    void thisOnPanelClosed(
            int featureId, Menu menu);

    void thisOnPostResume();

    void thisOnActionModeStarted(ActionMode mode);

    void thisOnActionModeFinished(ActionMode mode);

    /**
     * These PersistableBundle overloads pair with the persistable forms of save, restore and
     * post-create in Activity and sit beside the single-Bundle overloads rather than replacing
     * them.
     */
    void thisOnSaveInstanceState(Bundle outState, PersistableBundle outPersistentState);

    void thisOnRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState);

    void thisOnPostCreate(Bundle savedInstanceState, PersistableBundle persistentState);

    boolean thisOnSearchRequested(SearchEvent searchEvent);

    /**
     * Lifecycle members are declared out of order; the platform drives them in its own order of
     * start, resume, pause and stop, with restart only before a start that follows a stop.
     */
    void thisOnStop();

    void thisOnStart();

    void thisOnRestart();

    void thisOnPause();

    void thisOnResume();

    void thisOnLowMemory();

    /**
     * level is one of the ComponentCallbacks2 TRIM_MEMORY constants, with higher values asking for
     * more memory to be released.
     */
    void thisOnTrimMemory(int level);

    void thisOnConfigurationChanged(Configuration newConfig);

    boolean thisOnCreateOptionsMenu(Menu menu);

    boolean thisOnPrepareOptionsMenu(Menu menu);

    boolean thisOnOptionsItemSelected(MenuItem item);

    /**
     * As in Activity.createPendingResult, the returned PendingIntent sends its result back to this
     * activity's onActivityResult with the given requestCode; flags are PendingIntent flags.
     */
    PendingIntent thisCreatePendingResult(int requestCode, Intent data, int flags);

    CharSequence thisOnCreateDescription();

    void thisOnProvideAssistData(Bundle data);

    void thisOnProvideAssistContent(AssistContent outContent);

    void thisOnProvideKeyboardShortcuts(
            List<KeyboardShortcutGroup> data, Menu menu, int deviceId);

    boolean thisOnPictureInPictureRequested();

    void thisOnPictureInPictureModeChanged(boolean isInPictureInPictureMode);

    void thisOnPictureInPictureModeChanged(
            boolean isInPictureInPictureMode, Configuration newConfig);

    void thisOnMultiWindowModeChanged(boolean isInMultiWindowMode);

    void thisOnMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig);

    void thisOnVisibleBehindCanceled();

    void thisOnEnterAnimationComplete();

    /**
     * In Activity these dispatch methods run before the matching on-callbacks and decide whether
     * those are reached; a true result ends further handling of the event.
     */
    boolean thisDispatchKeyEvent(KeyEvent event);

    boolean thisDispatchKeyShortcutEvent(KeyEvent event);

    boolean thisDispatchTouchEvent(MotionEvent ev);

    boolean thisDispatchTrackballEvent(MotionEvent ev);

    boolean thisDispatchGenericMotionEvent(MotionEvent ev);

    boolean thisDispatchPopulateAccessibilityEvent(AccessibilityEvent event);

    void thisOnCreateNavigateUpTaskStack(TaskStackBuilder builder);

    void thisOnPrepareNavigateUpTaskStack(TaskStackBuilder builder);

    boolean thisOnMenuItemSelected(int featureId, MenuItem item);

    void thisOnStateNotSaved();

    void thisOnTopResumedActivityChanged(boolean isTopResumedActivity);

    /**
     * first is true when the theme resource is applied for the first time, as in
     * Activity.onApplyThemeResource.
     */
    void thisOnApplyThemeResource(android.content.res.Resources.Theme theme,
            int resid,
            boolean first);

    void thisOnChildTitleChanged(Activity childActivity,
            CharSequence title);

    boolean thisOnCreatePanelMenu(int featureId, Menu menu);

    View thisOnCreatePanelView(int featureId);

    boolean thisOnMenuOpened(int featureId, Menu menu);

    boolean thisOnPreparePanel(int featureId, View v, Menu menu);

    /**
     * grantResults holds one PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED entry for each
     * name in permissions, at the same index.
     */
    void thisOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * callback receives the list of direct actions the activity offers; cancellationSignal lets
     * the requester abandon the query before the callback runs.
     */
    void thisOnGetDirectActions(CancellationSignal cancellationSignal,
            Consumer<List<DirectAction>> callback);

    /**
     * resultListener receives the Bundle result of the action named by actionId.
     */
    void thisOnPerformDirectAction(String actionId, Bundle arguments,
            CancellationSignal cancellationSignal,
            Consumer<Bundle> resultListener);

    void thisOnUserLeaveHint();

    boolean thisOnCreateThumbnail(android.graphics.Bitmap outBitmap, android.graphics.Canvas canvas);

    /**
     * In the LayoutInflater factory contract, a null result leaves view creation to the default
     * inflation path.
     */
    View thisOnCreateView(View parent, String name, Context context, AttributeSet attrs);

    View thisOnCreateView(String name, Context context, AttributeSet attrs);

    void thisOnDestroy();

    void thisOnAttachFragment(Fragment fragment);

    Uri thisOnProvideReferrer();

    void thisFinish();

    void thisOnDetachedFromWindow();

    void thisOnAttachedToWindow();

    /**
     * sets
     */
    void thisSetIntent(Intent newIntent);

    void thisSetTitle(CharSequence title);

    void thisSetTitle(int titleId);

    void thisSetVisible(boolean visible);

    /**
     * The checked PackageManager.NameNotFoundException mirrors Activity.setVrModeEnabled, which
     * throws it when requiredComponent is not an installed component.
     */
    void thisSetVrModeEnabled(boolean enabled,
            ComponentName requiredComponent)
            throws PackageManager.NameNotFoundException;

    Object thisOnRetainNonConfigurationInstance();

    boolean thisReleaseInstance();

    void thisReportFullyDrawn();

    void thisSetTaskDescription(ActivityManager.TaskDescription taskDescription);

    DragAndDropPermissions thisRequestDragAndDropPermissions(DragEvent event);

    void thisCloseContextMenu();

    void thisCloseOptionsMenu();

    Intent thisGetIntent();

    /**
     * mode is a Context MODE_ constant; in Activity these preferences are private to the activity
     * and named after its local class name.
     */
    SharedPreferences thisGetPreferences(int mode);

    ComponentName thisGetCallingActivity();

    String thisGetCallingPackage();

    int thisGetTaskId();

    boolean thisIsTaskRoot();

    /**
     * With nonRoot false the task moves only when this activity is its root; the result reports
     * whether the task was moved.
     */
    boolean thisMoveTaskToBack(boolean nonRoot);

    String thisGetLocalClassName();

    boolean thisIsChangingConfigurations();

    LayoutInflater thisGetLayoutInflater();

    MenuInflater thisGetMenuInflater();

    /**
     * Returns the object handed back by thisOnRetainNonConfigurationInstance before a
     * configuration change re-created the activity, or null when nothing was retained.
     */
    Object thisGetLastNonConfigurationInstance();

    FragmentManager thisGetFragmentManager();

    LoaderManager thisGetLoaderManager();

    /**
     * A managed cursor follows the activity's lifecycle; thisStopManagingCursor hands control of
     * it back to the caller.
     */
    void thisStartManagingCursor(Cursor c);

    void thisStopManagingCursor(Cursor c);

    boolean thisOnNavigateUp();

    boolean thisOnNavigateUpFromChild(Activity child);

    Intent thisGetParentActivityIntent();

    boolean thisNavigateUpTo(Intent upIntent);

    boolean thisNavigateUpToFromChild(Activity child, Intent upIntent);

    /**
     * True means navigating up should rebuild the task stack, for example through
     * thisOnCreateNavigateUpTaskStack, rather than return into the existing one.
     */
    boolean thisShouldUpRecreateTask(Intent targetIntent);

    Uri thisGetReferrer();

    Window thisGetWindow();

    WindowManager thisGetWindowManager();

    ActionBar thisGetActionBar();

    /**
     * win + contentview
     */
    public boolean thisIsActivityTransitionRunning();

    public TransitionManager thisGetContentTransitionManager();

    public View thisGetCurrentFocus();

    public Scene thisGetContentScene();

    public void thisSetContentTransitionManager(TransitionManager tm);

    public void thisSetContentView(int layoutResID);

    public void thisSetContentView(View view);

    public void thisSetContentView(View view, ViewGroup.LayoutParams params);

    /**
     * A requestCode of zero or more is delivered to thisOnActivityResult when the started activity
     * exits; a negative code asks for no result.
     */
    void thisStartActivityForResult(Intent intent, int requestCode);

    void thisStartActivityForResult(Intent intent, int requestCode, Bundle options);

    void thisStartActivityFromChild(Activity child, Intent intent,
            int requestCode);

    void thisStartActivityFromChild(Activity child, Intent intent,
            int requestCode, Bundle options);

    void thisStartActivityFromFragment(Fragment fragment, Intent intent,
            int requestCode);

    void thisStartActivityFromFragment(Fragment fragment, Intent intent,
            int requestCode, Bundle options);

    /**
     * Returns true only when a new activity was launched; false means this activity is already the
     * one that would handle the intent.
     */
    boolean thisStartActivityIfNeeded(Intent intent, int requestCode);

    boolean thisStartActivityIfNeeded(Intent intent, int requestCode,
            Bundle options);

    /**
     * Returns false when no further activity matches the intent after the current one.
     */
    boolean thisStartNextMatchingActivity(Intent intent);

    boolean thisStartNextMatchingActivity(Intent intent, Bundle options);

    /**
     * Flags set in flagsMask are replaced on the intent by the corresponding bits of flagsValues;
     * extraFlags is always zero in Activity's contract.
     */
    void thisStartIntentSenderForResult(IntentSender intent, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException;

    void thisStartIntentSenderForResult(IntentSender intent, int requestCode,
            Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
            Bundle options) throws IntentSender.SendIntentException;

    void thisStartIntentSenderFromChild(Activity child, IntentSender intent,
            int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags)
            throws IntentSender.SendIntentException;

    void thisStartIntentSenderFromChild(Activity child, IntentSender intent,
            int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, Bundle options)
            throws IntentSender.SendIntentException;

    /**
     * type is ActionMode.TYPE_PRIMARY or ActionMode.TYPE_FLOATING.
     */
    ActionMode thisStartActionMode(ActionMode.Callback callback, int type);

    void thisStartSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData,
            boolean globalSearch);

    void thisStopLockTask();

    void thisStartLocalVoiceInteraction(Bundle privateOptions);

    void thisStartLockTask();

    ActionMode thisStartActionMode(ActionMode.Callback callback);

    void thisStartPostponedEnterTransition();

    /**
     * After postponing, thisStartPostponedEnterTransition must be called, or the enter transition
     * never starts.
     */
    void thisPostponeEnterTransition();

    void thisTakeKeyEvents(boolean get);

    void thisOpenOptionsMenu();

    void thisOpenContextMenu(View view);

    void thisInvalidateOptionsMenu();

    void thisTriggerSearch(String query, Bundle appSearchData);

    void thisStopLocalVoiceInteraction();

    void thisShowLockTaskEscapeMessage();

    void thisAddContentView(View view, ViewGroup.LayoutParams params);

    void thisApplyOverrideConfiguration(Configuration overrideConfiguration);

    void thisDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /**
     * The no-argument form returns nothing, while the PictureInPictureParams form reports success
     * as a boolean.
     */
    void thisEnterPictureInPictureMode();

    boolean thisEnterPictureInPictureMode(PictureInPictureParams params);

    <T extends View> T thisFindViewById(int id);

    /**
     * Finishes an activity this one started with thisStartActivityForResult under the same
     * requestCode.
     */
    void thisFinishActivity(int requestCode);

    void thisFinishActivityFromChild(Activity child, int requestCode);

    void thisFinishAffinity();

    void thisFinishAfterTransition();

    void thisFinishAndRemoveTask();

    void thisFinishFromChild(Activity child);

    /**
     * Returns a bitmask of ActivityInfo CONFIG_ flags for the configuration changes in progress.
     */
    int thisGetChangingConfigurations();

    int thisGetMaxNumPictureInPictureActions();

    int thisGetRequestedOrientation();

    VoiceInteractor thisGetVoiceInteractor();

    boolean thisHasWindowFocus();

    boolean thisIsDestroyed();

    boolean thisIsFinishing();

    boolean thisIsImmersive();

    boolean thisIsInMultiWindowMode();

    boolean thisIsInPictureInPictureMode();

    boolean thisIsLocalVoiceInteractionSupported();

    boolean thisIsVoiceInteraction();

    boolean thisIsVoiceInteractionRoot();

    void thisOnActivityReenter(int resultCode, Intent data);

    /**
     * resultCode is typically Activity.RESULT_OK or RESULT_CANCELED, and data may be null.
     */
    void thisOnActivityResult(int requestCode, int resultCode, Intent data);

    void thisOnContentChanged();

    void thisOnLocalVoiceInteractionStarted();

    void thisOnLocalVoiceInteractionStopped();

    boolean thisOnSearchRequested();

    void thisOnTitleChanged(CharSequence title, int color);

    ActionMode thisOnWindowStartingActionMode(ActionMode.Callback callback);

    ActionMode thisOnWindowStartingActionMode(ActionMode.Callback callback, int type);

    void thisOverridePendingTransition(int enterAnim, int exitAnim);

    void thisRecreate();

    /**
     * Callbacks registered here are scoped to this activity and are removed through
     * thisUnregisterActivityLifecycleCallbacks with the same object.
     */
    void thisRegisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    void thisRegisterForContextMenu(View view);

    boolean thisRequestVisibleBehind(boolean visible);

    void thisSetActionBar(Toolbar toolbar);

    void thisSetEnterSharedElementCallback(SharedElementCallback callback);

    void thisSetExitSharedElementCallback(SharedElementCallback callback);

    void thisSetFinishOnTouchOutside(boolean finish);

    void thisSetImmersive(boolean immersive);

    void thisSetInheritShowWhenLocked(boolean inheritShowWhenLocked);

    void thisSetLocusContext(LocusId locusId, Bundle bundle);

    void thisSetPictureInPictureParams(PictureInPictureParams params);

    /**
     * requestedOrientation takes an ActivityInfo SCREEN_ORIENTATION_ constant, which
     * thisGetRequestedOrientation returns.
     */
    void thisSetRequestedOrientation(int requestedOrientation);

    void thisSetShowWhenLocked(boolean showWhenLocked);

    void thisSetTitleColor(int textColor);

    /**
     * Returns whether the translucency change was applied.
     */
    boolean thisSetTranslucent(boolean translucent);

    void thisSetTurnScreenOn(boolean turnScreenOn);

    boolean thisShouldShowRequestPermissionRationale(String permission);

    boolean thisShowAssist(Bundle args);

    void thisUnregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback);

    void thisUnregisterForContextMenu(View view);

}
