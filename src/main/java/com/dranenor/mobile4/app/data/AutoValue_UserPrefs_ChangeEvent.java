/*
 * Immutable value for one preference change, compared and hashed on both its settings and its
 * change-type bits.
 */
package com.dranenor.mobile4.app.data;

import com.dranenor.mobile4.screens.main.sidemenu.settings.UserSettings;

/**
 * Generated form of UserPrefs.ChangeEvent (AutoValue), written by hand: the settings (never null)
 * and the change-type bits.
 */
final class AutoValue_UserPrefs_ChangeEvent extends UserPrefs.ChangeEvent {

  private final UserSettings userSettings;

  private final int changeTypes;

  AutoValue_UserPrefs_ChangeEvent(UserSettings userSettings, int changeTypes) {
    // Rejecting null here lets equals and hashCode call userSettings without checks.
    if (userSettings == null) {
      throw new NullPointerException("Null userSettings");
    }
    this.userSettings = userSettings;
    this.changeTypes = changeTypes;
  }

  @Override
  public UserSettings getUserSettings() {
    return userSettings;
  }

  @Override
  public int getChangeTypes() {
    return changeTypes;
  }

  @Override
  public String toString() {
    return "ChangeEvent{"
        + "userSettings=" + userSettings + ", "
        + "changeTypes=" + changeTypes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChangeEvent implementation can be equal, since the other side is read through its
    // getters.
    if (o instanceof UserPrefs.ChangeEvent) {
      UserPrefs.ChangeEvent that = (UserPrefs.ChangeEvent) o;
      return this.userSettings.equals(that.getUserSettings())
          && this.changeTypes == that.getChangeTypes();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then xor-ing. Overflow simply wraps,
    // so order matters and swapped fields give different hashes.
    int h = 1;
    h *= 1000003;
    h ^= userSettings.hashCode();
    h *= 1000003;
    h ^= changeTypes;
    return h;
  }
}
