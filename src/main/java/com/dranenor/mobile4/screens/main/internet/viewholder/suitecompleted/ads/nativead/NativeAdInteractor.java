/*
 * Defines what the native ad view's presenter needs: reporting user actions on the current ad,
 * starting and stopping the data feed, a stream of ad changes and a purchase support check.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface NativeAdInteractor {

    void onCloseNativeAdSelected();

    void onCurrentNativeAdDisplayed();

    void onCurrentNativeAdHidden();

    void onRemoveNativeAdSelected();

    void readyForData();

    void unreadyForData();

    Observable<NativeAdWrapper> nativeAdChangeObservable();

    Single<Boolean> isPurchaseSupported();
}
