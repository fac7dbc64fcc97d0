/*
 * Maps the test's connection mode and the single/multi connection setting to Android color
 * resource IDs for the gauge, the graph and the result icons, and maps a network status to a
 * status color. Every method is a static lookup that returns a resource ID rather than a resolved
 * color. Download is recognized only by the value -1, and every other int, including 0 and 1,
 * selects the upload colors.
 */
package com.dranenor.mobile4.screens.main.internet;

import com.dranenor.networkstatus.main.NetworkState;
import com.dranenor.networkstatus.main.NetworkStatusUiState;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.syrario.android.speedtest.china.R;

public abstract class InternetGaugeColors {

  /**
   * @param connectionMode integer value representing if we're downloading or uploading (any value other than download is treated as upload)
   * @param isSingleMode   boolean value representing if we're using a single connection
   * @return integer value representing res.color value
   */
  public static int getGaugeColorForModeZero(final int connectionMode,
      final boolean isSingleMode) {
    return getGaugeConnectionColorZero(connectionMode, isSingleMode);
  }

  /**
   * A thin wrapper, just as getGaugeColorForModeZero forwards to the "_0" lookup.
   */
  public static int getGaugeColorForModeOne(final int connectionMode,
      final boolean isSingleMode) {
    return getGaugeConnectionColorOne(connectionMode, isSingleMode);
  }

  /**
   * SOURCE retention means the annotation only marks the allowed ints and is discarded after
   * compilation, so nothing at runtime restricts the value passed.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ConnectionModeType {

    int DOWNLOAD_TYPE = -1;
    int UPLOAD_TYPE = 1;
  }

  /**
   * Returns the first gauge color (the "_0" variant) for the given connection mode.
   */
  public static int getGaugeConnectionColorZero(
      @ConnectionModeType final int connectionMode,
      final boolean isSingleMode) {
    // Mode 1 with single mode gives single_upload_0, and mode -1 without single mode gives
    // multi_download_0.
    if (connectionMode == ConnectionModeType.DOWNLOAD_TYPE) {
      if (isSingleMode) {
        return R.color.gauge_connection_mode_single_download_0;
      } else {
        return R.color.gauge_connection_mode_multi_download_0;
      }
    } else {
      if (isSingleMode) {
        return R.color.gauge_connection_mode_single_upload_0;
      } else {
        return R.color.gauge_connection_mode_multi_upload_0;
      }
    }

  }

  /**
   * Returns the second gauge color (the "_1" variant) for the given connection mode.
   */
  public static int getGaugeConnectionColorOne(
      @ConnectionModeType final int connectionMode,
      final boolean isSingleMode) {
    if (connectionMode == ConnectionModeType.DOWNLOAD_TYPE) {
      if (isSingleMode) {
        return R.color.gauge_connection_mode_single_download_1;
      } else {
        return R.color.gauge_connection_mode_multi_download_1;
      }
    } else {
      if (isSingleMode) {
        return R.color.gauge_connection_mode_single_upload_1;
      } else {
        return R.color.gauge_connection_mode_multi_upload_1;
      }
    }

  }

  public static int getConnectingColor() {
    return R.color.network_status_connecting;
  }

  public static int getWhiteColor() {
    // This is the platform's white, not an app resource.
    return android.R.color.white;
  }

  public static int getGraphSolidDownloadColor(final boolean isSingleMode) {
    // A shortcut that fixes the mode to download, leaving only the single/multi choice.
    return getGraphSolidColor(ConnectionModeType.DOWNLOAD_TYPE, isSingleMode);
  }

  /**
   * Uses the same branching as the gauge lookups but has no ConnectionModeType annotation, so any
   * int is accepted without a hint.
   */
  public static int getGraphSolidColor(final int connectionMode, final boolean isSingleMode) {
    if (connectionMode == ConnectionModeType.DOWNLOAD_TYPE) {
      if (isSingleMode) {
        return R.color.graph_solid_download_mode_single;
      } else {
        return R.color.graph_solid_download_mode_multi;
      }
    } else {
      if (isSingleMode) {
        return R.color.graph_solid_upload_mode_single;
      } else {
        return R.color.graph_solid_upload_mode_multi;
      }
    }
  }

  /**
   * An unknown mode falls into the upload icons, the same as in the other lookups.
   */
  public static int getTestResultIconColor(final int connectionMode,
      final boolean isSingleMode) {
    if (connectionMode == ConnectionModeType.DOWNLOAD_TYPE) {
      if (isSingleMode) {
        return R.color.test_result_download_icon_connection_mode_single;
      } else {
        return R.color.test_result_download_icon_connection_mode_multi;
      }
    } else {
      if (isSingleMode) {
        return R.color.test_result_upload_icon_connection_mode_single;
      } else {
        return R.color.test_result_upload_icon_connection_mode_multi;
      }
    }
  }

  /**
   * Only the NetworkStatus subtype with GOOD, UNSTABLE or ERROR gets its own color. Any other
   * subtype, a null argument or any other enum constant falls through to the connecting color, the
   * same ID that getConnectingColor returns.
   */
  public static int getNetworkStatusColor(NetworkStatusUiState networkStatus) {
    if (networkStatus instanceof NetworkStatusUiState.NetworkStatus) {
      final NetworkState signalQuality = ((NetworkStatusUiState.NetworkStatus) networkStatus)
          .getStatus();

      switch (signalQuality) {
        case GOOD:
          return R.color.network_status_success;
        case UNSTABLE:
          return R.color.network_status_unstable;
        case ERROR:
          return R.color.network_status_error;
        default:
          break;
      }
    }

    return R.color.network_status_connecting;
  }
}
