/*
 * Factory for the PermissionsController: get() fetches a Context and passes it through the static
 * providePermissionManager to AppModule.providePermissionsController.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.speedtest.app.permissions.PermissionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PermissionManagerFactory4 implements Factory {
    private final AppModule module;
    private final Provider contextProvider;

    private PermissionManagerFactory4(AppModule module, Provider context) {
        this.module = module;
        this.contextProvider = context;
    }

    @Override
    public PermissionsController get() {
        // Nothing is cached here, so each call reaches the context provider and the module again.
        return providePermissionManager(
                this.module,
                (Context)this.contextProvider.get()
        );
    }

    public static PermissionManagerFactory4 create(AppModule module, Provider context) {
        return new PermissionManagerFactory4(module, context);
    }

    public static PermissionsController providePermissionManager(AppModule module, Context context) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.providePermissionsController(context));
    }
}
