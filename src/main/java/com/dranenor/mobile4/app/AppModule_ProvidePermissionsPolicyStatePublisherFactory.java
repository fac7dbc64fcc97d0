/*
 * Supplies the PermissionsPolicyStatePublisher from the module's no-argument provider method. get
 * delegates to the static method, which enforces a non-null result.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.permission.PermissionsPolicyStatePublisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePermissionsPolicyStatePublisherFactory implements Factory<PermissionsPolicyStatePublisher> {
  private final AppModule module;

  public AppModule_ProvidePermissionsPolicyStatePublisherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PermissionsPolicyStatePublisher get() {
    return providePermissionsPolicyStatePublisher(module);
  }

  public static AppModule_ProvidePermissionsPolicyStatePublisherFactory create(AppModule module) {
    return new AppModule_ProvidePermissionsPolicyStatePublisherFactory(module);
  }

  /**
   * Public and static, so a caller holding an AppModule can obtain the publisher with the same
   * null check without building a factory.
   */
  public static PermissionsPolicyStatePublisher providePermissionsPolicyStatePublisher(
      AppModule instance) {
    return Preconditions.checkNotNull(instance.providePermissionsPolicyStatePublisher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
