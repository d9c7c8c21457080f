/*
 * Lets a theme supply the adapter that animates groups as they open and close. The list hands its
 * own adapter to createInnerAdapter, then starts and stops the animations, by group position,
 * through the wrapper it gets back.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

import com.oplus.nearx.uikit.widget.NearExpandableListView;

/** A theme's expand and collapse animation for NearExpandableListView. */
public interface NearExpandableListViewDelegate {

    /** Wraps the caller's adapter; its child rows carry the animation. */
    InnerExpandableListAdapter createInnerAdapter(ExpandableListAdapter adapter,
            NearExpandableListView expandableListView);

    /**
     * The wrapping adapter. A start method returns false while the group still animates; a
     * started collapse ends with {@link NearExpandableListView#originCollapseGroup(int)}.
     */
    abstract class InnerExpandableListAdapter extends BaseExpandableListAdapter {
        public abstract boolean startExpandAnimation(int groupPosition);

        public abstract boolean startCollapseAnimation(int groupPosition);

        public abstract void stopAnimation(int groupPosition);
    }
}
