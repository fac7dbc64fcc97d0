/*
 * Static mappings between the speed unit ids 1, 2 and 3, the SpeedUnit values Mbps, kBps and MBps,
 * and the resources or gauge scales for each. Scale ids pick among three gauge ranges per unit.
 * The int and enum methods agree with each other, and unit ids outside 1 to 3 are rejected. Null
 * settings or a null unit are generally treated as Mbps with the middle scale. formatBytes joins
 * the pieces by mapping an id to a SpeedUnit, converting and formatting.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;
import com.dranenor.speedtestcommon.SpeedUnit;
import com.dranenor.utils.FormatUtils;

import org.syrario.android.speedtest.china.R;

public class UserSettingsHelper {

    /** Array resource id for the given unit and scale id; unknown scale ids fall back to the middle scale */
    public static int arrayResourceFor(int unitId, int scaleId) {
        // Unit id 1 is megabits, 2 kilobytes and 3 megabytes, matching speedUnitFor. For example,
        // arrayResourceFor(2, 7) returns the 10000 kilobytes array, because 7 falls to the
        // default.
        switch (unitId) {
            case 1:
                switch (scaleId) {
                    case 0:
                        return R.array.gauge_scale_100_megabits;
                    case 2:
                        return R.array.gauge_scale_1000_megabits;
                    default:
                        return R.array.gauge_scale_500_megabits;
                }
            case 2:
                switch (scaleId) {
                    case 0:
                        return R.array.gauge_scale_5000_kilobytes;
                    case 2:
                        return R.array.gauge_scale_15000_kilobytes;
                    default:
                        return R.array.gauge_scale_10000_kilobytes;
                }
            case 3:
                switch (scaleId) {
                    case 0:
                        return R.array.gauge_scale_10_megabytes;
                    case 2:
                        return R.array.gauge_scale_100_megabytes;
                    default:
                        return R.array.gauge_scale_50_megabytes;
                }
        }
        throw new IllegalArgumentException("Unknown unit id " + unitId);
    }

    public static int arrayResourceFor(SpeedUnit unit, int scaleId) {
        if (unit == null) {
            // A null unit is treated as Mbps here, whereas unitIdFor throws on null.
            return arrayResourceFor(1, scaleId);
        }
        switch (unit) {
            case Mbps:
                return arrayResourceFor(1, scaleId);
            case kBps:
                return arrayResourceFor(2, scaleId);
            case MBps:
                return arrayResourceFor(3, scaleId);
            default:
                // Only Mbps, kBps and MBps are mapped; any other SpeedUnit constant is rejected.
                throw new IllegalArgumentException("SpeedUnit " + unit + " is not supported");
        }
    }

    /** String resource id for the given unit id */
    public static int stringResourceFor(int unitId) {
        switch (unitId) {
            case 1:
                return R.string.dranenor_settings_speed_units_megabits_per_second_tab_label;
            case 2:
                return R.string.dranenor_settings_speed_units_kilobytes_per_second_tab_label;
            case 3:
                return R.string.dranenor_settings_speed_units_megabytes_per_second_tab_label;
        }
        throw new IllegalArgumentException("Unknown unit id " + unitId);
    }

    public static int scaleIdFor(UserSettings userSettings) {
        if (userSettings == null) {
            // Null settings give scale id 1, the same middle scale the array lookups fall back to.
            return 1;
        }
        switch (userSettings.speedUnits()) {
            case 1:
                // The stored scale id for the active unit is returned unchecked, so an
                // out-of-range value reaches the caller as is.
                return userSettings.megabitsScaleId();
            case 2:
                return userSettings.kilobytesScaleId();
            case 3:
                return userSettings.megabytesScaleId();
        }
        throw new IllegalArgumentException("Unknown unit id " + userSettings.speedUnits());
    }

    public static int unitIdFor(SpeedUnit speedUnit) {
        // Switching on a null enum throws a NullPointerException in Java, so a null unit fails
        // before reaching the IllegalArgumentException.
        switch (speedUnit) {
            case Mbps:
                return 1;
            case kBps:
                return 2;
            case MBps:
                return 3;
        }
        throw new IllegalArgumentException("Unsupported speed unit: " +
            speedUnit);
    }

    public static SpeedUnit speedUnitFor(int unitId) {
        switch (unitId) {
            case 1:
                return SpeedUnit.Mbps;
            case 2:
                return SpeedUnit.kBps;
            case 3:
                return SpeedUnit.MBps;
        }
        throw new IllegalArgumentException("Unknown unit id " + unitId);
    }

    public static int selectedScaleFor(UserSettings settings) throws IllegalStateException {

        // Null settings count as unit 1. For example, selectedScaleFor(null) becomes
        // GAUGE_SCALE_MEGABITS[1], because scaleIdFor(null) is 1.
        int units = (settings == null) ? 1 : settings.speedUnits();

        switch (units) {
            case 1:
                // An index outside the array's bounds throws ArrayIndexOutOfBoundsException rather
                // than falling back to a default scale.
                return UserSettings.GAUGE_SCALE_MEGABITS[scaleIdFor(settings)];
            case 2:
                return UserSettings.GAUGE_SCALE_KILOBYTES[scaleIdFor(settings)];
            case 3:
                return UserSettings.GAUGE_SCALE_MEGABYTES[scaleIdFor(settings)];
        }
        throw new IllegalArgumentException("unrecognized unit ID: " + units);
    }

    public static boolean isLabModeEngaged(UserSettings settings) {
        // Lab mode needs both the partner user type and a non-null customer id. Comparing from the
        // literal avoids a null pointer exception when userType is null.
        return (settings != null &&
            "partner".equals(settings.userType()) &&
            settings.customerId() != null);
    }

    // Used to convert raw bytes per second to Mbps, kBps and MBps and format
    // it in displayable format in given unitId
    public static String formatBytes(long bytesPerSecond, int unitId) {
        if (bytesPerSecond < 0) {
            // Negative rates are clamped to 0, so they format as zero speed.
            bytesPerSecond = 0;
        }
        SpeedUnit speedUnits = UserSettingsHelper.speedUnitFor(unitId);
        // An unknown unitId throws from speedUnitFor before any conversion happens.
        return FormatUtils.getFormattedSpeed(speedUnits.fromBytesPerSecond(bytesPerSecond));
    }
}
