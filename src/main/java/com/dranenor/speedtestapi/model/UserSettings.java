/*
 * Holds a user's display and account preferences (date and time format codes, distance and speed
 * units, language, newsletter code, preferred server, time zone) in a form Gson maps to and from
 * JSON by the keys in the @SerializedName constants. The two nested enums each carry their JSON
 * string and their own adapter, so units are written as lower-case words and read back through a
 * case-sensitive lookup that rejects any other text. Values are set through chainable methods that
 * return this or through plain setters, and equals, hashCode and toString all use the same eight
 * fields.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

import org.openapitools.jackson.nullable.JsonNullable;

/**
 * User setting like default unit, default time zone, etc
 */
public class UserSettings {
  /**
   * Distance Unit
   */
  @JsonAdapter(DistanceUnitEnum.Adapter.class)
  public enum DistanceUnitEnum {
    
    /**
     * The string in parentheses is the exact JSON text for the unit; the constant name is not used
     * on the wire.
     */
    MILES("miles"),
    
    KILOMETERS("kilometers");

    private String value;

    DistanceUnitEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Exact, case-sensitive match on the stored string: "miles" gives MILES, but "Miles" or null
     * matches nothing and falls through to the exception.
     */
    public static DistanceUnitEnum fromValue(String value) {
      for (DistanceUnitEnum b : DistanceUnitEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<DistanceUnitEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final DistanceUnitEnum enumeration) throws IOException {
        // Writes the lower-case value, so KILOMETERS becomes the JSON string "kilometers".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public DistanceUnitEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the token as a string and maps it through fromValue, so an unknown unit aborts
        // deserialization with IllegalArgumentException.
        String value = jsonReader.nextString();
        return DistanceUnitEnum.fromValue(value);
      }
    }
  }

  /**
   * Speed Unit
   */
  @JsonAdapter(SpeedUnitEnum.Adapter.class)
  public enum SpeedUnitEnum {
    
    /**
     * As with distance units, the parenthesised string is what appears in JSON.
     */
    MEGABITS("megabits"),
    
    KILOBITS("kilobits");

    private String value;

    SpeedUnitEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Same case-sensitive scan as DistanceUnitEnum.fromValue: "megabits" maps to MEGABITS,
     * "Megabits" throws.
     */
    public static SpeedUnitEnum fromValue(String value) {
      for (SpeedUnitEnum b : SpeedUnitEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<SpeedUnitEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final SpeedUnitEnum enumeration) throws IOException {
        // Writes the lower-case value, such as "kilobits".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public SpeedUnitEnum read(final JsonReader jsonReader) throws IOException {
        // Unknown speed unit strings fail here just like distance units.
        String value = jsonReader.nextString();
        return SpeedUnitEnum.fromValue(value);
      }
    }
  }

  /**
   * The format fields are nullable Integer codes; null means the value was absent and prints as
   * null in toString.
   */
  public static final String SERIALIZED_NAME_DATE_FORMAT = "dateFormat";
  @SerializedName(SERIALIZED_NAME_DATE_FORMAT)
  private Integer dateFormat;

  public static final String SERIALIZED_NAME_DISTANCE_UNIT = "distanceUnit";
  @SerializedName(SERIALIZED_NAME_DISTANCE_UNIT)
  private DistanceUnitEnum distanceUnit;

  public static final String SERIALIZED_NAME_LANGUAGE = "language";
  @SerializedName(SERIALIZED_NAME_LANGUAGE)
  private String language;

  public static final String SERIALIZED_NAME_NEWSLETTER = "newsletter";
  @SerializedName(SERIALIZED_NAME_NEWSLETTER)
  private Integer newsletter;

  public static final String SERIALIZED_NAME_PREFERRED_SERVER = "preferredServer";
  @SerializedName(SERIALIZED_NAME_PREFERRED_SERVER)
  private Integer preferredServer;

  public static final String SERIALIZED_NAME_SPEED_UNIT = "speedUnit";
  @SerializedName(SERIALIZED_NAME_SPEED_UNIT)
  private SpeedUnitEnum speedUnit;

  public static final String SERIALIZED_NAME_TIME_FORMAT = "timeFormat";
  @SerializedName(SERIALIZED_NAME_TIME_FORMAT)
  private Integer timeFormat;

  public static final String SERIALIZED_NAME_TIME_ZONE = "timeZone";
  @SerializedName(SERIALIZED_NAME_TIME_ZONE)
  private String timeZone;

  public UserSettings() {
  }

  /**
   * Chainable setter: stores the value and returns this, so settings can be built as new
   * UserSettings().dateFormat(1).timeZone("UTC").
   */
  public UserSettings dateFormat(Integer dateFormat) {
    
    this.dateFormat = dateFormat;
    return this;
  }

   /**
   * Date format
   * @return dateFormat
  **/
  public Integer getDateFormat() {
    return dateFormat;
  }


  public void setDateFormat(Integer dateFormat) {
    this.dateFormat = dateFormat;
  }


   /**
   * Distance Unit
   * @return distanceUnit
  **/
  public DistanceUnitEnum getDistanceUnit() {
    return distanceUnit;
  }


  public void setDistanceUnit(DistanceUnitEnum distanceUnit) {
    this.distanceUnit = distanceUnit;
  }


  public UserSettings language(String language) {
    
    this.language = language;
    return this;
  }

   /**
   * Get language
   * @return language
  **/
  public String getLanguage() {
    return language;
  }


  public void setLanguage(String language) {
    this.language = language;
  }


  public UserSettings newsletter(Integer newsletter) {
    
    this.newsletter = newsletter;
    return this;
  }

   /**
   * Get newsletter
   * @return newsletter
  **/
  public Integer getNewsletter() {
    return newsletter;
  }


  public void setNewsletter(Integer newsletter) {
    this.newsletter = newsletter;
  }


   /**
   * Default server preference setting
   * @return preferredServer
  **/
  public Integer getPreferredServer() {
    return preferredServer;
  }


  public void setPreferredServer(Integer preferredServer) {
    this.preferredServer = preferredServer;
  }


   /**
   * Speed Unit
   * @return speedUnit
  **/
  public SpeedUnitEnum getSpeedUnit() {
    return speedUnit;
  }


  public void setSpeedUnit(SpeedUnitEnum speedUnit) {
    this.speedUnit = speedUnit;
  }


  public UserSettings timeFormat(Integer timeFormat) {
    
    this.timeFormat = timeFormat;
    return this;
  }

   /**
   * Time format
   * @return timeFormat
  **/
  public Integer getTimeFormat() {
    return timeFormat;
  }


  public void setTimeFormat(Integer timeFormat) {
    this.timeFormat = timeFormat;
  }


  public UserSettings timeZone(String timeZone) {
    
    this.timeZone = timeZone;
    return this;
  }

   /**
   * Default timezone for the user.
   * @return timeZone
  **/
  public String getTimeZone() {
    return timeZone;
  }


  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }


  /**
   * Chainable counterparts for speedUnit, distanceUnit and preferredServer; each assigns the same
   * field as its plain setter.
   */
  public UserSettings speedUnit(SpeedUnitEnum speedUnit) {
    
    this.speedUnit = speedUnit;
    return this;
  }


  public UserSettings distanceUnit(DistanceUnitEnum distanceUnit) {
    
    this.distanceUnit = distanceUnit;
    return this;
  }


  public UserSettings preferredServer(Integer preferredServer) {
    
    this.preferredServer = preferredServer;
    return this;
  }


  /**
   * Return true if this UserSettings object is equal to o.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Exact runtime class check, so a subclass instance is never equal to a plain UserSettings.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserSettings userSettings = (UserSettings) o;
    // Field-by-field comparison where two nulls count as equal and enums compare by constant.
    return Objects.equals(this.timeZone, userSettings.timeZone) &&
        Objects.equals(this.speedUnit, userSettings.speedUnit) &&
        Objects.equals(this.preferredServer, userSettings.preferredServer) &&
        Objects.equals(this.distanceUnit, userSettings.distanceUnit) &&
        Objects.equals(this.dateFormat, userSettings.dateFormat) &&
        Objects.equals(this.timeFormat, userSettings.timeFormat) &&
        Objects.equals(this.language, userSettings.language) &&
        Objects.equals(this.newsletter, userSettings.newsletter);
  }

  // Nullable wrappers are compared by identity only.
  private static <T> boolean equalsNullable(JsonNullable first, JsonNullable second) {
    return first == second;
  }

  @Override
  public int hashCode() {
    // Built from the same eight fields as equals, so equal settings always produce the same hash.
    return Objects.hash(timeZone, speedUnit, preferredServer, distanceUnit, dateFormat, timeFormat, language, newsletter);
  }

  private static <T> int hashCodeNullable(JsonNullable value) {
    return 1;
  }


  @Override
  public String toString() {

    // Enum fields print their JSON string, such as megabits, because the enums override toString
    // to return their value.
    return "class UserSettings {\n" +
        "    timeZone: " + toIndentedString(timeZone) + "\n" +
        "    speedUnit: " + toIndentedString(speedUnit) + "\n" +
        "    preferredServer: " + toIndentedString(preferredServer) + "\n" +
        "    distanceUnit: " + toIndentedString(distanceUnit) + "\n" +
        "    dateFormat: " + toIndentedString(dateFormat) + "\n" +
        "    timeFormat: " + toIndentedString(timeFormat) + "\n" +
        "    language: " + toIndentedString(language) + "\n" +
        "    newsletter: " + toIndentedString(newsletter) + "\n" +
        "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A missing field prints as null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so multi-line values nest under their
    // label.
    return o.toString().replace("\n", "\n    ");
  }
}
