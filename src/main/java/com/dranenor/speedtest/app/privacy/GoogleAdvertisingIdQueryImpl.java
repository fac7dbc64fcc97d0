/*
 * Reads the advertising ID info from Google Play Services and wraps it in a Single.
 */
package com.dranenor.speedtest.app.privacy;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class GoogleAdvertisingIdQueryImpl implements GoogleAdvertisingIdQuery {

    private final Context mContext;

    public GoogleAdvertisingIdQueryImpl(Context context) {
        mContext = context;
    }

    @Override
    public Single<AdvertisingIdClient.Info> getAdvertisingIdClient() {
        // The lookup blocks, so it runs only when the Single is subscribed, on the io scheduler.
        // Any exception it throws reaches subscribers as the Single's error.
        return Single.fromCallable(new Callable<AdvertisingIdClient.Info>() {
            @Override
            public AdvertisingIdClient.Info call() throws Exception {
                return AdvertisingIdClient.getAdvertisingIdInfo(mContext);
            }
        }).subscribeOn(Schedulers.io());
    }
}
