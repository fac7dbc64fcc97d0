/*
 * Declares the dependency bindings for the internet test screen: the presenter, the view-holder
 * factory, the refresh gate, the native-ad interactor and presenter, the purchase listener, the
 * network-mode controller and the view actions. Each provider method builds a new object from
 * arguments that the graph resolves from other bindings, and every method carries the @Scoped
 * annotation. Several bindings consume others from this module, so their parameters fix the order
 * of construction, not their order in the file.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import android.app.Activity;

import com.dranenor.framework.di.Scoped;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.screens.ConnectionIconMapper;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.PurchaseActivityListener;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.internet.InternetPresenter;
import com.dranenor.mobile4.screens.main.internet.InternetViewActions;
import com.dranenor.mobile4.screens.main.internet.NetworkModeController;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetViewHolderFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdInteractor;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdController2;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenter;
import com.dranenor.mobile4.screens.main.internet.viewholder.suitecompleted.ads.nativead.NativeAdPresenterImpl;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.useractions.SuiteActions;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.mobile4.views.CustomTabOpener;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.purchase.PurchaseService;
import com.dranenor.speedtest.refresh.RefreshGate;
import com.dranenor.speedtest.refresh.RefreshGateImpl;
import com.dranenor.speedtest.refresh.RefreshPolicy;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

import dagger.Module;

/**
 * Bindings here feed each other: NativeAdPresenter needs NativeAdInteractor, which needs
 * InternetViewActions, which in turn needs PurchaseActivityListener, InternetPresenter and
 * NetworkModeController from this module.
 */
@Module
public class InternetScreenModule {

    /**
     * Takes the RenderableLayer and UserTestOptionsDataSource straight from the graph.
     * InternetViewActions depends on this presenter, so the presenter must stay buildable without
     * InternetViewActions.
     */
    @Scoped
    InternetPresenter provideInternetController(
            RenderableLayer<RSApp> presentationModel,
            UserTestOptionsDataSource networkStateTracker
    ) {
        return new InternetPresenter(
                presentationModel,
                networkStateTracker
        );
    }

    /**
     * Needs NativeAdPresenter, which pulls in NativeAdInteractor, InternetViewActions and
     * InternetPresenter. Building this factory therefore builds that whole chain first.
     */
    @Scoped
    InternetViewHolderFactory provideViewHolder(
            Activity activity,
            DisplayLayout displayLayout,
            ConnectionIconMapper connectionIconMapper,
            AlertManagerHelper dialogFactory,
            UserPrefs appStateStore,
            NativeAdPresenter nativeAdPresenter,
            AutomationUsageManager antiGamingSettings,
            CardsAnalytics cardsAnalytics,
            CustomTabOpener customTabOpener
    ) {
        // Resources are read from the activity when the factory is built and passed as a separate
        // argument next to the activity itself.
        return new InternetViewHolderFactory(
                activity,
                activity.getResources(),
                displayLayout,
                connectionIconMapper,
                dialogFactory,
                nativeAdPresenter,
                antiGamingSettings,
                cardsAnalytics,
                customTabOpener
        );
    }

    /**
     * Combines the injected Clock with the policy held by RefreshPolicy.DEFAULT. To change this
     * screen's refresh timing, change that policy or pass a different one here.
     */
    @Scoped
    public RefreshGate provideRefreshTimer(Clock clock) {
        return new RefreshGateImpl(clock, RefreshPolicy.DEFAULT.policy);
    }

    /**
     * Returns the controller that wraps the loader. It depends on InternetViewActions, so
     * InternetViewActions must never depend on NativeAdInteractor, or Dagger rejects the cycle.
     */
    @Scoped
    public NativeAdInteractor provideNativeAdLoader(
            NativeAdManager nativeAdLoader,
            InternetViewActions internetViewActions,
            PurchaseService purchaseService
    ) {
        // PurchaseService reaches both this controller and PurchaseActivityListener through the
        // same binding type.
        return new NativeAdController2(
                nativeAdLoader,
                internetViewActions,
                purchaseService
        );
    }

    /**
     * The presenter sees only the NativeAdInteractor interface, so replacing
     * NativeAdController2 needs no change here.
     */
    @Scoped
    public NativeAdPresenter provideNativeAdPresenter(NativeAdInteractor nativeAdController) {
        return new NativeAdPresenterImpl(
                nativeAdController
        );
    }

    /**
     * Built from the host Activity and PurchaseService. InternetViewActions receives it as its
     * third constructor argument.
     */
    @Scoped
    PurchaseActivityListener provideMainScreenPresenter(
            Activity activity,
            PurchaseService purchaseService
    ) {
        return new PurchaseActivityListener(activity, purchaseService);
    }

    /**
     * Built from the same UserPrefs binding that the view-holder factory method takes, and handed
     * on to InternetViewActions.
     */
    @Scoped
    NetworkModeController provideInternetInteractor(UserPrefs appStateStore) {
        return new NetworkModeController(appStateStore);
    }

    /**
     * This is the only protected provider, so a subclass of the module can override how the view
     * actions are built. The graph calls whichever override the module instance has.
     */
    @Scoped
    protected InternetViewActions provideInternetPresentationModel(
            SuiteActions testActionsPresenter,
            ShareResultManager shareLauncher,
            PurchaseActivityListener mainScreenPresenter,
            DisplayLayout displayLayout,
            UserTestOptionsDataSource networkStateTracker,
            InternetPresenter internetController,
            TestResultSurveyPolicy surveyStateManager,
            NetworkModeController internetInteractor,
            PremiumProductsNavigator premiumProductsNavigator,
            NetworkStatusPolicy networkStatusMonitor
    ) {
        // Each argument is passed through unchanged in parameter order. Adding a dependency means
        // extending both this parameter list and the InternetViewActions constructor.
        return new InternetViewActions(
                testActionsPresenter,
                shareLauncher,
                mainScreenPresenter,
                displayLayout,
                networkStateTracker,
                internetController,
                surveyStateManager,
                internetInteractor,
                premiumProductsNavigator,
                networkStatusMonitor
        );
    }
}
