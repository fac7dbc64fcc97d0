package com.obrazo.sdk.networking.beans.response;

/**
 * Stand-in for the crowd measurement SDK core's server settings (not served by any registry): the
 * video score a connection test starts from and the rebuffering threshold (ms) above which a
 * short-video run counts as pathological (null: no threshold).
 */
public class Settings {
    public double connectionTestVideoScore;
    public Long videoBufferingThreshold;

    public double connectionTestVideoScore() {
        return connectionTestVideoScore;
    }
}
