/*
 * Builds a BGReportManager from five inputs: persistence, an Executor, a ReportBuilderFactory, a
 * BGReportJobScheduler and a BGReportCreatePolicy. Each has its own provider, stored by the
 * constructor and create and queried only in get, which passes the five results with the AppModule
 * to the static providesBGReportManager. That helper calls the module and rejects a null manager
 * with NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.ReportBuilderFactory;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.Executor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesBGReportManagerFactory implements Factory<BGReportManager> {
  private final AppModule module;

  // Source of the BGReportManagerPersistence, the module method's first argument.
  private final Provider<BGReportManagerPersistence> persistenceProvider;

  // Holds the Executor that the static helper calls uiExecutor; it is the only plain JDK type
  // among the inputs.
  private final Provider<Executor> mainThreadExecutorProvider;

  private final Provider<ReportBuilderFactory> reportBuilderFactoryProvider;

  // Supplies the scheduler that the module receives fourth.
  private final Provider<BGReportJobScheduler> jobSchedulerProvider;

  // Last input; the policy instance goes fifth to the module.
  private final Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider;

  public AppModule_ProvidesBGReportManagerFactory(AppModule module,
      Provider<BGReportManagerPersistence> persistenceProvider,
      Provider<Executor> mainThreadExecutorProvider,
      Provider<ReportBuilderFactory> reportBuilderFactoryProvider,
      Provider<BGReportJobScheduler> jobSchedulerProvider,
      Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.reportBuilderFactoryProvider = reportBuilderFactoryProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.bgReportCreatePolicyProvider = bgReportCreatePolicyProvider;
  }

  @Override
  public BGReportManager get() {
    // Resolves all five providers on every call, in the module's parameter order; since each type
    // differs, a misplaced argument would not compile.
    return providesBGReportManager(module, persistenceProvider.get(), mainThreadExecutorProvider.get(), reportBuilderFactoryProvider.get(), jobSchedulerProvider.get(), bgReportCreatePolicyProvider.get());
  }

  public static AppModule_ProvidesBGReportManagerFactory create(AppModule module,
      Provider<BGReportManagerPersistence> persistenceProvider,
      Provider<Executor> mainThreadExecutorProvider,
      Provider<ReportBuilderFactory> reportBuilderFactoryProvider,
      Provider<BGReportJobScheduler> jobSchedulerProvider,
      Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider) {
    return new AppModule_ProvidesBGReportManagerFactory(module, persistenceProvider, mainThreadExecutorProvider, reportBuilderFactoryProvider, jobSchedulerProvider, bgReportCreatePolicyProvider);
  }

  public static BGReportManager providesBGReportManager(AppModule instance,
      BGReportManagerPersistence persistence, Executor uiExecutor,
      ReportBuilderFactory reportBuilderFactory, BGReportJobScheduler jobScheduler,
      BGReportCreatePolicy bgReportCreatePolicy) {
    // The null check makes a missing manager fail at provision time.
    return Preconditions.checkNotNullFromProvides(instance.providesBGReportManager(persistence, uiExecutor, reportBuilderFactory, jobScheduler, bgReportCreatePolicy));
  }
}
