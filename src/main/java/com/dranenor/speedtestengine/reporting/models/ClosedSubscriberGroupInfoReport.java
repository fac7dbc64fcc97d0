/*
 * Copies the closed subscriber group fields of an Android ClosedSubscriberGroupInfo into an
 * immutable report that Gson can serialise. fromInfo runs builderFrom, which records the source
 * class along with the CSG identity, the indicator and the home NodeB name, and builds at once.
 * typeAdapter supplies the Gson adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.telephony.ClosedSubscriberGroupInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ClosedSubscriberGroupInfoReport extends ReportBase implements CellIdentityModel {

    public abstract int getCsgIdentity();

    public abstract boolean getCsgIndicator();

    public abstract String getHomeNodebName();

    public static abstract class Builder extends CellIdentityModel.Builder<Builder> {
        public abstract Builder setCsgIdentity(int csgId);

        public abstract Builder setCsgIndicator(boolean csgIndicator);

        public abstract Builder setHomeNodebName(String name);

        public abstract ClosedSubscriberGroupInfoReport build();
    }

    /**
     * Sets every field the report declares, so fromInfo can call build straight away with nothing
     * left to fill.
     */
    private static Builder builderFrom(ClosedSubscriberGroupInfo info) {
        return new AutoValue_ClosedSubscriberGroupInfoReport.Builder()
            .setSourceClass(info.getClass())
            .setCsgIdentity(info.getCsgIdentity())
            .setCsgIndicator(info.getCsgIndicator())
            .setHomeNodebName(info.getHomeNodebName());
    }

    public static ClosedSubscriberGroupInfoReport fromInfo(ClosedSubscriberGroupInfo info) {
        return builderFrom(info).build();
    }

    public static TypeAdapter<ClosedSubscriberGroupInfoReport> typeAdapter(Gson gson) {
        return new AutoValue_ClosedSubscriberGroupInfoReport.GsonTypeAdapter(gson);
    }
}
