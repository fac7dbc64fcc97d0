package com.dranenor.mobile4.screens.main;

import android.app.Activity;

import com.dranenor.mobile4.app.UserSuiteEngine;
import com.dranenor.mobile4.useractions.SuiteActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds a SuiteActions from MainModule.provideUserActions. Nothing is cached, so each get() asks
 * the module again.
 */
public final class UserActionFactory implements Factory<SuiteActions> {
   private final MainModule module;
   private final Provider<UserSuiteEngine> userSuiteControllerProvider;
   private final Provider<Activity> activityProvider;
   private final Provider<RenderableLayer<RSApp>> scopeProvider;

   private UserActionFactory(MainModule module, Provider<UserSuiteEngine> userSuiteControllerProvider, Provider<Activity> activityProvider, Provider<RenderableLayer<RSApp>> scopeProvider) {
      this.module = module;
      this.userSuiteControllerProvider = userSuiteControllerProvider;
      this.activityProvider = activityProvider;
      this.scopeProvider = scopeProvider;
   }

   public static UserActionFactory create(MainModule module, Provider<UserSuiteEngine> userSuiteControllerProvider, Provider<Activity> activityProvider, Provider<RenderableLayer<RSApp>> scopeProvider) {
      return new UserActionFactory(module, userSuiteControllerProvider, activityProvider, scopeProvider);
   }

   /**
    * This static entry lets callers that already hold the values skip the providers.
    */
   public static SuiteActions provideUserAction(MainModule module, UserSuiteEngine userSuiteController, Activity activity, RenderableLayer<RSApp> scope) {
      return Preconditions.checkNotNullFromProvides(module.provideUserActions(userSuiteController, activity, scope));
   }

   @Override
   public SuiteActions get() {
      // Providers are read in argument order. The raw RenderableLayer cast drops the RSApp
      // type argument without a check.
      return provideUserAction(this.module, this.userSuiteControllerProvider.get(), this.activityProvider.get(), (RenderableLayer)this.scopeProvider.get());
   }
}
