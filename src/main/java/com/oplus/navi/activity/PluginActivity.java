/*
 * Connects a plugin activity to a host activity. Layouts are inflated with an inflater bound to
 * this object's own context and handed to mHostActivity. Intents started for a result are tagged
 * and sent through the host, and a field can be read or written reflectively on this object.
 */
package com.oplus.navi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.xmlpull.v1.XmlPullParser;

public abstract class PluginActivity extends GenPluginActivity {
    /**
     * Created on the first setContentView from this context, so inflation uses this object's
     * resources and theme rather than the host's.
     */
    private LayoutInflater mLayoutInflater;

    @Override
    public void thisAttachBaseContext(Context newBase) {
        attachBaseContext(newBase);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (this.mLayoutInflater == null) {
            this.mLayoutInflater = LayoutInflater.from(this);
        }
        Resources resources = getResources();
        String name;
        try {
            XmlPullParser parser = resources.getLayout(layoutResID);
            // skip ahead to the root element (START_TAG) or the end of the document
            int type;
            do {
                type = parser.next();
            } while (type != 2 && type != 1);
            if (type != 2) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            name = parser.getName();
        } catch (Exception ex) {
            InflateException t = new InflateException(ex.getMessage(), ex);
            // An empty stack trace leaves only the message and the wrapped cause.
            t.setStackTrace(new StackTraceElement[0]);
            throw t;
        }
        // A merge root has no view of its own and LayoutInflater needs a parent for it, so it is
        // inflated straight into the host window's content frame. Any other root is inflated
        // unattached and passed to superSetContentView.
        if ("merge".equals(name)) {
            this.mLayoutInflater.inflate(layoutResID, (ViewGroup) this.mHostActivity.getWindow().getDecorView().findViewById(android.R.id.content));
        } else {
            this.mHostActivity.superSetContentView(this.mLayoutInflater.inflate(layoutResID, null));
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode, null);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Marks the intent as coming from a plugin and records the calling component before the
        // host starts it.
        intent.putExtra("is_plugin_intent", true);
        intent.putExtra("calling_activity", getComponentName());
        this.mHostActivity.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public Object getResourcesFromField(Field field) throws IllegalAccessException {
        return field.get(this);
    }

    @Override
    public void setResourcesToField(Field field, Resources resources) throws IllegalAccessException {
        field.set(this, resources);
    }
}
