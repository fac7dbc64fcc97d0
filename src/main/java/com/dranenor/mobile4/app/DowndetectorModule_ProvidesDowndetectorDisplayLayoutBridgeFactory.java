/*
 * Adapts one module method to Dagger's Factory interface. get() pulls a Context and a
 * DowndetectorDisplayLayout from the stored providers and hands them, with the module, to the
 * static providesDowndetectorDisplayLayoutBridge, which calls the module and rejects a null
 * result. The constructor and create only store the three dependencies, so every get() call asks
 * both providers and the module again.
 */
package com.dranenor.mobile4.app;

import android.content.Context;
import com.dranenor.mobile4.screens.main.downdetector.navigation.DowndetectorDisplayLayoutBridge;
import com.dranenor.speedtest.downdetector.presentation.main.DowndetectorDisplayLayout;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds the outage layout bridge from the context and the outage screens' layout.
 */
public final class DowndetectorModule_ProvidesDowndetectorDisplayLayoutBridgeFactory implements Factory<DowndetectorDisplayLayoutBridge> {
  private final DowndetectorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DowndetectorDisplayLayout> layoutProvider;

  public DowndetectorModule_ProvidesDowndetectorDisplayLayoutBridgeFactory(DowndetectorModule module,
      Provider<Context> contextProvider, Provider<DowndetectorDisplayLayout> layoutProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.layoutProvider = layoutProvider;
  }

  @Override
  public DowndetectorDisplayLayoutBridge get() {
    // The providers are read at call time, not in the constructor, so each bridge is built from
    // what they return at that moment.
    return providesDowndetectorDisplayLayoutBridge(module, contextProvider.get(), layoutProvider.get());
  }

  public static DowndetectorModule_ProvidesDowndetectorDisplayLayoutBridgeFactory create(
      DowndetectorModule module, Provider<Context> contextProvider,
      Provider<DowndetectorDisplayLayout> layoutProvider) {
    return new DowndetectorModule_ProvidesDowndetectorDisplayLayoutBridgeFactory(module, contextProvider, layoutProvider);
  }

  public static DowndetectorDisplayLayoutBridge providesDowndetectorDisplayLayoutBridge(
      DowndetectorModule instance, Context context, DowndetectorDisplayLayout layout) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null bridge.
    return Preconditions.checkNotNullFromProvides(instance.providesDowndetectorDisplayLayoutBridge(context, layout));
  }
}
