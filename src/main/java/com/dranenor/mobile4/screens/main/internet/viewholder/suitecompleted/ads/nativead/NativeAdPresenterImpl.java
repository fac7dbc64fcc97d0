/*
 * Connects a NativeAdInteractor to a NativeAdView. attachView stores the view, installs the close
 * and remove-ads listeners, calls readyForData and asks whether purchases are supported, which
 * decides if the close control shows. onViewPresented subscribes to the ad stream, and each
 * emission either attaches an ad or shows loading. onViewDismissed drops only the ad subscription.
 * onDestroy releases the view, the listeners, every subscription and the model's data source.
 * Steps that touch the view are skipped while no view is attached.
 */
package com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranenor.framework.Stable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NativeAdPresenterImpl implements NativeAdPresenter {

    private final NativeAdInteractor model;

    @Nullable
    private NativeAdView view;

    @Stable
    io.reactivex.disposables.CompositeDisposable disposables =
            new io.reactivex.disposables.CompositeDisposable();

    @Nullable
    private Disposable adDisposable;

    private NativeAdView.OnCloseAdListener closeListener = new NativeAdView.OnCloseAdListener() {
        @Override
        public void onCloseAd() {
            model.onCloseNativeAdSelected();
        }
    };

    private NativeAdView.OnRemovedAdsSelectedListener removedAdsListener = new NativeAdView.OnRemovedAdsSelectedListener() {
        @Override
        public void onRemovedAdsSelected() {
            model.onRemoveNativeAdSelected();
        }
    };

    public NativeAdPresenterImpl(NativeAdInteractor model) {
        this.model = model;
    }

    private void handleAdState(NativeAdWrapper adState) {
        if (adState.hasAd()) {
            // Read once into a local, so the null check and the calls use the same reference.
            NativeAdView localView = this.view;
            if (localView != null) {
                // Detaches any previously shown ad before attaching the new one, because
                // setNativeAd does not release the old ad.
                localView.clearNativeAd();
                localView.setNativeAd(adState.getAd().getNativeAdListener());
                model.onCurrentNativeAdDisplayed();
            }
        } else {
            // An empty wrapper, such as the startWith value before any ad has loaded, puts the
            // view into its loading state.
            showLoadingState();
        }
    }

    private void showLoadingState() {
        NativeAdView localView = this.view;
        if (localView != null) {
            localView.showLoadingState();
        }
    }

    /**
     * Each call replaces the previous subscription. It is disposed when the view is dismissed, or
     * in onDestroy.
     */
    private void subscribeToAd() {
        if (adDisposable != null) {
            disposables.remove(adDisposable);
        }
        model.nativeAdChangeObservable()
                .subscribe(new Observer<NativeAdWrapper>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored before the first onNext, so the next subscribeToAd or
                        // onViewDismissed can dispose this subscription.
                        adDisposable = d;
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull NativeAdWrapper nativeAdLoader) {
                        handleAdState(nativeAdLoader);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error ends the stream, and the view stays in loading until
                        // subscribeToAd runs again.
                        showLoadingState();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void observeAdVisibility() {
        disposables.add(model.isPurchaseSupported()
                .subscribeWith(new io.reactivex.observers.DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean available) {
                        if (view != null) {
                            // The Single succeeds once, so visibility is set once per attachView.
                            // When purchases are unavailable, both listeners are also removed and
                            // both buttons stop reacting.
                            view.setAdVisible(available);
                            if (!available) {
                                view.setOnCloseAdListener(null);
                                view.setOnRemovedAdsSelectedListener(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    public void onViewPresented() {
        NativeAdView localView = this.view;
        // Without an attached view nothing is subscribed. A later call still receives the current
        // ad through the startWith value.
        if (localView == null) {
            return;
        }
        subscribeToAd();
    }

    @Override
    public void attachView(NativeAdView adView) {
        this.view = adView;
        // The listeners are set before model.readyForData, which reloads the current ad.
        view.setOnCloseAdListener(closeListener);
        view.setOnRemovedAdsSelectedListener(removedAdsListener);
        model.readyForData();

        observeAdVisibility();
    }

    @Override
    public void onViewDismissed() {
        if (adDisposable != null) {
            disposables.remove(adDisposable);
            adDisposable = null;
        }
        // The purchase query and the view remain, so a later onViewPresented subscribes again and
        // receives the current ad once more.
        model.onCurrentNativeAdHidden();
    }

    @Override
    public void onDestroy() {
        NativeAdView localView = this.view;
        this.view = null;
        if (localView != null) {
            localView.setOnCloseAdListener(null);
            localView.setOnRemovedAdsSelectedListener(null);
        }
        // Disposes every subscription before the model drops its callback and its ad.
        disposables.clear();
        model.unreadyForData();
    }
}
