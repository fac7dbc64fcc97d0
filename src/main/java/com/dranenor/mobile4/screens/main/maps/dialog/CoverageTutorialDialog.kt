/*
 * Builds a full-screen tutorial view that plays one of three location-permission animations,
 * chosen by the PermissionsTutorialPrompt variant. The constructor attaches the view to the
 * parent, registers the content and background views with BaseDialogView, installs font and text
 * delegates on the animation view, and then sets and starts the animation. The overrides connect
 * caller listeners to the background, cancel and OK views. The focus hook sets a description on
 * the OK button and then sends an accessibility event from it.
 */
package com.dranenor.mobile4.screens.main.maps.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.dranenor.mobile4.views.BaseDialogView
import com.dranenor.speedtest.consumermapssdk.prompt.AndroidConsumerMapsPrompt.PermissionsTutorialPrompt
import com.dranenor.view.AccessibilityViews
import com.dranenor.view.animation.lottie.AppFontDelegate
import com.dranenor.view.animation.lottie.LocalizedTextDelegate
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CoverageTutorialBinding

/*
 * A tutorial for selecting different location permissions
 */
class CoverageTutorialDialog(
        context: Context,
        viewGroup: ViewGroup,
        prompt: PermissionsTutorialPrompt,
) : BaseDialogView(context) {

    private val binding = CoverageTutorialBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Unlike the other dialogs, this one does not set its visibility to GONE here; it calls
        // AccessibilityViews.hide instead.
        AccessibilityViews.hide(this)
        viewGroup.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

        dialog = binding.coverageTutorialContent
        setBackground(binding.coverageTutorialBackground)

        // The font and text delegates are installed before setAnimation and playAnimation, so they
        // are in place when the animation loads.
        binding.coverageTutorialAnimation.setFontAssetDelegate(
                AppFontDelegate(binding.root.context)
        )
        binding.coverageTutorialAnimation.setTextDelegate(
                LocalizedTextDelegate(
                        binding.root.context,
                        binding.coverageTutorialAnimation
                )
        )
        // This when is used as an expression and has no else, so it has to cover every variant;
        // adding a variant means adding a branch here.
        binding.coverageTutorialAnimation.setAnimation(
                when (prompt) {
                    is PermissionsTutorialPrompt.PermissionsTutorialWithoutPreciseLocationOption -> R.raw.loc_anim_a11
                    is PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOn -> R.raw.loc_anim_a12_bg_only
                    is PermissionsTutorialPrompt.PermissionsTutorialWithPreciseLocationOff -> R.raw.loc_anim_a12
                }
        )
        binding.coverageTutorialAnimation.playAnimation()
    }

    override fun sendFocusEvent() {
        // The state description is set before the event is sent, so the description is already
        // present when the event fires.
        ViewCompat.setStateDescription(
                binding.coverageTutorialOkButton,
                context.getString(R.string.coverage_accessibility_location_permission_tutorial)
        )
        binding.coverageTutorialOkButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.coverageTutorialBackground.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: OnClickListener) {
        binding.coverageTutorialCancelButton.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.coverageTutorialOkButton.setOnClickListener(listener)
    }

}
