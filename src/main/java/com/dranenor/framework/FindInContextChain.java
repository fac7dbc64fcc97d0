package com.dranenor.framework;

import android.content.Context;

/**
 * Finds the object of a given type in a context's chain (the context, the contexts it wraps, its
 * application): {@link ContextLookup} under the name these callers use.
 */
public final class FindInContextChain {

    private FindInContextChain() {
    }

    public static <T> T findContextWith(Context context, Class<T> clazz) {
        return ContextLookup.find(context, clazz);
    }
}
