package com.dranenor.speedtest.ads.dfp.adloader;

/**
 * Creates a new ad loader for one ad view (what the fragment's ad module builds its loader
 * factories as; the manager asks it for each loader).
 */
public interface AdLoaderFactoryApi {
    AdLoader createAdLoader();
}
