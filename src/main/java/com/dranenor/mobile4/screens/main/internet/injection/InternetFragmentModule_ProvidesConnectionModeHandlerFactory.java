/*
 * Builds an InternetFragmentConnectionModeHandler by resolving a RenderableLayer of RSApp and a
 * UserTestOptionsDataSource from their providers and passing both to
 * InternetFragmentModule.providesConnectionModeHandler. The handler it yields is also one of the
 * inputs the user event handler factory in this package asks for. Nothing is cached, so each get()
 * runs the module method again, and a null result raises an exception.
 */
package com.dranenor.mobile4.screens.main.internet.injection;

import com.dranenor.mobile4.app.data.UserTestOptionsDataSource;
import com.dranenor.mobile4.screens.main.RSApp;
import com.dranenor.mobile4.screens.main.RenderableLayer;
import com.dranenor.mobile4.screens.main.internet.InternetFragmentConnectionModeHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InternetFragmentModule_ProvidesConnectionModeHandlerFactory implements Factory<InternetFragmentConnectionModeHandler> {
  private final InternetFragmentModule module;

  private final Provider<RenderableLayer<RSApp>> renderableLayerProvider;

  /**
   * Named userTestOptionsProvider, but it supplies the UserTestOptionsDataSource that becomes the
   * module method's second argument.
   */
  private final Provider<UserTestOptionsDataSource> userTestOptionsProvider;

  public InternetFragmentModule_ProvidesConnectionModeHandlerFactory(InternetFragmentModule module,
      Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<UserTestOptionsDataSource> userTestOptionsProvider) {
    this.module = module;
    this.renderableLayerProvider = renderableLayerProvider;
    this.userTestOptionsProvider = userTestOptionsProvider;
  }

  public static InternetFragmentModule_ProvidesConnectionModeHandlerFactory create(
      InternetFragmentModule module, Provider<RenderableLayer<RSApp>> renderableLayerProvider,
      Provider<UserTestOptionsDataSource> userTestOptionsProvider) {
    return new InternetFragmentModule_ProvidesConnectionModeHandlerFactory(module, renderableLayerProvider, userTestOptionsProvider);
  }

  public static InternetFragmentConnectionModeHandler providesConnectionModeHandler(
      InternetFragmentModule instance, RenderableLayer<RSApp> renderableLayer,
      UserTestOptionsDataSource userTestOptionsDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesConnectionModeHandler(renderableLayer, userTestOptionsDataSource));
  }

  @Override
  public InternetFragmentConnectionModeHandler get() {
    // Java evaluates arguments left to right, so the renderable layer is resolved before the
    // options. If the first lookup throws, the second never runs.
    return providesConnectionModeHandler(module, renderableLayerProvider.get(), userTestOptionsProvider.get());
  }
}
