package com.dranenor.mobile4.screens.main.sidemenu.results.main.list

import android.app.Application
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory
import com.dranenor.speedtestengine.NetworkType
import com.dranenor.speedtestengine.SpeedTestResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syrario.android.speedtest.china.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A stored result as a row of the results history: its guid, date and time, speeds in the chosen
 * unit (thousands shortened), device icon, single-connection and VPN marks, notes icon, and the
 * row selected when its guid matches the chosen one in any case.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultListRowTest {

    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @Test
    fun storedResultBecomesItsRow() {
        val mapper = ResultItemMapper(utc("yyyy-MM-dd"), utc("HH:mm"), ConnectionTypeIconFactory())
        val result = SpeedTestResult().apply {
            resultGuid = "guid-1"
            connectionType = NetworkType.Wifi
            timestamp = Date(1_700_000_000_000)
            downloadBytesPerSecond = 6_250_000 // download, bytes per second: 50 Mbps
            uploadBytesPerSecond = 15_000_000_000 // upload: 120,000 Mbps
            deviceType = SpeedTestResult.DeviceType2.TABLET
            isSingleConnection = true // single connection, as the store keeps it
            isVpn = false // not over the VPN
            notes = "a note"
        }

        val row = mapper.createItem(result, 1, "GUID-1", true, false)

        assertEquals("guid-1", row.resultGuid)
        assertEquals("2023-11-14\n22:13", row.dateText.toString())
        assertEquals("50.0", row.downloadSpeedText.toString())
        assertEquals("120k", row.uploadSpeedText.toString())
        assertEquals(R.drawable.ic_device_tablet, row.deviceTypeIconDrawable)
        assertEquals(listOf(true, true, false, true, true, false),
            listOf(row.isSelected, row.isSingleConnection, row.isVpnActive, row.hasNotesIcon(),
                row.isDownloadPersonalBest, row.isUploadPersonalBest))

        val other = mapper.withSelection(row, "guid-2")
        assertEquals(false, other.isSelected)
        assertEquals(row, mapper.withSelection(other, "Guid-1"))
    }
}
