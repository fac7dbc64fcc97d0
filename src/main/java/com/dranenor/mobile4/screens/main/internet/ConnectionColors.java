package com.dranenor.mobile4.screens.main.internet;

/**
 * Ring tint of a results row by the result's connection mode (the results colours of
 * ConnectionModeColors). Returns a color resource id.
 */
public final class ConnectionColors {
    /** Connection mode of a result taken over a single connection; any other value is multi. */
    public static final int SINGLE_CONNECTION = 1;

    private ConnectionColors() {
    }

    public static int getTintColorId(int connectionType) {
        return ConnectionModeColors.resultsColor(connectionType == SINGLE_CONNECTION);
    }
}
