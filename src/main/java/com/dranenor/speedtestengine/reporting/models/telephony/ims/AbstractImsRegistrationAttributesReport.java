/*
 * Holds one IMS registration attributes report: a source-class string, an integer returned as the
 * access network type, a transport type, a set of feature tags and optional SIP details. Four of
 * the five values are required. Both the constructor and the Builder setters throw
 * NullPointerException on null for those, and build() throws IllegalStateException naming every
 * required value that was never set. The Builder passes its values to
 * AutoValue_ImsRegistrationAttributesReport, which calls this constructor.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

abstract class AbstractImsRegistrationAttributesReport extends ImsRegistrationAttributesReport {

  private final String sourceClass;

  /**
   * Holds the value returned by accessNetworkType() and written by setAccessNetworkType. It is
   * required and never null.
   */
  private final Integer attributeFlags;
  private final Integer transportType;

  /**
   * The set is stored as passed, not copied, and is required to be non-null.
   */
  private final Set<String> featureTags;

  private final SipDetailsReport sipDetails;

  AbstractImsRegistrationAttributesReport(
      String sourceClass,
      Integer attributeFlags,
      Integer transportType,
      Set<String> featureTags,
      SipDetailsReport sipDetails
      ) {
    if (sourceClass == null) {
      throw new NullPointerException("Null sourceClass");
    }
    this.sourceClass = sourceClass;
    // Each required value is checked right before it is assigned, so the first null argument in
    // parameter order decides which message is thrown.
    if (attributeFlags == null) {
      throw new NullPointerException("Null attributeFlags");
    }
    this.attributeFlags = attributeFlags;
    if (transportType == null) {
      throw new NullPointerException("Null transportType");
    }
    this.transportType = transportType;
    if (featureTags == null) {
      throw new NullPointerException("Null featureTags");
    }
    this.featureTags = featureTags;
    // sipDetails is the only optional value and may be null.
    this.sipDetails = sipDetails;
  }

  @Override
  public Integer accessNetworkType() {
    return this.attributeFlags;
  }

  @SerializedName("class")
  @Override
  public String getSourceClass() {
    return this.sourceClass;
  }

  @Override
  public Set<String> featureTags() {
    return this.featureTags;
  }

  @Override
  public SipDetailsReport sipDetails() {
    return this.sipDetails;
  }

  @Override
  public Integer transportType() {
    return this.transportType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImsRegistrationAttributesReport) {
      ImsRegistrationAttributesReport that = (ImsRegistrationAttributesReport) o;
      // The four required values are compared without null guards, which holds because the
      // constructor rejects null for each of them. The set comparison uses Set equality, so the
      // order of the feature tags does not matter.
      return this.sourceClass.equals(that.getSourceClass())
          && this.attributeFlags.equals(that.accessNetworkType())
          && this.transportType.equals(that.transportType())
          && this.featureTags.equals(that.featureTags())
          && (this.sipDetails == null ? that.sipDetails() == null : this.sipDetails.equals(that.sipDetails()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= sourceClass.hashCode();
    h$ *= 1000003;
    // Only sipDetails needs a null guard. The other values are non-null by construction.
    h$ ^= attributeFlags.hashCode();
    h$ *= 1000003;
    h$ ^= transportType.hashCode();
    h$ *= 1000003;
    h$ ^= featureTags.hashCode();
    h$ *= 1000003;
    h$ ^= (sipDetails == null) ? 0 : sipDetails.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ImsRegistrationAttributesReport{"
        + "sourceClass=" + sourceClass + ", "
        + "attributeFlags=" + attributeFlags + ", "
        + "transportType=" + transportType + ", "
        + "featureTags=" + featureTags + ", "
        + "sipDetails=" + sipDetails
        + "}";
  }

  static class Builder extends ImsRegistrationAttributesReport.Builder {

    private String sourceClass;
    private Integer attributeFlags;
    private Integer transportType;
    private Set<String> featureTags;
    private SipDetailsReport sipDetails;

    @Override
    public ImsRegistrationAttributesReport.Builder setAccessNetworkType(Integer flags) {
      if (flags == null) {
        throw new NullPointerException("Null attributeFlags");
      }
      this.attributeFlags = flags;
      return this;
    }

    @Override
    public ImsRegistrationAttributesReport build() {
      String sourceClass = this.sourceClass;
      // The nested checks create the report only when all four required values are set. If any one
      // is missing, control falls through to build the error message.
      if (sourceClass != null) {
        Integer attributeFlags = this.attributeFlags;
        if (attributeFlags != null) {
          Integer transportType = this.transportType;
          if (transportType != null) {
            Set<String> featureTags = this.featureTags;
            if (featureTags != null) {
              return new AutoValue_ImsRegistrationAttributesReport(sourceClass, attributeFlags, transportType,
                  featureTags, sipDetails);
            }
          }
        }
      }
      // Lists every required property that is still unset.
      StringBuilder missing = new StringBuilder();
      // Each check runs on its own, so the message names every missing value. For example, with
      // only sourceClass and featureTags set, the message is "Missing required properties:
      // attributeFlags transportType".
      if (this.sourceClass == null) {
        missing.append(" sourceClass");
      }
      if (this.attributeFlags == null) {
        missing.append(" attributeFlags");
      }
      if (this.transportType == null) {
        missing.append(" transportType");
      }
      if (this.featureTags == null) {
        missing.append(" featureTags");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }

    @Override
    public ImsRegistrationAttributesReport.Builder setFeatureTags(Set<String> featureTags) {
      // Rejecting null here means build() can only report featureTags as missing when
      // setFeatureTags was never called.
      if (featureTags == null) {
        throw new NullPointerException("Null featureTags");
      }
      this.featureTags = featureTags;
      return this;
    }

    @Override
    public ImsRegistrationAttributesReport.Builder setSipDetails(SipDetailsReport sipDetails) {
      // No null check, since SIP details are optional.
      this.sipDetails = sipDetails;
      return this;
    }

    @Override
    public ImsRegistrationAttributesReport.Builder setTransportType(Integer transportType) {
      if (transportType == null) {
        throw new NullPointerException("Null transportType");
      }
      this.transportType = transportType;
      return this;
    }

    @Override
    public ImsRegistrationAttributesReport.Builder setSourceClass(String rcsManagerClass) {
      if (rcsManagerClass == null) {
        throw new NullPointerException("Null sourceClass");
      }
      this.sourceClass = rcsManagerClass;
      return this;
    }

  }
}
