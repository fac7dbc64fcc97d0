/*
 * Supplies the SurveyManagerDelegate interface by asking a CardsModule to expose a
 * SurveyManagerDelegateImpl under that type. get() resolves the implementation from its provider
 * and passes it to the static provideSurveyManagerDelegate, which calls the module and rejects a
 * null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.commoncardsframework.survey.SurveyManagerDelegate;
import com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvideSurveyManagerDelegateFactory implements Factory<SurveyManagerDelegate> {
  private final CardsModule module;

  /**
   * Its type matches what CardsModule_ProvideSurveyManagerDelegateImplFactory produces, so that
   * factory can serve as this provider.
   */
  private final Provider<SurveyManagerDelegateImpl> surveyManagerDelegateImplProvider;

  public CardsModule_ProvideSurveyManagerDelegateFactory(CardsModule module,
      Provider<SurveyManagerDelegateImpl> surveyManagerDelegateImplProvider) {
    this.module = module;
    this.surveyManagerDelegateImplProvider = surveyManagerDelegateImplProvider;
  }

  @Override
  public SurveyManagerDelegate get() {
    // The implementation is requested on each get(); whether callers share one instance depends on
    // that provider's scope.
    return provideSurveyManagerDelegate(module, surveyManagerDelegateImplProvider.get());
  }

  public static CardsModule_ProvideSurveyManagerDelegateFactory create(CardsModule module,
      Provider<SurveyManagerDelegateImpl> surveyManagerDelegateImplProvider) {
    return new CardsModule_ProvideSurveyManagerDelegateFactory(module, surveyManagerDelegateImplProvider);
  }

  public static SurveyManagerDelegate provideSurveyManagerDelegate(CardsModule instance,
      SurveyManagerDelegateImpl managerDelegateImpl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSurveyManagerDelegate(managerDelegateImpl));
  }
}
