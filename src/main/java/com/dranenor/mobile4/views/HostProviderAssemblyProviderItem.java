/*
 * A row view that shows a title with either a progress spinner or a ring image beside it, plus a
 * subtitle. The icon position is read from XML attributes before inflation and picks one of two
 * layouts. It is fixed from then on. The mode field decides whether the subtitle may show. Instant
 * and animated methods switch between title-only and ring-and-title states. The animated versions
 * chain fade and scale steps from BaseRingLayout and report the end of the title fade-in through a
 * callback.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranenor.framework.Callback;
import com.dranenor.framework.TestAccessor;
import com.dranenor.view.viewscope.ViewScope2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.syrario.android.speedtest.SpeedtestStyleables;
import org.syrario.android.speedtest.china.R;

public class HostProviderAssemblyProviderItem extends BaseRingLayout {
    /**
     * In MODE_TITLE_ONLY the subtitle is always GONE. In MODE_RING_AND_TITLE it shows only when
     * its text is non-empty.
     */
    private static final int MODE_TITLE_ONLY = 0;
    private static final int MODE_RING_AND_TITLE = 1;

    public static final int ICON_START = 0;
    public static final int ICON_END = 1;

    @BindView(R.id.provider_item_ring_image_view)
    VpnRingImageView mRingImageView;
    @BindView(R.id.provider_item_progress_view)
    ProgressBar mProgressView;
    @BindView(R.id.provider_item_title_text_view)
    TextView mTitleTextView;
    @BindView(R.id.provider_item_subtitle_text_view)
    TextView mSubtitleTextView;

    /**
     * The row starts title-only, so a subtitle set early stays hidden until a ring mode is
     * entered.
     */
    private int mode = MODE_TITLE_ONLY;
    private int iconPosition;
    /**
     * Holds the constraints as they were right after inflation. showTitle reapplies them.
     */
    private final ConstraintSet constraintSetSubtleMode = new ConstraintSet();


    public HostProviderAssemblyProviderItem(Context context) {
        this(context, null);
    }

    public HostProviderAssemblyProviderItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HostProviderAssemblyProviderItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Sets the default first, so a missing attribute makes getInt fall back to ICON_START.
        resetIconPosition();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, SpeedtestStyleables.HostProviderAssemblyProviderItem, defStyle, 0);
        try {
            // Index 0 is the only attribute read from the styleable array. Its integer is stored
            // directly, so it is meant to match ICON_START or ICON_END.
            setIconPosition(typedArray.getInt(0, getIconPosition()));
        } finally {
            // recycle sits in finally so the TypedArray is released even if reading the attribute
            // throws.
            typedArray.recycle();
        }
        // Inflation comes after the attribute read because the icon position chooses the layout.
        inflateViews(context);

    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ICON_START, ICON_END})
    public @interface IconPosition {
    }

    private void inflateViews(Context context) {
        // ICON_START picks the icon-start layout; any other value, including unexpected ones,
        // picks the icon-end layout.
        ViewGroup.inflate(context, getIconPosition() == ICON_START ? R.layout.host_provider_assembly_provider_item_icon_start : R.layout.host_provider_assembly_provider_item_icon_end, this);
        ButterKnife.bind(this, this);
        // The clone comes after inflation and binding, so the snapshot includes the inflated
        // children.
        constraintSetSubtleMode.clone(this);
    }

    private void resetIconPosition() {
        setIconPosition(ICON_START);
    }

    private void updateSubtitleVisibility() {
        if (mode == MODE_RING_AND_TITLE) {
            // An empty or null subtitle gives GONE, not INVISIBLE, so it takes no space.
            mSubtitleTextView.setVisibility(!TextUtils.isEmpty(mSubtitleTextView.getText()) ? View.VISIBLE : View.GONE);
        } else {
            mSubtitleTextView.setVisibility(View.GONE);
        }
    }

    private void setDisplayMode(int mode) {
        this.mode = mode;
        updateSubtitleVisibility();
    }

    public void showTitle(CharSequence title) {
        setDisplayMode(MODE_TITLE_ONLY);
        mTitleTextView.setText(title);
        updateSubtitleVisibility();
        // Reapplies the constraints captured at inflation after the mode and text change.
        constraintSetSubtleMode.applyTo(this);
    }

    /**
     * Four animations start at once. The title fades out, its text and mode change only once it is
     * hidden, then it fades back in before the optional callback fires. Meanwhile the subtitle
     * fades out, the ring fades and ends INVISIBLE, and the progress spinner fades in.
     */
    public void showTitleAnimated(CharSequence title, ViewScope2 viewScope, Callback<Void> callback) {
        fadeOut(mTitleTextView, viewScope, new Runnable() {
            @Override
            public void run() {
                setDisplayMode(MODE_TITLE_ONLY);
                mTitleTextView.setText(title);
                fadeIn(mTitleTextView, viewScope, new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
            }
        });

        fadeOut(mSubtitleTextView, viewScope);
        fadeOut(mRingImageView, viewScope, new Runnable() {
            @Override
            public void run() {
                mRingImageView.setVisibility(View.INVISIBLE);
            }
        });
        fadeIn(mProgressView, viewScope, new Runnable() {
            @Override
            public void run() {
                mProgressView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showTitleWithRing(CharSequence title, int ringDrawableRes) {
        setDisplayMode(MODE_RING_AND_TITLE);
        mTitleTextView.setText(title);
        mRingImageView.setImageResource(ringDrawableRes);
        // The spinner is INVISIBLE, not GONE, so the row's layout does not shift when ring and
        // spinner swap.
        mProgressView.setVisibility(View.INVISIBLE);
        mRingImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showTitleAnimated, the callback here is called without a null check, so callers must
     * supply one.
     */
    public void animateTitleWithRing(CharSequence title, int ringDrawableRes, ViewScope2 viewScope, Callback<Void> callback) {
        fadeOut(mTitleTextView, viewScope, new Runnable() {
            @Override
            public void run() {
                setDisplayMode(MODE_RING_AND_TITLE);
                mTitleTextView.setText(title);
                // The subtitle alpha is set to 0 before its fade-in so it starts from transparent;
                // its visibility was already set by setDisplayMode.
                mSubtitleTextView.setAlpha(0.0f);
                fadeIn(mSubtitleTextView, viewScope);
                fadeIn(mTitleTextView, viewScope, new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(null);
                    }
                });
            }
        });
        fadeOut(mProgressView, viewScope, new Runnable() {
            @Override
            public void run() {
                mProgressView.setVisibility(View.INVISIBLE);
            }
        });

        // The new ring drawable is set before the scale-in starts, so the old image never scales
        // in.
        mRingImageView.setImageResource(ringDrawableRes);
        scaleInAndRun(mRingImageView, 0.5f, viewScope, new Runnable() {
            @Override
            public void run() {
                mRingImageView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Changes only the content; mode, visibility and constraints stay as they are.
     */
    public void setTitleAndRing(CharSequence title, int ringDrawableRes) {
        mTitleTextView.setText(title);
        mRingImageView.setImageResource(ringDrawableRes);
    }

    public int getIconPosition() {
        return iconPosition;
    }

    @TestAccessor
    public ProgressBar getProgressView() {
        return mProgressView;
    }

    @Override
    public RingImageView getRingImageView() {
        return mRingImageView;
    }

    @TestAccessor
    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /**
     * Only stores the value; a change after construction does not re-inflate, so the layout
     * already shown stays.
     */
    public void setIconPosition(@IconPosition int iconPosition) {
        this.iconPosition = iconPosition;
    }

    public void setShowLock(boolean showLock) {
        mRingImageView.setShowLock(showLock);
    }

    public void setSubtitle(String subtitle) {
        mSubtitleTextView.setText(subtitle);
        // The visibility is re-checked on every change, so clearing the text in ring mode hides
        // the subtitle.
        updateSubtitleVisibility();
    }
}
