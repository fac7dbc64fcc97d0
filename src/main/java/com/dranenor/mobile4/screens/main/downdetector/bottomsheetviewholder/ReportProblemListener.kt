package com.dranenor.mobile4.screens.main.downdetector.bottomsheetviewholder

/** The drawer preview's "report a problem" was pressed: the sheet should open. */
interface ReportProblemListener {
    fun onExpandRequested()
}
