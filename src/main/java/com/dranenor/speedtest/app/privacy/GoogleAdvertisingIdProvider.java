/*
 * Wraps the Play services advertising ID lookup in a Single that runs it on the RxJava IO
 * scheduler each time it is subscribed.
 */
package com.dranenor.speedtest.app.privacy;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public class GoogleAdvertisingIdProvider implements GoogleAdvertisingIdQuery {

    private final Context context;

    public GoogleAdvertisingIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public Single<AdvertisingIdClient.Info> getAdvertisingIdClient() {
        // fromCallable defers the blocking lookup until subscription and delivers any exception it
        // throws as the Single's error; subscribeOn keeps the work off the subscriber's thread.
        return Single.fromCallable(new Callable<AdvertisingIdClient.Info>() {
            @Override
            public AdvertisingIdClient.Info call() throws Exception {
                return AdvertisingIdClient.getAdvertisingIdInfo(context);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
