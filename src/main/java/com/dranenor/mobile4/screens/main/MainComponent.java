package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.commoncardsframework.speedtest.SpeedTestState;
import com.dranenor.framework.di.Injectable;
import com.dranenor.mobile4.app.AppComponent2;
import com.dranenor.mobile4.app.CardsSource;
import com.dranenor.mobile4.app.ComponentBuilder;
import com.dranenor.mobile4.screens.ScreenFactory;
import com.dranenor.mobile4.screens.main.internet.InternetSubcomponent;
import com.dranenor.mobile4.screens.main.internet.injection.AdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetScreenModule;
import com.dranenor.mobile4.screens.main.navigation.NavigationModule;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionComponent;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuModule;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFlow;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PrivacyPolicySubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailPresenterComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSubcomponent;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportSubcomponent;
import com.dranenor.speedtest.app.userprompt.UserPromptManager;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.AntiGamingSettings;

/**
 * Methods without arguments expose bindings from this graph. Methods that take modules build the
 * named child graph with those modules, and each call builds a new one.
 */
@Injectable
@dagger.a
public interface MainComponent {
    /**
     * Only narrows ComponentBuilder to MainComponent.
     */
    interface Builder extends ComponentBuilder<MainComponent> {
    }

    SpeedTestState speedTestCardsProvider();

    MainViewStateStore viewStateStore();

    /**
     * MainModule's provideUserActions and provideDataSource take this same RenderableLayer type as
     * a parameter.
     */
    RenderableLayer<MainRenderable> viewStateStream();

    AppComponent2 appSettings();

    Activity hostActivity();

    SpeedTestHandler speedTestEngine();

    SupportSubcomponent supportSubcomponent(SideMenuModule module);

    CardsSource cardsSource();

    SideMenuComponent sideMenuController(SideMenuModule module);

    MainDisplayLayout displayLayout();

    ServerSelectionComponent serverSelectionSubcomponent(ServerSelectionModule module);

    VideoResultDetailsComponent videoResultDetails(NavigationModule module);

    VideoResultsComponent videoResultsSubcomponent(SideMenuModule module);

    VideoNavigator videoNavigation();

    /**
     * Members injection only: it returns nothing, so the injected fields of the MainViewActivity
     * are usable only after this call.
     */
    void injectMainActivity(MainViewActivity target);

    /**
     * Needs three modules, so callers must supply navigation and side menu modules along with the
     * feedback one.
     */
    FeedbackSubcomponent feedbackSubcomponent(FeedbackModule module, NavigationModule navigationModule, SideMenuModule sideMenuModule);

    SettingsSubcomponent settingsSubcomponent(SettingsModule module, SideMenuModule sideMenuModule);

    AntiGamingSettings reporter();

    DeleteAccountSubcomponent deleteAccountSubcomponent(SideMenuModule sideMenuModule);

    /**
     * The internet child graph is the only one here that also takes an AdsModule.
     */
    InternetSubcomponent internetSubcomponent(InternetScreenModule mainInternetModule, AdsModule adsModule, NavigationModule navigationModule);

    PrivacyPolicySubcomponent privacyPolicySubcomponent(SideMenuModule sideMenuModule);

    HomeScreenSubcomponent homeScreenSubcomponent(SideMenuModule sideMenuModule);

    SignInSubcomponent signInSubcomponent(SideMenuModule sideMenuModule);

    CreateAccountSubcomponent createAccountSubcomponent(SideMenuModule sideMenuModule);

    ResultsComponent resultsListSubcomponent(SideMenuModule sideMenuModule);

    ScreenFactory screenFactory(NavigationModule navigation, SideMenuModule sideMenu);

    PremiumProductsSubcomponent premiumProductsSubcomponent(SideMenuModule sideMenuModule);

    MainResultsSubcomponent mainResultsSubcomponent(ResultsModule module, SideMenuModule sideMenuModule);

    ResultDetailPresenterComponent resultDetailsSubcomponent(NavigationModule navigationModule, SideMenuModule sideMenuModule);

    UserPromptManager userPromptPresenter();

    DeleteAccountFlow deleteAccountFlow(SideMenuModule sideMenuModule);
}
