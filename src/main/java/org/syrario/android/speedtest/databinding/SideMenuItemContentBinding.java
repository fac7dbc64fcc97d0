package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the content part of one side-menu row (side_menu_item_content), which
 * SideMenuItemBinding holds as an included layout.
 */
public abstract class SideMenuItemContentBinding extends ViewDataBinding {

    protected SideMenuItemContentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
