/*
 * Gives typed access to the views of the vpn_switch layout, which are an animation view and a text
 * switcher under a LinearLayout root. inflate inflates the layout and hands it to bind. bind finds
 * both children by id, and a missing child ends the labeled block. The exception then names the id
 * that was looked up last.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/vpn_switch: VpnSwitch's connect animation and its state text.
 */
public final class VpnSwitchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView vpnSwitchAnimation;
    public final TextSwitcher vpnSwitchText;

    private VpnSwitchBinding(LinearLayout rootView, LottieAnimationView vpnSwitchAnimation, TextSwitcher vpnSwitchText) {
        this.rootView = rootView;
        this.vpnSwitchAnimation = vpnSwitchAnimation;
        this.vpnSwitchText = vpnSwitchText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToParent false always returns the layout root. It is added to parent
     * afterwards only when requested, so a null parent is allowed only with false.
     */
    public static VpnSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.vpn_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VpnSwitchBinding bind(View rootView) {
        int id;
        // id is updated before each lookup so that, after a break, the error message names the
        // view that was not found.
        missingId: {
            id = R.id.vpn_switch_animation;
            LottieAnimationView vpnSwitchAnimation = ViewBindings.findChildViewById(rootView, id);
            if (vpnSwitchAnimation == null) {
                break missingId;
            }
            id = R.id.vpn_switch_text;
            TextSwitcher vpnSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (vpnSwitchText == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new VpnSwitchBinding((LinearLayout) rootView, vpnSwitchAnimation, vpnSwitchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
