/*
 * Models an identity for Gson with a type, an address and a secret, each stored under the JSON key
 * given by its SERIALIZED_NAME constant. Each field has a getter, a setter and a fluent method
 * that returns this for chaining. The type enum carries its own adapter, so it is written and read
 * as its wire string rather than as the constant name. Equality, hashing and toString all cover
 * the three fields.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public class Identity {
  /**
   * Identity Type. Option values are:
   * - email-password
   * - oidc-google
   * - oidc-apple
   */
  @JsonAdapter(IdentityTypeEnum.Adapter.class)
  public enum IdentityTypeEnum {
    EMAIL_PASSWORD("email-password"),
    
    OIDC_GOOGLE("oidc-google"),
    
    OIDC_APPLE("oidc-apple");

    /**
     * The wire string used both in JSON and by toString.
     */
    private String value;

    IdentityTypeEnum(String value) {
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
     * Linear search over the constants; an unknown string, or null, throws
     * IllegalArgumentException instead of returning null.
     */
    public static IdentityTypeEnum fromValue(String value) {
      for (IdentityTypeEnum b : IdentityTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    /**
     * Writes getValue and reads through fromValue, so unexpected JSON text fails deserialization
     * with that exception.
     */
    public static class Adapter extends TypeAdapter<IdentityTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final IdentityTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public IdentityTypeEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return IdentityTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_IDENTITY_TYPE = "identityType";
  @SerializedName(SERIALIZED_NAME_IDENTITY_TYPE)
  private IdentityTypeEnum identityType;

  public static final String SERIALIZED_NAME_ADDRESS = "address";
  @SerializedName(SERIALIZED_NAME_ADDRESS)
  private String address;

  public static final String SERIALIZED_NAME_SECRET = "secret";
  @SerializedName(SERIALIZED_NAME_SECRET)
  private String secret;

  public Identity() {
  }

  /**
   * Fluent setter that returns this, so calls chain as new
   * Identity().identityType(...).address(...).
   */
  public Identity identityType(IdentityTypeEnum identityType) {
    
    this.identityType = identityType;
    return this;
  }

   /**
   * @return identityType
   **/
  public IdentityTypeEnum getIdentityType() {
    return identityType;
  }


  public void setIdentityType(IdentityTypeEnum identityType) {
    this.identityType = identityType;
  }


  public Identity address(String address) {
    
    this.address = address;
    return this;
  }

   /**
   * @return address
   **/
  public String getAddress() {
    return address;
  }


  public void setAddress(String address) {
    this.address = address;
  }


  public Identity secret(String secret) {
    
    this.secret = secret;
    return this;
  }

   /**
   * @return secret
   **/
  public String getSecret() {
    return secret;
  }


  public void setSecret(String secret) {
    this.secret = secret;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals an Identity.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Identity identity = (Identity) o;
    return Objects.equals(this.identityType, identity.identityType) &&
        Objects.equals(this.address, identity.address) &&
        Objects.equals(this.secret, identity.secret);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping the two consistent.
    return Objects.hash(identityType, address, secret);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Identity {\n");
    
    sb.append("    identityType: ").append(toIndentedString(identityType)).append("\n");
    sb.append("    address: ").append(toIndentedString(address)).append("\n");
    sb.append("    secret: ").append(toIndentedString(secret)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Only newlines are rewritten, so single-line values pass through unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
