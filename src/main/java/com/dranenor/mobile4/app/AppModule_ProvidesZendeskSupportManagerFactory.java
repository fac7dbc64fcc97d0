/*
 * Supplies ZendeskSupportManager from AppModule, which takes no dependencies, so get() just passes
 * the stored module to the static method.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.support.ZendeskSupportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesZendeskSupportManagerFactory implements Factory<ZendeskSupportManager> {
    private final AppModule module;

    public AppModule_ProvidesZendeskSupportManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesZendeskSupportManagerFactory create(AppModule module) {
        return new AppModule_ProvidesZendeskSupportManagerFactory(module);
    }

    @Override
    public ZendeskSupportManager get() {
        return providesZendeskSupportManager(module);
    }

    public static ZendeskSupportManager providesZendeskSupportManager(AppModule instance) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException rather
        // than returning it.
        return Preconditions.checkNotNullFromProvides(instance.providesZendeskSupportManager());
    }
}
