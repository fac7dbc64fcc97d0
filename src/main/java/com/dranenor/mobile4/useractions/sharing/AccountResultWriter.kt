/*
 * Exports speed test results as CSV rows through ResultsWriter, filling each row's connection
 * column with the value from toGenericType instead of the raw type. Both constructors pass
 * straight to the base class.
 */
package com.dranenor.mobile4.useractions.sharing

import android.content.res.Resources
import com.dranenor.mobile4.app.data.accounts.results.toGenericType
import com.dranenor.speedtestcommon.SpeedUnit
import com.dranenor.speedtestengine.SpeedTestResult
import java.io.OutputStream
import java.text.DateFormat

class AccountResultWriter : ResultsWriter {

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
        // Writes one row per result, in list order. An empty list adds no rows.
        for (result in results) {
            val genericType = result.connectionType.toGenericType()

            writeRow(result, genericType)
        }
    }
}
