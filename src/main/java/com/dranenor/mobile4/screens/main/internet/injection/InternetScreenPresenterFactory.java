/*
 * Dagger factory that builds InternetViewActions through the module's
 * provideInternetPresentationModel. The factory holds one provider per dependency. get calls each
 * provider once, in parameter order, and passes the ten results together with the module to a
 * static method, which rejects a null result. Several field names do not describe the types they
 * supply, so match fields by type, not by name.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.app.data.networkstatus.NetworkStatusPolicy;
import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.screens.DisplayLayout;
import com.dranenor.mobile4.screens.main.PurchaseActivityListener;
import com.dranenor.mobile4.screens.main.internet.InternetPresenter;
import com.dranenor.mobile4.screens.main.internet.InternetViewActions;
import com.dranenor.mobile4.screens.main.internet.NetworkModeController;
import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsNavigator;
import com.dranenor.mobile4.useractions.SuiteActions;
import com.dranenor.mobile4.useractions.sharing.ShareResultManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.dranenor.framework.Provider;

/**
 * Produces InternetViewActions even though the class name mentions a presenter.
 */
public final class InternetScreenPresenterFactory implements Factory<InternetViewActions> {
  private final InternetScreenModule module;

  /**
   * Supplies SuiteActions, the first argument after the module.
   */
  private final Provider<SuiteActions> userActionsProvider;

  private final Provider<ShareResultManager> sharingProvider;

  /**
   * Despite the name, supplies the PurchaseActivityListener.
   */
  private final Provider<PurchaseActivityListener> navigatorProvider;

  /**
   * Supplies the DisplayLayout.
   */
  private final Provider<DisplayLayout> screenProvider;

  /**
   * Supplies UserTestOptionsDataSource, which the static method names networkStateTracker.
   */
  private final Provider<UserTestOptionsDataSource> dataProvider;

  /**
   * Supplies the InternetPresenter, which is passed as a dependency of the result.
   */
  private final Provider<InternetPresenter> presenterDepsProvider;

  private final Provider<TestResultSurveyPolicy> surveyProvider;

  /**
   * Despite the name, supplies the NetworkModeController, not a presenter.
   */
  private final Provider<NetworkModeController> presenterProvider;

  /**
   * Supplies the PremiumProductsNavigator.
   */
  private final Provider<PremiumProductsNavigator> requestProvider;

  /**
   * Supplies the NetworkStatusPolicy.
   */
  private final Provider<NetworkStatusPolicy> networkStatusProvider;

  private InternetScreenPresenterFactory(
      InternetScreenModule module,
      Provider<SuiteActions> userActionsProvider,
      Provider<ShareResultManager> sharingProvider,
      Provider<PurchaseActivityListener> navigatorProvider,
      Provider<DisplayLayout> screenProvider,
      Provider<UserTestOptionsDataSource> dataProvider,
      Provider<InternetPresenter> presenterDepsProvider,
      Provider<TestResultSurveyPolicy> surveyProvider,
      Provider<NetworkModeController> presenterProvider,
      Provider<PremiumProductsNavigator> requestProvider,
      Provider<NetworkStatusPolicy> networkStatusProvider) {
    this.module = module;
    this.userActionsProvider = userActionsProvider;
    this.sharingProvider = sharingProvider;
    this.navigatorProvider = navigatorProvider;
    this.screenProvider = screenProvider;
    this.dataProvider = dataProvider;
    this.presenterDepsProvider = presenterDepsProvider;
    this.surveyProvider = surveyProvider;
    this.presenterProvider = presenterProvider;
    this.requestProvider = requestProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public InternetViewActions get() {
    // Provider order here must match the parameter order of provideInternetScreenPresenter;
    // swapping two providers of the same type would compile but wire the wrong object.
    return provideInternetScreenPresenter(module, userActionsProvider.get(), sharingProvider.get(), navigatorProvider.get(), screenProvider.get(), dataProvider.get(), presenterDepsProvider.get(), surveyProvider.get(), presenterProvider.get(), requestProvider.get(), networkStatusProvider.get());
  }

  /**
   * Only captures the providers; none is called until get.
   */
  public static InternetScreenPresenterFactory create(
      InternetScreenModule module,
      Provider<SuiteActions> userActionsProvider,
      Provider<ShareResultManager> sharingProvider,
      Provider<PurchaseActivityListener> navigatorProvider,
      Provider<DisplayLayout> screenProvider,
      Provider<UserTestOptionsDataSource> dataProvider,
      Provider<InternetPresenter> presenterDepsProvider,
      Provider<TestResultSurveyPolicy> surveyProvider,
      Provider<NetworkModeController> presenterProvider,
      Provider<PremiumProductsNavigator> requestProvider,
      Provider<NetworkStatusPolicy> networkStatusProvider) {
    return new InternetScreenPresenterFactory(module, userActionsProvider, sharingProvider, navigatorProvider, screenProvider, dataProvider, presenterDepsProvider, surveyProvider, presenterProvider, requestProvider, networkStatusProvider);
  }

  /**
   * Static entry that can be called without a factory instance; it forwards all ten arguments in
   * order to the module method.
   */
  public static InternetViewActions provideInternetScreenPresenter(
      InternetScreenModule instance,
      SuiteActions userActions,
      ShareResultManager shareLauncher,
      PurchaseActivityListener purchaseActivityListener,
      DisplayLayout displayLayout,
      UserTestOptionsDataSource networkStateTracker,
      InternetPresenter internetPresenter,
      TestResultSurveyPolicy surveyStateManager,
      NetworkModeController networkModeController,
      PremiumProductsNavigator premiumProductsNavigator,
      NetworkStatusPolicy networkStatusMonitor) {
    // A null return from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInternetPresentationModel(userActions, shareLauncher, purchaseActivityListener, displayLayout, networkStateTracker, internetPresenter, surveyStateManager, networkModeController, premiumProductsNavigator, networkStatusMonitor));
  }
}
