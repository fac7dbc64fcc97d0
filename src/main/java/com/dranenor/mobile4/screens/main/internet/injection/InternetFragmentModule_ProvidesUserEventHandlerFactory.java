/*
 * Assembles the InternetFragmentUserEventHandler by passing eleven dependencies, in a fixed order,
 * to InternetFragmentModule.providesUserEventHandler. Three of those inputs are the types produced
 * by the other InternetFragmentModule factories in this package: the
 * PurchaseManagerActivityWrapper, the connection mode handler and the units and scale handler. The
 * handler it yields feeds the native ad interactor factory. Like its siblings, it resolves every
 * input on each get(), keeps no built handler, and turns a null from the module into an exception.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.PurchaseManagerActivityWrapper;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentConnectionModeHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUnitsAndScaleHandler;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUserEventHandler;
import com.dranenor.mobile4.screens.main.internet.VpnDataUsageDisclaimerManager;
import com.dranenor.mobile4.screens.main.sidemenu.request.SideMenuRequestUserIntents;
import com.dranenor.mobile4.useractions.SuiteActions;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternetFragmentModule_ProvidesUserEventHandlerFactory implements Factory<InternetFragmentUserEventHandler> {
  /**
   * Supplied by whoever constructs this factory. Every get() calls this instance's
   * providesUserEventHandler, so any change to that method's parameters must also be made in the
   * static helper below.
   */
  private final InternetFragmentModule module;

  private final Provider<SuiteActions> suiteActionsProvider;

  private final Provider<ShareResultManager> shareResultManagerProvider;

  /**
   * When the wrapper factory in this package backs this provider, resolving it also looks up an
   * Activity and a PurchaseManager.
   */
  private final Provider<PurchaseManagerActivityWrapper> purchaseManagerActivityWrapperProvider;

  private final Provider<DisplayLayout> displayLayoutProvider;

  private final Provider<UserTestOptionsDataSource> userTestOptionsDataSourceProvider;

  /**
   * Stored under a longer name than the static method's connectionModeHandler parameter; both
   * refer to the InternetFragmentConnectionModeHandler.
   */
  private final Provider<InternetFragmentConnectionModeHandler> internetFragmentConnectionModeHandlerProvider;

  private final Provider<TestResultSurveyPolicy> testResultSurveyPolicyProvider;

  private final Provider<VpnDataUsageDisclaimerManager> vpnDataUsageDisclaimerManagerProvider;

  /**
   * Feeds the parameter called unitsHandler in the static method.
   */
  private final Provider<InternetFragmentUnitsAndScaleHandler> unitsAndScaleHandlerProvider;

  private final Provider<SideMenuRequestUserIntents> sideMenuRequestUserIntentsProvider;

  private final Provider<NetworkStatusPolicy> networkStatusPolicyProvider;

  /**
   * Only keeps the eleven providers. Nothing is resolved until get(), so constructing the factory
   * builds none of the dependencies.
   */
  public InternetFragmentModule_ProvidesUserEventHandlerFactory(InternetFragmentModule module,
      Provider<SuiteActions> suiteActionsProvider, Provider<ShareResultManager> shareResultManagerProvider,
      Provider<PurchaseManagerActivityWrapper> purchaseManagerActivityWrapperProvider,
      Provider<DisplayLayout> displayLayoutProvider,
      Provider<UserTestOptionsDataSource> userTestOptionsDataSourceProvider,
      Provider<InternetFragmentConnectionModeHandler> internetFragmentConnectionModeHandlerProvider,
      Provider<TestResultSurveyPolicy> testResultSurveyPolicyProvider,
      Provider<VpnDataUsageDisclaimerManager> vpnDataUsageDisclaimerManagerProvider,
      Provider<InternetFragmentUnitsAndScaleHandler> unitsAndScaleHandlerProvider,
      Provider<SideMenuRequestUserIntents> sideMenuRequestUserIntentsProvider,
      Provider<NetworkStatusPolicy> networkStatusPolicyProvider) {
    this.module = module;
    this.suiteActionsProvider = suiteActionsProvider;
    this.shareResultManagerProvider = shareResultManagerProvider;
    this.purchaseManagerActivityWrapperProvider = purchaseManagerActivityWrapperProvider;
    this.displayLayoutProvider = displayLayoutProvider;
    this.userTestOptionsDataSourceProvider = userTestOptionsDataSourceProvider;
    this.internetFragmentConnectionModeHandlerProvider = internetFragmentConnectionModeHandlerProvider;
    this.testResultSurveyPolicyProvider = testResultSurveyPolicyProvider;
    this.vpnDataUsageDisclaimerManagerProvider = vpnDataUsageDisclaimerManagerProvider;
    this.unitsAndScaleHandlerProvider = unitsAndScaleHandlerProvider;
    this.sideMenuRequestUserIntentsProvider = sideMenuRequestUserIntentsProvider;
    this.networkStatusPolicyProvider = networkStatusPolicyProvider;
  }

  /**
   * Same as calling the constructor. No two providers share a type, and generic Provider types are
   * not interchangeable in Java, so arguments passed in the wrong order fail to compile.
   */
  public static InternetFragmentModule_ProvidesUserEventHandlerFactory create(
      InternetFragmentModule module, Provider<SuiteActions> suiteActionsProvider,
      Provider<ShareResultManager> shareResultManagerProvider,
      Provider<PurchaseManagerActivityWrapper> purchaseManagerActivityWrapperProvider,
      Provider<DisplayLayout> displayLayoutProvider,
      Provider<UserTestOptionsDataSource> userTestOptionsDataSourceProvider,
      Provider<InternetFragmentConnectionModeHandler> internetFragmentConnectionModeHandlerProvider,
      Provider<TestResultSurveyPolicy> testResultSurveyPolicyProvider,
      Provider<VpnDataUsageDisclaimerManager> vpnDataUsageDisclaimerManagerProvider,
      Provider<InternetFragmentUnitsAndScaleHandler> unitsAndScaleHandlerProvider,
      Provider<SideMenuRequestUserIntents> sideMenuRequestUserIntentsProvider,
      Provider<NetworkStatusPolicy> networkStatusPolicyProvider) {
    return new InternetFragmentModule_ProvidesUserEventHandlerFactory(module, suiteActionsProvider, shareResultManagerProvider, purchaseManagerActivityWrapperProvider, displayLayoutProvider, userTestOptionsDataSourceProvider, internetFragmentConnectionModeHandlerProvider, testResultSurveyPolicyProvider, vpnDataUsageDisclaimerManagerProvider, unitsAndScaleHandlerProvider, sideMenuRequestUserIntentsProvider, networkStatusPolicyProvider);
  }

  /**
   * Lets a caller pass already resolved objects, which the module call receives in exactly this
   * order. checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static InternetFragmentUserEventHandler providesUserEventHandler(
      InternetFragmentModule instance, SuiteActions suiteActions,
      ShareResultManager shareResultManager, PurchaseManagerActivityWrapper purchaseManagerActivityWrapper,
      DisplayLayout displayLayout, UserTestOptionsDataSource userTestOptionsDataSource,
      InternetFragmentConnectionModeHandler connectionModeHandler,
      TestResultSurveyPolicy testResultSurveyPolicy,
      VpnDataUsageDisclaimerManager vpnDataUsageDisclaimerManager,
      InternetFragmentUnitsAndScaleHandler unitsHandler,
      SideMenuRequestUserIntents sideMenuRequestUserIntents,
      NetworkStatusPolicy networkStatusPolicy) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserEventHandler(suiteActions, shareResultManager, purchaseManagerActivityWrapper, displayLayout, userTestOptionsDataSource, connectionModeHandler, testResultSurveyPolicy, vpnDataUsageDisclaimerManager, unitsHandler, sideMenuRequestUserIntents, networkStatusPolicy));
  }

  @Override
  public InternetFragmentUserEventHandler get() {
    // Providers are queried left to right, from SuiteActions to NetworkStatusPolicy. If one
    // throws, the ones after it are not queried and no handler is built. For example, a failure in
    // vpnDataUsageDisclaimerManagerProvider leaves the last three providers untouched.
    return providesUserEventHandler(module, suiteActionsProvider.get(), shareResultManagerProvider.get(), purchaseManagerActivityWrapperProvider.get(), displayLayoutProvider.get(), userTestOptionsDataSourceProvider.get(), internetFragmentConnectionModeHandlerProvider.get(), testResultSurveyPolicyProvider.get(), vpnDataUsageDisclaimerManagerProvider.get(), unitsAndScaleHandlerProvider.get(), sideMenuRequestUserIntentsProvider.get(), networkStatusPolicyProvider.get());
  }
}
