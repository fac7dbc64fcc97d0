package com.dranenor.mobile4.screens.main.internet.viewholder.delegates;

import android.view.View;

/**
 * The layout bucket's part of the host assembly (provider, dots, server): HostAssemblyViewHolder
 * asks it whether the assembly is hidden, shows it, resets it before a show, and reads the dots
 * animation's mode and duration and the view that opens the server selection. Written from its
 * caller and the bucket implementations.
 */
public interface HostAssemblyDelegate {
    boolean isHidden();

    /** Puts the assembly back to its laid-out position before it is shown again. */
    void prepareForShow();

    void show();

    boolean isDotsAnimated();

    long getAnimationDuration();

    int getDotsMode(boolean isShow);

    View getServerSelectionView();

    void onDestroy();
}
