/*
 * Supplies FcmTokenManager straight from FcmModule.provideFcmRegistrar, which takes no inputs. The
 * factory holds only the module and calls it anew on every get().
 */
package com.dranenor.mobile4.app;

import com.dranenor.mobile4.app.data.fcm.FcmTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FcmFactory3 implements Factory<FcmTokenManager> {
    private final FcmModule module;

    private FcmFactory3(FcmModule module) {
        this.module = module;
    }

    @Override
    public FcmTokenManager get() {
        return provideFcm(module);
    }

    public static FcmFactory3 create(FcmModule module) {
        return new FcmFactory3(module);
    }

    /**
     * Rejects a null module result with NullPointerException.
     */
    public static FcmTokenManager provideFcm(FcmModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFcmRegistrar());
    }
}
