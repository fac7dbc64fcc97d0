/*
 * One full-screen dialog view whose texts and buttons are filled by one of five show* variants.
 * The legacy, pro and push launch welcomes have a single OK button, while the onboarding and
 * signed-out prompts have two buttons. The constructor adds the view, hidden, to the given parent.
 * Callers then pick a variant, attach listeners through the setOn* overrides and show it. Each
 * variant sets the title, subtitle, body and secondary button visibility. Only showProWelcome
 * touches the images, and the single-button variants leave the secondary text and mode unchanged.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.BaseDialogView
import com.dranenor.mobile4.views.PillButtonV2
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.DowndetectorDialogBinding

class WelcomeDialogView(context: Context, viewGroup: ViewGroup) : BaseDialogView(context) {

    private val binding = DowndetectorDialogBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // The binding has no visibility of its own, so inside apply this hides the dialog view
        // itself until show is called.
        visibility = HIDDEN
        viewGroup.addView(
            this@WelcomeDialogView,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        this@WelcomeDialogView.dialog = dialogHolder
        setBackground(dialogBackground)
    }

    fun showLegacyWelcome() {
        binding.dialogTitle.text = context.getText(R.string.welcome_to_downdetector)
        binding.dialogSubtitle.text = context.getText(R.string.dd_legacy_subtitle)
        binding.bodyText.text = context.getText(R.string.dd_legacy_body)

        // Set explicitly rather than left to the layout, so applying this after a two-button
        // variant still hides the button.
        binding.secondaryButton.visibility = HIDDEN
        binding.primaryButton.text = context.getText(R.string.ok)
        binding.primaryButton.mode = PillButtonV2.Mode.FILLED
    }

    fun showProWelcome() {
        binding.dialogTitle.text = context.getText(R.string.downdetector_pro_welcome_title)
        binding.dialogSubtitle.text = context.getText(R.string.downdetector_pro_welcome_subtitle)
        binding.bodyText.text = context.getText(R.string.downdetector_pro_welcome_body)

        binding.secondaryButton.visibility = HIDDEN
        // Both image bindings are nullable, so these calls do nothing where the inflated layout
        // lacks those views. No other variant resets them.
        binding.ddProImage?.visibility = VISIBLE
        binding.speedtestDdImage?.visibility = HIDDEN
        binding.primaryButton.text = context.getText(R.string.ok)
        binding.primaryButton.mode = PillButtonV2.Mode.FILLED
    }

    fun showPushLaunchModal() {
        binding.dialogTitle.text = context.getText(R.string.dd_push_launch_modal_title)
        binding.dialogSubtitle.text = context.getText(R.string.dd_push_launch_modal_subtitle)
        binding.bodyText.text = context.getText(R.string.dd_push_launch_modal_body)

        binding.secondaryButton.visibility = HIDDEN
        binding.primaryButton.text = context.getText(R.string.ok)
        binding.primaryButton.mode = PillButtonV2.Mode.FILLED
    }

    fun showOnboardingPrompt() {
        binding.dialogTitle.text = context.getText(R.string.dranenor_mini_onboarding_title)
        binding.dialogSubtitle.text = context.getText(R.string.dranenor_mini_onboarding_subtitle)
        binding.bodyText.text = context.getText(R.string.dranenor_mini_onboarding_text)

        binding.secondaryButton.visibility = VISIBLE
        // Secondary is labelled with the app_name string and primary with downdetector.
        // DowndetectorDialogController wires them to the Speedtest and Downdetector tabs.
        binding.secondaryButton.text = context.getText(R.string.app_name)
        binding.secondaryButton.mode = PillButtonV2.Mode.OUTLINE
        binding.primaryButton.text = context.getText(R.string.downdetector)
        binding.primaryButton.mode = PillButtonV2.Mode.FILLED
    }

    fun showSignedOutPrompt() {
        binding.dialogTitle.text = context.getText(R.string.dd_push_signed_out_dialog_title)
        binding.dialogSubtitle.text = context.getText(R.string.dd_push_signed_out_dialog_subtitle)
        binding.bodyText.text = context.getText(R.string.dd_push_signed_out_dialog_body)

        binding.secondaryButton.visibility = VISIBLE
        binding.secondaryButton.text = context.getText(R.string.menu_sign_in)
        // Sign-in uses TEXT mode here instead of the OUTLINE used by the onboarding prompt, while
        // account creation keeps the FILLED primary button.
        binding.secondaryButton.mode = PillButtonV2.Mode.TEXT
        binding.primaryButton.text = context.getText(R.string.dranenor_speedtest_create_account)
        binding.primaryButton.mode = PillButtonV2.Mode.FILLED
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
