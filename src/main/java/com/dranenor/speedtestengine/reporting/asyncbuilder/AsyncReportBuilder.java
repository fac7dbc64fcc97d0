/*
 * Contract for report fragments built asynchronously. build starts the work and reports completion
 * to the listener, toJson returns the fragment, and getState moves from IDLE to BUILDING to DONE.
 * The implementations here throw on a second build.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import androidx.annotation.IntDef;

import com.dranenor.framework.ConfigurationListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

/**
 * Builds a JSON report fragment, possibly asynchronously, and reports completion through
 * a listener.
 */

public interface AsyncReportBuilder {
    JSONObject toJson();
    void build(ConfigurationListener<AsyncReportBuilder> completion);

    /**
     * flag = true lets lint accept bitwise combinations of these constants, even though the
     * builders store exactly one of them.
     */
    @IntDef(value = {
        STATE_IDLE,
        STATE_BUILDING,
        STATE_DONE,
    }, flag = true)
    @Retention(RetentionPolicy.SOURCE)
    @interface BuilderMarker{}

    int STATE_IDLE = 0;
    int STATE_BUILDING = 1;
    int STATE_DONE = 2;

    @BuilderMarker int getState();
}
