package com.dranenor.mobile4.app.data;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Purchase availability and state (AppStateStore.PurchaseSource over PurchaseService and
 * PurchaseDataSource).
 */
public interface ConsentStore {

    Single<Boolean> isPurchaseAvailable();

    Completable refresh();

    Single<Boolean> isPurchased();
}
