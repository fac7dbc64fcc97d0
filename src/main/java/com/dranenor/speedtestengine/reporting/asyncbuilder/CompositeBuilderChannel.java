package com.dranenor.speedtestengine.reporting.asyncbuilder;

/**
 * Routes a finished sub-builder back to its composite: its report goes into the composite's report
 * under the given path (e.g. "sensors", "gravity"), then the composite is told the sub-builder is
 * done (as AddSubBuilderReportAtPath does for AsyncBuilderComposer).
 */
public class CompositeBuilderChannel implements CompositeBuilder.CompletionCallback {
    private final CompositeBuilder parent;
    private final String[] path;

    public CompositeBuilderChannel(CompositeBuilder parent, String... path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void onConfigured(AsyncReportBuilder builder) {
        parent.addFields(builder.toJson(), path);
        parent.onSubBuilderDone(builder);
    }
}
