/*
 * Inflates the enticement layout straight into this view, and of the three listener hooks it
 * overrides, only the OK button is wired, so a caller's cancel and background-tap listeners are
 * never attached.
 */
package com.dranenor.mobile4.screens.main.video.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.BaseDialogView
import org.syrario.android.speedtest.databinding.VideoEnticementDialogBinding

/**
 * Full-screen video enticement overlay that adds itself, hidden, to the given view group.
 */
internal class VideoTestOverlayView(context: Context, viewGroup: ViewGroup) : BaseDialogView(context) {
    /**
     * attachToRoot is true, so the inflated views become children of this overlay at once.
     */
    private val binding = VideoEnticementDialogBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        // Stays hidden until its visibility is changed elsewhere, because adding it to the parent
        // below does not show it.
        visibility = GONE

        viewGroup.addView(
            this, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )

        binding.apply {
            dialog = content
            setBackground(enticementBackground)
        }
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        // Intentionally does nothing.
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        // Background taps are ignored.
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.okButton.setOnClickListener(listener)
    }
}
