/*
 * Turns the screen's intents into calls on the data layer. Password text goes to the credentials
 * repository, delete requests go to the deletion manager, and navigation goes to the side menu.
 * Error reports become prompts queued on the feedback prompt manager, and closing a prompt reports
 * back through deletionManager.onErrorDialogDismissed, so the deletion manager learns when the
 * user has seen the error.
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

class DeleteAccountIntentsImpl(
    private val context: Context,
    private val sideMenu: SideMenuView,
    private val deleteAccountCredentialsRepository: DeleteAccountCredentialsRepository,
    private val deletionManager: AccountDeletionManager,
    private val feedBackPromptManager: FeedbackPromptManager
) : DeleteAccountIntents {

    /**
     * A single listener is created per instance and shared by every error prompt it queues.
     */
    private val dismissListener = object : CloseButtonFeedbackPromptDismissHandler {
        override fun onDismiss() {
            deletionManager.onErrorDialogDismissed()
        }
    }

    override fun showError() {
        feedBackPromptManager.enqueuePrompt(
            CloseButtonFeedbackPrompt(
                feedBackPromptManager, dismissListener,
                context.getString(R.string.something_went_wrong),
                context.getString(R.string.try_again_later)
            )
        )
    }

    override fun updatePassword(passwordTextAny: CharSequence?) {
        // Kotlin's nullable toString turns a null argument into the text "null" rather than an
        // empty string.
        deleteAccountCredentialsRepository.onPasswordChanged(passwordTextAny.toString())
    }

    override fun deleteAccount() {
        deletionManager.deleteAccountRequested()
    }

    override fun navigateBack() {
        // After a deletion, the side menu switches to the server details destination.
        sideMenu.showContent(SideMenuView.Destination.Servers.ServerDetails)
    }
}
