/*
 * Runs a group of asynchronous report builders as one builder and merges their JSON into a single
 * object. build() asks the factory for builder and done-action pairs, starts each one, and waits
 * until every one has reported back through onSubBuilderComplete(). addToReportAtPath() merges
 * JSON into the shared result that toJson() returns. The composer can be built only once and moves
 * through states 0, 1 and 2, calling its callback when the active list becomes empty.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import androidx.core.util.Pair;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.speedtestengine.reporting.JsonReportBuilder;
import com.dranenor.utils.JsonUtils;
import com.dranenor.utils.NullOrEmpty;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class AsyncBuilderComposer implements AsyncReportBuilder {

    /**
     * Called from build() with this composer as parent. Each Pair must hold an AsyncReportBuilder
     * first and a SubBuilderDoneAction second, or the casts in startSubBuilders() throw
     * ClassCastException.
     */
    public interface SubBuilderFactory {
        List<Pair> createSubBuilders(AsyncBuilderComposer parent);
    }

    /**
     * Listener handed to one sub-builder's build(), so it is told when that sub-builder finishes.
     */
    public interface SubBuilderDoneAction extends ConfigurationListener<AsyncReportBuilder> {
        void onConfigured(AsyncReportBuilder result);
    }

    private final SubBuilderFactory mFactory;
    private final JsonReportBuilder mJsonMerger = new JsonReportBuilder(new JSONObject());
    private final List<AsyncReportBuilder> mActiveBuilders = new LinkedList<>();

    /**
     * 0 means not yet built, 1 means building, and 2 means complete; isTerminalState() accepts
     * only 2.
     */
    private int mState = 0;
    private ConfigurationListener<AsyncReportBuilder> mCallback;

    public AsyncBuilderComposer(SubBuilderFactory factory) {
        mFactory = factory;
    }

    private boolean isTerminalState(int state) {
        switch (state) {
            case 2:
                return true;
        }
        return false;
    }

    /**
     * Does nothing once in state 2, so a second empty-list check cannot fire the callback again.
     */
    private void completeIfSubBuildersDone() {
        if (isTerminalState(mState)) {
            return;
        }
        if (mActiveBuilders.isEmpty()) {
            mState = 2;
            ConfigurationListener<AsyncReportBuilder> cb = mCallback;
            // Callbacks must only be called once
            mCallback = null;
            if (null != cb) {
                cb.onConfigured(this);
            }
        }
    }

    private void startSubBuilders() {
        // Add each sub-builder to the active list before starting it since
        // it may complete before this method returns
        for (Pair res : mFactory.createSubBuilders(this)) {
            AsyncReportBuilder builder = (AsyncReportBuilder) res.first;
            SubBuilderDoneAction doneAction = (SubBuilderDoneAction) res.second;
            mActiveBuilders.add(builder);
            builder.build(doneAction);
        }
    }

    /**
     * An empty or missing report is ignored. With no fields the report is merged at the root. With
     * fields, for example ("sensors", "light"), it is first nested under that path and then
     * merged.
     */
    public void addToReportAtPath(JSONObject report, String... fields) {
        if (JsonUtils.isEmpty(report)) {
            return;
        }
        JSONObject tmp;
        if (NullOrEmpty.isNullOrEmpty(fields)) {
            tmp = new JsonReportBuilder(report).getJson();
        } else {
            tmp = JsonReportBuilder.buildJson(report, fields);
        }
        mJsonMerger.merge(tmp);
    }

    // AsyncReportBuilder
    @Override
    public void build(ConfigurationListener<AsyncReportBuilder> callback) {
        // A second build() call, whether during the build or after it, throws instead of
        // restarting.
        if (mState != 0) {
            throw new IllegalStateException("Can't build in state " + mState);
        }
        mState = 1;
        mCallback = callback;
        // Prevent build from triggering this instance's onEvent by adding
        // it to the active builder list
        mActiveBuilders.add(this);
        startSubBuilders();
        // Complete afterwards to prevent duplicated onEvent() calls if sub-builders
        // call onEvent() synchronously (unlikely but possible)
        mActiveBuilders.remove(this);
        completeIfSubBuildersDone();
    }

    @Override
    public JSONObject toJson() {
        return mJsonMerger.getJson();
    }

    @Override
    public int getState() {
        return mState;
    }

    /**
     * Removing a builder that is not active, for example one reporting twice, throws. Otherwise
     * completion is rechecked, and it fires once the list is empty.
     */
    public void onSubBuilderComplete(AsyncReportBuilder subBuilder) {
        if (!mActiveBuilders.remove(subBuilder)) {
            throw new IllegalArgumentException("Not an active sub-builder: " + subBuilder);
        }
        completeIfSubBuildersDone();
    }
}
