/*
 * Yields a BGReportJobScheduler from a Context and two BGReportJobInfo values, which get fetches
 * from their providers and passes to the module's providesBGReportJobScheduler through a
 * null-checking static helper.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesBGReportJobSchedulerFactory implements Factory<BGReportJobScheduler> {
  private final AppModule module;

  // Supplies the Context given to the module first.
  private final Provider<Context> contextProvider;

  // Passed as the second argument, which the static helper names background.
  private final Provider<BGReportJobScheduler.BGReportJobInfo> backgroundInfoProvider;

  // Passed third, under the parameter name immediate.
  private final Provider<BGReportJobScheduler.BGReportJobInfo> networkInfoProvider;

  public AppModule_ProvidesBGReportJobSchedulerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<BGReportJobScheduler.BGReportJobInfo> backgroundInfoProvider,
      Provider<BGReportJobScheduler.BGReportJobInfo> networkInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.backgroundInfoProvider = backgroundInfoProvider;
    this.networkInfoProvider = networkInfoProvider;
  }

  @Override
  public BGReportJobScheduler get() {
    // Both job-info providers share one type, so the compiler cannot catch a swap;
    // backgroundInfoProvider must stay second and networkInfoProvider third here, in create and in
    // the constructor.
    return providesBGReportJobScheduler(module, contextProvider.get(), backgroundInfoProvider.get(), networkInfoProvider.get());
  }

  public static AppModule_ProvidesBGReportJobSchedulerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<BGReportJobScheduler.BGReportJobInfo> backgroundInfoProvider,
      Provider<BGReportJobScheduler.BGReportJobInfo> networkInfoProvider) {
    return new AppModule_ProvidesBGReportJobSchedulerFactory(module, contextProvider, backgroundInfoProvider, networkInfoProvider);
  }

  public static BGReportJobScheduler providesBGReportJobScheduler(AppModule instance,
      Context context, BGReportJobScheduler.BGReportJobInfo background, BGReportJobScheduler.BGReportJobInfo immediate) {
    // Throws NullPointerException if the module yields no scheduler.
    return Preconditions.checkNotNullFromProvides(instance.providesBGReportJobScheduler(context, background, immediate));
  }
}
