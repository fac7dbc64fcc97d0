/*
 * Chooses a UserPromptBuilder implementation from the runtime type of a UserPromptView, creating a
 * new builder on each call so builder state is never shared between prompts. The when branches are
 * checked in order and the first match wins, which matters where one view type is a subtype of
 * another. Any view type without a branch ends in an IllegalArgumentException naming its class.
 */
package com.dranenor.mobile4.app.userprompt.view

import com.dranenor.mobile4.app.userprompt.view.animated.AnimatedPromptFactory
import com.dranenor.mobile4.app.userprompt.view.animated.AnimatedUserPrompt
import com.dranenor.mobile4.app.userprompt.view.choices.ChoicePrompt
import com.dranenor.speedtest.app.userprompt.view.ActionPromptView
import com.dranenor.speedtest.app.userprompt.view.ChoicesPromptView
import com.dranenor.speedtest.app.userprompt.view.CloseButtonFeedbackPromptView
import com.dranenor.speedtest.app.userprompt.view.FeedbackPromptView
import com.dranenor.speedtest.app.userprompt.view.IaSplashPromptView
import com.dranenor.speedtest.app.userprompt.view.InputTextPromptView
import com.dranenor.speedtest.app.userprompt.view.LockoutPromptView
import com.dranenor.speedtest.app.userprompt.view.OneTimePromptView
import com.dranenor.speedtest.app.userprompt.view.PermissionPrePromptFragment
import com.dranenor.speedtest.app.userprompt.view.UserPromptView
import com.dranenor.speedtest.app.userprompt.view.UpdateAvailablePromptView
import com.dranenor.speedtest.app.userprompt.view.UserAckFragment
import com.dranenor.speedtest.app.userprompt.view.UserPromptBuilder

/**
 * The fully qualified supertype is needed because this class has the same simple name as the
 * interface it implements.
 */
class UserPromptBuilderFactory : com.dranenor.speedtest.app.userprompt.view.UserPromptBuilderFactory {
    override fun createBuilder(userPromptView: UserPromptView): UserPromptBuilder {
        // Several view types can share one builder, for example OneTimePromptView,
        // CloseButtonFeedbackPromptView and FeedbackPromptView all get ConfirmPromptBuilder.
        return when (userPromptView) {
            is UpdateAvailablePromptView,
            ->
                BasicUserPrompt()

            is OneTimePromptView,
            is CloseButtonFeedbackPromptView,
            is FeedbackPromptView,
            ->
                ConfirmPromptBuilder()

            is LockoutPromptView ->
                MessagePromptBuilder()

            is UserAckFragment ->
                StyledUserPrompt()

            // The IA splash view is an ActionPromptView too, so it is matched first.
            is IaSplashPromptView ->
                InfoPromptBuilder()

            is ActionPromptView ->
                AnimatedUserPrompt(AnimatedPromptFactory())

            is InputTextPromptView ->
                InputPromptBuilder()

            is ChoicesPromptView ->
               ChoicePrompt()

            is PermissionPrePromptFragment -> PermissionPrePromptBuilder()
            else ->
                throw IllegalArgumentException(
                    "Unsupported view type ${userPromptView::class.java}"
                )
        }
    }
}
