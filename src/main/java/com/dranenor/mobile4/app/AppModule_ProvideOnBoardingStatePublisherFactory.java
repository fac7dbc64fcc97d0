/*
 * Supplies the OnBoardingStatePublisher by calling AppModule.provideOnBoardingStatePublisher,
 * which takes no inputs, and turns a null result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.onboarding.OnBoardingStatePublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideOnBoardingStatePublisherFactory implements Factory<OnBoardingStatePublisher> {
  private final AppModule module;

  public AppModule_ProvideOnBoardingStatePublisherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OnBoardingStatePublisher get() {
    // No result is cached here, so every get reaches the module method again; whether the same
    // publisher comes back is up to that method.
    return provideOnBoardingStatePublisher(module);
  }

  public static AppModule_ProvideOnBoardingStatePublisherFactory create(AppModule module) {
    return new AppModule_ProvideOnBoardingStatePublisherFactory(module);
  }

  public static OnBoardingStatePublisher provideOnBoardingStatePublisher(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideOnBoardingStatePublisher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
