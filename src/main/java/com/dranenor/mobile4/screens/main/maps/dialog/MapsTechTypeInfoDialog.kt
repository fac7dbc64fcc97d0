/*
 * Shows a full-screen dialog explaining the tech-type filter options on the maps screen. Like the
 * other in-tab dialogs, it attaches itself hidden at full size to the given parent and gives its
 * content and background views to the base dialog. Two body texts are built by inserting a bolded
 * filter label into a definition string through HTML. The OK button and the content view get an
 * accessibility click-action label. Only the background and OK listeners are wired; the cancel
 * hook does nothing.
 */
package com.dranenor.mobile4.screens.main.maps.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.dranenor.mobile4.views.InTabStandardDialog
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CoverageTechTypeInfoDialogBinding

class MapsTechTypeInfoDialog(context: Context, viewGroup: ViewGroup) :
    InTabStandardDialog(context) {
    private val binding = CoverageTechTypeInfoDialogBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        visibility = View.GONE
        viewGroup.addView(
            this,
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        )
        // `dialog` and `background` are base-class fields pointing at the content card and the
        // dimmed backdrop views.
        dialog = binding.techTypeDialogContent
        background = binding.techTypeInfoBackground
        // Each text is built from a pair of resources: the filter label to bold and the definition
        // that receives it.
        binding.techTypeBodyBestText.fromHtmlToBoldText(
            R.string.best_tech_type_filter_label,
            R.string.tech_type_info_dialog_best_defn
        )

        binding.techTypeBodyCommonText.fromHtmlToBoldText(
            R.string.most_common_tech_type_filter_label,
            R.string.tech_type_info_dialog_most_common_defn
        )

        // The same click-action label is added to both the OK button and the content card, so
        // accessibility services describe a click on either one the same way.
        binding.techTypeOk.setAccessibilityDismissActionPromptOnView()

        binding.techTypeDialogContent.setAccessibilityDismissActionPromptOnView()
    }

    private fun TextView.fromHtmlToBoldText(boldTextSource: Int, textSource: Int) {
        // The label is wrapped in bold tags and substituted into the definition with
        // String.format, so the definition needs a matching placeholder. For example, a definition
        // "%s picks the fastest" with the label "Best" becomes "<b>Best</b> picks the fastest",
        // which is bolded once parsed.
        val description = String.format(
            context.getString(textSource),
            "<b>" + (context.getString(boldTextSource)) + "</b>"
        )
        // Compact HTML mode turns the bold tags into a bold span.
        text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun View.setAccessibilityDismissActionPromptOnView() {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            // The super call keeps the default node info. A custom ACTION_CLICK entry is then
            // added so accessibility services announce this label for the view's click action.
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        this@MapsTechTypeInfoDialog.context.getString(R.string.permissions_screen_skip_button)
                    )
                )
            }
        })
    }

    override fun setOnCancelButton(listener: View.OnClickListener) {
        // We don't need to support this method on this view
    }

    override fun setOnBackgroundTapped(listener: View.OnClickListener) {
        // Tapping the backdrop and tapping OK are both routed to the listeners supplied by the
        // base dialog.
        binding.techTypeInfoBackground.setOnClickListener(listener)
    }

    override fun setOnOkButton(listener: View.OnClickListener) {
        binding.techTypeOk.setOnClickListener(listener)
    }

    override fun setAccessibilitySupport() {
        // The hover-enter event is sent from the content card rather than from a title view.
        binding.techTypeDialogContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }
}
