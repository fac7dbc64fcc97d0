package org.syrario.android.speedtest.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * The site detail page's error section on tablets, with its retry button.
 */
public final class SiteDetailTabletErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button retryButton;

    private SiteDetailTabletErrorBinding(LinearLayout rootView, Button retryButton) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Looks each view up by id; the first one missing ends the bind with its name. */
    public static SiteDetailTabletErrorBinding bind(View view) {
        int id;
        id = R.id.retry_button;
        Button retryButton = ViewBindings.findChildViewById(view, id);
        if (retryButton != null) {
            return new SiteDetailTabletErrorBinding((LinearLayout) view, retryButton);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
