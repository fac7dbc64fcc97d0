/*
 * Looks up the celebration dialog's background, panel, animation, text and OK button under a
 * ConstraintLayout root and stores them as final, typed fields. inflate builds the layout without
 * attaching it, adds it to parent only on request, and hands the new root to bind. bind can also
 * be called on a root inflated elsewhere. A labelled block lets each failed lookup jump to one
 * error path that reports the missing id.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import org.syrario.android.speedtest.china.R;

/**
 * Binds fifty_billion_celebration_dialog (FiftyBillionCelebrationDialog): the dimmed background,
 * the dialog panel with its animation, the celebration text and the OK button.
 */
public final class FiftyBillionCelebrationDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind means the layout root must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final LinearLayout dialog;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView celebrationText;

    @NonNull
    public final Button okButton;

    private FiftyBillionCelebrationDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
            @NonNull LinearLayout dialog, @NonNull LottieAnimationView animationView,
            @NonNull TextView celebrationText, @NonNull Button okButton) {
        this.rootView = rootView;
        this.background = background;
        this.dialog = dialog;
        this.animationView = animationView;
        this.celebrationText = celebrationText;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FiftyBillionCelebrationDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out of this block with id still set to the lookup that failed. For
        // example, a missing text view leaves id at fifty_billion_text, whose resource name then
        // goes into the exception message.
        missingId: {
            id = R.id.fifty_billion_background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.fifty_billion_dialog;
            LinearLayout dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }
            id = R.id.fifty_billion_animation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.fifty_billion_text;
            TextView celebrationText = ViewBindings.findChildViewById(rootView, id);
            if (celebrationText == null) {
                break missingId;
            }
            id = R.id.fifty_billion_ok_button;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new FiftyBillionCelebrationDialogBinding((ConstraintLayout) rootView, background, dialog,
                    animationView, celebrationText, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FiftyBillionCelebrationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout parameters from
        // parent without adding the view. parent may be null only when attachToParent is false;
        // otherwise addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.fifty_billion_celebration_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
