/*
 * Supplies PausablePromptFeed by passing the UserPromptRouter from ting to
 * AppModule.providePromptDialog. get() delegates to the static method and keeps nothing between
 * calls.
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.PausablePromptFeed;
import com.dranenor.speedtest.app.userprompt.UserPromptRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class PromptDialogFactory implements Factory<PausablePromptFeed> {
    private final AppModule module;

    private final Provider ting;

    private PromptDialogFactory(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public PausablePromptFeed get() {
        // A provider of another type throws ClassCastException here. Nothing is cached, so each
        // call reaches the module.
        return providePromptDialog(module, (UserPromptRouter) ting.get());
    }

    public static PromptDialogFactory create(AppModule module, Provider ting) {
        return new PromptDialogFactory(module, ting);
    }

    /**
     * A null result from the module throws NullPointerException.
     */
    public static PausablePromptFeed providePromptDialog(AppModule module, UserPromptRouter userPromptRouter) {
        return Preconditions.checkNotNullFromProvides(module.providePromptDialog(userPromptRouter));
    }
}
