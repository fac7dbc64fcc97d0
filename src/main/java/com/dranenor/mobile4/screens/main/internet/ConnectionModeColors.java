/*
 * Maps test direction, connection mode and network status to Android color resource ids for the
 * speed test screens. Every method is static and returns an R.color id, which must be resolved
 * through resources, not an ARGB value. Most methods branch on a Mode value and then on single
 * versus multi connection, picking one of four resources, while the graph start and end colors
 * reuse the gauge colors.
 */
package com.dranenor.mobile4.screens.main.internet;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.dranenor.networkstatus.main.NetworkState;
import com.dranenor.networkstatus.main.NetworkStatusUiState;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.syrario.android.speedtest.china.R;

public abstract class ConnectionModeColors {

    /**
     * Results always use the download palette; for example, resultsColor(false) returns
     * graph_solid_download_mode_multi.
     */
    public static int resultsColor(boolean connectionModeSingle) {
        return graphSolidColor(Mode.DOWNLOAD, connectionModeSingle);
    }

    /**
     * Any mode other than DOWNLOAD, not just UPLOAD, falls through to the upload colors.
     */
    public static int graphSolidColor(@Mode int mode, boolean connectionModeSingle) {
        if (mode == Mode.DOWNLOAD) {
            return connectionModeSingle ? R.color.graph_solid_download_mode_single
                : R.color.graph_solid_download_mode_multi;
        }
        //UPLOAD
        return connectionModeSingle ? R.color.graph_solid_upload_mode_single
            : R.color.graph_solid_upload_mode_multi;
    }

    /**
     * @return The text color of the go and connecting buttons.
     */
    public static int goAndConnectingButtonTextColor() {
        return android.R.color.white;
    }

    /**
     * @return The ring color of the go button.
     */
    public static int goButtonRingColor() {
        return R.color.network_status_connecting;
    }


    /**
     * States that are not NetworkStatus, and any NetworkState besides GOOD, ERROR and UNSTABLE,
     * fall back to the connecting color, which is also the go button ring color.
     */
    public static int getNetworkStatusColor(@NonNull NetworkStatusUiState networkStatusUiState) {
        if (networkStatusUiState instanceof NetworkStatusUiState.NetworkStatus) {
            NetworkState networkState = ((NetworkStatusUiState.NetworkStatus) networkStatusUiState)
                .getStatus();

            switch (networkState) {
                case GOOD:
                    return R.color.network_status_success;
                case ERROR:
                    return R.color.network_status_error;
                case UNSTABLE:
                    return R.color.network_status_unstable;
                default:
                    return R.color.network_status_connecting;
            }
        }
        return R.color.network_status_connecting;
    }

    /**
     * Example: (Mode.UPLOAD, false) takes the upload branch and then the multi branch, returning
     * test_result_upload_icon_connection_mode_multi.
     */
    public static int testResultIconColor(@Mode int mode,
                                          boolean connectionModeSingle) {
        return mode == Mode.DOWNLOAD
            ? (connectionModeSingle ? R.color.test_result_download_icon_connection_mode_single
            : R.color.test_result_download_icon_connection_mode_multi)
            : (connectionModeSingle ? R.color.test_result_upload_icon_connection_mode_single
                : R.color.test_result_upload_icon_connection_mode_multi);
    }

    public static int graphStartColor(int mode, boolean connectionModeSingle) {
        return gaugeStartColor(mode, connectionModeSingle);
    }

    public static int graphEndColor(int mode, boolean connectionModeSingle) {
        return gaugeEndColor(mode, connectionModeSingle);
    }

    public static int gaugeStartColor(@Mode int mode, boolean connectionModeSingle) {
        if (mode == Mode.DOWNLOAD) {
            return connectionModeSingle ? R.color.gauge_connection_mode_single_download_0
                : R.color.gauge_connection_mode_multi_download_0;

        } else {
            return connectionModeSingle ? R.color.gauge_connection_mode_single_upload_0
                : R.color.gauge_connection_mode_multi_upload_0;
        }
    }

    /**
     * Mirrors gaugeStartColor, using the _1 resources instead of the _0 ones, and non-DOWNLOAD
     * modes again get upload colors.
     */
    public static int gaugeEndColor(@Mode int mode, boolean connectionModeSingle) {
        if (mode == Mode.DOWNLOAD) {
            return connectionModeSingle ? R.color.gauge_connection_mode_single_download_1
                : R.color.gauge_connection_mode_multi_download_1;

        } else {
            return connectionModeSingle ? R.color.gauge_connection_mode_single_upload_1
                : R.color.gauge_connection_mode_multi_upload_1;
        }
    }

    /**
     * SOURCE retention keeps the annotation out of compiled code, so at runtime modes are plain
     * ints, with DOWNLOAD as -1 and UPLOAD as 1.
     */
    @IntDef({Mode.DOWNLOAD, Mode.UPLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {

        int DOWNLOAD = -1;
        int UPLOAD = 1;
    }
}
