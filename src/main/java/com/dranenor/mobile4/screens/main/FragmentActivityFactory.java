/*
 * Dagger-style factory that returns the FragmentActivity held by MainModule. get forwards to
 * provideInstance, which null-checks the module's result.
 */
package com.dranenor.mobile4.screens.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory {
    private final MainModule module;

    private FragmentActivityFactory(MainModule module) {
        this.module = module;
    }

    @Override
    public androidx.fragment.app.FragmentActivity get() {
        return provideInstance(module);
    }

    public static FragmentActivityFactory create(MainModule module) {
        return new FragmentActivityFactory(module);
    }

    /**
     * MainModule returns the same activity object it was constructed with, so every call yields
     * that one instance.
     */
    public static androidx.fragment.app.FragmentActivity provideInstance(MainModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFragmentActivity());
    }
}
