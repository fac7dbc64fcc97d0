/*
 * Full-screen translucent dialog whose background tap, primary button tap and cancellation all
 * report to one ErrorDialogListener through onErrorDismissed. The listener is set after
 * construction with setListener and may still be null, in which case these events are ignored.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.DialogErrorBinding

class ActionDialogFragment : DialogFragment() {

    private var binding: DialogErrorBinding? = null

    private var listener: ErrorDialogListener? = null

    /**
     * Runs on back press or outside touch, because onCreateView makes the dialog cancelable.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onErrorDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, so it goes here and not in
        // onCreateView.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogErrorBinding.inflate(inflater, container, false)
        getDialog()?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The Long literal 0xFF000000 is outside Int range, so toInt() keeps the low 32 bits
            // and gives -16777216, which is opaque black.
            navigationBarColor = 0xFF000000.toInt()
            attributes?.windowAnimations = R.style.AccountActionDialog
        }
        binding?.dialogBackground?.setOnClickListener {
            listener?.onErrorDismissed()
        }
        // Both click handlers only notify the listener and do not dismiss the dialog here.
        binding?.primaryCta?.setOnClickListener {
            listener?.onErrorDismissed()
        }
        setCancelable(true)
        return binding?.root
    }

    companion object {
        fun newInstance(): ActionDialogFragment {
            return ActionDialogFragment()
        }
    }

    fun setListener(listener: ErrorDialogListener) {
        this.listener = listener
    }
}
