package com.dranenor.speedtestengine;

/**
 * How the next test is to run: single or multiple connections (and whether the user picked that),
 * and whether it runs over a VPN. Built by AutoValue_ConnectionTestOptions.
 */
public abstract class ConnectionTestOptions {

    /** Answers the options of the test about to start. */
    public interface Provider {
        ConnectionTestOptions getCurrent();
    }

    public abstract boolean isSingleThreadedTest();

    public abstract boolean isUserSelectedThreadingMode();

    public abstract boolean isVpn();

    public abstract ConnectionTestOptionsBuilder toBuilder();

    public static ConnectionTestOptionsBuilder builder() {
        return new AutoValue_ConnectionTestOptions.AutoValue_ConnectionTestOptions_Builder();
    }

    public abstract static class ConnectionTestOptionsBuilder {
        public abstract ConnectionTestOptionsBuilder setSingleThreadedTest(boolean isSingleThreadedTest);

        public abstract ConnectionTestOptionsBuilder setUserSelectedThreadingMode(boolean userSelectedThreadingMode);

        public abstract ConnectionTestOptionsBuilder setVpn(boolean isVpn);

        public abstract ConnectionTestOptions build();
    }
}
