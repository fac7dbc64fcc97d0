/*
 * Builds the speed-test tab's collaborators, most of them handed to one another. The
 * connection-mode handler, the units handler and the purchase wrapper feed the user-event handler.
 * The native-ad interactor takes that user-event handler, the ad presenter takes the interactor,
 * and the view-holder factory takes the ad presenter, so building the view holders pulls in the
 * whole chain. The refresh gate stands apart, built from a clock and the default refresh policy.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.PurchaseManagerActivityWrapper;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentConnectionModeHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUnitsAndScaleHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetFragmentViewHolderFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdInteractor;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdInteractorImpl;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenterImpl;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.useractions.SuiteActions;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.refresh.RefreshGateImpl;
import com.dranenor.speedtest.refresh.RefreshPolicy;
import com.dranenor.speedtest.refresh.RefreshGate;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import dagger.Module;

/**
 * The speed-test tab's own objects: connection mode and units handlers, the user-event handler,
 * the view holders with the native ad, and the loaded-latency refresh timer.
 */
@Module
public class InternetFragmentModule {

    /** Publishes the saved connection mode into the renderable state as soon as it is built. */
    InternetFragmentConnectionModeHandler providesConnectionModeHandler(RenderableLayer<RSApp> renderableLayer,
            UserTestOptionsDataSource userTestOptionsDataSource) {
        // providesUserEventHandler takes this handler as an argument, so the event handler depends
        // on it.
        return new InternetFragmentConnectionModeHandler(renderableLayer, userTestOptionsDataSource);
    }

    /** Resources come from the activity, so they follow its configuration. */
    InternetFragmentViewHolderFactory providesInternetFragmentViewHolderFactory(Activity activity,
            DisplayLayout displayLayout, ConnectionTypeIconFactory connectionTypeIconFactory,
            AlertManagerHelper alertManagerHelper, UserPrefs userPrefs, NativeAdPresenter nativeAdPresenter,
            AutomationUsageManager automationUsageManager, CardsAnalytics cardsAnalytics) {
        // Arguments go to the constructor by position: the activity, its resources, the display
        // layout, the icon factory, the alert helper, the ad presenter, the automation usage
        // manager and the cards analytics. The ad presenter ties this factory to the native-ad
        // chain below.
        return new InternetFragmentViewHolderFactory(activity, activity.getResources(), displayLayout,
                connectionTypeIconFactory, alertManagerHelper, nativeAdPresenter, automationUsageManager,
                cardsAnalytics);
    }

    /**
     * The gate is built on RefreshPolicy.DEFAULT rather than a policy of its own, so changing the
     * default changes this gate's behaviour too. Its timing reads the injected Clock.
     */
    RefreshGate providesLoadedLatencyRefreshTracker(Clock clock) {
        return new RefreshGateImpl(clock, RefreshPolicy.DEFAULT.policy);
    }

    /**
     * Takes the tab's user-event handler, so ad actions go through the same handler as the tab's
     * other events, along with the purchase manager.
     */
    NativeAdInteractor providesNativeAdInteractor(NativeAdManager nativeAdManager,
            InternetFragmentUserEventHandler userEventHandler, PurchaseManager purchaseManager) {
        return new NativeAdInteractorImpl(nativeAdManager, userEventHandler, purchaseManager);
    }

    /**
     * Its only input is the interactor, and the view-holder factory receives this presenter.
     */
    NativeAdPresenter providesNativeAdPresenter(NativeAdInteractor nativeAdInteractor) {
        return new NativeAdPresenterImpl(nativeAdInteractor);
    }

    /**
     * Pairs the purchase manager with the current activity. The user-event handler takes this
     * wrapper rather than the bare manager.
     */
    PurchaseManagerActivityWrapper providesPurchaseManagerActivityWrapper(Activity activity,
            PurchaseManager purchaseManager) {
        return new PurchaseManagerActivityWrapper(activity, purchaseManager);
    }

    /**
     * Built from UserPrefs alone, and the user-event handler receives it as its units handler.
     */
    InternetFragmentUnitsAndScaleHandler providesUnitsAndScaleHandler(UserPrefs userPrefs) {
        return new InternetFragmentUnitsAndScaleHandler(userPrefs);
    }

    /**
     * Receives the two handlers and the purchase wrapper built in this module, plus the test
     * options, survey, VPN disclaimer, side menu and network status objects. The native-ad
     * interactor depends on it.
     */
    InternetFragmentUserEventHandler providesUserEventHandler(SuiteActions suiteActions,
            ShareResultManager shareResultManager, PurchaseManagerActivityWrapper purchaseManagerActivityWrapper,
            DisplayLayout displayLayout, UserTestOptionsDataSource userTestOptionsDataSource,
            InternetFragmentConnectionModeHandler connectionModeHandler,
            TestResultSurveyPolicy testResultSurveyPolicy,
            VpnDataUsageDisclaimerManager vpnDataUsageDisclaimerManager,
            InternetFragmentUnitsAndScaleHandler unitsHandler,
            SideMenuRequestUserIntents sideMenuRequestUserIntents,
            NetworkStatusPolicy networkStatusPolicy) {
        // Passes all eleven arguments in the constructor's order.
        return new InternetFragmentUserEventHandler(suiteActions, shareResultManager, purchaseManagerActivityWrapper,
                displayLayout, userTestOptionsDataSource, connectionModeHandler, testResultSurveyPolicy,
                vpnDataUsageDisclaimerManager, unitsHandler, sideMenuRequestUserIntents, networkStatusPolicy);
    }
}
