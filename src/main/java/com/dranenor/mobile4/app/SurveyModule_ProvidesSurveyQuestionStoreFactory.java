/*
 * Dagger factory for SurveyQuestionStore. It needs only the module, and each get() calls
 * SurveyModule.providesSurveyQuestionStore and rejects a null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.survey.SurveyQuestionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveyModule_ProvidesSurveyQuestionStoreFactory implements Factory<SurveyQuestionStore> {
  private final SurveyModule module;

  public SurveyModule_ProvidesSurveyQuestionStoreFactory(SurveyModule module) {
    this.module = module;
  }

  public static SurveyModule_ProvidesSurveyQuestionStoreFactory create(SurveyModule module) {
    return new SurveyModule_ProvidesSurveyQuestionStoreFactory(module);
  }

  public static SurveyQuestionStore providesSurveyQuestionStore(SurveyModule instance) {
    // Because the method takes no dependencies, the static form can be called with just a module
    // instance, for example by the question policy factory's callers.
    return Preconditions.checkNotNullFromProvides(instance.providesSurveyQuestionStore());
  }

  @Override
  public SurveyQuestionStore get() {
    return providesSurveyQuestionStore(module);
  }
}
