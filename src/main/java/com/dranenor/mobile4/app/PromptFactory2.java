/*
 * Turns the FeedbackPromptManager read from ting into a PausablePromptFeed through
 * AppModule.providePausablePromptFeed. The module is called once per get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.speedtest.app.userprompt.PausablePromptFeed;
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Supplies PausablePromptFeed from FeedbackPromptManager. PromptDialogFactory supplies the same type
 * from a UserPromptRouter.
 */
public final class PromptFactory2 implements Factory<PausablePromptFeed> {
    /**
     * This module's providePausablePromptFeed builds the result; the same module is used for every
     * get().
     */
    private final AppModule module;

    private final Provider ting;

    private PromptFactory2(AppModule module, Provider ting) {
        this.module = module;
        this.ting = ting;
    }

    @Override
    public PausablePromptFeed get() {
        // ting must yield a FeedbackPromptManager. Otherwise this throws ClassCastException.
        return providePrompt(module, (FeedbackPromptManager) ting.get());
    }

    public static PromptFactory2 create(AppModule module, Provider ting) {
        return new PromptFactory2(module, ting);
    }

    /**
     * Works without a factory instance when the FeedbackPromptManager is already built. A null
     * result from the module throws NullPointerException, so callers never receive null.
     */
    public static PausablePromptFeed providePrompt(AppModule module, FeedbackPromptManager userPromptManager) {
        return Preconditions.checkNotNullFromProvides(module.providePausablePromptFeed(userPromptManager));
    }
}
