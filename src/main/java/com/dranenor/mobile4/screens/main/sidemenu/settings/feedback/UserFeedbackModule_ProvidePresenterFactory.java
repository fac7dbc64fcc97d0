package com.dranenor.mobile4.screens.main.sidemenu.settings.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class UserFeedbackModule_ProvidePresenterFactory implements Factory<UserFeedbackPresenter> {
  private final UserFeedbackModule module;

  private final Provider<UserFeedbackInteractor> interactorProvider;

  public UserFeedbackModule_ProvidePresenterFactory(UserFeedbackModule module,
      Provider<UserFeedbackInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static UserFeedbackModule_ProvidePresenterFactory create(UserFeedbackModule module,
      Provider<UserFeedbackInteractor> interactorProvider) {
    return new UserFeedbackModule_ProvidePresenterFactory(module, interactorProvider);
  }

  /**
   * The interactor arrives as Object and is cast. Any other type throws ClassCastException.
   */
  public static UserFeedbackPresenter providePresenter(UserFeedbackModule instance,
      Object interactor) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter((UserFeedbackInteractor) interactor));
  }

  @Override
  public UserFeedbackPresenter get() {
    return providePresenter(module, interactorProvider.get());
  }
}
