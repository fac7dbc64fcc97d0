/*
 * Supplies an AppCompatActivity by calling the module's providesActivity method on every get(),
 * with no caching of its own. The static providesActivity makes the same call for callers that
 * hold the module directly. It throws through checkNotNullFromProvides if the module returns null.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZendeskEmailAndNameRequestActivityModule_ProvidesActivityFactory implements Factory<AppCompatActivity> {
  private final ZendeskEmailAndNameRequestActivityModule module;

  public ZendeskEmailAndNameRequestActivityModule_ProvidesActivityFactory(
      ZendeskEmailAndNameRequestActivityModule module) {
    this.module = module;
  }

  public static ZendeskEmailAndNameRequestActivityModule_ProvidesActivityFactory create(
      ZendeskEmailAndNameRequestActivityModule module) {
    return new ZendeskEmailAndNameRequestActivityModule_ProvidesActivityFactory(module);
  }

  public static AppCompatActivity providesActivity(ZendeskEmailAndNameRequestActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesActivity());
  }

  @Override
  public AppCompatActivity get() {
    return providesActivity(module);
  }
}
