package com.dranenor.mobile4.app.data.network;

/**
 * The owner that {@link MainMapStateMachine} calls: told when the machine starts and when it is
 * back in the unstarted state, and asked whether a provider is already known.
 */
public interface MainMapHost {

    void showUnstarted();

    void notifyOwner();

    boolean hasCachedProvider();
}
