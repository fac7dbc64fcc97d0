package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket3landscape;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.view.viewscope.ViewScope2;

/**
 * Landscape content delegate: the connecting button moves sideways to its ping-completed place
 * (the gauge sits beside it in landscape), where the other buckets move it down.
 */
public class Bucket3LandscapeContentDelegate implements ContentDelegate {
    private final GoConnectingButtonViewHolder buttonViewHolder;

    /**
     * The host assembly's provider, server and dots views, as
     * GoToPingCompleteViewHolderDelegateBucket3Landscape_ViewBinding fills them (that binding's
     * target = this landscape content delegate).
     */
    View mProviderItem;
    View mServerItem;
    View mDotsView;

    /** contentView is the tab's root; the move needs only the button holder. */
    public Bucket3LandscapeContentDelegate(ViewGroup contentView,
            GoConnectingButtonViewHolder buttonViewHolder) {
        this.buttonViewHolder = buttonViewHolder;
    }

    @Override
    public void resetViews(ViewScope2 viewScope) {
        buttonViewHolder.placeInFinalHorizontalPosition(viewScope, null);
    }

    @Override
    public Animator createShrinkAnimator() {
        return buttonViewHolder.createTranslationXAnimator();
    }
}
