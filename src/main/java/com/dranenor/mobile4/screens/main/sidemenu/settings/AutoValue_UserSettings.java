/*
 * Holds one snapshot of the user's settings as an immutable value: speed unit and scale ids, user
 * type, an optional customer id, eight boolean flags and a ui id. Instances are made only through
 * the nested Builder, whose build() checks the required properties and then calls the private
 * constructor. toBuilder() copies an existing value back into a Builder, so a caller changes one
 * property and builds a new value instead of mutating. equals and hashCode both cover all fifteen
 * properties.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings;

/**
 * Generated form of UserSettings (AutoValue), written by hand: every field is final; only
 * customerId may be null, and build() names the unset fields it lacks.
 */
final class AutoValue_UserSettings extends UserSettings {

  /**
   * These are primitive fields, so once built no int or boolean property can be null, unlike the
   * boxed Builder fields that track whether a property was set.
   */
  private final int speedUnits;
  private final int megabitsScaleId;
  private final int megabytesScaleId;
  private final int kilobytesScaleId;
  /**
   * Never null here, because the Builder's setter rejects null and build() rejects an unset value;
   * equals and hashCode call methods on it directly.
   */
  private final String userType;
  /**
   * equals, hashCode and toString all handle the null case; toString prints it as null.
   */
  private final String customerId;
  private final boolean backgroundTestingOn;
  private final boolean adsSupported;
  private final boolean userRemovedAds;
  private final boolean purchasingSupported;
  private final boolean vpnSupported;
  private final boolean vpnPurchaseSupported;
  private final boolean privacyCenterEnabled;
  private final boolean deleteAccountEnabled;
  private final int uiId;

  /**
   * Private, so the only way in is Builder.build() after its checks; values are stored as given,
   * with no validation here.
   */
  private AutoValue_UserSettings(int speedUnits, int megabitsScaleId, int megabytesScaleId, int kilobytesScaleId, String userType, String customerId, boolean backgroundTestingOn, boolean adsSupported, boolean userRemovedAds, boolean purchasingSupported, boolean vpnSupported, boolean vpnPurchaseSupported, boolean privacyCenterEnabled, boolean deleteAccountEnabled, int uiId) {
    this.speedUnits = speedUnits;
    this.megabitsScaleId = megabitsScaleId;
    this.megabytesScaleId = megabytesScaleId;
    this.kilobytesScaleId = kilobytesScaleId;
    this.userType = userType;
    this.customerId = customerId;
    this.backgroundTestingOn = backgroundTestingOn;
    this.adsSupported = adsSupported;
    this.userRemovedAds = userRemovedAds;
    this.purchasingSupported = purchasingSupported;
    this.vpnSupported = vpnSupported;
    this.vpnPurchaseSupported = vpnPurchaseSupported;
    this.privacyCenterEnabled = privacyCenterEnabled;
    this.deleteAccountEnabled = deleteAccountEnabled;
    this.uiId = uiId;
  }

  /**
   * Each accessor returns its field unchanged. equals reads the other object through these methods
   * rather than its fields, so it works against any UserSettings.
   */
  @Override
  public int speedUnits() {
    return speedUnits;
  }

  @Override
  public int megabitsScaleId() {
    return megabitsScaleId;
  }

  @Override
  public int megabytesScaleId() {
    return megabytesScaleId;
  }

  @Override
  public int kilobytesScaleId() {
    return kilobytesScaleId;
  }

  @Override
  public String userType() {
    return userType;
  }

  @Override
  public String customerId() {
    return customerId;
  }

  @Override
  public boolean backgroundTestingOn() {
    return backgroundTestingOn;
  }

  @Override
  public boolean adsSupported() {
    return adsSupported;
  }

  @Override
  public boolean userRemovedAds() {
    return userRemovedAds;
  }

  @Override
  public boolean purchasingSupported() {
    return purchasingSupported;
  }

  @Override
  public boolean vpnSupported() {
    return vpnSupported;
  }

  @Override
  public boolean vpnPurchaseSupported() {
    return vpnPurchaseSupported;
  }

  @Override
  public boolean privacyCenterEnabled() {
    return privacyCenterEnabled;
  }

  @Override
  public boolean deleteAccountEnabled() {
    return deleteAccountEnabled;
  }

  @Override
  public int uiId() {
    return uiId;
  }

  /**
   * Lists every property in declaration order under the name UserSettings; string concatenation
   * prints a null customerId as null rather than failing.
   */
  @Override
  public String toString() {
    return "UserSettings{"
        + "speedUnits=" + speedUnits
        + ", megabitsScaleId=" + megabitsScaleId
        + ", megabytesScaleId=" + megabytesScaleId
        + ", kilobytesScaleId=" + kilobytesScaleId
        + ", userType=" + userType
        + ", customerId=" + customerId
        + ", backgroundTestingOn=" + backgroundTestingOn
        + ", adsSupported=" + adsSupported
        + ", userRemovedAds=" + userRemovedAds
        + ", purchasingSupported=" + purchasingSupported
        + ", vpnSupported=" + vpnSupported
        + ", vpnPurchaseSupported=" + vpnPurchaseSupported
        + ", privacyCenterEnabled=" + privacyCenterEnabled
        + ", deleteAccountEnabled=" + deleteAccountEnabled
        + ", uiId=" + uiId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // The same reference is equal without comparing any fields.
    if (o == this) {
      return true;
    }
    // The check is against the base type UserSettings, so any implementation with equal accessor
    // values compares equal; instanceof also makes a null argument return false.
    if (!(o instanceof UserSettings)) {
      return false;
    }
    UserSettings that = (UserSettings) o;
    // Primitives compare with ==, and userType uses equals without a null check because it is
    // never null. customerId uses a null-aware comparison, so two null ids are equal and a null id
    // never equals a set one.
    return this.speedUnits == that.speedUnits()
        && this.megabitsScaleId == that.megabitsScaleId()
        && this.megabytesScaleId == that.megabytesScaleId()
        && this.kilobytesScaleId == that.kilobytesScaleId()
        && this.userType.equals(that.userType())
        && (this.customerId == null ? that.customerId() == null : this.customerId.equals(that.customerId()))
        && this.backgroundTestingOn == that.backgroundTestingOn()
        && this.adsSupported == that.adsSupported()
        && this.userRemovedAds == that.userRemovedAds()
        && this.purchasingSupported == that.purchasingSupported()
        && this.vpnSupported == that.vpnSupported()
        && this.vpnPurchaseSupported == that.vpnPurchaseSupported()
        && this.privacyCenterEnabled == that.privacyCenterEnabled()
        && this.deleteAccountEnabled == that.deleteAccountEnabled()
        && this.uiId == that.uiId();
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, before folding in each property, multiplies by 1000003 and then XORs in the
    // property's hash. Int overflow wraps around, as Java defines, so no step throws.
    int h = 1;
    // Example: h becomes 1000003 here; with speedUnits 2, the XOR on the next line gives 1000001,
    // because 1000003 XOR 2 flips bit 1 from 1 to 0.
    h *= 1000003;
    h ^= speedUnits;
    h *= 1000003;
    h ^= megabitsScaleId;
    h *= 1000003;
    h ^= megabytesScaleId;
    h *= 1000003;
    h ^= kilobytesScaleId;
    h *= 1000003;
    h ^= userType.hashCode();
    h *= 1000003;
    // A null customerId contributes 0, which matches equals treating two null ids as equal.
    h ^= (customerId == null ? 0 : customerId.hashCode());
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flags hash as
    // java.lang.Boolean does.
    h ^= (backgroundTestingOn ? 1231 : 1237);
    h *= 1000003;
    h ^= (adsSupported ? 1231 : 1237);
    h *= 1000003;
    h ^= (userRemovedAds ? 1231 : 1237);
    h *= 1000003;
    h ^= (purchasingSupported ? 1231 : 1237);
    h *= 1000003;
    h ^= (vpnSupported ? 1231 : 1237);
    h *= 1000003;
    h ^= (vpnPurchaseSupported ? 1231 : 1237);
    h *= 1000003;
    h ^= (privacyCenterEnabled ? 1231 : 1237);
    h *= 1000003;
    h ^= (deleteAccountEnabled ? 1231 : 1237);
    h *= 1000003;
    h ^= uiId;
    return h;
  }

  /**
   * Hands back a Builder preloaded with every property of this value, so build() on it succeeds
   * without further calls.
   */
  @Override
  public UserSettings.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends UserSettings.Builder {
    /**
     * Boxed types let null mean "not yet set", which build() checks; a freshly made Builder has
     * every field null.
     */
    private Integer speedUnits;
    private Integer megabitsScaleId;
    private Integer megabytesScaleId;
    private Integer kilobytesScaleId;
    private String userType;
    private String customerId;
    private Boolean backgroundTestingOn;
    private Boolean adsSupported;
    private Boolean userRemovedAds;
    private Boolean purchasingSupported;
    private Boolean vpnSupported;
    private Boolean vpnPurchaseSupported;
    private Boolean privacyCenterEnabled;
    private Boolean deleteAccountEnabled;
    private Integer uiId;

    /**
     * Starts an empty builder; each required property must be set before build().
     */
    Builder() {
    }

    /**
     * Copies from any UserSettings through its accessors, autoboxing the primitives; customerId
     * may come across as null, which build() accepts.
     */
    private Builder(UserSettings source) {
      this.speedUnits = source.speedUnits();
      this.megabitsScaleId = source.megabitsScaleId();
      this.megabytesScaleId = source.megabytesScaleId();
      this.kilobytesScaleId = source.kilobytesScaleId();
      this.userType = source.userType();
      this.customerId = source.customerId();
      this.backgroundTestingOn = source.backgroundTestingOn();
      this.adsSupported = source.adsSupported();
      this.userRemovedAds = source.userRemovedAds();
      this.purchasingSupported = source.purchasingSupported();
      this.vpnSupported = source.vpnSupported();
      this.vpnPurchaseSupported = source.vpnPurchaseSupported();
      this.privacyCenterEnabled = source.privacyCenterEnabled();
      this.deleteAccountEnabled = source.deleteAccountEnabled();
      this.uiId = source.uiId();
    }

    /**
     * Each setter stores its value and returns this, so calls chain; a later call for the same
     * property overwrites the earlier one.
     */
    @Override
    public UserSettings.Builder speedUnits(int speedUnits) {
      this.speedUnits = speedUnits;
      return this;
    }

    @Override
    public UserSettings.Builder megabitsScaleId(int megabitsScaleId) {
      this.megabitsScaleId = megabitsScaleId;
      return this;
    }

    @Override
    public UserSettings.Builder megabytesScaleId(int megabytesScaleId) {
      this.megabytesScaleId = megabytesScaleId;
      return this;
    }

    @Override
    public UserSettings.Builder kilobytesScaleId(int kilobytesScaleId) {
      this.kilobytesScaleId = kilobytesScaleId;
      return this;
    }

    /**
     * Fails at once on null with the message "Null userType", before anything is stored; the other
     * setters take primitives or, for customerId, accept null.
     */
    @Override
    public UserSettings.Builder userType(String userType) {
      if (userType == null) {
        throw new NullPointerException("Null userType");
      }
      this.userType = userType;
      return this;
    }

    @Override
    public UserSettings.Builder customerId(String customerId) {
      // null is allowed and leaves the id unset, which build() accepts.
      this.customerId = customerId;
      return this;
    }

    @Override
    public UserSettings.Builder backgroundTestingOn(boolean backgroundTestingOn) {
      this.backgroundTestingOn = backgroundTestingOn;
      return this;
    }

    @Override
    public UserSettings.Builder adsSupported(boolean adsSupported) {
      this.adsSupported = adsSupported;
      return this;
    }

    @Override
    public UserSettings.Builder userRemovedAds(boolean userRemovedAds) {
      this.userRemovedAds = userRemovedAds;
      return this;
    }

    @Override
    public UserSettings.Builder purchasingSupported(boolean purchasingSupported) {
      this.purchasingSupported = purchasingSupported;
      return this;
    }

    @Override
    public UserSettings.Builder vpnSupported(boolean vpnSupported) {
      this.vpnSupported = vpnSupported;
      return this;
    }

    @Override
    public UserSettings.Builder vpnPurchaseSupported(boolean vpnPurchaseSupported) {
      this.vpnPurchaseSupported = vpnPurchaseSupported;
      return this;
    }

    @Override
    public UserSettings.Builder privacyCenterEnabled(boolean privacyCenterEnabled) {
      this.privacyCenterEnabled = privacyCenterEnabled;
      return this;
    }

    @Override
    public UserSettings.Builder deleteAccountEnabled(boolean deleteAccountEnabled) {
      this.deleteAccountEnabled = deleteAccountEnabled;
      return this;
    }

    @Override
    public UserSettings.Builder uiId(int uiId) {
      this.uiId = uiId;
      return this;
    }

    @Override
    public UserSettings build() {
      // Collects the names of unset required properties, each prefixed by a space; customerId is
      // not checked.
      String missing = "";
      if (this.speedUnits == null) {
        missing += " speedUnits";
      }
      if (this.megabitsScaleId == null) {
        missing += " megabitsScaleId";
      }
      if (this.megabytesScaleId == null) {
        missing += " megabytesScaleId";
      }
      if (this.kilobytesScaleId == null) {
        missing += " kilobytesScaleId";
      }
      if (this.userType == null) {
        missing += " userType";
      }
      if (this.backgroundTestingOn == null) {
        missing += " backgroundTestingOn";
      }
      if (this.adsSupported == null) {
        missing += " adsSupported";
      }
      if (this.userRemovedAds == null) {
        missing += " userRemovedAds";
      }
      if (this.purchasingSupported == null) {
        missing += " purchasingSupported";
      }
      if (this.vpnSupported == null) {
        missing += " vpnSupported";
      }
      if (this.vpnPurchaseSupported == null) {
        missing += " vpnPurchaseSupported";
      }
      if (this.privacyCenterEnabled == null) {
        missing += " privacyCenterEnabled";
      }
      if (this.deleteAccountEnabled == null) {
        missing += " deleteAccountEnabled";
      }
      if (this.uiId == null) {
        missing += " uiId";
      }
      // Reports every missing property at once. For example, a Builder with only userType and uiId
      // unset throws IllegalStateException with the message "Missing required properties: userType
      // uiId", in check order.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the checked Integer and Boolean fields into the constructor's primitives; the
      // checks above keep this from hitting a null.
      return new AutoValue_UserSettings(this.speedUnits, this.megabitsScaleId, this.megabytesScaleId, this.kilobytesScaleId, this.userType, this.customerId, this.backgroundTestingOn, this.adsSupported, this.userRemovedAds, this.purchasingSupported, this.vpnSupported, this.vpnPurchaseSupported, this.privacyCenterEnabled, this.deleteAccountEnabled, this.uiId);
    }
  }
}
