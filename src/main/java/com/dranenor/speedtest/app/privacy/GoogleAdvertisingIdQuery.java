/*
 * Supplies the device's advertising ID info as a single asynchronous result.
 */
package com.dranenor.speedtest.app.privacy;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Single;

public interface GoogleAdvertisingIdQuery {

    Single<AdvertisingIdClient.Info> getAdvertisingIdClient();
}
