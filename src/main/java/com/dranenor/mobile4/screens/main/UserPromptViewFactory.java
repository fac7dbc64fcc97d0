/*
 * Dagger-style factory for PromptViewFactory, built by MainModule from a FragmentActivity. The
 * result is null-checked before it is returned.
 */
package com.dranenor.mobile4.screens.main;

import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Each get builds a new PromptViewFactory through the module from the activity the provider gives.
 */
public final class UserPromptViewFactory implements Factory {
    private final MainModule module;

    /**
     * A raw provider whose value get casts to FragmentActivity.
     */
    private final Provider activityProvider;

    private UserPromptViewFactory(MainModule module, Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public PromptViewFactory get() {
        return provideInstance(module, (androidx.fragment.app.FragmentActivity) activityProvider.get());
    }

    public static UserPromptViewFactory create(MainModule module, Provider activityProvider) {
        return new UserPromptViewFactory(module, activityProvider);
    }

    /**
     * Through the module, the view factory is tied to this activity's support fragment manager.
     */
    public static PromptViewFactory provideInstance(MainModule module, androidx.fragment.app.FragmentActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideUserPromptView(activity));
    }
}
