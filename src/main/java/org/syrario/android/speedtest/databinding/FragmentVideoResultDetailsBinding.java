/*
 * Binds the video result details screen from a FrameLayout root: a top bar, five result rows, and
 * a share overlay made of a plain background view and a Lottie animation. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind finds each child by id in a
 * fixed order and hands each row's root to that row's own binding. It builds the object only once
 * every view is present; any missing id ends in missing, which throws.
 */
package org.syrario.android.speedtest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import org.syrario.android.speedtest.china.R;

/**
 * View binding of layout/fragment_video_result_details: one video test's rows and the share progress overlay (dimmed background and animation).
 */
public final class FragmentVideoResultDetailsBinding implements ViewBinding {
    /**
     * The root given to bind; getRoot returns this same instance.
     */
    private final FrameLayout rootView;
    /**
     * The top bar and each row are included layouts, so these fields hold their bindings, each
     * bound from the view found under its id.
     */
    public final VideoResultDetailsTopBarBinding topBar;
    public final VideoResultDetailsRenditionRowBinding renditionRow;
    public final VideoResultDetailsLoadTimeRowBinding loadTimeRow;
    public final VideoResultDetailsBufferingRowBinding bufferingRow;
    public final VideoResultDetailsLocationRowBinding locationRow;
    public final VideoResultDetailsProviderRowBinding providerRow;
    public final View videoShareLottieBackground;
    public final LottieAnimationView videoShareLottieAnimation;

    private FragmentVideoResultDetailsBinding(FrameLayout rootView, VideoResultDetailsTopBarBinding topBar, VideoResultDetailsRenditionRowBinding renditionRow, VideoResultDetailsLoadTimeRowBinding loadTimeRow, VideoResultDetailsBufferingRowBinding bufferingRow, VideoResultDetailsLocationRowBinding locationRow, VideoResultDetailsProviderRowBinding providerRow, View videoShareLottieBackground, LottieAnimationView videoShareLottieAnimation) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.renditionRow = renditionRow;
        this.loadTimeRow = loadTimeRow;
        this.bufferingRow = bufferingRow;
        this.locationRow = locationRow;
        this.providerRow = providerRow;
        this.videoShareLottieBackground = videoShareLottieBackground;
        this.videoShareLottieAnimation = videoShareLottieAnimation;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is told not to attach, so the root takes layout params from parent while
     * staying detached; it is attached with addView only when attachToParent is true, and that
     * case needs a non-null parent.
     */
    public static FragmentVideoResultDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_result_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind works the same on an attached or a detached root, since it only searches beneath
        // it.
        return bind(root);
    }

    public static FragmentVideoResultDetailsBinding bind(View rootView) {
        // Each lookup first stores its id so that a failure can pass that exact id to missing.
        int id;
        id = R.id.top_bar;
        View topBarView = ViewBindings.findChildViewById(rootView, id);
        // missing never returns normally; declaring it to return this type lets each check end
        // bind in a single statement.
        if (topBarView == null) return missing(rootView, id);
        VideoResultDetailsTopBarBinding topBar = VideoResultDetailsTopBarBinding.bind(topBarView);
        id = R.id.rendition_row;
        View renditionRowView = ViewBindings.findChildViewById(rootView, id);
        if (renditionRowView == null) return missing(rootView, id);
        VideoResultDetailsRenditionRowBinding renditionRow = VideoResultDetailsRenditionRowBinding.bind(renditionRowView);
        id = R.id.load_time_row;
        View loadTimeRowView = ViewBindings.findChildViewById(rootView, id);
        if (loadTimeRowView == null) return missing(rootView, id);
        VideoResultDetailsLoadTimeRowBinding loadTimeRow = VideoResultDetailsLoadTimeRowBinding.bind(loadTimeRowView);
        id = R.id.buffering_row;
        View bufferingRowView = ViewBindings.findChildViewById(rootView, id);
        if (bufferingRowView == null) return missing(rootView, id);
        VideoResultDetailsBufferingRowBinding bufferingRow = VideoResultDetailsBufferingRowBinding.bind(bufferingRowView);
        id = R.id.location_row;
        View locationRowView = ViewBindings.findChildViewById(rootView, id);
        if (locationRowView == null) return missing(rootView, id);
        VideoResultDetailsLocationRowBinding locationRow = VideoResultDetailsLocationRowBinding.bind(locationRowView);
        id = R.id.provider_row;
        View providerRowView = ViewBindings.findChildViewById(rootView, id);
        if (providerRowView == null) return missing(rootView, id);
        VideoResultDetailsProviderRowBinding providerRow = VideoResultDetailsProviderRowBinding.bind(providerRowView);
        id = R.id.video_share_lottie_background;
        View videoShareLottieBackground = ViewBindings.findChildViewById(rootView, id);
        if (videoShareLottieBackground == null) return missing(rootView, id);
        id = R.id.video_share_lottie_animation;
        LottieAnimationView videoShareLottieAnimation = ViewBindings.findChildViewById(rootView, id);
        if (videoShareLottieAnimation == null) return missing(rootView, id);
        // The FrameLayout cast happens after all lookups, so a root of another class fails with
        // ClassCastException rather than through missing.
        return new FragmentVideoResultDetailsBinding((FrameLayout) rootView, topBar, renditionRow, loadTimeRow, bufferingRow, locationRow, providerRow, videoShareLottieBackground, videoShareLottieAnimation);
    }

    /**
     * Always throws NullPointerException whose message ends with the resource name of id, for
     * example id/provider_row when the provider row is absent.
     */
    private static FragmentVideoResultDetailsBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
