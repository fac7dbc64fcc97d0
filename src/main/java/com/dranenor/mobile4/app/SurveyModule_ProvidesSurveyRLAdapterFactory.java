/*
 * Dagger factory for SurveyRLAdapter. It joins a RenderableLayer typed on RSApp with a
 * TestResultSurveyPolicy through SurveyModule.providesSurveyRLAdapter. The constructor and create
 * only hold the module and the two providers. Each get() resolves both, calls the module and
 * rejects a null adapter. The policy provider is expected to supply what the test result survey
 * policy factory builds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.survey.TestResultSurveyPolicy;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.renderablelayer.SurveyRLAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SurveyModule_ProvidesSurveyRLAdapterFactory implements Factory<SurveyRLAdapter> {
  private final SurveyModule module;

  /**
   * The generic RSApp type must match the module method's parameter, or the binding will not
   * resolve.
   */
  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  private final Provider<TestResultSurveyPolicy> surveyPolicyProvider;

  public SurveyModule_ProvidesSurveyRLAdapterFactory(SurveyModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<TestResultSurveyPolicy> surveyPolicyProvider) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
    this.surveyPolicyProvider = surveyPolicyProvider;
  }

  public static SurveyModule_ProvidesSurveyRLAdapterFactory create(SurveyModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<TestResultSurveyPolicy> surveyPolicyProvider) {
    return new SurveyModule_ProvidesSurveyRLAdapterFactory(module, renderableLayerProvider, surveyPolicyProvider);
  }

  public static SurveyRLAdapter providesSurveyRLAdapter(SurveyModule instance,
      RenderableLayer<RSApp> renderableLayer, TestResultSurveyPolicy surveyPolicy) {
    // checkNotNullFromProvides turns a null module result into an exception at this point instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyRLAdapter(renderableLayer, surveyPolicy));
  }

  @Override
  public SurveyRLAdapter get() {
    // The layer is resolved before the policy, following the module method's parameter order.
    return providesSurveyRLAdapter(module, renderableLayerProvider.get(), surveyPolicyProvider.get());
  }
}
