/*
 * Assembles a VideoResultShareIntentManager from four collaborators: a ShareResultsIntentFactory,
 * a ResultDao, a VideoTestLiteReportBuilder and a VideoTestLiteReportUploader. The constructor and
 * create only store the module and the four providers. get resolves each provider and passes the
 * instances to AppModule.providesVideoResultShareManager. The module's result must not be null,
 * and nothing is cached, so each get repeats every lookup and the module call.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsIntentFactory;
import com.dranenor.speedtest.video.VideoResultShareIntentManager;
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportBuilder;
import com.dranenor.speedtest.video.litereport.VideoTestLiteReportUploader;
import com.dranenor.speedtestengine.videostore.ResultDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesVideoResultShareManagerFactory implements Factory<VideoResultShareIntentManager> {
  private final AppModule module;

  private final Provider<ShareResultsIntentFactory> shareResultsIntentFactoryProvider;

  private final Provider<ResultDao> resultDaoProvider;

  /**
   * Supplies the VideoTestLiteReportBuilder, which the module method receives as its third
   * argument, after the ResultDao.
   */
  private final Provider<VideoTestLiteReportBuilder> videoTestReportBuilderProvider;

  private final Provider<VideoTestLiteReportUploader> videoTestLiteReportUploaderProvider;

  public AppModule_ProvidesVideoResultShareManagerFactory(AppModule module,
      Provider<ShareResultsIntentFactory> shareResultsIntentFactoryProvider,
      Provider<ResultDao> resultDaoProvider,
      Provider<VideoTestLiteReportBuilder> videoTestReportBuilderProvider,
      Provider<VideoTestLiteReportUploader> videoTestLiteReportUploaderProvider) {
    this.module = module;
    this.shareResultsIntentFactoryProvider = shareResultsIntentFactoryProvider;
    this.resultDaoProvider = resultDaoProvider;
    this.videoTestReportBuilderProvider = videoTestReportBuilderProvider;
    this.videoTestLiteReportUploaderProvider = videoTestLiteReportUploaderProvider;
  }

  @Override
  public VideoResultShareIntentManager get() {
    // The four providers are queried left to right, in the order the module method declares its
    // parameters. If one throws, the providers after it are never asked.
    return providesVideoResultShareManager(module, shareResultsIntentFactoryProvider.get(), resultDaoProvider.get(), videoTestReportBuilderProvider.get(), videoTestLiteReportUploaderProvider.get());
  }

  public static AppModule_ProvidesVideoResultShareManagerFactory create(AppModule module,
      Provider<ShareResultsIntentFactory> shareResultsIntentFactoryProvider,
      Provider<ResultDao> resultDaoProvider,
      Provider<VideoTestLiteReportBuilder> videoTestReportBuilderProvider,
      Provider<VideoTestLiteReportUploader> videoTestLiteReportUploaderProvider) {
    // Each argument has a distinct Provider type, so mixing up the order fails to compile rather
    // than wiring the wrong dependency.
    return new AppModule_ProvidesVideoResultShareManagerFactory(module, shareResultsIntentFactoryProvider, resultDaoProvider, videoTestReportBuilderProvider, videoTestLiteReportUploaderProvider);
  }

  public static VideoResultShareIntentManager providesVideoResultShareManager(AppModule instance,
      ShareResultsIntentFactory shareResultsIntentFactory, ResultDao resultDao,
      VideoTestLiteReportBuilder videoTestReportBuilder,
      VideoTestLiteReportUploader videoTestLiteReportUploader) {
    // Static path for callers that already hold all four instances; it performs the same null
    // check as get.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoResultShareManager(shareResultsIntentFactory, resultDao, videoTestReportBuilder, videoTestLiteReportUploader));
  }
}
