/*
 * Supplies an FcmTokenManager from DowndetectorPushModule.providesFcmTokenManager, which takes no
 * dependencies. Each get() calls the push module again through the static method, which
 * null-checks the result; the factory stores no manager of its own.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DowndetectorPushModule_ProvidesFcmTokenManagerFactory implements Factory<FcmTokenManager> {
  private final DowndetectorPushModule module;

  public DowndetectorPushModule_ProvidesFcmTokenManagerFactory(DowndetectorPushModule module) {
    this.module = module;
  }

  /**
   * The push module is asked anew on every call, so sharing one manager depends on that module.
   */
  @Override
  public FcmTokenManager get() {
    return providesFcmTokenManager(module);
  }

  public static DowndetectorPushModule_ProvidesFcmTokenManagerFactory create(
      DowndetectorPushModule module) {
    return new DowndetectorPushModule_ProvidesFcmTokenManagerFactory(module);
  }

  /**
   * The push module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static FcmTokenManager providesFcmTokenManager(DowndetectorPushModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFcmTokenManager());
  }
}
