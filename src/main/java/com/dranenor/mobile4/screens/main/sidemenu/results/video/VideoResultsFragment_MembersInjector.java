/*
 * Fills the presenter and intents fields of a VideoResultsFragment from two providers.
 * injectMembers draws from both providers on each call. The static setters let a component assign
 * either field with values it already holds.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.video;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VideoResultsFragment_MembersInjector
        implements MembersInjector<VideoResultsFragment> {
    /**
     * Source of the presenter; get() is called once per injectMembers.
     */
    private final Provider<VideoResultsPresenter> presenterProvider;

    /**
     * Source of the user intents; like the presenter, it is fetched anew for each injection.
     */
    private final Provider<VideoResultsUserIntents> intentsProvider;

    public VideoResultsFragment_MembersInjector(
            Provider<VideoResultsPresenter> presenterProvider,
            Provider<VideoResultsUserIntents> intentsProvider) {
        this.presenterProvider = presenterProvider;
        this.intentsProvider = intentsProvider;
    }

    public static MembersInjector<VideoResultsFragment> create(
            Provider<VideoResultsPresenter> presenterProvider,
            Provider<VideoResultsUserIntents> intentsProvider) {
        return new VideoResultsFragment_MembersInjector(presenterProvider, intentsProvider);
    }

    @Override
    public void injectMembers(VideoResultsFragment instance) {
        // The presenter is fetched and assigned before the intents, so a failing intents provider
        // leaves the presenter already set.
        injectPresenter(instance, presenterProvider.get());
        injectIntents(instance, intentsProvider.get());
    }

    public static void injectPresenter(VideoResultsFragment instance,
            VideoResultsPresenter presenter) {
        // Field access from outside the fragment class means presenter is not private.
        instance.presenter = presenter;
    }

    public static void injectIntents(VideoResultsFragment instance,
            VideoResultsUserIntents intents) {
        // Same direct write for intents, which therefore must also be visible within the package.
        instance.intents = intents;
    }
}
