/*
 * Supplies the ViewScopeRegistry that MainViewActivityModule creates; it needs no other
 * dependency, so get() goes straight to the module through the static helper.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.view.viewscope.ViewScopeRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewActivityModule_ProvidesViewScopeFactory implements Factory<ViewScopeRegistry> {
  private final MainViewActivityModule module;

  public MainViewActivityModule_ProvidesViewScopeFactory(MainViewActivityModule module) {
    this.module = module;
  }

  @Override
  public ViewScopeRegistry get() {
    return providesViewScope(module);
  }

  public static MainViewActivityModule_ProvidesViewScopeFactory create(MainViewActivityModule module) {
    return new MainViewActivityModule_ProvidesViewScopeFactory(module);
  }

  public static ViewScopeRegistry providesViewScope(MainViewActivityModule instance) {
    // Each call asks the module again; a null registry throws a NullPointerException rather than
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesViewScope());
  }
}
