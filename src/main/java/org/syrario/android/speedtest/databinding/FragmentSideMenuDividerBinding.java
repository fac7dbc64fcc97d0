/*
 * Data binding for the side menu divider layout, which maps only its root view; invalidateAll and
 * executeBindings just set and clear a dirty flag.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds the side-menu divider (fragment_side_menu_divider): a single view with nothing to bind. */
public class FragmentSideMenuDividerBinding extends ViewDataBinding {
    private long dirtyFlags;

    public FragmentSideMenuDividerBinding(DataBindingComponent component, View view) {
        // One slot for the root view and no id table, since no other views are referenced.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private FragmentSideMenuDividerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // Set to -1 so the binding counts as pending until the first executeBindings clears it.
        this.dirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
