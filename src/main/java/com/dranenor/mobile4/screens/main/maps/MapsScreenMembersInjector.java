package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.MapControl;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageView;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.PermissionRequest;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the three injected fields of a MapsFragment from its providers. The fields are written
 * directly, so they must stay non-private and in this package.
 */
public final class MapsScreenMembersInjector implements MembersInjector<MapsFragment> {
  private final Provider<MapControl> coreProvider;

  private final Provider<CoverageView> presenterProvider;

  private final Provider<PermissionRequest.PromptPermissions> promptPermissionsProvider;

  private MapsScreenMembersInjector(Provider<MapControl> coreProvider,
      Provider<CoverageView> presenterProvider,
      Provider<PermissionRequest.PromptPermissions> promptPermissionsProvider) {
    this.coreProvider = coreProvider;
    this.presenterProvider = presenterProvider;
    this.promptPermissionsProvider = promptPermissionsProvider;
  }

  public static MembersInjector<MapsFragment> create(Provider<MapControl> coreProvider,
      Provider<CoverageView> presenterProvider,
      Provider<PermissionRequest.PromptPermissions> promptPermissionsProvider) {
    return new MapsScreenMembersInjector(coreProvider, presenterProvider, promptPermissionsProvider);
  }

  @Override
  public void injectMembers(MapsFragment instance) {
    // Each call pulls a value from every provider again. Whether the fragment gets a shared
    // instance depends on how that provider was built.
    injectCore(instance, coreProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPromptPermissions(instance, promptPermissionsProvider.get());
  }

  /**
   * Static, so a component can set one field without holding an injector.
   */
  public static void injectCore(MapsFragment instance, MapControl core) {
    instance.core = core;
  }

  public static void injectPromptPermissions(MapsFragment instance,
      PermissionRequest.PromptPermissions promptPermissions) {
    instance.promptPermissions = promptPermissions;
  }

  public static void injectPresenter(MapsFragment instance, CoverageView presenter) {
    instance.presenter = presenter;
  }
}
