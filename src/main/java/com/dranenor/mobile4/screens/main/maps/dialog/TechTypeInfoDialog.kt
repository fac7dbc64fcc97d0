/*
 * Builds a full-screen info view that explains two technology-type filters, each shown as a bold
 * label placed inside a definition sentence. The constructor adds the hidden view to the parent,
 * registers the content and background views with BaseDialogView, and fills both text views. It
 * also gives the OK button and the content container a custom click label for accessibility
 * services. The overrides connect the background and OK views to caller listeners, and the focus
 * hook sends its event from the content container.
 */
package com.dranenor.mobile4.screens.main.maps.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dranenor.mobile4.views.BaseDialogView
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.CoverageTechTypeInfoDialogBinding

/*
 * An info dialog explaining the technology type filters
 */
class TechTypeInfoDialog(
        context: Context,
        viewGroup: ViewGroup
) : BaseDialogView(context) {

    private val binding = CoverageTechTypeInfoDialogBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.visibility = View.GONE
        viewGroup.addView(this, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

        dialog = binding.techTypeDialogContent
        setBackground(binding.techTypeInfoBackground)

        setBoldTechTypeText(
                binding.techTypeBodyBestText,
                R.string.best_tech_type_filter_label,
                R.string.tech_type_info_dialog_best_defn)

        setBoldTechTypeText(
                binding.techTypeBodyCommonText,
                R.string.most_common_tech_type_filter_label,
                R.string.tech_type_info_dialog_most_common_defn)

        setAccessibilityDismissActionPromptOnView(binding.techTypeOk)
        setAccessibilityDismissActionPromptOnView(binding.techTypeDialogContent)
    }

    private fun setBoldTechTypeText(
            textView: TextView,
            @StringRes boldStringResource: Int,
            @StringRes regularStringResource: Int,
    ) {
        // Wraps the label in b tags, substitutes it into the definition's format placeholder, and
        // parses the result as HTML; e.g. label "Best" and definition "%s is fastest" give
        // "<b>Best</b> is fastest", shown with Best in bold.
        val formatArgs = arrayOf<Any>("<b>${textView.context.getString(boldStringResource)}</b>")
        val rawStr = textView.context.getString(regularStringResource)
        val withFormat = String.format(rawStr, *formatArgs)
        textView.text = HtmlCompat.fromHtml(withFormat, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun setAccessibilityDismissActionPromptOnView(view: View) {
        // Replaces any accessibility delegate already on the view; the added entry keeps the
        // standard ACTION_CLICK id but carries a custom label, so screen readers describe the tap
        // with that label.
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                context.getString(R.string.permissions_screen_skip_button)
                        )
                )
            }
        })
    }

    override fun sendFocusEvent() {
        // Sends the hover-enter event from the content container instead of a title.
        binding.techTypeDialogContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.techTypeInfoBackground.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: OnClickListener) {
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.techTypeOk.setOnClickListener(listener)
    }

}
