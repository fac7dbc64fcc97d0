/*
 * Supplies a PermissionPrePromptManager straight from the AppModule with no providers. Each get()
 * calls the module once and null-checks the result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.PermissionPrePromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPermissionPrePromptManagerFactory implements Factory<PermissionPrePromptManager> {
  private final AppModule module;

  public AppModule_ProvidesPermissionPrePromptManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PermissionPrePromptManager get() {
    // The type returned here is the one the PermissionView factory asks for as its pre-prompt
    // manager.
    return providesPermissionPrePromptManager(module);
  }

  public static AppModule_ProvidesPermissionPrePromptManagerFactory create(AppModule module) {
    return new AppModule_ProvidesPermissionPrePromptManagerFactory(module);
  }

  public static PermissionPrePromptManager providesPermissionPrePromptManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionPrePromptManager());
  }
}
