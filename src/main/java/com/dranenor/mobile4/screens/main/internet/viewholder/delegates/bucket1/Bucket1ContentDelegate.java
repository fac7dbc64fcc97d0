package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1;

import android.animation.Animator;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;
import com.dranenor.mobile4.screens.main.internet.viewholder.delegates.ContentDelegate;
import com.dranenor.view.viewscope.ViewScope2;

/** Default content delegate: only the connecting button moves down to its ping-completed place. */
public class Bucket1ContentDelegate implements ContentDelegate {
    private final GoConnectingButtonViewHolder buttonViewHolder;

    public Bucket1ContentDelegate(GoConnectingButtonViewHolder buttonViewHolder) {
        this.buttonViewHolder = buttonViewHolder;
    }

    @Override
    public void resetViews(ViewScope2 viewScope) {
        buttonViewHolder.placeInPingCompletedPosition(viewScope);
    }

    @Override
    public Animator createShrinkAnimator() {
        return buttonViewHolder.createTranslationYAnimator();
    }

    /** Holds no views or listeners of its own; subclasses that bind views release them here. */
    public void onDestroy() {
    }
}
