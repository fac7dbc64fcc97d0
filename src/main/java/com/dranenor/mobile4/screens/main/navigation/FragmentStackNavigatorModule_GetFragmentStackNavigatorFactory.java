/*
 * Dagger factory that yields the FragmentStackNavigator from NavigationModule.getNavigator().
 * get() delegates to the static getFragmentStackNavigator, which throws through
 * Preconditions.checkNotNullFromProvides when the module returns null. create only wraps the
 * constructor.
 */
package com.dranenor.mobile4.screens.main.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory
    implements Factory<FragmentStackNavigator> {
  private final NavigationModule module;

  public FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory(
      NavigationModule module) {
    this.module = module;
  }

  @Override
  public FragmentStackNavigator get() {
    return getFragmentStackNavigator(module);
  }

  public static FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory create(
      NavigationModule module) {
    return new FragmentStackNavigatorModule_GetFragmentStackNavigatorFactory(module);
  }

  public static FragmentStackNavigator getFragmentStackNavigator(
      NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getNavigator());
  }
}
