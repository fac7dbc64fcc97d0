/*
 * Binds server_provider, a merge layout whose children land directly in the given parent, which
 * becomes the binding's root. inflate adds the layout's views to parent, then binds parent by
 * finding its single required FrameLayout child.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/server_provider (generated form), a merge layout: the container of the
 * server and provider display, bound on its parent.
 */
public final class ServerProviderBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout serverProviderContainer;

    private ServerProviderBinding(View rootView, FrameLayout serverProviderContainer) {
        this.rootView = rootView;
        this.serverProviderContainer = serverProviderContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ServerProviderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The check comes before inflating, because a merge layout can only be inflated into an
        // existing parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent because parent is non-null.
        inflater.inflate(R.layout.server_provider, parent);
        return bind(parent);
    }

    public static ServerProviderBinding bind(View rootView) {
        // With one required child no labelled block is needed; a failed lookup reports its id
        // directly.
        int id = R.id.server_provider_container;
        FrameLayout serverProviderContainer = ViewBindings.findChildViewById(rootView, id);
        if (serverProviderContainer == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ServerProviderBinding(rootView, serverProviderContainer);
    }
}
