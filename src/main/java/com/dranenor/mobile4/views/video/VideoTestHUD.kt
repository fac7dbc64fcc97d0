/*
 * Shows a video test's connection icon, a status label and a progress bar sized as a fraction of
 * this view's own width. Label changes either replace the text at once or fade the old text out
 * and the new text in, with labelText holding the latest request so only that text appears after a
 * fade. Progress updates wait for a layout pass when the view has no usable width yet. As a
 * lifecycle observer it cancels the label animation on destroy.
 */
package com.dranenor.mobile4.views.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.view.setLayoutWidth
import com.dranenor.view.setVisible
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.ViewVideoTestHudBinding
import kotlin.math.ceil
import kotlin.math.floor

class VideoTestHUD @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    private val binding: ViewVideoTestHudBinding

    init {
        inflate(context, R.layout.view_video_test_hud, this)
        // The layout is inflated into this view, so the binding is made from this view itself.
        binding = ViewVideoTestHudBinding.bind(this)
    }

    /**
     * The most recently requested label text; repeated requests are skipped against it and the
     * fade-out's end reads it.
     */
    private var labelText = ""

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Cancel any running label transition
        binding.videoTestHudLabel.animate().cancel()
    }

    fun setConnection(@DrawableRes connectionIcon: Int) {
        binding.videoTestHudConnection.setImageResource(connectionIcon)
    }

    fun setLabelImmediate(newText: String) {
        labelText = newText
        val label = binding.videoTestHudLabel
        // Cancelling marks any pending fade-out as cancelled, so it will not later swap in older
        // text.
        label.animate().cancel()
        label.alpha = 1f
        label.text = newText
    }

    fun setLabelTransition(text: String) {
        if (text == labelText) {
            return // Text is already set, no need to set it again
        }
        labelText = text
        val duration = resources.getInteger(R.integer.standard_animation_duration)
        // Only animate the remaining length of the transition
        val remainingDuration = floor(duration * binding.videoTestHudLabel.alpha).toLong()
        val l = binding.videoTestHudLabel
        l.animate().cancel()

        l.animate()
                .setDuration(remainingDuration)
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    // Set when this fade-out is cancelled by a newer transition, an immediate
                    // label or destroy, so the end callback skips the fade-in.
                    private var cancelled = false
                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!cancelled) {
                            binding.videoTestHudLabel.apply {
                                // Reads labelText when the fade-out ends, so the newest requested
                                // text is shown.
                                this.text = labelText
                            }.fadeInLabel()
                        }
                    }
                })
                .start()
    }

    private fun View.fadeInLabel() {
        // The animator keeps the fade-out's listener unless cleared, which would start this fade
        // again at its end.
        animate().setDuration(300).alpha(1f).setListener(null).start()
    }

    fun setProgress(progress: Float) {
        binding.videoTestHudProgress.let { view ->
            view.setVisible(progress != 0f)

            // The HUD's width is only usable after layout with none pending; otherwise the bar is
            // sized on the HUD's next layout change.
            if (isLaidOut && !isLayoutRequested) {
                view.setProgressWidth(progress)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removed at once, so each call sizes the bar only once.
                        v.removeOnLayoutChangeListener(this)
                        view.setProgressWidth(progress)
                    }
                })
            }
        }
    }

    // The progress bar width is a fraction of the whole HUD's width
    private fun View.setProgressWidth(progress: Float) {
        // Rounded up, so a 1000 px wide HUD at progress 0.3333 gives a 334 px bar.
        setLayoutWidth(ceil(this@VideoTestHUD.width * progress).toInt())
    }
}
