/*
 * Data binding for a page whose root is a ScrollView and which binds no variables and observes no
 * fields. Its only state is a dirty flag: the constructor sets it and asks for a rebind, and
 * executeBindings just clears it.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout/fragment_vpn_learn_more (the VPN's static "learn more" page): the root
 * only; the layout binds no variables.
 */
public class FragmentVpnLearnMoreBinding extends ViewDataBinding {
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true even before invalidateAll
     * sets it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final ScrollView mboundView0;

    public FragmentVpnLearnMoreBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array with one slot, so index 0 holds the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentVpnLearnMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, declares no observed local fields, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
