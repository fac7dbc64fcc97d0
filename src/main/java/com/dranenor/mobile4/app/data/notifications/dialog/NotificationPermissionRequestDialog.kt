/*
 * Builds a notification-permission pre-prompt view that adds itself, hidden, to a given parent and
 * labels its confirm button by prompt type. Construction inflates the layout, attaches the view at
 * full size, hands its content and background views to the base class, and then sets the button
 * text. Each button reports the checkbox state through onButtonClicked before running the listener
 * the caller supplied, and background taps do nothing.
 */
package com.dranenor.mobile4.app.data.notifications.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.NotificationPermissionRequestDialogBinding

/**
 * This is a custom dialog to request notification permission to the user.
 *
 * It has two buttons:
 *
 * - setOnCancelButton - The option that closes the dialog without permission.
 * - setOnOkButton - The option that triggers the notification permission request.
 *
 */
@SuppressLint("ViewConstructor")
class NotificationPermissionRequestDialog(
    private val onButtonClicked: (Boolean) -> Unit,
    viewGroup: ViewGroup,
    context: Context,
    promptType: NotificationPermissionPrePromptType
) : InTabStandardDialog(context) {

    private val binding: NotificationPermissionRequestDialogBinding

    init {
        // Inflating with attachToParent set to true makes this view the parent of the layout, so
        // the bound views are already its children.
        binding = NotificationPermissionRequestDialogBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        // The view is added in the hidden state, so building the dialog does not display it.
        visibility = View.GONE
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        // The base class's dialog and background fields point at the inflated views, so this step
        // must come after the binding is set.
        dialog = binding.dialogContent
        background = binding.dialogBackground

        permissionPrompt(promptType)
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        // Both buttons report the checkbox value first, so onButtonClicked gets it whichever
        // button closes the dialog, and always before the caller's listener runs.
        binding.okButton.setOnClickListener {
            onButtonClicked(binding.checkbox.isChecked)
            listener.onClick(it)
        }
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        binding.cancelButton.setOnClickListener {
            onButtonClicked(binding.checkbox.isChecked)
            listener.onClick(it)
        }
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        // Background taps are ignored; only the buttons close the dialog.
    }

    private fun permissionPrompt(promptType: NotificationPermissionPrePromptType) {
        // Only the confirm button text differs between the types: DEFAULT shows turn_on and
        // GO_TO_SETTINGS shows go_to_settings.
        when (promptType) {
            NotificationPermissionPrePromptType.DEFAULT -> {
                renderDefaultPermissionPrePrompt()
            }
            NotificationPermissionPrePromptType.GO_TO_SETTINGS -> {
                renderGoToSettingsPermissionPrePrompt()
            }
        }
    }

    private fun renderDefaultPermissionPrePrompt() {
        binding.okButton.setText(R.string.turn_on)
    }

    private fun renderGoToSettingsPermissionPrePrompt() {
        binding.okButton.setText(R.string.go_to_settings)
    }
}
