package com.dranenor.mobile4.app;

import com.dranenor.mobile4.views.permission.PermissionUserIntents;
import com.dranenor.mobile4.views.permission.PermissionView;
import com.dranenor.mobile4.views.permission.PermissionsPresenter;
import com.dranenor.speedtest.app.userprompt.PermissionPrePromptManager;

import dagger.internal.c;
import dagger.internal.e;
import dagger.internal.f;

/**
 * Assembles PermissionView from the presenter, the user intents and the pre-prompt manager.
 */
public final class AppModule_ProvidesPermissionViewFactory implements c<PermissionView> {
  private final AppModule module;

  private final f<PermissionsPresenter> permissionsPresenterProvider;

  private final f<PermissionUserIntents> permissionUserIntentsProvider;

  private final f<PermissionPrePromptManager> permissionPrePromptManagerProvider;

  public AppModule_ProvidesPermissionViewFactory(AppModule module,
      f<PermissionsPresenter> permissionsPresenterProvider,
      f<PermissionUserIntents> permissionUserIntentsProvider,
      f<PermissionPrePromptManager> permissionPrePromptManagerProvider) {
    this.module = module;
    this.permissionsPresenterProvider = permissionsPresenterProvider;
    this.permissionUserIntentsProvider = permissionUserIntentsProvider;
    this.permissionPrePromptManagerProvider = permissionPrePromptManagerProvider;
  }

  @Override
  public PermissionView get() {
    // All three are resolved on every get(). The order presenter, intents, pre-prompt manager
    // matches the module method, and the distinct types make a swap a compile error.
    return providesPermissionView(module, permissionsPresenterProvider.get(), permissionUserIntentsProvider.get(), permissionPrePromptManagerProvider.get());
  }

  public static AppModule_ProvidesPermissionViewFactory create(AppModule module,
      f<PermissionsPresenter> permissionsPresenterProvider,
      f<PermissionUserIntents> permissionUserIntentsProvider,
      f<PermissionPrePromptManager> permissionPrePromptManagerProvider) {
    return new AppModule_ProvidesPermissionViewFactory(module, permissionsPresenterProvider, permissionUserIntentsProvider, permissionPrePromptManagerProvider);
  }

  /**
   * Here the parameters are named userIntents and prePromptManager, but they carry the same types
   * the providers yield. The module's result passes through e.e before it is returned.
   */
  public static PermissionView providesPermissionView(AppModule instance,
      PermissionsPresenter permissionsPresenter, PermissionUserIntents userIntents,
      PermissionPrePromptManager prePromptManager) {
    return e.e(instance.providesPermissionView(permissionsPresenter, userIntents, prePromptManager));
  }
}
