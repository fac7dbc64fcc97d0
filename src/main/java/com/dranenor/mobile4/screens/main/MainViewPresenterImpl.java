/*
 * Presents the main screen by turning interactor streams into screen events, video-tab badge state
 * and VPN state. onReady subscribes to back navigation, VPN state, tab changes, video results,
 * side-menu requests, consent events and consent initialization, adding each subscription to one
 * CompositeDisposable that onUnready clears. Results are pushed into BehaviorSubject fields that
 * the view reads through eventObservable, observeVideoTabBadgeVisibility and observeVpnState, so a
 * late subscriber still gets the latest value. onReady is expected before onUnready; calling it
 * twice without onUnready would subscribe every source twice.
 */
package com.dranenor.mobile4.screens.main;

import androidx.annotation.NonNull;

import com.dranenor.framework.VisibleForInnerAccess;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.framework.rx.AlarmingObserver;
import com.dranenor.mobile4.app.homescreen.HomeScreenTab;
import com.dranenor.mobile4.screens.main.event.MainViewEvent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuCreateAccountRequest;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequest;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuResultListRequest;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuSignInRequest;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuTestDetailsRequest;
import com.dranenor.mobile4.screens.main.video.VideoBadgeState;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.Tab;
import com.dranenor.speedtest.vpn.VpnState;
import com.dranenor.tools.logging.O2DevMetrics;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.TimeUnit;

class MainViewPresenterImpl implements MainView.Presenter {
    @NonNull
    private final MainView.Interactor mInteractor;
    /**
     * Written by all the anonymous observers below. As a BehaviorSubject it replays the last
     * event, so a view that subscribes after, say, BannerRequired was emitted still receives it.
     */
    @NonNull
    @VisibleForInnerAccess
    final io.reactivex.subjects.BehaviorSubject<MainViewEvent> mEventSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Holds every subscription made in onReady and onBackRequested; clearing it in onUnready
     * disposes them but leaves the container usable for the next onReady.
     */
    @NonNull
    private final CompositeDisposable mCompositeDisposable;
    /**
     * Relays the interactor's VPN state. Nothing in this class completes it, so it keeps the last
     * state across onUnready and a later onReady.
     */
    @NonNull
    private final io.reactivex.subjects.BehaviorSubject<VpnState> mConnectionStateStream = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Written both by the combined video-results stream and by the one-second timer after the
     * Video tab is shown; whichever writes last decides the badge.
     */
    @NonNull
    private final io.reactivex.subjects.BehaviorSubject<VideoBadgeState> mVideoTabBadgeVisibilitySubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Uses a fresh CompositeDisposable; the second constructor lets tests inject their own to
     * check what gets added or cleared.
     */
    MainViewPresenterImpl(
            @NonNull MainView.Interactor interactor) {
        this(interactor, new CompositeDisposable());
    }

    @VisibleForTesting
    MainViewPresenterImpl(
            @NonNull MainView.Interactor interactor,
            @NonNull CompositeDisposable compositeDisposable) {
        mInteractor = interactor;
        mCompositeDisposable = compositeDisposable;
    }

    /**
     * Used for the back-navigation registration in onReady: completion means the back press was
     * handled here, so the view is told not to pass it on. An error is only reported through
     * O2DevMetrics.alarm.
     */
    @VisibleForTesting
    io.reactivex.observers.DisposableCompletableObserver backNavObserver() {
        return new io.reactivex.observers.DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                mEventSubject.onNext(MainViewEvent.DoNotPropagateBackPress.INSTANCE);
            }

            @Override
            public void onError(Throwable throwable) {
                O2DevMetrics.alarm(throwable);
            }
        };
    }

    @Override
    @NonNull
    public Observable<MainViewEvent> eventObservable() {
        return mEventSubject;
    }

    @Override
    public int getHomeScreenNavigationItem(Boolean isAdFree) {
        // Example: option DOWNDETECTOR with isAdFree false gives 2, any other option with isAdFree
        // true gives 2, and any other option with isAdFree false gives 0.
        if (mInteractor.getHomeScreenOption() ==
            HomeScreenTab.DOWNDETECTOR || isAdFree) {
            return 2;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public Observable<VideoBadgeState> observeVideoTabBadgeVisibility() {
        return mVideoTabBadgeVisibilitySubject;
    }

    @Override
    @NonNull
    public Observable<VpnState> observeVpnState() {
        return mConnectionStateStream;
    }

    @Override
    public void onBackRequested() {
        // A successful back request emits nothing; only a failure emits DoNotPropagateBackPress.
        // The subscription goes into the composite so onUnready disposes a request that is still
        // pending.
        Disposable disposable = this.mInteractor.requestBackNav().subscribeWith(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String o) {

            }

            @Override
            public void onError(Throwable throwable) {
                mEventSubject.onNext(MainViewEvent.DoNotPropagateBackPress.INSTANCE);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onReady() {
        mCompositeDisposable.add(mInteractor.pushAndRegisterBackNavInterest(
                        "main_activity",
                        false)
                .subscribeWith(backNavObserver()));

        // Copies each VPN state into mConnectionStateStream, so the view's subscription to that
        // subject outlives this one.
        mCompositeDisposable.add(mInteractor.observeVpnState().subscribeWith(new AlarmingObserver<VpnState>() {
            @Override
            public void onNext(VpnState vpnState) {
                mConnectionStateStream.onNext(vpnState);
            }
        }));

        mCompositeDisposable.add(mInteractor.observeTabChanges().subscribeWith(new AlarmingObserver<Tab>() {
            @Override
            public void onNext(Tab currentTab) {
                // Switching to the Video tab marks it visited and, one second later, pushes None
                // to the badge directly, since the combined stream below recomputes only when one
                // of its sources emits.
                if (currentTab instanceof Tab.Video) {
                    mInteractor.markVideoTabVisited();
                    scheduleTabSwapOnAnimationComplete();
                }
            }
        }));

        // Emits only once both sources have emitted, then again on each emission of either.
        // doOnSubscribe asks the interactor to fetch video results when this subscription starts.
        // Example: speed test completed, tab not visited and 0 results gives Show; the same with 3
        // results gives None.
        mCompositeDisposable.add(Observable.combineLatest(
                        mInteractor.observeVideoTestResults(),
                        mInteractor.observeCompletedSpeedTest(),
                        (resultGuids, completedSpeedTest) -> {
                            final int testsCount = resultGuids.size();

                            // Before a completed speed test the badge is None and the enticement
                            // flag is left unchanged.
                            if (!completedSpeedTest) {
                                return VideoBadgeState.None.INSTANCE;
                            }

                            final boolean shouldShowBadge = !mInteractor.wasVideoTabVisited() && testsCount == 0;
                            mInteractor.updateVideoTabBadgeEnticement(shouldShowBadge);
                            return shouldShowBadge ? VideoBadgeState.Show.INSTANCE : VideoBadgeState.None.INSTANCE;
                        })
                .doOnSubscribe(it -> mInteractor.fetchVideoTestResults())
                .subscribeWith(new AlarmingObserver<VideoBadgeState>() {
                    @Override
                    public void onNext(VideoBadgeState it) {
                        mVideoTabBadgeVisibilitySubject.onNext(it);
                    }
                }));

        mCompositeDisposable.add(mInteractor.observeSideMenuRequests().subscribeWith(new AlarmingObserver<SideMenuRequest>() {
            @Override
            public void onNext(SideMenuRequest request) {
                // Maps each request type to a side-menu destination and emits OpenSideMenu; the
                // test-details case passes its result GUID into ResultDetails. A request of any
                // other type emits nothing.
                if (request instanceof SideMenuTestDetailsRequest) {
                    SideMenuView.Destination.History.ResultDetails pageType = new SideMenuView.Destination.History.ResultDetails(((SideMenuTestDetailsRequest) request).getResultGuid());
                    mEventSubject.onNext(new MainViewEvent.OpenSideMenu(pageType));
                } else if (request instanceof SideMenuCreateAccountRequest) {
                    SideMenuView.Destination.Dismiss pageType = SideMenuView.Destination.Dismiss.INSTANCE;
                    mEventSubject.onNext(new MainViewEvent.OpenSideMenu(pageType));
                } else if (request instanceof SideMenuSignInRequest) {
                    SideMenuView.Destination.Home pageType = SideMenuView.Destination.Home.INSTANCE;
                    mEventSubject.onNext(new MainViewEvent.OpenSideMenu(pageType));
                } else if (request instanceof SideMenuResultListRequest) {
                    SideMenuView.Destination.History pageType = SideMenuView.Destination.History.INSTANCE;
                    mEventSubject.onNext(new MainViewEvent.OpenSideMenu(pageType));
                }
            }
        }));

        mCompositeDisposable.add(mInteractor.observeConsentEvents().subscribeWith(new AlarmingObserver<ConsentManager.ConsentEvent>() {
            @Override
            public void onNext(ConsentManager.ConsentEvent consentEvent) {
                // Only SdkViewDismissed is acted on, resetting the screen to Idle; other consent
                // events are dropped.
                if (consentEvent instanceof ConsentManager.ConsentEvent.SdkViewDismissed) {
                    mEventSubject.onNext(MainViewEvent.Idle.INSTANCE);
                }
            }
        }));

        // observeOn moves handling to the Android main thread, so shouldShowBanner and the
        // emission run there. takeWhile completes the stream at the first InitializationTimedOut,
        // which is itself not delivered, so a timeout emits no event.
        mCompositeDisposable.add(mInteractor.observeInitializationState()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .takeWhile(state -> !(state instanceof ConsentManager.InitializationState.InitializationTimedOut))
                .subscribeWith(new AlarmingObserver<ConsentManager.InitializationState>() {
                    @Override
                    public void onNext(ConsentManager.InitializationState state) {
                        // Only success leads to an event: BannerRequired when the interactor wants
                        // a banner, otherwise Idle. Other states are ignored.
                        if (state instanceof ConsentManager.InitializationState.InitializationSucceed) {
                            if (mInteractor.shouldShowBanner()) {
                                mEventSubject.onNext(MainViewEvent.BannerRequired.INSTANCE);
                            } else {
                                mEventSubject.onNext(MainViewEvent.Idle.INSTANCE);
                            }
                        }
                    }
                }));

    }

    @Override
    public void onSideMenuClosed() {
        // Because the subject replays its latest value, emitting Idle here keeps a new subscriber
        // from receiving the earlier OpenSideMenu again.
        mEventSubject.onNext(MainViewEvent.Idle.INSTANCE);
    }

    /**
     * Completable.delay runs on RxJava's computation scheduler by default, so the None badge state
     * is emitted from that thread after one second.
     */
    private void scheduleTabSwapOnAnimationComplete() {
        io.reactivex.Completable.complete()
                .delay(1, TimeUnit.SECONDS)
                .subscribe(() -> mVideoTabBadgeVisibilitySubject.onNext(VideoBadgeState.None.INSTANCE));
    }

    @Override
    public void onUnready() {
        // clear rather than dispose, so a later onReady can add subscriptions again. The subjects
        // are left as they are and keep their last values.
        mCompositeDisposable.clear();
    }
}
