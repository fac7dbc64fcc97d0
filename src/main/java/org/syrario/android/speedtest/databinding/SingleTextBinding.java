/*
 * Binds a layout whose root is itself a single O2TextView, so no child lookup is done; bind casts
 * the root and exposes it both as the root and as textView.
 */
package org.syrario.android.speedtest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dranenor.speedtest.view.O2TextView;

public final class SingleTextBinding implements ViewBinding {

    @NonNull
    private final O2TextView rootView;

    @NonNull
    public final O2TextView textView;

    private SingleTextBinding(@NonNull O2TextView rootView, @NonNull O2TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public O2TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails here with ClassCastException.
        O2TextView textView = (O2TextView) rootView;

        return new SingleTextBinding((O2TextView) rootView, textView);
    }
}
