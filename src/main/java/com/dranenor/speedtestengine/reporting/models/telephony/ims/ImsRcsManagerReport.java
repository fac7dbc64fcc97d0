/*
 * Report of one RCS manager: its current ImsRegistrationInfo, the list of registration change
 * events, the subscription id and a nested RcsUceAdapterReport. It follows the same builder and
 * Gson adapter pattern as ImsMmTelManagerReport, but records no capability flags and no slot
 * index.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.List;

public abstract class ImsRcsManagerReport extends ReportBase
        implements CellIdentityModel {

    public static abstract class Builder extends CellIdentityModel.Builder<Builder> {

        public abstract Builder setRegistrationState(ImsRegistrationInfo registrationState);
        public abstract Builder setRegistrationEvents(List<ImsRegistrationStateChangeEventReport> registrationEvents);
        public abstract Builder setSubscriptionId(Integer subscriptionId);
        /**
         * The nested RcsUceAdapterReport needs a non-null sourceClass when it is built, so it must
         * be fully built before it is passed here.
         */
        public abstract Builder setUceAdapterReport(RcsUceAdapterReport uceAdapterReport);

        public abstract ImsRcsManagerReport build();

    }

    public static ImsRcsManagerReport.Builder newBuilder() {
        return new AbstractImsRcsManagerReport.Builder();
    }


    public abstract ImsRegistrationInfo registrationState();
    public abstract List<ImsRegistrationStateChangeEventReport> registrationEvents();
    public abstract Integer subscriptionId();
    public abstract RcsUceAdapterReport uceAdapterReport();

    public static TypeAdapter<ImsRcsManagerReport> typeAdapter(Gson gson) {
        return new AutoValue_ImsRcsManagerReport.GsonTypeAdapter(gson);
    }

}
