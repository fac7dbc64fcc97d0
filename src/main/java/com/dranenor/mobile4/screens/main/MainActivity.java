package com.dranenor.mobile4.screens.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dranenor.framework.rx.LoggingCompletableObserver;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.ComponentFinder;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.deeplink.DeepLink;
import com.dranenor.mobile4.app.deeplink.PartnerDeepLink;
import com.dranenor.mobile4.app.deeplink.SiteDetailsDeepLink;
import com.dranenor.mobile4.screens.main.downdetector.DowndetectorPushPerformanceMonitor;
import com.dranenor.mobile4.screens.onboarding.OnBoardingActivity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The launcher. Runs the app's start-up queue, hands the deep link its intent carries to the
 * app-wide deep-link subject (a partner link also stores the partner), and then opens
 * MainViewActivity with the same flags, action and data (on a first run, until onboarding is
 * completed, the onboarding screen instead), finishing itself.
 */
public class MainActivity extends AppCompatActivity {

    @Inject
    UserPrefs mUserPrefs;
    @Inject
    BehaviorSubject<DeepLink> mDeepLinkBehaviorSubject;
    @Inject
    AppInitializationManager mAppInitializationManager;
    @Inject
    DowndetectorPushPerformanceMonitor mDowndetectorPushPerformanceMonitor;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Opens the launcher from inside the app. */
    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /** Opens the launcher from outside an activity (a notification), in its own task. */
    public static Intent createLaunchIntent(Context context) {
        return createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static Intent newIntent(Context context) {
        return createLaunchIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentFinder.getComponent(this, AppComponent.class).inject(this);

        DeepLink deepLink = DeepLink.DeepLinkParser.parse(this, getIntent());
        if (deepLink instanceof SiteDetailsDeepLink) {
            // A tapped outage push: time it from here to the site details.
            mDowndetectorPushPerformanceMonitor.startAllTraces();
        }
        if (deepLink instanceof PartnerDeepLink) {
            PartnerDeepLink.Partner partner = ((PartnerDeepLink) deepLink).getPartner();
            if (partner != null) {
                disposables.add(mUserPrefs.storeUserTypeAndCustomerId(
                                partner.getUserType().getStringValue(), partner.getCustomerId())
                        .subscribeWith(new LoggingCompletableObserver() {
                            @Override
                            public void onComplete() {
                            }
                        }));
            }
        }
        if (deepLink != DeepLink.UnknownDeepLink.INSTANCE) {
            mDeepLinkBehaviorSubject.onNext(deepLink);
        }

        if (mAppInitializationManager.isAppInitialized()) {
            openMainView();
        } else {
            mDowndetectorPushPerformanceMonitor.markSpinnerStarted();
            disposables.add(mAppInitializationManager.initializeApp()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::openMainView));
        }
    }

    private void openMainView() {
        if (isFinishing()) {
            return;
        }
        if (ComponentFinder.getComponent(this, AppComponent.class).onboardingController().isOnBoardingCompleted()) {
            startActivity(MainViewActivity.createRedirectIntent(this, getIntent()));
        } else {
            startActivity(new Intent(this, OnBoardingActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
