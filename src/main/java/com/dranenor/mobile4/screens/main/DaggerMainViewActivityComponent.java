/*
 * Wires the object graph for MainViewActivity and the screens it hosts, using Dagger. A Builder
 * takes a MainViewActivityModule and an AppComponent, both required, and build() passes them to
 * MainViewActivityComponentImpl, whose constructor creates every provider in four initialize
 * passes before anything can use it. Objects made from the activity module are wrapped in
 * DoubleCheck, so each is created once per component and then reused. Objects owned by the
 * AppComponent are reached through small adapter providers or direct calls that ask the
 * AppComponent on every request and reject null. The plus methods build per-screen subcomponents
 * that read the parent's provider fields, add their own cached providers from screen modules, and
 * then fill a fragment's members in inject.
 */
package com.dranenor.mobile4.screens.main;

import android.app.Activity;
import com.dranenor.framework.ComponentScopeMixin;
import com.dranenor.mobile4.app.AppComponent;
import com.dranenor.mobile4.app.ScenarioDriver;
import com.dranenor.mobile4.app.SmallScreenChecker;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;
import com.dranenor.speedtest.app.userprompt.ActivityFeedClient;
import com.dranenor.view.viewscope.ViewScopeRegistry;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import com.dranenor.commoncardsframework.speedtest.SpeedtestDelegate;
import com.dranenor.mobile4.app.AppInitializationManager;
import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.app.analytics.PersonalBestAnalytics;
import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.IntentFactory;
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
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.BillingPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumMembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFragmentComponent;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsInteractor;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsModule;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsTrackerImpl;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsViewModelFactory;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumScreenFactory;
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumViewModelFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailPresenterComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragmentSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsSubComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsComponent;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackModule;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInComponent;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportComponent;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed;
import com.dranenor.speedtest.app.userprompt.UserConfirmationPromptManager;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager;
import com.dranenor.speedtest.video.VideoAnalyticsManager;
import com.dranenor.speedtest.video.VideoTestHarness;
import com.dranenor.speedtestengine.ConfigCallParameterCollector;
import com.dranenor.speedtestengine.ConfigDataSource;
import com.dranenor.speedtestengine.CurrentLocationManager;
import com.dranenor.speedtestengine.ServerManager;
import com.dranenor.speedtestengine.SettingsDb;
import com.dranenor.speedtestengine.SpeedTestHandler;
import com.dranenor.speedtestengine.reporting.AutomationUsageManager;
import com.dranenor.framework.IHandler;
import com.dranenor.mobile4.app.Navigator;
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs;
import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.accounts.AccountCredentialsRepository;
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.app.homescreen.HomeScreenManager;
import com.dranenor.mobile4.app.support.ZendeskManager;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.HomeScreenAnalytics;
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.mobile4.screens.main.maininternet.cards.analytic.CardsAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenModule;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenPresenterProvider;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenViewModelProvider;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenDialogPresenterProvider;
import com.dranenor.mobile4.screens.main.downdetector.dialogs.DowndetectorDialogAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackSubmitter;
import com.dranenor.mobile4.screens.main.vpn.VpnController;
import com.dranenor.speedtest.ads.AdsManager;
import com.dranenor.speedtest.ads.AmazonAdsManager;
import com.dranenor.speedtest.ads.PrebidAdsManager;
import com.dranenor.speedtest.app.ConsentManager;
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPromptManager;
import com.dranenor.speedtest.bannerad.BannerAdLoader;
import com.dranenor.speedtest.nativead.NativeAdPolicy;
import com.dranenor.speedtest.nativead.google.DfpRequestHelper;
import com.dranenor.speedtest.purchase.PurchaseDataSource;
import com.dranenor.speedtest.purchase.PurchaseManager;
import com.dranenor.speedtest.utils.Clock;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.vpn.AccountManager;
import com.dranenor.speedtest.vpn.VpnAccountManager;
import com.dranenor.speedtest.vpn.VpnConnectionManager;
import com.dranenor.speedtest.vpn.VpnFeaturePolicy;
import com.dranenor.speedtestengine.config.ConfigurationHandler;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyNetworkDataSource;
import com.dranenor.utils.O2DateFormatFactory;
import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment2;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSideMenuInjector;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountSettingsInjector;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesAccountDeletionManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountModule_ProvidesDeleteAccountUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountIntents;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragment;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenUserIntent;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesUserPromptRemoverFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoDetailsFeedbackPromptManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoDetailsPromptManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoResultDetailsInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoResultDetailsNavigatorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoResultDetailsPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailModule_ProvidesVideoResultDetailsUserIntentFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule_ProvideInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragment;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInModule;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInModule_ProvidesSignInInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInModule_ProvidesSignInPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInModule_ProvidesSignInUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInIntents;
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeFragment;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomeModule;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuModule_ProvidePromptFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuModule_ProvideSignInPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuModule_ProvideSideMenuHomePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuModule_ProvideAccountPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.VideoStageEventSource;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuHomePromptFeedHandler;
import com.dranenor.mobile4.screens.main.sidemenu.AccountPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragment;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentModule;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentModule_ProvidePolicyInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentModule_ProvidesPolicyPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragmentModule_ProvidesPolicyUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyInteractor;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsPrompFeedHandler;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsModule_ProvidesVideoResultsInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsModule_ProvidesVideoResultsPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsModule_ProvidesVideoResultsUserIntentsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.VideoResultsUserIntents;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsNavigator;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsUserIntent;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragment;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportModule;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportMembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.support.SideMenuSupportHandler;
import com.dranenor.mobile4.screens.WebViewContainerFragment;
import com.dranenor.mobile4.screens.WebViewContainerFragment_MembersInjector;
import com.dranenor.mobile4.screens.WebViewModule;
import com.dranenor.mobile4.screens.WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountFragment;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule_ProvideViewFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule_ProvideAnalyticsFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountAnalytics;
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountActions;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackFragment;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.ApiFactory;
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.PresenterFactory;
import com.dranenor.mobile4.screens.main.internet.InternetFragment;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentConnectionModeHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUnitsAndScaleHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdDisplayPublisherFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesBannerAdFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesCascadingRequestFactoryFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesNativeAdManagerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesTargetingParamsBannerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.FragmentAdsModule_ProvidesTargetingParamsEotFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesConnectionModeHandlerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesInternetFragmentViewHolderFactoryFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesLoadedLatencyRefreshTrackerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesNativeAdInteractorFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesNativeAdPresenterFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesPurchaseManagerActivityWrapperFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesUnitsAndScaleHandlerFactory;
import com.dranenor.mobile4.screens.main.internet.injection.InternetFragmentModule_ProvidesUserEventHandlerFactory;
import com.dranenor.mobile4.screens.main.internet.viewholder.InternetFragmentViewHolderFactory;
import com.dranenor.speedtest.ads.dfp.adloader.AdLoaderManager;
import com.dranenor.speedtest.bannerad.BannerAd;
import com.dranenor.speedtest.nativead.NativeAdManager;
import com.dranenor.speedtest.nativead.google.DfpBannerRequestFactory;
import com.dranenor.speedtest.refresh.RefreshGate;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.serverselection.ServerSelectionPresenter;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.serverselection.injection.ServerSelectionFragmentModule_ProvideServerListInteractorFactory;
import com.dranenor.mobile4.screens.DialogFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.ResultsDialogs;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule_ProvidesLifecycledPrompFeedHandlerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule_ProvidesMainResultsInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule_ProvidesMainResultsPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsModule_ProvidesMainResultsUserIntentFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsUserIntent;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule_ProvideResultDetailInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule_ProvideResultDetailPresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule_ProvidesUserPromptRemoverFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailModule_ProvidesVideoDetailsPromptManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailPresenter;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsFragment_MembersInjector;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvideChartViewItemFactoryFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvideInteractorFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvidePresenterFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvideResultsChartManagerFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsModule_ProvideResultsViewFactoryFactory;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.list.ResultsListPresenter;

/**
 * Holds only the static builder() entry point; the private constructor is not called anywhere
 * here, so callers never get an instance of this outer class, only the nested implementation
 * returned by build().
 */
public final class DaggerMainViewActivityComponent {
  private DaggerMainViewActivityComponent() {}

  /**
   * Returns a new Builder on each call. Separate builds therefore share a module or AppComponent
   * only when the caller passes the same objects to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs the component needs. Both setters reject null at once, and build()
   * rejects an input that was never set, so an incomplete Builder cannot produce a component.
   */
  public static final class Builder {
    /**
     * Source of the activity-level bindings. Every MainViewActivityModule factory in the component
     * reads this instance. It is passed straight into the four initialize passes and the
     * implementation does not keep it afterwards.
     */
    private MainViewActivityModule mainViewActivityModule;

    /**
     * Parent graph. The implementation stores it and also hands it to every adapter provider, so
     * direct calls and adapters query the same AppComponent object.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument here at the call
     * site, not later at build time. A second call replaces the earlier module, and the Builder is
     * returned so calls can be chained.
     */
    public Builder mainViewActivityModule(MainViewActivityModule mainViewActivityModule) {
      this.mainViewActivityModule = Preconditions.checkNotNull(mainViewActivityModule);
      return this;
    }

    /**
     * Same contract as the module setter: null is rejected immediately, a repeated call overwrites
     * the stored AppComponent, and the Builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks that both inputs were supplied, then constructs the implementation. Each build() call
     * creates a new, independent component with its own cached providers, even when it is made
     * from the same Builder, so two builds yield two presenters, two scenario drivers and so on.
     */
    public MainViewActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming MainViewActivityModule when
      // its setter was never called. Because the setter already refuses null, a missing call is
      // the only way this field can still be null here.
      Preconditions.checkBuilderRequirement(mainViewActivityModule, MainViewActivityModule.class);
      // Checked after the module. When both inputs are missing, the exception names
      // MainViewActivityModule and this line is never reached.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MainViewActivityComponentImpl(mainViewActivityModule, appComponent);
    }
  }

    /**
     * Activity-level component implementation. It owns one provider field per binding; each field
     * is assigned once during construction and never reassigned. The fields serve three consumers:
     * MainViewActivity injection, the exposed getters, and the subcomponents built by the plus
     * methods.
     */
    private static final class MainViewActivityComponentImpl implements MainViewActivityComponent {
        /**
         * Kept so the getters, injectMainViewActivity and the subcomponents (through
         * getAppComponent) can call AppComponent accessors directly without going through an
         * adapter provider.
         */
        private final AppComponent appComponent;

    /**
     * Self-reference passed to each subcomponent constructor. It is the same object as this, so
     * subcomponents read this component's provider fields and reach its AppComponent through it.
     */
    private final MainViewActivityComponentImpl mainViewActivityComponentImpl = this;

    /**
     * Provider fields here are raw types, so get() returns Object and each consumer casts at the
     * use site; a binding of the wrong type surfaces as ClassCastException at that cast. This
     * cached activity feeds the share utilities, suite actions, getActivity, the premium screen's
     * intents, and the purchase wrapper, banner ad and view holder factory on the internet screen.
     */
    Provider providesActivityProvider;

    /**
     * Used only to build the prompt view factory. It is a separate DoubleCheck wrapper from
     * providesActivityProvider, so the two cache independently.
     */
    Provider providesFragmentActivityProvider;

    /**
     * Cached view scope registry. The activity receives it as its view scope manager.
     */
    Provider providesViewScopeProvider;

    /**
     * Remote config manager adapter. The side-menu home data source, the result detail interactor
     * and the results list interactor take it.
     */
    Provider getFirebaseRemoteConfigManagerProvider;

    /**
     * Adapter over AppComponent.getAppContext(). Its consumers are the small-screen checker, the
     * delete-account intents, the web view URL builder and the internet screen's banner request
     * factory.
     */
    Provider getAppContextProvider;

    Provider getTestResultSurveyPolicyProvider;

    /**
     * Cached, so the small-screen checker, the activity, the internet user event handler and the
     * internet view holder factory all work with one display layout object from this component.
     */
    Provider providesDisplayLayoutProvider;

    Provider providesSmallScreenCheckerProvider;

    /**
     * App-wide prompt feed adapter. Only the activity feed client takes it; the removable feed
     * below is a separate accessor.
     */
    Provider getUserPromptFeedProvider;

    /**
     * Removable prompt feed adapter. The prompt removers and prompt feed handlers of the video
     * detail, result detail, main results and side-menu home subcomponents take it.
     */
    Provider getRemovableUserPromptFeedProvider;

    Provider providesPromptViewFactoryProvider;

    /**
     * Cached activity feed client, injected into the activity as its user prompt client.
     */
    Provider providesActivityFeedClientProvider;

    /**
     * Account confirmation prompt manager adapter. Its consumers are the side-menu home intents
     * and that subcomponent's prompt feed handler.
     */
    Provider getAccountUserConfirmationPromptManagerProvider;

    /**
     * Consent manager adapter. The settings interactor takes it, and so does one bid request
     * factory on each internet ad chain. Other consumers call getConsentManager() on the
     * AppComponent directly.
     */
    Provider getConsentManagerProvider;

    Provider getInputTextConfirmationPromptManagerProvider;

    /**
     * Has the same type, UserConfirmationPromptManager, as the account confirmation adapter but
     * reads a different AppComponent accessor. Swapping the two in a factory call would compile
     * and hand the other manager to that consumer.
     */
    Provider getResultsHistoryUserConfirmationPromptManagerProvider;

    Provider getServeManagerProvider;

    /**
     * Purchase manager adapter. It is used by the settings interactor in two subcomponents, the
     * internet purchase wrapper and the native ad interactor.
     */
    Provider getPurchaseManagerProvider;

    Provider getVpnAccountManagerProvider;

    Provider getCurrentLocationManagerProvider;

    /**
     * UserPrefs adapter. The settings interactors, units-and-scale handler, view holder factory,
     * result detail interactor and results interactor take it.
     */
    Provider getUserPrefsProvider;

    Provider getBannerAdManagerProvider;

    Provider getAmazonAdsManagerProvider;

    Provider getDfpRequestHelperProvider;

    /**
     * Configuration handler adapter. The base ad loader config, the banner ad and the banner
     * request factory on the internet screen take it.
     */
    Provider getConfigurationHandlerProvider;

    /**
     * Ads manager adapter. It is passed to the settings interactors, to both internet ad loader
     * factories and to the banner ad.
     */
    Provider getAdsManagerProvider;

    Provider getPrebidAdsManagerProvider;

    /**
     * Results manager adapter. It is shared by the video results, video detail, results list, main
     * results and (through the interactor) result detail subcomponents.
     */
    Provider getResultsManagerProvider;

    Provider getResultListModelProvider;

    Provider getNetworkServiceProvider;

    Provider getIntentFactoryProvider;

    /**
     * Sign-in success action repository adapter. The side-menu home data source and intents take
     * it, and so does the results list interactor.
     */
    Provider getSignInSuccessActionRepositoryProvider;

    Provider getClockProvider;

    /**
     * Settings db adapter. It is used by the results list interactor and the server selection
     * presenter.
     */
    Provider getSettingsDbProvider;

    Provider getConfigCallParameterCollectorProvider;

    Provider getConfigDataSourceProvider;

    /**
     * User test options adapter. The connection mode handler and the user event handler on the
     * internet screen take it.
     */
    Provider getUserTestOptionsDataSourceProvider;

    Provider getNativeAdPolicyProvider;

    Provider getVideoResultShareIntentManagerProvider;

    /**
     * Cached share utilities. The activity receives them as its ShareResultManager, and the same
     * provider is passed to the speedtest delegate and the internet user event handler, so all
     * three are served one object.
     */
    Provider providesTestResultShareUtilsProvider;

    Provider getSideMenuAnalyticsManagerProvider;

    Provider getPurchaseManagerPrefsProvider;

    Provider getPurchaseDatSourceProvider;

    Provider getConnectionTypeIconFactoryProvider;

    Provider getDateFormatFactoryProvider;

    Provider getFeedbackSubmitterProvider;

    Provider getBGReportManagerUserPrefsProvider;

    Provider getVpnDataUsageDisclaimerManagerProvider;

    Provider getVpnConnectionManagerProvider;

    Provider getVpnFeaturePolicyProvider;

    Provider getVpnControllerProvider;

    Provider getNetworkStatusPolicyProvider;

    /**
     * Adapter over getSpeedTestHandler(). The component's own getSpeedTestHandler() bypasses it
     * and calls the AppComponent directly, with the same null check.
     */
    Provider getSpeedTestHandlerProvider;

    Provider getLegacyNetworkDataSourceProvider;

    Provider getLegacyDeviceIdDataSourceProvider;

    Provider getSubscribeNewsletterRepositoryProvider;

    Provider providesScenarioDriverProvider;

    /**
     * Cached speedtest delegate. getSpeedtestDelegate() returns this one instance for the
     * component's lifetime.
     */
    Provider provideSpeedtestDelegateProvider;

    Provider getAlertManagerHelperProvider;

    Provider getSideMenuRequestUserIntentsProvider;

    /**
     * Cached scope mixin, injected into the activity as its scope. It needs only the module.
     */
    Provider providesComponentScopeMixinProvider;

    Provider getMainViewInteractorProvider;

    /**
     * Cached presenter over the interactor adapter. Repeated injection by one component gives the
     * activity the same presenter.
     */
    Provider providesMainView_PresenterProvider;

    /**
     * Navigator adapter. The only consumers are the settings interactors in the settings and
     * delete-account subcomponents.
     */
    Provider getNavigatorProvider;

    Provider providesMainView_NavigationAdapterProvider;

    Provider getVideoAnalyticsManagerProvider;

    Provider getHarnessProvider;

    /**
     * Cached video navigator, built from the harness adapter. getVideoNavigator() and the video
     * navigation adapter both use this one instance.
     */
    Provider providesVideoNavigatorProvider;

    /**
     * Cached navigation adapter, injected into the activity as its VideoNavHostBindingManager. It
     * is built in the second pass because it needs two first-pass fields.
     */
    Provider providesVideoNavigationAdapterProvider;

    Provider getZendeskManagerProvider;

    /**
     * User suite engine adapter. It is passed to the speedtest delegate, the suite actions and the
     * server selection presenter.
     */
    Provider getUserSuiteEngineProvider;

    /**
     * Credentials repository adapter. The sign-in interactor and sign-in intents both take it.
     */
    Provider getAccountCredentialsRepositoryProvider;

    Provider getAccountManagerProvider;

    Provider getAccountAnalyticsProvider;

    /**
     * Account sign-in manager adapter. Many subcomponent factories take it, including sign-in,
     * delete-account, settings, side-menu home, create-account, results list and main results.
     */
    Provider getAccountSignInManagerProvider;

    Provider getFeedbackPromptManagerProvider;

    Provider getResultsHistoryPromptManagerProvider;

    /**
     * Cached suite actions. Their only consumer is the internet screen's user event handler.
     */
    Provider providesSuiteActionsProvider;

    /**
     * Renderable layer adapter. It is passed to the scenario driver, the suite actions and the
     * internet connection mode handler.
     */
    Provider getRenderableLayerProvider;

    /**
     * IHandler adapter. It is passed to every bid request factory, both ad loader factories and
     * the cascading request factory on the internet screen.
     */
    Provider getIHandlerProvider;

    /**
     * Home screen manager adapter. It is passed twice in the home screen subcomponent, to the
     * interactor and to the user intent factory.
     */
    Provider getHomeScreenManagerProvider;

    Provider getHomeScreenAnalyticsProvider;

    Provider getDowndetectorDialogAnalyticsProvider;

    Provider getCardsAnalyticsProvider;

    /**
     * Automation usage adapter. The internet view holder factory takes it; other readers call the
     * AppComponent accessor directly.
     */
    Provider getAutomationUsageDataSourceImplProvider;

    Provider getPersonalBestAnalyticsProvider;

    /**
     * Personal best result manager adapter. It is passed to the result detail interactor and the
     * results list interactor.
     */
    Provider getPersonalBestResultManagerProvider;

    /**
     * Stores the AppComponent and runs the four initialize passes in order. The order matters
     * because later passes capture provider fields assigned in earlier ones. A factory given a
     * field that is still null would keep that null and fail only when its get() runs.
     */
    MainViewActivityComponentImpl(MainViewActivityModule mainViewActivityModuleParam,
        AppComponent appComponentParam) {
      // Assigned before the passes, though the passes use the parameter instead. After
      // construction this field serves the getters, injectMainViewActivity and getAppComponent.
      this.appComponent = appComponentParam;
      initialize(mainViewActivityModuleParam, appComponentParam);
      // initialize2 reads providesVideoNavigatorProvider, getVideoAnalyticsManagerProvider,
      // getUserSuiteEngineProvider, providesActivityProvider and getRenderableLayerProvider. All
      // are set in the first pass, so this call must follow it.
      initialize2(mainViewActivityModuleParam, appComponentParam);
      // initialize3 and initialize4 only create adapters over the AppComponent parameter and read
      // no other field. They are not constrained by the first two passes.
      initialize3(mainViewActivityModuleParam, appComponentParam);
      initialize4(mainViewActivityModuleParam, appComponentParam);
    }

    /**
     * Lets subcomponents reach the parent's AppComponent. It returns the stored field, which is
     * set at the start of construction. Subcomponents are only built by plus methods on a finished
     * component, so they always see it set.
     */
    static AppComponent getAppComponent(MainViewActivityComponentImpl impl) {
      return impl.appComponent;
    }

    /**
     * First pass: the activity-module bindings the activity and its getters need, together with
     * the adapters they depend on. Each adapter is assigned before the first factory that takes
     * it.
     */
    private void initialize(final MainViewActivityModule mainViewActivityModuleParam,
        final AppComponent appComponentParam) {
      this.providesActivityProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesActivityFactory.create(mainViewActivityModuleParam));
      // Assigned ahead of the navigator on the next line, whose factory takes this adapter.
      this.getHarnessProvider = new GetHarnessProvider(appComponentParam);
      this.providesVideoNavigatorProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesVideoNavigatorFactory.create(mainViewActivityModuleParam, getHarnessProvider));
      this.getUserSuiteEngineProvider = new GetUserSuiteEngineProvider(appComponentParam);
      this.getSpeedTestHandlerProvider = new GetSpeedTestHandlerProvider(appComponentParam);
      this.getIntentFactoryProvider = new GetIntentFactoryProvider(appComponentParam);
      this.getAlertManagerHelperProvider = new GetAlertManagerHelperProvider(appComponentParam);
      this.getPersonalBestAnalyticsProvider = new GetPersonalBestAnalyticsProvider(appComponentParam);
      // Takes five providers, all assigned above in this pass: activity, speed test handler,
      // intent factory, alert manager helper and personal best analytics. Moving this line above
      // any of them would capture a null.
      this.providesTestResultShareUtilsProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesTestResultShareUtilsFactory.create(mainViewActivityModuleParam, providesActivityProvider, getSpeedTestHandlerProvider, getIntentFactoryProvider, getAlertManagerHelperProvider, getPersonalBestAnalyticsProvider));
      // Built on the share utilities just above and the user suite engine adapter. Both must exist
      // before this assignment.
      this.provideSpeedtestDelegateProvider = DoubleCheck.provider(MainViewActivityModule_ProvideSpeedtestDelegateFactory.create(mainViewActivityModuleParam, getUserSuiteEngineProvider, providesTestResultShareUtilsProvider));
      this.getRenderableLayerProvider = new GetRenderableLayerProvider(appComponentParam);
      // Needs the renderable layer adapter assigned just before it. The activity and
      // getScenarioDriver() share the cached driver.
      this.providesScenarioDriverProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesScenarioDriverFactory.create(mainViewActivityModuleParam, getRenderableLayerProvider));
      // The view scope and scope mixin take only the module, so they could sit anywhere in the
      // pass.
      this.providesViewScopeProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesViewScopeFactory.create(mainViewActivityModuleParam));
      this.providesComponentScopeMixinProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesComponentScopeMixinFactory.create(mainViewActivityModuleParam));
      this.getUserPromptFeedProvider = new GetUserPromptFeedProvider(appComponentParam);
      this.providesFragmentActivityProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesFragmentActivityFactory.create(mainViewActivityModuleParam));
      // Takes the fragment-activity binding assigned just above, not providesActivityProvider.
      this.providesPromptViewFactoryProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesPromptViewFactoryFactory.create(mainViewActivityModuleParam, providesFragmentActivityProvider));
      // Combines the app-wide prompt feed adapter with this component's prompt view factory. Both
      // are assigned on the lines just before.
      this.providesActivityFeedClientProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesActivityFeedClientFactory.create(mainViewActivityModuleParam, getUserPromptFeedProvider, providesPromptViewFactoryProvider));
      this.getAppContextProvider = new GetAppContextProvider(appComponentParam);
      this.providesDisplayLayoutProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesDisplayLayoutFactory.create(mainViewActivityModuleParam));
      // Needs the app context, alert manager helper and display layout providers. All three are
      // assigned before this line; the alert manager helper comes from earlier in the pass.
      this.providesSmallScreenCheckerProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesSmallScreenCheckerFactory.create(mainViewActivityModuleParam, getAppContextProvider, getAlertManagerHelperProvider, providesDisplayLayoutProvider));
      this.getMainViewInteractorProvider = new GetMainViewInteractorProvider(appComponentParam);
      // Wraps the interactor adapter created on the line above.
      this.providesMainView_PresenterProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesMainView_PresenterFactory.create(mainViewActivityModuleParam, getMainViewInteractorProvider));
      this.providesMainView_NavigationAdapterProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesMainView_NavigationAdapterFactory.create(mainViewActivityModuleParam));
      // Assigned last in the pass. initialize2 uses it immediately for the video navigation
      // adapter.
      this.getVideoAnalyticsManagerProvider = new GetVideoAnalyticsManagerProvider(appComponentParam);
    }

    /**
     * Second pass: the video navigation adapter and suite actions, which depend on first-pass
     * fields, plus adapters for servers, settings, results, accounts and prompts that are used
     * mostly by subcomponents.
     */
    private void initialize2(final MainViewActivityModule mainViewActivityModuleParam,
        final AppComponent appComponentParam) {
      // Combines the cached video navigator with the video analytics adapter, both from the first
      // pass.
      this.providesVideoNavigationAdapterProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesVideoNavigationAdapterFactory.create(mainViewActivityModuleParam, providesVideoNavigatorProvider, getVideoAnalyticsManagerProvider));
      this.getServeManagerProvider = new GetServeManagerProvider(appComponentParam);
      this.getSettingsDbProvider = new GetSettingsDbProvider(appComponentParam);
      this.getNetworkServiceProvider = new GetNetworkServiceProvider(appComponentParam);
      this.getConfigCallParameterCollectorProvider = new GetConfigCallParameterCollectorProvider(appComponentParam);
      this.getConfigDataSourceProvider = new GetConfigDataSourceProvider(appComponentParam);
      this.getCurrentLocationManagerProvider = new GetCurrentLocationManagerProvider(appComponentParam);
      this.getResultsManagerProvider = new GetResultsManagerProvider(appComponentParam);
      this.getAccountSignInManagerProvider = new GetAccountSignInManagerProvider(appComponentParam);
      this.getResultsHistoryUserConfirmationPromptManagerProvider = new GetResultsHistoryUserConfirmationPromptManagerProvider(appComponentParam);
      this.getResultsHistoryPromptManagerProvider = new GetResultsHistoryPromptManagerProvider(appComponentParam);
      this.getSideMenuAnalyticsManagerProvider = new GetSideMenuAnalyticsManagerProvider(appComponentParam);
      this.getResultListModelProvider = new GetResultListModelProvider(appComponentParam);
      this.getRemovableUserPromptFeedProvider = new GetRemovableUserPromptFeedProvider(appComponentParam);
      this.getUserPrefsProvider = new GetUserPrefsProvider(appComponentParam);
      this.getSignInSuccessActionRepositoryProvider = new GetSignInSuccessActionRepositoryProvider(appComponentParam);
      this.getPersonalBestResultManagerProvider = new GetPersonalBestResultManagerProvider(appComponentParam);
      this.getFirebaseRemoteConfigManagerProvider = new GetFirebaseRemoteConfigManagerProvider(appComponentParam);
      this.getConnectionTypeIconFactoryProvider = new GetConnectionTypeIconFactoryProvider(appComponentParam);
      this.getDateFormatFactoryProvider = new GetDateFormatFactoryProvider(appComponentParam);
      this.getAccountAnalyticsProvider = new GetAccountAnalyticsProvider(appComponentParam);
      this.getFeedbackPromptManagerProvider = new GetFeedbackPromptManagerProvider(appComponentParam);
      this.getInputTextConfirmationPromptManagerProvider = new GetInputTextConfirmationPromptManagerProvider(appComponentParam);
      // Takes the user suite engine, activity and renderable layer providers from the first pass.
      // The internet user event handler is its only consumer.
      this.providesSuiteActionsProvider = DoubleCheck.provider(MainViewActivityModule_ProvidesSuiteActionsFactory.create(mainViewActivityModuleParam, getUserSuiteEngineProvider, providesActivityProvider, getRenderableLayerProvider));
      this.getPurchaseManagerProvider = new GetPurchaseManagerProvider(appComponentParam);
    }

    /**
     * Third pass: adapters only, each wrapping one AppComponent accessor. None reads another
     * field. They mainly serve the settings, internet and ad wiring.
     */
    private void initialize3(final MainViewActivityModule mainViewActivityModuleParam,
        final AppComponent appComponentParam) {
      this.getUserTestOptionsDataSourceProvider = new GetUserTestOptionsDataSourceProvider(appComponentParam);
      this.getTestResultSurveyPolicyProvider = new GetTestResultSurveyPolicyProvider(appComponentParam);
      this.getVpnDataUsageDisclaimerManagerProvider = new GetVpnDataUsageDisclaimerManagerProvider(appComponentParam);
      this.getSideMenuRequestUserIntentsProvider = new GetSideMenuRequestUserIntentsProvider(appComponentParam);
      this.getNetworkStatusPolicyProvider = new GetNetworkStatusPolicyProvider(appComponentParam);
      this.getBannerAdManagerProvider = new GetBannerAdManagerProvider(appComponentParam);
      this.getIHandlerProvider = new GetIHandlerProvider(appComponentParam);
      this.getConfigurationHandlerProvider = new GetConfigurationHandlerProvider(appComponentParam);
      this.getDfpRequestHelperProvider = new GetDfpRequestHelperProvider(appComponentParam);
      this.getAmazonAdsManagerProvider = new GetAmazonAdsManagerProvider(appComponentParam);
      this.getConsentManagerProvider = new GetConsentManagerProvider(appComponentParam);
      this.getPrebidAdsManagerProvider = new GetPrebidAdsManagerProvider(appComponentParam);
      this.getAdsManagerProvider = new GetAdsManagerProvider(appComponentParam);
      this.getNativeAdPolicyProvider = new GetNativeAdPolicyProvider(appComponentParam);
      this.getAutomationUsageDataSourceImplProvider = new GetAutomationUsageDataSourceImplProvider(appComponentParam);
      this.getCardsAnalyticsProvider = new GetCardsAnalyticsProvider(appComponentParam);
      this.getClockProvider = new GetClockProvider(appComponentParam);
      this.getPurchaseManagerPrefsProvider = new GetPurchaseManagerPrefsProvider(appComponentParam);
      this.getBGReportManagerUserPrefsProvider = new GetBGReportManagerUserPrefsProvider(appComponentParam);
      this.getPurchaseDatSourceProvider = new GetPurchaseDatSourceProvider(appComponentParam);
      this.getVpnFeaturePolicyProvider = new GetVpnFeaturePolicyProvider(appComponentParam);
      this.getVpnConnectionManagerProvider = new GetVpnConnectionManagerProvider(appComponentParam);
      this.getVpnAccountManagerProvider = new GetVpnAccountManagerProvider(appComponentParam);
      this.getVpnControllerProvider = new GetVpnControllerProvider(appComponentParam);
      this.getNavigatorProvider = new GetNavigatorProvider(appComponentParam);
    }

    /**
     * Fourth pass: adapters for feedback, legacy data sources, newsletter, accounts and the home
     * screen. Like the third pass, it reads no other field.
     */
    private void initialize4(final MainViewActivityModule mainViewActivityModuleParam,
        final AppComponent appComponentParam) {
      this.getFeedbackSubmitterProvider = new GetFeedbackSubmitterProvider(appComponentParam);
      this.getLegacyDeviceIdDataSourceProvider = new GetLegacyDeviceIdDataSourceProvider(appComponentParam);
      this.getLegacyNetworkDataSourceProvider = new GetLegacyNetworkDataSourceProvider(appComponentParam);
      this.getSubscribeNewsletterRepositoryProvider = new GetSubscribeNewsletterRepositoryProvider(appComponentParam);
      this.getAccountUserConfirmationPromptManagerProvider = new GetAccountUserConfirmationPromptManagerProvider(appComponentParam);
      this.getZendeskManagerProvider = new GetZendeskManagerProvider(appComponentParam);
      this.getVideoResultShareIntentManagerProvider = new GetVideoResultShareIntentManagerProvider(appComponentParam);
      this.getAccountCredentialsRepositoryProvider = new GetAccountCredentialsRepositoryProvider(appComponentParam);
      this.getAccountManagerProvider = new GetAccountManagerProvider(appComponentParam);
      this.getHomeScreenManagerProvider = new GetHomeScreenManagerProvider(appComponentParam);
      this.getHomeScreenAnalyticsProvider = new GetHomeScreenAnalyticsProvider(appComponentParam);
      this.getDowndetectorDialogAnalyticsProvider = new GetDowndetectorDialogAnalyticsProvider(appComponentParam);
    }

    /**
     * Fills MainViewActivity's members through its MembersInjector, one call per member. Members
     * from cached providers are the same objects on every call for this component. Members read
     * straight from the AppComponent are fetched and null-checked each time. A null accessor
     * result throws NullPointerException, and the members set before it stay set.
     */
    private MainViewActivity injectMainViewActivity(MainViewActivity instance) {
      MainViewActivity_MembersInjector.injectMScenarioDriver(instance, ((ScenarioDriver) providesScenarioDriverProvider.get()));
      MainViewActivity_MembersInjector.injectMViewScopeManager(instance, ((ViewScopeRegistry) providesViewScopeProvider.get()));
      MainViewActivity_MembersInjector.injectMScope(instance, ((ComponentScopeMixin) providesComponentScopeMixinProvider.get()));
      MainViewActivity_MembersInjector.injectMUserPromptClient(instance, ((ActivityFeedClient) providesActivityFeedClientProvider.get()));
      // The share utilities binding fills the ShareResultManager member. It is the same cached
      // object given to the speedtest delegate.
      MainViewActivity_MembersInjector.injectMShareResultManager(instance, ((ShareResultManager) providesTestResultShareUtilsProvider.get()));
      // Read directly from the AppComponent instead of through getPurchaseManagerProvider. Both
      // paths call the same getPurchaseManager() accessor.
      MainViewActivity_MembersInjector.injectMPurchaseManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPurchaseManager()));
      MainViewActivity_MembersInjector.injectMSmallScreenChecker(instance, ((SmallScreenChecker) providesSmallScreenCheckerProvider.get()));
      MainViewActivity_MembersInjector.injectMDisplayLayout(instance, ((DisplayLayout) providesDisplayLayoutProvider.get()));
      MainViewActivity_MembersInjector.injectMPresenter(instance, ((MainView.Presenter) providesMainView_PresenterProvider.get()));
      MainViewActivity_MembersInjector.injectMNavigationAdapter(instance, ((MainView.NavigationAdapter) providesMainView_NavigationAdapterProvider.get()));
      // The video navigation adapter binding fills the VideoNavHostBindingManager member.
      MainViewActivity_MembersInjector.injectMVideoNavHostBindingManager(instance, ((VideoNavHostBindingManager) providesVideoNavigationAdapterProvider.get()));
      // From here to the end of the method, every member comes straight from an AppComponent
      // accessor guarded by checkNotNullFromComponent.
      MainViewActivity_MembersInjector.injectMTabSelectionStatePublisher(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getTabSelectionStatePublisher()));
      MainViewActivity_MembersInjector.injectMDeepLinkBehaviorSubject(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDeepLinkBehaviorSubject()));
      // getHarness() is the same accessor GetHarnessProvider calls for the video navigator. The
      // activity and the navigator therefore see whatever the AppComponent returns for it.
      MainViewActivity_MembersInjector.injectMVideoTestHarness(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getHarness()));
      MainViewActivity_MembersInjector.injectMSideMenuAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSideMenuAnalyticsManager()));
      MainViewActivity_MembersInjector.injectMIASplashManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getIASplashManager()));
      MainViewActivity_MembersInjector.injectMLLEducationalDialogPolicy(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getLLEducationalDialogPolicy()));
      MainViewActivity_MembersInjector.injectMRatingsFlowManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getRatingsFlowManager()));
      MainViewActivity_MembersInjector.injectMInAppReviewManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getInAppReviewManager()));
      // permissionEventSource() fills the permission request manager lifecycle member. Here, as
      // elsewhere in this list, the pairing of accessor and member is fixed by these calls, not by
      // matching names.
      MainViewActivity_MembersInjector.injectMPermissionRequestManagerLifecycle(instance, Preconditions.checkNotNullFromComponent(this.appComponent.permissionEventSource()));
      MainViewActivity_MembersInjector.injectMTabSelectionStateObservable(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getTabSelectionStateObserver()));
      MainViewActivity_MembersInjector.injectMPermissionView(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPermissionView()));
      MainViewActivity_MembersInjector.injectMPermissionPolicyManagerLifecycle(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getPermissionPolicyManagerLifecycle()));
      MainViewActivity_MembersInjector.injectMConsentManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getConsentManager()));
      MainViewActivity_MembersInjector.injectMSideMenuRequestUserIntents(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getSideMenuRequestUserIntents()));
      MainViewActivity_MembersInjector.injectMDeepLinkChecker(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDeepLinkChecker()));
      MainViewActivity_MembersInjector.injectMNotificationAnalytics(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getNotificationAnalytics()));
      MainViewActivity_MembersInjector.injectMDDPushNotificationManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getDDPushNotificationManager()));
      MainViewActivity_MembersInjector.injectMForegroundServiceManager(instance, Preconditions.checkNotNullFromComponent(this.appComponent.getForegroundServiceManagerImpl()));
      // Returned for chaining; inject() ignores the return value.
      return instance;
    }

    /**
     * Returns the cached activity from the module. It is the same object the share utilities,
     * suite actions and internet-screen bindings were given as a provider.
     */
    @Override
    public Activity getActivity() {
      return ((Activity) providesActivityProvider.get());
    }

    /**
     * Delegates to the AppComponent on every call with a null check. Nothing is cached in this
     * component for it.
     */
    @Override
    public AppInitializationManager getAppInitializationManager() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getAppInitializationManager());
    }

    /**
     * Returns the same object on every call for this component, since the provider is
     * DoubleCheck-wrapped.
     */
    @Override
    public SpeedtestDelegate getSpeedtestDelegate() {

      return (SpeedtestDelegate) provideSpeedtestDelegateProvider.get();
    }

    /**
     * Bypasses getRenderableLayerProvider and asks the AppComponent directly. Both reach the same
     * accessor.
     */
    @Override
    public RenderableLayer<RSApp> getRenderableLayer() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getRenderableLayer());
    }

    @Override
    public IASplashManager getIASplashManager() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getIASplashManager());
    }

    /**
     * Returns the cached driver that injectMainViewActivity also gives the activity.
     */
    @Override
    public ScenarioDriver getScenarioDriver() {

      return (ScenarioDriver) providesScenarioDriverProvider.get();
    }

    @Override
    public VideoNavigator getVideoNavigator() {

      return (VideoNavigator) providesVideoNavigatorProvider.get();
    }

    /**
     * Reads AppComponent.getFeedbackPromptManager(), not the results-history prompt manager,
     * although both have this type.
     */
    @Override
    public FeedbackPromptManager getFeedbackPromptManager() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getFeedbackPromptManager());
    }

    /**
     * Calls the same accessor as GetAutomationUsageDataSourceImplProvider, directly and
     * null-checked each time.
     */
    @Override
    public AutomationUsageManager getAutomationUsageDataSourceImpl() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getAutomationUsageDataSourceImpl());
    }

    @Override
    public SpeedTestHandler getSpeedTestHandler() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getSpeedTestHandler());
    }

    @Override
    public LLEducationalDialogPolicy getLLEducationalDialogPolicy() {

      return Preconditions.checkNotNullFromComponent(
          appComponent.getLLEducationalDialogPolicy());
    }

    /**
     * Fills the given activity in place. Its injected members stay null until this has run.
     */
    @Override
    public void inject(MainViewActivity fragment) {

      injectMainViewActivity(fragment);
    }

    /**
     * Like every plus method, it checks its module arguments and returns a new subcomponent.
     * Calling it twice yields two subcomponents with separate caches: for example, two sign-in
     * subcomponents give two different presenters, while both still receive the same account
     * analytics adapter from this component.
     */
    @Override
    public DeleteAccountSubComponent plusDeleteAccountFragment(SideMenuClientModule sideMenuModule) {

      // checkNotNull throws NullPointerException for a null module before any subcomponent state
      // exists.
      Preconditions.checkNotNull(sideMenuModule);

      // Builds the full delete-account graph. plusDeleteAccountConfirmationFragment below builds
      // one that supplies only a side menu.
      return new DeleteAccountSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    /**
     * Returns the smaller DeleteAccountConfirmationSubComponentImpl, whose only binding is the
     * side menu.
     */
    @Override
    public DeleteAccountComponent plusDeleteAccountConfirmationFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new DeleteAccountConfirmationSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public SignInComponent plusSignInFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new SignInFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    /**
     * Takes a NavigationModule instead of a SideMenuClientModule. The video detail screen gets a
     * fragment stack navigator and no side menu.
     */
    @Override
    public VideoResultDetailsSubComponent plusVideoResultDetailsFragment(NavigationModule module) {

      Preconditions.checkNotNull(module);

      return new VideoResultDetailsSubComponentImpl(mainViewActivityComponentImpl, module);
    }

    @Override
    public VideoResultsFragmentSubComponent plusVideoResultsFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new VideoResultsFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public SupportComponent plusSupportFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new SupportFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public PolicyFragmentComponent plusPolicyFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new PolicyFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    /**
     * Named differently from the other plus methods but follows the same pattern: a null check,
     * then a new PremiumProductsSubComponentImpl.
     */
    @Override
    public PremiumProductsFragmentComponent premiumProductsSubcomponent(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new PremiumProductsSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public SideMenuHomeComponent plusSideMenuHome(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new SideMenuHomeSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    @Override
    public CreateAccountSubComponent plusCreateAccount(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new CreateAccountSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    /**
     * Both modules are checked, in parameter order, before anything is built, so a null second
     * module still fails before construction.
     */
    @Override
    public WebViewContainerComponent plusWebView(NavigationModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(fragmentStackNavigatorModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new WebViewSubComponentNavigatorImpl(mainViewActivityComponentImpl, fragmentStackNavigatorModule, sideMenuModule);
    }

    /**
     * Three modules are checked in parameter order. The first null one stops the call with
     * NullPointerException.
     */
    @Override
    public FeedbackComponent plusFeedback(FeedbackModule userFeedbackModule,
        NavigationModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(userFeedbackModule);
      Preconditions.checkNotNull(fragmentStackNavigatorModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new FeedbackSubComponentImpl(mainViewActivityComponentImpl, userFeedbackModule, fragmentStackNavigatorModule, sideMenuModule);
    }

    @Override
    public SettingsComponent plusSettings(SettingsModule settingsModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(settingsModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new SettingsSubComponentImpl(mainViewActivityComponentImpl, settingsModule, sideMenuModule);
    }

    /**
     * The internet subcomponent is the largest. From these three modules and this component's
     * providers, it builds the ad loading chains and the internet fragment's handlers.
     */
    @Override
    public InternetComponent plusInternet(InternetFragmentModule internetFragmentModule,
        FragmentAdsModule fragmentAdsModule,
        NavigationModule fragmentStackNavigatorModule) {

      Preconditions.checkNotNull(internetFragmentModule);
      Preconditions.checkNotNull(fragmentAdsModule);
      Preconditions.checkNotNull(fragmentStackNavigatorModule);

      return new InternetSubComponentImpl(mainViewActivityComponentImpl, internetFragmentModule, fragmentAdsModule, fragmentStackNavigatorModule);
    }

    @Override
    public ResultDetailPresenterComponent plusResultDetails(NavigationModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(fragmentStackNavigatorModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new ResultDetailSubComponentImpl(mainViewActivityComponentImpl, fragmentStackNavigatorModule, sideMenuModule);
    }

    @Override
    public ResultsSubComponent plusResults(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new ResultsSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    /**
     * Both the caller's MainResultsModule and SideMenuClientModule are required. Only the side
     * menu module's provider survives as a field in the result.
     */
    @Override
    public MainResultsSubComponent plusMainResults(MainResultsModule mainResultsModule,
        SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(mainResultsModule);
      Preconditions.checkNotNull(sideMenuModule);

      return new MainResultsSubComponentImpl(mainViewActivityComponentImpl, mainResultsModule, sideMenuModule);
    }

    @Override
    public HomeScreenComponent plusHomeScreenFragment(SideMenuClientModule sideMenuModule) {

      Preconditions.checkNotNull(sideMenuModule);

      return new HomeScreenFragmentSubComponentImpl(mainViewActivityComponentImpl, sideMenuModule);
    }

    /**
     * Needs only its own module. Every other input comes from this component's adapters.
     */
    @Override
    public ServerSelectionSubComponent plusServerSelection(ServerSelectionFragmentModule serverSelectionFragmentModule) {

      Preconditions.checkNotNull(serverSelectionFragmentModule);

      return new ServerSelectionSubComponentImpl(mainViewActivityComponentImpl, serverSelectionFragmentModule);
    }

    /**
     * Adapter providers like this one hold the AppComponent and call one accessor on every get(),
     * with no caching of their own. checkNotNullFromComponent turns a null result into
     * NullPointerException. Whether repeated calls return one object depends entirely on the
     * AppComponent.
     */
    private static final class GetUserSuiteEngineProvider implements Provider<UserSuiteEngine> {
      private final AppComponent appComponent;

      GetUserSuiteEngineProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserSuiteEngine get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getUserSuiteEngine());
      }
    }

    private static final class GetAppContextProvider implements Provider<Context> {
      private final AppComponent appComponent;

      GetAppContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getAppContext());
      }
    }

    /**
     * Backed by AppComponent.screenNavigator(). ResultDetailSubComponentImpl calls the same
     * accessor directly for its alert manager helper member.
     */
    private static final class GetAlertManagerHelperProvider implements Provider<AlertManagerHelper> {
      private final AppComponent appComponent;

      GetAlertManagerHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AlertManagerHelper get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.screenNavigator());
      }
    }

    private static final class GetIntentFactoryProvider implements Provider<IntentFactory> {
      private final AppComponent appComponent;

      GetIntentFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public IntentFactory get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getIntentFactory());
      }
    }

    private static final class GetSpeedTestHandlerProvider implements Provider<SpeedTestHandler> {
      private final AppComponent appComponent;

      GetSpeedTestHandlerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SpeedTestHandler get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getSpeedTestHandler());
      }
    }

    /**
     * Calls serverManager(). The server selection interactor and presenter both take this adapter.
     */
    private static final class GetServeManagerProvider implements Provider<ServerManager> {
      private final AppComponent appComponent;

      GetServeManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ServerManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.serverManager());
      }
    }

    private static final class GetAccountSignInManagerProvider implements Provider<AccountSignInManager> {
      private final AppComponent appComponent;

      GetAccountSignInManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AccountSignInManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getAccountSignInManager());
      }
    }

    private static final class GetSettingsDbProvider implements Provider<SettingsDb> {
      private final AppComponent appComponent;

      GetSettingsDbProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SettingsDb get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getSettingsDb());
      }
    }

    private static final class GetResultsManagerProvider implements Provider<ResultsManager> {
      private final AppComponent appComponent;

      GetResultsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResultsManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getResultsManager());
      }
    }

    private static final class GetConfigCallParameterCollectorProvider implements Provider<ConfigCallParameterCollector> {
      private final AppComponent appComponent;

      GetConfigCallParameterCollectorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigCallParameterCollector get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getConfigCallParameterCollector());
      }
    }

    private static final class GetConfigDataSourceProvider implements Provider<ConfigDataSource> {
      private final AppComponent appComponent;

      GetConfigDataSourceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigDataSource get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getConfigDataSource());
      }
    }

    /**
     * Returns AppComponent.appStateStore() as UserPrefs.
     */
    private static final class GetUserPrefsProvider implements Provider<UserPrefs> {
      private final AppComponent appComponent;

      GetUserPrefsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserPrefs get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.appStateStore());
      }
    }

    private static final class GetSignInSuccessActionRepositoryProvider implements Provider<SignInSuccessActionRepository> {
      private final AppComponent appComponent;

      GetSignInSuccessActionRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SignInSuccessActionRepository get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getSignInSuccessActionRepository());
      }
    }

    private static final class GetMainViewInteractorProvider implements Provider<MainView.Interactor> {
      private final AppComponent appComponent;

      GetMainViewInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MainView.Interactor get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getMainViewInteractor());
      }
    }

    private static final class GetUserPromptFeedProvider implements Provider<UserPromptFeed> {
      private final AppComponent appComponent;

      GetUserPromptFeedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserPromptFeed get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getUserPromptFeed());
      }
    }

    private static final class GetRemovableUserPromptFeedProvider implements Provider<RemovableUserPromptFeed> {
      private final AppComponent appComponent;

      GetRemovableUserPromptFeedProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RemovableUserPromptFeed get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getRemovableUserPromptFeed());
      }
    }

    /**
     * Generic RenderableLayer<RSApp> adapter. getRenderableLayer() and the internet fragment
     * injection bypass it and call the accessor directly.
     */
    private static final class GetRenderableLayerProvider implements Provider<RenderableLayer<RSApp>> {
      private final AppComponent appComponent;

      GetRenderableLayerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RenderableLayer<RSApp> get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getRenderableLayer());
      }
    }

    private static final class GetSideMenuAnalyticsManagerProvider implements Provider<SideMenuAnalyticsManager> {
      private final AppComponent appComponent;

      GetSideMenuAnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SideMenuAnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getSideMenuAnalyticsManager());
      }
    }

    private static final class GetVideoAnalyticsManagerProvider implements Provider<VideoAnalyticsManager> {
      private final AppComponent appComponent;

      GetVideoAnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VideoAnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getVideoAnalyticsManager());
      }
    }

    private static final class GetResultListModelProvider implements Provider<ResultListModel> {
      private final AppComponent appComponent;

      GetResultListModelProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ResultListModel get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getResultListModel());
      }
    }

    /**
     * Feeds the video navigator factory. The activity's harness member reads the same accessor
     * directly.
     */
    private static final class GetHarnessProvider implements Provider<VideoTestHarness> {
      private final AppComponent appComponent;

      GetHarnessProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VideoTestHarness get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getHarness());
      }
    }

    private static final class GetFirebaseRemoteConfigManagerProvider implements Provider<FirebaseRemoteConfigManager> {
      private final AppComponent appComponent;

      GetFirebaseRemoteConfigManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FirebaseRemoteConfigManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getFirebaseRemoteConfigManager());
      }
    }

    private static final class GetPersonalBestAnalyticsProvider implements Provider<PersonalBestAnalytics> {
      private final AppComponent appComponent;

      GetPersonalBestAnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PersonalBestAnalytics get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getPersonalBestAnalytics());
      }
    }

    private static final class GetPersonalBestResultManagerProvider implements Provider<PersonalBestResultManager> {
      private final AppComponent appComponent;

      GetPersonalBestResultManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PersonalBestResultManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getPersonalBestResultManager());
      }
    }

    private static final class GetCurrentLocationManagerProvider implements Provider<CurrentLocationManager> {
      private final AppComponent appComponent;

      GetCurrentLocationManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CurrentLocationManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getCurrentLocationManager());
      }
    }

    /**
     * Network service adapter over AppComponent.ratingApi(). The server list interactor is its
     * only consumer.
     */
    private static final class GetNetworkServiceProvider implements Provider<O2NetworkService> {
      private final AppComponent appComponent;

      GetNetworkServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public O2NetworkService get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.ratingApi());
      }
    }

    /**
     * Results-history confirmation prompt manager. It is shared by the video results intents, the
     * results presenter, and the main results intents and feed handler.
     */
    private static final class GetResultsHistoryUserConfirmationPromptManagerProvider implements Provider<UserConfirmationPromptManager> {
      private final AppComponent appComponent;

      GetResultsHistoryUserConfirmationPromptManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserConfirmationPromptManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getResultsHistoryUserConfirmationPromptManager());
      }
    }

    /**
     * Has the FeedbackPromptManager type but reads getResultsHistoryPromptManager(). The main
     * results subcomponent is its only user.
     */
    private static final class GetResultsHistoryPromptManagerProvider implements Provider<FeedbackPromptManager> {
      private final AppComponent appComponent;

      GetResultsHistoryPromptManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeedbackPromptManager get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.getResultsHistoryPromptManager());
      }
    }

    /**
     * connectionIconMapper() supplies the icon factory used by the results view factory and the
     * internet view holder factory.
     */
    private static final class GetConnectionTypeIconFactoryProvider implements Provider<ConnectionTypeIconFactory> {
      private final AppComponent appComponent;

      GetConnectionTypeIconFactoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConnectionTypeIconFactory get() {
        return Preconditions.checkNotNullFromComponent(
            appComponent.connectionIconMapper());
      }
    }

        /**
         * Account analytics adapter. The sign-in, delete-account, side-menu home, create-account,
         * results and navigation-policy factories all take it.
         */
        private static final class GetAccountAnalyticsProvider implements Provider<AccountAnalytics> {
            private final AppComponent appComponent;

            GetAccountAnalyticsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountAnalytics get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAccountAnalytics());
            }
        }

        private static final class GetAccountCredentialsRepositoryProvider implements Provider<AccountCredentialsRepository> {
            private final AppComponent appComponent;

            GetAccountCredentialsRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountCredentialsRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAccountCredentialsRepository());
            }
        }

        /**
         * accountManager() supplies the account manager used only by the delete-account deletion
         * manager.
         */
        private static final class GetAccountManagerProvider implements Provider<AccountManager> {
            private final AppComponent appComponent;

            GetAccountManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AccountManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.accountManager());
            }
        }

        /**
         * Account confirmation prompt manager adapter. The side-menu home intents and prompt feed
         * handler take it.
         */
        private static final class GetAccountUserConfirmationPromptManagerProvider implements Provider<UserConfirmationPromptManager> {
            private final AppComponent appComponent;

            GetAccountUserConfirmationPromptManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserConfirmationPromptManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAccountUserConfirmationPromptManager());
            }
        }

        private static final class GetAdsManagerProvider implements Provider<AdsManager> {
            private final AppComponent appComponent;

            GetAdsManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AdsManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAdsManager());
            }
        }

        private static final class GetAmazonAdsManagerProvider implements Provider<AmazonAdsManager> {
            private final AppComponent appComponent;

            GetAmazonAdsManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AmazonAdsManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAmazonAdsManager());
            }
        }

        private static final class GetAutomationUsageDataSourceImplProvider implements Provider<AutomationUsageManager> {
            private final AppComponent appComponent;

            GetAutomationUsageDataSourceImplProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AutomationUsageManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getAutomationUsageDataSourceImpl());
            }
        }

        private static final class GetBannerAdManagerProvider implements Provider<BannerAdLoader> {
            private final AppComponent appComponent;

            GetBannerAdManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BannerAdLoader get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getBannerAdManager());
            }
        }

        /**
         * speedScaleStore() supplies the BGReportManagerUserPrefs for the settings interactors.
         */
        private static final class GetBGReportManagerUserPrefsProvider implements Provider<BGReportManagerUserPrefs> {
            private final AppComponent appComponent;

            GetBGReportManagerUserPrefsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BGReportManagerUserPrefs get() {
                return Preconditions.checkNotNullFromComponent(appComponent.speedScaleStore());
            }
        }

        private static final class GetCardsAnalyticsProvider implements Provider<CardsAnalytics> {
            private final AppComponent appComponent;

            GetCardsAnalyticsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CardsAnalytics get() {
                return Preconditions.checkNotNullFromComponent(appComponent.cardsAnalytics());
            }
        }

        /**
         * Clock for the loaded-latency refresh tracker on the internet screen.
         */
        private static final class GetClockProvider implements Provider<Clock> {
            private final AppComponent appComponent;

            GetClockProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Clock get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getClock());
            }
        }

        private static final class GetConfigurationHandlerProvider implements Provider<ConfigurationHandler> {
            private final AppComponent appComponent;

            GetConfigurationHandlerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConfigurationHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getConfigurationHandler());
            }
        }

        /**
         * Consent manager adapter. The injection methods that need a consent manager member read
         * getConsentManager() directly instead.
         */
        private static final class GetConsentManagerProvider implements Provider<ConsentManager> {
            private final AppComponent appComponent;

            GetConsentManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ConsentManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getConsentManager());
            }
        }

        private static final class GetDateFormatFactoryProvider implements Provider<O2DateFormatFactory> {
            private final AppComponent appComponent;

            GetDateFormatFactoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public O2DateFormatFactory get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDateFormatFactory());
            }
        }

        private static final class GetDfpRequestHelperProvider implements Provider<DfpRequestHelper> {
            private final AppComponent appComponent;

            GetDfpRequestHelperProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DfpRequestHelper get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getDfpRequestHelper());
            }
        }

        /**
         * App-level feedback prompt manager. The delete-account intents and the result detail
         * presenter take it; the video detail screen makes its own.
         */
        private static final class GetFeedbackPromptManagerProvider implements Provider<FeedbackPromptManager> {
            private final AppComponent appComponent;

            GetFeedbackPromptManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeedbackPromptManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeedbackPromptManager());
            }
        }

        private static final class GetFeedbackSubmitterProvider implements Provider<FeedbackSubmitter> {
            private final AppComponent appComponent;

            GetFeedbackSubmitterProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public FeedbackSubmitter get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getFeedbackSubmitter());
            }
        }

        private static final class GetHomeScreenAnalyticsProvider implements Provider<HomeScreenAnalytics> {
            private final AppComponent appComponent;

            GetHomeScreenAnalyticsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public HomeScreenAnalytics get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getHomeScreenAnalytics());
            }
        }

        /**
         * downdetectorDialogAnalytics() feeds the home screen user intent factory.
         */
        private static final class GetDowndetectorDialogAnalyticsProvider implements Provider<DowndetectorDialogAnalytics> {
            private final AppComponent appComponent;

            GetDowndetectorDialogAnalyticsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DowndetectorDialogAnalytics get() {
                return Preconditions.checkNotNullFromComponent(appComponent.downdetectorDialogAnalytics());
            }
        }

        private static final class GetHomeScreenManagerProvider implements Provider<HomeScreenManager> {
            private final AppComponent appComponent;

            GetHomeScreenManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public HomeScreenManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getHomeScreenManager());
            }
        }

        /**
         * Each get() calls getIHandler() again. The internet ad factories hold this adapter rather
         * than a handler object.
         */
        private static final class GetIHandlerProvider implements Provider<IHandler> {
            private final AppComponent appComponent;

            GetIHandlerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public IHandler get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getIHandler());
            }
        }

        private static final class GetInputTextConfirmationPromptManagerProvider implements Provider<InputTextConfirmationPromptManager> {
            private final AppComponent appComponent;

            GetInputTextConfirmationPromptManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public InputTextConfirmationPromptManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getInputTextConfirmationPromptManager());
            }
        }

        private static final class GetLegacyDeviceIdDataSourceProvider implements Provider<LegacyDeviceIdDataSource> {
            private final AppComponent appComponent;

            GetLegacyDeviceIdDataSourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LegacyDeviceIdDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getLegacyDeviceIdDataSource());
            }
        }

        private static final class GetLegacyNetworkDataSourceProvider implements Provider<LegacyNetworkDataSource> {
            private final AppComponent appComponent;

            GetLegacyNetworkDataSourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public LegacyNetworkDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getLegacyNetworkDataSource());
            }
        }

        private static final class GetNativeAdPolicyProvider implements Provider<NativeAdPolicy> {
            private final AppComponent appComponent;

            GetNativeAdPolicyProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NativeAdPolicy get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNativeAdPolicy());
            }
        }

        private static final class GetNavigatorProvider implements Provider<Navigator> {
            private final AppComponent appComponent;

            GetNavigatorProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Navigator get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getNavigator());
            }
        }

        private static final class GetNetworkStatusPolicyProvider implements Provider<NetworkStatusPolicy> {
            private final AppComponent appComponent;

            GetNetworkStatusPolicyProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public NetworkStatusPolicy get() {
                return Preconditions.checkNotNullFromComponent(appComponent.networkStatusRepository());
            }
        }

        private static final class GetPrebidAdsManagerProvider implements Provider<PrebidAdsManager> {
            private final AppComponent appComponent;

            GetPrebidAdsManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PrebidAdsManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPrebidAdsManager());
            }
        }

        /**
         * purchaseDataSource() feeds the settings interactors. The premium products subcomponent
         * calls the same accessor directly.
         */
        private static final class GetPurchaseDatSourceProvider implements Provider<PurchaseDataSource> {
            private final AppComponent appComponent;

            GetPurchaseDatSourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PurchaseDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.purchaseDataSource());
            }
        }

        /**
         * Nested UserPrefs.PurchaseManagerPrefs type. Only the settings interactor factory uses
         * it, in both the settings and delete-account subcomponents.
         */
        private static final class GetPurchaseManagerPrefsProvider implements Provider<UserPrefs.PurchaseManagerPrefs> {
            private final AppComponent appComponent;

            GetPurchaseManagerPrefsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserPrefs.PurchaseManagerPrefs get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseManagerPrefs());
            }
        }

        private static final class GetPurchaseManagerProvider implements Provider<PurchaseManager> {
            private final AppComponent appComponent;

            GetPurchaseManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PurchaseManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseManager());
            }
        }

        private static final class GetSideMenuRequestUserIntentsProvider implements Provider<SideMenuRequestUserIntents> {
            private final AppComponent appComponent;

            GetSideMenuRequestUserIntentsProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SideMenuRequestUserIntents get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSideMenuRequestUserIntents());
            }
        }

        private static final class GetSubscribeNewsletterRepositoryProvider implements Provider<SubscribeNewsletterRepository> {
            private final AppComponent appComponent;

            GetSubscribeNewsletterRepositoryProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SubscribeNewsletterRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getSubscribeNewsletterRepository());
            }
        }

        /**
         * surveyStateManager() supplies the TestResultSurveyPolicy for the internet user event
         * handler.
         */
        private static final class GetTestResultSurveyPolicyProvider implements Provider<TestResultSurveyPolicy> {
            private final AppComponent appComponent;

            GetTestResultSurveyPolicyProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public TestResultSurveyPolicy get() {
                return Preconditions.checkNotNullFromComponent(appComponent.surveyStateManager());
            }
        }

        private static final class GetUserTestOptionsDataSourceProvider implements Provider<UserTestOptionsDataSource> {
            private final AppComponent appComponent;

            GetUserTestOptionsDataSourceProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public UserTestOptionsDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getUserTestOptionsDataSource());
            }
        }

        /**
         * videoShareStore() supplies the share intent manager used by the video result detail
         * interactor and intents.
         */
        private static final class GetVideoResultShareIntentManagerProvider implements Provider<VideoResultShareIntentManager> {
            private final AppComponent appComponent;

            GetVideoResultShareIntentManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VideoResultShareIntentManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.videoShareStore());
            }
        }

        private static final class GetVpnAccountManagerProvider implements Provider<VpnAccountManager> {
            private final AppComponent appComponent;

            GetVpnAccountManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnAccountManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnAccountManager());
            }
        }

        private static final class GetVpnConnectionManagerProvider implements Provider<VpnConnectionManager> {
            private final AppComponent appComponent;

            GetVpnConnectionManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnConnectionManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnConnectionManager());
            }
        }

        private static final class GetVpnControllerProvider implements Provider<VpnController> {
            private final AppComponent appComponent;

            GetVpnControllerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnController get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnController());
            }
        }

        private static final class GetVpnDataUsageDisclaimerManagerProvider implements Provider<VpnDataUsageDisclaimerManager> {
            private final AppComponent appComponent;

            GetVpnDataUsageDisclaimerManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnDataUsageDisclaimerManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnDataUsageDisclaimerManager());
            }
        }

        private static final class GetVpnFeaturePolicyProvider implements Provider<VpnFeaturePolicy> {
            private final AppComponent appComponent;

            GetVpnFeaturePolicyProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public VpnFeaturePolicy get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getVpnFeaturePolicy());
            }
        }

        private static final class GetZendeskManagerProvider implements Provider<ZendeskManager> {
            private final AppComponent appComponent;

            GetZendeskManagerProvider(final AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ZendeskManager get() {
                return Preconditions.checkNotNullFromComponent(appComponent.getZendeskManager());
            }
        }
  }

    /**
     * Home screen subcomponent. It creates its own HomeScreenModule, caches four bindings built
     * from it and the parent's home screen manager and dialog analytics adapters, and injects
     * three of them into the fragment.
     */
    private static final class HomeScreenFragmentSubComponentImpl implements HomeScreenComponent {
        /**
         * Created in the constructor rather than passed in, so every home screen subcomponent has
         * its own module instance.
         */
        private final HomeScreenModule homeScreenModule;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        private final HomeScreenFragmentSubComponentImpl homeScreenFragmentSubComponentImpl = this;

        Provider providesHomeScreenInteractorProvider;

        Provider providesHomeScreenPresenterProvider;

        Provider providesHomeScreenUserIntentProvider;

        Provider providesSideMenuProvider;

        HomeScreenFragmentSubComponentImpl(
                final MainViewActivityComponentImpl mainViewActivityComponentImpl,
                final SideMenuClientModule sideMenuClientModule) {
            // Must be set before initialize runs, since initialize reads the parent's adapters
            // through this field.
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            this.homeScreenModule = new HomeScreenModule();
            initialize(sideMenuClientModule);
        }

        /**
         * The interactor is assigned before the presenter, which is built from it. The side menu
         * and user intent take no other local field.
         */
        private void initialize(final SideMenuClientModule sideMenuClientModule) {
            this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
            // The parent's home screen manager adapter is also given to the user intent below, so
            // both query the same AppComponent accessor.
            this.providesHomeScreenInteractorProvider = DoubleCheck.provider(HomeScreenPresenterProvider.create(homeScreenModule, mainViewActivityComponentImpl.getHomeScreenManagerProvider));
            this.providesHomeScreenPresenterProvider = DoubleCheck.provider(HomeScreenViewModelProvider.create(homeScreenModule, providesHomeScreenInteractorProvider));
            // Takes the home screen manager and the dialog analytics adapter, but neither the
            // presenter nor the interactor.
            this.providesHomeScreenUserIntentProvider = DoubleCheck.provider(HomeScreenDialogPresenterProvider.create(homeScreenModule, mainViewActivityComponentImpl.getHomeScreenManagerProvider, mainViewActivityComponentImpl.getDowndetectorDialogAnalyticsProvider));
        }

    /**
     * Fills the fragment's side menu, presenter and user intent from cached providers. Repeated
     * injection by one subcomponent gives the same three objects.
     */
    private HomeScreenFragment injectHomeScreenFragment(HomeScreenFragment instance) {
      HomeScreenFragment_MembersInjector.injectSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
      HomeScreenFragment_MembersInjector.injectPresenter(instance, (HomeScreenPresenter) providesHomeScreenPresenterProvider.get());
      HomeScreenFragment_MembersInjector.injectUserIntent(instance, (HomeScreenUserIntent) providesHomeScreenUserIntentProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeScreenFragment fragment) {
      injectHomeScreenFragment(fragment);
    }
    }

  /**
   * Sign-in screen subcomponent. It builds the sign-in interactor, presenter and intents from its
   * own SignInModule plus the parent's account adapters, and caches all but the navigation policy.
   */
  private static final class SignInFragmentSubComponentImpl implements SignInComponent {
    private final SignInModule signInModule;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final SignInFragmentSubComponentImpl signInFragmentSubComponentImpl = this;

    dagger.internal.Provider providesSignInInteractorProvider;

    dagger.internal.Provider providesSignInPresenterProvider;

    dagger.internal.Provider providesSideMenuProvider;

    dagger.internal.Provider providesSideMenuWebViewNavigationPolicyProvider;

    dagger.internal.Provider providesSignInUserIntentsProvider;

    SignInFragmentSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // A fresh module per subcomponent; the caller does not supply it.
      this.signInModule = new SignInModule();

      initialize(sideMenuClientModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SideMenuClientModule sideMenuClientModule) {
      // The side menu comes first because the navigation policy, assigned later in this method,
      // takes it.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
      // The interactor and the intents below take the same two parent adapters, credentials
      // repository and sign-in manager.
      this.providesSignInInteractorProvider = DoubleCheck.provider(SignInModule_ProvidesSignInInteractorFactory.create(signInModule, mainViewActivityComponentImpl.getAccountCredentialsRepositoryProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider));
      this.providesSignInPresenterProvider = DoubleCheck.provider(SignInModule_ProvidesSignInPresenterFactory.create(signInModule, providesSignInInteractorProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider));
      // Not wrapped in DoubleCheck, unlike its neighbours, so each get() runs the factory again
      // instead of returning a stored policy. It takes the local side menu plus the parent's side
      // menu analytics and account analytics adapters.
      this.providesSideMenuWebViewNavigationPolicyProvider = SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.create(sideMenuClientModule, providesSideMenuProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider);
      // Needs the policy provider from the line above, so the two assignments cannot be swapped.
      this.providesSignInUserIntentsProvider = DoubleCheck.provider(SignInModule_ProvidesSignInUserIntentsFactory.create(signInModule, mainViewActivityComponentImpl.getAccountCredentialsRepositoryProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider, providesSideMenuWebViewNavigationPolicyProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider));
    }

    /**
     * The interactor is not injected directly; only the presenter built from it is.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      SignInFragment_MembersInjector.injectSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
      SignInFragment_MembersInjector.injectPresenter(instance, (SignInPresenter) providesSignInPresenterProvider.get());
      SignInFragment_MembersInjector.injectIntents(instance, (SignInIntents) providesSignInUserIntentsProvider.get());
      return instance;
    }

    @Override
    public void inject(SignInFragment fragment) {
      injectSignInFragment(fragment);
    }
  }

  /**
   * Confirmation subcomponent whose only binding is the side menu. It neither builds nor shares
   * the delete-account presenter or intents.
   */
  private static final class DeleteAccountConfirmationSubComponentImpl implements DeleteAccountComponent {
    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final DeleteAccountConfirmationSubComponentImpl deleteAccountConfirmationSubComponentImpl = this;

    dagger.internal.Provider providesSideMenuProvider;

    DeleteAccountConfirmationSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;

      initialize(sideMenuClientModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SideMenuClientModule sideMenuClientModule) {
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
    }

    /**
     * Uses DeleteAccountSideMenuInjector rather than a members injector to set the side menu on
     * DeleteAccountFragment.
     */
    private DeleteAccountFragment injectDeleteAccountConfirmationFragment(
        DeleteAccountFragment instance) {
      DeleteAccountSideMenuInjector.setSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
      return instance;
    }

    @Override
    public void inject(DeleteAccountFragment fragment) {
      injectDeleteAccountConfirmationFragment(fragment);
    }
  }

  /**
   * Full delete-account subcomponent for DeleteAccountFragment2. It builds a settings presenter
   * from its own SettingsModule and a chain of delete-account objects from its own
   * DeleteAccountModule. Both are separate from anything SettingsSubComponentImpl builds.
   */
  private static final class DeleteAccountSubComponentImpl implements DeleteAccountSubComponent {
    private final SettingsModule settingsModule;

    private final DeleteAccountModule deleteAccountModule;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final DeleteAccountSubComponentImpl deleteAccountSubComponentImpl = this;

    dagger.internal.Provider provideInteractorProvider;

    dagger.internal.Provider providePresenterProvider;

    dagger.internal.Provider providesSideMenuProvider;

    dagger.internal.Provider providesDeleteAccountDataSourceProvider;

    dagger.internal.Provider providesDeleteAccountCredentialsRepositoryProvider;

    dagger.internal.Provider providesAccountDeletionManagerProvider;

    dagger.internal.Provider providesDeleteAccountInteractorProvider;

    dagger.internal.Provider providesDeleteAccountPresenterProvider;

    dagger.internal.Provider providesDeleteAccountUserIntentsProvider;

    DeleteAccountSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // Both modules are created here, so this subcomponent's settings interactor is independent
      // of any SettingsModule a caller passes to plusSettings.
      this.settingsModule = new SettingsModule();
      this.deleteAccountModule = new DeleteAccountModule();

      initialize(sideMenuClientModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SideMenuClientModule sideMenuClientModule) {
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
      // The fourteen adapters are the same, in the same order, as in SettingsSubComponentImpl. A
      // change to the settings interactor's dependencies has to be made at both call sites.
      this.provideInteractorProvider = DoubleCheck.provider(SettingsModule_ProvideInteractorFactory.create(settingsModule, mainViewActivityComponentImpl.getUserPrefsProvider, mainViewActivityComponentImpl.getPurchaseManagerPrefsProvider, mainViewActivityComponentImpl.getAdsManagerProvider, mainViewActivityComponentImpl.getBGReportManagerUserPrefsProvider, mainViewActivityComponentImpl.getPurchaseDatSourceProvider, mainViewActivityComponentImpl.getPurchaseManagerProvider, mainViewActivityComponentImpl.getVpnFeaturePolicyProvider, mainViewActivityComponentImpl.getVpnConnectionManagerProvider, mainViewActivityComponentImpl.getVpnAccountManagerProvider, mainViewActivityComponentImpl.getVpnControllerProvider, mainViewActivityComponentImpl.getNavigatorProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getConsentManagerProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider));
      // Built on the interactor above. It is what injectDeleteAccountFragment passes as the
      // settings presenter.
      this.providePresenterProvider = DoubleCheck.provider(SettingsModule_ProvidePresenterFactory.create(settingsModule, provideInteractorProvider));
      // Start of the delete-account chain: data source, credentials repository, deletion manager,
      // interactor, presenter and intents. Each is assigned after everything it takes.
      this.providesDeleteAccountDataSourceProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountDataSourceFactory.create(deleteAccountModule));
      this.providesDeleteAccountCredentialsRepositoryProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountCredentialsRepositoryFactory.create(deleteAccountModule, providesDeleteAccountDataSourceProvider));
      // Takes the parent's account manager and account analytics adapters plus this subcomponent's
      // credentials repository.
      this.providesAccountDeletionManagerProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesAccountDeletionManagerFactory.create(deleteAccountModule, mainViewActivityComponentImpl.getAccountManagerProvider, providesDeleteAccountCredentialsRepositoryProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider));
      // The credentials repository and deletion manager providers are cached and also passed to
      // the intents below, so the interactor and the intents get the same two objects from them.
      this.providesDeleteAccountInteractorProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountInteractorFactory.create(deleteAccountModule, providesDeleteAccountCredentialsRepositoryProvider, providesAccountDeletionManagerProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider));
      // The presenter takes the interactor and the parent's account analytics. It is the only
      // delete-account binding the fragment receives as a presenter.
      this.providesDeleteAccountPresenterProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountPresenterFactory.create(deleteAccountModule, providesDeleteAccountInteractorProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider));
      // The intents receive the app context, side menu, credentials repository, deletion manager
      // and the app-level feedback prompt manager. No other delete-account binding takes the
      // feedback prompt manager.
      this.providesDeleteAccountUserIntentsProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountUserIntentsFactory.create(deleteAccountModule, mainViewActivityComponentImpl.getAppContextProvider, providesSideMenuProvider, providesDeleteAccountCredentialsRepositoryProvider, providesAccountDeletionManagerProvider, mainViewActivityComponentImpl.getFeedbackPromptManagerProvider));
    }

    /**
     * Sets four members through DeleteAccountSettingsInjector. The side menu here comes from the
     * same cached provider given to the intents.
     */
    private DeleteAccountFragment2 injectDeleteAccountFragment(DeleteAccountFragment2 instance) {
      DeleteAccountSettingsInjector.setSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
      DeleteAccountSettingsInjector.setSettingsPresenter(instance, (SettingsPresenter) providePresenterProvider.get());
      DeleteAccountSettingsInjector.setPresenter(instance, (DeleteAccountPresenter) providesDeleteAccountPresenterProvider.get());
      DeleteAccountSettingsInjector.setIntents(instance, (DeleteAccountIntents) providesDeleteAccountUserIntentsProvider.get());
      return instance;
    }

    @Override
    public void inject(DeleteAccountFragment2 fragment) {
      injectDeleteAccountFragment(fragment);
    }
  }

  /**
   * Video result detail subcomponent. From its own VideoResultDetailModule it builds an
   * interactor, presenter, navigator, intents and two prompt managers, and joins the prompt
   * managers to the app-wide removable prompt feed through a prompt remover.
   */
  private static final class VideoResultDetailsSubComponentImpl implements VideoResultDetailsSubComponent {
    private final VideoResultDetailModule videoResultDetailModule;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final VideoResultDetailsSubComponentImpl videoResultDetailsSubComponentImpl = this;

    Provider providesVideoResultDetailsInteractorProvider;

    Provider providesVideoResultDetailsPresenterProvider;

    Provider providesVideoDetailsPromptManagerProvider;

    Provider getFragmentStackNavigatorProvider;

    Provider providesVideoResultDetailsNavigatorProvider;

    Provider providesVideoResultDetailsUserIntentProvider;

    Provider providesVideoDetailsFeedbackPromptManagerProvider;

    Provider providesUserPromptRemoverProvider;

    VideoResultDetailsSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        NavigationModule fragmentStackNavigatorModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // Created here, so each video detail subcomponent has its own module and therefore its own
      // prompt managers.
      this.videoResultDetailModule = new VideoResultDetailModule();

      initialize(fragmentStackNavigatorModule);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final NavigationModule fragmentStackNavigatorModule) {
      // The interactor takes the parent's results manager, side menu analytics and share intent
      // manager adapters. The presenter on the next line is built from it.
      this.providesVideoResultDetailsInteractorProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoResultDetailsInteractorFactory.create(videoResultDetailModule, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getVideoResultShareIntentManagerProvider));
      this.providesVideoResultDetailsPresenterProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoResultDetailsPresenterFactory.create(videoResultDetailModule, providesVideoResultDetailsInteractorProvider));
      // Local prompt manager created from the module alone. The intents and the prompt remover
      // both take this cached provider and so share one manager.
      this.providesVideoDetailsPromptManagerProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoDetailsPromptManagerFactory.create(videoResultDetailModule));
      // Fragment stack navigator from the NavigationModule, not wrapped in DoubleCheck. Only the
      // cached details navigator below takes it.
      this.getFragmentStackNavigatorProvider = FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.create(fragmentStackNavigatorModule);
      // The details navigator is cached, so the intents and the fragment's navigator member
      // receive one object from it.
      this.providesVideoResultDetailsNavigatorProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoResultDetailsNavigatorFactory.create(videoResultDetailModule, getFragmentStackNavigatorProvider));
      this.providesVideoResultDetailsUserIntentProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoResultDetailsUserIntentFactory.create(videoResultDetailModule, mainViewActivityComponentImpl.getResultsManagerProvider, providesVideoDetailsPromptManagerProvider, providesVideoResultDetailsNavigatorProvider, mainViewActivityComponentImpl.getVideoResultShareIntentManagerProvider));
      // This feedback prompt manager is local, made from the module rather than taken from the
      // parent's getFeedbackPromptManagerProvider. The fragment receives this local one.
      this.providesVideoDetailsFeedbackPromptManagerProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesVideoDetailsFeedbackPromptManagerFactory.create(videoResultDetailModule));
      // The remover takes both local prompt managers and the removable prompt feed, so it has to
      // come after both managers are assigned.
      this.providesUserPromptRemoverProvider = DoubleCheck.provider(VideoResultDetailModule_ProvidesUserPromptRemoverFactory.create(videoResultDetailModule, providesVideoDetailsPromptManagerProvider, providesVideoDetailsFeedbackPromptManagerProvider, mainViewActivityComponentImpl.getRemovableUserPromptFeedProvider));
    }

    /**
     * Injects five members. The results prompt feed handler member is filled from the prompt
     * remover provider.
     */
    private VideoResultDetailsFragment injectVideoResultDetailsFragment(
        VideoResultDetailsFragment instance) {
      VideoResultDetailsFragment_MembersInjector.injectPresenter(instance, (VideoResultDetailsPresenter) providesVideoResultDetailsPresenterProvider.get());
      VideoResultDetailsFragment_MembersInjector.injectIntents(instance, (VideoResultDetailsUserIntent) providesVideoResultDetailsUserIntentProvider.get());
      VideoResultDetailsFragment_MembersInjector.injectResultsPromptFeedHandler(instance, (ResultsPrompFeedHandler) providesUserPromptRemoverProvider.get());
      VideoResultDetailsFragment_MembersInjector.injectNavigator(instance, (VideoResultDetailsNavigator) providesVideoResultDetailsNavigatorProvider.get());
      VideoResultDetailsFragment_MembersInjector.injectFeedbackPromptManager(instance, (FeedbackPromptManager) providesVideoDetailsFeedbackPromptManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoResultDetailsFragment videoResultDetailsFragmentParam) {
      injectVideoResultDetailsFragment(videoResultDetailsFragmentParam);
    }

  }

  /**
   * Video results list subcomponent. It caches an interactor and presenter over the parent's
   * results manager, plus intents that also take the side menu and the results-history
   * confirmation prompt manager.
   */
  private static final class VideoResultsFragmentSubComponentImpl
      implements VideoResultsFragmentSubComponent {
    Provider providesSideMenuProvider;

    Provider providesVideoResultsInteractorProvider;

    Provider providesVideoResultsPresenterProvider;

    Provider providesVideoResultsUserIntentsProvider;

    private final VideoResultsFragmentSubComponentImpl videoResultsFragmentSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final VideoResultsModule videoResultsModule;

    VideoResultsFragmentSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.videoResultsModule = new VideoResultsModule();
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      this.providesVideoResultsInteractorProvider = DoubleCheck.provider(VideoResultsModule_ProvidesVideoResultsInteractorFactory.create(videoResultsModule, mainViewActivityComponentImpl.getResultsManagerProvider));
      this.providesVideoResultsPresenterProvider = DoubleCheck.provider(VideoResultsModule_ProvidesVideoResultsPresenterFactory.create(videoResultsModule, providesVideoResultsInteractorProvider));
      // Assigned after the presenter but before the intents, which are the only local binding that
      // needs it.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
      this.providesVideoResultsUserIntentsProvider = DoubleCheck.provider(VideoResultsModule_ProvidesVideoResultsUserIntentsFactory.create(videoResultsModule, mainViewActivityComponentImpl.getResultsManagerProvider, providesSideMenuProvider, mainViewActivityComponentImpl.getResultsHistoryUserConfirmationPromptManagerProvider));
    }

    /**
     * Only the presenter and intents are injected. The side menu is used here only as an input to
     * the intents.
     */
    private VideoResultsFragment injectVideoResultsFragment(VideoResultsFragment instance) {
      VideoResultsFragment_MembersInjector.injectPresenter(instance, (VideoResultsPresenter) providesVideoResultsPresenterProvider.get());
      VideoResultsFragment_MembersInjector.injectIntents(instance, (VideoResultsUserIntents) providesVideoResultsUserIntentsProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoResultsFragment videoResultsFragmentParam) {
      injectVideoResultsFragment(videoResultsFragmentParam);
    }
  }

  /**
   * Support screen subcomponent with two cached bindings: the side menu and the row handler built
   * from it.
   */
  private static final class SupportFragmentSubComponentImpl implements SupportComponent {
    dagger.internal.Provider providesSideMenuProvider;

    dagger.internal.Provider provideHandlerProvider;

    private final SupportFragmentSubComponentImpl supportFragmentSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final SupportModule supportModule;

    SupportFragmentSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // A fresh SupportModule per subcomponent, read by the handler factory in initialize.
      this.supportModule = new SupportModule();
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      // The side menu is created before the row handler, which takes it as an argument.
      // injectSupportFragment later reads this same field, so the handler and the fragment draw
      // from one provider.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
      // Also takes the parent's side menu analytics adapter. Being cached, it gives every
      // injection from this subcomponent the same handler.
      this.provideHandlerProvider = DoubleCheck.provider(SupportPresenterFactory.create(supportModule, providesSideMenuProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider));
    }

    /**
     * The handler fills the fragment's user intents member.
     */
    private SupportFragment injectSupportFragment(SupportFragment instance) {
      SupportMembersInjector.injectUserIntents(instance, (SideMenuSupportHandler) provideHandlerProvider.get());
      SupportMembersInjector.injectSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
      return instance;
    }

    @Override
    public void inject(SupportFragment supportFragmentParam) {
      injectSupportFragment(supportFragmentParam);
    }
  }

  /**
   * Policy screen subcomponent. Only the side menu is cached. The interactor, presenter, intents
   * and navigation manager are built by plain methods each time inject runs, so every injection
   * creates new ones.
   */
  private static final class PolicyFragmentSubComponentImpl implements PolicyFragmentComponent {
    Provider providesSideMenuProvider;

    private final PolicyFragmentSubComponentImpl policyFragmentSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    /**
     * Kept as a field, unlike in most subcomponents, because policyInteractor, policyPresenter and
     * policyUserIntents use it after construction.
     */
    private final PolicyFragmentModule policyFragmentModule;

    /**
     * Stored for sideMenuWebViewNavigationManager, which runs during each inject and needs the
     * module at that point.
     */
    private final SideMenuClientModule sideMenuClientModule;

    PolicyFragmentSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.policyFragmentModule = new PolicyFragmentModule();
      this.sideMenuClientModule = sideMenuClientModuleParam;
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
    }

    /**
     * Calls run in this order: presenter (which builds an interactor), intents (which build a
     * navigation manager that reads the side menu), then the side menu itself. Both uses get the
     * same cached side menu.
     */
    private PolicyFragment injectPolicyFragment(PolicyFragment instance) {
      PolicyFragment_MembersInjector.injectPresenter(instance, policyPresenter());
      PolicyFragment_MembersInjector.injectUserIntents(instance, policyUserIntents());
      PolicyFragment_MembersInjector.injectSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
      return instance;
    }

    @Override
    public void inject(PolicyFragment policyFragmentParam) {
      injectPolicyFragment(policyFragmentParam);
    }

    /**
     * Calls two AppComponent accessors directly, the app version manager and the VPN feature
     * policy, each null-checked, and passes them to the module's static provision method.
     */
    PolicyInteractor policyInteractor() {
      return PolicyFragmentModule_ProvidePolicyInteractorFactory.providePolicyInteractor(policyFragmentModule, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAppVersionManagerRx()), Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getVpnFeaturePolicy()));
    }

    /**
     * Builds a new interactor on each call through policyInteractor().
     */
    PolicyPresenter policyPresenter() {
      return PolicyFragmentModule_ProvidesPolicyPresenterFactory.providesPolicyPresenter(policyFragmentModule, policyInteractor());
    }

    PolicyUserIntents policyUserIntents() {
      return PolicyFragmentModule_ProvidesPolicyUserIntentsFactory.providesPolicyUserIntents(policyFragmentModule, sideMenuWebViewNavigationManager());
    }

    /**
     * Bypasses the parent's adapter providers. The side menu comes from the cached local provider,
     * the two analytics objects are read straight from the AppComponent, and the stored module
     * goes to the static provision method. Each call yields a new manager.
     */
    SideMenuWebViewNavigationManager sideMenuWebViewNavigationManager() {
      return SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.providesSideMenuWebViewNavigationPolicy(sideMenuClientModule, (SideMenuView) providesSideMenuProvider.get(), Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getSideMenuAnalyticsManager()), Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAccountAnalytics()));
    }
  }

  /**
   * Premium products subcomponent. Only the side menu is cached. The interactor, user intents and
   * view model factory are assembled by methods on each injection from AppComponent accessors, the
   * parent's activity and new PremiumProductsTrackerImpl objects.
   */
  private static final class PremiumProductsSubComponentImpl implements PremiumProductsFragmentComponent {
    Provider providesSideMenuProvider;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final PremiumProductsModule premiumProductsModule;

    PremiumProductsSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.premiumProductsModule = new PremiumProductsModule();
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
    }

    /**
     * Shorthand for the parent's AppComponent through the static accessor.
     */
    private AppComponent appComponent() {
      return MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl);
    }

    /**
     * Built from four AppComponent accessors, each null-checked: purchase data source, billing
     * client, account sign-in manager and subscription repository. Each call creates a new
     * interactor.
     */
    PremiumProductsInteractor premiumProductsInteractor() {
      return BillingPresenterFactory.proxyProvideBillingPresenter(premiumProductsModule, Preconditions.checkNotNullFromComponent(appComponent().purchaseDataSource()), Preconditions.checkNotNullFromComponent(appComponent().billingClient()), Preconditions.checkNotNullFromComponent(appComponent().accountSignInManager()), Preconditions.checkNotNullFromComponent(appComponent().ddSubscriptionRepository()));
    }

    /**
     * Each call creates a new user-intents object with its own new PremiumProductsTrackerImpl. The
     * activity is the parent's cached instance, and the side menu is the local cached one.
     */
    PremiumProductsUserIntents premiumProductsUserIntents() {
      return PremiumScreenFactory.proxyProvideScreen(premiumProductsModule, (Activity) mainViewActivityComponentImpl.providesActivityProvider.get(), Preconditions.checkNotNullFromComponent(appComponent().purchaseDataSource()), new PremiumProductsTrackerImpl(), (SideMenuView) providesSideMenuProvider.get(), Preconditions.checkNotNullFromComponent(appComponent().customTabOpener()));
    }

    /**
     * Combines a new products object, built from a new interactor and another new tracker, with a
     * new user-intents object from premiumProductsUserIntents().
     */
    PremiumProductsViewModelFactory premiumProductsViewModelFactory() {
      return PremiumViewModelFactory.proxyProvideViewModel(premiumProductsModule, PremiumProductsFactory.proxyProvidePremiumProducts(premiumProductsModule, premiumProductsInteractor(), new PremiumProductsTrackerImpl()), premiumProductsUserIntents());
    }

    /**
     * premiumProductsUserIntents() runs once inside premiumProductsViewModelFactory() and once
     * more for the presenter member. One injection therefore creates two user-intents objects and
     * three trackers, and the view model's user intents are not the presenter member's instance.
     */
    private PremiumProductsFragment injectPremiumProductsFragment(PremiumProductsFragment instance) {
      PremiumMembersInjector.injectSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
      PremiumMembersInjector.injectViewModel(instance, premiumProductsViewModelFactory());
      PremiumMembersInjector.injectPresenter(instance, premiumProductsUserIntents());
      // customTabOpener() is read again here. The user intents built above took it from the same
      // accessor.
      PremiumMembersInjector.injectView(instance, Preconditions.checkNotNullFromComponent(appComponent().customTabOpener()));
      return instance;
    }

    @Override
    public void inject(PremiumProductsFragment premiumProductsFragmentParam) {
      injectPremiumProductsFragment(premiumProductsFragmentParam);
    }
  }

  /**
   * Side-menu home subcomponent. It caches the side menu, a data source and presenter, intents and
   * a prompt feed handler, and keeps the navigation policy uncached. One more member comes
   * directly from the AppComponent at injection.
   */
  private static final class SideMenuHomeSubComponentImpl implements SideMenuHomeComponent {
    Provider providesLifeCycleSideMenuHomePromptFeedHandlerProvider;

    Provider providesSideMenuHomeInteractorImplProvider;

    Provider providesSideMenuHomePresenterProvider;

    Provider providesSideMenuHomeUserIntentsProvider;

    Provider providesSideMenuProvider;

    Provider providesSideMenuWebViewNavigationPolicyProvider;

    private final SideMenuHomeSubComponentImpl sideMenuHomeSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final SideMenuHomeModule sideMenuHomeModule;

    SideMenuHomeSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModuleParam) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // Its own module per subcomponent, created here and not passed in.
      this.sideMenuHomeModule = new SideMenuHomeModule();
      initialize(sideMenuClientModuleParam);
    }

    private void initialize(final SideMenuClientModule sideMenuClientModuleParam) {
      // Comes first because the navigation policy, assigned further down, takes this provider.
      this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModuleParam));
      // The data source is assigned before the presenter, whose factory takes this field.
      this.providesSideMenuHomeInteractorImplProvider = DoubleCheck.provider(SideMenuModule_ProvideSignInPresenterFactory.create(sideMenuHomeModule, mainViewActivityComponentImpl.getAccountSignInManagerProvider, mainViewActivityComponentImpl.getSignInSuccessActionRepositoryProvider, mainViewActivityComponentImpl.getFirebaseRemoteConfigManagerProvider));
      // Cached, so every injection from this subcomponent gives the fragment one presenter object.
      this.providesSideMenuHomePresenterProvider = DoubleCheck.provider(SideMenuModule_ProvideSideMenuHomePresenterFactory.create(sideMenuHomeModule, providesSideMenuHomeInteractorImplProvider));
      // Stored as returned by create, not cached. It must be assigned before the account presenter
      // factory below, which takes it as an argument.
      this.providesSideMenuWebViewNavigationPolicyProvider = SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.create(sideMenuClientModuleParam, providesSideMenuProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider);
      // The sign-in manager, sign-in success repository and account analytics providers are the
      // parent's fields, so the data source, navigation policy and intents all draw from the same
      // parent sources.
      this.providesSideMenuHomeUserIntentsProvider = DoubleCheck.provider(SideMenuModule_ProvideAccountPresenterFactory.create(sideMenuHomeModule, mainViewActivityComponentImpl.getAccountSignInManagerProvider, mainViewActivityComponentImpl.getAccountUserConfirmationPromptManagerProvider, providesSideMenuWebViewNavigationPolicyProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider, mainViewActivityComponentImpl.getSignInSuccessActionRepositoryProvider));
      // The prompt feed handler shares the account confirmation prompt manager provider with the
      // intents above.
      this.providesLifeCycleSideMenuHomePromptFeedHandlerProvider = DoubleCheck.provider(SideMenuModule_ProvidePromptFactory.create(sideMenuHomeModule, mainViewActivityComponentImpl.getAccountUserConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getRemovableUserPromptFeedProvider));
    }

    /**
     * Sets five members. The first four come from cached providers. The social sign-in provider
     * lifecycle is read from AppComponent.socialSignInProvider2() on every call, with a null
     * check.
     */
    private SideMenuHomeFragment injectSideMenuHomeFragment(SideMenuHomeFragment instance) {
      SideMenuHomeFragment_MembersInjector.injectSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
      SideMenuHomeFragment_MembersInjector.injectPresenter(instance, (VideoStageEventSource) providesSideMenuHomePresenterProvider.get());
      SideMenuHomeFragment_MembersInjector.injectIntents(instance, (AccountPresenter) providesSideMenuHomeUserIntentsProvider.get());
      SideMenuHomeFragment_MembersInjector.injectFeedHandler(instance, (SideMenuHomePromptFeedHandler) providesLifeCycleSideMenuHomePromptFeedHandlerProvider.get());
      SideMenuHomeFragment_MembersInjector.injectSocialSignInProviderLifecycle(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).socialSignInProvider2()));
      return instance;
    }

    @Override
    public void inject(SideMenuHomeFragment sideMenuHomeFragmentParam) {
      injectSideMenuHomeFragment(sideMenuHomeFragmentParam);
    }
  }

  /**
   * Create-account subcomponent. From its own CreateAccountModule it caches three account objects
   * built on the parent's sign-in manager, newsletter repository and account analytics, plus the
   * side menu. The navigation policy is left uncached.
   */
  private static final class CreateAccountSubComponentImpl
      implements CreateAccountSubComponent {
    Provider providesCreateAccountInteractorProvider;

    Provider providesCreateAccountPresenterProvider;

    Provider providesCreateAccountUserIntentsProvider;

    Provider providesSideMenuProvider;

    Provider providesSideMenuWebViewNavigationPolicyProvider;

    private final CreateAccountSubComponentImpl createAccountSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    private final CreateAccountModule createAccountModule;

    CreateAccountSubComponentImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;

      this.createAccountModule = new CreateAccountModule();
      initialize(sideMenuClientModule);
    }

    /**
     * Assignments follow dependencies: the side menu, then the policy that takes it, then the
     * intents that take the policy. The later pair, where the ProvideAnalyticsFactory binding
     * takes the ProvideViewFactory binding, does not depend on the first three.
     */
    private void initialize(final SideMenuClientModule sideMenuClientModule) {
      this.providesSideMenuProvider =
          DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));

      // Not DoubleCheck-wrapped, so each get() produces a policy from the factory anew.
      this.providesSideMenuWebViewNavigationPolicyProvider =
          SideMenuClientModule_ProvidesSideMenuWebViewNavigationPolicyFactory.create(
              sideMenuClientModule,
              providesSideMenuProvider,
              mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider,
              mainViewActivityComponentImpl.getAccountAnalyticsProvider);

      // Takes the policy just above. The sign-in manager, newsletter repository and analytics
      // adapters are the parent's.
      this.providesCreateAccountUserIntentsProvider =
          DoubleCheck.provider(
              CreateAccountModule_ProvidePresenterFactory.create(
                  createAccountModule,
                  mainViewActivityComponentImpl.getAccountSignInManagerProvider,
                  providesSideMenuWebViewNavigationPolicyProvider,
                  mainViewActivityComponentImpl.getSubscribeNewsletterRepositoryProvider,
                  mainViewActivityComponentImpl.getAccountAnalyticsProvider));

      // Built from two parent adapters only. The next assignment takes it.
      this.providesCreateAccountInteractorProvider =
          DoubleCheck.provider(
              CreateAccountModule_ProvideViewFactory.create(
                  createAccountModule,
                  mainViewActivityComponentImpl.getAccountSignInManagerProvider,
                  mainViewActivityComponentImpl.getSubscribeNewsletterRepositoryProvider));

      this.providesCreateAccountPresenterProvider =
          DoubleCheck.provider(
              CreateAccountModule_ProvideAnalyticsFactory.create(
                  createAccountModule,
                  providesCreateAccountInteractorProvider,
                  mainViewActivityComponentImpl.getAccountAnalyticsProvider));
    }

    @Override
    public void inject(CreateAccountFragment createAccountFragment) {
      injectCreateAccountFragment(createAccountFragment);
    }

    /**
     * Pairing as written: injectPresenter gets the side menu, injectViewModel gets the intents
     * binding, injectAnalytics gets the ProvideAnalyticsFactory binding, and injectSocialSignIn
     * gets AppComponent.socialSignInProvider2(). The ProvideViewFactory binding is not injected
     * directly.
     */
    private CreateAccountFragment injectCreateAccountFragment(
        CreateAccountFragment instance) {
      CreateAccountFragment_MembersInjector.injectPresenter(
          instance, (SideMenuView) providesSideMenuProvider.get());
      CreateAccountFragment_MembersInjector.injectViewModel(
          instance, (CreateAccountActions) providesCreateAccountUserIntentsProvider.get());
      CreateAccountFragment_MembersInjector.injectAnalytics(
          instance, (CreateAccountAnalytics) providesCreateAccountPresenterProvider.get());
      // Read from the AppComponent on each injection and null-checked, as in the side-menu home
      // subcomponent.
      CreateAccountFragment_MembersInjector.injectSocialSignIn(
          instance,
          Preconditions.checkNotNullFromComponent(
              MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl)
                  .socialSignInProvider2()));
      return instance;
    }
  }

  /**
   * Web view container subcomponent. It caches a URL builder and the side menu, keeps the
   * NavigationModule for injection, and takes the consent manager and side-menu request intents
   * straight from the AppComponent.
   */
  private static final class WebViewSubComponentNavigatorImpl
      implements WebViewContainerComponent {
    private final WebViewSubComponentNavigatorImpl webViewSubComponentNavigatorImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    /**
     * Stored because injectWebViewContainerFragment asks it for the fragment stack navigator on
     * each injection; no provider exists for that navigator here.
     */
    private final NavigationModule fragmentStackNavigatorModule;

    private final WebViewModule webViewModule;

    Provider providesWebViewUrlBuilder$Mobile4_chinaReleaseProvider;

    Provider providesSideMenuProvider;

    WebViewSubComponentNavigatorImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        NavigationModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.fragmentStackNavigatorModule = fragmentStackNavigatorModule;
      this.webViewModule = new WebViewModule();
      initialize(fragmentStackNavigatorModule, sideMenuClientModule);
    }

    private void initialize(
        final NavigationModule fragmentStackNavigatorModule,
        final SideMenuClientModule sideMenuClientModule) {
      // The URL builder is cached and built from the parent's app context, current location
      // manager and two legacy data source adapters.
      this.providesWebViewUrlBuilder$Mobile4_chinaReleaseProvider =
          DoubleCheck.provider(
              WebViewModule_ProvidesWebViewUrlBuilder$Mobile4_chinaReleaseFactory.create(
                  webViewModule,
                  mainViewActivityComponentImpl.getAppContextProvider,
                  mainViewActivityComponentImpl.getCurrentLocationManagerProvider,
                  mainViewActivityComponentImpl.getLegacyDeviceIdDataSourceProvider,
                  mainViewActivityComponentImpl.getLegacyNetworkDataSourceProvider));

      this.providesSideMenuProvider =
          DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
    }

    @Override
    public void inject(WebViewContainerFragment fragment) {
      injectWebViewContainerFragment(fragment);
    }

    private WebViewContainerFragment injectWebViewContainerFragment(
        WebViewContainerFragment instance) {
      // Calls the static provision method on each injection instead of caching, so every injection
      // asks the module again.
      WebViewContainerFragment_MembersInjector.injectMFragmentStackNavigator(
          instance,
          FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.getFragmentStackNavigator(
              fragmentStackNavigatorModule));
      // The URL builder's value is cast to WebViewContainerFragment.UrlParams for this member.
      WebViewContainerFragment_MembersInjector.injectMUrlBuilder(
          instance,
          (WebViewContainerFragment.UrlParams)
              providesWebViewUrlBuilder$Mobile4_chinaReleaseProvider.get());
      WebViewContainerFragment_MembersInjector.injectMSideMenu(
          instance, (SideMenuView) providesSideMenuProvider.get());
      WebViewContainerFragment_MembersInjector.injectMConsentManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl)
                  .getConsentManager()));
      WebViewContainerFragment_MembersInjector.injectSideMenuRequests(
          instance,
          Preconditions.checkNotNullFromComponent(
              MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl)
                  .getSideMenuRequestUserIntents()));
      return instance;
    }
  }

  /**
   * Feedback screen subcomponent. It has a cached API and presenter from FeedbackModule, an
   * uncached fragment stack navigator and a cached side menu, and fills the fragment through
   * FeedbackFragment_MembersInjector.
   */
  private static final class FeedbackSubComponentImpl implements FeedbackComponent {
    private final FeedbackSubComponentImpl feedbackSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    Provider provideApiProvider;

    Provider providePresenterProvider;

    Provider getFragmentStackNavigatorProvider;

    Provider providesSideMenuProvider;

    FeedbackSubComponentImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        FeedbackModule feedbackModule,
        NavigationModule fragmentStackNavigatorModule,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // The modules are only needed while initialize builds the providers, so they are not kept.
      initialize(feedbackModule, fragmentStackNavigatorModule, sideMenuClientModule);
    }

    private void initialize(
        final FeedbackModule feedbackModule,
        final NavigationModule fragmentStackNavigatorModule,
        final SideMenuClientModule sideMenuClientModule) {
      // Built from the caller's FeedbackModule and the parent's feedback submitter adapter.
      this.provideApiProvider =
          DoubleCheck.provider(
              ApiFactory.create(
                  feedbackModule, mainViewActivityComponentImpl.getFeedbackSubmitterProvider));

      // Depends on provideApiProvider, so it has to stay below that assignment.
      this.providePresenterProvider =
          DoubleCheck.provider(
              PresenterFactory.create(
                  feedbackModule, provideApiProvider));

      // Not DoubleCheck-wrapped, so each get() asks the NavigationModule again.
      this.getFragmentStackNavigatorProvider =
          FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.create(fragmentStackNavigatorModule);

      this.providesSideMenuProvider =
          DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
    }

    @Override
    public void inject(FeedbackFragment feedbackFragment) {
      injectFeedbackFragment(feedbackFragment);
    }

    /**
     * The page's presenter type is package-private, so the fields are set through the page's
     * members injector.
     */
    private FeedbackFragment injectFeedbackFragment(
        FeedbackFragment instance) {
      // A new members injector is created on each call from the three providers and applied at
      // once. The presenter and side menu providers are cached, so repeated injections reuse those
      // objects, while the navigator is fetched anew.
      FeedbackFragment_MembersInjector.create(
          providePresenterProvider, getFragmentStackNavigatorProvider, providesSideMenuProvider)
          .injectMembers(instance);
      return instance;
    }
  }

  /**
   * Settings screen subcomponent built from the caller's SettingsModule rather than a fresh one.
   * It caches the interactor, the presenter built on it, and the side menu.
   */
  private static final class SettingsSubComponentImpl implements SettingsComponent {
    private final SettingsSubComponentImpl settingsSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    Provider provideInteractorProvider;

    Provider providePresenterProvider;

    Provider providesSideMenuProvider;

    SettingsSubComponentImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        SettingsModule settingsModule,
        SideMenuClientModule sideMenuClientModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      // The modules are consumed by initialize and not kept as fields.
      initialize(settingsModule, sideMenuClientModule);
    }

    private void initialize(
        final SettingsModule settingsModule, final SideMenuClientModule sideMenuClientModule) {
      // Every argument after the module is a parent adapter that asks the AppComponent when the
      // factory calls it. The interactor is cached within this subcomponent only.
      this.provideInteractorProvider =
          DoubleCheck.provider(
              SettingsModule_ProvideInteractorFactory.create(
                  settingsModule,
                  mainViewActivityComponentImpl.getUserPrefsProvider,
                  mainViewActivityComponentImpl.getPurchaseManagerPrefsProvider,
                  mainViewActivityComponentImpl.getAdsManagerProvider,
                  mainViewActivityComponentImpl.getBGReportManagerUserPrefsProvider,
                  mainViewActivityComponentImpl.getPurchaseDatSourceProvider,
                  mainViewActivityComponentImpl.getPurchaseManagerProvider,
                  mainViewActivityComponentImpl.getVpnFeaturePolicyProvider,
                  mainViewActivityComponentImpl.getVpnConnectionManagerProvider,
                  mainViewActivityComponentImpl.getVpnAccountManagerProvider,
                  mainViewActivityComponentImpl.getVpnControllerProvider,
                  mainViewActivityComponentImpl.getNavigatorProvider,
                  mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider,
                  mainViewActivityComponentImpl.getConsentManagerProvider,
                  mainViewActivityComponentImpl.getAccountSignInManagerProvider));

      // Built on the interactor above, so it must follow that assignment.
      this.providePresenterProvider =
          DoubleCheck.provider(
              SettingsModule_ProvidePresenterFactory.create(settingsModule, provideInteractorProvider));

      this.providesSideMenuProvider =
          DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * Pairing as written: the presenter, the side menu into injectSideMenuNavigator, and the
     * AppComponent's consent manager into injectSpeedTestNavigator. The consent manager is read
     * and null-checked on each call.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPresenter(
          instance, (SettingsPresenter) providePresenterProvider.get());
      SettingsFragment_MembersInjector.injectSideMenuNavigator(
          instance, (SideMenuView) providesSideMenuProvider.get());
      SettingsFragment_MembersInjector.injectSpeedTestNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(
              MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl)
                  .getConsentManager()));
      return instance;
    }
  }

    /**
     * Internet screen subcomponent. It builds two parallel ad-loading chains, one for banners and
     * one for end-of-test ads, from a shared ad loader config. A native ad path sits on top of the
     * end-of-test chain, alongside the fragment's event, connection-mode, units, view holder and
     * refresh handlers. Every binding it creates is DoubleCheck-cached per subcomponent.
     */
    private static final class InternetSubComponentImpl implements InternetComponent {
    private final InternetSubComponentImpl internetSubComponentImpl = this;

    private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

    /**
     * Kept for injectInternetFragment, which asks the module for the fragment stack navigator on
     * each injection.
     */
    private final NavigationModule fragmentStackNavigatorModule;

    Provider providesLoadedLatencyRefreshTrackerProvider;

    Provider providesConnectionModeHandlerProvider;

    Provider providesUnitsAndScaleHandlerProvider;

    Provider providesCascadingRequestFactoryProvider;

    Provider providesAmazonAdConfigProviderEotProvider;

    Provider providesPrebidAdConfigProviderEotProvider;

    Provider providesTargetingParamsEotProvider;

    Provider providesAdBidRequestFactoryAmazonEndOfTestProvider;

    Provider providesAdBidRequestFactoryPrebidEndOfTestProvider;

    Provider providesAdBidRequestFactoryPrebidBannerProvider;
        Provider providesAdBidRequestFactoryAmazonBannerProvider;

    Provider providesDfpBannerRequestFactoryProvider;

    Provider providesAdLoaderFactoryEndOfTestProvider;

    Provider providesAdLoaderFactoryBannerProvider;

    Provider providesAdLoaderConfigProvider;

    Provider providesAdLoaderConfigProviderEndOfTestProvider;

    Provider providesAdLoaderConfigProviderBannerProvider;

    Provider providesAdLoaderManagerEndOfTestProvider;

    Provider providesAdLoaderManagerBannerProvider;

    Provider providesAdDisplayPublisherProvider;

    Provider providesAmazonAdConfigProviderBannerProvider;

    Provider providesPrebidAdConfigProviderBannerProvider;

    Provider providesTargetingParamsBannerProvider;

    Provider providesBannerAdProvider;

    Provider providesNativeAdInteractorProvider;

    Provider providesNativeAdPresenterProvider;

    Provider providesInternetFragmentViewHolderFactoryProvider;

    Provider providesUserEventHandlerProvider;

    Provider providesNativeAdManagerProvider;

    Provider providesPurchaseManagerActivityWrapperProvider;

    InternetSubComponentImpl(
        MainViewActivityComponentImpl mainViewActivityComponentImpl,
        InternetFragmentModule internetFragmentModule,
        FragmentAdsModule fragmentAdsModule,
        NavigationModule fragmentStackNavigatorModule) {
      this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
      this.fragmentStackNavigatorModule = fragmentStackNavigatorModule;
      // initialize must finish first, because initialize2 reads the cascading request factory, ad
      // display publisher and user event handler providers that it assigns.
      initialize(internetFragmentModule, fragmentAdsModule, fragmentStackNavigatorModule);
      initialize2(internetFragmentModule, fragmentAdsModule, fragmentStackNavigatorModule);
    }

        /**
         * First pass: the fragment's handlers, then the banner chain, then the end-of-test chain
         * ending in the cascading request factory. Each assignment comes after every local field
         * it takes.
         */
        private void initialize(final InternetFragmentModule internetFragmentModuleParam,
                final FragmentAdsModule fragmentAdsModuleParam,
                final NavigationModule fragmentStackNavigatorModuleParam) {
            // Wraps the parent's cached activity and purchase manager adapter. The user event
            // handler takes it.
            this.providesPurchaseManagerActivityWrapperProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesPurchaseManagerActivityWrapperFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.providesActivityProvider, mainViewActivityComponentImpl.getPurchaseManagerProvider));
            this.providesConnectionModeHandlerProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesConnectionModeHandlerFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.getRenderableLayerProvider, mainViewActivityComponentImpl.getUserTestOptionsDataSourceProvider));
            this.providesUnitsAndScaleHandlerProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesUnitsAndScaleHandlerFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.getUserPrefsProvider));
            // Takes eleven providers. Three are local (purchase wrapper, connection mode handler,
            // units and scale handler), so it sits after those; the rest are parent fields.
            this.providesUserEventHandlerProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesUserEventHandlerFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.providesSuiteActionsProvider, mainViewActivityComponentImpl.providesTestResultShareUtilsProvider, providesPurchaseManagerActivityWrapperProvider, mainViewActivityComponentImpl.providesDisplayLayoutProvider, mainViewActivityComponentImpl.getUserTestOptionsDataSourceProvider, providesConnectionModeHandlerProvider, mainViewActivityComponentImpl.getTestResultSurveyPolicyProvider, mainViewActivityComponentImpl.getVpnDataUsageDisclaimerManagerProvider, providesUnitsAndScaleHandlerProvider, mainViewActivityComponentImpl.getSideMenuRequestUserIntentsProvider, mainViewActivityComponentImpl.getNetworkStatusPolicyProvider));
            // Base ad loader config built from the configuration handler. The banner and
            // end-of-test config providers both derive from this one cached provider.
            this.providesAdLoaderConfigProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getConfigurationHandlerProvider));
            this.providesAdLoaderConfigProviderBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderBannerFactory.create(fragmentAdsModuleParam, providesAdLoaderConfigProvider));
            this.providesTargetingParamsBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesTargetingParamsBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getDfpRequestHelperProvider));
            this.providesAmazonAdConfigProviderBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAmazonAdConfigProviderBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getAmazonAdsManagerProvider));
            // Banner bid request factory that also takes the consent manager. The other banner bid
            // factory, two assignments below, does not.
            this.providesAdBidRequestFactoryAmazonBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesAmazonAdConfigProviderBannerProvider, mainViewActivityComponentImpl.getConsentManagerProvider));
            this.providesPrebidAdConfigProviderBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesPrebidAdConfigProviderBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getPrebidAdsManagerProvider));
            this.providesAdBidRequestFactoryPrebidBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesPrebidAdConfigProviderBannerProvider));
            // Joins the handler, banner config, banner targeting params, both banner bid factories
            // and the ads manager. Unlike the end-of-test loader factory, it takes no ad display
            // publisher.
            this.providesAdLoaderFactoryBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderFactoryBannerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesAdLoaderConfigProviderBannerProvider, providesTargetingParamsBannerProvider, providesAdBidRequestFactoryAmazonBannerProvider, providesAdBidRequestFactoryPrebidBannerProvider, mainViewActivityComponentImpl.getAdsManagerProvider));
            this.providesAdLoaderManagerBannerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderManagerBannerFactory.create(fragmentAdsModuleParam, providesAdLoaderFactoryBannerProvider));
            // Takes the activity, the app's banner ad loader, the banner loader manager, the
            // configuration handler and the ads manager. The fragment receives this ad and the
            // banner loader manager as separate members.
            this.providesBannerAdProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesBannerAdFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.providesActivityProvider, mainViewActivityComponentImpl.getBannerAdManagerProvider, providesAdLoaderManagerBannerProvider, mainViewActivityComponentImpl.getConfigurationHandlerProvider, mainViewActivityComponentImpl.getAdsManagerProvider));
            // The end-of-test chain mirrors the banner one: config, targeting params, two bid
            // configs and bid factories, then loader factory and manager.
            this.providesAdLoaderConfigProviderEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderConfigProviderEndOfTestFactory.create(fragmentAdsModuleParam, providesAdLoaderConfigProvider));
            this.providesTargetingParamsEotProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesTargetingParamsEotFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getDfpRequestHelperProvider));
            this.providesAmazonAdConfigProviderEotProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAmazonAdConfigProviderEotFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getAmazonAdsManagerProvider));
            // Like its banner counterpart, this end-of-test bid factory is the one that takes the
            // consent manager.
            this.providesAdBidRequestFactoryAmazonEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryAmazonEndOfTestFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesAmazonAdConfigProviderEotProvider, mainViewActivityComponentImpl.getConsentManagerProvider));
            this.providesPrebidAdConfigProviderEotProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesPrebidAdConfigProviderEotFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getPrebidAdsManagerProvider));
            this.providesAdBidRequestFactoryPrebidEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdBidRequestFactoryPrebidEndOfTestFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesPrebidAdConfigProviderEotProvider));
            // Takes only the module. It is shared by the end-of-test loader factory and, in the
            // second pass, by the native ad manager.
            this.providesAdDisplayPublisherProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdDisplayPublisherFactory.create(fragmentAdsModuleParam));
            this.providesAdLoaderFactoryEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderFactoryEndOfTestFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesAdLoaderConfigProviderEndOfTestProvider, providesTargetingParamsEotProvider, providesAdBidRequestFactoryAmazonEndOfTestProvider, providesAdBidRequestFactoryPrebidEndOfTestProvider, providesAdDisplayPublisherProvider, mainViewActivityComponentImpl.getAdsManagerProvider));
            this.providesAdLoaderManagerEndOfTestProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesAdLoaderManagerEndOfTestFactory.create(fragmentAdsModuleParam, providesAdLoaderFactoryEndOfTestProvider));
            // Built on the end-of-test loader manager, not the banner one. It feeds the cascading
            // request factory next.
            this.providesDfpBannerRequestFactoryProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesDfpBannerRequestFactoryFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getAppContextProvider, mainViewActivityComponentImpl.getConfigurationHandlerProvider, providesAdLoaderManagerEndOfTestProvider));
            // Last assignment of the pass. initialize2 starts by handing it to the native ad
            // manager.
            this.providesCascadingRequestFactoryProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesCascadingRequestFactoryFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getIHandlerProvider, providesDfpBannerRequestFactoryProvider));
        }

        /**
         * Second pass: the native ad manager, interactor and presenter, then the view holder
         * factory that takes the presenter, then the refresh tracker.
         */
        private void initialize2(final InternetFragmentModule internetFragmentModuleParam,
                final FragmentAdsModule fragmentAdsModuleParam,
                final NavigationModule fragmentStackNavigatorModuleParam) {
            this.providesNativeAdManagerProvider = DoubleCheck.provider(FragmentAdsModule_ProvidesNativeAdManagerFactory.create(fragmentAdsModuleParam, mainViewActivityComponentImpl.getNativeAdPolicyProvider, providesCascadingRequestFactoryProvider, providesAdDisplayPublisherProvider));
            // Takes the native ad manager and user event handler from this subcomponent and the
            // parent's purchase manager adapter. Both local providers are cached, so the objects
            // it obtains are the ones injected into the fragment.
            this.providesNativeAdInteractorProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesNativeAdInteractorFactory.create(internetFragmentModuleParam, providesNativeAdManagerProvider, providesUserEventHandlerProvider, mainViewActivityComponentImpl.getPurchaseManagerProvider));
            this.providesNativeAdPresenterProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesNativeAdPresenterFactory.create(internetFragmentModuleParam, providesNativeAdInteractorProvider));
            // Takes eight providers. The native ad presenter is the only local one.
            this.providesInternetFragmentViewHolderFactoryProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesInternetFragmentViewHolderFactoryFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.providesActivityProvider, mainViewActivityComponentImpl.providesDisplayLayoutProvider, mainViewActivityComponentImpl.getConnectionTypeIconFactoryProvider, mainViewActivityComponentImpl.getAlertManagerHelperProvider, mainViewActivityComponentImpl.getUserPrefsProvider, providesNativeAdPresenterProvider, mainViewActivityComponentImpl.getAutomationUsageDataSourceImplProvider, mainViewActivityComponentImpl.getCardsAnalyticsProvider));
            // Depends only on the parent's clock adapter. It is injected as a RefreshGate.
            this.providesLoadedLatencyRefreshTrackerProvider = DoubleCheck.provider(InternetFragmentModule_ProvidesLoadedLatencyRefreshTrackerFactory.create(internetFragmentModuleParam, mainViewActivityComponentImpl.getClockProvider));
        }

        /**
         * Sets sixteen members. Cached providers give the same objects on every injection from
         * this subcomponent. The fragment stack navigator is asked from the module each time. The
         * renderable layer, user suite engine, ads manager, screen wake policy and automation
         * usage manager are read from the AppComponent with null checks.
         */
        private InternetFragment injectInternetFragment(InternetFragment instance) {
            InternetFragment_MembersInjector.injectMRenderableLayer(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getRenderableLayer()));
            InternetFragment_MembersInjector.injectMUserSuiteEngine(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getUserSuiteEngine()));
            InternetFragment_MembersInjector.injectMUserEventHandler(instance, (InternetFragmentUserEventHandler) providesUserEventHandlerProvider.get());
            InternetFragment_MembersInjector.injectMFragmentStackNavigator(instance, FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.getFragmentStackNavigator(fragmentStackNavigatorModule));
            InternetFragment_MembersInjector.injectMBannerAd(instance, (BannerAd) providesBannerAdProvider.get());
            InternetFragment_MembersInjector.injectMNativeAdManager(instance, (NativeAdManager) providesNativeAdManagerProvider.get());
            InternetFragment_MembersInjector.injectMAdsManager(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAdsManager()));
            InternetFragment_MembersInjector.injectMAdLoaderFactoryEot(instance, (AdLoaderManager) providesAdLoaderManagerEndOfTestProvider.get());
            InternetFragment_MembersInjector.injectMAdLoaderFactoryBanner(instance, (AdLoaderManager) providesAdLoaderManagerBannerProvider.get());
            // The cascading request factory inside the native ad path holds this same cached
            // provider, so the fragment and that path share one banner request factory.
            InternetFragment_MembersInjector.injectMDfpBannerRequestFactory(instance, (DfpBannerRequestFactory) providesDfpBannerRequestFactoryProvider.get());
            InternetFragment_MembersInjector.injectMScreenWakePolicy(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getScreenWakePolicy()));
            InternetFragment_MembersInjector.injectMViewHolderFactory(instance, (InternetFragmentViewHolderFactory) providesInternetFragmentViewHolderFactoryProvider.get());
            InternetFragment_MembersInjector.injectMConnectionModeHandler(instance, (InternetFragmentConnectionModeHandler) providesConnectionModeHandlerProvider.get());
            InternetFragment_MembersInjector.injectMInternetFragmentUnitsAndScaleHandler(instance, (InternetFragmentUnitsAndScaleHandler) providesUnitsAndScaleHandlerProvider.get());
            InternetFragment_MembersInjector.injectMLoadedLatencyRefreshTracker(instance, (RefreshGate) providesLoadedLatencyRefreshTrackerProvider.get());
            InternetFragment_MembersInjector.injectMAutomationUsageManager(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).getAutomationUsageDataSourceImpl()));
            return instance;
        }

        @Override
        public void inject(InternetFragment fragment) {
            injectInternetFragment(fragment);
        }

  }

    /**
     * Result detail subcomponent. It caches the side menu, interactor, a local prompt manager, the
     * presenter and a prompt remover, and keeps the NavigationModule for injection.
     */
    private static final class ResultDetailSubComponentImpl implements ResultDetailPresenterComponent {
        private final ResultDetailSubComponentImpl resultDetailSubComponentImpl = this;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        private final NavigationModule fragmentStackNavigatorModule;

        private final ResultDetailModule resultDetailModule;

        Provider providesSideMenuProvider;

        Provider provideResultDetailInteractorProvider;

        Provider providesVideoDetailsPromptManagerProvider;

        Provider provideResultDetailPresenterProvider;

        Provider providesUserPromptRemoverProvider;

        ResultDetailSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl, NavigationModule fragmentStackNavigatorModule, SideMenuClientModule sideMenuClientModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            // Stored because injectResultDetailFragment asks the module for a navigator on each
            // injection.
            this.fragmentStackNavigatorModule = fragmentStackNavigatorModule;
            this.resultDetailModule = new ResultDetailModule();
            initialize(fragmentStackNavigatorModule, sideMenuClientModule);
        }

        @Override
        public void inject(ResultDetailFragment fragment) {
            injectResultDetailFragment(fragment);
        }

        /**
         * Members from cached providers repeat across injections. The alert manager helper is read
         * from screenNavigator() each time, and the results dialog manager is a new ResultsDialogs
         * over a new DialogFactory on every call.
         */
        private ResultDetailFragment injectResultDetailFragment(ResultDetailFragment instance) {
            ResultDetailFragment_MembersInjector.injectMFragmentStackNavigator(instance, FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory.getFragmentStackNavigator(fragmentStackNavigatorModule));
            ResultDetailFragment_MembersInjector.injectMSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
            ResultDetailFragment_MembersInjector.injectMPresenter(instance, (ResultDetailPresenter) provideResultDetailPresenterProvider.get());
            ResultDetailFragment_MembersInjector.injectMAlertManagerHelper(instance, Preconditions.checkNotNullFromComponent(MainViewActivityComponentImpl.getAppComponent(mainViewActivityComponentImpl).screenNavigator()));
            ResultDetailFragment_MembersInjector.injectMResultsDialogManager(instance, new ResultsDialogs(new DialogFactory()));
            ResultDetailFragment_MembersInjector.injectMResultsPrompFeedHandler(instance, (ResultsPrompFeedHandler) providesUserPromptRemoverProvider.get());
            return instance;
        }

        /**
         * Called from the constructor, so all providers exist before inject can run, even though
         * the method appears below it.
         */
        private void initialize(NavigationModule fragmentStackNavigatorModuleParam, SideMenuClientModule sideMenuClientModule) {
            this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
            // Built from five parent adapters, including the personal best result manager and the
            // remote config manager.
            this.provideResultDetailInteractorProvider = DoubleCheck.provider(ResultDetailModule_ProvideResultDetailInteractorFactory.create(resultDetailModule, mainViewActivityComponentImpl.getUserPrefsProvider, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getResultListModelProvider, mainViewActivityComponentImpl.getPersonalBestResultManagerProvider, mainViewActivityComponentImpl.getFirebaseRemoteConfigManagerProvider));
            // Made from the module alone and cached, so the presenter and the prompt remover below
            // share one manager.
            this.providesVideoDetailsPromptManagerProvider = DoubleCheck.provider(ResultDetailModule_ProvidesVideoDetailsPromptManagerFactory.create(resultDetailModule));
            // Takes the app-level feedback prompt manager adapter, unlike the video detail screen,
            // which makes its own.
            this.provideResultDetailPresenterProvider = DoubleCheck.provider(ResultDetailModule_ProvideResultDetailPresenterFactory.create(resultDetailModule, provideResultDetailInteractorProvider, providesVideoDetailsPromptManagerProvider, mainViewActivityComponentImpl.getFeedbackPromptManagerProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getInputTextConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getPersonalBestAnalyticsProvider));
            // Links the local prompt manager to the app-wide removable prompt feed, so it needs
            // the prompt manager assigned above.
            this.providesUserPromptRemoverProvider = DoubleCheck.provider(ResultDetailModule_ProvidesUserPromptRemoverFactory.create(resultDetailModule, providesVideoDetailsPromptManagerProvider, mainViewActivityComponentImpl.getRemovableUserPromptFeedProvider));
        }
    }

    /**
     * Results list subcomponent. It builds the chart manager, interactor, view factory, chart item
     * factory and presenter from its own ResultsModule, plus the side menu.
     */
    private static final class ResultsSubComponentImpl implements ResultsSubComponent {
        private final ResultsSubComponentImpl resultsSubComponentImpl = this;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        private final ResultsModule resultsModule;

        Provider provideResultsChartManagerProvider;

        Provider provideInteractorProvider;

        Provider provideResultsViewFactoryProvider;

        Provider provideChartViewItemFactoryProvider;

        Provider providePresenterProvider;

        Provider providesSideMenuProvider;

        ResultsSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl, SideMenuClientModule sideMenuClientModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            this.resultsModule = new ResultsModule();
            initialize(sideMenuClientModule);
        }

        @Override
        public void inject(ResultsFragment fragment) {
            injectResultsFragment(fragment);
        }

        /**
         * Only the presenter and side menu are injected. The other cached bindings are inputs to
         * the presenter, directly or through the interactor.
         */
        private ResultsFragment injectResultsFragment(ResultsFragment instance) {
            ResultsFragment_MembersInjector.injectPresenter(instance, (ResultsListPresenter) providePresenterProvider.get());
            ResultsFragment_MembersInjector.injectSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
            return instance;
        }

        /**
         * The chart manager comes first because the interactor takes it. The interactor, view
         * factory and chart item factory all precede the presenter that takes them.
         */
        private void initialize(SideMenuClientModule sideMenuClientModule) {
            this.provideResultsChartManagerProvider = DoubleCheck.provider(ResultsModule_ProvideResultsChartManagerFactory.create(resultsModule, mainViewActivityComponentImpl.getResultsManagerProvider));
            // Takes nine providers: eight parent adapters and the local chart manager.
            this.provideInteractorProvider = DoubleCheck.provider(ResultsModule_ProvideInteractorFactory.create(resultsModule, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getSettingsDbProvider, mainViewActivityComponentImpl.getUserPrefsProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider, provideResultsChartManagerProvider, mainViewActivityComponentImpl.getResultListModelProvider, mainViewActivityComponentImpl.getSignInSuccessActionRepositoryProvider, mainViewActivityComponentImpl.getPersonalBestResultManagerProvider, mainViewActivityComponentImpl.getFirebaseRemoteConfigManagerProvider));
            this.provideResultsViewFactoryProvider = DoubleCheck.provider(ResultsModule_ProvideResultsViewFactoryFactory.create(resultsModule, mainViewActivityComponentImpl.getConnectionTypeIconFactoryProvider, mainViewActivityComponentImpl.getDateFormatFactoryProvider));
            this.provideChartViewItemFactoryProvider = DoubleCheck.provider(ResultsModule_ProvideChartViewItemFactoryFactory.create(resultsModule));
            // Takes the interactor, view factory and chart item factory, plus the parent's
            // results-history confirmation prompt manager and account analytics.
            this.providePresenterProvider = DoubleCheck.provider(ResultsModule_ProvidePresenterFactory.create(resultsModule, provideInteractorProvider, provideResultsViewFactoryProvider, mainViewActivityComponentImpl.getResultsHistoryUserConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getAccountAnalyticsProvider, provideChartViewItemFactoryProvider));
            this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
        }
    }

    /**
     * Main results subcomponent built from the caller's MainResultsModule. It caches the
     * interactor, presenter, user intents, prompt feed handler and side menu.
     */
    private static final class MainResultsSubComponentImpl implements MainResultsSubComponent {
        private final MainResultsSubComponentImpl mainResultsSubComponentImpl = this;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        Provider providesMainResultsInteractorProvider;

        Provider providesMainResultsPresenterProvider;

        Provider providesMainResultsUserIntentProvider;

        Provider providesLifecycledPrompFeedHandlerProvider;

        Provider providesSideMenuProvider;

        /**
         * The module is consumed by initialize and not kept.
         */
        MainResultsSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl, MainResultsModule mainResultsModule, SideMenuClientModule sideMenuClientModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            initialize(mainResultsModule, sideMenuClientModule);
        }

        @Override
        public void inject(MainResultsFragment fragment) {
            injectMainResultsFragment(fragment);
        }

        private MainResultsFragment injectMainResultsFragment(MainResultsFragment instance) {
            MainResultsFragment_MembersInjector.injectPresenter(instance, (MainResultsPresenter) providesMainResultsPresenterProvider.get());
            MainResultsFragment_MembersInjector.injectUserIntents(instance, (MainResultsUserIntent) providesMainResultsUserIntentProvider.get());
            MainResultsFragment_MembersInjector.injectMResultsPrompFeedHandler(instance, (ResultsPrompFeedHandler) providesLifecycledPrompFeedHandlerProvider.get());
            MainResultsFragment_MembersInjector.injectSideMenu(instance, (SideMenuView) providesSideMenuProvider.get());
            return instance;
        }

        private void initialize(MainResultsModule mainResultsModule, SideMenuClientModule sideMenuClientModule) {
            this.providesMainResultsInteractorProvider = DoubleCheck.provider(MainResultsModule_ProvidesMainResultsInteractorFactory.create(mainResultsModule, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getAccountSignInManagerProvider));
            this.providesMainResultsPresenterProvider = DoubleCheck.provider(MainResultsModule_ProvidesMainResultsPresenterFactory.create(mainResultsModule, providesMainResultsInteractorProvider));
            this.providesMainResultsUserIntentProvider = DoubleCheck.provider(MainResultsModule_ProvidesMainResultsUserIntentFactory.create(mainResultsModule, mainViewActivityComponentImpl.getResultsManagerProvider, mainViewActivityComponentImpl.getResultsHistoryUserConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getResultsHistoryPromptManagerProvider, mainViewActivityComponentImpl.getSideMenuAnalyticsManagerProvider, mainViewActivityComponentImpl.getResultListModelProvider));
            // The intents and this feed handler both take the results-history confirmation and
            // prompt manager adapters, which ask the AppComponent on each get().
            this.providesLifecycledPrompFeedHandlerProvider = DoubleCheck.provider(MainResultsModule_ProvidesLifecycledPrompFeedHandlerFactory.create(mainResultsModule, mainViewActivityComponentImpl.getResultsHistoryUserConfirmationPromptManagerProvider, mainViewActivityComponentImpl.getResultsHistoryPromptManagerProvider, mainViewActivityComponentImpl.getRemovableUserPromptFeedProvider));
            this.providesSideMenuProvider = DoubleCheck.provider(SideMenuClientModule_ProvidesSideMenuFactory.create(sideMenuClientModule));
        }
    }

    /**
     * Server selection subcomponent built from the caller's module: a server list interactor and a
     * presenter over it.
     */
    private static final class ServerSelectionSubComponentImpl implements ServerSelectionSubComponent {
        private final ServerSelectionSubComponentImpl serverSelectionSubComponentImpl = this;

        private final MainViewActivityComponentImpl mainViewActivityComponentImpl;

        Provider provideServerListInteractorProvider;

        Provider providePresenterProvider;

        ServerSelectionSubComponentImpl(MainViewActivityComponentImpl mainViewActivityComponentImpl, ServerSelectionFragmentModule serverSelectionFragmentModule) {
            this.mainViewActivityComponentImpl = mainViewActivityComponentImpl;
            initialize(serverSelectionFragmentModule);
        }

        @Override
        public void inject(ServerSelectionFragment fragment) {
            injectServerSelectionFragment(fragment);
        }

        /**
         * Only the presenter is injected. The interactor is one of its inputs.
         */
        private ServerSelectionFragment injectServerSelectionFragment(ServerSelectionFragment instance) {
            ServerSelectionFragment_MembersInjector.injectPresenter(instance, (ServerSelectionPresenter) providePresenterProvider.get());
            return instance;
        }

        private void initialize(ServerSelectionFragmentModule serverSelectionFragmentModule) {
            // Takes the server manager, network service, config call parameter collector and
            // config data source adapters.
            this.provideServerListInteractorProvider = DoubleCheck.provider(ServerSelectionFragmentModule_ProvideServerListInteractorFactory.create(serverSelectionFragmentModule, mainViewActivityComponentImpl.getServeManagerProvider, mainViewActivityComponentImpl.getNetworkServiceProvider, mainViewActivityComponentImpl.getConfigCallParameterCollectorProvider, mainViewActivityComponentImpl.getConfigDataSourceProvider));
            // Takes the same server manager adapter as the interactor, plus the settings db, user
            // suite engine and current location manager adapters and the interactor above.
            this.providePresenterProvider = DoubleCheck.provider(ServerSelectionFragmentModule_ProvidePresenterFactory.create(serverSelectionFragmentModule, mainViewActivityComponentImpl.getServeManagerProvider, mainViewActivityComponentImpl.getSettingsDbProvider, provideServerListInteractorProvider, mainViewActivityComponentImpl.getUserSuiteEngineProvider, mainViewActivityComponentImpl.getCurrentLocationManagerProvider));
        }
    }
}
