/*
 * Data binding for the side menu host layout, holding its back and close buttons, title and
 * fragment container. The public constructor maps the view tree into a five-slot array: slot 0 is
 * the root, and slots 1 to 4 come from the id table. The private constructor unpacks that array
 * into fields. With nothing to bind, the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package org.syrario.android.speedtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranenor.mobile4.views.CrossFadingTextView;

import org.syrario.android.speedtest.china.R;

/**
 * Data binding of layout/fragment_side_menu (the drawer host): its back and close buttons, title and
 * page container. The layout binds no variables.
 */
public class FragmentSideMenuBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; the slot numbers match the
     * indices the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.side_menu_back_button, 1);
        sViewsWithIds.put(R.id.side_menu_title, 2);
        sViewsWithIds.put(R.id.side_menu_close_button, 3);
        sViewsWithIds.put(R.id.side_menu_fragment_container, 4);
    }

    /**
     * Starts at -1 so a fresh binding reports pending bindings; after construction it is read and
     * written only inside synchronized blocks.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final ImageButton backButton;
    public final CrossFadingTextView title;
    public final ImageButton closeButton;
    public final FrameLayout fragmentContainer;

    public FragmentSideMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSideMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it; setRootTag then attaches this
        // binding to the root so it can be looked up from the view.
        mboundView0.setTag(null);
        backButton = (ImageButton) bindings[1];
        title = (CrossFadingTextView) bindings[2];
        closeButton = (ImageButton) bindings[3];
        fragmentContainer = (FrameLayout) bindings[4];
        setRootTag(root);
        // Sets the dirty flag and schedules one executeBindings pass.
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
        // Returns false for every id, reporting that this binding accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
