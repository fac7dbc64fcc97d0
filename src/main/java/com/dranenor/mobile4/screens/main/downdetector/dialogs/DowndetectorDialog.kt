/*
 * Builds an in-tab modal from the Downdetector dialog layout and attaches it, hidden, to fill a
 * caller's view group. The caller then picks one of three text sets and wires four click targets.
 * The set...Ui methods only change texts, button modes and the secondary button's visibility.
 * Showing and hiding come from InTabStandardDialog.
 */
package com.dranenor.mobile4.screens.main.downdetector.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranenor.mobile4.views.InTabStandardDialog
import com.dranenor.mobile4.views.PillButtonV2
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.DowndetectorDialogBinding

class DowndetectorDialog(context: Context, viewGroup: ViewGroup) : InTabStandardDialog(context) {

  private val binding: DowndetectorDialogBinding

  init {
    // Inflates with attachToParent true, so the layout's views become children of this dialog view
    // itself.
    binding = DowndetectorDialogBinding.inflate(LayoutInflater.from(context), this, true)
    // Starts GONE, so adding the dialog to viewGroup below does not cover the screen until it is
    // shown.
    visibility = View.GONE
    // Fills the supplied group using match-parent ConstraintLayout params. Each dialog constructed
    // adds one more child to that group.
    viewGroup.addView(
      this,
      ConstraintLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
      ),
    )
    // Passes the inner holder and backdrop views to the inherited dialog and background
    // properties.
    dialog = binding.dialogHolder
    background = binding.dialogBackground
  }

  fun setDDIntroductionUi() {
    binding.dialogTitle.text = context.getText(R.string.dd_push_launch_modal_title)
    binding.dialogSubtitle.text = context.getText(R.string.dd_push_launch_modal_subtitle)
    binding.bodyText.text = context.getText(R.string.dd_push_launch_modal_body)
    // Hides the secondary button because this variant offers only OK. The other two variants set
    // it back to VISIBLE, so each variant sets visibility explicitly.
    binding.secondaryButton.visibility = View.GONE
    binding.primaryButton.text = context.getText(R.string.ok)
    binding.primaryButton.mode = PillButtonV2.Mode.FILLED
  }

  fun setDDPushNotificationSignedOutUi() {
    binding.dialogTitle.text = context.getText(R.string.dd_push_signed_out_dialog_title)
    binding.dialogSubtitle.text = context.getText(R.string.dd_push_signed_out_dialog_subtitle)
    binding.bodyText.text = context.getText(R.string.dd_push_signed_out_dialog_body)
    binding.secondaryButton.visibility = View.VISIBLE
    binding.secondaryButton.text = context.getText(R.string.menu_sign_in)
    binding.secondaryButton.mode = PillButtonV2.Mode.TEXT
    binding.primaryButton.text = context.getText(R.string.dranenor_speedtest_create_account)
    binding.primaryButton.mode = PillButtonV2.Mode.FILLED
  }

  fun setMiniOnboardingUi() {
    binding.dialogTitle.text = context.getText(R.string.dranenor_mini_onboarding_title)
    binding.dialogSubtitle.text = context.getText(R.string.dranenor_mini_onboarding_subtitle)
    binding.bodyText.text = context.getText(R.string.dranenor_mini_onboarding_text)
    binding.secondaryButton.visibility = View.VISIBLE
    // The secondary button gets the app name and the primary gets the Downdetector label, which
    // match the two home-tab choices the manager wires to them.
    binding.secondaryButton.text = context.getText(R.string.app_name)
    binding.secondaryButton.mode = PillButtonV2.Mode.OUTLINE
    binding.primaryButton.text = context.getText(R.string.downdetector)
    binding.primaryButton.mode = PillButtonV2.Mode.FILLED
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

  override fun setOnBackgroundTapped(listener: OnClickListener) {
    binding.dialogBackground.setOnClickListener(listener)
  }
}
