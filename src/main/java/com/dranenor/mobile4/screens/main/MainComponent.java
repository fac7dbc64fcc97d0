/*
 * Dagger component for the main screen. It exposes single objects from the graph, creates child
 * graphs from module instances passed in, and injects MainViewActivity. Most child-graph methods
 * take a SideMenuModule; some also take a NavigationModule or a screen-specific module. The caller
 * builds those modules and passes them in on each call.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.framework.di.Injectable;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.app.ComponentHolder;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.WebViewContainerComponent;
import com.dranenor.mobile4.screens.main.internet.InternetComponent;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule;
import com.dranenor.mobile4.screens.main.navigation.NavigationModule;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionSubComponent;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuModule;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenComponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentComponent;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFragmentComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule;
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
import com.dranenor.speedtestengine.reporting.AntiGamingSettings;

@Injectable
@dagger.Component
public interface MainComponent {
    /**
     * Only narrows ComponentHolder to MainComponent.
     */
    interface Builder extends ComponentHolder<MainComponent> {
    }

    /**
     * Provision methods with no parameters return objects from this graph without any module
     * argument from the caller.
     */
    SpeedtestDelegate speedTestCardsProvider();

    /**
     * The store and the stream are both typed on RSApp, so renderers and data sources share one
     * state type.
     */
    RenderableStateStore<RSApp> viewStateStore();

    RenderableLayer<RSApp> viewStateStream();

    AppInitializationManager appSettings();

    Activity hostActivity();

    SpeedTestHandler speedTestEngine();

    /**
     * Side-menu child graphs need a SideMenuModule from the caller, one per creation call.
     */
    SupportComponent supportSubcomponent(SideMenuModule module);

    ScenarioDriver cardsSource();

    SideMenuHomeComponent sideMenuController(SideMenuModule module);

    DisplayLayout displayLayout();

    /**
     * Server selection is the only child graph here that takes just its own screen module.
     */
    ServerSelectionSubComponent serverSelectionSubcomponent(ServerSelectionModule module);

    /**
     * Video result details are created from navigation alone, with no SideMenuModule.
     */
    VideoResultDetailsSubComponent videoResultDetails(NavigationModule module);

    VideoResultsFragmentSubComponent videoResultsSubcomponent(SideMenuModule module);

    VideoNavigator videoNavigation();

    /**
     * Member injection for the activity. It fills MainViewActivity's injectable fields from this
     * graph.
     */
    void injectMainActivity(MainViewActivity target);

    /**
     * The feedback graph needs three modules: its own, navigation, and side menu.
     */
    FeedbackComponent feedbackSubcomponent(FeedbackModule module, NavigationModule navigationModule, SideMenuModule sideMenuModule);

    /**
     * Settings takes its own module plus the side-menu module.
     */
    SettingsComponent settingsSubcomponent(SettingsModule module, SideMenuModule sideMenuModule);

    AntiGamingSettings reporter();

    /**
     * Both this method and deleteAccountFlow take only a SideMenuModule, but they return different
     * component types.
     */
    DeleteAccountSubComponent deleteAccountSubcomponent(SideMenuModule sideMenuModule);

    /**
     * The internet child graph is the only one here that also takes an FragmentAdsModule.
     */
    InternetComponent internetSubcomponent(InternetFragmentModule mainInternetModule, FragmentAdsModule adsModule, NavigationModule navigationModule);

    PolicyFragmentComponent privacyPolicySubcomponent(SideMenuModule sideMenuModule);

    HomeScreenComponent homeScreenSubcomponent(SideMenuModule sideMenuModule);

    SignInComponent signInSubcomponent(SideMenuModule sideMenuModule);

    CreateAccountSubComponent createAccountSubcomponent(SideMenuModule sideMenuModule);

    ResultsSubComponent resultsListSubcomponent(SideMenuModule sideMenuModule);

    /**
     * Returns a WebViewContainerComponent built from navigation and side-menu modules.
     */
    WebViewContainerComponent screenFactory(NavigationModule navigation, SideMenuModule sideMenu);

    PremiumProductsFragmentComponent premiumProductsSubcomponent(SideMenuModule sideMenuModule);

    /**
     * Main results take a MainResultsModule as well as the side-menu module.
     */
    MainResultsSubComponent mainResultsSubcomponent(MainResultsModule module, SideMenuModule sideMenuModule);

    /**
     * Result details take navigation and side-menu modules, in that order.
     */
    ResultDetailPresenterComponent resultDetailsSubcomponent(NavigationModule navigationModule, SideMenuModule sideMenuModule);

    FeedbackPromptManager userPromptPresenter();

    DeleteAccountComponent deleteAccountFlow(SideMenuModule sideMenuModule);
}
