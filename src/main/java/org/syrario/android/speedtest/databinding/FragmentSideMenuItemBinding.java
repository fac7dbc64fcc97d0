/*
 * Concrete binding for one side menu row, extending SideMenuItemBinding, which holds the icon and
 * text values and the views they go to. Each setter stores the new value, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then pushes only the values whose bits are set. The static table maps the row's child ids to
 * their slots in the mapped array.
 */
package org.syrario.android.speedtest.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.syrario.android.speedtest.china.R;

/**
 * Binds one side-menu row (fragment_side_menu_item): the icon goes to the leading icon and the
 * text to the label. dirtyFlags bit 1 marks an icon change, bit 2 a text change, bit 4 a full
 * rebind.
 */
public class FragmentSideMenuItemBinding extends SideMenuItemBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public FragmentSideMenuItemBinding(DataBindingComponent component, View view) {
        // Slot 0 is the root, 1 the included content, 2 to 4 the icons and the label.
        this(component, view, mapBindings(component, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentSideMenuItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes the views found for leading_icon, content, trailing_icon and label up, in that
        // order. content is wrapped in its own binding only when mapBindings found it; otherwise
        // null is passed.
        super(component, view, 0, (ImageView) bindings[2],
                bindings[1] != null ? SideMenuItemContentBinding.bind((View) bindings[1]) : null,
                (ImageView) bindings[4], (AppCompatTextView) bindings[3]);
        // -1 sets every bit, so the first executeBindings applies both icon and text.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter called during the view updates
            // below sets a fresh bit and triggers another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 5 is icon (1) or full rebind (4). For example, after setText alone j is 2: 2 & 5 is
        // 0, so the icon is left as is, while 2 & 6 is 2, so the label is updated.
        if ((j & 5) != 0) {
            this.leadingIcon.setImageDrawable(this.icon);
        }
        if ((j & 6) != 0) {
            this.label.setText(this.text);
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
            // Assigns 4 rather than ORing it in; that is enough because bit 4 passes both masks in
            // executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.content, 1);
        sparseIntArray.put(R.id.leading_icon, 2);
        sparseIntArray.put(R.id.label, 3);
        sparseIntArray.put(R.id.trailing_icon, 4);
    }
}
