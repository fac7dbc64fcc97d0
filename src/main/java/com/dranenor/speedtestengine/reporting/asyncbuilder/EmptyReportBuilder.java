/*
 * Placeholder builder with no content: it completes synchronously inside build, and its toJson
 * returns null.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import com.dranenor.framework.ConfigurationListener;

import org.json.JSONObject;

public class EmptyReportBuilder implements AsyncReportBuilder {
    private @BuilderMarker int state = STATE_IDLE;
    /**
     * Always null, so consumers of toJson must accept a null fragment.
     */
    final JSONObject json = null;
    @Override
    public JSONObject toJson() {
        return json;
    }

    @Override
    public void build(ConfigurationListener<AsyncReportBuilder> completion) {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("Can't build in state " + state);
        }
        // Moves straight from IDLE to DONE without passing through BUILDING.
        state = STATE_DONE;
        if (completion != null) {
            completion.onConfigured(this);
        }
    }

    @Override
    public @BuilderMarker int getState() {
        return state;
    }
}
