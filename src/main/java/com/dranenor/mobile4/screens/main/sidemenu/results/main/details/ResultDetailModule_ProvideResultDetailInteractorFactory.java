/*
 * Adapts the module's interactor method to Dagger's Factory interface. It stores the module and
 * five providers. Each get() pulls one value from every provider and passes them through the
 * static helper, which calls the module and throws if it returns null. Nothing is cached here, so
 * each get() runs the module method again, which builds a new interactor every time.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.details;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.app.data.accounts.results.ResultsManager;
import com.dranenor.mobile4.app.data.accounts.results.personalbest.PersonalBestResultManager;
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager;
import com.dranenor.mobile4.screens.main.sidemenu.results.main.ResultListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultDetailModule_ProvideResultDetailInteractorFactory implements Factory<ResultDetailInteractor> {
  /**
   * The module instance is needed because provideResultDetailInteractor is an instance method on
   * it.
   */
  private final ResultDetailModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ResultsManager> resultsManagerProvider;

  private final Provider<ResultListModel> resultListModelProvider;

  private final Provider<PersonalBestResultManager> personalBestResultManagerProvider;

  private final Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider;

  public ResultDetailModule_ProvideResultDetailInteractorFactory(ResultDetailModule module,
      Provider<UserPrefs> userPrefsProvider, Provider<ResultsManager> resultsManagerProvider,
      Provider<ResultListModel> resultListModelProvider,
      Provider<PersonalBestResultManager> personalBestResultManagerProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
    this.resultsManagerProvider = resultsManagerProvider;
    this.resultListModelProvider = resultListModelProvider;
    this.personalBestResultManagerProvider = personalBestResultManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Same as calling the constructor; it only passes the module and providers through.
   */
  public static ResultDetailModule_ProvideResultDetailInteractorFactory create(ResultDetailModule module,
      Provider<UserPrefs> userPrefsProvider, Provider<ResultsManager> resultsManagerProvider,
      Provider<ResultListModel> resultListModelProvider,
      Provider<PersonalBestResultManager> personalBestResultManagerProvider,
      Provider<FirebaseRemoteConfigManager> remoteConfigManagerProvider) {
    return new ResultDetailModule_ProvideResultDetailInteractorFactory(module, userPrefsProvider, resultsManagerProvider, resultListModelProvider, personalBestResultManagerProvider, remoteConfigManagerProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in parameter order. A
   * provider that throws stops the call before the later providers are asked.
   */
  @Override
  public ResultDetailInteractor get() {
    return provideResultDetailInteractor(module, userPrefsProvider.get(), resultsManagerProvider.get(), resultListModelProvider.get(), personalBestResultManagerProvider.get(), remoteConfigManagerProvider.get());
  }

  /**
   * Lets a caller that already has the five values get an interactor without provider objects.
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
   * null; otherwise the value passes through unchanged.
   */
  public static ResultDetailInteractor provideResultDetailInteractor(ResultDetailModule instance,
      UserPrefs userPrefs, ResultsManager resultsManager, ResultListModel resultListModel,
      PersonalBestResultManager personalBestResultManager,
      FirebaseRemoteConfigManager remoteConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideResultDetailInteractor(userPrefs, resultsManager, resultListModel, personalBestResultManager, remoteConfigManager));
  }
}
