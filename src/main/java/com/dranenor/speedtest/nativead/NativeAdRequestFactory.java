/*
 * Builds the request for a list of source names. Each recognised name becomes one sub-request, in
 * list order, and all of them are wrapped in a CascadingNativeAdRequest that tries them in turn on
 * the shared handler.
 */
package com.dranenor.speedtest.nativead;

import android.text.TextUtils;

import com.dranenor.framework.IHandler;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.speedtest.nativead.google.DfpBannerAdProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Constructs NativeAdRequest objects capable of retrieving {@link NativeAd} objects.
 */
public class NativeAdRequestFactory {
    public static final String DFP = "dfp";

    private final DfpBannerAdProvider googleRequestFactory;
    private final IHandler scheduler;

    public NativeAdRequestFactory(
            IHandler scheduler,
            DfpBannerAdProvider googleRequestFactory) {
        this.scheduler = scheduler;
        this.googleRequestFactory = googleRequestFactory;
    }

    public AdRequest createRequest(List<String> sources) {
        // A null list is treated as empty, which gives a cascade with nothing to try, so it fails
        // once it runs.
        if (sources == null) {
            sources = Collections.emptyList();
        }
        ArrayList<AdRequest> requests = new ArrayList<>();
        for (String source : sources) {
            AdRequest adRequest = createRequestFor(source);
            // Unknown or empty names give null and are skipped; for example ["dfp", "other", ""]
            // gives a cascade with one request.
            if (adRequest != null) {
                requests.add(adRequest);
            }
        }
        return createCascade(requests);
    }

    @VisibleForTesting
    protected CascadingNativeAdRequest createCascade(List<AdRequest> requests) {
        return new CascadingNativeAdRequest(scheduler, requests);
    }

    @VisibleForTesting
    protected AdRequest createRequestFor(String source) {
        // Only the dfp name is recognised; it maps to a new banner ad request from the provider.
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        if (DFP.equals(source)) {
            return googleRequestFactory.createBannerAd();
        }
        return null;
    }
}
