/*
 * Supplies a FragmentStackNavigator to Dagger by asking a FragmentStackNavigatorModuleNoNavigator
 * instance that is held from construction. Each get() call asks the module again, so whether
 * callers share one navigator depends on the module's method, not on this factory.
 */
package com.dranenor.mobile4.screens;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;

import dagger.internal.Factory;

public final class FragmentStackNavigatorModuleNoNavigator_GetFragmentStackNavigatorFactory implements Factory<FragmentStackNavigator> {
  private final FragmentStackNavigatorModuleNoNavigator module;

  public FragmentStackNavigatorModuleNoNavigator_GetFragmentStackNavigatorFactory(FragmentStackNavigatorModuleNoNavigator module) {
    this.module = module;
  }

  @Override
  public FragmentStackNavigator get() {
    return getFragmentStackNavigator(module);
  }

  public static FragmentStackNavigatorModuleNoNavigator_GetFragmentStackNavigatorFactory create(FragmentStackNavigatorModuleNoNavigator module) {
    return new FragmentStackNavigatorModuleNoNavigator_GetFragmentStackNavigatorFactory(module);
  }

  /**
   * This static form lets callers reach the module method without building a factory, and the
   * result is returned exactly as the module gives it.
   */
  public static FragmentStackNavigator getFragmentStackNavigator(FragmentStackNavigatorModuleNoNavigator instance) {
    return instance.getFragmentStackNavigator();
  }
}
