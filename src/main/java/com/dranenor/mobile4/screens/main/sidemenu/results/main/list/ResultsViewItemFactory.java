/*
 * Builds ResultsViewItem rows for the results list. The first from turns a SpeedTestResult into
 * icons, a two-line date and time text, and speed texts in the user's units, with personal-best
 * and selection flags. The second from copies an existing item and only recomputes its selected
 * flag. Both compare guids ignoring case.
 */
package com.dranenor.mobile4.screens.main.sidemenu.results.main.list;

import android.text.TextUtils;

import com.dranenor.mobile4.app.UserSettingsHelper;
import com.dranenor.mobile4.screens.ConnectionTypeIconFactory;
import com.dranenor.speedtestengine.SpeedTestResult;
import com.dranenor.utils.FormatUtils;

import java.text.DateFormat;

import org.syrario.android.speedtest.china.R;

public class ResultsViewItemFactory {

    /**
     * Joins the date and time parts so the date text spans two lines.
     */
    private static final String LINE_BREAK_CHARACTER = "\n";
    private final DateFormat mDateFormat;
    private final DateFormat mTimeFormat;
    private final ConnectionTypeIconFactory mConnectionTypeIconFactory;

    public ResultsViewItemFactory(
            DateFormat localizedDateFormat,
            DateFormat localizedTimeFormat,
            ConnectionTypeIconFactory connectionTypeIconFactory) {
        mDateFormat = localizedDateFormat;
        mTimeFormat = localizedTimeFormat;
        mConnectionTypeIconFactory = connectionTypeIconFactory;
    }

    private static int getConnectionTypeResource(ConnectionTypeIconFactory connectionTypeIconFactory,
                                          SpeedTestResult testResult) {
        return connectionTypeIconFactory.getFromConnectionType(testResult.getConnectionType());
    }

    /**
     * Only WEB and TABLET have their own icons; any other device type, including null, falls back
     * to the phone icon.
     */
    private static int getDeviceTypeResource(SpeedTestResult.DeviceType2 deviceType) {
        if (deviceType == SpeedTestResult.DeviceType2.WEB) {
            return R.drawable.ic_device_browser;
        } else if (deviceType == SpeedTestResult.DeviceType2.TABLET) {
            return R.drawable.ic_device_tablet;
        }

        return R.drawable.ic_device_phone;
    }

    /**
     * Converts bytes per second into the preferred unit. Below 100,000 the normal formatter is
     * used; otherwise the value is divided by 1000, rounded and suffixed with k. Example:
     * 123,456.7 units gives 123.4567, rounded to 123, shown as the formatted 123 followed by k.
     * Exactly 100,000 becomes 100k.
     */
    private static String rescaleIfNecessary(long bytesPerSecond, int unitsPrefIndex) {

        final double scaleCutoff = 100000; // Rescale if the units are over 100,000
        final double unitsScaleFactor = 1000; // Rescale by a factor of 1000

        final double speedInPrefUnits =
                UserSettingsHelper.speedUnitFor(unitsPrefIndex).fromBytesPerSecond(bytesPerSecond);
        if (speedInPrefUnits < scaleCutoff) {
            // The normal formatter receives the raw bytes per second and the unit index, not the
            // converted value.
            return UserSettingsHelper.formatBytes(bytesPerSecond, unitsPrefIndex);
        } else {
            long rescaledSpeed = Math.round(speedInPrefUnits / unitsScaleFactor);
            return FormatUtils.getFormattedSpeed(rescaledSpeed) + "k";
        }

    }

    public ResultsViewItem from(
            SpeedTestResult testResult,
            int speedUnitIndex,
            String localResultUUID,
            boolean isDownloadPersonalBest,
            boolean isUploadPersonalBest) {

        // The item is selected when its guid equals localResultUUID ignoring case. Date and time
        // come from the same timestamp. The notes icon shows only when the notes are non-empty,
        // and TextUtils.isEmpty treats null as empty.
        return (ResultsViewItem) ResultsViewItem.builder()
                .setSelected(localResultUUID.equalsIgnoreCase(testResult.getResultGuid()))
                .setResultGuid(testResult.getResultGuid())
                .setConnectionIconDrawable(
                        getConnectionTypeResource(mConnectionTypeIconFactory, testResult))
                .setDeviceTypeIconDrawable(
                        getDeviceTypeResource(testResult.getDeviceType()))
                .setDateText(mDateFormat.format(testResult.getTimestamp())
                        .concat(LINE_BREAK_CHARACTER)
                        .concat(mTimeFormat.format(testResult.getTimestamp())))
                .setDownloadSpeedText(rescaleIfNecessary(testResult.getDownloadBytesPerSecond(), speedUnitIndex))
                .setUploadSpeedText(rescaleIfNecessary(testResult.getUploadBytesPerSecond(), speedUnitIndex))
                .setSingleConnection(testResult.isSingleConnection())
                .setVpnActive(testResult.isVpn())
                .setNotesIconVisible(!TextUtils.isEmpty(testResult.getNotes()))
                .setDownloadPersonalBest(isDownloadPersonalBest)
                .setUploadPersonalBest(isUploadPersonalBest)
                .build();
    }

    /**
     * All fields are copied unchanged except the selected flag, so a selection change needs no
     * access to the original SpeedTestResult.
     */
    public ResultsViewItem from(ResultsViewItem item, String selectedResultUUID) {
        return (ResultsViewItem) item.toBuilder()
                .setSelected(selectedResultUUID.equalsIgnoreCase(item.getResultGuid()))
                .build();

    }
}
