/*
 * Stand-in for the vendor framework class android.view.OplusWindowManager, which android-all
 * lacks. It finds the window layer to capture among the windows of this process.
 */
package android.view;

import android.os.RemoteException;

import java.util.List;

public class OplusWindowManager {
    /** The layer of the topmost window of the given type (-1: of any type), or null when none. */
    public SurfaceControl getLongshotWindowByTypeForR(int type) throws RemoteException {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            ViewRootImpl root = views.get(i).getViewRootImpl();
            if (root != null && (type == -1 || root.mWindowAttributes.type == type)) {
                SurfaceControl surfaceControl = root.getSurfaceControl();
                if (surfaceControl != null && surfaceControl.isValid()) {
                    return surfaceControl;
                }
            }
        }
        return null;
    }
}
