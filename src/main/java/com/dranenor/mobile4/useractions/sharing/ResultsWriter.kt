/*
 * Holds the CSV column layout and row formatting shared by the speed test result exporters.
 * Subclasses decide only how each result's connection type becomes text, and then call writeRow.
 * The CSV writer is either passed in or built from an output stream with localized header labels.
 * The date format and speed unit stay fixed for the writer's lifetime. close is forwarded to the
 * CSV writer, so callers close after their last writeToOutput.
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

abstract class ResultsWriter : Closeable {

    private val csvWriter: CsvWriter
    private val dateFormat: DateFormat
    private val speedUnit: SpeedUnit

    constructor(
            csvWriter: CsvWriter,
            dateFormat: DateFormat,
            speedUnit: SpeedUnit
    ) {
        this.csvWriter = csvWriter
        this.dateFormat = dateFormat
        this.speedUnit = speedUnit
    }

    internal constructor(
            outputStream: OutputStream,
            dateFormat: DateFormat,
            res: Resources,
            speedUnit: SpeedUnit
    ) {
        csvWriter = createCsvWriter(outputStream, res)
        this.dateFormat = dateFormat
        this.speedUnit = speedUnit
    }

    /**
     * Implementations call writeRow once per result. The base class never calls this itself.
     */
    abstract fun writeToOutput(results: List<SpeedTestResult>)

    /**
     * writeRow passes it the download and upload bytes-per-second rates, which fromBytesPerSecond
     * converts to the configured unit.
     */
    private fun getSafeConvertedTotalBytes(speedUnit: SpeedUnit, totalBytes: Long): Double {
        return speedUnit.fromBytesPerSecond(totalBytes)
    }

    /**
     * Appends values in the same order as the 13 header labels in createCsvWriter, so adding,
     * removing or reordering a value here needs the same change there. Speeds are converted to the
     * unit, while byte sizes and latency are written unconverted. The last column is a share URL
     * built from the result's platform and id.
     */
    protected fun writeRow(testResult: SpeedTestResult, connectionType: String) {
        csvWriter.row
                .add(dateFormat.format(testResult.timestamp))
                .add(connectionType)
                .add(testResult.latitude)
                .add(testResult.longitude)
                .add(getSafeConvertedTotalBytes(speedUnit, testResult.downloadBytesPerSecond))
                .add(testResult.downloadBytes)
                .add(getSafeConvertedTotalBytes(speedUnit, testResult.uploadBytesPerSecond))
                .add(testResult.uploadBytes)
                .add(testResult.latencyMs)
                .add(testResult.serverHost)
                .add(testResult.internalIp)
                .add(testResult.externalIp)
                .add(ShareResultsHelper.createSpeedTestShareUrl(testResult.platform.toString(), testResult.resultId.toString()))
                .writeRow()
    }

    override fun close() {
        csvWriter.close()
    }

    private fun createCsvWriter(outputStream: OutputStream, res: Resources): CsvWriter {
        return CsvWriter(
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
                res.getString(R.string.dranenor_result_export_col_url)
        )
    }
}
