/*
 * A CardView that inflates its content layout into itself, binds the five child views, and fills
 * the icon, title, description, splash image and two vertical biases from styled attributes, each
 * with a fallback. The attribute constructors obtain a TypedArray, hand it to initViews and
 * recycle it afterwards, while the plain constructor passes null instead. Before Lollipop, when a
 * splash drawable is present, initViews sets a flag that makes onDraw clip the canvas to a rounded
 * outline built from the padding and corner radius.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.syrario.android.speedtest.SpeedtestStyleables;
import org.syrario.android.speedtest.china.R;

public class ToolsSelectionCard extends CardView
{
    @BindView(R.id.tool_selection_card_content)
    ConstraintLayout mContent;

    @BindView(R.id.tool_selection_card_icon)
    ImageView mIcon;

    @BindView(R.id.tool_selection_card_title_text)
    TextView mTitleText;

    @BindView(R.id.tool_selection_card_description_text)
    TextView mDescriptionText;

    @BindView(R.id.tool_selection_splash_image)
    ImageView mSplashImage;

    // Set before Lollipop when a splash image is shown; onDraw then clips
    // the content to the rounded corners itself.
    private boolean needsClipFallback;
    /**
     * Null until the first onDraw with the fallback flag set; it then holds the padded outline for
     * the size the view had at that moment.
     */
    private Path roundedClipPath;

    public ToolsSelectionCard(Context context)
    {
        super(context);
        initViews(null);
    }

    public ToolsSelectionCard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The default style attribute and resource are both 0 here, so values come only from the
        // XML attributes and the theme.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SpeedtestStyleables.ToolsSelectionCard, 0, 0);
        initViews(typedArray);
        typedArray.recycle();
    }

    public ToolsSelectionCard(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Passes 0 rather than defStyleAttr, so the style attribute reaches only the CardView
        // superclass, not these attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SpeedtestStyleables.ToolsSelectionCard, 0, 0);
        initViews(typedArray);
        typedArray.recycle();
    }

    private void initViews(TypedArray typedArray)
    {
        // Passing this as root attaches the inflated children to the card; this must come before
        // bind, which looks the child ids up under the card.
        LayoutInflater.from(getContext()).inflate(R.layout.tools_selection_card_content, this);
        ButterKnife.bind(this);

        // Edits a copy of the inflated constraints, changing only the two vertical biases, then
        // writes it back with applyTo.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mContent);
        // Integer arguments such as 4 are positions in SpeedtestStyleables.ToolsSelectionCard; the
        // value after each is the fallback when that position gives nothing.
        constraintSet.setVerticalBias(
                R.id.tool_selection_card_icon,
                ViewUtils.getFloatOr(typedArray,
                        4,
                        0.47619048f)
        );
        constraintSet.setVerticalBias(
                R.id.tool_selection_splash_image,
                ViewUtils.getFloatOr(typedArray,
                        6,
                        0.0f)
        );
        constraintSet.applyTo(mContent);

        mIcon.setImageDrawable(
                ViewUtils.getDrawableOr(
                        getContext(),
                        typedArray,
                        3,
                        R.drawable.ic_tool_coverage_maps
                )
        );

        mTitleText.setText(
                ViewUtils.getStringResOr(
                        getContext(),
                        typedArray,
                        8,
                        R.string.coverage_map_feature_title
                )
        );

        mTitleText.setTypeface(
                ViewUtils.getTypefaceOr(
                        getContext(),
                        typedArray,
                        7,
                        R.font.gotham_medium
                )
        );

        // COMPLEX_UNIT_DIP makes setTextSize read the returned number as dp.
        mTitleText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                ViewUtils.getDimensionOr(
                        getContext(),
                        typedArray,
                        9,
                        R.dimen.tools_selection_card_title_text_size
                )
        );

        mDescriptionText.setText(
                ViewUtils.getStringResOr(
                        getContext(),
                        typedArray,
                        1,
                        R.string.tools_coverage_map_description
                )
        );

        mDescriptionText.setTypeface(
                ViewUtils.getTypefaceOr(
                        getContext(),
                        typedArray,
                        0,
                        R.font.gotham_book
                )
        );

        mDescriptionText.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                ViewUtils.getDimensionOr(
                        getContext(),
                        typedArray,
                        2,
                        R.dimen.tools_selection_card_description_text_size
                )
        );

        // The fallback resource here is 0 rather than a real drawable; the check below reads
        // whatever drawable resulted.
        mSplashImage.setImageDrawable(
                ViewUtils.getDrawableOr(getContext(), typedArray,
                        5, 0)
        );

        // On pre-Lollipop CardView pads content away from the rounded corners; turning that off
        // lets the splash image reach the edges, and the flag makes onDraw round them by clipping
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP &&
                mSplashImage.getDrawable() != null) {
            this.setPreventCornerOverlap(false);
            needsClipFallback = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (!needsClipFallback) {
            return;
        }

        // Rounded rectangle inside the padding, built once and reused.
        if (roundedClipPath == null) {
            // Worked example: a 200x100 view with padding 8 and radius 10 gives l=8, r0=192, t=8,
            // b=92; the path starts at (8,18) and curves through control point (8,8) to (18,8),
            // and each other corner repeats this with the corner as control point.
            float r = getRadius();
            float l = getPaddingLeft();
            float r0 = getWidth() - getPaddingRight();
            float t = getPaddingTop();
            float b = getHeight() - getPaddingBottom();

            roundedClipPath = new Path();
            roundedClipPath.moveTo(l, t + r);
            roundedClipPath.quadTo(l, t, l + r, t);
            roundedClipPath.lineTo(r0 - r, t);
            roundedClipPath.quadTo(r0, t, r0, t + r);
            roundedClipPath.lineTo(r0, b - r);
            roundedClipPath.quadTo(r0, b, r0 - r, b);
            roundedClipPath.lineTo(l + r, b);
            roundedClipPath.quadTo(l, b, l, b - r);
            roundedClipPath.close();
        }

        canvas.save();
        // The clip stays on the canvas for the rest of this draw pass, so children drawn after
        // onDraw are cut to the rounded outline.
        canvas.clipPath(roundedClipPath);
    }
}
