/*
 * Exposes AppModule.providesPremiumProductsRequests through the Factory interface; the module
 * method takes no inputs, so the module reference is the only state, and each get() goes through
 * the static method, which calls the module again and rejects null.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.request.PremiumProductsRequests;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the premium products request logger; each get() asks the module for a new one.
 */
public final class AppModule_ProvidesPremiumProductsRequestsFactory implements Factory<PremiumProductsRequests> {
  private final AppModule module;

  public AppModule_ProvidesPremiumProductsRequestsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PremiumProductsRequests get() {
    return providesPremiumProductsRequests(module);
  }

  public static AppModule_ProvidesPremiumProductsRequestsFactory create(AppModule module) {
    return new AppModule_ProvidesPremiumProductsRequestsFactory(module);
  }

  /**
   * Returns the module's object unchanged, or throws NullPointerException when it is null.
   */
  public static PremiumProductsRequests providesPremiumProductsRequests(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPremiumProductsRequests());
  }
}
