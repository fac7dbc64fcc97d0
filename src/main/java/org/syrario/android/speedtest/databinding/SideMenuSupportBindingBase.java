/*
 * Holds the two included menu items and the support handler for a data-bound support section.
 * setSupportHandler is abstract, and the subclass implementation also marks its dirty flags and
 * requests a rebind.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dranenor.mobile4.screens.main.sidemenu.support.SideMenuSupportHandler;

public abstract class SideMenuSupportBindingBase extends ViewDataBinding {
    public final SideMenuItemBinding firstItem;
    public final SideMenuItemBinding secondItem;
    protected SideMenuSupportHandler supportHandler;

    public SideMenuSupportHandler getSupportHandler() {
        return supportHandler;
    }

    public abstract void setSupportHandler(SideMenuSupportHandler sideMenuSupportHandler);

    /**
     * Items come in the order firstItem then secondItem, so callers must pass the mapped slots in
     * that order.
     */
    protected SideMenuSupportBindingBase(Object component, View view, int fieldCount, SideMenuItemBinding firstItem, SideMenuItemBinding secondItem) {
        super(component, view, fieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }
}
