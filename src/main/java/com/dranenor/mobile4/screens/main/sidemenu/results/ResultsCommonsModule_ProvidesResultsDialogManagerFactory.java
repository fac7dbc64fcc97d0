/*
 * Supplies a ResultsDialogManager to Dagger. Each get() call pulls an AlertManagerHelper from its
 * provider and passes it to ResultsCommonsModule.providesResultsDialogManager, so the module and
 * its bindings decide whether the result is reused.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results;

import com.dranenor.mobile4.screens.AlertManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ResultsCommonsModule_ProvidesResultsDialogManagerFactory implements Factory<ResultsDialogManager> {
  private final ResultsCommonsModule module;

  private final Provider<AlertManagerHelper> alertManagerHelperProvider;

  public ResultsCommonsModule_ProvidesResultsDialogManagerFactory(
      ResultsCommonsModule module, Provider<AlertManagerHelper> alertManagerHelperProvider) {
    this.module = module;
    this.alertManagerHelperProvider = alertManagerHelperProvider;
  }

  @Override
  public ResultsDialogManager get() {
    // The helper is fetched again on every get(). Whether it is the same instance each time
    // depends on how AlertManagerHelper is bound.
    return providesResultsDialogManager(module, alertManagerHelperProvider.get());
  }

  public static ResultsCommonsModule_ProvidesResultsDialogManagerFactory create(
      ResultsCommonsModule module, Provider<AlertManagerHelper> alertManagerHelperProvider) {
    return new ResultsCommonsModule_ProvidesResultsDialogManagerFactory(module, alertManagerHelperProvider);
  }

  /** Proxies {@link ResultsCommonsModule#providesResultsDialogManager(AlertManagerHelper)}. */
  public static ResultsDialogManager providesResultsDialogManager(
      ResultsCommonsModule instance, AlertManagerHelper alertManagerHelper) {
    // A null returned by the module method fails here with a NullPointerException instead of
    // reaching whatever asked for the manager.
    return Preconditions.checkNotNullFromProvides(instance.providesResultsDialogManager(alertManagerHelper));
  }
}
