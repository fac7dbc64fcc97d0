/*
 * Attributes of an IMS registration: the feature tags, the transport and access network type
 * codes, and the SIP details. Unlike its sibling reports it implements CellIdentityModel without
 * extending ReportBase. It is built through newBuilder and serialized with the adapter from
 * typeAdapter.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;

import java.util.Set;

public abstract class ImsRegistrationAttributesReport
        implements CellIdentityModel {

    public static abstract class Builder extends CellIdentityModel.Builder<Builder> {

        /**
         * Feature tags are held in a Set, so a tag given twice counts once, and the order is
         * whatever that Set keeps.
         */
        public abstract Builder setFeatureTags(Set<String> featureTags);
        public abstract Builder setTransportType(Integer transportType);
        public abstract Builder setAccessNetworkType(Integer accessNetworkType);
        public abstract Builder setSipDetails(SipDetailsReport sipDetails);

        public abstract ImsRegistrationAttributesReport build();

    }

    public static ImsRegistrationAttributesReport.Builder newBuilder() {
        return new AbstractImsRegistrationAttributesReport.Builder();
    }


    public abstract Set<String> featureTags();
    public abstract Integer transportType();
    public abstract Integer accessNetworkType();
    public abstract SipDetailsReport sipDetails();

    public static TypeAdapter<ImsRegistrationAttributesReport> typeAdapter(Gson gson) {
        return new AutoValue_ImsRegistrationAttributesReport.GsonTypeAdapter(gson);
    }

}
