/*
 * Shows one result as a leading icon next to either a value text or a placeholder image, and
 * switches between the two states. The constructor reads the styled attributes and then calls the
 * same methods that callers use at runtime. setAndShowValue fills in the text and shows it,
 * showPlaceholder hides the text behind the placeholder and swaps in the idle icon, and
 * showValueView puts the leading icon back. The icon is dark grey in the placeholder state and
 * takes iconTintColor through applyIconTint or animateIconTint.
 */
package com.dranenor.mobile4.views

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranenor.framework.VisibleForTesting
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.IconValueResultViewBinding

/**
 *
 * O2 View for showing a result value with an icon. If the value is empty or unspecified, then the
 * view will show a placeholder graphic.
 *
 * Layout arrangement: | (Icon)  Value |
 *
 */
class IconValueResultView : ConstraintLayout, ResultValueView {
    override fun getValueTextView(): TextView = binding.txtTestResultValue

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Kotlin runs the property initializers below, including the binding inflation, before this
     * body, so binding and unsetValue are ready here. Attributes are applied in this order. The
     * placeholder flag (index 4, default true) comes after the value (index 5), so a value given
     * in XML stays hidden unless that flag is false.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val array = context.obtainStyledAttributes(attrs, Styleable.IconValueResultView, defStyleAttr, 0)
        try {
            leadingIconRes = array.getResourceId(0, unsetValue)
            if (leadingIconRes != unsetValue) {
                setLeadingIcon(leadingIconRes)
            }
            idleIconRes = array.getResourceId(2, unsetValue)
            val value = array.getString(5)
            if (!value.isNullOrEmpty()) {
                setAndShowValue(value)
            }
            val tintColorRes = array.getResourceId(3, unsetValue)
            if (tintColorRes != unsetValue) {
                iconTintColor = tintColorRes
            }
            if (array.getBoolean(4, true)) {
                showPlaceholderView()
            }
            val iconDescription = array.getString(1)
            if (!iconDescription.isNullOrEmpty()) {
                binding.leadingIcon.contentDescription = iconDescription
            }
        } finally {
            array.recycle()
        }
    }

    private val unsetValue = -1
    private val binding = IconValueResultViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resource ids kept so that showValueView and showPlaceholder can swap icons later. unsetValue
     * (-1) means no icon, and in that case the current drawable stays in place.
     */
    private var leadingIconRes = unsetValue
    private var idleIconRes = unsetValue
    /**
     * This is a color resource id, not a color value, and ContextCompat resolves it each time a
     * tint is applied.
     */
    var iconTintColor = android.R.color.transparent

    override fun getPlaceholderView(): View {
        return binding.ivTestResultPlaceholder
    }

    /**
     * An empty value leaves the old text in place but still rebuilds the view's description. For
     * all-digit text such as "23", the text view also gets a description formatted from the string
     * resource with 23 as an integer.
     */
    override fun setValue(value: String) {
        if (value.isNotEmpty()) {
            binding.txtTestResultValue.text = value

            if (TextUtils.isDigitsOnly(value)) {
                val textLabel = resources.getString(R.string.dranenor_speedtest_speed_results_assembly_ping_jitter_unit_text, value.toInt())
                binding.txtTestResultValue.contentDescription = textLabel
            }
        }
        setAccessibilityString(value)
    }

    private fun tintPlaceholderGrey() {
            binding.leadingIcon.setColorFilter(ContextCompat.getColor(context, R.color.dranenor_dark_grey))
    }

    private fun setAccessibilityString(value: String) {
        val name = binding.leadingIcon.contentDescription
        val units = resources.getString(R.string.dranenor_speedtest_ms_accessibility)

        // Example: icon description "Ping" and value "23" give "Ping 23 " followed by the units
        // string. showPlaceholder passes an empty value here.
        contentDescription = "$name $value $units"
    }

    private fun setLeadingIcon(@DrawableRes drawableId: Int) {
        val iconDrawable = AppCompatResources.getDrawable(context, drawableId)
        binding.leadingIcon.setImageDrawable(iconDrawable)
        // Tag the ImageView with the resource id
        binding.leadingIcon.tag = drawableId
    }

    fun showPlaceholder() {
        showPlaceholderView()
        if (idleIconRes != unsetValue) {
            setLeadingIcon(idleIconRes)
        }
        setAccessibilityString("")
    }

    /**
     * showPlaceholder sets grey again through showPlaceholderView, so the end state is the same as
     * calling showPlaceholder alone.
     */
    fun resetIconTint() {
        binding.leadingIcon.setColorFilter(ContextCompat.getColor(context, R.color.dranenor_dark_grey))
        showPlaceholder()
    }

    fun applyIconTint() {
        binding.leadingIcon.setColorFilter(ContextCompat.getColor(context, iconTintColor))
    }


    /**
     * Animates the icon's color filter from dark grey to the iconTintColor resource with
     * ArgbEvaluator, and hands the animator to ScopedAnimationRunner along with this view.
     */
    fun animateIconTint() {
        val tintAnimation = ObjectAnimator.ofObject(binding.leadingIcon, "colorFilter",
                ArgbEvaluator(),
                resources.getColor(R.color.dranenor_dark_grey),
                ContextCompat.getColor(context, iconTintColor))
        tintAnimation.getDuration()

        ScopedAnimationRunner.builder().setView(this).setAnimator(tintAnimation).build()
    }

    @VisibleForTesting
    fun isPlaceholderVisible(): Boolean {
        return binding.ivTestResultPlaceholder.visibility == View.VISIBLE
    }

    fun showPlaceholderView() {
        binding.ivTestResultPlaceholder.visibility = View.VISIBLE
        binding.ivTestResultPlaceholder.alpha = 1.0f
        binding.txtTestResultValue.visibility = View.INVISIBLE
        tintPlaceholderGrey()
    }

    @VisibleForTesting
    fun showValueView() {
        binding.ivTestResultPlaceholder.visibility = View.INVISIBLE
        binding.txtTestResultValue.visibility = View.VISIBLE
        // Restores the leading icon, which showPlaceholder may have replaced with the idle icon.
        if (leadingIconRes != unsetValue) {
            setLeadingIcon(leadingIconRes)
        }
    }

    /**
     * An empty value keeps whichever state is showing.
     */
    fun setAndShowValue(value: String) {
        setValue(value)
        if (value.isNotEmpty()) {
            showValueView()
        }
    }
}
