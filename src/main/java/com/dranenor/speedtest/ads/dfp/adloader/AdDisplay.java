package com.dranenor.speedtest.ads.dfp.adloader;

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
        }
    }
}
