/*
 * Binds an isp_name_item row: the root LinearLayout plus two required children, the name text and
 * the offer icon. bind looks both up by id and either builds the binding or throws naming the
 * first missing id. inflate creates a row with attachToRoot false, adds it to parent when asked,
 * and binds it the same way.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.syrario.android.speedtest.china.R;

/**
 * Binds isp_name_item (one provider name row of the compare-results card, ISPNameItemView): the
 * row itself (ispNameLayout, the root), the provider's name and the icon that marks an offer.
 */
public final class IspNameItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ispNameLayout;

    @NonNull
    public final TextView ispNameText;

    @NonNull
    public final ImageView offerIcon;

    private IspNameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ispNameText,
            @NonNull ImageView offerIcon) {
        this.rootView = rootView;
        // ispNameLayout is not looked up: it is the root itself, so both fields always refer to
        // the same LinearLayout.
        this.ispNameLayout = rootView;
        this.ispNameText = ispNameText;
        this.offerIcon = offerIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IspNameItemBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw below can report whichever id was being
        // looked up when the break happened.
        int id;
        missingId: {
            id = R.id.isp_name_text;
            TextView ispNameText = ViewBindings.findChildViewById(rootView, id);
            if (ispNameText == null) {
                break missingId;
            }
            id = R.id.offer_icon;
            ImageView offerIcon = ViewBindings.findChildViewById(rootView, id);
            if (offerIcon == null) {
                break missingId;
            }
            // Reached only when both children were found; the cast requires the root to be a
            // LinearLayout.
            return new IspNameItemBinding((LinearLayout) rootView, ispNameText, offerIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Relies on bind above for the lookups. parent must be non-null when attachToParent is true,
     * since addView is called on it.
     */
    @NonNull
    public static IspNameItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.isp_name_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
