/*
 * Writes the map host initializer, the presenter and the permissions flow initializer into
 * MapsFragment's package-visible fields. The instance form pulls all three from providers in
 * injectMembers; the static methods let DaggerMapsComponent set the fields from its own cached
 * providers without creating an injector.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.MapboxHostInitializer;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MapsScreenMembersInjector implements MembersInjector<MapsFragment> {
  private final Provider<MapboxHostInitializer> coreProvider;

  private final Provider<CoverageMapPresenter> presenterProvider;

  private final Provider<ConsumerMapsPermissionsFlowHandler.Initializer> promptPermissionsProvider;

  private MapsScreenMembersInjector(Provider<MapboxHostInitializer> coreProvider,
      Provider<CoverageMapPresenter> presenterProvider,
      Provider<ConsumerMapsPermissionsFlowHandler.Initializer> promptPermissionsProvider) {
    this.coreProvider = coreProvider;
    this.presenterProvider = presenterProvider;
    this.promptPermissionsProvider = promptPermissionsProvider;
  }

  public static MembersInjector<MapsFragment> create(Provider<MapboxHostInitializer> coreProvider,
      Provider<CoverageMapPresenter> presenterProvider,
      Provider<ConsumerMapsPermissionsFlowHandler.Initializer> promptPermissionsProvider) {
    return new MapsScreenMembersInjector(coreProvider, presenterProvider, promptPermissionsProvider);
  }

  @Override
  public void injectMembers(MapsFragment instance) {
    // Fields are assigned in the order core, presenter, prompt permissions; each provider is read
    // just before its field is set, so a throw partway leaves the later fields untouched.
    injectCore(instance, coreProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPromptPermissions(instance, promptPermissionsProvider.get());
  }

  public static void injectCore(MapsFragment instance, MapboxHostInitializer core) {
    // Plain field assignment with no null check; whatever is passed, null included, is stored.
    instance.mapboxHostInitializer = core;
  }

  public static void injectPromptPermissions(MapsFragment instance,
      ConsumerMapsPermissionsFlowHandler.Initializer promptPermissions) {
    // The Initializer is stored in the field named permissionsFlowHandler.
    instance.permissionsFlowHandler = promptPermissions;
  }

  public static void injectPresenter(MapsFragment instance, CoverageMapPresenter presenter) {
    instance.presenter = presenter;
  }
}
