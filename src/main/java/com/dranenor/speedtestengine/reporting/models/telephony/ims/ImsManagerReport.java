/*
 * Report that groups two lists of IMS manager reports, one of ImsMmTelManagerReport and one of
 * ImsRcsManagerReport, alongside whatever ReportBase and CellIdentityModel contribute. Callers get
 * a builder from newBuilder, set both lists and call build. typeAdapter builds the adapter from
 * the caller's Gson instance so the report can be written and read as JSON.
 */
package com.dranenor.speedtestengine.reporting.models.telephony.ims;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.CellIdentityModel;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.List;

public abstract class ImsManagerReport extends ReportBase
        implements CellIdentityModel {

    public static abstract class Builder extends CellIdentityModel.Builder<Builder> {

        public abstract Builder setMmTelReports(List<ImsMmTelManagerReport> mmTelReports);
        public abstract Builder setRcsReports(List<ImsRcsManagerReport> rcsReports);

        public abstract ImsManagerReport build();

    }

    public static ImsManagerReport.Builder newBuilder() {
        return new AbstractImsManagerReport.Builder();
    }

    public abstract List<ImsMmTelManagerReport> mmTelReports();
    public abstract List<ImsRcsManagerReport> rcsReports();

    public static TypeAdapter<ImsManagerReport> typeAdapter(Gson gson) {
        return new AutoValue_ImsManagerReport.GsonTypeAdapter(gson);
    }

}
