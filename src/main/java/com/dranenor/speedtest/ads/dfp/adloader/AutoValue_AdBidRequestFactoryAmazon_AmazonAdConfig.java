/*
 * Holds one Amazon ad slot setting as an immutable value: whether it is enabled, its width and
 * height, and its slot id. The Builder collects the four properties one by one, and build() checks
 * that all of them were set before making the value. Equality and hashing cover all four fields,
 * so two configs with equal fields can stand in for each other. toBuilder() copies a value into a
 * new Builder, so a single field can be changed without touching the original.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

/**
 * The AutoValue form of {@link AdBidRequestFactoryAmazon.AmazonAdConfig}: every property is
 * required; {@link #toBuilder()} starts a builder from this value.
 */
final class AutoValue_AdBidRequestFactoryAmazon_AmazonAdConfig extends AdBidRequestFactoryAmazon.AmazonAdConfig {

    private final boolean enabled;
    private final int width;
    private final int height;
    private final String slotId;

    private AutoValue_AdBidRequestFactoryAmazon_AmazonAdConfig(boolean enabled, int width, int height, String slotId) {
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.slotId = slotId;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    @Override
    public AdBidRequestFactoryAmazon.AmazonAdConfig.Builder toBuilder() {
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "AmazonAdConfig{enabled=" + enabled + ", width=" + width + ", height=" + height
                + ", slotId=" + slotId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AmazonAdConfig implementation and reads the other value through its getters.
        // slotId cannot be null here, because the builder rejects null and build() requires it.
        if (o instanceof AdBidRequestFactoryAmazon.AmazonAdConfig) {
            AdBidRequestFactoryAmazon.AmazonAdConfig that = (AdBidRequestFactoryAmazon.AmazonAdConfig) o;
            return enabled == that.isEnabled() && width == that.getWidth() && height == that.getHeight()
                    && slotId.equals(that.getSlotId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // The boolean adds the same 1231/1237 values that Boolean.hashCode uses. Each field is
        // xored in and the running value is then multiplied, so field order changes the hash, and
        // int overflow just wraps around.
        h ^= enabled ? 1231 : 1237;
        h *= 1000003;
        h ^= width;
        h *= 1000003;
        h ^= height;
        h *= 1000003;
        h ^= slotId.hashCode();
        return h;
    }

    static final class Builder extends AdBidRequestFactoryAmazon.AmazonAdConfig.Builder {
        /**
         * Boxed types let null mean "not set yet", so build() can tell an unset width apart from a
         * width of 0.
         */
        private Boolean enabled;
        private Integer width;
        private Integer height;
        private String slotId;

        Builder() {
        }

        /**
         * Copies every property, so a builder made by toBuilder() can build at once without
         * calling any setter.
         */
        private Builder(AdBidRequestFactoryAmazon.AmazonAdConfig source) {
            this.enabled = source.isEnabled();
            this.width = source.getWidth();
            this.height = source.getHeight();
            this.slotId = source.getSlotId();
        }

        @Override
        public AdBidRequestFactoryAmazon.AmazonAdConfig.Builder setEnabled(boolean value) {
            this.enabled = value;
            return this;
        }

        @Override
        public AdBidRequestFactoryAmazon.AmazonAdConfig.Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public AdBidRequestFactoryAmazon.AmazonAdConfig.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        @Override
        public AdBidRequestFactoryAmazon.AmazonAdConfig.Builder setSlotId(String slotId) {
            // A null slot id is rejected right away instead of being reported later as missing.
            if (slotId == null) {
                throw new NullPointerException("Null slotId");
            }
            this.slotId = slotId;
            return this;
        }

        @Override
        public AdBidRequestFactoryAmazon.AmazonAdConfig build() {
            // Collects the name of every unset property so that one exception lists them all. For
            // example, a builder with only setEnabled(true) fails with "Missing required
            // properties: width height slotId".
            String missing = "";
            if (enabled == null) {
                missing += " enabled";
            }
            if (width == null) {
                missing += " width";
            }
            if (height == null) {
                missing += " height";
            }
            if (slotId == null) {
                missing += " slotId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // All four fields are non-null at this point, so unboxing them cannot throw.
            return new AutoValue_AdBidRequestFactoryAmazon_AmazonAdConfig(enabled, width, height, slotId);
        }
    }
}
