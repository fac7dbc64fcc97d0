package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionPrompt;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps the PermissionPrompt from its provider into a PermissionRequester via
 * providePermissionsImpl. Every get() asks both the provider and the module again.
 */
public final class PermissionsFactory implements Factory<PermissionRequester> {
  private final CoverageMapModule module;

  private final Provider<PermissionPrompt> permissionsRequestProvider;

  private PermissionsFactory(CoverageMapModule module,
      Provider<PermissionPrompt> permissionsRequestProvider) {
    this.module = module;
    this.permissionsRequestProvider = permissionsRequestProvider;
  }

  @Override
  public PermissionRequester get() {
    return proxyProvidePermissions(module, permissionsRequestProvider.get());
  }

  public static PermissionsFactory create(CoverageMapModule module,
      Provider<PermissionPrompt> permissionsRequestProvider) {
    return new PermissionsFactory(module, permissionsRequestProvider);
  }

  public static PermissionRequester proxyProvidePermissions(CoverageMapModule instance,
      PermissionPrompt permissionsRequest) {
    // A null result throws NullPointerException here rather than later at use.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsImpl(permissionsRequest));
  }
}
