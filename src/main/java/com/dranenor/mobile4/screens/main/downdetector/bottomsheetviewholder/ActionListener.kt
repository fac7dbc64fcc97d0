package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

/** The report sheet's action (cancel) button was pressed. */
interface ActionListener {
    fun onActionClicked()
}
