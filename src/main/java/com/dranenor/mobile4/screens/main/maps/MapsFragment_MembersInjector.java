/*
 * Fills three fields of a MapsFragment from Dagger providers. injectMembers takes one value from
 * each provider and passes it to a static helper that assigns the matching field directly. The
 * helpers are public, so a caller that already holds a value can set a single field without going
 * through a provider.
 */
package com.dranenor.mobile4.screens.main.maps;

import com.dranenor.speedtest.consumermapssdk.core.MapboxHostInitializer;
import com.dranenor.speedtest.consumermapssdk.mvp.CoverageMapPresenter;
import com.dranenor.speedtest.consumermapssdk.prompt.permissions.ConsumerMapsPermissionsFlowHandler;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MapsFragment_MembersInjector implements MembersInjector<MapsFragment> {
  private final Provider<MapboxHostInitializer> mapboxHostInitializerProvider;

  private final Provider<CoverageMapPresenter> presenterProvider;

  /**
   * Supplies the Initializer view of the permissions flow handler, which is the type the
   * fragment's field holds, rather than the handler itself.
   */
  private final Provider<ConsumerMapsPermissionsFlowHandler.Initializer>
      permissionsFlowHandlerProvider;

  public MapsFragment_MembersInjector(
      Provider<MapboxHostInitializer> mapboxHostInitializerProvider,
      Provider<CoverageMapPresenter> presenterProvider,
      Provider<ConsumerMapsPermissionsFlowHandler.Initializer> permissionsFlowHandlerProvider) {
    this.mapboxHostInitializerProvider = mapboxHostInitializerProvider;
    this.presenterProvider = presenterProvider;
    this.permissionsFlowHandlerProvider = permissionsFlowHandlerProvider;
  }

  public static MembersInjector<MapsFragment> create(
      Provider<MapboxHostInitializer> mapboxHostInitializerProvider,
      Provider<CoverageMapPresenter> presenterProvider,
      Provider<ConsumerMapsPermissionsFlowHandler.Initializer> permissionsFlowHandlerProvider) {
    return new MapsFragment_MembersInjector(
        mapboxHostInitializerProvider, presenterProvider, permissionsFlowHandlerProvider);
  }

  /**
   * Values are requested on every call and set in the order map host initializer, presenter,
   * permissions handler; if a provider throws, the later fields stay unset.
   */
  @Override
  public void injectMembers(MapsFragment instance) {
    injectMapboxHostInitializer(instance, mapboxHostInitializerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPermissionsFlowHandler(instance, permissionsFlowHandlerProvider.get());
  }

  /**
   * Assigns the field directly, so MapsFragment must keep it non-private; no null check is made
   * here.
   */
  public static void injectMapboxHostInitializer(
      MapsFragment instance, MapboxHostInitializer mapboxHostInitializer) {
    instance.mapboxHostInitializer = mapboxHostInitializer;
  }

  public static void injectPresenter(MapsFragment instance, CoverageMapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPermissionsFlowHandler(
      MapsFragment instance,
      ConsumerMapsPermissionsFlowHandler.Initializer permissionsFlowHandler) {
    instance.permissionsFlowHandler = permissionsFlowHandler;
  }
}
