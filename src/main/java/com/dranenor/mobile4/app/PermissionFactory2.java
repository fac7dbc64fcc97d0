/*
 * Adapts AppModule.providePermission to Dagger's Factory interface so the graph can build a
 * PermissionView. get() pulls a PermissionUserIntents, a PermissionPresenterContract and a
 * LocationPhonePromptQueue from their providers, in that order, and passes them to the module. The
 * static proxy does the same with arguments the caller already holds.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.views.permission.PermissionFlowController;
import com.dranenor.mobile4.views.permission.PermissionPresenterContract;
import com.dranenor.mobile4.views.permission.PermissionUserIntents;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.speedtest.app.userprompt.LocationPhonePromptQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the PermissionFlowController from a view, a dialog renderer and a
 * LocationPhonePromptQueue through AppModule.providePermission.
 */
public final class PermissionFactory2 implements Factory {
  private final Provider<PermissionUserIntents> viewProvider;

  private final Provider<PermissionPresenterContract> rendererProvider;

  private final Provider<LocationPhonePromptQueue> promptQueueProvider;

  private final AppModule module;

  private PermissionFactory2(
      AppModule module,
      Provider<PermissionUserIntents> viewProvider,
      Provider<PermissionPresenterContract> rendererProvider,
      Provider<LocationPhonePromptQueue> promptQueueProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.rendererProvider = rendererProvider;
    this.promptQueueProvider = promptQueueProvider;
  }

  @Override
  public PermissionView get() {
    // A non-null value from the module is returned unchanged. A null return raises
    // NullPointerException from checkNotNullFromProvides instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(
        module.providePermission(viewProvider.get(), rendererProvider.get(), promptQueueProvider.get()));
  }

  /**
   * The constructor is private, so create is the only way to obtain an instance. create stores its
   * arguments without checking them, so a null provider fails only when get() first reaches it.
   */
  public static PermissionFactory2 create(
      AppModule module,
      Provider<PermissionUserIntents> viewProvider,
      Provider<PermissionPresenterContract> rendererProvider,
      Provider<LocationPhonePromptQueue> promptQueueProvider) {
    return new PermissionFactory2(module, viewProvider, rendererProvider, promptQueueProvider);
  }

  /**
   * Proxies {@link AppModule#providePermission(PermissionUserIntents,
   * PermissionPresenterContract, LocationPhonePromptQueue)}.
   */
  public static PermissionView proxyProvidePermission(
      AppModule instance,
      PermissionUserIntents view,
      PermissionPresenterContract permission,
      LocationPhonePromptQueue prompt) {
    // Unlike get(), this never uses stored providers: the three arguments go to providePermission
    // as given, and only the result is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.providePermission(view, permission, prompt));
  }
}
