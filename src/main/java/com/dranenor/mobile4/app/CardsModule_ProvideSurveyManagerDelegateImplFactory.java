/*
 * Supplies a SurveyManagerDelegateImpl by handing a TestResultSurveyPolicy, taken from a provider,
 * to a CardsModule method. get() resolves the policy and calls the static
 * provideSurveyManagerDelegateImpl, which makes the module call and checks the result for null.
 * Its output type is the one CardsModule_ProvideSurveyManagerDelegateFactory takes as input.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.screens.main.maininternet.delegates.SurveyManagerDelegateImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CardsModule_ProvideSurveyManagerDelegateImplFactory implements Factory<SurveyManagerDelegateImpl> {
  private final CardsModule module;

  private final Provider<TestResultSurveyPolicy> testResultSurveyPolicyProvider;

  public CardsModule_ProvideSurveyManagerDelegateImplFactory(CardsModule module,
      Provider<TestResultSurveyPolicy> testResultSurveyPolicyProvider) {
    this.module = module;
    this.testResultSurveyPolicyProvider = testResultSurveyPolicyProvider;
  }

  @Override
  public SurveyManagerDelegateImpl get() {
    // The policy provider is asked again on every get().
    return provideSurveyManagerDelegateImpl(module, testResultSurveyPolicyProvider.get());
  }

  public static CardsModule_ProvideSurveyManagerDelegateImplFactory create(CardsModule module,
      Provider<TestResultSurveyPolicy> testResultSurveyPolicyProvider) {
    return new CardsModule_ProvideSurveyManagerDelegateImplFactory(module, testResultSurveyPolicyProvider);
  }

  /**
   * Static form for callers that already hold a policy.
   */
  public static SurveyManagerDelegateImpl provideSurveyManagerDelegateImpl(CardsModule instance,
      TestResultSurveyPolicy testResultSurveyPolicy) {
    // A null return from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideSurveyManagerDelegateImpl(testResultSurveyPolicy));
  }
}
