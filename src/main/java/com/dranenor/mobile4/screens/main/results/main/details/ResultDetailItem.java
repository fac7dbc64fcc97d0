package com.dranenor.mobile4.screens.main.results.main.details;

import java.text.DateFormat;
import java.util.List;

/**
 * One stored result formatted for ResultDetailLayout. Values are display strings; an empty jitter
 * or packet loss means the value could not be measured.
 */
public interface ResultDetailItem {

    Result getResult();

    boolean showTopBarText();

    String formatDate(DateFormat dateFormat);

    boolean isSingleConnection();

    /** Speed unit id (see SpeedUnitUtils). */
    int getMetricUnit();

    String getDownload();

    String getDownloadSize(String totalByteFormat);

    String getUpload();

    String getUploadSize(String totalByteFormat);

    String getPing();

    String getJitter();

    String getPacketLoss(String percentileFormat);

    String getSponsorName();

    String getServerLocation();

    String getNetworkName();

    String getNetworkDetail();

    boolean hasNetworkDetail();

    /** Network type as NetworkTechnology#getType gives it. */
    int getConnectionType();

    String getUserLocation(String userLocationLabelFormat);

    boolean hasDownloadGraph();

    List<GraphPoint> getDownloadPoints();

    boolean hasUploadGraph();

    List<GraphPoint> getUploadPoints();

    /** The stored result's VPN facts. */
    interface Result {
        boolean hasVpn();

        String getVpnName();
    }

    /** One graph sample: x is the progress (0..1), y the measured value. */
    interface GraphPoint {
        float getX();

        long getY();
    }
}
