/*
 * Holds one immutable snapshot of the settings screen's state in eight properties. userSettings is
 * required and never null, the purchase initiator and the VPN dialog value may be null, and the
 * rest are flags. Instances come only from the nested Builder, whose build() rejects unset
 * required properties before it calls the private constructor. equals, hashCode and toString all
 * cover the same eight properties in declaration order, so two events built from equal inputs
 * compare equal and hash alike.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

import com.dranenor.speedtest.purchase.PurchaseInitiator;

final class AutoValue_UserSettingsEvent extends UserSettingsEvent {

  private final boolean showPurchaseTroubleshooting;

  /**
   * May be null; equals and hashCode treat null as a value of its own, and
   * hasAdFreePurchaseInitiator() reports whether it is set.
   */
  private final PurchaseInitiator adFreePurchaseInitiator;

  /**
   * Never null: Builder.setUserSettings throws on null and build() refuses to run without it,
   * which is why equals and hashCode use it without a null check.
   */
  private final UserSettings userSettings;

  private final boolean displayPrivacyCenter;

  private final boolean displaySubscriptions;

  /**
   * May be null, meaning no dialog; it is compared and hashed null-safely.
   */
  private final DisplayVpnPurchaseDialog displayVpnPurchaseDialog;

  private final boolean dismissVpnPurchaseDialog;

  private final boolean displayVpnPurchaseErrorDialog;

  /**
   * Private, so the only way in is Builder.build(), which has already checked and unboxed every
   * required value.
   */
  private AutoValue_UserSettingsEvent(
      boolean showPurchaseTroubleshooting,
      PurchaseInitiator adFreePurchaseInitiator,
      UserSettings userSettings,
      boolean displayPrivacyCenter,
      boolean displaySubscriptions,
      DisplayVpnPurchaseDialog displayVpnPurchaseDialog,
      boolean dismissVpnPurchaseDialog,
      boolean displayVpnPurchaseErrorDialog) {
    this.showPurchaseTroubleshooting = showPurchaseTroubleshooting;
    this.adFreePurchaseInitiator = adFreePurchaseInitiator;
    this.userSettings = userSettings;
    this.displayPrivacyCenter = displayPrivacyCenter;
    this.displaySubscriptions = displaySubscriptions;
    this.displayVpnPurchaseDialog = displayVpnPurchaseDialog;
    this.dismissVpnPurchaseDialog = dismissVpnPurchaseDialog;
    this.displayVpnPurchaseErrorDialog = displayVpnPurchaseErrorDialog;
  }

  @Override
  public boolean getShowPurchaseTroubleshooting() {
    return showPurchaseTroubleshooting;
  }

  @Override
  public PurchaseInitiator getAdFreePurchaseInitiator() {
    return adFreePurchaseInitiator;
  }

  @Override
  UserSettings getUserSettings() {
    return userSettings;
  }

  @Override
  boolean getDisplayPrivacyCenter() {
    return displayPrivacyCenter;
  }

  @Override
  boolean getDisplaySubscriptions() {
    return displaySubscriptions;
  }

  @Override
  DisplayVpnPurchaseDialog getDisplayVpnPurchaseDialog() {
    return displayVpnPurchaseDialog;
  }

  @Override
  boolean getDismissVpnPurchaseDialog() {
    return dismissVpnPurchaseDialog;
  }

  @Override
  boolean getDisplayVpnPurchaseErrorDialog() {
    return displayVpnPurchaseErrorDialog;
  }

  @Override
  public String toString() {
    // Lists every property by name, e.g. UserSettingsEvent{showPurchaseTroubleshooting=false,
    // adFreePurchaseInitiator=null, ...}; a null field prints as null.
    return "UserSettingsEvent{"
        + "showPurchaseTroubleshooting=" + showPurchaseTroubleshooting + ", "
        + "adFreePurchaseInitiator=" + adFreePurchaseInitiator + ", "
        + "userSettings=" + userSettings + ", "
        + "displayPrivacyCenter=" + displayPrivacyCenter + ", "
        + "displaySubscriptions=" + displaySubscriptions + ", "
        + "displayVpnPurchaseDialog=" + displayVpnPurchaseDialog + ", "
        + "dismissVpnPurchaseDialog=" + dismissVpnPurchaseDialog + ", "
        + "displayVpnPurchaseErrorDialog=" + displayVpnPurchaseErrorDialog
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UserSettingsEvent, not just this class, and reads the other side through its
    // getters, so equality holds across implementations that report the same values.
    if (o instanceof UserSettingsEvent) {
      UserSettingsEvent that = (UserSettingsEvent) o;
      return (this.showPurchaseTroubleshooting == that.getShowPurchaseTroubleshooting())
           && (this.adFreePurchaseInitiator == null ? that.getAdFreePurchaseInitiator() == null : this.adFreePurchaseInitiator.equals(that.getAdFreePurchaseInitiator()))
           && this.userSettings.equals(that.getUserSettings())
           && (this.displayPrivacyCenter == that.getDisplayPrivacyCenter())
           && (this.displaySubscriptions == that.getDisplaySubscriptions())
           && (this.displayVpnPurchaseDialog == null ? that.getDisplayVpnPurchaseDialog() == null : this.displayVpnPurchaseDialog.equals(that.getDisplayVpnPurchaseDialog()))
           && (this.dismissVpnPurchaseDialog == that.getDismissVpnPurchaseDialog())
           && (this.displayVpnPurchaseErrorDialog == that.getDisplayVpnPurchaseErrorDialog());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order that equals checks them: multiply the running value, then
    // xor in the field. Booleans add 1231 or 1237, the values Boolean.hashCode uses, and nulls add
    // 0. Int overflow simply wraps, so the result stays consistent with equals.
    int h = 1;
    h *= 1000003;
    h ^= showPurchaseTroubleshooting ? 1231 : 1237;
    h *= 1000003;
    h ^= (adFreePurchaseInitiator == null) ? 0 : adFreePurchaseInitiator.hashCode();
    h *= 1000003;
    h ^= userSettings.hashCode();
    h *= 1000003;
    h ^= displayPrivacyCenter ? 1231 : 1237;
    h *= 1000003;
    h ^= displaySubscriptions ? 1231 : 1237;
    h *= 1000003;
    h ^= (displayVpnPurchaseDialog == null) ? 0 : displayVpnPurchaseDialog.hashCode();
    h *= 1000003;
    h ^= dismissVpnPurchaseDialog ? 1231 : 1237;
    h *= 1000003;
    h ^= displayVpnPurchaseErrorDialog ? 1231 : 1237;
    return h;
  }

  static final class Builder extends UserSettingsEvent.Builder {
    /**
     * Boxed so that null marks a property that was never set; UserSettingsEvent.builder() presets
     * the five flags to false, so starting from there userSettings is the only required property a
     * caller can forget.
     */
    private Boolean showPurchaseTroubleshooting;
    private PurchaseInitiator adFreePurchaseInitiator;
    private UserSettings userSettings;
    private Boolean displayPrivacyCenter;
    private Boolean displaySubscriptions;
    private DisplayVpnPurchaseDialog displayVpnPurchaseDialog;
    private Boolean dismissVpnPurchaseDialog;
    private Boolean displayVpnPurchaseErrorDialog;
    @Override
    public UserSettingsEvent.Builder setDisplayVpnPurchaseDialog(DisplayVpnPurchaseDialog displayVpnPurchaseDialog) {
      this.displayVpnPurchaseDialog = displayVpnPurchaseDialog;
      return this;
    }
    @Override
    public UserSettingsEvent.Builder setDismissVpnPurchaseDialog(boolean dismissVpnPurchaseDialog) {
      this.dismissVpnPurchaseDialog = dismissVpnPurchaseDialog;
      return this;
    }
    @Override
    public UserSettingsEvent.Builder setDisplayVpnPurchaseErrorDialog(boolean displayVpnPurchaseErrorDialog) {
      this.displayVpnPurchaseErrorDialog = displayVpnPurchaseErrorDialog;
      return this;
    }
    @Override
    public UserSettingsEvent.Builder setShowPurchaseTroubleshooting(boolean showPurchaseTroubleshooting) {
      this.showPurchaseTroubleshooting = showPurchaseTroubleshooting;
      return this;
    }
    @Override
    public UserSettingsEvent.Builder setAdFreePurchaseInitiator(PurchaseInitiator adFreePurchaseInitiator) {
      this.adFreePurchaseInitiator = adFreePurchaseInitiator;
      return this;
    }
    @Override
    public UserSettingsEvent.Builder setUserSettings(UserSettings userSettings) {
      // Fails at the setter rather than at build(), so the stack trace points at the caller that
      // passed null.
      if (userSettings == null) {
        throw new NullPointerException("Null userSettings");
      }
      this.userSettings = userSettings;
      return this;
    }
    @Override
    public UserSettingsEvent.Builder setDisplayPrivacyCenter(boolean displayPrivacyCenter) {
      this.displayPrivacyCenter = displayPrivacyCenter;
      return this;
    }
    @Override
    public UserSettingsEvent.Builder setDisplaySubscriptions(boolean displaySubscriptions) {
      this.displaySubscriptions = displaySubscriptions;
      return this;
    }
    @Override
    public UserSettingsEvent build() {
      // The two nullable properties are not checked; the six listed here must all have been set,
      // in any order.
      if (this.showPurchaseTroubleshooting == null
          || this.userSettings == null
          || this.displayPrivacyCenter == null
          || this.displaySubscriptions == null
          || this.dismissVpnPurchaseDialog == null
          || this.displayVpnPurchaseErrorDialog == null) {
        // Names every missing property, each prefixed by a space. A builder from
        // UserSettingsEvent.builder() with no setUserSettings call throws IllegalStateException
        // with "Missing required properties: userSettings".
        StringBuilder missing = new StringBuilder();
        if (this.showPurchaseTroubleshooting == null) {
          missing.append(" showPurchaseTroubleshooting");
        }
        if (this.userSettings == null) {
          missing.append(" userSettings");
        }
        if (this.displayPrivacyCenter == null) {
          missing.append(" displayPrivacyCenter");
        }
        if (this.displaySubscriptions == null) {
          missing.append(" displaySubscriptions");
        }
        if (this.dismissVpnPurchaseDialog == null) {
          missing.append(" dismissVpnPurchaseDialog");
        }
        if (this.displayVpnPurchaseErrorDialog == null) {
          missing.append(" displayVpnPurchaseErrorDialog");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The Boolean fields are unboxed here, which cannot fail because the check above ruled out
      // null.
      return new AutoValue_UserSettingsEvent(
          this.showPurchaseTroubleshooting,
          this.adFreePurchaseInitiator,
          this.userSettings,
          this.displayPrivacyCenter,
          this.displaySubscriptions,
          this.displayVpnPurchaseDialog,
          this.dismissVpnPurchaseDialog,
          this.displayVpnPurchaseErrorDialog);
    }
  }

}
