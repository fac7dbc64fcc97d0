/*
 * Turns a UserPrompt into its matching view. A when on the prompt's runtime type picks one
 * PromptViewBase subclass, and a builder is made for that view. PromptViewBase.attach then ties
 * the fragment manager, view, prompt, builder and lifecycle listener together before the view is
 * returned. Prompt types with no branch throw IllegalArgumentException.
 */
package com.dranenor.speedtest.app.userprompt.view

import androidx.fragment.app.FragmentManager
import com.dranenor.speedtest.app.userprompt.BundlePrompt
import com.dranenor.speedtest.app.userprompt.CloseButtonFeedbackPrompt
import com.dranenor.speedtest.app.userprompt.FeedbackPrompt
import com.dranenor.speedtest.app.userprompt.IaSplashPrompt
import com.dranenor.speedtest.app.userprompt.InputTextConfirmationPrompt
import com.dranenor.speedtest.app.userprompt.ChoicesConfirmationPrompt
import com.dranenor.speedtest.app.userprompt.OneTimePrompt
import com.dranenor.speedtest.app.userprompt.PermissionPrePrompt
import com.dranenor.speedtest.app.userprompt.StyledPrompt
import com.dranenor.speedtest.app.userprompt.TextUpgradePrompt
import com.dranenor.speedtest.app.userprompt.UpgradePrompt
import com.dranenor.speedtest.app.userprompt.UserPrompt

class PromptViewFactoryStandard(
    private val mFragmentManager: FragmentManager,
    private val promptViewDialogBuilderFactory: UserPromptBuilderFactory,
    private val viewAnimator: PromptLifecycleListener
) : PromptViewFactory {

    override fun createView(prompt: UserPrompt): UserPromptView {

        // Branches are tested from top to bottom, so a prompt that matches several of these types
        // gets the view of the first matching branch, and a new type must be placed with that
        // order in mind.
        val promptView: PromptViewBase<*> = when (prompt) {
            is UpgradePrompt -> UpdateAvailablePromptView()
            is OneTimePrompt -> OneTimePromptView()
            is IaSplashPrompt -> IaSplashPromptView()
            is CloseButtonFeedbackPrompt -> CloseButtonFeedbackPromptView()
            is FeedbackPrompt -> FeedbackPromptView()
            is TextUpgradePrompt -> LockoutPromptView()
            is StyledPrompt -> UserAckFragment()
            is BundlePrompt -> InteractiveContentPromptView()
            is InputTextConfirmationPrompt -> InputTextPromptView()
            is ChoicesConfirmationPrompt -> ChoicesPromptView()
            is PermissionPrePrompt -> PermissionPrePromptFragment()
            else -> throw IllegalArgumentException("Unsupported prompt type " + prompt::class.java)
        }
        // The builder is used only inside attach; the caller gets back the view, not the builder.
        promptViewDialogBuilderFactory.createBuilder(promptView)
            .also { builder ->
                PromptViewBase.attach(mFragmentManager, promptView, prompt, builder, viewAnimator)
            }

        return promptView
    }
}
