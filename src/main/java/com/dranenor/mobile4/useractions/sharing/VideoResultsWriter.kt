/*
 * Exports video test results as CSV, one row per result, with its own ten-column layout separate
 * from the speed test exporters. The CSV writer is either supplied or built from an output stream
 * and localized header labels. Each row ends with a share link formed by appending the result's
 * guid to a prefix. close forwards to the CSV writer.
 */
package com.dranenor.mobile4.useractions.sharing

import android.content.res.Resources
import com.dranenor.speedtestengine.videostore.Result
import java.io.Closeable
import java.io.OutputStream
import java.text.DateFormat
import org.syrario.android.speedtest.china.R

class VideoResultsWriter : Closeable {

    private val csvWriter: CsvWriter
    private val dateFormat: DateFormat
    private val shareUrlFormat: String

    constructor(
            csvWriter: CsvWriter,
            dateFormat: DateFormat,
            shareUrlFormat: String
    ) {
        this.csvWriter = csvWriter
        this.dateFormat = dateFormat
        this.shareUrlFormat = shareUrlFormat
    }

    /**
     * This constructor always uses the built-in share prefix, while the other lets the caller
     * supply it.
     */
    internal constructor(
            outputStream: OutputStream,
            dateFormat: DateFormat,
            res: Resources
    ) {
        csvWriter = createCsvWriter(outputStream, res)
        this.dateFormat = dateFormat
        shareUrlFormat = "https://share.example/my-result/av/"
    }

    /**
     * Values are added in the same order as the header labels in createCsvWriter, so the two lists
     * must change together. An empty list adds no rows.
     */
    fun writeToOutput(resultsList: List<Result>) {
        for (result in resultsList) {
            csvWriter.row
                    .add(dateFormat.format(result.timestamp))
                    .add(result.connType)
                    .add(result.latitude)
                    .add(result.longitude)
                    .add(result.maxResolution)
                    .add(result.loadTimeMs)
                    .add(result.bufferingPct)
                    .add(result.internalIp)
                    .add(result.externalIp)
                    .add(shareUrlFormat + result.guid)
                    .writeRow()
        }
    }

    override fun close() {
        csvWriter.close()
    }

    /**
     * Three of the labels come from display strings, so they pass through getSafeConvertedString
     * to turn any line break into a space before becoming headers.
     */
    private fun createCsvWriter(outputStream: OutputStream, res: Resources): CsvWriter {
        return CsvWriter(
                outputStream,
                res.getString(R.string.dranenor_result_export_col_date),
                res.getString(R.string.dranenor_result_export_col_connection_type),
                res.getString(R.string.dranenor_result_export_col_latitude),
                res.getString(R.string.dranenor_result_export_col_longitude),
                getSafeConvertedString(res.getString(R.string.end_of_test_resolution)),
                getSafeConvertedString(res.getString(R.string.VideoEndOfTestLoadTime)),
                getSafeConvertedString(res.getString(R.string.VideoEndOfTestBuffering)),
                res.getString(R.string.dranenor_result_export_col_internalip),
                res.getString(R.string.dranenor_result_export_col_externalip),
                res.getString(R.string.dranenor_result_export_col_url)
        )
    }

    /**
     * Replaces only \n characters. For example, a label split over two lines as "Load" and "Time"
     * becomes "Load Time".
     */
    private fun getSafeConvertedString(input: String): String {
        return input.replace("\n", " ")
    }
}
