/*
 * Builds android.widget.PopupMenu instances from a menu resource and an anchor view, styled
 * through a theme overlay. The two createPopup methods are shortcuts that feed a Builder using the
 * default overlay, while callers that need gravity or another theme use the Builder directly. The
 * Builder collects settings in any order. Then build() checks the required ones, wraps the context
 * with the theme and inflates the menu.
 */
package com.dranenor.mobile4.screens;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.MenuRes;
import androidx.annotation.StyleRes;

import org.syrario.android.speedtest.china.R;

public class PopupMenuHelper
{
    public PopupMenu createPopup(Context context, @MenuRes int menuRes, View anchor)
    {
        return new Builder()
            .withResource(menuRes)
            .withAnchor(anchor)
            .build(context);
    }

    public PopupMenu createPopup(Context context,
                                 @MenuRes int menuRes,
                                 PopupMenu.OnMenuItemClickListener onMenucClickListener,
                                 PopupMenu.OnDismissListener onDismissListener,
                                 View anchor)
    {
        // Null listeners are allowed here, because build() skips registering any that are null.
        return new Builder()
            .withResource(menuRes)
            .withClickListener(onMenucClickListener)
            .withDismissListener(onDismissListener)
            .withAnchor(anchor)
            .build(context);
    }

    public static class Builder
    {
        private View mAnchor;
        /**
         * -1 marks that no menu has been set, and build() refuses to continue while it remains.
         */
        @MenuRes
        private int mMenuResource = -1;
        private int mAnchorGravity = Gravity.NO_GRAVITY;
        private PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener;
        private PopupMenu.OnDismissListener mOnDismissListener;

        private final int mThemeId;

        public Builder(@StyleRes int themeOverlay)
        {
            mThemeId = themeOverlay;
        }

        public Builder()
        {
            this(R.style.O2PopupMenuTheme);
        }

        public Builder withClickListener(PopupMenu.OnMenuItemClickListener listener)
        {
            mOnMenuItemClickListener = listener;
            return this;
        }

        public Builder withAnchor(View anchor, int gravity)
        {
            this.mAnchor = anchor;
            this.mAnchorGravity = gravity;
            return this;
        }

        /**
         * Sets only the anchor, so a gravity given by an earlier withAnchor(View, int) call
         * survives, otherwise NO_GRAVITY stays.
         */
        public Builder withAnchor(View anchor)
        {
            this.mAnchor = anchor;
            return this;
        }

        public Builder withDismissListener(PopupMenu.OnDismissListener onDismissListener)
        {
            mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder withResource(@MenuRes int menuResId)
        {
            mMenuResource = menuResId;
            return this;
        }

        public PopupMenu build(Context context)
        {
            // Both checks run before any Android object is created, so a misconfigured builder
            // fails at once with IllegalStateException instead of producing an empty or unanchored
            // menu.
            if(mMenuResource == -1) {
                throw new IllegalStateException(
                    "You need to specify a menu resource calling #withResource()"
                );
            }

            if(mAnchor == null) {
                throw new IllegalStateException(
                    "You need to provide an anchor view calling #withAnchor()"
                );
            }

            // PopupMenu takes its styling from the context it is given, so wrapping here applies
            // mThemeId without changing the caller's context.
            Context wrappedContext = new ContextThemeWrapper(context, mThemeId);

            PopupMenu popupMenu = new PopupMenu(wrappedContext, mAnchor, mAnchorGravity);
            popupMenu.inflate(mMenuResource);

            // The null checks leave PopupMenu's default behaviour in place when a listener was
            // never supplied.
            if(mOnMenuItemClickListener != null) {
                popupMenu.setOnMenuItemClickListener(mOnMenuItemClickListener);
            }

            if(mOnDismissListener != null) {
                popupMenu.setOnDismissListener(mOnDismissListener);
            }

            return popupMenu;
        }
    }
}
