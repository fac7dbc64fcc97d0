/*
 * Supplies a SmallScreenChecker built by MainViewActivityModule from a Context, an
 * AlertManagerHelper and a DisplayLayout. The three providers are held from construction; get()
 * resolves each of them and forwards them with the module to the static helper, which makes the
 * module call and throws if it returns null. Callers that already hold the three values can use
 * the static helper directly.
 */
package com.dranenor.mobile4.screens.main;

import android.content.Context;

import com.dranenor.mobile4.app.SmallScreenChecker;
import com.dranenor.mobile4.screens.AlertManagerHelper;
import com.dranenor.mobile4.screens.DisplayLayout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainViewActivityModule_ProvidesSmallScreenCheckerFactory implements Factory<SmallScreenChecker> {
  private final MainViewActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AlertManagerHelper> alertManagerHelperProvider;

  private final Provider<DisplayLayout> displayLayoutProvider;

  public MainViewActivityModule_ProvidesSmallScreenCheckerFactory(MainViewActivityModule module,
      Provider<Context> contextProvider,
      Provider<AlertManagerHelper> alertManagerHelperProvider,
      Provider<DisplayLayout> displayLayoutProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.alertManagerHelperProvider = alertManagerHelperProvider;
    this.displayLayoutProvider = displayLayoutProvider;
  }

  @Override
  public SmallScreenChecker get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order context,
    // alert helper, display layout; each call gets fresh values and a fresh module call.
    return providesSmallScreenChecker(module, contextProvider.get(), alertManagerHelperProvider.get(), displayLayoutProvider.get());
  }

  public static MainViewActivityModule_ProvidesSmallScreenCheckerFactory create(
      MainViewActivityModule module, Provider<Context> contextProvider,
      Provider<AlertManagerHelper> alertManagerHelperProvider,
      Provider<DisplayLayout> displayLayoutProvider) {
    return new MainViewActivityModule_ProvidesSmallScreenCheckerFactory(module, contextProvider, alertManagerHelperProvider, displayLayoutProvider);
  }

  public static SmallScreenChecker providesSmallScreenChecker(
      MainViewActivityModule instance, Context context,
      AlertManagerHelper alertManagerHelper,
      DisplayLayout displayLayout) {
    // checkNotNullFromProvides throws a NullPointerException rather than letting a null result
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesSmallScreenChecker(context, alertManagerHelper, displayLayout));
  }
}
