package com.dranenor.speedtest.nativead;

import java.util.List;

/**
 * Decides whether native ads may load (isLoadAllowed) and be shown (shouldShow), from which
 * sources, and tells its listeners of every change.
 */
public interface NativeAdPolicy {

    interface Listener {
        /** Something the decisions rest on changed. */
        void onConfigChanged();

        /** Loading may start again from a clean state. */
        void onConfigReset();
    }

    boolean shouldShow();

    boolean isLoadAllowed();

    List<String> getSources();

    int getFailureCount();

    void onShown();

    void onImpression();

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
