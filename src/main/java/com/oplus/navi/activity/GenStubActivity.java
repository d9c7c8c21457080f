/*
 * Gives a ContextThemeWrapper the method signatures of android.app.Activity, and every body throws
 * a RuntimeException without reading its arguments. The class is abstract and has no fields, so
 * paired calls such as setIntent and getIntent, setTitle and getTitle, or register and unregister
 * share nothing and each fails on its own. Methods that ContextThemeWrapper already provides, such
 * as startActivity(Intent), getSystemService and getSharedPreferences, are not redeclared here and
 * keep their inherited behaviour on the base context. Any behaviour a caller sees for the methods
 * below comes only from an override in a subclass.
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
import android.view.ContextThemeWrapper;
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

/**
 * Activity-shaped methods for plugin activities, which are context wrappers and not activities.
 * GenPluginActivity overrides each of them; none is meant to run here.
 */
public abstract class GenStubActivity extends ContextThemeWrapper {

    /**
     * The exception is unchecked, so callers compile without a try block and the failure shows
     * only at run time, on the first call that reaches this body rather than an override.
     */
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        throw new RuntimeException("Unsupported yet");
    }

    public void closeContextMenu() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Neither menu call here changes any state, so closing a menu that was never opened fails the
     * same way as closing one that was.
     */
    public void closeOptionsMenu() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * No PendingIntent is built; requestCode, data and flags are never read, so the returned value
     * depends wholly on an override.
     */
    public PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Dialog ids are not tracked anywhere in this class, so dismissing an id that was never shown
     * and one that was both end in the same exception.
     */
    public void dismissDialog(int id) {
        throw new RuntimeException("Unsupported yet");
    }

    public void dismissKeyboardShortcutsHelper() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The dispatch and event methods from here on declare a boolean result but never return one,
     * so an override that calls super to fall back on default handling gets the exception instead
     * of false.
     */
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean dispatchTrackballEvent(MotionEvent ev) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Nothing is written to writer before the exception is thrown, and prefix, fd and args are
     * ignored.
     */
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The no-argument form does not forward to the params form below, so overriding only
     * enterPictureInPictureMode(PictureInPictureParams) still leaves this one throwing.
     */
    public void enterPictureInPictureMode() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean enterPictureInPictureMode(PictureInPictureParams params) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * T is inferred at the call site, so if an override returns a View of another type, erasure
     * moves the failure to a ClassCastException in the caller; here id is unused and no view tree
     * is searched.
     */
    public <T extends View> T findViewById(int id) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The child parameter is an android.app.Activity, a type this class hierarchy can never be, so
     * an instance of it cannot pass itself as child.
     */
    public void finishActivityFromChild(Activity child, int requestCode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void finishActivity(int requestCode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void finishAffinity() {
        throw new RuntimeException("Unsupported yet");
    }

    public void finishAfterTransition() {
        throw new RuntimeException("Unsupported yet");
    }

    public void finishAndRemoveTask() {
        throw new RuntimeException("Unsupported yet");
    }

    public void finishFromChild(Activity child) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * No finishing flag is recorded, so isFinishing() and isDestroyed() below have no state to
     * report and throw as well.
     */
    public void finish() {
        throw new RuntimeException("Unsupported yet");
    }

    public ActionBar getActionBar() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The application object is still reachable through getApplicationContext(), which comes from
     * ContextWrapper and is not redeclared here.
     */
    public Application getApplication() {
        throw new RuntimeException("Unsupported yet");
    }

    public ComponentName getCallingActivity() {
        throw new RuntimeException("Unsupported yet");
    }

    public String getCallingPackage() {
        throw new RuntimeException("Unsupported yet");
    }

    public int getChangingConfigurations() {
        throw new RuntimeException("Unsupported yet");
    }

    public Scene getContentScene() {
        throw new RuntimeException("Unsupported yet");
    }

    public TransitionManager getContentTransitionManager() {
        throw new RuntimeException("Unsupported yet");
    }

    public View getCurrentFocus() {
        throw new RuntimeException("Unsupported yet");
    }

    public FragmentManager getFragmentManager() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * No intent is stored, so a value handed to setIntent is never returned from this body.
     */
    public Intent getIntent() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Nothing is retained across configuration changes; onRetainNonConfigurationInstance below
     * also throws, so there is no object for this method to hand back.
     */
    public Object getLastNonConfigurationInstance() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * A LayoutInflater can still be obtained through the inherited getSystemService, which
     * ContextThemeWrapper answers with an inflater bound to this themed context.
     */
    public LayoutInflater getLayoutInflater() {
        throw new RuntimeException("Unsupported yet");
    }

    public LoaderManager getLoaderManager() {
        throw new RuntimeException("Unsupported yet");
    }

    public String getLocalClassName() {
        throw new RuntimeException("Unsupported yet");
    }

    public int getMaxNumPictureInPictureActions() {
        throw new RuntimeException("Unsupported yet");
    }

    public MediaController getMediaController() {
        throw new RuntimeException("Unsupported yet");
    }

    public MenuInflater getMenuInflater() {
        throw new RuntimeException("Unsupported yet");
    }

    public Intent getParentActivityIntent() {
        throw new RuntimeException("Unsupported yet");
    }

    public Activity getParent() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * mode is ignored; named preferences remain available through the inherited
     * getSharedPreferences(String, int), which is not redeclared.
     */
    public SharedPreferences getPreferences(int mode) {
        throw new RuntimeException("Unsupported yet");
    }

    public Uri getReferrer() {
        throw new RuntimeException("Unsupported yet");
    }

    public int getRequestedOrientation() {
        throw new RuntimeException("Unsupported yet");
    }

    public SearchEvent getSearchEvent() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * There is no fallback id such as -1; callers get the exception rather than any int.
     */
    public int getTaskId() {
        throw new RuntimeException("Unsupported yet");
    }

    public int getTitleColor() {
        throw new RuntimeException("Unsupported yet");
    }

    public CharSequence getTitle() {
        throw new RuntimeException("Unsupported yet");
    }

    public VoiceInteractor getVoiceInteractor() {
        throw new RuntimeException("Unsupported yet");
    }

    public int getVolumeControlStream() {
        throw new RuntimeException("Unsupported yet");
    }

    public WindowManager getWindowManager() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * No Window exists behind this class, so getWindowManager above and every window-feature
     * setter further down have nothing to act on.
     */
    public Window getWindow() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean hasWindowFocus() {
        throw new RuntimeException("Unsupported yet");
    }

    public void invalidateOptionsMenu() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The is* queries from here down throw rather than answer false, so a caller probing state
     * gets an exception and never a default value.
     */
    public boolean isActivityTransitionRunning() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isChangingConfigurations() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isChild() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isDestroyed() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isFinishing() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isImmersive() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isInMultiWindowMode() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isInPictureInPictureMode() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isLocalVoiceInteractionSupported() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isTaskRoot() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isVoiceInteractionRoot() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean isVoiceInteraction() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * No query runs and no Cursor is opened; startManagingCursor and stopManagingCursor below keep
     * no list, so cursor management has no state here.
     */
    public Cursor managedQuery(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean moveTaskToBack(boolean nonRoot) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean navigateUpToFromChild(Activity child, Intent upIntent) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean navigateUpTo(Intent upIntent) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onActionModeFinished(ActionMode mode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onActionModeStarted(ActionMode mode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onActivityReenter(int resultCode, Intent data) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Protected, like the other lifecycle hooks in this class, so only subclasses and classes in
     * com.oplus.navi.activity can call it.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onAttachFragment(Fragment fragment) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onAttachedToWindow() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * An override that ends with super.onBackPressed() throws at that call, since this body has no
     * default back handling to fall back on.
     */
    public void onBackPressed() {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onChildTitleChanged(Activity childActivity, CharSequence title) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * ContextThemeWrapper declares no onConfigurationChanged, so this is a new method rather than
     * an override of an inherited one.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onContentChanged() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onContextItemSelected(MenuItem item) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onContextMenuClosed(Menu menu) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        throw new RuntimeException("Unsupported yet");
    }

    public CharSequence onCreateDescription() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The Bundle overload does not call the single-argument onCreateDialog(int) below, so
     * overriding one leaves the other throwing.
     */
    protected Dialog onCreateDialog(int id, Bundle args) {
        throw new RuntimeException("Unsupported yet");
    }

    protected Dialog onCreateDialog(int id) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        throw new RuntimeException("Unsupported yet");
    }

    public View onCreatePanelView(int featureId) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Both onCreateView overloads match the LayoutInflater factory signatures, but the class
     * implements no factory interface, so an inflater calls them only if a subclass registers
     * itself as the factory.
     */
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        throw new RuntimeException("Unsupported yet");
    }

    public View onCreateView(String name, Context context, AttributeSet attrs) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * A subclass onCreate that begins with super.onCreate(savedInstanceState), the usual Activity
     * pattern, throws before any of its own code runs; the same holds for onStart, onResume,
     * onPause, onStop and onDestroy.
     */
    protected void onCreate(Bundle savedInstanceState) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onDestroy() {
        throw new RuntimeException("Unsupported yet");
    }

    public void onDetachedFromWindow() {
        throw new RuntimeException("Unsupported yet");
    }

    public void onEnterAnimationComplete() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The result consumer is never invoked and cancellationSignal is never checked, so a caller
     * waiting for the list of actions gets no callback, only the exception.
     */
    public void onGetDirectActions(CancellationSignal cancellationSignal, Consumer<List<DirectAction>> result) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * keyCode and event are not read by any key handler here; there is no default key handling,
     * such as back-key tracking, to chain to through super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onLocalVoiceInteractionStarted() {
        throw new RuntimeException("Unsupported yet");
    }

    public void onLocalVoiceInteractionStopped() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The class does not implement ComponentCallbacks, so onLowMemory, onTrimMemory and
     * onConfigurationChanged are not reached through registerComponentCallbacks unless a subclass
     * adds that interface.
     */
    public void onLowMemory() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * This two-argument form and the boolean-only form below are separate bodies; neither passes
     * newConfig on to or drops it for the other.
     */
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onNavigateUpFromChild(Activity child) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onNavigateUp() {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onNewIntent(Intent intent) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onOptionsMenuClosed(Menu menu) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onPanelClosed(int featureId, Menu menu) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onPause() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The result consumer is never called with a Bundle, so a caller awaiting the outcome of
     * actionId is left without a reply.
     */
    public void onPerformDirectAction(String actionId, Bundle arguments, CancellationSignal cancellationSignal, Consumer<Bundle> result) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The one-argument form does not delegate to the Configuration form above; each must be
     * overridden on its own to stop it throwing.
     */
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onPictureInPictureRequested() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * This public two-argument form and the protected one-argument form below differ in visibility
     * as well as parameters, so an override of one cannot widen or narrow the other.
     */
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onPostResume() {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onPrepareDialog(int id, Dialog dialog) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onProvideAssistContent(AssistContent outContent) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onProvideAssistData(Bundle data) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        throw new RuntimeException("Unsupported yet");
    }

    public Uri onProvideReferrer() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * requestPermissions below also throws, so no request started through this class can lead to
     * this callback; permissions and grantResults are never read.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onRestart() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Nothing was saved by onSaveInstanceState, so there is no state for either restore overload
     * to apply.
     */
    public void onRestoreInstanceState(Bundle state, PersistableBundle persistentState) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onResume() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Returns no object; getLastNonConfigurationInstance above has no stored value to read either,
     * so the pair keeps nothing between instances.
     */
    public Object onRetainNonConfigurationInstance() {
        throw new RuntimeException("Unsupported yet");
    }

    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * outState is left untouched; an override that relies on super to write view state gets no
     * entries added and the exception instead.
     */
    protected void onSaveInstanceState(Bundle outState) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onSearchRequested() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The SearchEvent overload does not forward to the no-argument form above, and getSearchEvent
     * holds no event from either.
     */
    public boolean onSearchRequested(SearchEvent searchEvent) {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onStart() {
        throw new RuntimeException("Unsupported yet");
    }

    public void onStateNotSaved() {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onStop() {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onTitleChanged(CharSequence title, int color) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onTopResumedActivityChanged(boolean isTopResumedActivity) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onTouchEvent(MotionEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean onTrackballEvent(MotionEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * level is never compared against any threshold; every trim level, low or high, leads to the
     * same exception.
     */
    public void onTrimMemory(int level) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onUserInteraction() {
        throw new RuntimeException("Unsupported yet");
    }

    protected void onUserLeaveHint() {
        throw new RuntimeException("Unsupported yet");
    }

    public void onVisibleBehindCanceled() {
        throw new RuntimeException("Unsupported yet");
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        throw new RuntimeException("Unsupported yet");
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The type argument is not checked, and this form does not fall back to the single-argument
     * form below.
     */
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        throw new RuntimeException("Unsupported yet");
    }

    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        throw new RuntimeException("Unsupported yet");
    }

    public void openContextMenu(View view) {
        throw new RuntimeException("Unsupported yet");
    }

    public void openOptionsMenu() {
        throw new RuntimeException("Unsupported yet");
    }

    public void overridePendingTransition(int enterAnim, int exitAnim) {
        throw new RuntimeException("Unsupported yet");
    }

    public void postponeEnterTransition() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * No new instance is created and none of the lifecycle hooks above are driven by this call.
     */
    public void recreate() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * No callback list is kept, so registering a callback and later unregistering it both throw,
     * and duplicate registrations are not detected.
     */
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        throw new RuntimeException("Unsupported yet");
    }

    public void registerForContextMenu(View view) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean releaseInstance() {
        throw new RuntimeException("Unsupported yet");
    }

    public void removeDialog(int id) {
        throw new RuntimeException("Unsupported yet");
    }

    public void reportFullyDrawn() {
        throw new RuntimeException("Unsupported yet");
    }

    public DragAndDropPermissions requestDragAndDropPermissions(DragEvent event) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Checking a permission still works through the inherited checkSelfPermission from
     * ContextWrapper; only requesting one is declared here, and it throws.
     */
    public void requestPermissions(String[] permissions, int requestCode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void requestShowKeyboardShortcuts() {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean requestVisibleBehind(boolean visible) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean requestWindowFeature(int featureId) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Like findViewById, T comes from the call site; there is no null check here because no lookup
     * is ever made.
     */
    public <T extends View> T requireViewById(int id) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The Runnable is never run, not even when the caller is already on the main thread; it is
     * dropped as the exception is thrown.
     */
    public void runOnUiThread(Runnable action) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setActionBar(Toolbar toolbar) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setContentTransitionManager(TransitionManager tm) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Each of the three setContentView forms is separate; a layout id passed to the int form is
     * never inflated, and no content view exists afterwards for findViewById to search.
     */
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setContentView(View view) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setContentView(int layoutResID) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setDefaultKeyMode(int mode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setEnterSharedElementCallback(SharedElementCallback callback) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setExitSharedElementCallback(SharedElementCallback callback) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setFeatureDrawableAlpha(int featureId, int alpha) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setFeatureDrawableResource(int featureId, int resId) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setFeatureDrawableUri(int featureId, Uri uri) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setFeatureDrawable(int featureId, Drawable drawable) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setFinishOnTouchOutside(boolean finish) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setImmersive(boolean i) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setInheritShowWhenLocked(boolean inheritShowWhenLocked) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setIntent(Intent newIntent) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setLocusContext(LocusId locusId, Bundle bundle) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setMediaController(MediaController controller) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setPictureInPictureParams(PictureInPictureParams params) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setProgressBarIndeterminateVisibility(boolean visible) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setProgressBarIndeterminate(boolean indeterminate) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setProgressBarVisibility(boolean visible) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setProgress(int progress) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setRequestedOrientation(int requestedOrientation) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * resultCode and data are not stored, and the one-argument setResult below does not forward to
     * this form with null data.
     */
    public void setResult(int resultCode, Intent data) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setResult(int resultCode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setSecondaryProgress(int secondaryProgress) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setShowWhenLocked(boolean showWhenLocked) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setTitleColor(int textColor) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setTitle(int titleId) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * No title is kept, so getTitle and getTitleColor above have nothing to return after either
     * setTitle form is called.
     */
    public void setTitle(CharSequence title) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean setTranslucent(boolean translucent) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setTurnScreenOn(boolean turnScreenOn) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setVisible(boolean visible) {
        throw new RuntimeException("Unsupported yet");
    }

    public void setVolumeControlStream(int streamType) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Declares the checked NameNotFoundException, so callers must catch or rethrow it even though
     * this body only ever throws an unchecked RuntimeException.
     */
    public void setVrModeEnabled(boolean enabled, ComponentName requestedComponent) throws PackageManager.NameNotFoundException {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean shouldUpRecreateTask(Intent targetIntent) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean showAssist(Bundle args) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * This Bundle form returns boolean while the int-only form below returns void; neither records
     * the id for dismissDialog or removeDialog.
     */
    public boolean showDialog(int id, Bundle args) {
        throw new RuntimeException("Unsupported yet");
    }

    public void showDialog(int id) {
        throw new RuntimeException("Unsupported yet");
    }

    public void showLockTaskEscapeMessage() {
        throw new RuntimeException("Unsupported yet");
    }

    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        throw new RuntimeException("Unsupported yet");
    }

    public ActionMode startActionMode(ActionMode.Callback callback) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * startActivity(Intent) is not redeclared and still resolves to the ContextWrapper
     * implementation; only the for-result forms, whose reply would arrive through
     * onActivityResult, are declared here.
     */
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        throw new RuntimeException("Unsupported yet");
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        throw new RuntimeException("Unsupported yet");
    }

    public void startActivityFromChild(Activity child, Intent intent, int requestCode) {
        throw new RuntimeException("Unsupported yet");
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        throw new RuntimeException("Unsupported yet");
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Declares the checked SendIntentException, so every caller needs a catch for it, although the
     * only thing thrown here is the unchecked RuntimeException.
     */
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        throw new RuntimeException("Unsupported yet");
    }

    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The child-based IntentSender forms take an android.app.Activity, which this hierarchy cannot
     * supply for itself; both overloads throw regardless of the flags passed.
     */
    public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        throw new RuntimeException("Unsupported yet");
    }

    public void startIntentSenderFromChild(Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * privateOptions is not read, and stopLocalVoiceInteraction below has no session to end, so
     * starting and stopping are unrelated calls here.
     */
    public void startLocalVoiceInteraction(Bundle privateOptions) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * Lock task mode is neither entered here nor left by stopLockTask below; each call throws on
     * its own.
     */
    public void startLockTask() {
        throw new RuntimeException("Unsupported yet");
    }

    public void startManagingCursor(Cursor c) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The options form does not call the single-argument form below, so neither looks for a next
     * matching activity.
     */
    public boolean startNextMatchingActivity(Intent intent, Bundle options) {
        throw new RuntimeException("Unsupported yet");
    }

    public boolean startNextMatchingActivity(Intent intent) {
        throw new RuntimeException("Unsupported yet");
    }

    public void startPostponedEnterTransition() {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * initialQuery, selectInitialQuery, appSearchData and globalSearch are all ignored;
     * triggerSearch below behaves the same way.
     */
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        throw new RuntimeException("Unsupported yet");
    }

    public void stopLocalVoiceInteraction() {
        throw new RuntimeException("Unsupported yet");
    }

    public void stopLockTask() {
        throw new RuntimeException("Unsupported yet");
    }

    public void stopManagingCursor(Cursor c) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * The get flag is ignored, so key events are neither claimed nor released by this call.
     */
    public void takeKeyEvents(boolean get) {
        throw new RuntimeException("Unsupported yet");
    }

    public void triggerSearch(String query, Bundle appSearchData) {
        throw new RuntimeException("Unsupported yet");
    }

    public void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        throw new RuntimeException("Unsupported yet");
    }

    /**
     * registerForContextMenu above keeps no record of views, so there is nothing for this call to
     * remove from any registry.
     */
    public void unregisterForContextMenu(View view) {
        throw new RuntimeException("Unsupported yet");
    }
}
