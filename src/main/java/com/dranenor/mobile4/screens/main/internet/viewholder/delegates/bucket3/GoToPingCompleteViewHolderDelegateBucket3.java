/*
 * Shifts the host assembly layout vertically by 34% of its laid-out Y. The shift is either
 * animated together with the parent's shrink animation or applied directly when views are reset.
 * The offset is computed lazily and cached once it is nonzero. Until layout gives a nonzero Y, a
 * reset defers the shift to a global layout callback tied to the given view scope. onDestroy runs
 * the superclass cleanup before releasing the ButterKnife bindings.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1.Bucket1ContentDelegate;
import com.dranenor.view.viewscope.ScopedLayoutListener;
import com.dranenor.view.viewscope.ViewScope2;
import com.dranenor.view.viewscope.layout.GlobalLayoutListener;

import org.syrario.android.speedtest.china.R;

public class GoToPingCompleteViewHolderDelegateBucket3 extends Bucket1ContentDelegate {

    @BindView(R.id.hostAssembly_constraintLayout) View mHostAssemblyLayout;

    private final Unbinder unbinder;

    /**
     * Cached offset, where 0 means not yet known, so a Y that really is zero is recomputed on
     * every call.
     */
    private float collapsedOffset = 0.0f;

    public GoToPingCompleteViewHolderDelegateBucket3(ViewGroup rootView, GoConnectingButtonViewHolder buttonViewHolder)   {
        super(buttonViewHolder);
        unbinder = ButterKnife.bind(this, rootView);
    }

    // The offset is derived from the layout position, so it stays zero until the view has been laid out.
    private float computeCollapsedOffset() {
        if (Math.abs(collapsedOffset) < 0.01) {
            // Example: a Y of 500 px gives 170. Caching matters because getY includes
            // translationY, so recomputing after the shift would give a different number.
            collapsedOffset = mHostAssemblyLayout.getY() * 0.34f;
        }
        return collapsedOffset;
    }

    private boolean hasCollapsedOffset() {
        float offset = computeCollapsedOffset();
        return Math.abs(offset) > 0.01;
    }

    private void applyOffset(final ViewScope2 viewScope) {
        if (hasCollapsedOffset()) {
            float offset = computeCollapsedOffset();
            mHostAssemblyLayout.setTranslationY(offset);
        } else {
            // The offset is still zero, for example before the first layout, so the translation
            // waits for a later layout pass.
            waitForLayout(viewScope);
        }
    }

    private void waitForLayout(final ViewScope2 viewScope) {
        mHostAssemblyLayout.getViewTreeObserver().addOnGlobalLayoutListener(
            new ScopedLayoutListener(viewScope, mHostAssemblyLayout, new GlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Passes that still give a zero offset do nothing; once the offset is nonzero,
                    // applyOffset takes its direct branch.
                    if (hasCollapsedOffset()) {
                        applyOffset(viewScope);
                    }
                }
            })
        );
    }

    @Override
    public Animator createShrinkAnimator() {
        AnimatorSet set = new AnimatorSet();
        // The target is whatever the offset is at this moment, so before layout this animates to
        // zero.
        ObjectAnimator hostAnim = ObjectAnimator.ofFloat(
            mHostAssemblyLayout, "translationY", computeCollapsedOffset());

        Animator buttonAnim = super.createShrinkAnimator();

        set.playTogether(buttonAnim, hostAnim);
        return set;
    }

    @Override
    public void resetViews(ViewScope2 viewScope) {
        applyOffset(viewScope);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after the superclass cleanup sets mHostAssemblyLayout to null, so no method
        // here may run afterwards.
        unbinder.unbind();
    }
}
