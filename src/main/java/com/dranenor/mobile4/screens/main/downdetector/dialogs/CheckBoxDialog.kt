/*
 * Builds a full-screen dialog from the notification permission layout and attaches it, hidden, to
 * the given parent. Every change of its checkbox goes straight to onCheckBoxChecked. The setOn*
 * overrides only route the caller's listeners to the background, close, primary and secondary
 * views, so the owner decides what each tap does.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.BaseDialogView
import org.syrario.android.speedtest.databinding.DowndetectorNotificationPermissionDialogBinding

class CheckBoxDialog(private val onCheckBoxChecked: (Boolean) -> Unit, context: Context, viewGroup: ViewGroup) : BaseDialogView(context) {
    private val binding =
        DowndetectorNotificationPermissionDialogBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // The binding has no visibility of its own, so inside apply this sets the dialog view
        // itself to GONE until it is shown.
        visibility = HIDDEN
        viewGroup.addView(
            this@CheckBoxDialog,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        this@CheckBoxDialog.dialog = dialogHolder
        setBackground(dialogBackground)
    }
        .apply {
            // Runs on every toggle, including unchecking, and passes the new checked state through
            // unchanged.
            choiceCheckbox.setOnCheckedChangeListener { _, isChecked -> onCheckBoxChecked(isChecked) }
        }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: OnClickListener) {
        binding.closeButton.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.primaryButton.setOnClickListener(listener)
    }

    override fun setOnSecondaryButton(listener: OnClickListener) {
        binding.secondaryButton.setOnClickListener(listener)
    }
    companion object {
        private const val HIDDEN = View.GONE
    }
}
