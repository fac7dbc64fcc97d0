/*
 * Dagger members injector that sets the appInitializationManager field of an
 * AppInitializationManagerProxy. The untyped injectMembers casts its argument and forwards to the
 * typed one. That method asks the provider for a value on each call and writes it through the
 * static injectAppInitializationManager, which callers holding a value already can also use
 * directly.
 */
package com.dranenor.mobile4.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AppInitializationManagerProxy_MembersInjector implements MembersInjector {
  private final Provider appInitializationManagerProvider;

  public AppInitializationManagerProxy_MembersInjector(
      Provider appInitializationManagerProvider) {
    this.appInitializationManagerProvider = appInitializationManagerProvider;
  }

  public static MembersInjector create(
      Provider appInitializationManagerProvider) {
    return new AppInitializationManagerProxy_MembersInjector(appInitializationManagerProvider);
  }

  public static void injectAppInitializationManager(AppInitializationManagerProxy instance,
      AppInitializationManager appInitializationManager) {
    instance.appInitializationManager = appInitializationManager;
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((AppInitializationManagerProxy) instance);
  }

  public void injectMembers(AppInitializationManagerProxy instance) {
    injectAppInitializationManager(instance, (AppInitializationManager) appInitializationManagerProvider.get());
  }
}
