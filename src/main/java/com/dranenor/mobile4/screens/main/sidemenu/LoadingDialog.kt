/*
 * Shows a blocking, full-screen translucent dialog fragment holding the view_gauge_loading layout.
 * Its window is set up the same way as ErrorDialog's, with a black navigation bar and the
 * AccountActionDialog animation. It has no listener and no buttons, so the caller that shows it
 * must also dismiss it.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import org.syrario.android.speedtest.china.R

class LoadingDialog : androidx.fragment.app.DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.navigationBarColor = Color.BLACK
            window.attributes?.windowAnimations = R.style.AccountActionDialog
        }
        // Unlike ErrorDialog, it cannot be closed by back press or an outside tap.
        isCancelable = false

        return inflater.inflate(R.layout.view_gauge_loading, container, false)
    }

    companion object {
        fun create(): LoadingDialog = LoadingDialog()
    }
}
