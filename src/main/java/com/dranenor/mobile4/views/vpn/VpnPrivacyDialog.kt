/*
 * Builds a privacy disclosure dialog inside a host view group and fills its body with a formatted
 * message that holds two clickable links. The class sets the inherited dialog and background
 * references from InTabStandardDialog in init. It also provides click hooks for the background,
 * the cancel button and the OK button.
 */
package com.dranenor.mobile4.views.vpn

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.VpnPrivacyDialogBinding

class VpnPrivacyDialog(context: Context, viewGroup: ViewGroup) : InTabStandardDialog(context) {
    private val binding = VpnPrivacyDialogBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = GONE
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        // These inherited references are assigned after the view is attached, and they point at
        // this layout's dialog panel and its dimmed backdrop.
        dialog = binding.vpnPrivacyDialog
        background = binding.vpnPrivacyDialogBackground

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            WindowInsetsCompat.CONSUMED
        }

        updateTextLinks()
    }

    private fun updateTextLinks() {
        val bodyString = resources.getString(R.string.privacy_disclosure_body)
        val policyLink = resources.getString(R.string.dranenor_vpn_android_policy_link)
        val disclosureLink = resources.getString(R.string.privacy_disclosure_string_link)
        // The body string is a format pattern: the policy link fills its first placeholder and the
        // disclosure link fills its second, in that order.
        val formatted = String.format(bodyString, policyLink, disclosureLink)
        // HTML treats plain line breaks as spaces, so each blank line becomes two explicit breaks
        // to keep the paragraph spacing.
        val htmlText = formatted.replace("\n\n", "<br /><br />")
        binding.privacyText.text = Html.fromHtml(htmlText)
        // Without LinkMovementMethod, the parsed links would render but would not respond to taps.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        // The content description copies the parsed text, so screen readers get the text without
        // the markup.
        binding.privacyText.contentDescription = binding.privacyText.text
        binding.privacyText.isFocusable = false
    }

    override fun setAccessibilitySupport() {
        binding.privacyTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        background.setOnClickListener { listener.onClick(it) }
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        binding.cancelButton.setOnClickListener { listener.onClick(it) }
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.okButton.setOnClickListener { listener.onClick(it) }
    }
}
