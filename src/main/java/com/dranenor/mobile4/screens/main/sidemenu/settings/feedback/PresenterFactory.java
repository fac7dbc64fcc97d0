/*
 * Supplies FeedbackPresenter instances for injection. get takes the service from the held provider
 * and hands it to FeedbackModule.providePresenter. The static providePresenter lets callers build
 * one without a factory.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import dagger.internal.Preconditions;

public final class PresenterFactory implements dagger.internal.Factory {
  private final FeedbackModule module;
  private final dagger.internal.Provider apiProvider;

  private PresenterFactory(FeedbackModule module, dagger.internal.Provider apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static PresenterFactory create(FeedbackModule module,
      dagger.internal.Provider apiProvider) {
    return new PresenterFactory(module, apiProvider);
  }

  public static FeedbackPresenter providePresenter(FeedbackModule instance, Object api) {
    // The untyped api argument is cast to FeedbackService, and a null result from the module
    // throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter((FeedbackService) api));
  }

  @Override
  public FeedbackPresenter get() {
    return providePresenter(module, apiProvider.get());
  }
}
