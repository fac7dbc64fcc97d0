/*
 * Asynchronous premium, purchase-support and purchase-history checks, returned as RxJava Single
 * and Completable results.
 */
package com.dranenor.mobile4.app.data;

import io.reactivex.Single;
import io.reactivex.Completable;

public interface PurchaseManagerUserPrefs {

    Single<Boolean> isPremiumAccount();

    Single<Boolean> isPurchaseSupported();

    Completable checkPurchaseHistory();
}
