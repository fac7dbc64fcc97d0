/*
 * Immutable value type holding one Amazon ad slot's enabled flag, size and slot id. The
 * constructor is private, so instances come only from the nested Builder. The Builder collects the
 * four properties in boxed fields, where null means not yet set, and build() returns an instance
 * only when all four are present. toBuilder() seeds a Builder with an existing slot's values so a
 * copy can be altered, and equality and hashing cover all four properties.
 */
package com.dranenor.speedtest.ads.dfp.adloader;

final class AmazonAdConfig extends AmazonBidder.AmazonSlot {

    private final boolean enabled;
    private final int height;
    private final int width;
    private final String slotId;

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the AmazonSlot getters, so any AmazonSlot implementation with
        // the same four values equals this one.
        if (o instanceof AmazonBidder.AmazonSlot) {
            AmazonBidder.AmazonSlot that = (AmazonBidder.AmazonSlot) o;
            if (enabled == that.isEnabled() && height == that.getHeight() && width == that.getWidth()
                    && slotId.equals(that.getSlotId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AmazonBidder.AmazonSlot.Builder toBuilder() {
        return new AmazonAdConfig.Builder(this);
    }

    @Override
    public int hashCode() {
        // Mixes the properties in declaration order with the multiplier 1000003, using 1231 or
        // 1237 for the boolean; objects equal under equals() read the same four values and so hash
        // alike.
        return ((((enabled ? 1231 : 1237) ^ 0xf4243) * 1000003 ^ height) * 1000003 ^ width) * 1000003
                ^ slotId.hashCode();
    }

    @Override
    public String toString() {
        return "AmazonAdConfig{enabled=" + enabled + ", height=" + height + ", width=" + width + ", slotId="
                + slotId + "}";
    }

    private AmazonAdConfig(boolean enabled, int height, int width, String slotId) {
        this.enabled = enabled;
        this.height = height;
        this.width = width;
        this.slotId = slotId;
    }

    static final class Builder extends AmazonBidder.AmazonSlot.Builder {

        /**
         * Boxed so that null can mark a property that was never set; build() relies on this to
         * report what is missing.
         */
        private Boolean enabled;
        private Integer height;
        private Integer width;
        private String slotId;

        @Override
        public AmazonBidder.AmazonSlot build() {
            Boolean enabledValue = enabled;
            if (enabledValue != null && height != null && width != null && slotId != null) {
                return new AmazonAdConfig(enabledValue, height, width, slotId);
            }
            // Reached when any property is unset; names are appended in declaration order, e.g.
            // only width set yields "Missing required properties: enabled height slotId".
            StringBuilder missing = new StringBuilder();
            if (enabled == null) {
                missing.append(" enabled");
            }
            if (height == null) {
                missing.append(" height");
            }
            if (width == null) {
                missing.append(" width");
            }
            if (slotId == null) {
                missing.append(" slotId");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

        @Override
        public AmazonBidder.AmazonSlot.Builder setEnabled(boolean value) {
            enabled = value;
            return this;
        }

        @Override
        public AmazonBidder.AmazonSlot.Builder setHeight(int value) {
            height = value;
            return this;
        }

        @Override
        public AmazonBidder.AmazonSlot.Builder setSlotId(String value) {
            // Rejects null at set time, so a null slotId in build() only means setSlotId was never
            // called.
            if (value == null) {
                throw new NullPointerException("Null slotId");
            }
            slotId = value;
            return this;
        }

        @Override
        public AmazonBidder.AmazonSlot.Builder setWidth(int value) {
            width = value;
            return this;
        }

        Builder() {
        }

        /**
         * Copies all four values, so the new Builder can build() at once without further setters.
         */
        private Builder(AmazonBidder.AmazonSlot source) {
            enabled = source.isEnabled();
            height = source.getHeight();
            width = source.getWidth();
            slotId = source.getSlotId();
        }
    }

}
