package com.dranenor.speedtestengine.reporting.asyncbuilder;

/**
 * When a sub-builder of the composer is done, puts its report into the composer's report under
 * the given path (e.g. "sensors", "pressure") and tells the composer it is done.
 */
public class AddSubBuilderReportAtPath implements AsyncBuilderComposer.SubBuilderDoneAction {
    private final AsyncBuilderComposer parent;
    private final String[] path;

    public AddSubBuilderReportAtPath(AsyncBuilderComposer parent, String... path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void onConfigured(AsyncReportBuilder result) {
        parent.addToReportAtPath(result.toJson(), path);
        parent.onSubBuilderComplete(result);
    }
}
