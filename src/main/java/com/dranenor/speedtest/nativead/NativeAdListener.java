/*
 * Contract for objects that attach an ad to a parent view and later detach it.
 */
package com.dranenor.speedtest.nativead;

import android.view.ViewGroup;

public interface NativeAdListener
{
    void attachAd(ViewGroup parentView);

    void detachAd(ViewGroup parentView);
}
