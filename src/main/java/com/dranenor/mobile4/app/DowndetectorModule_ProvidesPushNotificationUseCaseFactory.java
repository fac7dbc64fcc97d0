package com.dranenor.mobile4.app;

import com.dranenor.downdetectorcore.business.pushNotification.PushNotificationUseCase;
import com.dranenor.downdetectorcore.business.sitelist.GetSiteListUseCase;
import com.dranenor.downdetectorcore.business.sitelist.RefreshSiteListUseCase;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Builds a PushNotificationUseCase from a RefreshSiteListUseCase and a GetSiteListUseCase, each
 * fetched anew on every get().
 */
public final class DowndetectorModule_ProvidesPushNotificationUseCaseFactory implements c {
  private final DowndetectorModule module;
  private final f refreshSiteListUseCaseProvider;
  private final f getSiteListUseCaseProvider;

  public DowndetectorModule_ProvidesPushNotificationUseCaseFactory(DowndetectorModule module,
      f refreshSiteListUseCaseProvider,
      f getSiteListUseCaseProvider) {
    this.module = module;
    this.refreshSiteListUseCaseProvider = refreshSiteListUseCaseProvider;
    this.getSiteListUseCaseProvider = getSiteListUseCaseProvider;
  }

  public static DowndetectorModule_ProvidesPushNotificationUseCaseFactory create(
      DowndetectorModule module, f refreshSiteListUseCaseProvider,
      f getSiteListUseCaseProvider) {
    return new DowndetectorModule_ProvidesPushNotificationUseCaseFactory(module, refreshSiteListUseCaseProvider, getSiteListUseCaseProvider);
  }

  /**
   * rsluc carries the RefreshSiteListUseCase and gsluc the GetSiteListUseCase, in the module
   * method's order. Because the types differ, swapping them does not compile.
   */
  public static PushNotificationUseCase providesPushNotificationUseCase(DowndetectorModule instance,
      RefreshSiteListUseCase rsluc, GetSiteListUseCase gsluc) {
    return e.e(instance.providesPushNotificationUseCase(rsluc, gsluc));
  }

  @Override
  public PushNotificationUseCase get() {
    // The refresh provider is queried before the get-list provider, following argument order. A
    // mismatched type throws ClassCastException.
    return providesPushNotificationUseCase(module, (RefreshSiteListUseCase) refreshSiteListUseCaseProvider.get(), (GetSiteListUseCase) getSiteListUseCaseProvider.get());
  }
}
