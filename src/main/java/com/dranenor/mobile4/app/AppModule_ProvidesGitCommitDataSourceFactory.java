/*
 * Wraps AppModule.providesGitCommitDataSource, which takes no arguments, as a Dagger factory. get
 * forwards to the static method, which calls the module and rejects a null result with an
 * exception.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtestengine.reporting.data.GitCommitDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGitCommitDataSourceFactory implements Factory<GitCommitDataSource> {

  private final AppModule module;

  public AppModule_ProvidesGitCommitDataSourceFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesGitCommitDataSourceFactory create(AppModule module) {
    return new AppModule_ProvidesGitCommitDataSourceFactory(module);
  }

  /**
   * Each call reaches the module again; any reuse comes from scoping outside this class.
   */
  public static GitCommitDataSource providesGitCommitDataSource(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGitCommitDataSource());
  }

  @Override
  public GitCommitDataSource get() {
    return providesGitCommitDataSource(module);
  }
}
