package com.dranenor.framework;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the builder of a component for a given target type: the nearest Source in the context
 * chain (the context, its bases, then the application) that hands one out.
 */
public final class ComponentBuilder {

    /** A context that builds components for the target types it knows. */
    public interface Source {
        /** The builder for target, or null when this source builds none. */
        <T> T builderFor(Class<T> target);
    }

    private ComponentBuilder() {
    }

    public static <T> T builderFor(Context context, Class<T> target) {
        // ContextLookup.find throws when no context in the chain is a Source.
        Source source = ContextLookup.find(context, Source.class);
        T builder = source.builderFor(target);
        if (builder == null) {
            builder = searchChain(context, target);
        }
        if (builder == null) {
            throw new IllegalStateException("No component builder for " + target.getName() + " in the context chain");
        }
        return builder;
    }

    private static <T> T searchChain(Context context, Class<T> target) {
        Context current = context;
        while (current != null) {
            if (current instanceof Source) {
                T builder = ((Source) current).builderFor(target);
                if (builder != null) {
                    return builder;
                }
            }
            current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
        }
        Context application = context.getApplicationContext();
        if (application instanceof Source) {
            return ((Source) application).builderFor(target);
        }
        return null;
    }
}
