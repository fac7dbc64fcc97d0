/*
 * Writes video test results to CSV, one row per Result, with ten columns. Their headers come
 * partly from localized column strings and partly from end-of-test labels. The resource
 * constructor builds the writer itself and uses a fixed share link prefix. The other constructor
 * takes an existing CsvWriter and any prefix. close releases the writer once writing is done.
 */
package com.dranenor.mobile4.useractions.sharing

import android.content.res.Resources
import com.dranenor.speedtestengine.videostore.Result
import java.io.Closeable
import java.io.OutputStream
import java.text.DateFormat
import org.syrario.android.speedtest.china.R

internal class VideoResultCsvExporter : Closeable {
    private val csvWriter: CsvWriter
    private val dateFormat: DateFormat
    private val shareUrlPrefix: String

    /**
     * Constructs a result CSV exporter.
     */
    constructor(outputStream: OutputStream, dateFormat: DateFormat, res: Resources) {
        csvWriter = createCsvWriter(outputStream, res)
        this.dateFormat = dateFormat
        shareUrlPrefix = "https://www.results.example/my-result/av/"
    }

    /**
     * Constructs a result CSV exporter.
     */
    constructor(csvWriter: CsvWriter, dateFormat: DateFormat, shareUrlFormat: String) {
        // shareUrlFormat is used as a plain prefix, not as a format pattern: writeResults
        // concatenates it with each guid, so a prefix "p/" and guid "abc" give "p/abc".
        this.csvWriter = csvWriter
        this.dateFormat = dateFormat
        this.shareUrlPrefix = shareUrlFormat
    }

    /**
     * Only LF characters are replaced, each by one space. For example, "Load\nTime" becomes "Load
     * Time", so a label laid out on two lines fits in a single header cell.
     */
    private fun stripNewlines(src: String): String = src.replace("\n", " ")

    /**
     * An empty list writes no rows. Values are added in the same order as the headers built in
     * createCsvWriter: date, connection type, latitude, longitude, the three video metrics, the
     * two IPs and the link.
     */
    fun writeResults(resultsList: List<Result>) {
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
                .add(shareUrlPrefix + result.guid)
                .writeRow()
        }
    }

    override fun close() {
        csvWriter.close()
    }

    private fun createCsvWriter(outputStream: OutputStream, res: Resources) =
        CsvWriter(
            outputStream,
            res.getString(R.string.dranenor_result_export_col_date),
            res.getString(R.string.dranenor_result_export_col_connection_type),
            res.getString(R.string.dranenor_result_export_col_latitude),
            res.getString(R.string.dranenor_result_export_col_longitude),
            // Remove new lines from these headers
            stripNewlines(res.getString(R.string.end_of_test_resolution)),
            stripNewlines(res.getString(R.string.VideoEndOfTestLoadTime)),
            stripNewlines(res.getString(R.string.VideoEndOfTestBuffering)),
            res.getString(R.string.dranenor_result_export_col_internalip),
            res.getString(R.string.dranenor_result_export_col_externalip),
            res.getString(R.string.dranenor_result_export_col_url),
        )
}
