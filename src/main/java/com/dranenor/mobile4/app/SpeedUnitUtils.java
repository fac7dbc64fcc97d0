/*
 * Maps the speed-unit id kept in settings (1, 2 or 3) to the matching SpeedUnit, gauge scale array
 * resource, label string resource and number pattern, and formats speeds in the chosen unit. Each
 * id-based lookup throws IllegalArgumentException for an id outside 1 to 3. Null settings, or a
 * null SpeedUnit in the gauge lookup, fall back to unit 1. speedUnitForId and unitIdForSpeedUnit
 * are inverses, so ids round-trip through SpeedUnit.
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;
import com.dranenor.speedtestcommon.SpeedUnit;
import com.dranenor.utils.NumberFormatter;

import org.syrario.android.speedtest.china.R;

public class SpeedUnitUtils {
    // Unit ids: 1 = Mbps, 2 = kBps, 3 = MBps; index 0 and 2 pick the smallest and largest scale.
    public static int gaugeScaleForUnit(int unitId, int index) {
        switch (unitId) {
            case 1:
                switch (index) {
                    case 0:
                        return R.array.gauge_scale_100_megabits;
                    case 1:
                        return R.array.gauge_scale_500_megabits;
                    case 2:
                        return R.array.gauge_scale_1000_megabits;
                    // Any index other than 0 to 2 picks the middle scale; for example (1, 5) gives
                    // the 500-megabit array.
                    default:
                        return R.array.gauge_scale_500_megabits;
                }
            case 2:
                switch (index) {
                    case 0:
                        return R.array.gauge_scale_5000_kilobytes;
                    case 1:
                        return R.array.gauge_scale_10000_kilobytes;
                    case 2:
                        return R.array.gauge_scale_15000_kilobytes;
                    default:
                        return R.array.gauge_scale_10000_kilobytes;
                }
            case 3:
                switch (index) {
                    case 0:
                        return R.array.gauge_scale_10_megabytes;
                    case 1:
                        return R.array.gauge_scale_50_megabytes;
                    case 2:
                        return R.array.gauge_scale_100_megabytes;
                    default:
                        return R.array.gauge_scale_50_megabytes;
                }
            default:
                throw new IllegalArgumentException("Unknown unit id " + unitId);
        }
    }

    public static int gaugeScaleForSpeedUnit(SpeedUnit unit, int index) {
        if (unit == null) {
            // A null unit is treated as unit 1, so (null, 0) returns the 100-megabit scale.
            return gaugeScaleForUnit(1, index);
        }
        switch (unit) {
            case Mbps:
                return gaugeScaleForUnit(1, index);
            case kBps:
                return gaugeScaleForUnit(2, index);
            case MBps:
                return gaugeScaleForUnit(3, index);
            default:
                throw new IllegalArgumentException("SpeedUnit " + unit + " is not supported");
        }
    }

    public static String formatSpeed(long bps, int unitId) {
        // Negative input is clamped to 0 before conversion, so formatSpeed(-5, 1) formats the Mbps
        // value of 0.
        if (bps < 0) {
            bps = 0;
        }
        // speedUnitForId throws for an unknown unitId before anything is formatted.
        return NumberFormatter.format(speedUnitForId(unitId).fromBytesPerSecond(bps));
    }

    public static boolean isPartnerUnit(NetworkSettings settings) {
        if (settings == null) {
            return false;
        }
        // Both conditions must hold: the user type equals "partner" exactly (case-sensitive) and
        // the customer id is non-null.
        return "partner".equals(settings.getUserType()) && settings.getCustomerId() != null;
    }

    public static int decimalsForSettings(NetworkSettings settings) {
        if (settings == null) {
            // Null settings give 1, the same index unitPatternFor then uses for its unit-1
            // default.
            return 1;
        }
        // Returns the scale id stored for the current unit, which unitPatternFor uses as an array
        // index, so it must lie within that unit's pattern array.
        switch (settings.getSpeedUnits()) {
            case 1:
                return settings.getMegabitsScaleId();
            case 2:
                return settings.getKilobytesScaleId();
            case 3:
                return settings.getMegabytesScaleId();
            default:
                throw new IllegalArgumentException("Unknown unit id " + settings.getSpeedUnits());
        }
    }

    public static int unitPatternFor(NetworkSettings settings) throws IllegalStateException {
        // Null settings select unit 1 and, via decimalsForSettings, index 1, so the result is
        // megabitPatterns[1].
        int unitId = settings == null ? 1 : settings.getSpeedUnits();
        switch (unitId) {
            case 1:
                // A scale id past the end of the pattern array throws
                // ArrayIndexOutOfBoundsException.
                return NetworkSettings.megabitPatterns[decimalsForSettings(settings)];
            case 2:
                return NetworkSettings.kilobytePatterns[decimalsForSettings(settings)];
            case 3:
                return NetworkSettings.megabytePatterns[decimalsForSettings(settings)];
            default:
                throw new IllegalArgumentException("unrecognized unit ID: " + unitId);
        }
    }

    public static SpeedUnit speedUnitForId(int unitId) {
        switch (unitId) {
            case 1:
                return SpeedUnit.Mbps;
            case 2:
                return SpeedUnit.kBps;
            case 3:
                return SpeedUnit.MBps;
            default:
                throw new IllegalArgumentException("Unknown unit id " + unitId);
        }
    }

    public static int unitLabelRes(int unitId) {
        // Ids map to the same units as in speedUnitForId.
        switch (unitId) {
            case 1:
                return R.string.dranenor_settings_speed_units_megabits_per_second_tab_label;
            case 2:
                return R.string.dranenor_settings_speed_units_kilobytes_per_second_tab_label;
            case 3:
                return R.string.dranenor_settings_speed_units_megabytes_per_second_tab_label;
            default:
                throw new IllegalArgumentException("Unknown unit id " + unitId);
        }
    }

    public static int unitIdForSpeedUnit(SpeedUnit unit) {
        // Unlike gaugeScaleForSpeedUnit, null is not accepted here; switching on a null enum
        // throws NullPointerException.
        switch (unit) {
            case Mbps:
                return 1;
            case kBps:
                return 2;
            case MBps:
                return 3;
            default:
                throw new IllegalArgumentException("Unsupported speed unit: " + unit);
        }
    }
}
