/*
 * Supplies a SignInSuccessActionRepository from the no-argument
 * AppModule.providesSignInSuccessActionRepository and holds only the module. Every get() invokes
 * that method again, so any sharing of one repository among callers has to come from outside this
 * class.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSignInSuccessActionRepositoryFactory implements Factory<SignInSuccessActionRepository> {
    private final AppModule module;

    public AppModule_ProvidesSignInSuccessActionRepositoryFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesSignInSuccessActionRepositoryFactory create(AppModule module) {
        return new AppModule_ProvidesSignInSuccessActionRepositoryFactory(module);
    }

    public static SignInSuccessActionRepository providesSignInSuccessActionRepository(AppModule instance) {
        // A null repository from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.providesSignInSuccessActionRepository());
    }

    @Override
    public SignInSuccessActionRepository get() {
        return providesSignInSuccessActionRepository(module);
    }
}
