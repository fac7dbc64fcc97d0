/*
 * Supplies the SubscribeNewsletterRepository through the module's no-argument provider method and
 * checks it for null before returning it.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.createaccount.SubscribeNewsletterRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its result type is also an input of AppModule_ProvidesAccountSignInManagerFactory, where it
 * arrives through a Provider rather than directly.
 */
public final class AppModule_ProvideSubscribeNewsletterRepositoryFactory implements Factory<SubscribeNewsletterRepository> {
  private final AppModule module;

  public AppModule_ProvideSubscribeNewsletterRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SubscribeNewsletterRepository get() {
    return provideSubscribeNewsletterRepository(module);
  }

  public static AppModule_ProvideSubscribeNewsletterRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideSubscribeNewsletterRepositoryFactory(module);
  }

  public static SubscribeNewsletterRepository provideSubscribeNewsletterRepository(AppModule instance) {
    // A null from the module throws here rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideSubscribeNewsletterRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
