/*
 * Dagger module that builds the side-menu home objects. The data source feeds the presenter, and
 * the prompt-feed handler and sign-in presenter take shared managers. Providers marked @Scoped
 * give one instance per scope. The last provider has no scope, so each injection gets a new
 * SideMenuHomeInteractorImpl. Callers inject each object by its declared return type, not by its
 * class.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.framework.di.Scoped
import com.dranenor.mobile4.app.SideMenuWebViewNavigationManager
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository
import com.dranenor.speedtest.app.userprompt.CompositePromptFeed
import com.dranenor.speedtest.app.userprompt.RemovableUserPromptFeed
import com.dranenor.speedtest.app.userprompt.UserPromptRouter
import dagger.Module
import dagger.Provides

@Module
class SideMenuHomeModule {

    /**
     * Wraps the UserPromptRouter as the only element of a CompositePromptFeed, and that becomes
     * the managed feed which SideMenuHomePromptFeed attaches to the removable feed.
     */
    @Scoped
    @Provides
    fun provideSideMenuHomePromptFeed(
        userConfirmationPromptManager: UserPromptRouter,
        removableUserPromptFeed: RemovableUserPromptFeed
    ): SideMenuHomePromptFeedHandler = SideMenuHomePromptFeed(
        removableUserPromptFeed,
        CompositePromptFeed(listOf(userConfirmationPromptManager))
    )

    @Scoped
    @Provides
    fun provideSideMenuHomeInteractor(
        accountSignInManager: AccountSignInManager,
        signInSuccessActionRepository: SignInSuccessActionRepository,
        firebaseRemoteConfigManager: FirebaseRemoteConfigManager
    ): SideMenuDataSource {
        // Built from the sign-in manager, success-action repository and remote config manager, and
        // exposed only as SideMenuDataSource. The presenter provider below asks for that type.
        return SideMenuDataSourceImpl(
            accountSignInManager,
            signInSuccessActionRepository,
            firebaseRemoteConfigManager
        )
    }

    /**
     * Receives the scoped SideMenuDataSource from the provider above. It is bound as
     * VideoStageEventSource, so anything asking for the SideMenuHomePresenter class itself will
     * not find it here.
     */
    @Scoped
    @Provides
    fun provideSideMenuHomePresenter(interactor: SideMenuDataSource): VideoStageEventSource {
        return SideMenuHomePresenter(interactor)
    }

    /**
     * Despite the method name, this returns a SideMenuPresenter bound under AccountPresenter.
     */
    @Scoped
    @Provides
    fun provideSideMenuSignInInteractor(
        accountSignInManager: AccountSignInManager,
        userConfirmationPromptManager: UserPromptRouter,
        sideMenuWebViewNavigationManager: SideMenuWebViewNavigationManager,
        accountAnalytics: AccountAnalytics,
        signInSuccessActionRepository: SignInSuccessActionRepository
    ): AccountPresenter {
        return SideMenuPresenter(
            accountSignInManager,
            userConfirmationPromptManager,
            sideMenuWebViewNavigationManager,
            accountAnalytics,
            signInSuccessActionRepository
        )
    }

    /** The home page's sign-in state and post-sign-in actions ([SideMenuHomeInteractorImpl]). */
    @Provides
    fun providesSideMenuHomeInteractorImpl(
        accountSignInManager: AccountSignInManager,
        signInSuccessActionRepository: SignInSuccessActionRepository
    ): SideMenuHomeInteractor = SideMenuHomeInteractorImpl(accountSignInManager, signInSuccessActionRepository)
}
