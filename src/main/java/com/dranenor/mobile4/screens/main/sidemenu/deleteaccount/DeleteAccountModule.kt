/*
 * Wires the delete-account screen's object graph for Dagger, with every binding scoped to the
 * fragment. The data source feeds the credentials repository. That repository goes to the deletion
 * manager, the interactor and the user-intents object, and the deletion manager in turn goes to
 * both the interactor and the intents. Because each provider is fragment-scoped, these consumers
 * share one repository and one deletion manager per fragment. A password entered through the
 * intents is therefore held by the same repository the deletion path reads.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import android.content.Context

import com.dranenor.framework.di.FragmentScope
import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManager
import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManagerImpl
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepositoryImpl
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountDataSource
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager
import com.dranenor.speedtest.vpn.AccountManager

import dagger.Module
import dagger.Provides

@Module
class DeleteAccountModule {

    /**
     * Takes no dependencies; the scope keeps a single instance, which the repository provider
     * below wraps.
     */
    @FragmentScope
    @Provides
    fun providesDeleteAccountDataSource(): DeleteAccountDataSource {
        return DeleteAccountDataSource()
    }

    @FragmentScope
    @Provides
    fun providesDeleteAccountCredentialsRepository(deleteAccountDataSource: DeleteAccountDataSource) : DeleteAccountCredentialsRepository {
        return DeleteAccountCredentialsRepositoryImpl(deleteAccountDataSource)
    }

    /**
     * AccountManager and AccountAnalytics must come from an enclosing component; only the
     * credentials repository is bound in this module.
     */
    @FragmentScope
    @Provides
    fun providesAccountDeletionManager(accountManager: AccountManager,
                                       deleteAccountCredentialsRepository: DeleteAccountCredentialsRepository,
                                       accountAnalytics: AccountAnalytics
    ): AccountDeletionManager {
        return AccountDeletionManagerImpl(accountManager, deleteAccountCredentialsRepository, accountAnalytics)
    }

    @FragmentScope
    @Provides
    fun providesDeleteAccountInteractor(deleteAccountCredentialsRepository: DeleteAccountCredentialsRepository,
                                        accountDeletionManager: AccountDeletionManager,
                                        accountSignInManager: AccountSignInManager
    ): DeleteAccountInteractor {
        return DeleteAccountInteractorImpl(deleteAccountCredentialsRepository, accountDeletionManager, accountSignInManager)
    }

    /**
     * The presenter reaches the deletion flow only through the interactor, plus the same
     * AccountAnalytics binding the deletion manager receives.
     */
    @FragmentScope
    @Provides
    fun providesDeleteAccountPresenter(interactor: DeleteAccountInteractor,
                                       accountAnalytics: AccountAnalytics
                                       ): DeleteAccountPresenter {
        return DeleteAccountPresenterImpl(interactor, accountAnalytics)
    }

    /**
     * Context and SideMenuView must also be bound by an enclosing component; the intents use them
     * to load prompt strings and to switch the side menu's content.
     */
    @FragmentScope
    @Provides
    fun providesDeleteAccountUserIntents(context: Context,
                                         sideMenu: SideMenuView,
                                         deleteAccountCredentialsRepository: DeleteAccountCredentialsRepository,
                                         accountDeletionManager: AccountDeletionManager,
                                         feedbackPromptManager: FeedbackPromptManager
    ): DeleteAccountIntents {
        return DeleteAccountIntentsImpl(context,
            sideMenu,
            deleteAccountCredentialsRepository,
            accountDeletionManager,
            feedbackPromptManager
        )
    }
}
