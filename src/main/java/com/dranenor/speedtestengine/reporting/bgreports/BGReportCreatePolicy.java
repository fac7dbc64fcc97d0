package com.dranenor.speedtestengine.reporting.bgreports;

import io.reactivex.Completable;

/**
 * Decides whether a background report may be created now. The returned Completable completes when
 * it may, and fails with PolicyProhibitsReportException when the policy refuses it.
 */
public interface BGReportCreatePolicy
{
    Completable ensureCreateReportAllowed(BGReportSettings config);

    class PolicyProhibitsReportException extends Exception
    {
        public PolicyProhibitsReportException(String message)
        {
            super(message);
        }
    }
}
