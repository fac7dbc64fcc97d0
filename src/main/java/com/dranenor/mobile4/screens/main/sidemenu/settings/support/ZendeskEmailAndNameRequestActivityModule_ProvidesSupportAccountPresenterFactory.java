/*
 * Builds the SupportAccountPresenter by passing a SupportAccountInteractor from its provider to
 * the module's providesSupportAccountPresenter. get() repeats both steps on every call. In the
 * component shown, this factory and its interactor provider are both wrapped in DoubleCheck, so
 * the presenter and the interactor it receives are each made once per component.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountPresenterFactory implements Factory<SupportAccountPresenter> {
  private final ZendeskEmailAndNameRequestActivityModule module;

  private final Provider<SupportAccountInteractor> interactorProvider;

  public ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountPresenterFactory(
      ZendeskEmailAndNameRequestActivityModule module,
      Provider<SupportAccountInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountPresenterFactory create(
      ZendeskEmailAndNameRequestActivityModule module,
      Provider<SupportAccountInteractor> interactorProvider) {
    return new ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountPresenterFactory(module, interactorProvider);
  }

  public static SupportAccountPresenter providesSupportAccountPresenter(
      ZendeskEmailAndNameRequestActivityModule instance, SupportAccountInteractor interactor) {
    // A null from the module throws instead of being injected into the activity.
    return Preconditions.checkNotNullFromProvides(instance.providesSupportAccountPresenter(interactor));
  }

  @Override
  public SupportAccountPresenter get() {
    return providesSupportAccountPresenter(module, interactorProvider.get());
  }
}
