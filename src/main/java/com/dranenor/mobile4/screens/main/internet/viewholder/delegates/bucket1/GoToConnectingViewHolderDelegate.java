package com.dranenor.mobile4.screens.main.internet.viewholder.delegates.bucket1;

import com.dranenor.mobile4.screens.main.internet.viewholder.GoConnectingButtonViewHolder;

/**
 * The go-to-connecting transition's part for layout bucket 1: a reset puts the go and connecting
 * buttons back at their laid-out height. Larger buckets extend it to reset their own views too
 * (GoToConnectingViewHolderDelegateBucket3).
 */
public class GoToConnectingViewHolderDelegate {
    private final GoConnectingButtonViewHolder buttonViewHolder;

    public GoToConnectingViewHolderDelegate(GoConnectingButtonViewHolder buttonViewHolder) {
        this.buttonViewHolder = buttonViewHolder;
    }

    public void reset() {
        buttonViewHolder.resetTranslation();
    }
}
