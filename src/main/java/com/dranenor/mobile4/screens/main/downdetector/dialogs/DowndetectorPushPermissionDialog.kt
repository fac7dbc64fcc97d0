/*
 * A full-screen panel that recommends push notifications and adds itself, hidden, to the given
 * ViewGroup when constructed. The InTabStandardDialog hooks are mapped onto this layout's own
 * views: background tap, close, primary and secondary buttons. Every change of the checkbox is
 * passed to onCheckBoxChecked. The value passed is never null, even though the callback type
 * allows null.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.databinding.DowndetectorNotificationPermissionDialogBinding

/**
 * UI Dialog for recommending push notifications to the user.
 *
 * @param onCheckBoxChecked is called when the checkbox state has changed.
 */
class DowndetectorPushPermissionDialog(
    private val onCheckBoxChecked: (Boolean?) -> Unit,
    context: Context,
    viewGroup: ViewGroup
) : InTabStandardDialog(context) {

    /**
     * Assigned first in init, because every later step and every listener setter reads views from
     * it.
     */
    private val binding: DowndetectorNotificationPermissionDialogBinding

    init {
        binding = DowndetectorNotificationPermissionDialogBinding.inflate(LayoutInflater.from(context), this, true)

        // Unlike the heat map panel, it sets no top margin and fills the whole parent.
        visibility = GONE
        viewGroup.addView(
            this, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        // The holder and the background are separate views, so a tap on the backdrop can be
        // handled apart from taps on the dialog body.
        dialog = binding.dialogHolder
        background = binding.dialogBackground
        // Fires on every toggle in both directions, not only when the box is ticked.
        binding.choiceCheckbox.setOnCheckedChangeListener { _, isChecked -> onCheckBoxChecked.invoke(isChecked) }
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
}
