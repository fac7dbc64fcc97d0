/*
 * Holds two nullable privacy settings and answers each getter from its own value when set,
 * otherwise from a fallback PrivacyConfigValues. The no-argument constructor uses DEFAULTS, which
 * answers false and 0. Setting a field back to null makes the fallback apply again. duplicate
 * rebuilds the fallback through its own duplicate and then copies the stored fields.
 */
package com.dranenor.speedtest.app.privacy;

public class PrivacyConfig extends PrivacyConfigValues<PrivacyConfig> {
    public static final boolean DEFAULT_GDPR_PRIVACY_RESTRICTED_STATE = false;
    public static final int DEFAULT_REMIND_INTERVAL_IN_DAYS = 0;

    /**
     * Fallback that answers false for the restriction and 0 for the remind frequency, whatever its
     * stored fields hold.
     */
    static final PrivacyConfigValues<PrivacyConfigValues> DEFAULTS = new PrivacyConfigValues<PrivacyConfigValues>() {
        public Boolean getGDPRRestricted() {
            return false;
        }

        public Integer getPrivacyPolicyRemindFrequency() {
            return 0;
        }

        @Override
        public PrivacyConfigValues duplicate() {
            try {
                // Builds another instance of the same runtime class by reflection, copies the
                // stored fields into it, and rethrows any reflection failure unchecked.
                PrivacyConfigValues newInstance = this.getClass().newInstance();
                this.duplicateValuesTo(newInstance);
                return newInstance;
            } catch (InstantiationException e) {
                throw new RuntimeException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    };
    /**
     * Consulted only for settings whose own field is null.
     */
    private final PrivacyConfigValues mFallback;

    public PrivacyConfig() {
        this(DEFAULTS);
    }

    public PrivacyConfig(PrivacyConfigValues fallback) {
        super();
        mFallback = fallback;
    }

    @Override
    public Boolean getGDPRRestricted() {
        // Example: with the restriction never set and DEFAULTS as fallback, this returns false;
        // after setGDPRRestricted(true) it returns true.
        return mIsGDPRRestricted == null ? mFallback.getGDPRRestricted() : mIsGDPRRestricted;
    }

    @Override
    public Integer getPrivacyPolicyRemindFrequency() {
        return mPrivacyPolicyRemindFrequency == null ? mFallback.getPrivacyPolicyRemindFrequency() : mPrivacyPolicyRemindFrequency;
    }

    @Override
    public PrivacyConfig duplicate() {
        // The copy receives the result of the fallback's duplicate rather than the same fallback
        // reference.
        PrivacyConfig privacyConfig = new PrivacyConfig(mFallback.duplicate());
        duplicateValuesTo(privacyConfig);
        return privacyConfig;
    }

    public void setGDPRRestricted(Boolean restricted) {
        // Passing null removes the override, so the getter falls back again.
        mIsGDPRRestricted = restricted;
    }

    public void setPrivacyPolicyRemindFrequency(Integer freq) {
        mPrivacyPolicyRemindFrequency = freq;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PrivacyConfigValues that = (PrivacyConfigValues) o;
        // Frequency is compared through the getter, so fallback values count, while the
        // restriction below is compared by its raw field.
        if (getPrivacyPolicyRemindFrequency() != null ? !getPrivacyPolicyRemindFrequency().equals(that.getPrivacyPolicyRemindFrequency()) : that.getPrivacyPolicyRemindFrequency() != null) {
            return false;
        }
        if (mIsGDPRRestricted != null ? mIsGDPRRestricted.equals(that.mIsGDPRRestricted) : that.mIsGDPRRestricted == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Mixes the getter and the raw field in the same way as equals, so objects that are equal
        // produce the same hash.
        int result = getPrivacyPolicyRemindFrequency() != null ? getPrivacyPolicyRemindFrequency().hashCode() : 0;
        result = 31 * result + (mIsGDPRRestricted != null ? mIsGDPRRestricted.hashCode() : 0);
        return result;
    }
}
