/*
 * Builds an in-tab dialog that announces a personal best speed test result. It inflates its layout
 * into itself and is added, hidden, to a host ViewGroup. Callers fill it with setDialogData, which
 * picks the download and upload colors, decorates the connection type icon for whichever results
 * are personal bests, and writes both speeds in the chosen unit. show hands off to the base
 * dialog, then stages fade and slide animations on each child with rising delays. After the first
 * fade ends, a Lottie animation plays an intro segment once and then loops a second segment.
 */
package com.dranenor.mobile4.screens.main.internet.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.RenderMode
import com.dranenor.commoncardsframework.adapters.NetworkType
import com.dranenor.mobile4.app.UserSettingsHelper
import com.dranenor.mobile4.app.data.accounts.results.toConnectionType
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory
import com.dranenor.mobile4.screens.main.internet.ConnectionModeColors
import com.dranenor.mobile4.views.InTabStandardDialog
import com.dranenor.mobile4.views.TransferResultView
import com.dranenor.utils.FormatUtils
import com.dranenor.view.gone
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.PersonalBestDialogBinding

class PersonalBestDialog(context: Context, viewGroup: ViewGroup) : InTabStandardDialog(context) {

    /**
     * binding is declared above init, so Kotlin initializes it first, and init relies on it for
     * dialog, background and the Lottie view.
     */
    private val binding: PersonalBestDialogBinding = PersonalBestDialogBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Sets the icon for the connection type and colors it by which results are personal bests.
     * Both gives a ring gradient from upColor to downColor, one gives a solid and inner tint in
     * that direction's color, and neither leaves the tint as it was.
     */
    private fun setNetworkType(
        networkType: NetworkType,
        isDownloadPB: Boolean,
        isUploadPB: Boolean,
        downColor: Int,
        upColor: Int
    ) {
        val connectionType = networkType.toConnectionType()

        binding.connectionTypeImage.apply {
            setImageResource(ConnectionTypeIconFactory.drawableResFor(connectionType))
            when {
                isDownloadPB && isUploadPB -> setRingGradientColorIds(
                    upColor,
                    downColor
                )
                isDownloadPB -> {
                    setTintColorId(downColor)
                    setInnerImageTintColorId(downColor)
                }
                isUploadPB -> {
                    setTintColorId(upColor)
                    setInnerImageTintColorId(upColor)
                }
            }
        }
    }

    /**
     * Converts a bytes-per-second value into the selected unit and formats it as text;
     * setSpeedValue has already limited the unit number to 1, 2 or 3.
     */
    private fun convertSpeedInUnits(value: Long, speedUnit: Int): String {
        val converted = UserSettingsHelper.speedUnitFor(speedUnit)
            .fromBytesPerSecond(value)

        return FormatUtils.getFormattedSpeed(converted)
    }

    private fun setSpeedValue(
        transferResultView: TransferResultView,
        iconColor: Int,
        value: Long?,
        speedUnit: String,
        isPB: Boolean
    ) {
        // Any unit string other than "2" or "3" falls back to 1, so "0" and "7" both give 1; a
        // string that is not an integer makes toInt throw NumberFormatException.
        val speedUnitInt =
            when (speedUnit.toInt()) {
                2 -> 2
                3 -> 3
                else -> 1
            }
        transferResultView.apply {
            setIconTintColor(iconColor)
            // A null speed leaves the view's previous value, but the unit label and active state
            // below are still applied.
            value?.let { this.setAndShowValue(convertSpeedInUnits(it, speedUnitInt)) }
            setSpeedUnit(
                this@PersonalBestDialog.context.getString(UserSettingsHelper.stringResourceFor(speedUnitInt)))
            setActive()
        }
        // Only a personal best direction shows its icon; the other has its icon tint reset.
        if (isPB)
            transferResultView.showIcon()
        else
            transferResultView.resetIconTint()
    }

    /**
     * Asks ConnectionModeColors for a color with -1 for download and 1 for upload. Each color is
     * shared by the icon decoration and that direction's result view, and both views use the same
     * speedUnit.
     */
    fun setDialogData(
        download: Long?,
        upload: Long?,
        isDownloadPB: Boolean,
        isUploadPB: Boolean,
        networkType: NetworkType,
        speedUnit: String,
        isSingleThreaded: Boolean
    ) {
        val downColor =
            ConnectionModeColors.testResultIconColor(-1, isSingleThreaded)
        val upColor =
            ConnectionModeColors.testResultIconColor(1, isSingleThreaded)

        setNetworkType(networkType, isDownloadPB, isUploadPB, downColor, upColor)
        setSpeedValue(
            binding.downloadResultView,
            downColor, download, speedUnit, isDownloadPB
        )
        setSpeedValue(
            binding.uploadResultView,
            upColor, upload, speedUnit, isUploadPB
        )
    }

    /**
     * Attaches a freshly loaded view animation with the given timing; the old one is cleared first
     * so each show call replaces it, and startOffset holds the view back for delay ms.
     */
    private fun addAnimation(
        view: View,
        anim: Int,
        delay: Long,
        duration: Long,
        interpolator: Interpolator
    ) {

        view.animation = null
        view.visibility = View.INVISIBLE
        view.animation = AnimationUtils.loadAnimation(context, anim)

        view.animation.duration = duration
        view.animation.interpolator = interpolator
        view.animation.startOffset = delay
        view.visibility = View.VISIBLE
    }

    /**
     * Starts gone and fills the host. dialog and background must be assigned here because the
     * overridden listeners and show read them.
     */
    init {
        gone()
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        dialog = binding.dialogContent
        background = binding.dialogBackground
        binding.personalBestAnimation.setRenderMode(RenderMode.HARDWARE)
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        background.setOnClickListener(listener)
    }

    /**
     * The close icon in the top bar acts as the cancel button.
     */
    override fun setOnCancelButton(listener: View.OnClickListener) {
        binding.appTopBar.closeIcon.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.continueButton.setOnClickListener(listener)
    }

    fun setViewResultsHistoryButtonListener(listener: View.OnClickListener) {
        binding.viewResultsHistoryButton.setOnClickListener(listener)
    }

    fun setShareButtonPressedListener(listener: View.OnClickListener) {
        binding.appTopBar.shareIcon.setOnClickListener(listener)
    }

    /**
     * Each delay adds delayMillis so the sequence follows the base dialog's own delay. With
     * delayMillis 200, the Lottie view fades in at 210 ms for 100 ms, the connection icon starts
     * at 900 ms, the title and both results at 950 ms, the history button at 1000 ms and the
     * continue button at 1050 ms.
     */
    override fun show(delayMillis: Int) {
        super.show(delayMillis)
        // The close and share icons are made visible on every show.
        binding.appTopBar.closeIcon.visibility = View.VISIBLE
        binding.appTopBar.shareIcon.visibility = View.VISIBLE

        addAnimation(
            binding.personalBestAnimation,
            R.anim.fade_in_standard,
            PERSONALBEST_ANIMATION_DELAY + delayMillis,
            PERSONALBEST_ANIMATION_DURATION,
            LinearInterpolator()
        )

        addAnimation(
            binding.connectionTypeImage,
            R.anim.fade_in_slide_in_bottom,
            CONNECTIONTYPE_ANIMATION_DELAY + delayMillis,
            CONNECTIONTYPE_ANIMATION_DURATION,
            DecelerateInterpolator()
        )

        addAnimation(
            binding.personalBestTitle,
            R.anim.fade_in_slide_in_bottom,
            RESULT_VIEW_ANIMATION_DELAY + delayMillis,
            RESULT_VIEW_ANIMATION_DURATION,
            DecelerateInterpolator()
        )

        addAnimation(
            binding.downloadResultView,
            R.anim.fade_in_slide_in_bottom,
            RESULT_VIEW_ANIMATION_DELAY + delayMillis,
            RESULT_VIEW_ANIMATION_DURATION,
            DecelerateInterpolator()
        )

        addAnimation(
            binding.uploadResultView,
            R.anim.fade_in_slide_in_bottom,
            RESULT_VIEW_ANIMATION_DELAY + delayMillis,
            RESULT_VIEW_ANIMATION_DURATION,
            DecelerateInterpolator()
        )

        addAnimation(
            binding.viewResultsHistoryButton,
            R.anim.fade_in_slide_in_bottom,
            RESULT_HISTORY_BUTTON_ANIMATION_DELAY + delayMillis,
            RESULT_HISTORY_BUTTON_ANIMATION_DURATION,
            DecelerateInterpolator()
        )

        addAnimation(
            binding.continueButton,
            R.anim.fade_in_slide_in_bottom,
            CONTINUE_BUTTON_ANIMATION_DELAY + delayMillis,
            CONTINUE_BUTTON_ANIMATION_DURATION,
            DecelerateInterpolator()
        )

        // dialog.animation is dereferenced without a null check, so an animation must already be
        // on dialog after super.show; accessibility support is set up only once it ends.
        dialog.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                setAccessibilitySupport()
            }
        })

        // Reads the animation attached by addAnimation above, so this listener must come after
        // that call.
        binding.personalBestAnimation.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // start personal best animation after fade in is complete
                binding.personalBestAnimation.setMinAndMaxFrame("intro")
                binding.personalBestAnimation.setRepeatCount(0)
                binding.personalBestAnimation.playAnimation()
                // "intro" and "loop" must be markers in the Lottie composition. The listener
                // removes itself before replaying, so the loop segment never triggers it again,
                // and a repeat count of -1 makes Lottie repeat the loop without end.
                binding.personalBestAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.personalBestAnimation.removeAnimatorListener(this)
                        binding.personalBestAnimation.setMinAndMaxFrame("loop")
                        binding.personalBestAnimation.setRepeatCount(-1)
                        binding.personalBestAnimation.playAnimation()
                    }
                })
            }
        })
    }

    private companion object {
        // durations and delays are in milliseconds
        const val PERSONALBEST_ANIMATION_DELAY = 10L
        const val PERSONALBEST_ANIMATION_DURATION = 100L
        /**
         * The later children start between 700 and 850 ms, 50 ms apart: the connection icon, then
         * the title with both results, then the history button, then the continue button.
         */
        const val CONNECTIONTYPE_ANIMATION_DELAY = 700L
        const val CONNECTIONTYPE_ANIMATION_DURATION = 250L
        const val RESULT_VIEW_ANIMATION_DELAY = 750L
        const val RESULT_VIEW_ANIMATION_DURATION = 300L
        const val RESULT_HISTORY_BUTTON_ANIMATION_DELAY = 800L
        const val RESULT_HISTORY_BUTTON_ANIMATION_DURATION = 300L
        const val CONTINUE_BUTTON_ANIMATION_DELAY = 850L
        const val CONTINUE_BUTTON_ANIMATION_DURATION = 300L

        /* unused variable. */
        const val HIGH_SCORES_ANIMATION_DELAY = 750L

        /* unused variable. */
        const val HIGH_SCORES_ANIMATION_DURATION = 300L

    }
}
