/*
 * Describes one subscription as returned by the server: a type name, three dates, the billing
 * store and a nested details object. Gson fills each field from its @SerializedName key. The type
 * name stays a raw String, so unknown names still parse, and fromValue converts it into a constant
 * on demand.
 */
package com.dranenor.speedtestapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One subscription of a user; subscriptionTypeName is a SubscriptionType value.
 */
public class UserSubscription {
  /**
   * The subscription type names as a type (the same wire values as SubscriptionType); fromValue
   * throws IllegalArgumentException for any other name.
   */
  public enum SubscriptionTypeNameEnum {
    AD_FREE("ad-free"),
    DD_FREE("dd-free"),
    DD_LEGACY_T1("dd-legacy-t1"),
    DD_LEGACY_T2("dd-legacy-t2"),
    DD_LEGACY_T3("dd-legacy-t3"),
    DD_PRO_T1("dd-pro-t1"),
    DD_PRO_T2("dd-pro-t2"),
    DD_PRO_T3("dd-pro-t3");

    private final String value;

    SubscriptionTypeNameEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return value;
    }

    /**
     * Scans all eight constants comparing the exact, case-sensitive value: fromValue("dd-pro-t2")
     * returns DD_PRO_T2, while "DD-PRO-T2" or null match nothing and throw.
     */
    public static SubscriptionTypeNameEnum fromValue(String value) {
      for (SubscriptionTypeNameEnum b : values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  @SerializedName("subscriptionTypeName")
  private String subscriptionTypeName;

  /**
   * The three dates are kept as the raw strings received; they are neither parsed nor ordered
   * here, and equals compares them as text, so the same instant written two ways counts as
   * different.
   */
  @SerializedName("creationDate")
  private String creationDate;

  @SerializedName("lastUpdatedDate")
  private String lastUpdatedDate;

  @SerializedName("expirationDate")
  private String expirationDate;

  /**
   * A store string unknown to BillingSource becomes null through Gson's enum handling instead of
   * failing the parse.
   */
  @SerializedName("billingSource")
  private BillingSource billingSource;

  /**
   * Null when the response has no details object; otherwise its limits take part in this object's
   * equals and hashCode.
   */
  @SerializedName("details")
  private UserSubscriptionDetails details;

  public UserSubscription subscriptionTypeName(String subscriptionTypeName) {
    this.subscriptionTypeName = subscriptionTypeName;
    return this;
  }

  public String getSubscriptionTypeName() {
    return subscriptionTypeName;
  }

  public void setSubscriptionTypeName(String subscriptionTypeName) {
    this.subscriptionTypeName = subscriptionTypeName;
  }

  public UserSubscription creationDate(String creationDate) {
    this.creationDate = creationDate;
    return this;
  }

  public String getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }

  public UserSubscription lastUpdatedDate(String lastUpdatedDate) {
    this.lastUpdatedDate = lastUpdatedDate;
    return this;
  }

  public String getLastUpdatedDate() {
    return lastUpdatedDate;
  }

  public void setLastUpdatedDate(String lastUpdatedDate) {
    this.lastUpdatedDate = lastUpdatedDate;
  }

  public UserSubscription expirationDate(String expirationDate) {
    this.expirationDate = expirationDate;
    return this;
  }

  public String getExpirationDate() {
    return expirationDate;
  }

  public void setExpirationDate(String expirationDate) {
    this.expirationDate = expirationDate;
  }

  public UserSubscription billingSource(BillingSource billingSource) {
    this.billingSource = billingSource;
    return this;
  }

  public BillingSource getBillingSource() {
    return billingSource;
  }

  public void setBillingSource(BillingSource billingSource) {
    this.billingSource = billingSource;
  }

  public UserSubscription details(UserSubscriptionDetails details) {
    this.details = details;
    return this;
  }

  public UserSubscriptionDetails getDetails() {
    return details;
  }

  public void setDetails(UserSubscriptionDetails details) {
    this.details = details;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserSubscription other = (UserSubscription) o;
    // Equal only when all six fields match under Objects.equals: billingSource by enum identity,
    // details by its own equals.
    return Objects.equals(subscriptionTypeName, other.subscriptionTypeName) &&
        Objects.equals(creationDate, other.creationDate) &&
        Objects.equals(lastUpdatedDate, other.lastUpdatedDate) &&
        Objects.equals(expirationDate, other.expirationDate) &&
        Objects.equals(billingSource, other.billingSource) &&
        Objects.equals(details, other.details);
  }

  @Override
  public int hashCode() {
    return Objects.hash(subscriptionTypeName, creationDate, lastUpdatedDate, expirationDate, billingSource, details);
  }

  @Override
  public String toString() {
    return "UserSubscription{" +
        "subscriptionTypeName=" + subscriptionTypeName +
        ", creationDate=" + creationDate +
        ", lastUpdatedDate=" + lastUpdatedDate +
        ", expirationDate=" + expirationDate +
        ", billingSource=" + billingSource +
        ", details=" + details +
        "}";
  }
}
