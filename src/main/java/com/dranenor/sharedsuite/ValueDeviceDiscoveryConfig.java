/*
 * Serves as the concrete DeviceDiscoveryConfig, holding three final values that ValueBuilder
 * collects. The builder keeps boxed fields so that null can mean "not set", and build refuses to
 * create a config until all three are set. equals compares through the getters against any
 * DeviceDiscoveryConfig, not only this class.
 */
package com.dranenor.sharedsuite;

/** The value form of DeviceDiscoveryConfig; the builder needs every value set. */
final class ValueDeviceDiscoveryConfig extends DeviceDiscoveryConfig {
    private final boolean autoDetect;
    private final short retryCount;
    private final boolean cacheEnabled;

    private ValueDeviceDiscoveryConfig(boolean autoDetect, short retryCount, boolean cacheEnabled) {
        this.autoDetect = autoDetect;
        this.retryCount = retryCount;
        this.cacheEnabled = cacheEnabled;
    }

    @Override
    public boolean isAutoDetect() {
        return autoDetect;
    }

    @Override
    public short getRetryCount() {
        return retryCount;
    }

    @Override
    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DeviceDiscoveryConfig, so another implementation with the same three values
        // is equal; its hashCode must use the same values for the contract to hold.
        if (!(o instanceof DeviceDiscoveryConfig)) {
            return false;
        }
        DeviceDiscoveryConfig that = (DeviceDiscoveryConfig) o;
        return autoDetect == that.isAutoDetect() && retryCount == that.getRetryCount()
                && cacheEnabled == that.isCacheEnabled();
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(autoDetect, retryCount, cacheEnabled);
    }

    static final class ValueBuilder extends DeviceDiscoveryConfig.Builder {
        /**
         * Boxed so that null marks a value that was never set; the primitive false or 0 would be
         * indistinguishable from a real setting.
         */
        private Boolean autoDetect;
        private Short retryCount;
        private Boolean cacheEnabled;

        @Override
        public DeviceDiscoveryConfig.Builder setAutoDetect(boolean val) {
            autoDetect = val;
            return this;
        }

        @Override
        public DeviceDiscoveryConfig.Builder setRetryCount(short val) {
            retryCount = val;
            return this;
        }

        @Override
        public DeviceDiscoveryConfig.Builder setCacheEnabled(boolean val) {
            cacheEnabled = val;
            return this;
        }

        @Override
        public DeviceDiscoveryConfig build() {
            if (autoDetect == null || retryCount == null || cacheEnabled == null) {
                // Lists every missing name in order; calling only setAutoDetect gives "Missing
                // required properties: retryCount cacheEnabled".
                throw new IllegalStateException("Missing required properties:"
                        + (autoDetect == null ? " autoDetect" : "")
                        + (retryCount == null ? " retryCount" : "")
                        + (cacheEnabled == null ? " cacheEnabled" : ""));
            }
            // Unboxing here cannot throw, because the check above has ruled out each null.
            return new ValueDeviceDiscoveryConfig(autoDetect, retryCount, cacheEnabled);
        }
    }
}
