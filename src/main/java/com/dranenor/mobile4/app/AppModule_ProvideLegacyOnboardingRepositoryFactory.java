/*
 * Dagger factory for LegacyOnboardingRepository that passes a Context from contextProvider to the
 * module's provideLegacyOnboardingRepository. The static method gives the same path to callers
 * holding a Context, and a null from the module is turned into an exception.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.data.onboarding.LegacyOnboardingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideLegacyOnboardingRepositoryFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  public AppModule_ProvideLegacyOnboardingRepositoryFactory(AppModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideLegacyOnboardingRepositoryFactory create(AppModule module,
      Provider contextProvider) {
    return new AppModule_ProvideLegacyOnboardingRepositoryFactory(module, contextProvider);
  }

  public static LegacyOnboardingRepository provideLegacyOnboardingRepository(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyOnboardingRepository(context));
  }

  @Override
  public LegacyOnboardingRepository get() {
    // A Context is requested on every call, and the cast relies on contextProvider actually
    // producing one.
    return provideLegacyOnboardingRepository(module, (Context) contextProvider.get());
  }
}
