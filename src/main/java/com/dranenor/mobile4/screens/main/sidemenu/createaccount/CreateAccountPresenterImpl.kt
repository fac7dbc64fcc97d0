/*
 * Merges the sign-in state flow and the newsletter-checked flow into one stream of
 * CreateAccountState for the fragment. combine waits until both sources have emitted, then re-runs
 * the mapping whenever either changes. The mapping runs on Dispatchers.Default, repeated equal
 * states are dropped, and the open-screen analytics event is sent each time a collector starts.
 */
package com.dranenor.mobile4.screens.main.sidemenu.createaccount

import com.dranenor.mobile4.app.data.accounts.analytics.AccountAnalytics
import com.dranenor.mobile4.app.data.accounts.signin.IdentityType
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.accounts.signin.SignInProcessingState as SignInStep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class CreateAccountPresenterImpl(
    private val interactor: CreateAccountInteractor,
    private val accountAnalytics: AccountAnalytics
) : CreateAccountAnalytics {

    /**
     * For example, sign-in Idle with newsletter true yields InputControl(true); a later newsletter
     * false yields InputControl(false) with no new sign-in emission needed.
     */
    override fun viewStates(): Flow<CreateAccountState> =
            combine(interactor.observeSignInState(), interactor.observeNewsLetterSubscribe()) { signInState, newsLetterChecked ->
                when (signInState) {
                    is SignInState.Idle -> CreateAccountState.InputControl(newsLetterChecked)
                    is SignInState.Reset -> CreateAccountState.InputControl(newsLetterChecked)
                    is SignInState.SignInProcessing -> {
                        // There is no else branch, so adding a processing step fails to compile
                        // until it is mapped here. FETCHING_ID_TOKEN yields false, which makes the
                        // fragment dismiss its loading dialog.
                        val showLoading = when (signInState.subState) {
                            SignInStep.FETCHING_NONCE, SignInStep.SIGNING_IN -> true
                            SignInStep.FETCHING_ID_TOKEN -> false
                        }
                        CreateAccountState.Processing(newsLetterChecked, showLoading)
                    }
                    is SignInState.SignInError -> {
                        // Only Google errors become Idle, which the fragment shows as an error
                        // dialog; errors for other identity types return to input control.
                        if (signInState.type == IdentityType.GOOGLE) {
                            CreateAccountState.Idle
                        } else {
                            CreateAccountState.InputControl(newsLetterChecked)
                        }
                    }
                    is SignInState.SignInSuccess -> CreateAccountState.Done
                    is SignInState.SignInUnverified -> CreateAccountState.Idle
                    SignInState.Cancelled -> CreateAccountState.InputControl(newsLetterChecked)
                    SignInState.None, SignInState.Anonymous, SignInState.SignOut -> CreateAccountState.InputControl(newsLetterChecked)
                }
            }.flowOn(Dispatchers.Default).distinctUntilChanged()
                .onStart { accountAnalytics.sendOpenCreateAccountScreen() }
}
