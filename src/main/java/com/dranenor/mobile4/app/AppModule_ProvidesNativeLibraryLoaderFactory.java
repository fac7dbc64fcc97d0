/*
 * Lets the dependency graph obtain a NativeLibraryLoader by having AppModule build it from an
 * Android Context and a SettingsDb. create and the constructor only store the module and the two
 * providers. Nothing is resolved until get(), which fetches both inputs and passes them through
 * the static null-checking helper.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.NativeLibraryLoader;
import com.dranenor.speedtestengine.SettingsDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesNativeLibraryLoaderFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider settingsDbProvider;

  public AppModule_ProvidesNativeLibraryLoaderFactory(
      AppModule module,
      Provider contextProvider,
      Provider settingsDbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsDbProvider = settingsDbProvider;
  }

  public static AppModule_ProvidesNativeLibraryLoaderFactory create(
      AppModule module,
      Provider contextProvider,
      Provider settingsDbProvider) {
    return new AppModule_ProvidesNativeLibraryLoaderFactory(
        module, contextProvider, settingsDbProvider);
  }

  public static NativeLibraryLoader providesNativeLibraryLoader(
      AppModule instance, Context context, SettingsDb settingsDb) {
    // A null return from the module method becomes a NullPointerException rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeLibraryLoader(context, settingsDb));
  }

  @Override
  public NativeLibraryLoader get() {
    return providesNativeLibraryLoader(
        module, (Context) contextProvider.get(), (SettingsDb) settingsDbProvider.get());
  }
}
