package com.dranenor.speedtest.nativead;

/**
 * A native ad an {@link AdRequest} delivered (the end-of-test placement shows it).
 */
public interface NativeAd {
}
