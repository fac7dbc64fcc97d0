/*
 * Exposes, as a Factory, the BuildInfoManager that AppModule creates without inputs. Each get call
 * goes through the static method, which asks the module again and turns a null result into a
 * NullPointerException.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.BuildInfoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBuildInfoManagerFactory implements Factory {
    private final AppModule module;

    public AppModule_ProvidesBuildInfoManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BuildInfoManager get() {
        return providesBuildInfoManager(module);
    }

    public static AppModule_ProvidesBuildInfoManagerFactory create(AppModule module) {
        return new AppModule_ProvidesBuildInfoManagerFactory(module);
    }

    /**
     * Static form that callers holding only the module can use directly.
     */
    public static BuildInfoManager providesBuildInfoManager(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesBuildInfoManager());
    }

}
