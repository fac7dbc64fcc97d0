package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import android.content.Context
import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletion
import com.dranenor.mobile4.app.data.accounts.delete.CredentialsRepository
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.app.userprompt.EducationalPrompt
import com.dranenor.speedtest.app.userprompt.UserPromptHandler
import com.dranenor.speedtest.app.userprompt.UserPromptManager
import org.syrario.android.speedtest.china.R

class DeleteAccountIntentsImpl(
    private val context: Context,
    private val sideMenu: SideMenuView,
    private val deleteAccountCredentialsRepository: CredentialsRepository,
    private val deletionManager: AccountDeletion,
    private val feedBackPromptManager: UserPromptManager
) : DeleteAccountIntents {

    /**
     * Dismissing the error prompt resets the deletion state. Otherwise computeState would keep
     * producing Error and the prompt would show again on each emission.
     */
    private val dismissListener = object : UserPromptHandler {
        override fun onDismiss() {
            deletionManager.resetState()
        }
    }

    override fun showError() {
        feedBackPromptManager.showPrompt(
            EducationalPrompt(
                feedBackPromptManager, dismissListener,
                context.getString(R.string.something_went_wrong),
                context.getString(R.string.try_again_later)
            )
        )
    }

    override fun updatePassword(passwordTextAny: CharSequence?) {
        // Receives the full current field text on each change, not a delta.
        deleteAccountCredentialsRepository.setPassword(passwordTextAny.toString())
    }

    override fun deleteAccount() {
        deletionManager.deleteAccount()
    }

    override fun navigateBack() {
        sideMenu.showContent(SideMenuView.Destination.Servers.ServerDetails)
    }
}
