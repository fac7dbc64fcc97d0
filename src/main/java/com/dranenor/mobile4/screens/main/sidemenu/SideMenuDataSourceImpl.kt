/*
 * Implements the side menu data source by handing each stream straight through from one injected
 * collaborator. No mapping, caching or threading is added here, so when items arrive, and any
 * errors, come from those sources unchanged.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState as AccountSignInState
import com.dranenor.mobile4.app.data.firebase.FirebaseRemoteConfigManager
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessAction
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository
import io.reactivex.Observable

class SideMenuDataSourceImpl(
    private val accountSignInManager: AccountSignInManager,
    private val signInSuccessActionRepository: SignInSuccessActionRepository,
    private val firebaseRemoteConfigManager: FirebaseRemoteConfigManager,
) : SideMenuDataSource {

    override fun getAccountSignIns(): Observable<AccountSignInState> {
        return accountSignInManager.observeSignInState()
    }

    override fun getSignInEvents(): Observable<SignInSuccessAction> {
        return signInSuccessActionRepository.observeSignInSuccessAction()
    }

    /**
     * The signed-in flag comes from the remote config manager, not from the account sign-in
     * manager.
     */
    override fun observeSignedIn(): Observable<Boolean> {
        return firebaseRemoteConfigManager.observeDowndetectorProEnabled()
    }
}
