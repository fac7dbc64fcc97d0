package com.dranenor.speedtestengine.reporting.bgreports.builder;

import com.dranenor.framework.EventListener;
import com.dranenor.framework.concurrent.ProxyThreadDispatcher;
import com.dranenor.speedtestengine.reporting.ReportDenyList;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportBuilder;

import java.util.concurrent.Executor;

/**
 * Sends every call to the wrapped builder through ProxyThreadDispatcher on the given executor.
 * Completion callbacks receive this proxy, not the inner builder.
 */
public class BGReportBuilderProxy implements BGReportBuilder {

    private final BGReportBuilder mDispatch;

    /**
     * The guid is read once in createProxy, on the caller's thread, so getGuid never goes through
     * the dispatcher.
     */
    private final String mGuid;

    public BGReportBuilderProxy(BGReportBuilder dispatch, String guid) {
        mDispatch = dispatch;
        mGuid = guid;
    }

    public static BGReportBuilderProxy createProxy(Executor executor,
                                                   BGReportBuilder builder) {
        return new BGReportBuilderProxy(
                ProxyThreadDispatcher.create(executor, BGReportBuilder.class, builder),
                builder.getGuid());
    }

    @Override
    public void createReport(String trigger, String tag, EventListener<BGReportBuilder> completionCallback) {
        // The inner result is replaced with this proxy so that later calls made from the callback
        // also pass through the executor.
        mDispatch.createReport(trigger, tag, result -> {
            completionCallback.onEvent(BGReportBuilderProxy.this);
        });
    }

    @Override
    public String getGuid() {
        return mGuid;
    }

    @Override
    public void processReport() {
        mDispatch.processReport();
    }

    @Override
    public void createReport(String trigger,
                             String tag,
                             ReportDenyList denyList,
                             EventListener<BGReportBuilder> completionCallback) {
        mDispatch.createReport(trigger, tag, denyList, result -> {
            completionCallback.onEvent(BGReportBuilderProxy.this);
        });
    }
}
