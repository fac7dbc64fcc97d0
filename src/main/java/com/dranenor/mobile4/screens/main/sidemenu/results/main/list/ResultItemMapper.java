/*
 * Turns each SpeedTestResult into a ResultsViewItem row for the results list. It picks the
 * connection and device icons, joins the date and time, formats both speeds in the chosen unit,
 * and sets the selection and personal-best flags. withSelection later copies a row with only its
 * selected flag recomputed. The date format, time format and icon factory come in through the
 * constructor and are shared by every row.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.text.TextUtils;

import com.dranenor.mobile4.app.SpeedUnitUtils;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.utils.NumberFormatter;

import java.text.DateFormat;

import org.syrario.android.speedtest.china.R;

public class ResultItemMapper {

    /**
     * Puts the date and the time on separate lines of one text.
     */
    private static final String LINE_SEPARATOR = "\n";

    private final DateFormat dateFormat;
    private final DateFormat timeFormat;
    private final ConnectionTypeIconFactory resultLabels;

    public ResultItemMapper(
            DateFormat dateFormat,
            DateFormat timeFormat,
            ConnectionTypeIconFactory resultLabels) {
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.resultLabels = resultLabels;
    }

    /**
     * The int comes from the icon factory for the result's connection type and is set as the row's
     * connection icon drawable.
     */
    private static int getDeviceTypeLabel(ConnectionTypeIconFactory resultLabels, SpeedTestResult result) {
        return resultLabels.getFromConnectionType(result.getConnectionType());
    }

    /**
     * Only WEB and TABLET get their own icons; every other device type, including null, falls back
     * to the phone icon.
     */
    private static int getDeviceIcon(SpeedTestResult.DeviceType2 type) {
        if (type == SpeedTestResult.DeviceType2.WEB) {
            return R.drawable.ic_device_browser;
        }
        if (type == SpeedTestResult.DeviceType2.TABLET) {
            return R.drawable.ic_device_tablet;
        }
        return R.drawable.ic_device_phone;
    }

    /**
     * Values below 100000 in the target unit are formatted by SpeedUnitUtils. Larger ones are
     * shortened to thousands with a k suffix, so a converted 123456 becomes 123.456, rounds to
     * 123, and is shown as the formatted 123 followed by k.
     */
    private static String formatSpeed(long value, int logfileSpeedUnityId) {

        double converted = SpeedUnitUtils.speedUnitForId(logfileSpeedUnityId).fromBytesPerSecond(value);

        if (converted < 100000) {
            return SpeedUnitUtils.formatSpeed(value, logfileSpeedUnityId);
        }

        converted /= 1000;
        return NumberFormatter.format(Math.round(converted)) + "k";
    }

    /**
     * Copies a row with only its selected flag changed; the guid match ignores case, and
     * selectedName must not be null.
     */
    public ResultsViewItem withSelection(ResultsViewItem resultsViewItem, String selectedName) {
        return (ResultsViewItem) resultsViewItem.toBuilder()
            .setSelected(selectedName.equalsIgnoreCase(resultsViewItem.getResultGuid()))
            .build();
    }

    public ResultsViewItem createItem(SpeedTestResult result,
                                      int speedUnit,
                                      String selectedGuid,
                                      boolean downloadPersonalBest,
                                      boolean uploadPersonalBest) {
        // The row's guid is the result guid, and selection is matched against it
        // ignoring case. selectedGuid must be non-null.
        return (ResultsViewItem) ResultsViewItem.builder()
            .setSelected(selectedGuid.equalsIgnoreCase(result.getResultGuid()))
            .setResultGuid(result.getResultGuid())
            .setConnectionIconDrawable(getDeviceTypeLabel(resultLabels, result))
            .setDeviceTypeIconDrawable(getDeviceIcon(result.getDeviceType()))
            .setDateText(dateFormat.format(result.getTimestamp()).concat(LINE_SEPARATOR)
                .concat(timeFormat.format(result.getTimestamp())))
            .setDownloadSpeedText(formatSpeed(result.getDownloadBytesPerSecond(), speedUnit))
            .setUploadSpeedText(formatSpeed(result.getUploadBytesPerSecond(), speedUnit))
            .setSingleConnection(result.isSingleConnection())
            .setVpnActive(result.isVpn())
            .setNotesIconVisible(!TextUtils.isEmpty(result.getNotes()))
            .setDownloadPersonalBest(downloadPersonalBest)
            .setUploadPersonalBest(uploadPersonalBest)
            .build();
    }
}
