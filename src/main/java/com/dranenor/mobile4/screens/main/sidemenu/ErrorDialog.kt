/*
 * Shows an error as a full-screen translucent dialog fragment built from DialogErrorBinding, with
 * a black navigation bar and the AccountActionDialog window animation. Taps on the background view
 * and on the primary button both only call the listener's onErrorDismissed. Nothing here dismisses
 * the dialog, so closing it is left to whoever set the listener. setListener must run before those
 * taps, or they do nothing.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import org.syrario.android.speedtest.china.R

class ErrorDialog : androidx.fragment.app.DialogFragment() {

    private var binding: org.syrario.android.speedtest.databinding.DialogErrorBinding? = null
    private var listener: ErrorDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the dialog window is built, so that style 0 and the
        // translucent no-title theme apply to it.
        setStyle(0, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = org.syrario.android.speedtest.databinding.DialogErrorBinding.inflate(inflater, container, false)

        dialog?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.BLACK
            window.attributes?.windowAnimations = R.style.AccountActionDialog
        }

        binding?.dialogBackground?.setOnClickListener {
            listener?.onErrorDismissed()
        }

        binding?.primaryCta?.setOnClickListener {
            listener?.onErrorDismissed()
        }
        // Back press can still cancel the dialog, and that path reaches no listener, because only
        // the two click handlers above call it.
        isCancelable = true

        return binding?.root
    }

    fun setListener(listener: ErrorDialogListener) {
        this.listener = listener
    }

    companion object {
        fun create(): ErrorDialog = ErrorDialog()
    }
}
