/*
 * Builds a full-screen notification-permission dialog that inflates its layout into itself, starts
 * hidden and attaches itself to the given parent. The prompt type picks the primary button label.
 * Both buttons first report the checkbox state to onButtonClicked and then forward the click to
 * the listener that BaseDialogView supplies. Background taps are ignored.
 */
package com.dranenor.mobile4.app.data.notifications.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.BaseDialogView
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.DialogNotificationPermissionBinding

class NotificationPromptView(
    private val onButtonClicked: (Boolean) -> Unit,
    viewGroup: ViewGroup,
    context: Context,
    promptType: NotificationPermissionPrePromptType
) : BaseDialogView(context) {
    private val binding: DialogNotificationPermissionBinding

    init {
        // Passing this with attachToParent true makes the inflated layout this view's own
        // children.
        binding = DialogNotificationPermissionBinding.inflate(LayoutInflater.from(context), this, true)
        visibility = GONE
        // MATCH_PARENT in both directions makes the dialog cover the whole parent.
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        dialog = binding.dialogContent
        setBackground(binding.dialogBackground)
        // Set the button text based on the permission request type
        when (promptType) {
            NotificationPermissionPrePromptType.DEFAULT -> showTurnOnText()
            NotificationPermissionPrePromptType.GO_TO_SETTINGS -> showGoToSettingsText()
        }
    }

    private fun showTurnOnText() {
        binding.primaryCta.setText(R.string.turn_on)
    }

    private fun showGoToSettingsText() {
        binding.primaryCta.setText(R.string.go_to_settings)
    }

    /**
     * The background listener is dropped, so tapping outside the dialog does nothing.
     */
    override fun setOnBackgroundTapped(listener: OnClickListener) = Unit

    override fun setOnCancelButton(listener: OnClickListener) {
        // The callback gets only the checkbox state, not which button was pressed, and it runs
        // before the listener.
        binding.secondaryCta.setOnClickListener { onClick: View ->
            onButtonClicked.invoke(binding.choiceCheckbox.isChecked)
            listener.onClick(onClick)
        }
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.primaryCta.setOnClickListener { onClick: View ->
            onButtonClicked.invoke(binding.choiceCheckbox.isChecked)
            listener.onClick(onClick)
        }
    }
}
