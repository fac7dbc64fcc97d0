package com.dranenor.speedtest.purchase;

import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsManagerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.Observable;

/**
 * Implementation relies on synchronous updates of {@link PurchaseManagerListener#onPurchaseUpdate() }.
 * The prepared purchase initiator is delivered on the main thread.
 */
public class PurchaseDataSourceImpl implements PurchaseDataSource, PurchaseManagerListener {
    private final BehaviorSubject<Boolean> mPurchaseChangeSubject;
    private final PurchaseManager mPurchaseManager;
    private final AdsManager mAdsManager;
    private final BehaviorSubject<PurchaseStep> mPurchaseStepSubject = BehaviorSubject.createDefault(PurchaseStep.Idle.INSTANCE);

    public PurchaseDataSourceImpl(
            PurchaseManager purchaseManager,
            AdsManager adsManager
    ) {
        mPurchaseManager = purchaseManager;
        mAdsManager = adsManager;
        // mPurchaseChangeSubject is still null here, so onPurchaseUpdate must not run before the
        // next line completes.
        mPurchaseManager.addListener(this);
        // Seeded with the state at construction time.
        mPurchaseChangeSubject = BehaviorSubject.createDefault(isAdsFreeAccount());
    }

    @Override
    public Observable<Boolean> adsPurchaseObservable() {
        return mPurchaseChangeSubject;
    }

    @Override
    public boolean isAdsFreeAccount() {
        return (AdsManagerExtensionsKt.isAdsFree(mAdsManager));
    }

    @Override
    public void onPurchaseUpdate() {
        // The value is read from mAdsManager at the moment of the update, not taken from the
        // purchase manager.
        mPurchaseChangeSubject.onNext(isAdsFreeAccount());
        // A purchase flow has ended; the page reads its outcome from the subscription.
        mPurchaseStepSubject.onNext(PurchaseStep.Idle.INSTANCE);
    }

    @Override
    public Single<PurchaseInitiator> preparePurchase() {
        // The manager itself is the PurchaseInitiator, since PurchaseManager extends it.
        return Single.<PurchaseInitiator>just(mPurchaseManager)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PurchaseStep> observePurchaseProcessState() {
        return mPurchaseStepSubject;
    }

    @Override
    public void launchPurchase() {
        // The page launches the product from its activity; without store support it shows the error.
        mPurchaseStepSubject.onNext(mPurchaseManager.isPurchaseSupported()
                ? new PurchaseStep.Initiate(mPurchaseManager, ProductType.DD_PRO)
                : PurchaseStep.Failed.INSTANCE);
    }

    @Override
    public void restorePurchases() {
        mPurchaseManager.checkPurchaseHistory();
    }
}
