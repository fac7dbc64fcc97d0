/*
 * Holds the JSON-mapped state of one session: access and login flags, the request IP and ISP
 * details, the detected provider, nested location, settings, user, access and survey objects, and
 * lists of errors, form data, notices and subscriptions. Gson reads and writes each field under
 * the key in its @SerializedName constant, and the nested ProviderSourceEnum adapter writes
 * providerSource as a bare JSON integer and reads it back. Callers fill an instance either with
 * chainable methods that set one field and return this, or with plain setters, and can append to
 * list fields with the add...Item methods. equals, hashCode and toString all cover the same
 * eighteen fields, so two instances that are equal also hash alike.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.openapitools.jackson.nullable.JsonNullable;

/**
 * Operates on a session level
 */
public class UserSessionDetails {
  /**
   * Gets or Sets providerSource
   */
  @JsonAdapter(ProviderSourceEnum.Adapter.class)
  public enum ProviderSourceEnum {
    
    /**
     * Each constant carries the integer that appears in JSON; the constant name only mirrors that
     * number, so 0 and 2 are the only accepted codes.
     */
    NUMBER_0(0),
    
    NUMBER_2(2);

    private Integer value;

    ProviderSourceEnum(Integer value) {
      this.value = value;
    }

    public Integer getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Linear scan over the constants comparing the stored Integer with equals, so fromValue(2)
     * returns NUMBER_2 while fromValue(1) or fromValue(null) matches nothing.
     */
    public static ProviderSourceEnum fromValue(Integer value) {
      for (ProviderSourceEnum b : ProviderSourceEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Any code outside the declared set fails here instead of yielding null, so an unexpected
      // providerSource in a JSON response makes deserialization throw.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<ProviderSourceEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ProviderSourceEnum enumeration) throws IOException {
        // Writes getValue(), so NUMBER_2 is emitted as the JSON number 2.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ProviderSourceEnum read(final JsonReader jsonReader) throws IOException {
        // nextInt reads the token as an int, which is then mapped through fromValue and inherits
        // its exception for unknown codes.
        Integer value = jsonReader.nextInt();
        return ProviderSourceEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_ACCESS_ALLOWED = "accessAllowed";
  @SerializedName(SERIALIZED_NAME_ACCESS_ALLOWED)
  private Boolean accessAllowed;

  /**
   * The three message lists start as null rather than empty, so a fresh instance and one holding
   * an empty list are not equal and toString prints "null" for them.
   */
  public static final String SERIALIZED_NAME_API_ERRORS = "apiErrors";
  @SerializedName(SERIALIZED_NAME_API_ERRORS)
  private List<String> apiErrors = null;

  public static final String SERIALIZED_NAME_API_FORM_DATA = "apiFormData";
  @SerializedName(SERIALIZED_NAME_API_FORM_DATA)
  private List<Object> apiFormData = null;

  public static final String SERIALIZED_NAME_API_NOTICES = "apiNotices";
  @SerializedName(SERIALIZED_NAME_API_NOTICES)
  private List<String> apiNotices = null;

  public static final String SERIALIZED_NAME_HOUSEHOLD_CARRIER = "householdCarrier";
  @SerializedName(SERIALIZED_NAME_HOUSEHOLD_CARRIER)
  private String householdCarrier;

  public static final String SERIALIZED_NAME_IP_ADDRESS = "ipAddress";
  @SerializedName(SERIALIZED_NAME_IP_ADDRESS)
  private String ipAddress;

  public static final String SERIALIZED_NAME_ISP_ID = "ispId";
  @SerializedName(SERIALIZED_NAME_ISP_ID)
  private Long ispId;

  public static final String SERIALIZED_NAME_ISP_NAME = "ispName";
  @SerializedName(SERIALIZED_NAME_ISP_NAME)
  private String ispName;

  public static final String SERIALIZED_NAME_LOCATION = "location";
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private UserLocation location;

  public static final String SERIALIZED_NAME_LOGGED_IN = "loggedIn";
  @SerializedName(SERIALIZED_NAME_LOGGED_IN)
  private Boolean loggedIn;

  public static final String SERIALIZED_NAME_PROVIDER_HASH = "providerHash";
  @SerializedName(SERIALIZED_NAME_PROVIDER_HASH)
  private String providerHash;

  public static final String SERIALIZED_NAME_PROVIDER_NAME = "providerName";
  @SerializedName(SERIALIZED_NAME_PROVIDER_NAME)
  private String providerName;

  public static final String SERIALIZED_NAME_PROVIDER_SOURCE = "providerSource";
  @SerializedName(SERIALIZED_NAME_PROVIDER_SOURCE)
  private ProviderSourceEnum providerSource;

  public static final String SERIALIZED_NAME_SETTINGS = "settings";
  @SerializedName(SERIALIZED_NAME_SETTINGS)
  private UserSettings settings;

  /**
   * Unlike the other list fields this one starts as an empty ArrayList, which addSubscriptionsItem
   * relies on.
   */
  public static final String SERIALIZED_NAME_SUBSCRIPTIONS = "subscriptions";
  @SerializedName(SERIALIZED_NAME_SUBSCRIPTIONS)
  private List<ST4SubscriptionType> subscriptions = new ArrayList<ST4SubscriptionType>();

  public static final String SERIALIZED_NAME_SURVEYS = "surveys";
  @SerializedName(SERIALIZED_NAME_SURVEYS)
  private UserSurvey surveys;

  public static final String SERIALIZED_NAME_USER = "user";
  @SerializedName(SERIALIZED_NAME_USER)
  private User user;

  public static final String SERIALIZED_NAME_USER_ACCESS = "userAccess";
  @SerializedName(SERIALIZED_NAME_USER_ACCESS)
  private UserAccess userAccess;

  public UserSessionDetails() {
  }

  /**
   * Chainable form of the setter: it stores the value and returns the same instance so calls can
   * be strung together, such as new UserSessionDetails().accessAllowed(true).loggedIn(false).
   */
  public UserSessionDetails accessAllowed(Boolean accessAllowed) {
    
    this.accessAllowed = accessAllowed;
    return this;
  }

   /**
   * Does the user has access to the current resource.
   * @return accessAllowed
  **/
  public Boolean getAccessAllowed() {
    return accessAllowed;
  }


  public void setAccessAllowed(Boolean accessAllowed) {
    this.accessAllowed = accessAllowed;
  }


  public UserSessionDetails apiErrors(List<String> apiErrors) {
    
    // The list reference itself is stored, so later changes the caller makes to that list show up
    // in this object.
    this.apiErrors = apiErrors;
    return this;
  }

  /**
   * Creates the list on first use because apiErrors starts null; two calls on a fresh instance
   * leave a two-element ArrayList.
   */
  public UserSessionDetails addApiErrorsItem(String apiErrorsItem) {
    if (this.apiErrors == null) {
      this.apiErrors = new ArrayList<String>();
    }
    this.apiErrors.add(apiErrorsItem);
    return this;
  }

   /**
   * API Errors
   * @return apiErrors
  **/
  public List<String> getApiErrors() {
    // Returns the stored list itself, which may be null; changes made through it alter this object
    // and hence its equals and hashCode.
    return apiErrors;
  }


  public void setApiErrors(List<String> apiErrors) {
    this.apiErrors = apiErrors;
  }


  public UserSessionDetails apiFormData(List<Object> apiFormData) {
    
    this.apiFormData = apiFormData;
    return this;
  }

  /**
   * Same lazy creation as addApiErrorsItem, applied to apiFormData, whose elements may be of any
   * type.
   */
  public UserSessionDetails addApiFormDataItem(Object apiFormDataItem) {
    if (this.apiFormData == null) {
      this.apiFormData = new ArrayList<Object>();
    }
    this.apiFormData.add(apiFormDataItem);
    return this;
  }

   /**
   * API Form data.
   * @return apiFormData
  **/
  public List<Object> getApiFormData() {
    return apiFormData;
  }


  public void setApiFormData(List<Object> apiFormData) {
    this.apiFormData = apiFormData;
  }


  public UserSessionDetails apiNotices(List<String> apiNotices) {
    
    this.apiNotices = apiNotices;
    return this;
  }

  /**
   * Same lazy creation as addApiErrorsItem, applied to apiNotices.
   */
  public UserSessionDetails addApiNoticesItem(String apiNoticesItem) {
    if (this.apiNotices == null) {
      this.apiNotices = new ArrayList<String>();
    }
    this.apiNotices.add(apiNoticesItem);
    return this;
  }

   /**
   * API Notices
   * @return apiNotices
  **/
  public List<String> getApiNotices() {
    return apiNotices;
  }


  public void setApiNotices(List<String> apiNotices) {
    this.apiNotices = apiNotices;
  }


  /**
   * A carrier provider name for this user if one was detected.
   * @return householdCarrier
  **/
  public String getHouseholdCarrier() {
    return householdCarrier;
  }


  /**
   * IP Address making the request
   * @return ipAddress
  **/
  public String getIpAddress() {
    return ipAddress;
  }


  /**
   * ISP network ID.
   * @return ispId
  **/
  public Long getIspId() {
    return ispId;
  }


  /**
   * ISP name.
   * @return ispName
  **/
  public String getIspName() {
    return ispName;
  }


   /**
   * Get location
   * @return location
  **/
  public UserLocation getLocation() {
    return location;
  }


  /**
   * Is the current user logged in.
   * @return loggedIn
  **/
  public Boolean getLoggedIn() {
    return loggedIn;
  }


  /**
   * A hash representing this provider.
   * @return providerHash
  **/
  public String getProviderHash() {
    return providerHash;
  }


  /**
   * Network provider name detected for this session.
   * @return providerName
  **/
  public String getProviderName() {
    return providerName;
  }


   /**
   * Get providerSource
   * @return providerSource
  **/
  public ProviderSourceEnum getProviderSource() {
    return providerSource;
  }


   /**
   * Get settings
   * @return settings
  **/
  public UserSettings getSettings() {
    return settings;
  }


   /**
   * Gets available ST4 subscription types
   * @return subscriptions
  **/
  public List<ST4SubscriptionType> getSubscriptions() {
    // Returns the live list, initially the empty ArrayList from the field declaration.
    return subscriptions;
  }


  public void setSubscriptions(List<ST4SubscriptionType> subscriptions) {
    this.subscriptions = subscriptions;
  }


   /**
   * Get surveys
   * @return surveys
  **/
  public UserSurvey getSurveys() {
    return surveys;
  }


  public void setSurveys(UserSurvey surveys) {
    this.surveys = surveys;
  }


   /**
   * Get user
   * @return user
  **/
  public User getUser() {
    return user;
  }


  public void setUser(User user) {
    this.user = user;
  }


  public UserSessionDetails userAccess(UserAccess userAccess) {
    
    this.userAccess = userAccess;
    return this;
  }

   /**
   * Get userAccess
   * @return userAccess
  **/
  public UserAccess getUserAccess() {
    return userAccess;
  }


  public void setUserAccess(UserAccess userAccess) {
    this.userAccess = userAccess;
  }


  public UserSessionDetails householdCarrier(String householdCarrier) {
    
    this.householdCarrier = householdCarrier;
    return this;
  }

  public void setHouseholdCarrier(String householdCarrier) {
    this.householdCarrier = householdCarrier;
  }


  public UserSessionDetails ipAddress(String ipAddress) {
    
    this.ipAddress = ipAddress;
    return this;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }


  public UserSessionDetails ispId(Long ispId) {
    
    this.ispId = ispId;
    return this;
  }

  public void setIspId(Long ispId) {
    this.ispId = ispId;
  }


  public UserSessionDetails ispName(String ispName) {
    
    this.ispName = ispName;
    return this;
  }

  public void setIspName(String ispName) {
    this.ispName = ispName;
  }


  public UserSessionDetails location(UserLocation location) {
    
    this.location = location;
    return this;
  }

  public void setLocation(UserLocation location) {
    this.location = location;
  }


  public UserSessionDetails loggedIn(Boolean loggedIn) {
    
    this.loggedIn = loggedIn;
    return this;
  }

  public void setLoggedIn(Boolean loggedIn) {
    this.loggedIn = loggedIn;
  }


  public UserSessionDetails providerHash(String providerHash) {
    
    this.providerHash = providerHash;
    return this;
  }

  public void setProviderHash(String providerHash) {
    this.providerHash = providerHash;
  }


  public UserSessionDetails providerName(String providerName) {
    
    this.providerName = providerName;
    return this;
  }

  public void setProviderName(String providerName) {
    this.providerName = providerName;
  }


  public UserSessionDetails providerSource(ProviderSourceEnum providerSource) {
    
    this.providerSource = providerSource;
    return this;
  }

  public void setProviderSource(ProviderSourceEnum providerSource) {
    this.providerSource = providerSource;
  }


  public UserSessionDetails settings(UserSettings settings) {
    
    this.settings = settings;
    return this;
  }

  public void setSettings(UserSettings settings) {
    this.settings = settings;
  }


  public UserSessionDetails subscriptions(List<ST4SubscriptionType> subscriptions) {
    
    this.subscriptions = subscriptions;
    return this;
  }

  /**
   * Does not create a list when the field is null, so it depends on subscriptions still holding
   * one; after subscriptions(null) or setSubscriptions(null) the add call throws
   * NullPointerException.
   */
  public UserSessionDetails addSubscriptionsItem(ST4SubscriptionType subscriptionsItem) {
    this.subscriptions.add(subscriptionsItem);
    return this;
  }


  public UserSessionDetails surveys(UserSurvey surveys) {
    
    this.surveys = surveys;
    return this;
  }


  public UserSessionDetails user(User user) {
    
    this.user = user;
    return this;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals a plain
    // UserSessionDetails even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserSessionDetails userSessionDetails = (UserSessionDetails) o;
    // Objects.equals treats two nulls as equal; lists compare element by element in order, and
    // nested objects use their own equals.
    return
        Objects.equals(this.ipAddress, userSessionDetails.ipAddress) &&
        Objects.equals(this.ispName, userSessionDetails.ispName) &&
        Objects.equals(this.ispId, userSessionDetails.ispId) &&
        Objects.equals(this.providerName, userSessionDetails.providerName) &&
        Objects.equals(this.providerSource, userSessionDetails.providerSource) &&
        Objects.equals(this.providerHash, userSessionDetails.providerHash) &&
        Objects.equals(this.subscriptions, userSessionDetails.subscriptions) &&
        Objects.equals(this.householdCarrier, userSessionDetails.householdCarrier) &&
        Objects.equals(this.location, userSessionDetails.location) &&
        Objects.equals(this.settings, userSessionDetails.settings) &&
        Objects.equals(this.loggedIn, userSessionDetails.loggedIn) &&
        Objects.equals(this.apiErrors, userSessionDetails.apiErrors) &&
        Objects.equals(this.apiFormData, userSessionDetails.apiFormData) &&
        Objects.equals(this.apiNotices, userSessionDetails.apiNotices) &&
        Objects.equals(this.accessAllowed, userSessionDetails.accessAllowed) &&
        Objects.equals(this.user, userSessionDetails.user) &&
        Objects.equals(this.userAccess, userSessionDetails.userAccess) &&
        Objects.equals(this.surveys, userSessionDetails.surveys);
  }

  // Nullable wrappers are compared by identity only.
  private static <T> boolean equalsNullable(JsonNullable first, JsonNullable second) {
    return first == second;
  }

  @Override
  public int hashCode() {
    // Hashes the same eighteen fields that equals compares, keeping the two consistent when
    // instances are used as map keys or set members.
    return Objects.hash(ipAddress, ispName, ispId, providerName, providerSource, providerHash, subscriptions, householdCarrier, location, settings, loggedIn, apiErrors, apiFormData, apiNotices, accessAllowed, user, userAccess, surveys);
  }

  private static <T> int hashCodeNullable(JsonNullable value) {
    return 1;
  }

  @Override
  public String toString() {

    // providerSource prints through the enum's toString, so it shows as its number, such as 2,
    // rather than as NUMBER_2.
    return "class UserSessionDetails {\n" +
        "    ipAddress: " + toIndentedString(ipAddress) + "\n" +
        "    ispName: " + toIndentedString(ispName) + "\n" +
        "    ispId: " + toIndentedString(ispId) + "\n" +
        "    providerName: " + toIndentedString(providerName) + "\n" +
        "    providerSource: " + toIndentedString(providerSource) + "\n" +
        "    providerHash: " + toIndentedString(providerHash) + "\n" +
        "    subscriptions: " + toIndentedString(subscriptions) + "\n" +
        "    householdCarrier: " + toIndentedString(householdCarrier) + "\n" +
        "    location: " + toIndentedString(location) + "\n" +
        "    settings: " + toIndentedString(settings) + "\n" +
        "    loggedIn: " + toIndentedString(loggedIn) + "\n" +
        "    apiErrors: " + toIndentedString(apiErrors) + "\n" +
        "    apiFormData: " + toIndentedString(apiFormData) + "\n" +
        "    apiNotices: " + toIndentedString(apiNotices) + "\n" +
        "    accessAllowed: " + toIndentedString(accessAllowed) + "\n" +
        "    user: " + toIndentedString(user) + "\n" +
        "    userAccess: " + toIndentedString(userAccess) + "\n" +
        "    surveys: " + toIndentedString(surveys) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline so a nested object's multi-line toString lines up under
    // its field label; a nested UserSettings line "    timeZone: x" becomes "        timeZone: x".
    return o.toString().replace("\n", "\n    ");
  }

}
