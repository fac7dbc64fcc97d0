/*
 * Shows a dialog inside a host view group with cancel, OK and download buttons, built on the
 * shared dialog and background references of InTabStandardDialog. The dialog adds itself to the
 * parent at full size while hidden. Each setter attaches the caller's listener directly to its
 * button, without wrapping it.
 */
package com.dranenor.mobile4.views.vpn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.databinding.VpnSunsetDialogBinding

class VpnSunsetDialog(context: Context, viewGroup: ViewGroup) : InTabStandardDialog(context) {
    private val binding = VpnSunsetDialogBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        visibility = GONE
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        // These inherited references point at this layout's content panel and backdrop, and they
        // are set only after the view is in its parent.
        dialog = binding.dialogContent
        background = binding.dialogBackground
    }

    fun setDownloadIpVanishButton(listener: View.OnClickListener) {
        binding.downloadIpVanishButton.setOnClickListener(listener)
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        binding.cancelButton.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.okButton.setOnClickListener(listener)
    }
}
