package com.dranenor.mobile4.app.data.ratings;

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.mobile4.app.data.network.NetworkV2;
import com.dranenor.mobile4.app.data.network.RatingApi;
import com.dranenor.speedtestengine.DeviceIdentifier;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdSource;

/**
 * The private constructor makes create the only way to build an injector.
 */
public final class SubmitRatingServiceInjector implements dagger.b {
  private final dagger.internal.f resultsProvider;

  private final dagger.internal.f ratingsProvider;

  private final dagger.internal.f apiClientProvider;

  private final dagger.internal.f speedTestEngineProvider;

  private final dagger.internal.f legacyReportingProvider;

  private SubmitRatingServiceInjector(
      dagger.internal.f resultsProvider,
      dagger.internal.f ratingsProvider,
      dagger.internal.f apiClientProvider,
      dagger.internal.f speedTestEngineProvider,
      dagger.internal.f legacyReportingProvider) {
    this.resultsProvider = resultsProvider;
    this.ratingsProvider = ratingsProvider;
    this.apiClientProvider = apiClientProvider;
    this.speedTestEngineProvider = speedTestEngineProvider;
    this.legacyReportingProvider = legacyReportingProvider;
  }

  /**
   * Each get() runs on every injection, so each call writes all five fields again. They are set in
   * the order results, ratings, API client, device id and legacy id. A provider that returns the
   * wrong type throws ClassCastException at its cast, and the fields set before it stay set.
   */
  public void injectMembers(SubmitRatingService instance) {
    injectResults(instance, (ResultsRepository) resultsProvider.get());
    injectRatings(instance, (NetworkV2) ratingsProvider.get());
    injectApiClient(instance, (RatingApi) apiClientProvider.get());
    // The provider named for the speed test engine supplies the DeviceIdentifier.
    injectSpeedTestEngine(instance, (DeviceIdentifier) speedTestEngineProvider.get());
    injectLegacyReporting(instance, (LegacyDeviceIdSource) legacyReportingProvider.get());
  }

  public void e(Object instance) {
    // Anything that is not a SubmitRatingService throws ClassCastException here.
    injectMembers((SubmitRatingService) instance);
  }

  public static dagger.b create(
      dagger.internal.f resultsProvider,
      dagger.internal.f ratingsProvider,
      dagger.internal.f apiClientProvider,
      dagger.internal.f speedTestEngineProvider,
      dagger.internal.f legacyReportingProvider) {
    return new SubmitRatingServiceInjector(
        resultsProvider, ratingsProvider, apiClientProvider, speedTestEngineProvider, legacyReportingProvider
    );
  }

  /**
   * The static setters allow single fields to be set without any providers.
   */
  public static void injectResults(SubmitRatingService instance, ResultsRepository resultsManager) {
    instance.resultsManager = resultsManager;
  }

  public static void injectRatings(SubmitRatingService instance, NetworkV2 networkV2) {
    instance.networkV2 = networkV2;
  }

  public static void injectApiClient(SubmitRatingService instance, RatingApi networkV1) {
    instance.networkV1 = networkV1;
  }

  public static void injectSpeedTestEngine(
      SubmitRatingService instance,
      DeviceIdentifier deviceIdManager) {
    instance.deviceIdManager = deviceIdManager;
  }

  public static void injectLegacyReporting(
      SubmitRatingService instance,
      LegacyDeviceIdSource legacyDeviceIdDataSource) {
    instance.legacyDeviceIdDataSource = legacyDeviceIdDataSource;
  }
}
