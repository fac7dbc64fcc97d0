/*
 * Produces a VideoResultShareIntentManager by combining a share-intent factory, the video result
 * DAO, a report-model factory and a lite report uploader. create and the private constructor keep
 * the module with four providers. get resolves them in order and hands the values to the static
 * proxy, which calls AppModule and turns a null result into a NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.video.litereport.LiteReportUploader;
import com.dranenor.speedtest.video.litereport.VideoShareReportModelFactory;
import com.dranenor.speedtestengine.videostore.VideoResultDao;

/**
 * Builds VideoResultShareIntentManager through AppModule.provideVideoShareStore from four providers.
 * liteReportProvider supplies the VideoShareReportModelFactory and liteReportGroupProvider the
 * LiteReportUploader, so the field names are no guide to the types.
 */
public final class VideoFactory2 implements dagger.internal.Factory<VideoResultShareIntentManager> {
  private final AppModule module;

  /**
   * ShareResultsIntentFactory comes from the accounts results share package and is the first
   * module argument.
   */
  private final dagger.internal.Provider<ShareResultsIntentFactory> shareProvider;

  /**
   * The VideoResultDao from the engine's video store, resolved second on each get.
   */
  private final dagger.internal.Provider<VideoResultDao> videoStoreProvider;

  private final dagger.internal.Provider<VideoShareReportModelFactory> liteReportProvider;

  private final dagger.internal.Provider<LiteReportUploader> liteReportGroupProvider;

  private VideoFactory2(AppModule module, dagger.internal.Provider<ShareResultsIntentFactory> shareProvider,
      dagger.internal.Provider<VideoResultDao> videoStoreProvider,
      dagger.internal.Provider<VideoShareReportModelFactory> liteReportProvider,
      dagger.internal.Provider<LiteReportUploader> liteReportGroupProvider) {
    this.module = module;
    this.shareProvider = shareProvider;
    this.videoStoreProvider = videoStoreProvider;
    this.liteReportProvider = liteReportProvider;
    this.liteReportGroupProvider = liteReportGroupProvider;
  }

  @Override
  public VideoResultShareIntentManager get() {
    // Left-to-right evaluation resolves the share factory, the DAO, the model factory, then the
    // uploader. A throwing provider stops the rest and the module is not called.
    return proxyVideo(module, this.shareProvider.get(), this.videoStoreProvider.get(), this.liteReportProvider.get(), this.liteReportGroupProvider.get());
  }

  public static VideoFactory2 create(AppModule module,
      dagger.internal.Provider<ShareResultsIntentFactory> shareProvider,
      dagger.internal.Provider<VideoResultDao> videoStoreProvider,
      dagger.internal.Provider<VideoShareReportModelFactory> liteReportProvider,
      dagger.internal.Provider<LiteReportUploader> liteReportGroupProvider) {
    return new VideoFactory2(module, shareProvider, videoStoreProvider, liteReportProvider, liteReportGroupProvider);
  }

  public static VideoResultShareIntentManager proxyVideo(AppModule instance, ShareResultsIntentFactory share,
      VideoResultDao videoStore, VideoShareReportModelFactory liteReport,
      LiteReportUploader liteReportGroup) {
    // Checking here means a null from the module fails at injection instead of reaching the caller
    // of get.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVideoShareStore(share, videoStore, liteReport, liteReportGroup));
  }
}
