/*
 * Wraps an ExpandableListAdapter so that child rows slide and fade in when a group expands and
 * slide and fade out when it collapses, with each row staggered behind the one before it. Data
 * calls go straight to the wrapped adapter. Animation state for each group lives in a SparseArray
 * of GroupInfo records, which are created the first time a group is looked up. The list view first
 * marks a group with startExpandAnimation or startCollapseAnimation, and each later getChildView
 * call for that group attaches an animation to the row it returns. Listeners count the running
 * animations and clear the flag when the last one ends; on collapse, only that last end calls
 * originCollapseGroup to actually collapse the group.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.PathInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ExpandableListAdapter;
import android.widget.HeterogeneousExpandableList;

import com.oplus.nearx.uikit.widget.NearExpandableListView;

/**
 * Stateless delegate: each createInnerAdapter call builds a new wrapper with its own empty group
 * state.
 */
public final class NearExpandableListViewTheme2 implements NearExpandableListViewDelegate {

    @Override
    public final NearExpandableListViewDelegate.InnerExpandableListAdapter createInnerAdapter(
            ExpandableListAdapter adapter,
            NearExpandableListView expandableListView) {
        return new InnerExpandableListAdapterTheme2(adapter, expandableListView);
    }

    /**
     * isAnimating is set by the start methods and cleared by stopAnimation or by the last child
     * animation ending; isExpanding picks the direction; animatingCount counts child animations
     * started but not yet ended.
     */
    public static final class GroupInfo {
        public boolean isAnimating = false;
        public boolean isExpanding = false;
        public int animatingCount = 0;
    }

    public static class InnerExpandableListAdapterTheme2
            extends NearExpandableListViewDelegate.InnerExpandableListAdapter {
        private ExpandableListAdapter listAdapter;
        private NearExpandableListView expandableListView;
        /**
         * Keyed by group position, and entries are never removed, so a record stays with a
         * position rather than with a group's data.
         */
        private SparseArray<GroupInfo> groupInfo = new SparseArray<>();

        public InnerExpandableListAdapterTheme2(ExpandableListAdapter listAdapter,
                                                NearExpandableListView expandableListView) {
            this.expandableListView = expandableListView;
            this.listAdapter = listAdapter;
        }

        /**
         * Never returns null: a missing record is created idle and stored, so later calls for the
         * same position share it.
         */
        private GroupInfo getGroupInfo(int groupPosition) {
            GroupInfo info = this.groupInfo.get(groupPosition);
            if (info == null) {
                info = new GroupInfo();
                groupInfo.put(groupPosition, info);
            }
            return info;
        }

        @Override
        public final View getChildView(final int groupPosition, final int childPosition,
                                       boolean isLastChild, View convertView, ViewGroup parent) {
            // The list view itself, not the parent argument, is passed to the wrapped adapter as
            // the parent.
            View view = listAdapter
                    .getChildView(groupPosition, childPosition, isLastChild, convertView,
                            expandableListView);
            final GroupInfo info = this.getGroupInfo(groupPosition);
            // Rows built while the group is idle are returned with no animation attached.
            if (info.isAnimating) {
                AnimationSet animationSet = new AnimationSet(true);
                if (info.isExpanding) {
                    // Y goes from -1 to 0 of the row's own height, so the row drops into place
                    // from one row above.
                    Animation translateAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                    translateAnimation.setDuration(225);
                    translateAnimation.setStartOffset(0);
                    translateAnimation.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f));

                    Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(150);
                    // The fade-in is set to start 75 ms after the slide begins, so the row moves
                    // before it becomes visible.
                    alphaAnimation.setStartOffset(75);
                    alphaAnimation.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f));
                    animationSet.addAnimation(translateAnimation);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(225);
                    // Forward stagger of 30 ms per row: child 0 starts at once and child 3 after
                    // 90 ms, so rows cascade top to bottom.
                    animationSet.setStartOffset(childPosition * 30);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            // Counted on start, not on creation, so the count reflects animations
                            // actually running.
                            info.animatingCount += 1;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Clamped at zero so extra end callbacks cannot push the count
                            // negative; the group leaves the animating state only when every
                            // started row has finished.
                            if (--info.animatingCount <= 0) {
                                info.animatingCount = 0;
                                info.isAnimating = false;
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                } else {
                    // Y goes from 0 to -1 of the row's height, so the row slides up out of place
                    // while fading.
                    Animation translateAnimation = new TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                    translateAnimation.setDuration(225);
                    translateAnimation.setStartOffset(0);
                    translateAnimation.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f));

                    Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(150);
                    alphaAnimation.setStartOffset(0);
                    alphaAnimation.setInterpolator(new PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f));
                    animationSet.addAnimation(translateAnimation);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(225);
                    // Reverse stagger: with 5 children, child 4 starts at 0 ms and child 0 after
                    // 120 ms, so rows fold away bottom to top.
                    animationSet.setStartOffset(
                            (getChildrenCount(groupPosition) - 1 - childPosition) * 30);
                    // Keeps each finished row in its faded, shifted end state instead of snapping
                    // back into view while other rows are still folding.
                    animationSet.setFillAfter(true);
                    animationSet.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            info.animatingCount += 1;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (--info.animatingCount <= 0) {
                                info.animatingCount = 0;
                                info.isAnimating = false;
                                // The real collapse is deferred to here, so the rows stay in the
                                // list until the last one has animated out.
                                expandableListView.originCollapseGroup(groupPosition);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                }
                view.startAnimation(animationSet);
            }
            return view;
        }

        /**
         * Shifts the wrapped adapter's child types up by one, so adapter type 2 becomes 3; a plain
         * adapter's rows all get type 1. Any adapter type below -1 throws.
         */
        private int getRealChildType(int groupPosition, int childPosition) {
            if (listAdapter instanceof HeterogeneousExpandableList) {
                int childType = ((HeterogeneousExpandableList) listAdapter)
                        .getChildType(groupPosition,
                                childPosition) + 1;
                if (childType >= 0) {
                    return childType;
                }
                throw new RuntimeException("getChildType must is greater than 0");
            }
            return 1;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            GroupInfo info = this.getGroupInfo(groupPosition);
            // Taps on rows are refused while their group is animating, even if the wrapped adapter
            // would allow them.
            if (info.isAnimating) {
                return false;
            }
            return listAdapter.isChildSelectable(groupPosition, childPosition);
        }

        @Override
        public boolean startCollapseAnimation(int groupPosition) {
            GroupInfo info = this.getGroupInfo(groupPosition);
            // A request made while the group is already animating is rejected with false, so the
            // caller can tell that no new animation was queued.
            if (info.isAnimating) {
                return false;
            }
            info.isAnimating = true;
            info.isExpanding = false;
            return true;
        }

        @Override
        public boolean startExpandAnimation(int groupPosition) {
            GroupInfo info = this.getGroupInfo(groupPosition);
            if (info.isAnimating) {
                return false;
            }
            info.isAnimating = true;
            info.isExpanding = true;
            return true;
        }

        @Override
        public void stopAnimation(int groupPosition) {
            GroupInfo info = this.getGroupInfo(groupPosition);
            // Only the flag is cleared; animatingCount and any animations already attached to rows
            // are left as they are.
            info.isAnimating = false;
        }

        /**
         * This method and the ones after it, up to getChildType, pass straight through to the
         * wrapped adapter.
         */
        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return listAdapter.getChild(groupPosition, childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return listAdapter.getChildId(groupPosition, childPosition);
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return listAdapter.getChildrenCount(groupPosition);
        }

        @Override
        public Object getGroup(int groupPosition) {
            return listAdapter.getGroup(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return listAdapter.getGroupCount();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return listAdapter.getGroupId(groupPosition);
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            return listAdapter.getGroupView(groupPosition, isExpanded, convertView, parent);
        }

        @Override
        public boolean hasStableIds() {
            return listAdapter.hasStableIds();
        }

        @Override
        public final int getChildType(int groupPosition, int childPosition) {
            // Passes the shifted type from getRealChildType, not the adapter's own value.
            return getRealChildType(groupPosition, childPosition);
        }

        @Override
        public final int getChildTypeCount() {
            // Adds one to match the +1 shift in getRealChildType; the default of 2 covers type 1
            // for a plain adapter plus the unused type 0.
            if (listAdapter instanceof HeterogeneousExpandableList) {
                return ((HeterogeneousExpandableList) listAdapter).getChildTypeCount() + 1;
            }
            return 2;
        }
    }
}
