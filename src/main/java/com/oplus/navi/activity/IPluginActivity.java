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
    void attachHost(PluginHost paramPluginHost);

    /**
     * PluginActivity reads this value through getComponentName and puts it into the
     * calling_activity extra of every intent it starts for a result, so set it before any such
     * start. A null name is not rejected and is passed on as a null extra.
     */
    void setComponentName(ComponentName paramComponentName);

    ComponentName getComponentName();

    /**
     * Reads the field from the implementing object itself. The field must be declared by that
     * object's class or a superclass, or reflection throws IllegalArgumentException. A field that
     * cannot be accessed raises the declared IllegalAccessException.
     */
    Object getResourcesFromField(Field paramField) throws IllegalAccessException;

    /**
     * Writes into a field of the implementing object under the same rules as
     * getResourcesFromField. A final or inaccessible field throws IllegalAccessException, and a
     * field whose type cannot hold Resources throws IllegalArgumentException.
     */
    void setResourcesToField(Field paramField, Resources paramResources) throws IllegalAccessException;

    void setTheme(int paramInt);

    @Override
    void thisAddContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams);

    @Override
    void thisApplyOverrideConfiguration(Configuration paramConfiguration);

    /**
     * Lets code outside the class hierarchy attach the base context. PluginActivity forwards the
     * call directly to attachBaseContext.
     */
    void thisAttachBaseContext(Context paramContext);

    @Override
    void thisCloseContextMenu();

    @Override
    void thisCloseOptionsMenu();

    @Override
    PendingIntent thisCreatePendingResult(int paramInt1, Intent paramIntent, int paramInt2);

    void thisDismissDialog(int paramInt);

    void thisDismissKeyboardShortcutsHelper();

    @Override
    boolean thisDispatchKeyEvent(KeyEvent paramKeyEvent);

    @Override
    boolean thisDispatchKeyShortcutEvent(KeyEvent paramKeyEvent);

    @Override
    boolean thisDispatchPopulateAccessibilityEvent(AccessibilityEvent paramAccessibilityEvent);

    @Override
    boolean thisDispatchTouchEvent(MotionEvent paramMotionEvent);

    @Override
    boolean thisDispatchTrackballEvent(MotionEvent paramMotionEvent);

    @Override
    boolean thisDispatchGenericMotionEvent(MotionEvent paramMotionEvent);

    @Override
    void thisDump(String paramString, FileDescriptor paramFileDescriptor, PrintWriter paramPrintWriter, String[] paramArrayOfString);

    @Override
    void thisEnterPictureInPictureMode();

    /**
     * Only this PictureInPictureParams form reports an outcome as a boolean. The no-argument form
     * gives the caller no result.
     */
    @Override
    boolean thisEnterPictureInPictureMode(PictureInPictureParams paramPictureInPictureParams);

    /**
     * The view type is inferred from the caller's assignment and is not checked here. If the id
     * names a view of another type, a ClassCastException occurs where the result is used, not
     * inside this call.
     */
    @Override
    <T extends View> T thisFindViewById(int paramInt);

    @Override
    void thisFinish();

    @Override
    void thisFinishActivity(int paramInt);

    @Override
    void thisFinishActivityFromChild(Activity paramActivity, int paramInt);

    @Override
    void thisFinishAffinity();

    @Override
    void thisFinishAfterTransition();

    @Override
    void thisFinishAndRemoveTask();

    @Override
    void thisFinishFromChild(Activity paramActivity);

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

    Activity thisGetParent();

    @Override
    Intent thisGetParentActivityIntent();

    @Override
    SharedPreferences thisGetPreferences(int paramInt);

    @Override
    Uri thisGetReferrer();

    @Override
    int thisGetRequestedOrientation();

    SearchEvent thisGetSearchEvent();

    @Override
    int thisGetTaskId();

    CharSequence thisGetTitle();

    int thisGetTitleColor();

    @Override
    VoiceInteractor thisGetVoiceInteractor();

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

    Cursor thisManagedQuery(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2);

    @Override
    boolean thisMoveTaskToBack(boolean paramBoolean);

    @Override
    boolean thisNavigateUpTo(Intent paramIntent);

    @Override
    boolean thisNavigateUpToFromChild(Activity paramActivity, Intent paramIntent);

    @Override
    void thisOnActionModeFinished(ActionMode paramActionMode);

    @Override
    void thisOnActionModeStarted(ActionMode paramActionMode);

    @Override
    void thisOnActivityReenter(int paramInt, Intent paramIntent);

    @Override
    void thisOnActivityResult(int paramInt1, int paramInt2, Intent paramIntent);

    @Override
    void thisOnApplyThemeResource(Resources.Theme paramTheme, int paramInt, boolean paramBoolean);

    @Override
    void thisOnAttachFragment(Fragment paramFragment);

    @Override
    void thisOnAttachedToWindow();

    @Override
    void thisOnBackPressed();

    @Override
    void thisOnChildTitleChanged(Activity paramActivity, CharSequence paramCharSequence);

    @Override
    void thisOnConfigurationChanged(Configuration paramConfiguration);

    @Override
    void thisOnContentChanged();

    @Override
    boolean thisOnContextItemSelected(MenuItem paramMenuItem);

    @Override
    void thisOnContextMenuClosed(Menu paramMenu);

    @Override
    void thisOnCreate(Bundle paramBundle);

    @Override
    void thisOnCreateContextMenu(ContextMenu paramContextMenu, View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo);

    @Override
    CharSequence thisOnCreateDescription();

    @Override
    Dialog thisOnCreateDialog(int paramInt);

    @Override
    Dialog thisOnCreateDialog(int paramInt, Bundle paramBundle);

    @Override
    void thisOnCreateNavigateUpTaskStack(TaskStackBuilder paramTaskStackBuilder);

    @Override
    boolean thisOnCreateOptionsMenu(Menu paramMenu);

    @Override
    boolean thisOnCreatePanelMenu(int paramInt, Menu paramMenu);

    @Override
    View thisOnCreatePanelView(int paramInt);

    @Override
    boolean thisOnCreateThumbnail(Bitmap paramBitmap, Canvas paramCanvas);

    /**
     * The two thisOnCreateView forms differ only by the leading parent View. Both need matching
     * handling, because a caller may use either one.
     */
    @Override
    View thisOnCreateView(View paramView, String paramString, Context paramContext, AttributeSet paramAttributeSet);

    @Override
    View thisOnCreateView(String paramString, Context paramContext, AttributeSet paramAttributeSet);

    @Override
    void thisOnDestroy();

    @Override
    void thisOnDetachedFromWindow();

    @Override
    void thisOnEnterAnimationComplete();

    @Override
    boolean thisOnGenericMotionEvent(MotionEvent paramMotionEvent);

    /**
     * This method returns void, so the actions can only be delivered through the Consumer, which
     * may be called after this method returns. The CancellationSignal lets the caller abandon the
     * request.
     */
    @Override
    void thisOnGetDirectActions(CancellationSignal paramCancellationSignal, Consumer<List<DirectAction>> paramConsumer);

    @Override
    boolean thisOnKeyDown(int paramInt, KeyEvent paramKeyEvent);

    @Override
    boolean thisOnKeyLongPress(int paramInt, KeyEvent paramKeyEvent);

    @Override
    boolean thisOnKeyMultiple(int paramInt1, int paramInt2, KeyEvent paramKeyEvent);

    @Override
    boolean thisOnKeyShortcut(int paramInt, KeyEvent paramKeyEvent);

    @Override
    boolean thisOnKeyUp(int paramInt, KeyEvent paramKeyEvent);

    @Override
    void thisOnLocalVoiceInteractionStarted();

    @Override
    void thisOnLocalVoiceInteractionStopped();

    @Override
    void thisOnLowMemory();

    @Override
    boolean thisOnMenuItemSelected(int paramInt, MenuItem paramMenuItem);

    @Override
    boolean thisOnMenuOpened(int paramInt, Menu paramMenu);

    @Override
    void thisOnMultiWindowModeChanged(boolean paramBoolean);

    /**
     * The mode-change callbacks come in one-argument and Configuration forms. An implementation
     * that handles only one form misses calls made through the other.
     */
    @Override
    void thisOnMultiWindowModeChanged(boolean paramBoolean, Configuration paramConfiguration);

    @Override
    boolean thisOnNavigateUp();

    @Override
    boolean thisOnNavigateUpFromChild(Activity paramActivity);

    @Override
    void thisOnNewIntent(Intent paramIntent);

    @Override
    boolean thisOnOptionsItemSelected(MenuItem paramMenuItem);

    @Override
    void thisOnOptionsMenuClosed(Menu paramMenu);

    @Override
    void thisOnPanelClosed(int paramInt, Menu paramMenu);

    @Override
    void thisOnPause();

    /**
     * As with thisOnGetDirectActions, the result Bundle can only be delivered through the
     * Consumer, which may be called after this method returns.
     */
    @Override
    void thisOnPerformDirectAction(String paramString, Bundle paramBundle, CancellationSignal paramCancellationSignal, Consumer<Bundle> paramConsumer);

    @Override
    void thisOnPictureInPictureModeChanged(boolean paramBoolean);

    @Override
    void thisOnPictureInPictureModeChanged(boolean paramBoolean, Configuration paramConfiguration);

    @Override
    boolean thisOnPictureInPictureRequested();

    @Override
    void thisOnPostCreate(Bundle paramBundle);

    @Override
    void thisOnPostCreate(Bundle paramBundle, PersistableBundle paramPersistableBundle);

    @Override
    void thisOnPostResume();

    @Override
    void thisOnPrepareDialog(int paramInt, Dialog paramDialog);

    @Override
    void thisOnPrepareDialog(int paramInt, Dialog paramDialog, Bundle paramBundle);

    @Override
    void thisOnPrepareNavigateUpTaskStack(TaskStackBuilder paramTaskStackBuilder);

    @Override
    boolean thisOnPrepareOptionsMenu(Menu paramMenu);

    @Override
    boolean thisOnPreparePanel(int paramInt, View paramView, Menu paramMenu);

    @Override
    void thisOnProvideAssistContent(AssistContent paramAssistContent);

    @Override
    void thisOnProvideAssistData(Bundle paramBundle);

    @Override
    void thisOnProvideKeyboardShortcuts(List<KeyboardShortcutGroup> paramList, Menu paramMenu, int paramInt);

    @Override
    Uri thisOnProvideReferrer();

    @Override
    void thisOnRequestPermissionsResult(int paramInt, String[] paramArrayOfString, int[] paramArrayOfInt);

    @Override
    void thisOnRestart();

    @Override
    void thisOnRestoreInstanceState(Bundle paramBundle);

    @Override
    void thisOnRestoreInstanceState(Bundle paramBundle, PersistableBundle paramPersistableBundle);

    @Override
    void thisOnResume();

    /**
     * The retained value is a plain Object in both directions. The caller must cast the value from
     * thisGetLastNonConfigurationInstance back to the type it stored here.
     */
    @Override
    Object thisOnRetainNonConfigurationInstance();

    @Override
    void thisOnSaveInstanceState(Bundle paramBundle);

    @Override
    void thisOnSaveInstanceState(Bundle paramBundle, PersistableBundle paramPersistableBundle);

    @Override
    boolean thisOnSearchRequested();

    @Override
    boolean thisOnSearchRequested(SearchEvent paramSearchEvent);

    @Override
    void thisOnStart();

    @Override
    void thisOnStateNotSaved();

    @Override
    void thisOnStop();

    @Override
    void thisOnTitleChanged(CharSequence paramCharSequence, int paramInt);

    @Override
    void thisOnTopResumedActivityChanged(boolean paramBoolean);

    @Override
    boolean thisOnTouchEvent(MotionEvent paramMotionEvent);

    @Override
    boolean thisOnTrackballEvent(MotionEvent paramMotionEvent);

    @Override
    void thisOnTrimMemory(int paramInt);

    @Override
    void thisOnUserInteraction();

    @Override
    void thisOnUserLeaveHint();

    @Override
    void thisOnVisibleBehindCanceled();

    @Override
    void thisOnWindowAttributesChanged(WindowManager.LayoutParams paramLayoutParams);

    @Override
    void thisOnWindowFocusChanged(boolean paramBoolean);

    @Override
    ActionMode thisOnWindowStartingActionMode(ActionMode.Callback paramCallback);

    @Override
    ActionMode thisOnWindowStartingActionMode(ActionMode.Callback paramCallback, int paramInt);

    @Override
    void thisOpenContextMenu(View paramView);

    @Override
    void thisOpenOptionsMenu();

    @Override
    void thisOverridePendingTransition(int paramInt1, int paramInt2);

    @Override
    void thisPostponeEnterTransition();

    @Override
    void thisRecreate();

    @Override
    void thisRegisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks paramActivityLifecycleCallbacks);

    @Override
    void thisRegisterForContextMenu(View paramView);

    @Override
    boolean thisReleaseInstance();

    void thisRemoveDialog(int paramInt);

    @Override
    void thisReportFullyDrawn();

    @Override
    DragAndDropPermissions thisRequestDragAndDropPermissions(DragEvent paramDragEvent);

    void thisRequestPermissions(String[] paramArrayOfString, int paramInt);

    void thisRequestShowKeyboardShortcuts();

    @Override
    boolean thisRequestVisibleBehind(boolean paramBoolean);

    boolean thisRequestWindowFeature(int paramInt);

    <T extends View> T thisRequireViewById(int paramInt);

    void thisRunOnUiThread(Runnable paramRunnable);

    @Override
    void thisSetActionBar(Toolbar paramToolbar);

    @Override
    void thisSetContentTransitionManager(TransitionManager paramTransitionManager);

    /**
     * PluginActivity overrides only the unprefixed setContentView(int). These prefixed forms are
     * separate methods and skip that override unless an implementation routes them to it.
     */
    @Override
    void thisSetContentView(int paramInt);

    @Override
    void thisSetContentView(View paramView);

    @Override
    void thisSetContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams);

    void thisSetDefaultKeyMode(int paramInt);

    @Override
    void thisSetEnterSharedElementCallback(SharedElementCallback paramSharedElementCallback);

    @Override
    void thisSetExitSharedElementCallback(SharedElementCallback paramSharedElementCallback);

    void thisSetFeatureDrawable(int paramInt, Drawable paramDrawable);

    void thisSetFeatureDrawableAlpha(int paramInt1, int paramInt2);

    void thisSetFeatureDrawableResource(int paramInt1, int paramInt2);

    void thisSetFeatureDrawableUri(int paramInt, Uri paramUri);

    @Override
    void thisSetFinishOnTouchOutside(boolean paramBoolean);

    @Override
    void thisSetImmersive(boolean paramBoolean);

    @Override
    void thisSetInheritShowWhenLocked(boolean paramBoolean);

    @Override
    void thisSetIntent(Intent paramIntent);

    @Override
    void thisSetLocusContext(LocusId paramLocusId, Bundle paramBundle);

    void thisSetMediaController(MediaController paramMediaController);

    @Override
    void thisSetPictureInPictureParams(PictureInPictureParams paramPictureInPictureParams);

    void thisSetProgress(int paramInt);

    void thisSetProgressBarIndeterminate(boolean paramBoolean);

    void thisSetProgressBarIndeterminateVisibility(boolean paramBoolean);

    void thisSetProgressBarVisibility(boolean paramBoolean);

    @Override
    void thisSetRequestedOrientation(int paramInt);

    void thisSetResult(int paramInt);

    void thisSetResult(int paramInt, Intent paramIntent);

    void thisSetSecondaryProgress(int paramInt);

    @Override
    void thisSetShowWhenLocked(boolean paramBoolean);

    @Override
    void thisSetTaskDescription(ActivityManager.TaskDescription paramTaskDescription);

    @Override
    void thisSetTitle(int paramInt);

    @Override
    void thisSetTitle(CharSequence paramCharSequence);

    @Override
    void thisSetTitleColor(int paramInt);

    @Override
    boolean thisSetTranslucent(boolean paramBoolean);

    @Override
    void thisSetTurnScreenOn(boolean paramBoolean);

    @Override
    void thisSetVisible(boolean paramBoolean);

    void thisSetVolumeControlStream(int paramInt);

    /**
     * NameNotFoundException is declared here, so it reaches the caller instead of being handled in
     * this call.
     */
    @Override
    void thisSetVrModeEnabled(boolean paramBoolean, ComponentName paramComponentName) throws PackageManager.NameNotFoundException;

    @Override
    boolean thisShouldShowRequestPermissionRationale(String paramString);

    @Override
    boolean thisShouldUpRecreateTask(Intent paramIntent);

    @Override
    boolean thisShowAssist(Bundle paramBundle);

    void thisShowDialog(int paramInt);

    boolean thisShowDialog(int paramInt, Bundle paramBundle);

    @Override
    void thisShowLockTaskEscapeMessage();

    @Override
    ActionMode thisStartActionMode(ActionMode.Callback paramCallback);

    @Override
    ActionMode thisStartActionMode(ActionMode.Callback paramCallback, int paramInt);

    /**
     * Each start method's overloads differ only by a trailing Bundle. PluginActivity's unprefixed
     * startActivityForResult sends its short form to the long one with null options.
     */
    @Override
    void thisStartActivityForResult(Intent paramIntent, int paramInt);

    @Override
    void thisStartActivityForResult(Intent paramIntent, int paramInt, Bundle paramBundle);

    @Override
    void thisStartActivityFromChild(Activity paramActivity, Intent paramIntent, int paramInt);

    @Override
    void thisStartActivityFromChild(Activity paramActivity, Intent paramIntent, int paramInt, Bundle paramBundle);

    @Override
    void thisStartActivityFromFragment(Fragment paramFragment, Intent paramIntent, int paramInt);

    @Override
    void thisStartActivityFromFragment(Fragment paramFragment, Intent paramIntent, int paramInt, Bundle paramBundle);

    @Override
    boolean thisStartActivityIfNeeded(Intent paramIntent, int paramInt);

    @Override
    boolean thisStartActivityIfNeeded(Intent paramIntent, int paramInt, Bundle paramBundle);

    /**
     * SendIntentException from all four IntentSender methods propagates to the caller. Each Bundle
     * form takes the same arguments as its shorter form plus one trailing options Bundle.
     */
    @Override
    void thisStartIntentSenderForResult(IntentSender paramIntentSender, int paramInt1, Intent paramIntent, int paramInt2, int paramInt3, int paramInt4) throws IntentSender.SendIntentException;

    @Override
    void thisStartIntentSenderForResult(IntentSender paramIntentSender, int paramInt1, Intent paramIntent, int paramInt2, int paramInt3, int paramInt4, Bundle paramBundle) throws IntentSender.SendIntentException;

    @Override
    void thisStartIntentSenderFromChild(Activity paramActivity, IntentSender paramIntentSender, int paramInt1, Intent paramIntent, int paramInt2, int paramInt3, int paramInt4) throws IntentSender.SendIntentException;

    @Override
    void thisStartIntentSenderFromChild(Activity paramActivity, IntentSender paramIntentSender, int paramInt1, Intent paramIntent, int paramInt2, int paramInt3, int paramInt4, Bundle paramBundle) throws IntentSender.SendIntentException;

    @Override
    void thisStartLocalVoiceInteraction(Bundle paramBundle);

    @Override
    void thisStartLockTask();

    @Override
    void thisStartManagingCursor(Cursor paramCursor);

    @Override
    boolean thisStartNextMatchingActivity(Intent paramIntent);

    @Override
    boolean thisStartNextMatchingActivity(Intent paramIntent, Bundle paramBundle);

    @Override
    void thisStartPostponedEnterTransition();

    @Override
    void thisStartSearch(String paramString, boolean paramBoolean1, Bundle paramBundle, boolean paramBoolean2);

    @Override
    void thisStopLocalVoiceInteraction();

    @Override
    void thisStopLockTask();

    @Override
    void thisStopManagingCursor(Cursor paramCursor);

    @Override
    void thisTakeKeyEvents(boolean paramBoolean);

    @Override
    void thisTriggerSearch(String paramString, Bundle paramBundle);

    @Override
    void thisUnregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks paramActivityLifecycleCallbacks);

    @Override
    void thisUnregisterForContextMenu(View paramView);
}
