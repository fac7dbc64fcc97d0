/*
 * Shows a full-size location-permission tutorial inside the given view group. The constructor
 * inflates the layout into this view, calls gone() before attaching it to viewGroup to fill the
 * parent, hands the content and background views to the base dialog, and starts a Lottie animation
 * picked by the prompt type. The overrides route the base dialog's accessibility setup and its
 * background, cancel and OK listeners to the matching bound views.
 */
package com.dranenor.mobile4.screens.main.maps.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.dranenor.mobile4.views.InTabStandardDialog
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.PermissionsTutorialPrompt
import com.dranenor.view.animation.lottie.AppFontDelegate
import com.dranenor.view.animation.lottie.LocalizedTextDelegate
import com.dranenor.view.gone
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CoverageTutorialBinding

class MapsTutorialDialog(
    context: Context,
    viewGroup: ViewGroup,
    prompt: PermissionsTutorialPrompt
) : InTabStandardDialog(context) {

    private val binding: CoverageTutorialBinding

    init {
        // Passing this with attachToParent true makes the inflated layout a child of this dialog
        // view rather than a separate tree.
        binding = CoverageTutorialBinding.inflate(LayoutInflater.from(context), this, true)
        gone()

        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        dialog = binding.coverageTutorialContent
        background = binding.coverageTutorialBackground

        binding.coverageTutorialAnimation.apply {
            // Both delegates are installed before setAnimation and playAnimation, so they are
            // already in place when the animation is loaded and starts playing.
            setFontAssetDelegate(
                AppFontDelegate(binding.root.context)
            )
            setTextDelegate(
                LocalizedTextDelegate(binding.root.context, this)
            )

            // The when has no else branch, so it must cover every prompt subtype; a new subtype
            // will not compile until it is mapped to an animation here.
            val animationRes = when (prompt) {
                is PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption -> R.raw.loc_anim_a11
                is PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn -> R.raw.loc_anim_a12_bg_only
                is PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff -> R.raw.loc_anim_a12
            }
            setAnimation(animationRes)

            playAnimation()
        }
    }

    override fun setAccessibilitySupport() {
        binding.coverageTutorialOkButton.apply {
            ViewCompat.setStateDescription(
                this,
                this@MapsTutorialDialog.context.getString(R.string.coverage_accessibility_location_permission_tutorial)
            )
            // After the state description is set, the hover-enter event on the OK button lets an
            // active accessibility service pick up the button along with that description.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
        }
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        binding.coverageTutorialBackground.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        binding.coverageTutorialCancelButton.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.coverageTutorialOkButton.setOnClickListener(listener)
    }
}
