/*
 * A server row that is in a loading state (loading text and spinner) or a content state (title,
 * subtitle, ring, optional favorite star). Two flags, loading and selected, feed updateColors.
 * While loading, colour changes are deferred, and finishing the load applies the current
 * selection. The favorite choice moves the title's start edge between the star and the ring by
 * editing a cloned ConstraintSet. Animated variants chain BaseRingLayout fades and report
 * completion by callback.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranenor.framework.Callback;
import com.dranenor.framework.TestAccessor;
import com.dranenor.view.viewscope.ViewScope2;

import org.syrario.android.speedtest.china.R;

public class HostProviderAssemblyServerItem extends BaseRingLayout {

    @BindView(R.id.server_item_ring_image_view)
    RingImageView mRingImageView;
    @BindView(R.id.server_item_progress_view)
    ProgressBar mProgressView;
    @BindView(R.id.server_item_subtitle_text_view)
    TextView mSubtitleTextView;
    @BindView(R.id.server_item_star_image_view)
    ImageView mStarImageView;
    @BindView(R.id.server_item_title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.server_item_loading_text_view)
    TextView mLoadingTextView;
    @BindView(R.id.server_item_caret_image_view)
    ImageView mCaretImageView;

    /**
     * loadingConstraints is the layout as inflated, reapplied by showLoading. titleConstraints is
     * a scratch set re-cloned before each edit.
     */
    private final ConstraintSet loadingConstraints = new ConstraintSet();
    private final ConstraintSet titleConstraints = new ConstraintSet();

    /**
     * The row starts loading, so select and deselect only record the flag until content is shown.
     */
    private boolean loading = true;
    private boolean selected;

    public HostProviderAssemblyServerItem(Context context) {
        this(context, null);
    }

    public HostProviderAssemblyServerItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HostProviderAssemblyServerItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateViews(context);
    }

    private void inflateViews(Context context) {
        ViewGroup.inflate(context, R.layout.host_provider_assembly_server_item, this);
        ButterKnife.bind(this, this);
        loadingConstraints.clone(this);
    }

    private void applyFavoriteLayout() {
        // Cloning the current layout first means that only the title's start constraint changes.
        titleConstraints.clone(this);
        titleConstraints.clear(mTitleTextView.getId(), ConstraintSet.START);
        // The margin dimension is truncated to whole pixels by the int cast.
        titleConstraints.connect(mTitleTextView.getId(), ConstraintSet.START, mStarImageView.getId(), ConstraintSet.END, (int) getResources().getDimension(R.dimen.server_name_favorite));
        titleConstraints.applyTo(this);
    }

    private void applyNonFavoriteLayout() {
        titleConstraints.clone(this);
        titleConstraints.clear(mTitleTextView.getId(), ConstraintSet.START);
        titleConstraints.connect(mTitleTextView.getId(), ConstraintSet.START, mRingImageView.getId(), ConstraintSet.END, (int) getResources().getDimension(R.dimen.server_name_no_favorite));
        titleConstraints.applyTo(this);
    }

    private void updateColors() {
        // While loading, the title and star are hidden, so colours are left alone. selected is
        // still recorded and applied by finishLoading or showContent.
        if (loading) {
            return;
        }
        if (selected) {
            int color = ContextCompat.getColor(getContext(), R.color.dranenor_blue);
            mStarImageView.setColorFilter(color);
            mTitleTextView.setTextColor(color);
            // Selecting adds underline and anti-alias flags to the title paint.
            mTitleTextView.setPaintFlags(mTitleTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mCaretImageView.setColorFilter(color);
            mCaretImageView.setVisibility(View.VISIBLE);
        } else {

            int color = ContextCompat.getColor(getContext(), android.R.color.white);
            mStarImageView.setColorFilter(color);
            mTitleTextView.setTextColor(color);
            // Deselecting removes only the underline; the anti-alias flag stays set once added.
            mTitleTextView.setPaintFlags(mTitleTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            mCaretImageView.clearColorFilter();
            // The caret is INVISIBLE, not GONE, so selection does not shift the layout.
            mCaretImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void finishLoading() {
        loading = false;
        updateColors();
    }

    public void select() {
        selected = true;
        updateColors();
    }

    public void deselect() {
        selected = false;
        updateColors();
    }

    /**
     * Sets loading and restores the inflated constraints without touching colours.
     */
    public void showLoading(CharSequence loadingText) {
        loading = true;
        mLoadingTextView.setText(loadingText);
        loadingConstraints.applyTo(this);
    }

    /**
     * All views fade at once. Only after the spinner fade-in ends do the spinner and ring
     * visibilities flip and the optional callback fire.
     */
    public void showLoadingAnimated(CharSequence loadingText, ViewScope2 viewScope, Callback<Void> callback) {
        loading = true;
        mLoadingTextView.setText(loadingText);
        fadeOut(mSubtitleTextView, viewScope);
        fadeOut(mTitleTextView, viewScope);
        fadeOut(mStarImageView, viewScope);
        fadeOut(mCaretImageView, viewScope);
        fadeOut(mRingImageView, viewScope);
        fadeIn(mLoadingTextView, viewScope);
        fadeIn(mProgressView, viewScope, new Runnable() {
            @Override
            public void run() {
                mProgressView.setVisibility(View.VISIBLE);
                mRingImageView.setVisibility(View.INVISIBLE);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    public void showContent(CharSequence title, CharSequence subtitle, boolean favorite) {
        // The non-favorite layout is always applied first. A favorite row then re-clones that
        // result and reconnects the title start to the star, with the server_name_favorite margin.
        applyNonFavoriteLayout();
        if (favorite) {
            applyFavoriteLayout();
            mStarImageView.setVisibility(View.VISIBLE);
        } else {
            mStarImageView.setVisibility(View.INVISIBLE);
        }
        mTitleTextView.setText(title);
        // Alpha is forced to 1 because an earlier animated loading fade may have left the views
        // transparent.
        mTitleTextView.setAlpha(1.0f);
        mSubtitleTextView.setText(subtitle);
        mSubtitleTextView.setAlpha(1.0f);
        mProgressView.setVisibility(View.INVISIBLE);
        mRingImageView.setVisibility(View.VISIBLE);
        // loading is cleared before updateColors so the stored selection takes effect.
        loading = false;
        updateColors();
    }

    /**
     * The texts and the non-favorite layout are set at once, while the title is still hidden. Once
     * the loading text has faded out, the subtitle fades in. A favorite row then switches layout
     * and fades its star in from alpha 0, and the title fades in. The progress fade and ring
     * scale-in run in parallel from the start.
     */
    public void animateContent(final CharSequence title, final CharSequence subtitle, final boolean isFavorite, final ViewScope2 viewScope, final Callback<Void> callback) {
        mTitleTextView.setText(title);
        mSubtitleTextView.setText(subtitle);

        applyNonFavoriteLayout();
        mStarImageView.setVisibility(View.INVISIBLE);

        fadeOut(mLoadingTextView, viewScope, new Runnable() {
            @Override
            public void run() {
                fadeIn(mSubtitleTextView, viewScope);
                if (isFavorite) {
                    applyFavoriteLayout();
                    mStarImageView.setVisibility(View.VISIBLE);
                    mStarImageView.setAlpha(0.0f);
                    BaseRingLayout.fadeIn(mStarImageView, viewScope);
                }
                fadeIn(mTitleTextView, viewScope, new Runnable() {
                    @Override
                    public void run() {
                        finishLoading();
                        // finishLoading runs before the callback, so colours match the selection
                        // when the caller resumes. The callback has no null check here.
                        callback.onResult(null);
                    }
                });
            }
        });
        fadeOut(mProgressView, viewScope);
        scaleInAndRun(mRingImageView, 0.5f, viewScope, new Runnable() {
            @Override
            public void run() {
                mRingImageView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Changes only the texts; layout, colours and the loading flag stay the same.
     */
    public void setTitleAndSubtitle(CharSequence title, CharSequence subtitle) {
        mTitleTextView.setText(title);
        mSubtitleTextView.setText(subtitle);
    }

    public @TestAccessor
    TextView getLoadingTextView() {
        return mLoadingTextView;
    }

    public @TestAccessor
    ProgressBar getProgressView() {
        return mProgressView;
    }

    @Override
    public RingImageView getRingImageView() {
        return mRingImageView;
    }

    public @TestAccessor
    TextView getSubtitleTextView() {
        return mSubtitleTextView;
    }

    public @TestAccessor
    TextView getTitleTextView() {
        return mTitleTextView;
    }

}
