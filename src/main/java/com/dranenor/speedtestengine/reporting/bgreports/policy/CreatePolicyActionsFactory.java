package com.dranenor.speedtestengine.reporting.bgreports.policy;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportSettings;

/**
 * Makes the policy actions for one evaluation, bound to the settings it runs with.
 */
public interface CreatePolicyActionsFactory
{
    CreatePolicyActions create(BGReportSettings config);
}
