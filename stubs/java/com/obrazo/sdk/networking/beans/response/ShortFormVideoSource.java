package com.obrazo.sdk.networking.beans.response;

/**
 * Stand-in for the crowd measurement SDK core's settings bean (not served by any registry): the
 * source a short-form video measurement plays from, as the SDK's server settings name it.
 */
public class ShortFormVideoSource {
    public String name;

    @Override
    public String toString() {
        return String.valueOf(name);
    }
}
