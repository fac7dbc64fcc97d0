/*
 * Abstract base holding the two nullable settings that subclasses share. Subclasses decide what
 * the getters return and how duplication works, and they copy stored state through
 * duplicateValuesTo. equals and hashCode treat only objects of the same runtime class as
 * comparable.
 */
package com.dranenor.speedtest.app.privacy;

import com.dranenor.lang.Duplicable;

abstract class PrivacyConfigValues<T extends PrivacyConfigValues> implements Duplicable<T> {
    protected Boolean mIsGDPRRestricted;
    protected Integer mPrivacyPolicyRemindFrequency;

    abstract public Boolean getGDPRRestricted();

    abstract public Integer getPrivacyPolicyRemindFrequency();

    @Override
    public abstract T duplicate();

    /**
     * Copies the raw fields rather than the getter results, so unset values stay null in the
     * target.
     */
    protected void duplicateValuesTo(T duplicate) {
        duplicate.mIsGDPRRestricted = mIsGDPRRestricted;
        duplicate.mPrivacyPolicyRemindFrequency = mPrivacyPolicyRemindFrequency;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test means instances of different subclasses are never equal, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PrivacyConfigValues that = (PrivacyConfigValues) o;
        if (getPrivacyPolicyRemindFrequency() != null ? !getPrivacyPolicyRemindFrequency().equals(that.getPrivacyPolicyRemindFrequency()) : that.getPrivacyPolicyRemindFrequency() != null) {
            return false;
        }
        if (mIsGDPRRestricted != null ? mIsGDPRRestricted.equals(that.mIsGDPRRestricted) : that.mIsGDPRRestricted == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = getPrivacyPolicyRemindFrequency() != null ? getPrivacyPolicyRemindFrequency().hashCode() : 0;
        result = 31 * result + (mIsGDPRRestricted != null ? mIsGDPRRestricted.hashCode() : 0);
        return result;
    }
}
