/*
 * Exposes clipboard access as Epona actions, letting remote callers read the current clip as text
 * and register or remove a change listener keyed by package name. Listeners live in a static map
 * shared by the add and remove actions, so a package keeps at most one active listener and must
 * pass the same package name to remove it. Change notifications carry only an action marker, so
 * callers fetch the content with getPrimaryClip.
 */
package com.oplus.appplatform.providers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.oplus.epona.Call;
import com.oplus.epona.Request;
import com.oplus.epona.Response;
import com.oplus.epona.annotation.Action;
import com.oplus.epona.annotation.Provider;
import com.oplus.epona.EponaCore;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@Provider
public class ClipboardManagerProvider {
    private static final String ACTION = "action";
    private static final String KEY_DATA = "clipData";
    private static final String KEY_PACKAGE_NAME = "packagename";
    private static final String KEY_RESULT = "result";
    /**
     * Maps a caller's package name to the listener registered for it; add replaces an entry and
     * remove deletes it.
     */
    private static final Map<String, ClipboardChangedCallbackListener> mActionCallbackListeners = new HashMap<>();

    public static class ClipboardChangedCallbackListener implements ClipboardManager.OnPrimaryClipChangedListener {
        private final Call.Callback mCallback;

        private ClipboardChangedCallbackListener(Call.Callback callback) {
            this.mCallback = callback;
        }

        public ClipboardChangedCallbackListener(Call.Callback callback, Void ignored) {
            this(callback);
        }

        @Override // android.content.ClipboardManager.OnPrimaryClipChangedListener
        public void onPrimaryClipChanged() {
            // The notification holds only the action value onSuccess and not the new clip, so
            // receivers must read the clip separately.
            Bundle actionData = new Bundle();
            actionData.putString(ClipboardManagerProvider.ACTION, "onSuccess");
            this.mCallback.onReceive(Response.newResponse(actionData));
        }
    }

    @Action
    public static void addPrimaryClipChangedListener(Request request, Call.Callback callback) {
        Context context = EponaCore.getContext();
        String packageNameKey = request.getBundle().getString(KEY_PACKAGE_NAME);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        if (clipboardManager != null) {
            ClipboardChangedCallbackListener listener = new ClipboardChangedCallbackListener(callback, null);
            // put returns any listener already stored for the same package, and that listener is
            // unregistered before the new one is added, so repeated registration does not stack
            // listeners.
            ClipboardChangedCallbackListener oldListener = mActionCallbackListeners.put(packageNameKey, listener);
            if (oldListener != null) {
                clipboardManager.removePrimaryClipChangedListener(oldListener);
            }
            clipboardManager.addPrimaryClipChangedListener(listener);
        }
    }

    @Action
    public static Response getPrimaryClip(Request request) {
        ClipboardManager clipboardManager = (ClipboardManager) EponaCore.getContext().getSystemService("clipboard");
        Bundle bundle = new Bundle();
        if (clipboardManager == null || clipboardManager.getPrimaryClipDescription() == null || !clipboardManager.hasPrimaryClip()) {
            return Response.defaultErrorResponse();
        }
        // Starts as an empty array, so a clip whose first item has no text still gives a
        // successful response holding zero bytes.
        byte[] resultByte = new byte[0];
        ClipData data = clipboardManager.getPrimaryClip();
        if (data != null) {
            // Only the first item is read, and its text is sent as UTF-8 bytes; for example, the
            // text ab becomes two bytes.
            ClipData.Item word = data.getItemAt(0);
            if (word != null && !TextUtils.isEmpty(word.getText())) {
                resultByte = word.getText().toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        bundle.putByteArray(KEY_DATA, resultByte);
        return Response.newResponse(bundle);
    }

    @Action
    public static Response removePrimaryClipChangedListener(Request request) {
        Context context = EponaCore.getContext();
        String packageNameKey = request.getBundle().getString(KEY_PACKAGE_NAME);
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        Bundle bundle = new Bundle();
        if (clipboardManager == null) {
            return Response.defaultErrorResponse();
        }
        // The listener is looked up before its map entry is removed, and the result is true
        // whether or not a listener was stored for that package.
        clipboardManager.removePrimaryClipChangedListener(mActionCallbackListeners.get(packageNameKey));
        mActionCallbackListeners.remove(packageNameKey);
        bundle.putBoolean("result", true);
        return Response.newResponse(bundle);
    }
}
