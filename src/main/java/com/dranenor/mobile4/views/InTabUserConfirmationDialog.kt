package com.dranenor.mobile4.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.dranenor.tools.logging.O2DevMetrics
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.InTabUserConfirmationDialogBinding

/**
 * A UI element used for showing info or user confirmations. Has a single button for
 * accepting.
 *
 * The usage of the class is pretty straight forward due to its backing by a view binding. One
 * subtle behavior of the class is that is attaches itself to the provided
 * [viewGroup]. It is expected the caller be the one to manage its visibility. This allows
 * the owner of the class to control the lifecycle.
 *
 * @param viewGroup The view group that will host the dialog.
 * @param titleText The string ID to use as the title of the dialog.
 * @param bodyText The string ID to use as the body text of the dialog.
 */
class InTabUserConfirmationDialog(
        context: Context,
        viewGroup: ViewGroup,
        titleText: Int,
        bodyText: Int,
        positiveButtonText: Int,
        accessibilityButtonString: Int = R.string.permissions_screen_skip_button
) : InTabStandardDialog(context) {
    /**
     * The layout is inflated and attached as a child of this view. It is created before init runs,
     * so init can use the binding.
     */
    private val binding: InTabUserConfirmationDialogBinding =
            InTabUserConfirmationDialogBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Initialize as not visible. This is so that the caller may add this view without
        // the user seeing it.
        visibility = GONE

        // The dialog adds itself to viewGroup at full size. The caller must not add it again,
        // because a view with a parent cannot be added twice.
        viewGroup.addView(this, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))

        // Fills the lateinit fields that the base show and hide depend on.
        dialog = binding.dialogContent
        background = binding.dialogBackground

        // titleText, bodyText and positiveButtonText are string resource IDs, not literal text.
        binding.dialogTitle.setText(titleText)
        binding.dialogBody.setText(bodyText)
        binding.dialogPrimaryCta.setText(positiveButtonText)

        // The button and the content share one click-action label. By default that is the
        // permissions skip text.
        setAccessibilityDismissActionPromptOnView(binding.dialogPrimaryCta, accessibilityButtonString)
        setAccessibilityDismissActionPromptOnView(binding.dialogContent, accessibilityButtonString)

    }

    /**
     * Announces the content view, the same view assigned to dialog.
     */
    override fun setAccessibilitySupport() {
        binding.dialogContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.dialogPrimaryCta.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: OnClickListener) {
        // Cancel is unsupported. The listener is ignored and only an alarm is raised.
        O2DevMetrics.alarm(Throwable("Does not support cancel button"))
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

    /**
     * Adds a labeled click action so screen readers speak actionText. The string is resolved each
     * time node info is built.
     */
    private fun setAccessibilityDismissActionPromptOnView(view: View, actionText: Int) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfo.ACTION_CLICK,
                                context.getString(actionText)
                        )
                )
            }
        })
    }
}
