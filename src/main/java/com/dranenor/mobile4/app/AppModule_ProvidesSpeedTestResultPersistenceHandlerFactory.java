/*
 * Dagger factory that supplies the SpeedTestResultPersistenceHandler by passing a
 * ResultsRepository to the module. get() resolves the repository from its provider and calls the
 * static method. That method invokes the module and turns a null result into a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.accounts.results.ResultsRepository;
import com.dranenor.speedtestengine.SpeedTestResultPersistenceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesSpeedTestResultPersistenceHandlerFactory implements Factory<SpeedTestResultPersistenceHandler> {
  private final AppModule module;

  private final Provider<ResultsRepository> resultsRepositoryProvider;

  public AppModule_ProvidesSpeedTestResultPersistenceHandlerFactory(
      AppModule module, Provider<ResultsRepository> resultsRepositoryProvider) {
    this.module = module;
    this.resultsRepositoryProvider = resultsRepositoryProvider;
  }

  @Override
  public SpeedTestResultPersistenceHandler get() {
    // Each call resolves the repository and invokes the module again. If the repository provider
    // fails, the module method is never called.
    return providesSpeedTestResultPersistenceHandler(module, resultsRepositoryProvider.get());
  }

  public static AppModule_ProvidesSpeedTestResultPersistenceHandlerFactory create(
      AppModule module, Provider<ResultsRepository> resultsRepositoryProvider) {
    return new AppModule_ProvidesSpeedTestResultPersistenceHandlerFactory(module, resultsRepositoryProvider);
  }

  /**
   * Can also be called directly with an existing module and repository, which skips the provider
   * lookup.
   */
  public static SpeedTestResultPersistenceHandler providesSpeedTestResultPersistenceHandler(
      AppModule instance, ResultsRepository resultsRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesSpeedTestResultPersistenceHandler(resultsRepository));
  }
}
