/*
 * Supplies a SupportPresenter by passing a ZendeskManager from its provider to
 * SupportModule.providesSupportPresenter. get() fetches the manager on each call and hands it to
 * the static providesSupportPresenter, which throws a NullPointerException rather than return
 * null.
 */
package com.dranenor.mobile4.screens.main.sidemenu.support;

import com.dranenor.mobile4.app.support.ZendeskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SupportFragmentModule_ProvidesSupportPresenterFactory
    implements Factory<SupportPresenter> {
  private final SupportModule module;

  private final Provider<ZendeskManager> zendeskManagerProvider;

  public SupportFragmentModule_ProvidesSupportPresenterFactory(
      SupportModule module, Provider<ZendeskManager> zendeskManagerProvider) {
    this.module = module;
    this.zendeskManagerProvider = zendeskManagerProvider;
  }

  public static SupportFragmentModule_ProvidesSupportPresenterFactory create(
      SupportModule module, Provider<ZendeskManager> zendeskManagerProvider) {
    return new SupportFragmentModule_ProvidesSupportPresenterFactory(
        module, zendeskManagerProvider);
  }

  public static SupportPresenter providesSupportPresenter(
      SupportModule module, ZendeskManager zendeskManager) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providesSupportPresenter(zendeskManager));
  }

  @Override
  public SupportPresenter get() {
    // The module is the one passed at construction. Only the ZendeskManager is fetched again on
    // each call.
    return providesSupportPresenter(module, zendeskManagerProvider.get());
  }
}
