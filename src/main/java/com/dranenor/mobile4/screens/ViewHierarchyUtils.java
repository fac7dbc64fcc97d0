/*
 * Static helpers for walking an Android view tree. One finds the first view an activity placed
 * under its content frame. The other checks whether one view sits in another's parent chain.
 */
package com.dranenor.mobile4.screens;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewHierarchyUtils {

    /**
     * Returns the first child of the activity's content view, looked up from the root
     * of the activity's window (the decor view).
     */
    public static View findContentView(Activity activity) {
        // A null activity yields null rather than an exception.
        if (activity == null) {
            return null;
        }

        View decorView = activity.getWindow().getDecorView();

        View content = decorView.findViewById(android.R.id.content);
        // Returns null when the content view is missing or is not a ViewGroup. getChildAt(0) also
        // yields null when the content frame has no children.
        return content != null && content instanceof ViewGroup
                ? ((ViewGroup) content).getChildAt(0)
                : null;
    }

    /**
     * Walks upward from descendant itself, so a view counts as a descendant of itself. A null
     * ancestor always gives false.
     */
    public static boolean isDescendantOf(View ancestor, View descendant) {
        if (ancestor == null) {
            return false;
        }

        while (descendant != null) {
            if (descendant == ancestor) {
                return true;
            }

            ViewParent p = descendant.getParent();
            // The chain ends at the first parent that is not a View, such as the view root at the
            // top of the window. The loop then exits with false.
            if (!(p instanceof View)) {
                descendant = null;
            } else {
                descendant = (View) p;
            }
        }

        return false;
    }

}
