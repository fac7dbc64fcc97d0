/*
 * ErrorDialog calls this when its background or primary button is tapped.
 */
package com.dranenor.mobile4.screens.main.sidemenu

interface ErrorDialogListener {

    fun onErrorDismissed()
}
