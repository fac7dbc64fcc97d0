package com.dranenor.mobile4.screens.main.sidemenu.settings;

import androidx.annotation.Nullable;

import org.syrario.android.speedtest.china.R;

/**
 * The speed-unit settings as one immutable value: the chosen unit (1 = Mbps, 2 = kBps,
 * 3 = MBps), the unit type ("partner" when a partner's unit is in use, with that partner's name)
 * and the number of decimals shown for each unit. Written from SpeedUnitUtils, its caller in the
 * build; UserSettingsValue is another generation's generated form, still out of the build.
 */
public abstract class NetworkSettings {

    /** Display pattern of a Mbps value, indexed by its decimals (0 to 2). */
    public static final int[] megabitPatterns = {
            R.string.network_settings_megabit_pattern_0,
            R.string.network_settings_megabit_pattern_1,
            R.string.network_settings_megabit_pattern_2
    };
    /** Display pattern of a kBps value, indexed by its decimals (0 to 2). */
    public static final int[] kilobytePatterns = {
            R.string.network_settings_kilobyte_pattern_0,
            R.string.network_settings_kilobyte_pattern_1,
            R.string.network_settings_kilobyte_pattern_2
    };
    /** Display pattern of a MBps value, indexed by its decimals (0 to 2). */
    public static final int[] megabytePatterns = {
            R.string.network_settings_megabyte_pattern_0,
            R.string.network_settings_megabyte_pattern_1,
            R.string.network_settings_megabyte_pattern_2
    };

    /** The chosen unit: 1 = Mbps, 2 = kBps, 3 = MBps. */
    public abstract int getUnitId();

    /** "partner" when a partner's unit is in use. */
    @Nullable
    public abstract String getUnitType();

    /** The partner whose unit is in use, or null. */
    @Nullable
    public abstract String getPartner();

    public abstract int getMbpsDecimals();

    public abstract int getKBpsDecimals();

    public abstract int getMBpsDecimals();
}
