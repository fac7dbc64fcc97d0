/*
 * A result cell with a leading icon, a title, a value text and a placeholder, which switches
 * between a placeholder state and a value state. Styled attributes set the icons, texts and tint,
 * and which state shows first. setValue and resetToPlaceholder keep the content description in
 * step as the title, the value and an accessibility string resource.
 */
package com.dranenor.mobile4.views;

import android.widget.ImageView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.IconTitleValueResultViewBinding;

public class IconTitleValueResultView extends ConstraintLayout implements ResultValueView {

    private IconTitleValueResultViewBinding binding;

    // Views the ButterKnife form (IconTitleValueResultView_ViewBinding) binds by id.
    ImageView mLeadingIcon;
    TextView mTitle;
    TextView mValue;
    ImageView mPlaceholderContainer;
    TextView mPlaceholderUnit;

    protected int leadingIconResId;

    protected int placeholderIconResId;

    public IconTitleValueResultView(Context context) {
        this(context, null);
    }

    public IconTitleValueResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTitleValueResultView(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding is inflated first because every setter below writes into the bound views.
        initBinding(context);

        TypedArray array = context.obtainStyledAttributes(
                attrs,
                Styleable.IconTitleValueResultView,
                defStyleAttr,
                0);

        try {
            // -1 marks a missing resource; the id is kept so showValueView can restore this icon.
            leadingIconResId = array.getResourceId(0, -1);
            if (leadingIconResId != -1) {
                setLeadingIcon(leadingIconResId);
            }

            // Read only by resetToPlaceholder, where -1 leaves the icon unchanged.
            placeholderIconResId = array.getResourceId(1, -1);

            String title = array.getString(6);
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }

            String value = array.getString(7);
            if (!TextUtils.isEmpty(value)) {
                setAndShowValue(value);
            }

            int tint = array.getResourceId(2, -1);
            if (tint != -1) {
                setIconTintColor(tint);
            }

            String placeholderText = array.getString(3);
            if (!TextUtils.isEmpty(placeholderText)) {
                setPlaceholderUnit(placeholderText);
            }

            // This defaults to true, and showPlaceholderView applies the default tint and hides
            // the value text, so by default a tint or value set above from attributes gives way to
            // the placeholder state.
            if (array.getBoolean(5, true)) {
                showPlaceholderView();
            }

            if (array.getBoolean(4, true)) {
                binding.leadingIcon.setVisibility(VISIBLE);
            } else {
                binding.leadingIcon.setVisibility(GONE);
            }

        } finally {
            array.recycle();
        }
    }

    private void initBinding(final Context context) {
        binding = IconTitleValueResultViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void applyDefaultTint() {
        setIconTintColor(R.color.dranenor_speedtest_top_bar_text_color);
    }

    private void setAccessibilityString(String value) {
        // Title "Ping" and value "12" give "Ping 12 " followed by the resource string; an empty
        // value leaves two spaces.
        String accessibilityString = String.format("%s %s %s", binding.title.getText().toString(), value,
                getResources().getString(R.string.dranenor_speedtest_ms_accessibility));
        setContentDescription(accessibilityString);
    }

    private void setPlaceholderUnit(String placeHolderUnit) {
        binding.placeholderUnit.setText(placeHolderUnit);
    }

    public void resetToPlaceholder() {
        showPlaceholderView();
        // show view's initial icon state
        if (placeholderIconResId != -1) {
            // The placeholder icon replaces the leading icon until showValueView puts the leading
            // icon back.
            setLeadingIcon(placeholderIconResId);
        }
        setAccessibilityString("");
    }

    @Override
    public View getPlaceholderView() {
        return binding.placeholder;
    }

    @Override
    public TextView getValueTextView() {
        return binding.value;
    }

    @VisibleForTesting
    public boolean isPlaceholderVisible() {
        return binding.placeholder.getVisibility() == VISIBLE;
    }

    public void showPlaceholderView() {
        binding.placeholder.setVisibility(VISIBLE);
        // Alpha is reset as well, so the placeholder is fully opaque even if its alpha was changed
        // before.
        binding.placeholder.setAlpha(1F);
        binding.value.setVisibility(INVISIBLE);
        applyDefaultTint();
    }

    public void showValueView() {
        binding.placeholder.setVisibility(INVISIBLE);
        binding.value.setVisibility(VISIBLE);
        if (leadingIconResId != -1) {
            setLeadingIcon(leadingIconResId);
        }
    }

    public void setAndShowValue(String value) {
        setValue(value);
        // A null or empty value keeps the current state on screen.
        if (!TextUtils.isEmpty(value)) {
            showValueView();
        }
    }

    public void setIconTintColor(int colorResId) {
        int color = ContextCompat.getColor(getContext(), colorResId);
        binding.leadingIcon.setColorFilter(color);
        // The resource id serves as both tag key and value, so getTag(colorResId) on the icon
        // returns it.
        binding.leadingIcon.setTag(colorResId, colorResId);
    }

    public void setLeadingIcon(int drawableResId) {
        Drawable leadingIcon = AppCompatResources.getDrawable(getContext(), drawableResId);
        binding.leadingIcon.setImageDrawable(leadingIcon);
        binding.leadingIcon.setTag(drawableResId, drawableResId);
    }

    public void setTitle(String value) {
        binding.title.setText(value);
    }

    public void setTitle(int stringResId) {
        setTitle(getResources().getString(stringResId));
    }

    @Override
    public void setValue(String value) {
        // A null or empty value leaves the text as it was, but the description below is still
        // rebuilt.
        if (!TextUtils.isEmpty(value)) {
            binding.value.setText(value);

            // Values made only of digits also get a description from the unit resource with the
            // number filled in, so they must fit in an int for parseInt: "42" gives 42.
            if (TextUtils.isDigitsOnly(value)) {
                binding.value.setContentDescription(
                        getResources()
                                .getString(
                                        R.string.dranenor_speedtest_speed_results_assembly_ping_jitter_unit_text,
                                        Integer.parseInt(value)));
            }
        }
        setAccessibilityString(value);
    }
}
