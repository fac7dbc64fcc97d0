/*
 * A concrete sign-in binding that uses the data-binding library's array mapping instead of one
 * lookup per id. The static table maps twelve view ids to slots 1 to 12, and mapBindings fills a
 * 13-entry array from the root, with slot 0 read as the root ScrollView. The private constructor
 * casts each slot to the type the base class expects. dirtyFlags, guarded by synchronizing on
 * this, records whether a rebind is pending. executeBindings has no expressions to apply and only
 * clears it.
 */
package org.syrario.android.speedtest.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public class SignInBindingImpl extends SignInBindingBase {
    /**
     * Null tells mapBindings there are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending. It is set to -1 at construction and then to 1 by
     * invalidateAll. Every read and write is inside synchronized(this).
     */
    private long dirtyFlags;
    private final ScrollView scrollView;

    // Maps each view id to its index in the mapped bindings array
    static {
        SignInBindingImpl.sViewsWithIds.put(R.id.menu_signin_view_wrapper, 1);
        SignInBindingImpl.sViewsWithIds.put(R.id.continue_with_email_button, 2);
        SignInBindingImpl.sViewsWithIds.put(R.id.or_divider_sign_in, 3);
        SignInBindingImpl.sViewsWithIds.put(R.id.or_divider_start, 4);
        SignInBindingImpl.sViewsWithIds.put(R.id.or_divider_text, 5);
        SignInBindingImpl.sViewsWithIds.put(R.id.or_divider_end, 6);
        SignInBindingImpl.sViewsWithIds.put(R.id.continue_with_google_button, 7);
        // The create_account_cta id fills slot 8, which the constructor passes as
        // createAccountButton.
        SignInBindingImpl.sViewsWithIds.put(R.id.create_account_cta, 8);
        SignInBindingImpl.sViewsWithIds.put(R.id.sign_in_button, 9);
        SignInBindingImpl.sViewsWithIds.put(R.id.subscribe_checkbox, 10);
        SignInBindingImpl.sViewsWithIds.put(R.id.subscribe_text, 11);
        SignInBindingImpl.sViewsWithIds.put(R.id.by_signing_up_text, 12);
    }

    public SignInBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 13 is one more than the highest slot, 12, so slot 0 for the root also fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, SignInBindingImpl.sIncludes, SignInBindingImpl.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports whether invalidateAll has run since the last executeBindings.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set under the lock, and requestRebind is called outside it so scheduling does not
            // hold this monitor.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    private SignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Slots are
        // cast by position; for example, slot 12 becomes bySigningUpText and slot 8 becomes
        // createAccountButton.
        super(bindingComponent, root, 0, ((AppCompatTextView)bindings[12]), ((MaterialButton)bindings[2]), ((MaterialButton)bindings[7]), ((AppCompatTextView)bindings[8]), ((LinearLayout)bindings[1]), ((View)bindings[6]), ((ConstraintLayout)bindings[3]), ((View)bindings[4]), ((O2TextView)bindings[5]), ((AppCompatTextView)bindings[9]), ((CheckBox)bindings[10]), ((AppCompatTextView)bindings[11]));
        // All bits are set until invalidateAll narrows the value to 1 a few lines below.
        this.dirtyFlags = -1L;
        this.scrollView = (ScrollView)bindings[0];
        // The root ScrollView's tag is cleared, then setRootTag records this binding on root.
        this.scrollView.setTag(null);
        this.setRootTag(root);
        // Called last so every field is assigned before a rebind is requested.
        this.invalidateAll();
    }
}
