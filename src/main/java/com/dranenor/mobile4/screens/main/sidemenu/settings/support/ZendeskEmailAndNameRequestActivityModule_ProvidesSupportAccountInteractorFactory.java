/*
 * Builds the SupportAccountInteractor for the support email-and-name screen from a manager object.
 * Each get() pulls a manager from its provider and passes it to the module's
 * providesSupportAccountInteractor, so the module is called again on every get(). The component
 * shown avoids repeated calls by wrapping this factory in DoubleCheck.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support;

import com.dranenor.mobile4.app.support.ZendeskManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("rawtypes")
public final class ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountInteractorFactory implements Factory<SupportAccountInteractor> {
  private final ZendeskEmailAndNameRequestActivityModule module;

  private final Provider<ZendeskManager> zendeskManagerProvider;

  public ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountInteractorFactory(
      ZendeskEmailAndNameRequestActivityModule module,
      Provider<ZendeskManager> zendeskManagerProvider) {
    this.module = module;
    this.zendeskManagerProvider = zendeskManagerProvider;
  }

  public static ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountInteractorFactory create(
      ZendeskEmailAndNameRequestActivityModule module,
      Provider<ZendeskManager> zendeskManagerProvider) {
    return new ZendeskEmailAndNameRequestActivityModule_ProvidesSupportAccountInteractorFactory(module, zendeskManagerProvider);
  }

  public static SupportAccountInteractor providesSupportAccountInteractor(
      ZendeskEmailAndNameRequestActivityModule instance, ZendeskManager zendeskManager) {
    // Throws if the module returns null, so dependents never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.providesSupportAccountInteractor(zendeskManager));
  }

  @Override
  public SupportAccountInteractor get() {
    return providesSupportAccountInteractor(module, zendeskManagerProvider.get());
  }
}
