/*
 * Abstract data-binding base for one side-menu item, exposing its label, nested content binding
 * and leading and trailing icons. Subclasses implement setIcon and setText, which SideMenuBinding
 * calls to fill each item, and the icon, text and selected values are held in protected fields for
 * them.
 */
package org.syrario.android.speedtest.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SideMenuItemBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView label;
    public final SideMenuItemContentBinding content;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    // variables
    public abstract void setIcon(Drawable icon);
    public abstract void setText(String text);
    protected Drawable icon;
    protected String text;
    protected boolean selected;

    protected SideMenuItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView leadingIcon
        , SideMenuItemContentBinding content
        , ImageView trailingIcon
        , AppCompatTextView label
        ) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.leadingIcon = leadingIcon;
        this.content = content;
        this.trailingIcon = trailingIcon;
        this.label = label;
    }

}
