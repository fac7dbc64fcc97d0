/*
 * Wraps a ReportBuilder so that builder calls go through a dispatcher built for a given executor,
 * while the report id stays readable directly. Completion callbacks are rewritten to hand back the
 * proxy instead of the underlying builder's result.
 */
package com.dranenor.speedtestengine.reporting.bgreports.builder;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.concurrent.ProxyThreadDispatcher;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.bgreports.ReportBuilder;

import java.util.concurrent.Executor;

public class BGReportBuilderProxy implements ReportBuilder {

    private final ReportBuilder mDispatch;

    private final String mGuid;

    public BGReportBuilderProxy(ReportBuilder dispatch, String guid) {
        mDispatch = dispatch;
        mGuid = guid;
    }

    /**
     * The report id is read from the real builder once, on the calling thread, and cached, so
     * getReportId never goes through the dispatcher.
     */
    public static BGReportBuilderProxy createProxy(Executor executor,
                                                   ReportBuilder builder) {
        return new BGReportBuilderProxy(
                ProxyThreadDispatcher.create(executor, ReportBuilder.class, builder),
                builder.getReportId());
    }

    @Override
    public void createReport(String trigger, String tag, ConfigurationListener<ReportBuilder> completionCallback) {
        // The delegate's result is dropped and this proxy is reported instead, so callers keep
        // using the dispatching wrapper for later calls such as finishReport.
        mDispatch.createReport(trigger, tag, result -> {
            completionCallback.onConfigured(BGReportBuilderProxy.this);
        });
    }

    @Override
    public String getReportId() {
        return mGuid;
    }

    @Override
    public void finishReport() {
        mDispatch.finishReport();
    }

    @Override
    public void createReport(String trigger,
                             String tag,
                             DenyList denyList,
                             ConfigurationListener<ReportBuilder> completionCallback) {
        // Same substitution as the two-argument overload; the deny list is passed through
        // unchanged.
        mDispatch.createReport(trigger, tag, denyList, result -> {
            completionCallback.onConfigured(BGReportBuilderProxy.this);
        });
    }
}
