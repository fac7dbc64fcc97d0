/*
 * Fills the five dependency fields of an existing SubmitRatingService. injectMembers pulls one
 * value from each provider and writes it straight into the matching field, so those fields cannot
 * be private. The static inject methods set a single field each and can be called on their own. No
 * value is checked for null here, unlike the module factories.
 */
package com.dranenor.mobile4.app.data.ratings;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.mobile4.app.data.network.O2RatingNetworkService;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SubmitRatingService_MembersInjector implements MembersInjector<SubmitRatingService> {
  private final Provider resultsManagerProvider;

  /**
   * Despite the names, networkV2 supplies an O2RatingNetworkService and networkV1 an
   * O2NetworkService, as the casts in injectMembers show.
   */
  private final Provider networkV2Provider;

  private final Provider networkV1Provider;

  private final Provider deviceIdManagerProvider;

  private final Provider legacyDeviceIdDataSourceProvider;

  public SubmitRatingService_MembersInjector(Provider resultsManagerProvider,
      Provider networkV2Provider, Provider networkV1Provider,
      Provider deviceIdManagerProvider,
      Provider legacyDeviceIdDataSourceProvider) {
    this.resultsManagerProvider = resultsManagerProvider;
    this.networkV2Provider = networkV2Provider;
    this.networkV1Provider = networkV1Provider;
    this.deviceIdManagerProvider = deviceIdManagerProvider;
    this.legacyDeviceIdDataSourceProvider = legacyDeviceIdDataSourceProvider;
  }

  /**
   * Returns the raw MembersInjector type, so callers get no compile-time check of the target
   * class.
   */
  public static MembersInjector create(Provider resultsManagerProvider,
      Provider networkV2Provider, Provider networkV1Provider,
      Provider deviceIdManagerProvider,
      Provider legacyDeviceIdDataSourceProvider) {
    return new SubmitRatingService_MembersInjector(resultsManagerProvider, networkV2Provider, networkV1Provider, deviceIdManagerProvider, legacyDeviceIdDataSourceProvider);
  }

  public static void injectDeviceIdManager(SubmitRatingService instance,
      DeviceIdManager deviceIdManager) {
    instance.deviceIdManager = deviceIdManager;
  }

  public static void injectLegacyDeviceIdDataSource(SubmitRatingService instance,
      LegacyDeviceIdDataSource legacyDeviceIdDataSource) {
    instance.legacyDeviceIdDataSource = legacyDeviceIdDataSource;
  }

  public static void injectNetworkV1(SubmitRatingService instance, O2NetworkService networkV1) {
    instance.networkV1 = networkV1;
  }

  public static void injectNetworkV2(SubmitRatingService instance,
      O2RatingNetworkService networkV2) {
    instance.networkV2 = networkV2;
  }

  public static void injectResultsManager(SubmitRatingService instance,
      ResultsManager resultsManager) {
    instance.resultsManager = resultsManager;
  }

  @Override
  public void injectMembers(SubmitRatingService instance) {
    // Fields are set in a fixed order, from resultsManager to legacyDeviceIdDataSource, and each
    // provider is asked once per call. If one get throws, the fields set before it stay assigned
    // and the later ones keep their old values.
    injectResultsManager(instance, (ResultsManager) resultsManagerProvider.get());
    injectNetworkV2(instance, (O2RatingNetworkService) networkV2Provider.get());
    injectNetworkV1(instance, (O2NetworkService) networkV1Provider.get());
    injectDeviceIdManager(instance, (DeviceIdManager) deviceIdManagerProvider.get());
    injectLegacyDeviceIdDataSource(instance, (LegacyDeviceIdDataSource) legacyDeviceIdDataSourceProvider.get());
  }
}
