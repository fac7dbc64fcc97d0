/*
 * Dagger members injector that fills five fields of a SubmitRatingService from providers.
 * injectMembers takes one value from each provider, casts it to the expected type and assigns it
 * through the matching static inject method. The order is results, ratings, api client, device id
 * manager, then legacy device id source. The static inject methods can also be called on their own
 * to set a single field.
 */
package com.dranenor.mobile4.app.data.ratings;

import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.network.O2RatingNetworkService;
import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.speedtestengine.DeviceIdManager;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SubmitRatingServiceInjector implements MembersInjector<SubmitRatingService> {
  /**
   * The providers are raw, so the type of each value is checked only by the cast in injectMembers.
   * A provider returning the wrong type fails there with a ClassCastException.
   */
  private final Provider resultsProvider;

  private final Provider ratingsProvider;

  private final Provider apiClientProvider;

  private final Provider speedTestEngineProvider;

  private final Provider legacyReportingProvider;

  private SubmitRatingServiceInjector(
      Provider resultsProvider,
      Provider ratingsProvider,
      Provider apiClientProvider,
      Provider speedTestEngineProvider,
      Provider legacyReportingProvider) {
    this.resultsProvider = resultsProvider;
    this.ratingsProvider = ratingsProvider;
    this.apiClientProvider = apiClientProvider;
    this.speedTestEngineProvider = speedTestEngineProvider;
    this.legacyReportingProvider = legacyReportingProvider;
  }

  /**
   * Whether get() returns a new or shared instance depends on each provider. The fields are
   * written directly, so they must be visible to this package.
   */
  public void injectMembers(SubmitRatingService instance) {
    injectResults(instance, (ResultsManager) resultsProvider.get());
    injectRatings(instance, (O2RatingNetworkService) ratingsProvider.get());
    injectApiClient(instance, (O2NetworkService) apiClientProvider.get());
    injectSpeedTestEngine(instance, (DeviceIdManager) speedTestEngineProvider.get());
    injectLegacyReporting(instance, (LegacyDeviceIdDataSource) legacyReportingProvider.get());
  }

  /**
   * Casts its argument to SubmitRatingService, so any other object type throws ClassCastException,
   * then runs injectMembers.
   */
  public void e(Object instance) {
    injectMembers((SubmitRatingService) instance);
  }

  /**
   * Only stores the five providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<SubmitRatingService> create(
      Provider resultsProvider,
      Provider ratingsProvider,
      Provider apiClientProvider,
      Provider speedTestEngineProvider,
      Provider legacyReportingProvider) {
    return new SubmitRatingServiceInjector(
        resultsProvider, ratingsProvider, apiClientProvider, speedTestEngineProvider, legacyReportingProvider
    );
  }

  public static void injectResults(SubmitRatingService instance, ResultsManager resultsManager) {
    instance.resultsManager = resultsManager;
  }

  /**
   * The O2RatingNetworkService goes into networkV2 and the O2NetworkService into networkV1, so the
   * field names differ from the inject method names.
   */
  public static void injectRatings(SubmitRatingService instance, O2RatingNetworkService networkV2) {
    instance.networkV2 = networkV2;
  }

  public static void injectApiClient(SubmitRatingService instance, O2NetworkService networkV1) {
    instance.networkV1 = networkV1;
  }

  public static void injectSpeedTestEngine(
      SubmitRatingService instance,
      DeviceIdManager deviceIdManager) {
    instance.deviceIdManager = deviceIdManager;
  }

  public static void injectLegacyReporting(
      SubmitRatingService instance,
      LegacyDeviceIdDataSource legacyDeviceIdDataSource) {
    instance.legacyDeviceIdDataSource = legacyDeviceIdDataSource;
  }
}
