/*
 * Holds a root JSON object filled by addFields and runs a set of asynchronous sub-builders taken
 * from a SubBuilderProvider. It tracks outstanding sub-builders in a list, and each sub-builder's
 * callback must call onSubBuilderDone; when the list empties, the completion listener fires once.
 * The composite itself merges only what addFields receives, so sub-builder output reaches the root
 * only through whatever those callbacks do.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import androidx.core.util.Pair;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.utils.ArrayUtils;
import com.dranenor.utils.JsonUtils;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Builds a JSON object from asynchronous sub-builders and completes once every sub-builder
 * has reported back. The completion callback receives this builder.
 */
public class CompositeBuilder implements AsyncReportBuilder {

    public interface CompletionCallback extends
            ConfigurationListener<AsyncReportBuilder> {
        @Override
        void onConfigured(AsyncReportBuilder builder);
    }

    public interface SubBuilderProvider {
        List<Pair<AsyncReportBuilder, CompletionCallback>> createSubBuilders(
                CompositeBuilder builder);
    }

    private final JsonReportBuilder rootReport = new JsonReportBuilder(new JSONObject());
    /**
     * Outstanding sub-builders. During build the composite itself is also held here as a guard
     * entry.
     */
    private final List<AsyncReportBuilder> subBuilders = new LinkedList<>();
    private final SubBuilderProvider subBuilderProvider;
    private @BuilderMarker int state = STATE_IDLE;
    private ConfigurationListener<AsyncReportBuilder> completion;

    public CompositeBuilder(SubBuilderProvider subBuilderProvider) {
        this.subBuilderProvider = subBuilderProvider;
    }

    /**
     * An empty source adds nothing. With no field names the whole source is merged; otherwise
     * buildJson picks out only the named fields before the merge.
     */
    public void addFields(JSONObject source, String... fields) {
        if (JsonUtils.isEmpty(source)) {
            return;
        }

        JSONObject json;
        if (ArrayUtils.isNullOrEmpty(fields)) {
            JsonReportBuilder tempBuilder = new JsonReportBuilder(source);
            json = tempBuilder.getJson();
        } else {
            json = JsonReportBuilder.buildJson(source, fields);
        }
        rootReport.merge(json);
    }

    @Override
    public JSONObject toJson() {
        return rootReport.getJson();
    }

    private boolean isDone(@BuilderMarker int state) {
        return state == STATE_DONE;
    }

    private void finishIfDone() {
        // Completes once, when no sub-builders remain.
        if (!isDone(state) && subBuilders.isEmpty()) {
            state = STATE_DONE;
            // The listener is cleared before it is invoked, so a reentrant finishIfDone call can't
            // notify twice.
            ConfigurationListener<AsyncReportBuilder> completion = this.completion;
            this.completion = null;
            if (completion != null) {
                completion.onConfigured(this);
            }
        }
    }

    private void startSubBuilders() {
        List<Pair<AsyncReportBuilder, CompletionCallback>> builderPairs =
                subBuilderProvider.createSubBuilders(this);
        for (Pair<AsyncReportBuilder, CompletionCallback> pair : builderPairs) {
            AsyncReportBuilder subBuilder = pair.first;
            CompletionCallback completion = pair.second;
            // Each sub-builder is added before it starts, so one that completes synchronously
            // inside build is found by onSubBuilderDone instead of causing an
            // IllegalArgumentException.
            subBuilders.add(subBuilder);
            subBuilder.build(completion);
        }
    }

    @Override
    public void build(ConfigurationListener<AsyncReportBuilder> completion) {
        if (state != STATE_IDLE) {
            throw new IllegalStateException("Can't build in state " + state);
        }
        state = STATE_BUILDING;
        this.completion = completion;

        // Keep this builder in the list while sub-builders start, so that a sub-builder
        // completing synchronously can't finish the composite early.
        subBuilders.add(this);
        startSubBuilders();
        subBuilders.remove(this);
        // If the provider returned no sub-builders, or all of them completed synchronously, the
        // composite completes here, inside build.
        finishIfDone();
    }

    public void onSubBuilderDone(AsyncReportBuilder subBuilder) {
        // A second report from the same sub-builder throws, because the first report already
        // removed it.
        if (!subBuilders.remove(subBuilder)) {
            throw new IllegalArgumentException("Not an active sub-builder: " + subBuilder);
        }
        finishIfDone();
    }

    @BuilderMarker
    @Override
    public int getState() {
        return state;
    }
}
