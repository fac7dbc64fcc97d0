/*
 * Writes four fields of a CreateAccountFragment from four providers: the SideMenuView into
 * sideMenu, the CreateAccountActions into intents, the CreateAccountAnalytics into presenter, and
 * the SocialSignInProviderLifecycle into socialSignInProviderLifecycle. Each static inject method
 * sets one field and can be called on its own. injectMembers calls all four in that order and
 * takes one value from each provider per call.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount;

import com.dranenor.mobile4.app.data.accounts.signin.socialsignin.SocialSignInProviderLifecycle;
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {

    /**
     * Yields the SideMenuView that ends up in the fragment's sideMenu field.
     */
    private final Provider presenter;

    /**
     * Yields the CreateAccountActions stored in the fragment's intents field.
     */
    private final Provider viewModel;

    /**
     * Yields the CreateAccountAnalytics stored in the fragment's presenter field.
     */
    private final Provider analytics;

    /**
     * Yields the SocialSignInProviderLifecycle stored in socialSignInProviderLifecycle.
     */
    private final Provider socialSignIn;

    private CreateAccountFragment_MembersInjector(Provider presenter, Provider viewModel,
            Provider analytics, Provider socialSignIn) {
        this.presenter = presenter;
        this.viewModel = viewModel;
        this.analytics = analytics;
        this.socialSignIn = socialSignIn;
    }

    public static MembersInjector<CreateAccountFragment> create(Provider presenter, Provider viewModel,
            Provider analytics, Provider socialSignIn) {
        return new CreateAccountFragment_MembersInjector(presenter, viewModel, analytics,
                socialSignIn);
    }

    public static void injectViewModel(CreateAccountFragment instance,
            CreateAccountActions viewModel) {
        instance.intents = viewModel;
    }

    /**
     * Writes the CreateAccountAnalytics into the fragment's presenter field, so that field's type
     * must accept a CreateAccountAnalytics.
     */
    public static void injectAnalytics(CreateAccountFragment instance,
            CreateAccountAnalytics presenter) {
        instance.presenter = presenter;
    }

    public static void injectPresenter(CreateAccountFragment instance, SideMenuView prompt) {
        instance.sideMenu = prompt;
    }

    public static void injectSocialSignIn(CreateAccountFragment instance,
            SocialSignInProviderLifecycle socialSignInProvider) {
        instance.socialSignInProviderLifecycle = socialSignInProvider;
    }

    /**
     * No null checks are made; a provider of the wrong type throws ClassCastException and leaves
     * the fields set before it in place.
     */
    @Override
    public void injectMembers(CreateAccountFragment instance) {
        injectPresenter(instance, (SideMenuView) presenter.get());
        injectViewModel(instance, (CreateAccountActions) viewModel.get());
        injectAnalytics(instance, (CreateAccountAnalytics) analytics.get());
        injectSocialSignIn(instance, (SocialSignInProviderLifecycle) socialSignIn.get());
    }
}
