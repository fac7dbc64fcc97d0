/*
 * Holds one immutable device description as final fields behind the DeviceReport getters:
 * identifiers, security flags, build properties, and storage, display and locale sub-reports. The
 * constructor rejects null for the required properties and leaves the rest nullable. equals,
 * hashCode and toString each walk every property in the same declaration order, so reports with
 * equal properties behave as equal keys in hash-based collections. The nested builder gathers
 * values one setter at a time, either from empty or seeded from an existing report through
 * toBuilder, and build() checks that every required property is set before constructing an
 * AutoValue_DeviceReport.
 */
package com.dranenor.speedtestengine.reporting.models;

/**
 * Every field is final and assigned once in the constructor, so a report never changes after
 * creation; changing a property means going through toBuilder and building a new report.
 */
abstract class AutoValue_DeviceReport2 extends DeviceReport {

  private final String guid;
  private final String deviceGuid;
  private final String deviceId;
  private final String androidId;
  private final String telephonyMeid;
  private final String telephonyImei;
  private final String telephonyDeviceId;
  /**
   * The boxed Boolean, Integer and Long fields may hold null, which equals, hashCode and toString
   * all handle; the primitives isRooted and androidApi always carry a value.
   */
  private final Boolean isDeviceSecure;
  private final Boolean isKeyguardSecure;
  private final Integer telephonyPhoneType;
  /**
   * Primitive here, so it cannot be null, although the builder keeps it boxed to tell whether it
   * was ever set.
   */
  private final boolean isRooted;
  private final Boolean isInputDeviceVirtual;
  private final Boolean isUsingUiAutomation;
  private final Long touchDurationMs;
  /**
   * Sub-reports are held by reference; storage and displayManager may be null, while locale is
   * checked to be non-null.
   */
  private final StorageReport2 storage;
  private final DisplayManagerReport displayManager;
  private final LocaleReport locale;
  private final String platform;
  private final int androidApi;
  private final String fingerprint;
  private final String brand;
  private final String device;
  private final String hardware;
  private final String buildId;
  private final String manufacturer;
  private final String model;
  private final String product;
  private final String release;
  private final Integer previewSdkInt;
  private final String radio;
  private final String odmSku;
  private final String sku;
  private final String socManufacturer;
  private final String socModel;
  private final String emuiVersion;
  private final String installer;

  /**
   * Takes every property in field declaration order. Many adjacent parameters share the type
   * String, so swapping two arguments would still compile and silently store values under the
   * wrong names.
   */
  AutoValue_DeviceReport2(
      String guid,
      String deviceGuid,
      String deviceId,
      String androidId,
      String telephonyMeid,
      String telephonyImei,
      String telephonyDeviceId,
      Boolean isDeviceSecure,
      Boolean isKeyguardSecure,
      Integer telephonyPhoneType,
      boolean isRooted,
      Boolean isInputDeviceVirtual,
      Boolean isUsingUiAutomation,
      Long touchDurationMs,
      StorageReport2 storage,
      DisplayManagerReport displayManager,
      LocaleReport locale,
      String platform,
      int androidApi,
      String fingerprint,
      String brand,
      String device,
      String hardware,
      String buildId,
      String manufacturer,
      String model,
      String product,
      String release,
      Integer previewSdkInt,
      String radio,
      String odmSku,
      String sku,
      String socManufacturer,
      String socModel,
      String emuiVersion,
      String installer) {
    // Each required property is checked just before its assignment, so the first null one in
    // declaration order aborts construction with a NullPointerException naming it. For example,
    // with guid and deviceGuid set and locale null, the message is "Null locale".
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    if (deviceGuid == null) {
      throw new NullPointerException("Null deviceGuid");
    }
    this.deviceGuid = deviceGuid;
    // From here on, properties with no check accept null and keep it, and their getters then
    // return null.
    this.deviceId = deviceId;
    this.androidId = androidId;
    this.telephonyMeid = telephonyMeid;
    this.telephonyImei = telephonyImei;
    this.telephonyDeviceId = telephonyDeviceId;
    this.isDeviceSecure = isDeviceSecure;
    this.isKeyguardSecure = isKeyguardSecure;
    this.telephonyPhoneType = telephonyPhoneType;
    // isRooted and androidApi are primitives, so they need no null check.
    this.isRooted = isRooted;
    this.isInputDeviceVirtual = isInputDeviceVirtual;
    this.isUsingUiAutomation = isUsingUiAutomation;
    this.touchDurationMs = touchDurationMs;
    this.storage = storage;
    this.displayManager = displayManager;
    // locale is required even though the storage and displayManager sub-reports just before it are
    // optional.
    if (locale == null) {
      throw new NullPointerException("Null locale");
    }
    this.locale = locale;
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    this.androidApi = androidApi;
    if (fingerprint == null) {
      throw new NullPointerException("Null fingerprint");
    }
    this.fingerprint = fingerprint;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (device == null) {
      throw new NullPointerException("Null device");
    }
    this.device = device;
    if (hardware == null) {
      throw new NullPointerException("Null hardware");
    }
    this.hardware = hardware;
    if (buildId == null) {
      throw new NullPointerException("Null buildId");
    }
    this.buildId = buildId;
    if (manufacturer == null) {
      throw new NullPointerException("Null manufacturer");
    }
    this.manufacturer = manufacturer;
    if (model == null) {
      throw new NullPointerException("Null model");
    }
    this.model = model;
    if (product == null) {
      throw new NullPointerException("Null product");
    }
    this.product = product;
    if (release == null) {
      throw new NullPointerException("Null release");
    }
    this.release = release;
    // Every property from previewSdkInt to installer is optional and stored as given.
    this.previewSdkInt = previewSdkInt;
    this.radio = radio;
    this.odmSku = odmSku;
    this.sku = sku;
    this.socManufacturer = socManufacturer;
    this.socModel = socModel;
    this.emuiVersion = emuiVersion;
    this.installer = installer;
  }

  /**
   * Getters return the stored reference directly; for required properties it is never null, for
   * optional ones it may be.
   */
  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String getOdmSku() {
    return odmSku;
  }

  @Override
  public String getPlatform() {
    return platform;
  }

  @Override
  public Integer getPreviewSdkInt() {
    return previewSdkInt;
  }

  @Override
  public String getProduct() {
    return product;
  }

  @Override
  public String getRadio() {
    return radio;
  }

  @Override
  public String getRelease() {
    return release;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public String getSocManufacturer() {
    return socManufacturer;
  }

  @Override
  public String getSocModel() {
    return socModel;
  }

  @Override
  public StorageReport2 getStorage() {
    return storage;
  }

  @Override
  public String getTelephonyDeviceId() {
    return telephonyDeviceId;
  }

  @Override
  public String getTelephonyImei() {
    return telephonyImei;
  }

  @Override
  public String getTelephonyMeid() {
    return telephonyMeid;
  }

  @Override
  public Integer getTelephonyPhoneType() {
    return telephonyPhoneType;
  }

  /**
   * Seeds a new builder with all current values, so a caller can change a few properties and build
   * a fresh report while this one stays unchanged.
   */
  @Override
  public DeviceReport.DeviceReportBuilder toBuilder() {
    return new AutoValue_DeviceReport2.AutoValueDeviceReportBuilder(this);
  }

  @Override
  public Long getTouchDurationMs() {
    return touchDurationMs;
  }

  /**
   * Returns the primitive value, which cannot be null.
   */
  @Override
  public int getAndroidApi() {
    return androidApi;
  }

  @Override
  public String getAndroidId() {
    return androidId;
  }

  @Override
  public String getBrand() {
    return brand;
  }

  @Override
  public String getBuildId() {
    return buildId;
  }

  @Override
  public String getDevice() {
    return device;
  }

  @Override
  public String getDeviceGuid() {
    return deviceGuid;
  }

  @Override
  public String getDeviceId() {
    return deviceId;
  }

  @Override
  public DisplayManagerReport getDisplayManager() {
    return displayManager;
  }

  @Override
  public String getEmuiVersion() {
    return emuiVersion;
  }

  @Override
  public String getFingerprint() {
    return fingerprint;
  }

  @Override
  public String getGuid() {
    return guid;
  }

  @Override
  public String getHardware() {
    return hardware;
  }

  @Override
  public String getInstaller() {
    return installer;
  }

  /**
   * Returns the boxed value; a caller unboxing it into a boolean gets a NullPointerException when
   * it is null.
   */
  @Override
  public Boolean isDeviceSecure() {
    return isDeviceSecure;
  }

  @Override
  public Boolean isInputDeviceVirtual() {
    return isInputDeviceVirtual;
  }

  @Override
  public Boolean isKeyguardSecure() {
    return isKeyguardSecure;
  }

  /**
   * Primitive, so always true or false, unlike the neighbouring Boolean flags.
   */
  @Override
  public boolean isRooted() {
    return isRooted;
  }

  @Override
  public Boolean isUsingUiAutomation() {
    return isUsingUiAutomation;
  }

  @Override
  public LocaleReport getLocale() {
    return locale;
  }

  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  /**
   * Accepts any DeviceReport, not just this class, and reads the other side through its getters,
   * so two different DeviceReport implementations with the same property values compare equal.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips comparing every property.
    if (o == this) {
      return true;
    }
    // instanceof is false for null and for other types, so both fall through to return false.
    if (o instanceof DeviceReport) {
      DeviceReport that = (DeviceReport) o;
      // Required properties call equals directly because the constructor guarantees they are
      // non-null. Optional ones use the ternary, so two nulls are equal and null against a value
      // is unequal. Primitives use ==. The && chain stops at the first mismatch.
      return (this.guid.equals(that.getGuid()))
           && (this.deviceGuid.equals(that.getDeviceGuid()))
           && ((this.deviceId == null) ? (that.getDeviceId() == null) : this.deviceId.equals(that.getDeviceId()))
           && ((this.androidId == null) ? (that.getAndroidId() == null) : this.androidId.equals(that.getAndroidId()))
           && ((this.telephonyMeid == null) ? (that.getTelephonyMeid() == null) : this.telephonyMeid.equals(that.getTelephonyMeid()))
           && ((this.telephonyImei == null) ? (that.getTelephonyImei() == null) : this.telephonyImei.equals(that.getTelephonyImei()))
           && ((this.telephonyDeviceId == null) ? (that.getTelephonyDeviceId() == null) : this.telephonyDeviceId.equals(that.getTelephonyDeviceId()))
           && ((this.isDeviceSecure == null) ? (that.isDeviceSecure() == null) : this.isDeviceSecure.equals(that.isDeviceSecure()))
           && ((this.isKeyguardSecure == null) ? (that.isKeyguardSecure() == null) : this.isKeyguardSecure.equals(that.isKeyguardSecure()))
           && ((this.telephonyPhoneType == null) ? (that.getTelephonyPhoneType() == null) : this.telephonyPhoneType.equals(that.getTelephonyPhoneType()))
           && (this.isRooted == that.isRooted())
           && ((this.isInputDeviceVirtual == null) ? (that.isInputDeviceVirtual() == null) : this.isInputDeviceVirtual.equals(that.isInputDeviceVirtual()))
           && ((this.isUsingUiAutomation == null) ? (that.isUsingUiAutomation() == null) : this.isUsingUiAutomation.equals(that.isUsingUiAutomation()))
           && ((this.touchDurationMs == null) ? (that.getTouchDurationMs() == null) : this.touchDurationMs.equals(that.getTouchDurationMs()))
           && ((this.storage == null) ? (that.getStorage() == null) : this.storage.equals(that.getStorage()))
           && ((this.displayManager == null) ? (that.getDisplayManager() == null) : this.displayManager.equals(that.getDisplayManager()))
           && (this.locale.equals(that.getLocale()))
           && (this.platform.equals(that.getPlatform()))
           && (this.androidApi == that.getAndroidApi())
           && (this.fingerprint.equals(that.getFingerprint()))
           && (this.brand.equals(that.getBrand()))
           && (this.device.equals(that.getDevice()))
           && (this.hardware.equals(that.getHardware()))
           && (this.buildId.equals(that.getBuildId()))
           && (this.manufacturer.equals(that.getManufacturer()))
           && (this.model.equals(that.getModel()))
           && (this.product.equals(that.getProduct()))
           && (this.release.equals(that.getRelease()))
           && ((this.previewSdkInt == null) ? (that.getPreviewSdkInt() == null) : this.previewSdkInt.equals(that.getPreviewSdkInt()))
           && ((this.radio == null) ? (that.getRadio() == null) : this.radio.equals(that.getRadio()))
           && ((this.odmSku == null) ? (that.getOdmSku() == null) : this.odmSku.equals(that.getOdmSku()))
           && ((this.sku == null) ? (that.getSku() == null) : this.sku.equals(that.getSku()))
           && ((this.socManufacturer == null) ? (that.getSocManufacturer() == null) : this.socManufacturer.equals(that.getSocManufacturer()))
           && ((this.socModel == null) ? (that.getSocModel() == null) : this.socModel.equals(that.getSocModel()))
           && ((this.emuiVersion == null) ? (that.getEmuiVersion() == null) : this.emuiVersion.equals(that.getEmuiVersion()))
           && ((this.installer == null) ? (that.getInstaller() == null) : this.installer.equals(that.getInstaller()));
    }
    return false;
  }

  /**
   * Folds in every property in the same order and with the same null handling as equals, so equal
   * reports always produce equal hashes.
   */
  @Override
  public int hashCode() {
    // Starting from 1, each step multiplies by 1000003 and XORs in one property's hash; the first
    // step gives 1 * 1000003 = 1000003 before guid's hash is XORed in. Later products exceed the
    // int range and wrap, as Java int multiplication does.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.guid.hashCode();
    h$ *= 1000003;
    h$ ^= this.deviceGuid.hashCode();
    h$ *= 1000003;
    // A null optional property contributes 0, matching equals treating two nulls as equal.
    h$ ^= (deviceId == null) ? 0 : this.deviceId.hashCode();
    h$ *= 1000003;
    h$ ^= (androidId == null) ? 0 : this.androidId.hashCode();
    h$ *= 1000003;
    h$ ^= (telephonyMeid == null) ? 0 : this.telephonyMeid.hashCode();
    h$ *= 1000003;
    h$ ^= (telephonyImei == null) ? 0 : this.telephonyImei.hashCode();
    h$ *= 1000003;
    h$ ^= (telephonyDeviceId == null) ? 0 : this.telephonyDeviceId.hashCode();
    h$ *= 1000003;
    h$ ^= (isDeviceSecure == null) ? 0 : this.isDeviceSecure.hashCode();
    h$ *= 1000003;
    h$ ^= (isKeyguardSecure == null) ? 0 : this.isKeyguardSecure.hashCode();
    h$ *= 1000003;
    h$ ^= (telephonyPhoneType == null) ? 0 : this.telephonyPhoneType.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= this.isRooted ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (isInputDeviceVirtual == null) ? 0 : this.isInputDeviceVirtual.hashCode();
    h$ *= 1000003;
    h$ ^= (isUsingUiAutomation == null) ? 0 : this.isUsingUiAutomation.hashCode();
    h$ *= 1000003;
    h$ ^= (touchDurationMs == null) ? 0 : this.touchDurationMs.hashCode();
    h$ *= 1000003;
    h$ ^= (storage == null) ? 0 : this.storage.hashCode();
    h$ *= 1000003;
    h$ ^= (displayManager == null) ? 0 : this.displayManager.hashCode();
    h$ *= 1000003;
    h$ ^= this.locale.hashCode();
    h$ *= 1000003;
    h$ ^= this.platform.hashCode();
    h$ *= 1000003;
    // The int value is XORed in as its own hash, the same as Integer.hashCode would give.
    h$ ^= this.androidApi;
    h$ *= 1000003;
    h$ ^= this.fingerprint.hashCode();
    h$ *= 1000003;
    h$ ^= this.brand.hashCode();
    h$ *= 1000003;
    h$ ^= this.device.hashCode();
    h$ *= 1000003;
    h$ ^= this.hardware.hashCode();
    h$ *= 1000003;
    h$ ^= this.buildId.hashCode();
    h$ *= 1000003;
    h$ ^= this.manufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= this.model.hashCode();
    h$ *= 1000003;
    h$ ^= this.product.hashCode();
    h$ *= 1000003;
    h$ ^= this.release.hashCode();
    h$ *= 1000003;
    h$ ^= (previewSdkInt == null) ? 0 : this.previewSdkInt.hashCode();
    h$ *= 1000003;
    h$ ^= (radio == null) ? 0 : this.radio.hashCode();
    h$ *= 1000003;
    h$ ^= (odmSku == null) ? 0 : this.odmSku.hashCode();
    h$ *= 1000003;
    h$ ^= (sku == null) ? 0 : this.sku.hashCode();
    h$ *= 1000003;
    h$ ^= (socManufacturer == null) ? 0 : this.socManufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= (socModel == null) ? 0 : this.socModel.hashCode();
    h$ *= 1000003;
    h$ ^= (emuiVersion == null) ? 0 : this.emuiVersion.hashCode();
    h$ *= 1000003;
    h$ ^= (installer == null) ? 0 : this.installer.hashCode();
    return h$;
  }

  /**
   * Lists every property as name=value in declaration order; null values print as "null", and
   * sub-reports print through their own toString. The prefix is "DeviceReport", not this class's
   * name.
   */
  @Override
  public String toString() {
    return "DeviceReport{"
         + "guid=" + guid + ", "
         + "deviceGuid=" + deviceGuid + ", "
         + "deviceId=" + deviceId + ", "
         + "androidId=" + androidId + ", "
         + "telephonyMeid=" + telephonyMeid + ", "
         + "telephonyImei=" + telephonyImei + ", "
         + "telephonyDeviceId=" + telephonyDeviceId + ", "
         + "isDeviceSecure=" + isDeviceSecure + ", "
         + "isKeyguardSecure=" + isKeyguardSecure + ", "
         + "telephonyPhoneType=" + telephonyPhoneType + ", "
         + "isRooted=" + isRooted + ", "
         + "isInputDeviceVirtual=" + isInputDeviceVirtual + ", "
         + "isUsingUiAutomation=" + isUsingUiAutomation + ", "
         + "touchDurationMs=" + touchDurationMs + ", "
         + "storage=" + storage + ", "
         + "displayManager=" + displayManager + ", "
         + "locale=" + locale + ", "
         + "platform=" + platform + ", "
         + "androidApi=" + androidApi + ", "
         + "fingerprint=" + fingerprint + ", "
         + "brand=" + brand + ", "
         + "device=" + device + ", "
         + "hardware=" + hardware + ", "
         + "buildId=" + buildId + ", "
         + "manufacturer=" + manufacturer + ", "
         + "model=" + model + ", "
         + "product=" + product + ", "
         + "release=" + release + ", "
         + "previewSdkInt=" + previewSdkInt + ", "
         + "radio=" + radio + ", "
         + "odmSku=" + odmSku + ", "
         + "sku=" + sku + ", "
         + "socManufacturer=" + socManufacturer + ", "
         + "socModel=" + socModel + ", "
         + "emuiVersion=" + emuiVersion + ", "
         + "installer=" + installer
         + "}";
  }

  /**
   * Mutable collector whose fields all start null, which lets build() tell which required
   * properties were never set.
   */
  static class AutoValueDeviceReportBuilder extends DeviceReport.DeviceReportBuilder {
    private String guid;
    private String deviceGuid;
    private String deviceId;
    private String androidId;
    private String telephonyMeid;
    private String telephonyImei;
    private String telephonyDeviceId;
    private Boolean isDeviceSecure;
    private Boolean isKeyguardSecure;
    private Integer telephonyPhoneType;
    /**
     * Boxed here, unlike in the report, so null can mean "never set" and build() can name it as
     * missing.
     */
    private Boolean isRooted;
    private Boolean isInputDeviceVirtual;
    private Boolean isUsingUiAutomation;
    private Long touchDurationMs;
    private StorageReport2 storage;
    private DisplayManagerReport displayManager;
    private LocaleReport locale;
    private String platform;
    /**
     * Boxed for the same reason as isRooted: an unset androidApi stays null instead of defaulting
     * to 0.
     */
    private Integer androidApi;
    private String fingerprint;
    private String brand;
    private String device;
    private String hardware;
    private String buildId;
    private String manufacturer;
    private String model;
    private String product;
    private String release;
    private Integer previewSdkInt;
    private String radio;
    private String odmSku;
    private String sku;
    private String socManufacturer;
    private String socModel;
    private String emuiVersion;
    private String installer;

    /**
     * Starts with every field null; calling build() at once lists all fifteen required names in
     * the exception message.
     */
    AutoValueDeviceReportBuilder() {
    }

    /**
     * Reads through the DeviceReport getters, so it can copy from any implementation. Sub-reports
     * are shared by reference, not copied. It is private and reached from toBuilder.
     */
    private AutoValueDeviceReportBuilder(DeviceReport source) {
      this.guid = source.getGuid();
      this.deviceGuid = source.getDeviceGuid();
      this.deviceId = source.getDeviceId();
      this.androidId = source.getAndroidId();
      this.telephonyMeid = source.getTelephonyMeid();
      this.telephonyImei = source.getTelephonyImei();
      this.telephonyDeviceId = source.getTelephonyDeviceId();
      this.isDeviceSecure = source.isDeviceSecure();
      this.isKeyguardSecure = source.isKeyguardSecure();
      this.telephonyPhoneType = source.getTelephonyPhoneType();
      // Autoboxes the primitive isRooted and androidApi, so a builder seeded from a report has
      // every required property set and build() succeeds without further setters.
      this.isRooted = source.isRooted();
      this.isInputDeviceVirtual = source.isInputDeviceVirtual();
      this.isUsingUiAutomation = source.isUsingUiAutomation();
      this.touchDurationMs = source.getTouchDurationMs();
      this.storage = source.getStorage();
      this.displayManager = source.getDisplayManager();
      this.locale = source.getLocale();
      this.platform = source.getPlatform();
      this.androidApi = source.getAndroidApi();
      this.fingerprint = source.getFingerprint();
      this.brand = source.getBrand();
      this.device = source.getDevice();
      this.hardware = source.getHardware();
      this.buildId = source.getBuildId();
      this.manufacturer = source.getManufacturer();
      this.model = source.getModel();
      this.product = source.getProduct();
      this.release = source.getRelease();
      this.previewSdkInt = source.getPreviewSdkInt();
      this.radio = source.getRadio();
      this.odmSku = source.getOdmSku();
      this.sku = source.getSku();
      this.socManufacturer = source.getSocManufacturer();
      this.socModel = source.getSocModel();
      this.emuiVersion = source.getEmuiVersion();
      this.installer = source.getInstaller();
    }

    /**
     * Optional setters store the argument as given; passing null clears a value that toBuilder
     * copied in.
     */
    @Override
    public DeviceReport.DeviceReportBuilder setRadio(String radio) {
      this.radio = radio;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setRelease(String release) {
      // Required setters reject null at call time, so the error points at the caller passing the
      // bad value rather than surfacing later in build().
      if (release == null) {
        throw new NullPointerException("Null release");
      }
      this.release = release;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setSku(String sku) {
      this.sku = sku;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setSocManufacturer(String socManufacturer) {
      this.socManufacturer = socManufacturer;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setSocModel(String socModel) {
      this.socModel = socModel;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setStorage(StorageReport2 storage) {
      this.storage = storage;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setTelephonyDeviceId(String telephonyDeviceId) {
      this.telephonyDeviceId = telephonyDeviceId;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setTelephonyImei(String telephonyImei) {
      this.telephonyImei = telephonyImei;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setTelephonyMeid(String telephonyMeid) {
      this.telephonyMeid = telephonyMeid;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setTelephonyPhoneType(Integer telephonyPhoneType) {
      this.telephonyPhoneType = telephonyPhoneType;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setTouchDurationMs(Long touchDurationMs) {
      this.touchDurationMs = touchDurationMs;
      return this;
    }

    /**
     * Autoboxes the argument; no range check is made, so 0 or a negative level is stored as given.
     */
    @Override
    public DeviceReport.DeviceReportBuilder setAndroidApi(int androidApi) {
      this.androidApi = androidApi;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setAndroidId(String androidId) {
      this.androidId = androidId;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setBrand(String brand) {
      if (brand == null) {
        throw new NullPointerException("Null brand");
      }
      this.brand = brand;
      return this;
    }

    @Override
    public DeviceReport build() {
      // A single combined condition covers the usual path; only when something is missing does the
      // code walk the fields again to name each one.
      if (this.guid == null
          || this.deviceGuid == null
          || this.isRooted == null
          || this.locale == null
          || this.platform == null
          || this.androidApi == null
          || this.fingerprint == null
          || this.brand == null
          || this.device == null
          || this.hardware == null
          || this.buildId == null
          || this.manufacturer == null
          || this.model == null
          || this.product == null
          || this.release == null) {
        // Each missing name is appended with a leading space, so with guid and locale unset the
        // message reads "Missing required properties: guid locale".
        StringBuilder missing = new StringBuilder();
        if (this.guid == null) {
          missing.append(" guid");
        }
        if (this.deviceGuid == null) {
          missing.append(" deviceGuid");
        }
        if (this.isRooted == null) {
          missing.append(" isRooted");
        }
        if (this.locale == null) {
          missing.append(" locale");
        }
        if (this.platform == null) {
          missing.append(" platform");
        }
        if (this.androidApi == null) {
          missing.append(" androidApi");
        }
        if (this.fingerprint == null) {
          missing.append(" fingerprint");
        }
        if (this.brand == null) {
          missing.append(" brand");
        }
        if (this.device == null) {
          missing.append(" device");
        }
        if (this.hardware == null) {
          missing.append(" hardware");
        }
        if (this.buildId == null) {
          missing.append(" buildId");
        }
        if (this.manufacturer == null) {
          missing.append(" manufacturer");
        }
        if (this.model == null) {
          missing.append(" model");
        }
        if (this.product == null) {
          missing.append(" product");
        }
        if (this.release == null) {
          missing.append(" release");
        }
        // Missing values raise IllegalStateException, whereas a null passed to a required setter
        // raises NullPointerException.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes every collected value, in field declaration order, to the AutoValue_DeviceReport
      // constructor. The builder itself is not reset, so calling build() again yields another
      // report with the same values.
      return new AutoValue_DeviceReport(
          this.guid,
          this.deviceGuid,
          this.deviceId,
          this.androidId,
          this.telephonyMeid,
          this.telephonyImei,
          this.telephonyDeviceId,
          this.isDeviceSecure,
          this.isKeyguardSecure,
          this.telephonyPhoneType,
          this.isRooted,
          this.isInputDeviceVirtual,
          this.isUsingUiAutomation,
          this.touchDurationMs,
          this.storage,
          this.displayManager,
          this.locale,
          this.platform,
          this.androidApi,
          this.fingerprint,
          this.brand,
          this.device,
          this.hardware,
          this.buildId,
          this.manufacturer,
          this.model,
          this.product,
          this.release,
          this.previewSdkInt,
          this.radio,
          this.odmSku,
          this.sku,
          this.socManufacturer,
          this.socModel,
          this.emuiVersion,
          this.installer);
    }

    @Override
    public DeviceReport.DeviceReportBuilder setBuildId(String buildId) {
      if (buildId == null) {
        throw new NullPointerException("Null buildId");
      }
      this.buildId = buildId;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setDevice(String device) {
      if (device == null) {
        throw new NullPointerException("Null device");
      }
      this.device = device;
      return this;
    }

    /**
     * deviceGuid is required and is checked here as well as in build().
     */
    @Override
    public DeviceReport.DeviceReportBuilder setDeviceGuid(String deviceGuid) {
      if (deviceGuid == null) {
        throw new NullPointerException("Null deviceGuid");
      }
      this.deviceGuid = deviceGuid;
      return this;
    }

    /**
     * Optional: null is accepted and clears any earlier value.
     */
    @Override
    public DeviceReport.DeviceReportBuilder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setDisplayManager(DisplayManagerReport displayManager) {
      this.displayManager = displayManager;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setEmuiVersion(String emuiVersion) {
      this.emuiVersion = emuiVersion;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setFingerprint(String fingerprint) {
      if (fingerprint == null) {
        throw new NullPointerException("Null fingerprint");
      }
      this.fingerprint = fingerprint;
      return this;
    }

    /**
     * guid is the first property checked by build() and the first one compared by equals.
     */
    @Override
    public DeviceReport.DeviceReportBuilder setGuid(String guid) {
      if (guid == null) {
        throw new NullPointerException("Null guid");
      }
      this.guid = guid;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setHardware(String hardware) {
      if (hardware == null) {
        throw new NullPointerException("Null hardware");
      }
      this.hardware = hardware;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setInstaller(String installer) {
      this.installer = installer;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setIsDeviceSecure(Boolean isDeviceSecure) {
      this.isDeviceSecure = isDeviceSecure;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setIsInputDeviceVirtual(Boolean isInputDeviceVirtual) {
      this.isInputDeviceVirtual = isInputDeviceVirtual;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setIsKeyguardSecure(Boolean isKeyguardSecure) {
      this.isKeyguardSecure = isKeyguardSecure;
      return this;
    }

    /**
     * Takes a primitive, so null cannot be passed; once called, even with false, isRooted counts
     * as set for build().
     */
    @Override
    public DeviceReport.DeviceReportBuilder setRooted(boolean isRooted) {
      this.isRooted = isRooted;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setIsUsingUiAutomation(Boolean isUsingUiAutomation) {
      this.isUsingUiAutomation = isUsingUiAutomation;
      return this;
    }

    /**
     * locale is the only required sub-report; storage and displayManager accept null.
     */
    @Override
    public DeviceReport.DeviceReportBuilder setLocale(LocaleReport locale) {
      if (locale == null) {
        throw new NullPointerException("Null locale");
      }
      this.locale = locale;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setManufacturer(String manufacturer) {
      if (manufacturer == null) {
        throw new NullPointerException("Null manufacturer");
      }
      this.manufacturer = manufacturer;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setModel(String model) {
      if (model == null) {
        throw new NullPointerException("Null model");
      }
      this.model = model;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setOdmSku(String odmSku) {
      this.odmSku = odmSku;
      return this;
    }

    @Override
    public DeviceReport.DeviceReportBuilder setPlatform(String platform) {
      if (platform == null) {
        throw new NullPointerException("Null platform");
      }
      this.platform = platform;
      return this;
    }

    /**
     * Optional Integer; null means the value is absent and is kept as null in the report.
     */
    @Override
    public DeviceReport.DeviceReportBuilder setPreviewSdkInt(Integer previewSdkInt) {
      this.previewSdkInt = previewSdkInt;
      return this;
    }

    /**
     * Fails at call time on null, like every required setter; build() still catches a product that
     * was never set.
     */
    @Override
    public DeviceReport.DeviceReportBuilder setProduct(String product) {
      if (product == null) {
        throw new NullPointerException("Null product");
      }
      this.product = product;
      return this;
    }

  }

}
