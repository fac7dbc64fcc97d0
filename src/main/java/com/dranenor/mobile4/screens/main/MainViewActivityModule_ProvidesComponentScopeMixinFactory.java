/*
 * Returns the module's ComponentScopeMixin through get() or the static method, checking for null
 * with Preconditions.checkNotNullFromProvides.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.framework.ComponentScopeMixin;
import com.dranenor.framework.ScopedComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewActivityModule_ProvidesComponentScopeMixinFactory implements Factory {
    private final MainViewActivityModule module;

    public MainViewActivityModule_ProvidesComponentScopeMixinFactory(MainViewActivityModule mainViewActivityModule) {
        this.module = mainViewActivityModule;
    }

    public static MainViewActivityModule_ProvidesComponentScopeMixinFactory create(MainViewActivityModule mainViewActivityModule) {
        return new MainViewActivityModule_ProvidesComponentScopeMixinFactory(mainViewActivityModule);
    }

    /**
     * The cast is to the raw ComponentScopeMixin type, so the ScopedComponent type argument is not
     * checked at runtime.
     */
    public static ComponentScopeMixin<ScopedComponent> providesComponentScopeMixin(MainViewActivityModule mainViewActivityModule) {
        return (ComponentScopeMixin) Preconditions.checkNotNullFromProvides(mainViewActivityModule.providesComponentScopeMixin());
    }

    /**
     * Each call runs the module method again, which makes a new mixin; sharing one needs a scoping
     * wrapper around this factory.
     */
    @Override
    public ComponentScopeMixin<ScopedComponent> get() {
        return providesComponentScopeMixin(this.module);
    }
}
