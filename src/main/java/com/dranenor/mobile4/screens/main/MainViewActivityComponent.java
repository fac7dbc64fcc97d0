/*
 * Declares the main screen's activity-scoped object graph. The getters expose single bindings to
 * code that holds the component, inject fills a MainViewActivity, and the plus methods open child
 * graphs for each screen, taking the modules those children need. Because the type carries
 * @ActivityScope, bindings with that scope are shared within one built component, so children
 * opened from the same instance see the same Activity, navigator and delegate. Building a second
 * component gives separate copies of every scoped binding. The nested holder interface lets one
 * built instance be handed out.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.framework.di.ActivityScope;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.ComponentHolder;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.screens.WebViewContainerComponent;
import com.dranenor.mobile4.screens.main.internet.InternetComponent;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule;
import com.dranenor.mobile4.screens.main.navigation.NavigationModule;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeComponent;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountComponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenComponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentComponent;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFragmentComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailPresenterComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInComponent;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportComponent;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

@ActivityScope
@dagger.Component
public interface MainViewActivityComponent {

    /**
     * Returns the same Activity the module was built with; keeping the component past the activity
     * keeps that activity reachable.
     */
    Activity getActivity();

    AppInitializationManager getAppInitializationManager();

    AutomationUsageManager getAutomationUsageDataSourceImpl();

    FeedbackPromptManager getFeedbackPromptManager();

    IASplashManager getIASplashManager();

    LLEducationalDialogPolicy getLLEducationalDialogPolicy();

    RenderableLayer<RSApp> getRenderableLayer();

    ScenarioDriver getScenarioDriver();

    SpeedTestHandler getSpeedTestHandler();

    /**
     * Gives this graph's single SpeedtestDelegate, built from the user suite engine and the share
     * manager, to code outside the injected activity.
     */
    SpeedtestDelegate getSpeedtestDelegate();

    VideoNavigator getVideoNavigator();

    /**
     * Fills the injectable fields of a MainViewActivity that already exists; it does not create
     * the activity. Call it before the activity reads those fields.
     */
    void inject(MainViewActivity mainViewActivity);

    /**
     * Each plus method creates a child graph that inherits every binding here and adds the modules
     * passed in. Each call returns a new child, so calling one twice gives two separate child
     * graphs.
     */
    CreateAccountSubComponent plusCreateAccount(SideMenuClientModule sideMenuClientModule);

    DeleteAccountComponent plusDeleteAccountConfirmationFragment(SideMenuClientModule sideMenuClientModule);

    DeleteAccountSubComponent plusDeleteAccountFragment(SideMenuClientModule sideMenuClientModule);

    /**
     * Takes three modules, so the feedback screen gets navigation as well as the side-menu client;
     * pass them in the order the parameters list them.
     */
    FeedbackComponent plusFeedback(FeedbackModule userFeedbackModule, NavigationModule fragmentStackNavigatorModule, SideMenuClientModule sideMenuClientModule);

    HomeScreenComponent plusHomeScreenFragment(SideMenuClientModule sideMenuClientModule);

    /**
     * Unlike most children, the internet child takes no SideMenuClientModule; it takes fragment
     * and ads modules plus navigation instead.
     */
    InternetComponent plusInternet(InternetFragmentModule internetFragmentModule, FragmentAdsModule fragmentAdsModule, NavigationModule fragmentStackNavigatorModule);

    MainResultsSubComponent plusMainResults(MainResultsModule mainResultsModule, SideMenuClientModule sideMenuClientModule);

    PolicyFragmentComponent plusPolicyFragment(SideMenuClientModule sideMenuClientModule);

    /**
     * Has no plus prefix but works like the others, taking only the side-menu client module.
     */
    PremiumProductsFragmentComponent premiumProductsSubcomponent(SideMenuClientModule sideMenuClientModule);

    ResultDetailPresenterComponent plusResultDetails(NavigationModule fragmentStackNavigatorModule, SideMenuClientModule sideMenuClientModule);

    ResultsSubComponent plusResults(SideMenuClientModule sideMenuClientModule);

    /**
     * Server selection takes only its own fragment module, with neither navigation nor the
     * side-menu client.
     */
    ServerSelectionSubComponent plusServerSelection(ServerSelectionFragmentModule serverSelectionFragmentModule);

    SettingsComponent plusSettings(SettingsModule settingsModule, SideMenuClientModule sideMenuClientModule);

    SideMenuHomeComponent plusSideMenuHome(SideMenuClientModule sideMenuClientModule);

    SignInComponent plusSignInFragment(SideMenuClientModule sideMenuClientModule);

    SupportComponent plusSupportFragment(SideMenuClientModule sideMenuClientModule);

    /**
     * Video result details get navigation only, while the video results list below gets the
     * side-menu client instead.
     */
    VideoResultDetailsSubComponent plusVideoResultDetailsFragment(NavigationModule fragmentStackNavigatorModule);

    VideoResultsFragmentSubComponent plusVideoResultsFragment(SideMenuClientModule sideMenuClientModule);

    /**
     * The web view child needs both navigation and the side-menu client.
     */
    WebViewContainerComponent plusWebView(NavigationModule fragmentStackNavigatorModule, SideMenuClientModule sideMenuClientModule);

    /**
     * Lets a holder of the built component hand it out through the generic ComponentHolder type,
     * so callers can reach this graph instead of building another.
     */
    public interface MainActivityComponentProvider extends ComponentHolder<MainViewActivityComponent> {
    }

}
