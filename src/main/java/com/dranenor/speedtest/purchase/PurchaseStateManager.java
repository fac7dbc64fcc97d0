/*
 * Tracks ad-free status and the state of a purchase flow as two BehaviorSubjects on top of a
 * PurchaseService. It registers itself as the service's listener, so each purchase update re-reads
 * ad-free status and closes an initiated flow. launchPurchase loads the DD subscription, emits
 * Failed as a loading marker while the query runs, then moves to Initiate for DD_PRO when the user
 * is not on the pro tier, or back to Completed. A query error leaves Idle, which blocks new
 * launches until restorePurchases resets it, and onStop abandons an initiated flow.
 */
package com.dranenor.speedtest.purchase;

import com.dranenor.framework.rx.LoggingSingleObserver;
import com.dranenor.mobile4.app.data.SubscriptionRepository;
import com.dranenor.mobile4.app.data.downdetector.DDSubscription;
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionRepository;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AdsManagerExtensionsKt;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public class PurchaseStateManager implements PurchaseDataSource, PurchaseListener, SubscriptionRepository {

    private final PurchaseService purchaseService;
    private final AdsManager adStatus;
    private final DDSubscriptionRepository downDetector;
    private final BehaviorSubject<Boolean> premiumSubject;
    private final BehaviorSubject<PurchaseStep> stateSubject;

    public PurchaseStateManager(PurchaseService purchaseService,
                                AdsManager adStatus,
                                DDSubscriptionRepository downDetector) {
        this.purchaseService = purchaseService;
        this.adStatus = adStatus;
        this.downDetector = downDetector;
        // Registering here means every purchase update from the service reaches onPurchaseUpdated.
        purchaseService.addListener(this);
        // Seeded with the current ad status so new subscribers get a value at once.
        premiumSubject = BehaviorSubject.createDefault(isAdsFreeAccount());
        // Completed is the resting step; launchPurchase only starts from it.
        stateSubject = BehaviorSubject.createDefault(PurchaseStep.Completed.INSTANCE);
    }

    @Override
    public void onPurchaseUpdated() {
        premiumSubject.onNext(isAdsFreeAccount());
        // Only an initiated flow is closed; a loading or Idle step stays as it is.
        PurchaseStep state = stateSubject.getValue();
        if (state instanceof PurchaseStep.Initiate) {
            stateSubject.onNext(PurchaseStep.Completed.INSTANCE);
        }
    }

    @Override
    public Observable<PurchaseStep> observePurchaseProcessState() {
        // Consecutive equal steps reach subscribers only once.
        return stateSubject.distinctUntilChanged();
    }

    @Override
    public void launchPurchase() {
        // Only runs from Completed, so a query already in flight or an Idle step after an error
        // blocks a new launch.
        if (stateSubject.getValue() != PurchaseStep.Completed.INSTANCE) {
            return;
        }
        // doOnSubscribe emits the loading marker before the query starts.
        downDetector.loadSubscription()
                .doOnSubscribe(disposable -> emitLoading(disposable))
                .subscribe(new LoggingSingleObserver<DDSubscription>() {
                    @Override
                    public void onSuccess(DDSubscription ddSubscription) {
                        // A user not on the pro tier gets an Initiate step carrying the service as
                        // initiator and the DD_PRO product.
                        if (!downDetector.isProTier(ddSubscription)) {
                            stateSubject.onNext(new PurchaseStep.Initiate(purchaseService, ProductType.DD_PRO));
                        } else {
                            stateSubject.onNext(PurchaseStep.Completed.INSTANCE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Returns to Completed, as a pro-tier result does.
                        stateSubject.onNext(PurchaseStep.Completed.INSTANCE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Idle blocks further launches until restorePurchases moves it back to
                        // Completed.
                        stateSubject.onNext(PurchaseStep.Idle.INSTANCE);
                    }
                });
    }

    private void emitLoading(Disposable disposable) throws Exception {
        stateSubject.onNext(PurchaseStep.Failed.INSTANCE);
    }

    @Override
    public Single<PurchaseInitiator> preparePurchase() {
        // Emits the service itself as the initiator, subscribed on the main thread.
        return Single.<PurchaseInitiator>just(purchaseService)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onStop() {
        // Leaving the screen abandons an initiated flow, so a later launch is allowed again.
        if (stateSubject.getValue() instanceof PurchaseStep.Initiate) {
            stateSubject.onNext(PurchaseStep.Completed.INSTANCE);
        }
    }

    /**
     * True while launchPurchase's subscription query runs: emitLoading's step (Failed) is this class's loading step.
     */
    @Override
    public Observable<Boolean> observeLoading() {
        return stateSubject.map(step -> step == PurchaseStep.Failed.INSTANCE).distinctUntilChanged();
    }

    @Override
    public Observable<Boolean> adsPurchaseObservable() {
        // Replays the latest ad-free value and then each value set by onPurchaseUpdated.
        return premiumSubject;
    }

    @Override
    public boolean isAdsFreeAccount() {
        return AdsManagerExtensionsKt.isAdsFree(adStatus);
    }

    @Override
    public void restorePurchases() {
        // Does not query the service; it only clears the Idle step left by a failed subscription
        // query.
        if (stateSubject.getValue() instanceof PurchaseStep.Idle) {
            stateSubject.onNext(PurchaseStep.Completed.INSTANCE);
        }
    }
}
