/*
 * Builds the FeedbackPresenter by handing a FeedbackService, taken from its provider on each
 * get(), to the module's providePresenter method. The static providePresenter accepts the service
 * as Object and casts it to FeedbackService before the call. A null result from the module throws
 * rather than being returned.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class UserFeedbackModule_ProvidePresenterFactory implements Factory<FeedbackPresenter> {
  private final FeedbackModule module;

  private final Provider<FeedbackService> interactorProvider;

  public UserFeedbackModule_ProvidePresenterFactory(FeedbackModule module,
      Provider<FeedbackService> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static UserFeedbackModule_ProvidePresenterFactory create(FeedbackModule module,
      Provider<FeedbackService> interactorProvider) {
    return new UserFeedbackModule_ProvidePresenterFactory(module, interactorProvider);
  }

  public static FeedbackPresenter providePresenter(FeedbackModule instance,
      Object interactor) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter((FeedbackService) interactor));
  }

  @Override
  public FeedbackPresenter get() {
    return providePresenter(module, interactorProvider.get());
  }
}
