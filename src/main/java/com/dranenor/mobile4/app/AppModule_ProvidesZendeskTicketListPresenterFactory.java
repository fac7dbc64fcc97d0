/*
 * Supplies a ZendeskTicketListPresenter from AppModule using a ZendeskManager taken from its
 * provider. get() fetches the manager on each call, casts it and delegates to the static method.
 * Whether several presenters share one manager therefore depends on that provider, not on this
 * class.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.support.ZendeskManager;
import com.dranenor.mobile4.app.support.ZendeskTicketListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesZendeskTicketListPresenterFactory implements Factory<ZendeskTicketListPresenter> {
    private final AppModule module;
    /**
     * Raw provider whose value is cast to ZendeskManager in get(); a binding of another type
     * throws ClassCastException there.
     */
    private final Provider zendeskManagerProvider;

    public AppModule_ProvidesZendeskTicketListPresenterFactory(AppModule module, Provider zendeskManagerProvider) {
        this.module = module;
        this.zendeskManagerProvider = zendeskManagerProvider;
    }

    public static AppModule_ProvidesZendeskTicketListPresenterFactory create(AppModule module, Provider zendeskManagerProvider) {
        return new AppModule_ProvidesZendeskTicketListPresenterFactory(module, zendeskManagerProvider);
    }

    public static ZendeskTicketListPresenter providesZendeskTicketListPresenter(AppModule instance, ZendeskManager zendeskManager) {
        // A null presenter from the module throws NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.providesZendeskTicketListPresenter(zendeskManager));
    }

    @Override
    public ZendeskTicketListPresenter get() {
        return providesZendeskTicketListPresenter(module, (ZendeskManager) zendeskManagerProvider.get());
    }
}
