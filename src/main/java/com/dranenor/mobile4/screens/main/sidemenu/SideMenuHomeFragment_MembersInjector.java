/*
 * Fills five fields of a SideMenuHomeFragment (sideMenu, presenter, intents, feedHandler and
 * socialSignInProviderLifecycle) from providers given at construction. injectMembers pulls one
 * value per provider and assigns it through static setters. Components that already hold the
 * values can call those setters directly.
 */
package com.dranenor.mobile4.screens.main.sidemenu;

import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SideMenuHomeFragment_MembersInjector implements MembersInjector {
    private final Provider sideMenuProvider;

    private final Provider presenterProvider;

    private final Provider intentsProvider;

    private final Provider feedHandlerProvider;

    private final Provider socialSignInProviderLifecycleProvider;

    public SideMenuHomeFragment_MembersInjector(Provider sideMenuProvider,
                                                Provider presenterProvider,
                                                Provider intentsProvider,
                                                Provider feedHandlerProvider,
                                                Provider socialSignInProviderLifecycleProvider) {
        this.sideMenuProvider = sideMenuProvider;
        this.presenterProvider = presenterProvider;
        this.intentsProvider = intentsProvider;
        this.feedHandlerProvider = feedHandlerProvider;
        this.socialSignInProviderLifecycleProvider = socialSignInProviderLifecycleProvider;
    }

    /**
     * Returns the injector typed as the raw MembersInjector interface; callers go through
     * injectMembers(Object).
     */
    public static MembersInjector create(Provider sideMenuProvider,
                             Provider presenterProvider,
                             Provider intentsProvider,
                             Provider feedHandlerProvider,
                             Provider socialSignInProviderLifecycleProvider) {
        return new SideMenuHomeFragment_MembersInjector(sideMenuProvider, presenterProvider, intentsProvider, feedHandlerProvider, socialSignInProviderLifecycleProvider);
    }

    /**
     * Untyped entry from MembersInjector; any argument that is not a SideMenuHomeFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((SideMenuHomeFragment) instance);
    }

    /**
     * Each provider is queried once per call, in the order below, and nothing is null-checked, so
     * a provider returning null leaves that field null. Note that presenter is typed
     * VideoStageEventSource and intents AccountPresenter.
     */
    public void injectMembers(SideMenuHomeFragment instance) {
        injectSideMenu(instance, (SideMenuView) sideMenuProvider.get());
        injectPresenter(instance, (VideoStageEventSource) presenterProvider.get());
        injectIntents(instance, (AccountPresenter) intentsProvider.get());
        injectFeedHandler(instance, (SideMenuHomePromptFeedHandler) feedHandlerProvider.get());
        injectSocialSignInProviderLifecycle(instance, (SocialSignInProviderLifecycle) socialSignInProviderLifecycleProvider.get());
    }

    /**
     * These setters write the fragment's fields directly, so those fields must be visible from
     * this package and not private.
     */
    public static void injectSideMenu(SideMenuHomeFragment instance, SideMenuView sideMenu) {
        instance.sideMenu = sideMenu;
    }

    public static void injectPresenter(SideMenuHomeFragment instance,
                                       VideoStageEventSource presenter) {
        instance.presenter = presenter;
    }

    public static void injectIntents(SideMenuHomeFragment instance, AccountPresenter intents) {
        instance.intents = intents;
    }

    public static void injectFeedHandler(SideMenuHomeFragment instance,
                                         SideMenuHomePromptFeedHandler feedHandler) {
        instance.feedHandler = feedHandler;
    }

    public static void injectSocialSignInProviderLifecycle(SideMenuHomeFragment instance,
                                                           SocialSignInProviderLifecycle socialSignInProviderLifecycle) {
        instance.socialSignInProviderLifecycle = socialSignInProviderLifecycle;
    }
}
