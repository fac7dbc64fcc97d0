/*
 * Dagger factory for FirebaseMessagingAbstraction that calls the module's no-argument
 * provideFirebaseAbstraction, rejecting a null result via checkNotNullFromProvides.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FirebaseMessagingAbstraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseAbstractionFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideFirebaseAbstractionFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideFirebaseAbstractionFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseAbstractionFactory(module);
  }

  public static FirebaseMessagingAbstraction provideFirebaseAbstraction(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAbstraction());
  }

  @Override
  public FirebaseMessagingAbstraction get() {
    // No providers are involved, so get depends only on the module passed at construction and
    // repeats the module call each time.
    return provideFirebaseAbstraction(module);
  }
}
