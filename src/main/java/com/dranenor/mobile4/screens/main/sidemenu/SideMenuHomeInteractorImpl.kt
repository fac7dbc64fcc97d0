/*
 * Implements the side-menu interactor by forwarding each stream request to one injected source,
 * with no state, mapping or filtering of its own.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository
import io.reactivex.Observable

class SideMenuHomeInteractorImpl(
    private val accountSignInManager: AccountSignInManager,
    private val signInSuccessActionRepository: SignInSuccessActionRepository,
) : SideMenuHomeInteractor {

    /**
     * Returns the manager's observable as is, so emission timing and threading are whatever
     * observeSignInState provides.
     */
    override fun signInStateRx(): Observable<SignInState> {
        return accountSignInManager.observeSignInState()
    }

    /**
     * Hands back the repository's stream unchanged; any replay or buffering of actions depends on
     * the repository.
     */
    override fun observeSignInSuccessAction(): Observable<SignInSuccessAction> {
        return signInSuccessActionRepository.observeSignInSuccessAction()
    }
}
