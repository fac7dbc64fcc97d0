package com.dranenor.speedtest.refresh;

/**
 * How long a refreshed value stays current (RefreshGateImpl's interval). The screens build their
 * gates with DEFAULT: the ping shown during a transfer is redrawn at most once a second.
 */
public interface RefreshPolicy {

    long intervalMs();

    Preset DEFAULT = Preset.DEFAULT;

    enum Preset {
        DEFAULT(1000L);

        public final RefreshPolicy policy;

        Preset(long intervalMs) {
            policy = () -> intervalMs;
        }
    }
}
