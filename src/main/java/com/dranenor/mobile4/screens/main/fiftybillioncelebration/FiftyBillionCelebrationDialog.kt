/*
 * Builds a full-screen celebration overlay that inflates its layout into itself, stays hidden, and
 * adds itself to the given ViewGroup so it covers that parent. The init block passes the inflated
 * dialog and background views to the inherited InTabStandardDialog properties, loads the
 * animation, renders the message with a tappable link, and adds spoken dismiss actions. Callers
 * wire the OK and background taps through the overrides, then call show() and playAnimation(). The
 * cancel listener is ignored.
 */
package com.dranenor.mobile4.screens.main.fiftybillioncelebration

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dranenor.mobile4.views.InTabStandardDialog
import com.dranenor.mobile4.views.LinkSpan
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FiftyBillionCelebrationDialogBinding

/**
 * Modal dialog that is shown as an overlay on top of the current UI when it is shown.
 */
class FiftyBillionCelebrationDialog(context: Context, viewGroup: ViewGroup) : InTabStandardDialog(context) {

    private val binding: FiftyBillionCelebrationDialogBinding

    init {
        // Passing true attaches the inflated layout to this view, so the binding's views exist as
        // children before they are handed to the base class below.
        binding = FiftyBillionCelebrationDialogBinding.inflate(LayoutInflater.from(context), this, true)
        // The overlay is added to its parent hidden, so attaching it does not display anything.
        visibility = View.GONE
        // ConstraintLayout params with MATCH_PARENT in both dimensions make the overlay fill the
        // parent it is added to.
        viewGroup.addView(this, ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT))
        dialog = binding.dialog
        background = binding.background
        binding.animationView.setAnimation(R.raw.fifty_billion_anim)

        renderFiftyBillionCelebrationText()

        // Add info to the close button to let TalkBack know what to announce
        setAccessibilityDismissActionPromptOnView(binding.okButton)
        // Accessibility for the entire display so double tap to dismiss can happen anywhere
        setAccessibilityDismissActionPromptOnView(binding.dialog)
    }

    /**
     * Formats the celebration text with the read-more link and its label, and renders it
     * with a clickable link.
     */
    private fun renderFiftyBillionCelebrationText() {
        val moreInfoLinkStr = resources.getString(R.string.fifty_billion_url)
        val moreInfoLinkUri = Uri.parse(moreInfoLinkStr)
        val fiftyBillionCelebrationText = resources.getString(R.string.fifty_billion_celebration)
        // The template gets the URL as its first format argument and the read-more label as its
        // second. If the template has more placeholders than the two arguments supplied,
        // String.format throws.
        val formattedMsgString = String.format(
                fiftyBillionCelebrationText,
                moreInfoLinkStr,
                resources.getString(R.string.read_more_here))

        // The formatted string is parsed as HTML, so the link only becomes tappable when the
        // template wraps it in an anchor.
        binding.celebrationText.setTextWithClickableLink(formattedMsgString, moreInfoLinkUri)
    }

    private fun setAccessibilityDismissActionPromptOnView(accessibilityNodeView: View) {
        // This replaces any accessibility delegate already set on the view.
        ViewCompat.setAccessibilityDelegate(accessibilityNodeView, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // Adding actions to the accessibility node
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        context.getString(R.string.dranenor_accessibility_drawer_close)))
            }
        })
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.okButton.setOnClickListener(listener)
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.background.setOnClickListener(listener)
    }

    /**
     * This dialog has no cancel button, so the listener is discarded and only OK, background taps,
     * and back presses dismiss it.
     */
    override fun setOnCancelButton(listener: OnClickListener) {
        // no-op, ok only
    }

    /**
     * Parses the text as HTML and copies it into a mutable builder. Each URLSpan is swapped for a
     * LinkSpan over the same range and with the same flags. Every new span opens the url argument,
     * not the href stored in the span. If the text has no anchors, it is shown as plain styled
     * text.
     */
    private fun TextView.setTextWithClickableLink(text: String, url: Uri) {
        val sText = HtmlCompat.fromHtml(text, 0)
        val spannable = SpannableStringBuilder(sText)
        // The range 0 to the text's length collects the URL spans across the whole message.
        val linkSpans = spannable.getSpans(0, sText.length, URLSpan::class.java)
        for (span in linkSpans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            val flags = spannable.getSpanFlags(span)

            // Each replacement span is created with the actionable text color and the transparent
            // color resource. Its click callback opens the link.
            val newSpan = LinkSpan.createLink(
                    context,
                    R.color.dranenor_actionable_text_color,
                    android.R.color.transparent,
                    false) {
                // ACTION_VIEW with the parsed URI hands the link to whichever app handles it. If
                // no activity can handle it, startActivity throws ActivityNotFoundException.
                val intent = Intent(Intent.ACTION_VIEW, url)
                context.startActivity(intent)
            }

            spannable.setSpan(newSpan, start, end, flags)
            spannable.removeSpan(span)
        }

        this.text = spannable
        // Without LinkMovementMethod the spans are drawn but do not respond to taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Starts the animation loaded in init. The manager calls this right after show().
     */
    fun playAnimation() {
        binding.animationView.playAnimation()
    }
}
