/*
 * Data-binds a support section of two included menu items, one for feedback and one for help, and
 * routes their clicks to a SideMenuSupportHandler. The constructor maps three view slots,
 * registers both items as contained bindings, creates ClickCallbacks with ids 1 and 2, and marks
 * the binding dirty. executeBindings sets texts and listeners when bit 8 is set. Clicks come back
 * through _internalCallbackOnClick, which reads the handler stored by setSupportHandler.
 */
package org.syrario.android.speedtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.generated.callback.ClickCallback;
import com.dranenor.mobile4.screens.main.sidemenu.support.SideMenuSupportHandler;

public class SideMenuSupportBinding extends SideMenuSupportBindingBase implements ClickCallback.ClickListener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 4 marks a handler change and bit 8 a full rebind; both are read and written under
     * synchronized(this).
     */
    private long dirtyFlags;
    private final View.OnClickListener feedbackListener;
    private final View.OnClickListener helpListener;
    private final LinearLayout rootLayout;

    public SideMenuSupportBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    // Dispatches clicks by the callback id each listener was created with
    @Override // org.syrario.android.speedtest.generated.callback.ClickCallback.ClickListener
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 is the help listener and id 2 the feedback listener. With no handler set, the click
        // is dropped.
        if (i == 1) {
            SideMenuSupportHandler handler = this.supportHandler;
            if (handler != null) {
                handler.onSpeedtestHelpClicked();
                return;
            }
            return;
        }
        if (i != 2) {
            return;
        }
        SideMenuSupportHandler handler = this.supportHandler;
        if (handler != null) {
            handler.onGiveFeedbackClicked();
        }
    }

    @Override // androidx.databinding.l
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // firstItem gets the feedback text and listener, and secondItem the help ones. A handler
        // change alone (bit 4) skips this block, because the handler is read at click time.
        if ((j & 8) != 0) {
            this.firstItem.getRoot().setOnClickListener(this.feedbackListener);
            this.firstItem.setText(getRoot().getResources().getString(R.string.menu_support_give_us_feedback));
            this.secondItem.setText(getRoot().getResources().getString(R.string.menu_support_speedtest_help));
            this.secondItem.getRoot().setOnClickListener(this.helpListener);
        }
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.firstItem);
    }

    @Override // androidx.databinding.l
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.secondItem.hasPendingBindings() || this.firstItem.hasPendingBindings();
    }

    @Override // androidx.databinding.l
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-rebind bit before invalidating both items.
            this.dirtyFlags = 8L;
        }
        this.secondItem.invalidateAll();
        this.firstItem.invalidateAll();
        requestRebind();
    }

    @Override // org.syrario.android.speedtest.databinding.SideMenuSupportBindingBase
    public void setSupportHandler(SideMenuSupportHandler sideMenuSupportHandler) {
        this.supportHandler = sideMenuSupportHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private SideMenuSupportBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base constructor takes firstItem then secondItem, so slot 2 becomes firstItem and
        // slot 1 becomes secondItem. The item in slot 1 therefore shows the help text.
        super(component, view, 2, (SideMenuItemBinding) bindings[2], (SideMenuItemBinding) bindings[1]);
        // All bits set at first; invalidateAll() below then replaces them with 8.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setRootTag(view);
        // Created before invalidateAll so that the first binding pass attaches non-null listeners.
        this.helpListener = new ClickCallback(this, 1);
        this.feedbackListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"fragment_side_menu_item", "fragment_side_menu_item"}, new int[]{1, 2}, new int[]{R.layout.fragment_side_menu_item, R.layout.fragment_side_menu_item});
        // No views besides the root and the two includes are looked up by id.
        VIEWS_WITH_IDS = null;
    }
}
