package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.framework.di.ActivityScope;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.ComponentProvider;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.screens.WebViewSubComponentNavigator;
import com.dranenor.mobile4.screens.main.internet.InternetSubComponent;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavigator;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountConfirmationSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.UserFeedbackSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragmentSubComponent;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;

/**
 * Graph for the main screen. Bindings marked ActivityScope are created once per instance of this
 * component, so each activity that builds its own component gets its own set. The getters hand
 * those bindings to code that is not injected itself.
 */
@ActivityScope
@dagger.a
public interface MainViewActivityComponent {

    Activity getActivity();

    AppInitializationManager getAppInitializationManager();

    AutomationUsageManager getAutomationUsageDataSourceImpl();

    FeedbackPromptManager getFeedbackPromptManager();

    IASplashManager getIASplashManager();

    LLEducationalDialogPolicy getLLEducationalDialogPolicy();

    RenderableLayer<RSApp> getRenderableLayer();

    ScenarioDriver getScenarioDriver();

    SpeedTestHandler getSpeedTestHandler();

    SpeedtestDelegate getSpeedtestDelegate();

    VideoNavigator getVideoNavigator();

    /**
     * Sets the injectable fields of MainViewActivity from the bindings of this graph.
     */
    void inject(MainViewActivity mainViewActivity);

    /**
     * Each plus method returns a new child component. The child sees every binding of this graph
     * plus those of the modules passed in. Because the caller supplies the modules, two calls with
     * different module instances give children with different bindings.
     */
    CreateAccountSubComponent plusCreateAccount(SideMenuClientModule sideMenuClientModule);

    DeleteAccountConfirmationSubComponent plusDeleteAccountConfirmationFragment(SideMenuClientModule sideMenuClientModule);

    DeleteAccountSubComponent plusDeleteAccountFragment(SideMenuClientModule sideMenuClientModule);

    UserFeedbackSubComponent plusFeedback(UserFeedbackModule userFeedbackModule, FragmentStackNavigatorModule fragmentStackNavigatorModule, SideMenuClientModule sideMenuClientModule);

    HomeScreenFragmentSubComponent plusHomeScreenFragment(SideMenuClientModule sideMenuClientModule);

    /**
     * Internet, server selection and video result details children do not receive a
     * SideMenuClientModule. Bindings from that module are therefore not available inside them.
     */
    InternetSubComponent plusInternet(InternetFragmentModule internetFragmentModule, FragmentAdsModule fragmentAdsModule, FragmentStackNavigatorModule fragmentStackNavigatorModule);

    MainResultsSubComponent plusMainResults(MainResultsModule mainResultsModule, SideMenuClientModule sideMenuClientModule);

    PolicyFragmentSubComponent plusPolicyFragment(SideMenuClientModule sideMenuClientModule);

    ResultDetailSubComponent plusResultDetails(FragmentStackNavigatorModule fragmentStackNavigatorModule, SideMenuClientModule sideMenuClientModule);

    ResultsSubComponent plusResults(SideMenuClientModule sideMenuClientModule);

    ServerSelectionSubComponent plusServerSelection(ServerSelectionFragmentModule serverSelectionFragmentModule);

    SettingsSubComponent plusSettings(SettingsModule settingsModule, SideMenuClientModule sideMenuClientModule);

    SideMenuHomeSubComponent plusSideMenuHome(SideMenuClientModule sideMenuClientModule);

    SignInFragmentSubComponent plusSignInFragment(SideMenuClientModule sideMenuClientModule);

    SupportFragmentSubComponent plusSupportFragment(SideMenuClientModule sideMenuClientModule);

    VideoResultDetailsSubComponent plusVideoResultDetailsFragment(FragmentStackNavigatorModule fragmentStackNavigatorModule);

    VideoResultsFragmentSubComponent plusVideoResultsFragment(SideMenuClientModule sideMenuClientModule);

    WebViewSubComponentNavigator plusWebView(FragmentStackNavigatorModule fragmentStackNavigatorModule, SideMenuClientModule sideMenuClientModule);

    /**
     * Lets a holder of the built component hand it out through the generic ComponentProvider type,
     * so callers can reach this graph instead of building another.
     */
    public interface MainActivityComponentProvider extends ComponentProvider<MainViewActivityComponent> {
    }

}
