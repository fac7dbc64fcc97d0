/*
 * Supplies an UpdateLocationConfigTransformer by calling the module's no-argument provider method
 * and rejecting a null result with a NullPointerException.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BGReportPolicyModule_ProvidesUpdateLocationConfigTransformerFactory implements Factory<UpdateLocationConfigTransformer> {
    private final BGReportPolicyModule module;

    public BGReportPolicyModule_ProvidesUpdateLocationConfigTransformerFactory(BGReportPolicyModule module) {
        this.module = module;
    }

    @Override
    public UpdateLocationConfigTransformer get() {
        // No instance is cached here; each get() calls the module again, so any reuse of the
        // transformer is up to the module method.
        return providesUpdateLocationConfigTransformer(module);
    }

    public static BGReportPolicyModule_ProvidesUpdateLocationConfigTransformerFactory create(BGReportPolicyModule module) {
        return new BGReportPolicyModule_ProvidesUpdateLocationConfigTransformerFactory(module);
    }

    public static UpdateLocationConfigTransformer providesUpdateLocationConfigTransformer(BGReportPolicyModule module) {
        return Preconditions.checkNotNullFromProvides(module.providesUpdateLocationConfigTransformer());
    }
}
