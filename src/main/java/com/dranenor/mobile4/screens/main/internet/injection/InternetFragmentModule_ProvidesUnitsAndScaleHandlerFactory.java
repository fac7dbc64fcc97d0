/*
 * Produces the InternetFragmentUnitsAndScaleHandler from UserPrefs via
 * InternetFragmentModule.providesUnitsAndScaleHandler. That handler is then one of the user event
 * handler factory's inputs.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.app.data.UserPrefs;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentUnitsAndScaleHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternetFragmentModule_ProvidesUnitsAndScaleHandlerFactory implements Factory<InternetFragmentUnitsAndScaleHandler> {
  private final InternetFragmentModule module;

  private final Provider<UserPrefs> userPrefsProvider;

  public InternetFragmentModule_ProvidesUnitsAndScaleHandlerFactory(InternetFragmentModule module,
      Provider<UserPrefs> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  public static InternetFragmentModule_ProvidesUnitsAndScaleHandlerFactory create(
      InternetFragmentModule module, Provider<UserPrefs> userPrefsProvider) {
    return new InternetFragmentModule_ProvidesUnitsAndScaleHandlerFactory(module, userPrefsProvider);
  }

  /**
   * Static variant that takes already resolved UserPrefs; it shares the module call and the null
   * check with get().
   */
  public static InternetFragmentUnitsAndScaleHandler providesUnitsAndScaleHandler(
      InternetFragmentModule instance, UserPrefs userPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesUnitsAndScaleHandler(userPrefs));
  }

  @Override
  public InternetFragmentUnitsAndScaleHandler get() {
    // UserPrefs is fetched on each call and no handler is kept, so every get() returns whatever
    // the module produces anew.
    return providesUnitsAndScaleHandler(module, userPrefsProvider.get());
  }
}
