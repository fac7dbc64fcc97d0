/*
 * Immutable StatusSnapshot that pairs NetworkSettings with an int change mask, with value equality
 * and hashing over both fields.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.mobile4.screens.main.sidemenu.settings.NetworkSettings;

final class UserSettingsChangeEvent extends AppStateStore.StatusSnapshot {

    private final NetworkSettings userSettings;
    private final int changeTypes;

    UserSettingsChangeEvent(NetworkSettings userSettings, int changeTypes) {
        // Null settings are rejected here so that equals and hashCode can use the field without
        // checks.
        if (userSettings == null) {
            throw new NullPointerException("Null userSettings");
        }
        this.userSettings = userSettings;
        this.changeTypes = changeTypes;
    }

    @Override
    public int getBitmask() {
        return changeTypes;
    }

    @Override
    public NetworkSettings getItem() {
        return userSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any StatusSnapshot, not only this class, using getItem and getBitmask.
        if (o instanceof AppStateStore.StatusSnapshot) {
            AppStateStore.StatusSnapshot that = (AppStateStore.StatusSnapshot) o;
            return (this.userSettings.equals(that.getItem()))
                    && (this.changeTypes == that.getBitmask());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-and-xor with 1000003 folds in the settings and then the mask, so equal events
        // hash equally.
        int h = 1;
        h *= 1000003;
        h ^= this.userSettings.hashCode();
        h *= 1000003;
        h ^= this.changeTypes;
        return h;
    }

    @Override
    public String toString() {
        return "ChangeEvent{"
                + "userSettings=" + userSettings + ", "
                + "changeTypes=" + changeTypes
                + "}";
    }

}
