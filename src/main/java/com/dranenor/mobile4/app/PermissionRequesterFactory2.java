/*
 * Produces a PermissionRequester from a Context by calling AppModule.providePermissionRequester. A
 * null result is rejected.
 */
package com.dranenor.mobile4.app;

import android.content.Context;

import com.dranenor.mobile4.app.permission.PermissionRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PermissionRequesterFactory2 implements Factory<PermissionRequester> {
    private final AppModule appComponent;
    private final Provider<Context> contextProvider;

    private PermissionRequesterFactory2(AppModule appComponent, Provider<Context> contextProvider) {
        this.appComponent = appComponent;
        this.contextProvider = contextProvider;
    }

    public static PermissionRequesterFactory2 create(AppModule appComponent, Provider<Context> contextProvider) {
        return new PermissionRequesterFactory2(appComponent, contextProvider);
    }

    public static PermissionRequester provide(AppModule appComponent, Context context) {
        // If the module returns null, a NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(appComponent.providePermissionRequester(context));
    }

    @Override
    public PermissionRequester get() {
        // The Context comes from its provider on every call, and each call invokes the module
        // again.
        return provide(this.appComponent, this.contextProvider.get());
    }
}
