/*
 * Wraps a report builder so its calls go through a proxy made by AsyncInvocationHandler over an
 * executor. Both create paths forward to that proxy with their own callback, and the callback
 * gives the caller's listener this wrapper rather than the builder it received. The report id is
 * stored when wrapping, so reading it never goes through the proxy.
 */
package com.dranenor.speedtestengine.reporting.bgreports.builder;

import com.dranenor.framework.ConfigurationListener;
import com.dranenor.framework.concurrent.AsyncInvocationHandler;
import com.dranenor.speedtestengine.reporting.DenyList;
import com.dranenor.speedtestengine.reporting.bgreports.ReportBuilder;

import java.util.concurrent.Executor;

public class AsyncBGReportBuilder implements ReportBuilder
{
    private final ReportBuilder delegate;
    private final String reportId;

    public AsyncBGReportBuilder(ReportBuilder delegate, String reportId) {
        this.delegate = delegate;
        this.reportId = reportId;
    }

    public static AsyncBGReportBuilder wrap(Executor executor, ReportBuilder builder) {
        // The id is read once from the unwrapped builder, here at wrap time, and kept in the
        // field.
        return new AsyncBGReportBuilder(AsyncInvocationHandler.newProxy(executor, ReportBuilder.class, builder),
                builder.getReportId());
    }

    private void onReportCreated(
            ConfigurationListener<ReportBuilder> listener,
            ReportBuilder reportBuilder
    ) {
        // The listener gets the wrapper, not the builder passed in, so later calls made on it keep
        // going through the proxy.
        listener.onConfigured(this);
    }

    private void onReportCreatedAsync(
            ConfigurationListener<ReportBuilder> listener,
            ReportBuilder reportBuilder
    ) {
        listener.onConfigured(this);
    }

    @Override
    public String getReportId() {
        return reportId;
    }

    @Override
    public void createReport(String trigger, String tag, DenyList deny,
                             ConfigurationListener<ReportBuilder> listener)
    {
        delegate.createReport(trigger, tag, deny, (reportBuilder) -> {
            onReportCreatedAsync(listener, reportBuilder);
        });
    }

    @Override
    public void finishReport() {
        delegate.finishReport();
    }

    @Override
    public void createReport(String trigger, String tag, ConfigurationListener<ReportBuilder> listener) {
        delegate.createReport(trigger, tag, (reportBuilder) -> {
            onReportCreated(listener, reportBuilder);
        });
    }

}
