/*
 * Declares the host side that pairs with ActivityBridge: it exposes an Activity, its Application,
 * Window and Resources, takes a theme id and a Parcelable, receives a Context through
 * onLoadCompleted, and starts activities for results.
 */
package app.activity.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Window;

public interface ActivityHost
{
    Activity getActivity();

    void setTheme(int resid);

    void setLoadedApk(Parcelable loadedApk);

    void onLoadCompleted(Context context);

    void startActivityForResult(Intent intent, int requestCode, Bundle options);

    Resources superGetResources();


    Application getApplication();

    Window getWindow();
}
