package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequest;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Turns a PermissionRequester into a PermissionRequest via bindPermissionsFlowHandler. get() pulls
 * the requester anew on every call.
 */
public final class PermissionsPromptFactory implements Factory<PermissionRequest> {
  private final CoverageMapModule module;

  private final Provider<PermissionRequester> permissionsStateProvider;

  private PermissionsPromptFactory(CoverageMapModule module,
      Provider<PermissionRequester> permissionsStateProvider) {
    this.module = module;
    this.permissionsStateProvider = permissionsStateProvider;
  }

  @Override
  public PermissionRequest get() {
    return proxyProvidePermissionsPrompt(module, permissionsStateProvider.get());
  }

  public static PermissionsPromptFactory create(CoverageMapModule module,
      Provider<PermissionRequester> permissionsStateProvider) {
    return new PermissionsPromptFactory(module, permissionsStateProvider);
  }

  public static PermissionRequest proxyProvidePermissionsPrompt(CoverageMapModule instance,
      PermissionRequester permissionsState) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // PermissionRequest.
    return Preconditions.checkNotNullFromProvides(instance.bindPermissionsFlowHandler(permissionsState));
  }
}
