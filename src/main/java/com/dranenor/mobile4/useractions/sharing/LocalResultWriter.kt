/*
 * Exports speed test results as CSV rows through ResultsWriter. The connection column holds the
 * connection type's own toString text, where the account export maps it to a generic type instead.
 * Both constructors pass straight to the base class.
 */
package com.dranenor.mobile4.useractions.sharing

import android.content.res.Resources
import com.dranenor.speedtestcommon.SpeedUnit
import com.dranenor.speedtestengine.SpeedTestResult
import java.io.OutputStream
import java.text.DateFormat

class LocalResultWriter : ResultsWriter {

    constructor(
            outputStream: OutputStream,
            dateFormat: DateFormat,
            res: Resources,
            speedUnit: SpeedUnit
    ) : super(outputStream, dateFormat, res, speedUnit)

    internal constructor(
            csvWriter: CsvWriter,
            dateFormat: DateFormat,
            speedUnit: SpeedUnit
    ) : super(csvWriter, dateFormat, speedUnit)

    /**
     * Writes a list of test results to the output
     */
    override fun writeToOutput(results: List<SpeedTestResult>) {
        // Writes one row per result, in list order.
        for (result in results) {
            val connType = result.connectionType.toString()
            writeRow(result, connType)
        }
    }
}
