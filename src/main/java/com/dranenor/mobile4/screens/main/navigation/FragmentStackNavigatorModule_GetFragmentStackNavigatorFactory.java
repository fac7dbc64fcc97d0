package com.dranenor.mobile4.screens.main.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the FragmentStackNavigator; the module alone decides which navigator is returned and
 * whether it is shared.
 */
public final class FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory
    implements Factory<FragmentStackNavigator> {
  private final FragmentStackNavigatorModule module;

  public FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory(
      FragmentStackNavigatorModule module) {
    this.module = module;
  }

  @Override
  public FragmentStackNavigator get() {
    return getFragmentStackNavigator(module);
  }

  public static FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory create(
      FragmentStackNavigatorModule module) {
    return new FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory(module);
  }

  /**
   * Static form for callers that already hold a module instance.
   */
  public static FragmentStackNavigator getFragmentStackNavigator(
      FragmentStackNavigatorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFragmentStackNavigator());
  }
}
