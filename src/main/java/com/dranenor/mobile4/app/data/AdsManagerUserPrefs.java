/*
 * Exposes whether ads are supported as an RxJava Single resolved asynchronously.
 */
package com.dranenor.mobile4.app.data;

import io.reactivex.Single;

public interface AdsManagerUserPrefs {
    Single<Boolean> isAdsSupported();
}
