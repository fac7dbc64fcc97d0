/*
 * A PurchaseManager that supports no purchases: every purchase call throws
 * UnsupportedOperationException, and the receipt and price streams never emit. The ad-free answer
 * is read from the injected GooglePurchaseDataStore through GooglePurchaseDataCompat on every
 * call. Listeners are kept in a PurchaseManagerObservableMixin, and initialize sends them a single
 * purchase update. initialize may be called only once.
 */
package com.dranenor.speedtest.purchase.aosp;

import android.app.Activity;

import com.dranenor.speedtest.app.PurchaseManagerObservableMixin;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.purchase.PurchaseManagerListener;
import com.dranenor.speedtest.purchase.Receipt;
import com.dranenor.speedtest.purchase.google.GooglePurchaseDataCompat;
import com.dranenor.speedtest.purchase.google.GooglePurchaseDataStore;

import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.List;

/**
 * This PurchaseManager retains a GooglePurchaseDataCompat store, but does not support modifying it.
 * Purchases are not supported; the ad free state is read from the Google Purchase Data Store.
 */
public class DisabledPurchaseManager implements PurchaseManager {

  private final GooglePurchaseDataStore mGooglePurchaseDataStore;
  /**
   * Guards initialize so that the single listener notification happens at most once.
   */
  private boolean mIsInitialized = false;
  private final PurchaseManagerObservableMixin mListeners = new PurchaseManagerObservableMixin();

  public DisabledPurchaseManager(GooglePurchaseDataStore googlePurchaseDataStore) {
    mGooglePurchaseDataStore = googlePurchaseDataStore;
  }

  /**
   * A second call throws IllegalStateException. Only listeners added before the first call receive
   * its purchase update.
   */
  @Override public void initialize() {
    if (mIsInitialized) {
      throw new IllegalStateException("Already initialized");
    }
    mIsInitialized = true;
    mListeners.sendPurchaseUpdate();
  }

  @Override public boolean isPurchaseSupported() {
    return false;
  }

  @Override public void checkPurchaseHistory() {
    // Do not call any implementation-specific APIs
  }

  @Override public void onApplicationGoesForeground(Activity activity) {
    // Do not call any implementation-specific APIs
  }

  @Override public void onApplicationGoesBackground(Activity activity) {
    // Do not call any implementation-specific APIs
  }

  /**
   * Observable.never neither emits nor completes, so subscribers wait with no receipts and no
   * terminal event.
   */
  @Override public Observable<List<Receipt>> observeReceipts() {
    return Observable.never();
  }

  /**
   * Nothing is cached here, so a change in the store shows up on the next call.
   */
  @Override public boolean isAdFreeAccount() {
    return GooglePurchaseDataCompat.isUserAdFree(mGooglePurchaseDataStore);
  }

  @Override public void purchaseAdsFree(Activity activity) {
    throw new UnsupportedOperationException("Not Supported");
  }

  /**
   * Like observeReceipts, this Single never succeeds or fails, so no price is ever shown.
   */
  @Override public Single<String> getVpnPrice() {
    return Single.never();
  }

  @Override public void purchaseVpnPremium(Activity activity) {
    throw new UnsupportedOperationException("Not Supported");
  }

  @Override public void launchDdProPurchase(Activity activity) {
    throw new UnsupportedOperationException("Not Supported");
  }

  @Override public void addListener(PurchaseManagerListener purchaseManagerListener) {
    mListeners.addListener(purchaseManagerListener);
  }

  @Override public boolean removeListener(PurchaseManagerListener purchaseManagerListener) {
    return mListeners.removeListener(purchaseManagerListener);
  }
}
