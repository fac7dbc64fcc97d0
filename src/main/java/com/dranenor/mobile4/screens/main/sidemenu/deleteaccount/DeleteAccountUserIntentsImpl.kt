/*
 * Turns user actions on the delete-account screen into calls on its collaborators. Deletion
 * requests go to the deletion manager, password edits go to the credentials repository, and back
 * navigation goes to the side menu. Errors become a queued feedback prompt, and dismissing that
 * prompt reports back to the deletion manager.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import android.content.Context

import com.dranenor.mobile4.app.data.accounts.delete.AccountDeletionManager
import com.dranenor.mobile4.app.data.accounts.delete.DeleteAccountCredentialsRepository
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPrompt
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPromptDismissHandler
import com.dranenor.speedtest.app.userprompt.FeedbackPromptManager

import org.syrario.android.speedtest.china.R

class DeleteAccountUserIntentsImpl(
    private val context: Context,
    private val sideMenu: SideMenuView,
    private val deleteAccountCredentialsRepository: DeleteAccountCredentialsRepository,
    private val deletionManager: AccountDeletionManager,
    private val feedBackPromptManager: FeedbackPromptManager
) : DeleteAccountIntents {

    /**
     * Held as a field so every error prompt shares one handler; closing any of them tells the
     * deletion manager that the error dialog is gone.
     */
    private val closeButtonFeedbackPromptDismissHandler = object : CloseButtonFeedbackPromptDismissHandler {
        override fun onDismiss() {
            deletionManager.onErrorDialogDismissed()
        }
    }

    override fun deleteAccount() {
        deletionManager.deleteAccountRequested()
    }

    override fun navigateBack() {
        // Back always lands on the server details destination, whichever screen came before this
        // one.
        sideMenu.showContent(SideMenuView.Destination.Servers.ServerDetails)
    }

    override fun showError() {
        feedBackPromptManager.enqueuePrompt(
            CloseButtonFeedbackPrompt(
                feedbackPromptManager = feedBackPromptManager,
                dismissHandler = closeButtonFeedbackPromptDismissHandler,
                title = context.getString(R.string.something_went_wrong),
                text = context.getString(R.string.try_again_later)
            )
        )
    }

    override fun updatePassword(password: CharSequence?) {
        // Kotlin's nullable toString means a null input reaches the repository as the
        // four-character text "null".
        deleteAccountCredentialsRepository.onPasswordChanged(password.toString())
    }
}
