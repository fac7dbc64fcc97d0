package com.dranenor.speedtest.ads.dfp.adloader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Whether the end-of-test ad is on screen: loaders register with the fragment's publisher to hear
 * when it is displayed or hidden.
 */
public interface AdDisplay {

    interface Listener {
        void onAdDisplayed();

        void onAdHidden();
    }

    interface Publisher {
        void registerListener(Listener listener);

        void unregisterListener(Listener listener);

        /** The ad went on screen (NativeAdManager.onClicked: the view shows it); listeners hear onAdDisplayed. */
        void recordClick();

        /** The ad left the screen (NativeAdManager.onImpression: seen and released); listeners hear onAdHidden. */
        void recordImpression();

        class Impl implements Publisher {
            private final Set<Listener> listeners = new LinkedHashSet<>();

            @Override
            public void registerListener(Listener listener) {
                listeners.add(listener);
            }

            @Override
            public void unregisterListener(Listener listener) {
                listeners.remove(listener);
            }

            @Override
            public void recordClick() {
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onAdDisplayed();
                }
            }

            @Override
            public void recordImpression() {
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onAdHidden();
                }
            }
        }
    }
}
