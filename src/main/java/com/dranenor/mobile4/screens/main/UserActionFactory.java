package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.mobile4.app.UserSuiteController;
import com.dranenor.mobile4.useractions.UserAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a UserAction from MainModule.provideUserActions. Nothing is cached, so each get() asks
 * the module again.
 */
public final class UserActionFactory implements Factory<UserAction> {
   private final MainModule module;
   private final Provider<UserSuiteController> userSuiteControllerProvider;
   private final Provider<Activity> activityProvider;
   private final Provider<RenderableLayer<UserRating>> scopeProvider;

   private UserActionFactory(MainModule module, Provider<UserSuiteController> userSuiteControllerProvider, Provider<Activity> activityProvider, Provider<RenderableLayer<UserRating>> scopeProvider) {
      this.module = module;
      this.userSuiteControllerProvider = userSuiteControllerProvider;
      this.activityProvider = activityProvider;
      this.scopeProvider = scopeProvider;
   }

   public static UserActionFactory create(MainModule module, Provider<UserSuiteController> userSuiteControllerProvider, Provider<Activity> activityProvider, Provider<RenderableLayer<UserRating>> scopeProvider) {
      return new UserActionFactory(module, userSuiteControllerProvider, activityProvider, scopeProvider);
   }

   /**
    * This static entry lets callers that already hold the values skip the providers. The module's
    * result is cast to UserAction.
    */
   public static UserAction provideUserAction(MainModule module, UserSuiteController userSuiteController, Activity activity, RenderableLayer<UserRating> scope) {
      return (UserAction)Preconditions.checkNotNullFromProvides(module.provideUserActions(userSuiteController, activity, scope));
   }

   @Override
   public UserAction get() {
      // Providers are read in argument order. The raw RenderableLayer cast drops the UserRating
      // type argument without a check.
      return provideUserAction(this.module, (UserSuiteController)this.userSuiteControllerProvider.get(), (Activity)this.activityProvider.get(), (RenderableLayer)this.scopeProvider.get());
   }
}
