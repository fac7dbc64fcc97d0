/*
 * Fills the dependencies of a SubmitFeedbackService that is already constructed. It takes one
 * provider for each of four services. injectMembers reads each provider once and writes the value
 * into the matching field through a static helper. The helpers can also be called on their own to
 * set a single field.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.mobile4.app.data.network.O2NetworkService;
import com.dranenor.speedtest.app.AppVersionManager;
import com.dranenor.speedtest.vpn.StAccountUserIdPublisher;
import com.dranenor.speedtestengine.reporting.data.legacy.LegacyDeviceIdDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Each field keeps a provider rather than a value, so every injection gets what the provider
 * returns at that time.
 */
public final class SubmitFeedbackService_MembersInjector implements MembersInjector<SubmitFeedbackService> {
  private final Provider<O2NetworkService> mO2NetworkServiceProvider;

  private final Provider<LegacyDeviceIdDataSource> mLegacyDeviceIdDataSourceProvider;

  private final Provider<AppVersionManager> mAppVersionManagerProvider;

  private final Provider<StAccountUserIdPublisher> mStAccountUserIdPublisherProvider;

  public SubmitFeedbackService_MembersInjector(Provider<O2NetworkService> mO2NetworkServiceProvider,
      Provider<LegacyDeviceIdDataSource> mLegacyDeviceIdDataSourceProvider,
      Provider<AppVersionManager> mAppVersionManagerProvider,
      Provider<StAccountUserIdPublisher> mStAccountUserIdPublisherProvider) {
    this.mO2NetworkServiceProvider = mO2NetworkServiceProvider;
    this.mLegacyDeviceIdDataSourceProvider = mLegacyDeviceIdDataSourceProvider;
    this.mAppVersionManagerProvider = mAppVersionManagerProvider;
    this.mStAccountUserIdPublisherProvider = mStAccountUserIdPublisherProvider;
  }

  /**
   * Returns the injector under the MembersInjector interface; the arguments are stored in the same
   * order they are given.
   */
  public static MembersInjector<SubmitFeedbackService> create(
      Provider<O2NetworkService> mO2NetworkServiceProvider,
      Provider<LegacyDeviceIdDataSource> mLegacyDeviceIdDataSourceProvider,
      Provider<AppVersionManager> mAppVersionManagerProvider,
      Provider<StAccountUserIdPublisher> mStAccountUserIdPublisherProvider) {
    return new SubmitFeedbackService_MembersInjector(mO2NetworkServiceProvider, mLegacyDeviceIdDataSourceProvider, mAppVersionManagerProvider, mStAccountUserIdPublisherProvider);
  }

  /**
   * Writes the network service into the instance's ratingApi field, which must be accessible from
   * this package.
   */
  public static void injectMO2NetworkService(SubmitFeedbackService instance,
      O2NetworkService mO2NetworkService) {
    instance.ratingApi = mO2NetworkService;
  }

  public static void injectMLegacyDeviceIdDataSource(SubmitFeedbackService instance,
      LegacyDeviceIdDataSource mLegacyDeviceIdDataSource) {
    // Assigns the legacy device-id source to deviceIdSource.
    instance.deviceIdSource = mLegacyDeviceIdDataSource;
  }

  public static void injectMAppVersionManager(SubmitFeedbackService instance,
      AppVersionManager mAppVersionManager) {
    instance.appVersionManager = mAppVersionManager;
  }

  public static void injectMStAccountUserIdPublisher(SubmitFeedbackService instance,
      StAccountUserIdPublisher mStAccountUserIdPublisher) {
    // Assigns the account user-id publisher to userIdSource.
    instance.userIdSource = mStAccountUserIdPublisher;
  }

  @Override
  public void injectMembers(SubmitFeedbackService instance) {
    // The fields are set in a fixed order. If a provider throws partway through, the fields set
    // before it stay assigned and the later ones are left untouched.
    injectMO2NetworkService(instance, mO2NetworkServiceProvider.get());
    injectMLegacyDeviceIdDataSource(instance, mLegacyDeviceIdDataSourceProvider.get());
    injectMAppVersionManager(instance, mAppVersionManagerProvider.get());
    injectMStAccountUserIdPublisher(instance, mStAccountUserIdPublisherProvider.get());
  }
}
