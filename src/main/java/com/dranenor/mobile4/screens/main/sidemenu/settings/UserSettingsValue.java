/*
 * Holds thirteen settings fields, readable through the NetworkSettings getters. Values are created
 * only through the nested builder, since the constructor is private. The builder keeps each field
 * boxed so that null marks it unset; build checks that every field except customerId is set and
 * then copies them into a new value. toBuilder starts a builder preloaded from an existing value,
 * so a caller can change some fields and build again. equals, hashCode and toString all cover the
 * same thirteen fields.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

final class UserSettingsValue extends NetworkSettings {

    /**
     * customerId is the only field that build lets stay null, and userType is never null in a
     * built value.
     */
    private final boolean userRemovedAds;
    private final int speedUnits;
    private final int megabitsScaleId;
    private final int kilobytesScaleId;
    private final int megabytesScaleId;
    private final boolean backgroundTestingOn;
    private final int uiId;
    private final boolean adsSupported;
    private final boolean purchasingSupported;
    private final String userType;
    private final String customerId;
    private final boolean privacyCenterEnabled;
    private final boolean deleteAccountEnabled;

    @Override
    public boolean isAdsSupported() {
        return adsSupported;
    }

    @Override
    public boolean isBackgroundTestingOn() {
        return backgroundTestingOn;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public boolean isDeleteAccountEnabled() {
        return deleteAccountEnabled;
    }

    @Override
    public int getKilobytesScaleId() {
        return kilobytesScaleId;
    }

    @Override
    public int getMegabitsScaleId() {
        return megabitsScaleId;
    }

    @Override
    public int getMegabytesScaleId() {
        return megabytesScaleId;
    }

    @Override
    public boolean isPrivacyCenterEnabled() {
        return privacyCenterEnabled;
    }

    @Override
    public boolean isPurchasingSupported() {
        return purchasingSupported;
    }

    @Override
    public int getSpeedUnits() {
        return speedUnits;
    }

    @Override
    public NetworkSettings.UserSettingsBuilder toBuilder() {
        // Copies all thirteen fields into a new builder, so later setter calls do not alter this
        // value.
        return new UserSettingsBuilder(this);
    }

    @Override
    public int getUiId() {
        return uiId;
    }

    @Override
    public boolean isUserRemovedAds() {
        return userRemovedAds;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public boolean equals(Object o) {
        // A same-instance check that skips the field comparisons.
        if (o == this) {
            return true;
        }
        // Accepts any NetworkSettings, not only this class, and compares through its getters, so
        // another implementation with the same thirteen values counts as equal from this side.
        if (o instanceof NetworkSettings) {
            NetworkSettings that = (NetworkSettings) o;
            // userType is compared with equals directly because build never admits a null
            // userType. customerId may be null, so it gets a null-aware comparison.
            return (this.userRemovedAds == that.isUserRemovedAds())
                    && (this.speedUnits == that.getSpeedUnits())
                    && (this.megabitsScaleId == that.getMegabitsScaleId())
                    && (this.kilobytesScaleId == that.getKilobytesScaleId())
                    && (this.megabytesScaleId == that.getMegabytesScaleId())
                    && (this.backgroundTestingOn == that.isBackgroundTestingOn())
                    && (this.uiId == that.getUiId())
                    && (this.adsSupported == that.isAdsSupported())
                    && (this.purchasingSupported == that.isPurchasingSupported())
                    && (this.userType.equals(that.getUserType()))
                    && (this.customerId == null ? that.getCustomerId() == null : this.customerId.equals(that.getCustomerId()))
                    && (this.privacyCenterEnabled == that.isPrivacyCenterEnabled())
                    && (this.deleteAccountEnabled == that.isDeleteAccountEnabled());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash, using the same fields as equals. Booleans contribute 1231 for
        // true and 1237 for false, and a null customerId contributes 0. With userRemovedAds true,
        // the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 1231 = 1001100. Later
        // multiplications overflow int and wrap, as Java defines.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= userRemovedAds ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= speedUnits;
        h$ *= 1000003;
        h$ ^= megabitsScaleId;
        h$ *= 1000003;
        h$ ^= kilobytesScaleId;
        h$ *= 1000003;
        h$ ^= megabytesScaleId;
        h$ *= 1000003;
        h$ ^= backgroundTestingOn ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= uiId;
        h$ *= 1000003;
        h$ ^= adsSupported ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= purchasingSupported ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= userType.hashCode();
        h$ *= 1000003;
        h$ ^= (customerId == null) ? 0 : customerId.hashCode();
        h$ *= 1000003;
        h$ ^= privacyCenterEnabled ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= deleteAccountEnabled ? 1231 : 1237;
        return h$;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields in declaration order under the label UserSettings; an unset
        // customerId prints as null.
        return "UserSettings{"
                + "userRemovedAds=" + userRemovedAds + ", "
                + "speedUnits=" + speedUnits + ", "
                + "megabitsScaleId=" + megabitsScaleId + ", "
                + "kilobytesScaleId=" + kilobytesScaleId + ", "
                + "megabytesScaleId=" + megabytesScaleId + ", "
                + "backgroundTestingOn=" + backgroundTestingOn + ", "
                + "uiId=" + uiId + ", "
                + "adsSupported=" + adsSupported + ", "
                + "purchasingSupported=" + purchasingSupported + ", "
                + "userType=" + userType + ", "
                + "customerId=" + customerId + ", "
                + "privacyCenterEnabled=" + privacyCenterEnabled + ", "
                + "deleteAccountEnabled=" + deleteAccountEnabled
                + "}";
    }

    /**
     * Reached only from UserSettingsBuilder.build, which checks that the boxed values are non-null
     * before they are unboxed into these parameters.
     */
    private UserSettingsValue(
            boolean userRemovedAds,
            int speedUnits,
            int megabitsScaleId,
            int kilobytesScaleId,
            int megabytesScaleId,
            boolean backgroundTestingOn,
            int uiId,
            boolean adsSupported,
            boolean purchasingSupported,
            String userType,
            String customerId,
            boolean privacyCenterEnabled,
            boolean deleteAccountEnabled) {
        this.userRemovedAds = userRemovedAds;
        this.speedUnits = speedUnits;
        this.megabitsScaleId = megabitsScaleId;
        this.kilobytesScaleId = kilobytesScaleId;
        this.megabytesScaleId = megabytesScaleId;
        this.backgroundTestingOn = backgroundTestingOn;
        this.uiId = uiId;
        this.adsSupported = adsSupported;
        this.purchasingSupported = purchasingSupported;
        this.userType = userType;
        this.customerId = customerId;
        this.privacyCenterEnabled = privacyCenterEnabled;
        this.deleteAccountEnabled = deleteAccountEnabled;
    }

    /**
     * Each setter overwrites its field and returns this for chaining, so when a field is set twice
     * the last value wins.
     */
    static final class UserSettingsBuilder extends NetworkSettings.UserSettingsBuilder {
        /**
         * Boxed types let null mean "not yet set", which build checks for.
         */
        private Boolean userRemovedAds;
        private Integer speedUnits;
        private Integer megabitsScaleId;
        private Integer kilobytesScaleId;
        private Integer megabytesScaleId;
        private Boolean backgroundTestingOn;
        private Integer uiId;
        private Boolean adsSupported;
        private Boolean purchasingSupported;
        private String userType;
        private String customerId;
        private Boolean privacyCenterEnabled;
        private Boolean deleteAccountEnabled;

        @Override
        public NetworkSettings.UserSettingsBuilder setAdsSupported(boolean adsSupported) {
            this.adsSupported = adsSupported;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setBackgroundTestingOn(boolean backgroundTestingOn) {
            this.backgroundTestingOn = backgroundTestingOn;
            return this;
        }

        @Override
        public NetworkSettings build() {
            // Checks twelve fields and leaves out customerId, which may stay null. If any are
            // missing, every missing name is listed in declaration order, each after a space; with
            // speedUnits and uiId unset, the message is "Missing required properties: speedUnits
            // uiId".
            if (this.userRemovedAds == null
                    || this.speedUnits == null
                    || this.megabitsScaleId == null
                    || this.kilobytesScaleId == null
                    || this.megabytesScaleId == null
                    || this.backgroundTestingOn == null
                    || this.uiId == null
                    || this.adsSupported == null
                    || this.purchasingSupported == null
                    || this.userType == null
                    || this.privacyCenterEnabled == null
                    || this.deleteAccountEnabled == null) {
                StringBuilder missing = new StringBuilder();
                if (this.userRemovedAds == null) {
                    missing.append(" userRemovedAds");
                }
                if (this.speedUnits == null) {
                    missing.append(" speedUnits");
                }
                if (this.megabitsScaleId == null) {
                    missing.append(" megabitsScaleId");
                }
                if (this.kilobytesScaleId == null) {
                    missing.append(" kilobytesScaleId");
                }
                if (this.megabytesScaleId == null) {
                    missing.append(" megabytesScaleId");
                }
                if (this.backgroundTestingOn == null) {
                    missing.append(" backgroundTestingOn");
                }
                if (this.uiId == null) {
                    missing.append(" uiId");
                }
                if (this.adsSupported == null) {
                    missing.append(" adsSupported");
                }
                if (this.purchasingSupported == null) {
                    missing.append(" purchasingSupported");
                }
                if (this.userType == null) {
                    missing.append(" userType");
                }
                if (this.privacyCenterEnabled == null) {
                    missing.append(" privacyCenterEnabled");
                }
                if (this.deleteAccountEnabled == null) {
                    missing.append(" deleteAccountEnabled");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Every required field is non-null at this point, so unboxing into the constructor
            // cannot throw.
            return new UserSettingsValue(
                    this.userRemovedAds,
                    this.speedUnits,
                    this.megabitsScaleId,
                    this.kilobytesScaleId,
                    this.megabytesScaleId,
                    this.backgroundTestingOn,
                    this.uiId,
                    this.adsSupported,
                    this.purchasingSupported,
                    this.userType,
                    this.customerId,
                    this.privacyCenterEnabled,
                    this.deleteAccountEnabled);
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setCustomerId(String customerId) {
            // Null is accepted and stored as is, replacing any id set earlier.
            this.customerId = customerId;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setDeleteAccountEnabled(boolean deleteAccountEnabled) {
            this.deleteAccountEnabled = deleteAccountEnabled;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setKilobytesScaleId(int kilobytesScaleId) {
            this.kilobytesScaleId = kilobytesScaleId;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setMegabitsScaleId(int megabitsScaleId) {
            this.megabitsScaleId = megabitsScaleId;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setMegabytesScaleId(int megabytesScaleId) {
            this.megabytesScaleId = megabytesScaleId;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setPrivacyCenterEnabled(boolean privacyCenterEnabled) {
            this.privacyCenterEnabled = privacyCenterEnabled;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setPurchasingSupported(boolean purchasingSupported) {
            this.purchasingSupported = purchasingSupported;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setSpeedUnits(int speedUnits) {
            this.speedUnits = speedUnits;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setUiId(int uiId) {
            this.uiId = uiId;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setUserRemovedAds(boolean userRemovedAds) {
            this.userRemovedAds = userRemovedAds;
            return this;
        }

        @Override
        public NetworkSettings.UserSettingsBuilder setUserType(String userType) {
            // Rejects null at once with the message "Null userType", unlike setCustomerId, which
            // accepts null.
            if (userType == null) {
                throw new NullPointerException("Null userType");
            }
            this.userType = userType;
            return this;
        }

        /**
         * Starts with every field unset, so all fields except customerId must be set before build.
         */
        UserSettingsBuilder() {
        }

        /**
         * Copies through the source's getters. A null userType from the source is not rejected
         * here, but build will then fail.
         */
        private UserSettingsBuilder(NetworkSettings source) {
            this.userRemovedAds = source.isUserRemovedAds();
            this.speedUnits = source.getSpeedUnits();
            this.megabitsScaleId = source.getMegabitsScaleId();
            this.kilobytesScaleId = source.getKilobytesScaleId();
            this.megabytesScaleId = source.getMegabytesScaleId();
            this.backgroundTestingOn = source.isBackgroundTestingOn();
            this.uiId = source.getUiId();
            this.adsSupported = source.isAdsSupported();
            this.purchasingSupported = source.isPurchasingSupported();
            this.userType = source.getUserType();
            this.customerId = source.getCustomerId();
            this.privacyCenterEnabled = source.isPrivacyCenterEnabled();
            this.deleteAccountEnabled = source.isDeleteAccountEnabled();
        }
    }
}
