/*
 * Builds the FeedbackService for the feedback screen by passing a FeedbackSubmitter, taken from
 * its provider on each get(), to the module's provideApi method. The static provideInteractor
 * makes the same call with arguments the caller already holds. Dagger's checkNotNullFromProvides
 * throws on a null result, so dependents never receive null.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class UserFeedbackModule_ProvideInteractorFactory implements Factory<FeedbackService> {
  private final FeedbackModule module;

  private final Provider<FeedbackSubmitter> submitterProvider;

  public UserFeedbackModule_ProvideInteractorFactory(FeedbackModule module,
      Provider<FeedbackSubmitter> submitterProvider) {
    this.module = module;
    this.submitterProvider = submitterProvider;
  }

  public static UserFeedbackModule_ProvideInteractorFactory create(FeedbackModule module,
      Provider<FeedbackSubmitter> submitterProvider) {
    return new UserFeedbackModule_ProvideInteractorFactory(module, submitterProvider);
  }

  public static FeedbackService provideInteractor(FeedbackModule instance,
      FeedbackSubmitter submitter) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(submitter));
  }

  @Override
  public FeedbackService get() {
    return provideInteractor(module, submitterProvider.get());
  }
}
