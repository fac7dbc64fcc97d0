/*
 * Builds themed PopupMenus from a menu resource and an anchor view. The two factory methods feed a
 * PopupMenuBuilder, which stores settings through its with-methods and checks them only in build.
 * build wraps the context in the theme, creates the menu with the anchor and gravity, inflates the
 * menu resource, and attaches whichever listeners were supplied.
 */
package com.dranenor.mobile4.screens;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

import org.syrario.android.speedtest.china.R;

public class PopupMenuFactory {

    /**
     * Uses the default theme and NO_GRAVITY, with no listeners attached.
     */
    public PopupMenu createMenu(Context context, int menuResource, View anchor) {
        return new PopupMenuBuilder()
                .withMenuResource(menuResource)
                .withAnchor(anchor)
                .build(context);
    }

    /**
     * A null listener is allowed: build skips attaching it, just as if the setter had not been
     * called.
     */
    public PopupMenu createMenuWithListeners(Context context, int menuResource,
                                             PopupMenu.OnMenuItemClickListener clickListener,
                                             PopupMenu.OnDismissListener dismissListener,
                                             View anchor) {


        return new PopupMenuBuilder()
                .withMenuResource(menuResource)
                .withItemClickListener(clickListener)
                .withDismissListener(dismissListener)
                .withAnchor(anchor)
                .build(context);
    }

    /**
     * Each with-method overwrites the previous value and returns the same builder. Nothing is
     * checked until build.
     */
    public static class PopupMenuBuilder {

        /**
         * Style applied through a ContextThemeWrapper in build. It is fixed at construction and
         * has no setter.
         */
        private final int themeResId;

        private PopupMenu.OnMenuItemClickListener itemClickListener;
        private PopupMenu.OnDismissListener dismissListener;
        private View anchorView;

        /**
         * -1 marks that no menu resource was set. build rejects it, so calling
         * withMenuResource(-1) also makes build throw.
         */
        private int menuResId = -1;

        /**
         * Stays NO_GRAVITY unless withAnchorAndGravity sets it.
         */
        private int gravity = Gravity.NO_GRAVITY;

        /**
         * Defaults to the O2PopupMenuTheme style.
         */
        public PopupMenuBuilder() {
            this(R.style.O2PopupMenuTheme);
        }

        public PopupMenuBuilder(int themeResId) {
            this.themeResId = themeResId;
        }

        /**
         * Validation happens here, menu resource first and then anchor. With both missing, only
         * the menu-resource error is thrown.
         */
        public PopupMenu build(Context context) {

            if (menuResId == -1) {
                throw new IllegalStateException("You need to specify a menu resource calling #withResource()");
            }

            if (anchorView == null) {
                throw new IllegalStateException("You need to provide an anchor view calling #withAnchor()");
            }

            // The menu is built from the themed wrapper, not the raw context, so its items inflate
            // with themeResId styling.
            ContextThemeWrapper contextWrapper = new ContextThemeWrapper(context, themeResId);
            PopupMenu popupMenu = new PopupMenu(contextWrapper, anchorView, gravity);
            popupMenu.inflate(menuResId);
            if (itemClickListener != null) {
                popupMenu.setOnMenuItemClickListener(itemClickListener);
            }

            if (dismissListener != null) {
                popupMenu.setOnDismissListener(dismissListener);
            }
            return popupMenu;
        }

        /**
         * Anchors the popup menu to this view, and displays it according to {@code gravity}.
         *
         * @param anchorView the view around which the popup menu should be displayed
         * @param gravity    the {@link Gravity} which controls how the popup will be located
         * @return this builder
         * @see PopupMenu#PopupMenu(Context, View, int)
         */
        public PopupMenuBuilder withAnchorAndGravity(View anchorView, int gravity) {
            this.anchorView = anchorView;
            this.gravity = gravity;
            return this;
        }

        /**
         * Leaves gravity as it was: NO_GRAVITY by default, or the value from an earlier
         * withAnchorAndGravity call.
         */
        public PopupMenuBuilder withAnchor(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public PopupMenuBuilder withItemClickListener(PopupMenu.OnMenuItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public PopupMenuBuilder withDismissListener(PopupMenu.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public PopupMenuBuilder withMenuResource(int menuResId) {
            this.menuResId = menuResId;
            return this;
        }
    }
}
