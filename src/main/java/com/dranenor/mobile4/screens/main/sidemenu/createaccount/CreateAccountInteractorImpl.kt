/*
 * Implements the interactor by passing each stream straight through from its source, converting
 * the sign-in manager's RxJava stream into a coroutine Flow.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class CreateAccountInteractorImpl(private val accountSignInManager: AccountSignInManager,
                                  private val subscribeNewsletterRepository: SubscribeNewsletterRepository) : CreateAccountInteractor {

    override fun observeNewsLetterSubscribe(): Flow<Boolean> {
        // The repository already returns a Flow, so no conversion is needed.
        return subscribeNewsletterRepository.observeSubscribed()
    }

    override fun observeSignInState(): Flow<SignInState> {
        // asFlow subscribes to the Rx source only when the Flow is collected, and disposes of that
        // subscription when collection is cancelled.
        return accountSignInManager.observeSignInState().asFlow()
    }
}
