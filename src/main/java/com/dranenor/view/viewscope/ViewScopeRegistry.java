package com.dranenor.view.viewscope;

import android.content.Context;
import android.view.View;

import com.dranenor.func.ContextFunction;
import com.dranenor.mobile4.screens.ViewHierarchyUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import timber.log.Timber;

/**
 * Maps registered views to scopes. A view gets the scope of a registered view that isDescendantOf
 * matches.
 */
public class ViewScopeRegistry {

    public static final String SERVICE_NAME =
            "com.dranenor.view.viewscope.VIEW_SCOPE_REGISTRY_SERVICE";

    /**
     * This field can be replaced. By default the registry is read as a system service, so the
     * context must answer SERVICE_NAME with it.
     */
    public static ContextFunction<ViewScopeRegistry, Context> factory =
            context -> (ViewScopeRegistry) context.getSystemService(SERVICE_NAME);

    public static ViewScopeRegistry from(Context context) {
        return factory.apply(context);
    }

    public static ViewScope2 getScope(View view) {
        return ViewScopeRegistry.from(view.getContext()).findScope(view);
    }

    /**
     * Registered views stay strongly referenced until unregister removes their entries.
     */
    private final HashMap<View, ViewScope2> scopesByView = new HashMap<>();

    /**
     * Associates a view with a ViewScope until unregister is called.
     * @param view owner of the scope
     * @param scope to be associated with this view hierarchy
     */
    public void register (View view, ViewScope2 scope) {
        // Rejects the view when findScope already finds a scope for it.
        if (findScope(view) != null) {
            throw new IllegalArgumentException("Scope already registered for this view or ancestor");
        }
        scopesByView.put(view, scope);
    }

    /**
     * Finds the scope of an ancestor, or itself if registered
     * @return scope or null if none is found
     */
    public ViewScope2 findScope(View view) {
        ViewScope2 scope = null;
        // This is a linear scan of all entries. If several entries match, the last one visited
        // wins, and HashMap iteration order is unspecified.
        for (View searchView : scopesByView.keySet()) {
            if (searchView == null) {
                continue;
            }
            if (ViewHierarchyUtils.isDescendantOf(searchView, view)) {
                scope = scopesByView.get(searchView);
            }
        }
        if (scope == null) {
            Timber.w("No scope found for view="+ view);
        }
        return scope;
    }

    /**
     * Removes every entry bound to this scope, compared by identity. Removing through the iterator
     * avoids ConcurrentModificationException.
     */
    public void unregister(ViewScope2 scope) {
        final Iterator<Map.Entry<View,ViewScope2>> itor = scopesByView.entrySet().iterator();

        while (itor.hasNext()) {
            final Map.Entry<View,ViewScope2> entry = itor.next();
            if (entry.getValue() == scope) {
                itor.remove();
            }
        }
    }
}
