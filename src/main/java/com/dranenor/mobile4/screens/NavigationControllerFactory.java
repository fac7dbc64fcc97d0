/*
 * Dagger-style factory for the FragmentStackNavigator. get forwards to the static
 * provideNavigationController, which asks the module for navigationController on every call and
 * returns the result as it is. The only way to build an instance is through create.
 */
package com.dranenor.mobile4.screens;

import com.dranenor.mobile4.screens.main.navigation.FragmentStackNavigator;

import dagger.internal.Factory;

public final class NavigationControllerFactory implements Factory {
  private final NavigationControllerModule module;

  private NavigationControllerFactory(NavigationControllerModule module) {
    this.module = module;
  }

  @Override
  public FragmentStackNavigator get() {
    return provideNavigationController(module);
  }

  public static NavigationControllerFactory create(NavigationControllerModule module) {
    return new NavigationControllerFactory(module);
  }

  public static FragmentStackNavigator provideNavigationController(NavigationControllerModule instance) {
    return instance.navigationController();
  }
}
