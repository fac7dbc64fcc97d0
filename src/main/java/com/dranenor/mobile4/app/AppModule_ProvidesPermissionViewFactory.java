/*
 * Supplies the PermissionView by reading a PermissionsPresenter, PermissionUserIntents and a
 * PermissionPrePromptManager from their providers. It passes them, with the AppModule, to the
 * static providesPermissionView, which calls the module and null-checks the result. The
 * user-intents and pre-prompt inputs have the types the user-intents and pre-prompt factories
 * return. create() and the constructor only store the providers.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.views.permission.PermissionUserIntents;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.mobile4.views.permission.PermissionsPresenter;
import com.dranenor.speedtest.app.userprompt.PermissionPrePromptManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPermissionViewFactory implements Factory<PermissionView> {
  private final AppModule module;

  private final Provider<PermissionsPresenter> permissionsPresenterProvider;

  private final Provider<PermissionUserIntents> permissionUserIntentsProvider;

  private final Provider<PermissionPrePromptManager> permissionPrePromptManagerProvider;

  public AppModule_ProvidesPermissionViewFactory(AppModule module,
      Provider<PermissionsPresenter> permissionsPresenterProvider,
      Provider<PermissionUserIntents> permissionUserIntentsProvider,
      Provider<PermissionPrePromptManager> permissionPrePromptManagerProvider) {
    this.module = module;
    this.permissionsPresenterProvider = permissionsPresenterProvider;
    this.permissionUserIntentsProvider = permissionUserIntentsProvider;
    this.permissionPrePromptManagerProvider = permissionPrePromptManagerProvider;
  }

  @Override
  public PermissionView get() {
    // Providers are read in argument order, presenter first and pre-prompt manager last. If any of
    // them throws, the module is not called and no view is built.
    return providesPermissionView(module, permissionsPresenterProvider.get(), permissionUserIntentsProvider.get(), permissionPrePromptManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it reads none of the providers.
   */
  public static AppModule_ProvidesPermissionViewFactory create(AppModule module,
      Provider<PermissionsPresenter> permissionsPresenterProvider,
      Provider<PermissionUserIntents> permissionUserIntentsProvider,
      Provider<PermissionPrePromptManager> permissionPrePromptManagerProvider) {
    return new AppModule_ProvidesPermissionViewFactory(module, permissionsPresenterProvider, permissionUserIntentsProvider, permissionPrePromptManagerProvider);
  }

  /**
   * Here the parameters are named userIntents and prePromptManager, but they carry the same types
   * the providers yield. The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PermissionView providesPermissionView(AppModule instance,
      PermissionsPresenter permissionsPresenter, PermissionUserIntents userIntents,
      PermissionPrePromptManager prePromptManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionView(permissionsPresenter, userIntents, prePromptManager));
  }
}
