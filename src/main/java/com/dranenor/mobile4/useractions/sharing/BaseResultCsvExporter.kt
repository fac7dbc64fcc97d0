/*
 * Writes speed-test results as CSV rows through a CsvWriter whose header row comes from localized
 * string resources. Subclasses implement exportResults and call writeResult for each result they
 * want written, and close then releases the writer. The public constructor builds that writer from
 * an OutputStream and Resources. The internal constructor takes any CsvWriter and runs the same
 * row code against it. The DateFormat and SpeedUnit fixed at construction apply to every row.
 */
package com.dranenor.mobile4.useractions.sharing

import android.content.res.Resources
import com.dranenor.mobile4.app.data.accounts.results.share.ShareResultsHelper
import com.dranenor.speedtestcommon.SpeedUnit
import com.dranenor.speedtestengine.SpeedTestResult
import java.io.Closeable
import java.io.OutputStream
import java.text.DateFormat
import org.syrario.android.speedtest.china.R

/**
 * Each exporter owns one CsvWriter for its whole life, so callers close it (for example with
 * Kotlin's use) once exportResults has returned.
 */
abstract class BaseResultCsvExporter : Closeable {
    private val csvWriter: CsvWriter
    private val dateFormat: DateFormat
    private val speedUnit: SpeedUnit

    /**
     * Constructs a result CSV exporter.
     */
    constructor(
        outputStream: OutputStream,
        dateFormat: DateFormat,
        res: Resources,
        speedUnit: SpeedUnit,
    ) : this(
        csvWriter = createCsvWriter(outputStream, res),
        dateFormat = dateFormat,
        speedUnit = speedUnit
    )

    /**
     * Constructs a result CSV exporter.
     */
    internal constructor(csvWriter: CsvWriter, dateFormat: DateFormat, speedUnit: SpeedUnit) {
        this.csvWriter = csvWriter
        this.dateFormat = dateFormat
        this.speedUnit = speedUnit
    }

    /**
     * Exports the results into the CSV file.
     */
    abstract fun exportResults(results: List<SpeedTestResult>)

    /**
     * Delegates to SpeedUnit.fromBytesPerSecond, so the speed columns hold whatever that returns
     * for the configured unit. downloadBytes and uploadBytes are written without conversion.
     */
    private fun convertSpeed(unit: SpeedUnit, speed: Long) = unit.fromBytesPerSecond(speed)

    protected fun writeResult(testResult: SpeedTestResult, connectionType: String) {
        // Builds one row by chaining add calls on the writer's row builder, and writeRow emits it.
        // Cells land in exactly the order they are added. The share link is built from the
        // result's platform and resultId, each turned into a string.
        csvWriter.row
            .add(dateFormat.format(testResult.timestamp))
            .add(connectionType)
            .add(testResult.internalIp)
            .add(testResult.externalIp)
            .add(convertSpeed(unit = speedUnit, speed = testResult.downloadBytesPerSecond))
            .add(testResult.downloadBytes)
            .add(convertSpeed(unit = speedUnit, speed = testResult.uploadBytesPerSecond))
            .add(testResult.uploadBytes)
            .add(testResult.latencyMs)
            .add(testResult.serverHost)
            .add(testResult.latitude)
            .add(testResult.longitude)
            .add(ShareResultsHelper.createSpeedTestShareUrl(testResult.platform.toString(), testResult.resultId.toString()))
            .writeRow()
    }

    /**
     * Closing is delegated entirely to the writer; the exporter holds nothing else that needs
     * releasing.
     */
    override fun close() {
        csvWriter.close()
    }

    private companion object {
        /**
         * Header cells are resolved once, when the writer is created, so they follow the locale of
         * the Resources passed in. There are thirteen of them.
         */
        private fun createCsvWriter(outputStream: OutputStream, res: Resources) =
            CsvWriter(
                outputStream,
                res.getString(R.string.dranenor_result_export_col_date),
                res.getString(R.string.dranenor_result_export_col_connection_type),
                res.getString(R.string.dranenor_result_export_col_latitude),
                res.getString(R.string.dranenor_result_export_col_longitude),
                res.getString(R.string.dranenor_result_export_col_download_speed),
                res.getString(R.string.dranenor_result_export_col_download_size),
                res.getString(R.string.dranenor_result_export_col_upload_speed),
                res.getString(R.string.dranenor_result_export_col_upload_size),
                res.getString(R.string.dranenor_result_export_col_latency),
                res.getString(R.string.dranenor_result_export_col_servername),
                res.getString(R.string.dranenor_result_export_col_internalip),
                res.getString(R.string.dranenor_result_export_col_externalip),
                res.getString(R.string.dranenor_result_export_col_url),
            )
    }
}
