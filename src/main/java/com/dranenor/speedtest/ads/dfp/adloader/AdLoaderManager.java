package com.dranenor.speedtest.ads.dfp.adloader;

import com.dranenor.framework.Lifecycle;
import com.dranenor.framework.LifecycleComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out ad loaders from its factory and passes the screen's start, stop and destroy to every
 * loader it handed out (a loader handed out while started is started at once).
 */
public class AdLoaderManager {

    private final AdLoaderFactoryApi factory;
    private final List<AdLoader> loaders = new ArrayList<>();
    private boolean started;

    public AdLoaderManager(AdLoaderFactoryApi factory) {
        this.factory = factory;
    }

    public AdLoader createLoader() {
        final AdLoader loader = factory.createAdLoader();
        loaders.add(loader);
        if (started) {
            loader.onStart();
        }
        return loader;
    }

    public static Lifecycle lifecycleFor(final AdLoaderManager manager) {
        return new LifecycleComponent() {
            @Override
            public void onStart() {
                manager.started = true;
                for (AdLoader loader : manager.loaders) {
                    loader.onStart();
                }
            }

            @Override
            public void onStop() {
                manager.started = false;
                for (AdLoader loader : manager.loaders) {
                    loader.onStop();
                }
            }

            @Override
            public void onDestroy() {
                for (AdLoader loader : manager.loaders) {
                    loader.onDestroy();
                }
                manager.loaders.clear();
            }
        };
    }
}
