/*
 * A dialog view that inflates its own layout, adds itself hidden and full-size to the given
 * parent, and passes its content and background views to the base class. Only the OK button gets a
 * listener, so cancel and background-tap listeners never take effect.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranenor.mobile4.views.InTabStandardDialog

import org.syrario.android.speedtest.databinding.VideoEnticementDialogBinding

class VideoEnticementDialog(context: Context, viewGroup: ViewGroup) : InTabStandardDialog(context) {

    /**
     * With attachToRoot true, the layout is placed inside this view during construction, so
     * binding.content is ready when the init block runs.
     */
    private val binding: VideoEnticementDialogBinding =
        VideoEnticementDialogBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Starts hidden, so adding it to the parent does not show it.
        visibility = View.GONE
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        dialog = binding.content
        background = binding.enticementBackground
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.okButton.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        // intentionally does nothing
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        // intentionally does nothing
    }
}
