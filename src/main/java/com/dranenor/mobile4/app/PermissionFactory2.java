package com.dranenor.mobile4.app;

import com.dranenor.mobile4.views.permission.ChoicePromptDialogRenderer;
import com.dranenor.mobile4.views.permission.PermissionPromptController;
import com.dranenor.mobile4.views.permission.PermissionPromptView;
import com.dranenor.speedtest.app.userprompt.LocationPhonePromptQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the PermissionPromptController from a view, a dialog renderer and a
 * LocationPhonePromptQueue through AppModule.providePermission.
 */
public final class PermissionFactory2 implements Factory {
  private final Provider<PermissionPromptView> viewProvider;

  private final Provider<ChoicePromptDialogRenderer> rendererProvider;

  private final Provider<LocationPhonePromptQueue> promptQueueProvider;

  private final AppModule module;

  private PermissionFactory2(
      AppModule module,
      Provider<PermissionPromptView> viewProvider,
      Provider<ChoicePromptDialogRenderer> rendererProvider,
      Provider<LocationPhonePromptQueue> promptQueueProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.rendererProvider = rendererProvider;
    this.promptQueueProvider = promptQueueProvider;
  }

  /**
   * Each call fetches view, renderer and queue again, in that order, and then calls the module. A
   * provider that throws stops the call before the module is reached.
   */
  @Override
  public PermissionPromptController get() {
    return Preconditions.checkNotNullFromProvides(
        module.providePermission(viewProvider.get(), rendererProvider.get(), promptQueueProvider.get()));
  }

  public static PermissionFactory2 create(
      AppModule module,
      Provider<PermissionPromptView> viewProvider,
      Provider<ChoicePromptDialogRenderer> rendererProvider,
      Provider<LocationPhonePromptQueue> promptQueueProvider) {
    return new PermissionFactory2(module, viewProvider, rendererProvider, promptQueueProvider);
  }

  /**
   * Proxies {@link AppModule#providePermission(PermissionPromptView,
   * ChoicePromptDialogRenderer, LocationPhonePromptQueue)}.
   */
  public static PermissionPromptController proxyProvidePermission(
      AppModule instance,
      PermissionPromptView view,
      ChoicePromptDialogRenderer permission,
      LocationPhonePromptQueue prompt) {
    // The renderer is named permission here and the queue is named prompt. Only position and type
    // link them to the module's parameters.
    return Preconditions.checkNotNullFromProvides(instance.providePermission(view, permission, prompt));
  }
}
