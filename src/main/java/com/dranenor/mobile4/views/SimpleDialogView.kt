package com.dranenor.mobile4.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.dranenor.tools.logging.Logger
import com.dranenor.tools.logging.logException
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.DialogUserConfirmationBinding

/**
 * This class is to be used to display a dialog that simply has a title, message body and
 * dismissing button.
 */
class SimpleDialogView
/**
 * Builds a dialog from string resource ids and adds itself, full size, to the given ViewGroup,
 * starting hidden so that show animates it in. The init block wires the inflated content and
 * background into BaseDialogView and sets the texts. It shows the secondary button only when its
 * text is given and attaches click-action labels for accessibility. Listeners are attached later
 * through the set overrides, and a cancel button is not offered.
 */
constructor(
    context: Context,
    viewGroup: ViewGroup,
    titleText: Int,
    bodyText: Int,
    positiveButtonText: Int,
    accessibilityPrimaryButtonString: Int = R.string.permissions_screen_skip_button,
    @StringRes secondaryButtonText: Int? = null,
    @StringRes accessibilitySecondaryButtonString: Int? = null,
) : BaseDialogView(context) {
    private val binding: DialogUserConfirmationBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DialogUserConfirmationBinding.inflate(inflater, this, true)
        // Starting GONE lets the first showWithDelay get past its already-visible check.
        visibility = GONE

        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        // MATCH_PARENT in both directions makes the dialog cover the whole parent.
        viewGroup.addView(this, lp)

        // Setup the children
        dialog = binding.dialogContent
        // Together with the dialog assignment above, this fills BaseDialogView's lateinit dialog
        // and background before any show or hide.
        setBackground(binding.dialogBackground)

        // Configure texts and a11y strings
        binding.dialogTitle.setText(titleText)
        binding.dialogBody.setText(bodyText)
        binding.dialogPrimaryCta.setText(positiveButtonText)
        if (secondaryButtonText != null) {
            binding.dialogSecondaryCta.setText(secondaryButtonText)
            binding.dialogSecondaryCta.visibility = VISIBLE
        }
        binding.dialogPrimaryCta.setAccessibilityLabel(accessibilityPrimaryButtonString)
        // The content view gets the primary label too, so the click action reported for the
        // content uses the same label as the primary button.
        binding.dialogContent.setAccessibilityLabel(accessibilityPrimaryButtonString)
        if (accessibilitySecondaryButtonString != null) {
            binding.dialogSecondaryCta.setAccessibilityLabel(accessibilitySecondaryButtonString)
        }
    }

    // Replaces the view's accessibility delegate with one that adds an ACTION_CLICK entry labelled
    // from the resource. The string is looked up each time node info is built, so it follows the
    // current configuration.
    private fun View.setAccessibilityLabel(a11yStringResId: Int) {
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            this@SimpleDialogView.context.getString(a11yStringResId),
                        ),
                    )
                }
            },
        )
    }

    override fun sendFocusEvent() {
        binding.dialogContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
    }

    override fun setOnBackgroundTapped(listener: OnClickListener) {
        binding.dialogBackground.setOnClickListener(listener)
    }

    override fun setOnCancelButton(listener: OnClickListener) {
        // The listener is ignored and a Throwable is logged, so callers get no cancel handling.
        Logger.logException(Throwable("Does not support cancel button"))
    }

    override fun setOnOkButton(listener: OnClickListener) {
        binding.dialogPrimaryCta.setOnClickListener(listener)
    }

    // Attaches the listener whether or not the secondary button was made visible.
    override fun setOnSecondaryButton(listener: OnClickListener) {
        binding.dialogSecondaryCta.setOnClickListener(listener)
    }
}
