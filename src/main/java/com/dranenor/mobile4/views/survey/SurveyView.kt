/*
 * Shows one survey question as a row of selectable options in a RecyclerView, with a title,
 * subtitle, three scale labels and a confirmation view from the inflated binding. setData() resets
 * the views and fills in the texts and item spacing, but the adapter only receives the survey
 * later, from scheduleAdapterLayout() at the end of the reveal animation or from refreshState().
 * Tapping an option calls select(), which updates the bound holders, stores the value, swaps the
 * title for the confirmation with an animation and reports the value to the listener. The
 * selection field is shared: the adapter applies it on every bind, and the restore methods set it
 * without animation.
 */
package com.dranenor.mobile4.views.survey

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dranenor.commoncardsframework.survey.SurveyEvent
import com.dranenor.commoncardsframework.survey.SurveyMessage
import com.dranenor.commoncardsframework.survey.SurveyOption
import com.dranenor.commoncardsframework.survey.SurveyType
import com.dranenor.framework.Stable
import com.dranenor.view.DisplayUtils
import com.dranenor.view.viewscope.ViewScope2
import com.dranenor.view.viewscope.ScopedAnimatorListenerAdapter
import com.dranenor.view.viewscope.ViewScopeRegistry
import com.dranenor.view.viewscope.animation.SafeAnimatorListenerAdapter
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.SurveyViewBinding
import kotlin.math.abs

/**
 * FrameLayout host for a survey; the JvmOverloads constructor lets it be inflated from XML as well
 * as built in code.
 */
class SurveyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Fallback item spacing in dp, used only when the styled attribute is missing.
     */
    private val defaultSpacing = 8f
    /**
     * Holds the selected option's value (what select() receives from a click), or NO_SELECTION;
     * each holder converts it through toValue() before applying it.
     */
    private var selection = SurveyViewHolder.NO_SELECTION
    private val adapter = SurveyAdapter()
    /**
     * Inflated with attachToRoot false and then added once in init, so the binding's root is this
     * view's only child.
     */
    private val binding: SurveyViewBinding = SurveyViewBinding.inflate(LayoutInflater.from(context), this, false)
    private var spacing: Float
    /**
     * A single decoration instance that setData() mutates; the new spacing is read the next time
     * item offsets are computed.
     */
    private var decoration: SpacingDecoration
    /**
     * The survey currently shown by this view, kept separately from the adapter's copy so that
     * texts and labels can be set before any items appear.
     */
    private var survey: SurveyEvent? = null
    /**
     * Last type that updateLayoutForType() was applied for; onLayout() compares against it to
     * avoid rebuilding layout params on every pass.
     */
    private var lastSurveyType: SurveyType? = null
    private var responseListener: OnSurveyResponseChangeListener? = null

    init {
        val attributes = context.obtainStyledAttributes(attrs, Styleable.SurveyView, defStyleAttr, 0)
        try {
            // Falls back to 8 dp when the attribute is unset. getDimension already gives pixels,
            // so neither here nor setData() converts it again.
            spacing = attributes.getDimension(0, DisplayUtils.dpToPx(context, defaultSpacing).toFloat())
            // The decoration takes whole pixels, so a fractional dimension is truncated, for
            // example 20.5 px becomes 20.
            decoration = SpacingDecoration(spacing.toInt())
        } finally {
            attributes.recycle()
        }

        addView(binding.root)
        binding.surveyViewRecyclerView.run {
            addItemDecoration(decoration)
            adapter = this@SurveyView.adapter
        }
    }

    /**
     * Inner class, so it can call the view's select() and read its selection. Inside it, the name
     * survey means the adapter's own property, which shadows the view's field.
     */
    private inner class SurveyAdapter : RecyclerView.Adapter<SurveyViewHolder>() {
        /**
         * Sets the adapter's survey, not the view's, so the setter notifies and the list shrinks
         * to zero items.
         */
        fun clear() {
            survey = null
        }

        /**
         * Each assignment, even of the same survey, calls notifyDataSetChanged(), so every visible
         * holder is rebound with the current selection.
         */
        var survey: SurveyEvent? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * View type codes; every item in one survey shares the same type, because the type comes
         * from the survey rather than from the position.
         */
        val ratingType = 0
        val expectationsType = ratingType + 1
        val npsType = ratingType + 2

        /**
         * Binding does nothing while no survey is set; otherwise it rebinds the click listener,
         * the option and the selection state on each call.
         */
        override fun onBindViewHolder(viewHolder: SurveyViewHolder, i: Int) {
            this.survey?.let { current ->
                viewHolder.run {
                    // Captures the position at bind time; a tap forwards that option's value to
                    // the view's select().
                    setItemClickListener { select(current.options[i].value) }
                    bind(current.options[i])
                }
                // Reapplies the stored selection, so holders that are recycled or scrolled in show
                // the same state as the holders already on screen.
                viewHolder.applySelection(viewHolder.toValue(this@SurveyView.selection))
            }
        }

        /**
         * Star layouts are used only for the rating type; both other types share the text-box
         * holder, which also gets the parent and the item count as it stands when the holder is
         * created.
         */
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): SurveyViewHolder {
            val inflater = LayoutInflater.from(context)

            return if (i == ratingType) {
                SurveyStarHolder(
                    inflater.inflate(R.layout.item_survey_star, parent, false)
                )
            } else SurveyNumberHolder(
                inflater.inflate(R.layout.item_survey_text_box, parent, false),
                parent,
                itemCount
            )
        }


        /**
         * Returns zero when either the survey or its option list is null, which keeps
         * onBindViewHolder from being called while the view is reset.
         */
        override fun getItemCount(): Int {
            val current: SurveyEvent? = this.survey
            if (current != null) {
                val collection: List<SurveyOption>? = current.options
                if (collection != null) {
                    return collection.size
                }
            }
            return 0
        }

        /**
         * Falls back to ratingType when no survey is set; in that case the count is zero, so the
         * value is never used to create a holder.
         */
        override fun getItemViewType(i: Int): Int = this.survey?.run {
            when (type) {
                SurveyType.PROVIDER_RATING -> ratingType
                SurveyType.EXPECTATIONS -> expectationsType
                SurveyType.NPS -> npsType
            }
        } ?: ratingType
    }

    /**
     * Single-method interface, so callers can pass a lambda; it receives the raw option value that
     * was passed to select().
     */
    fun interface OnSurveyResponseChangeListener {
        fun onResponseChanged(selection: Int)
    }

    /**
     * Base class for option holders. Subclasses define how a selection value maps to a position
     * and which of the two marker states each item takes.
     */
    abstract class SurveyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Source-only marker for the int states that computeState() returns and applyState()
         * accepts; only FIRST_STATE and SECOND_STATE are defined.
         */
        @Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
        @Retention(AnnotationRetention.SOURCE)
        annotation class ResponseMarker {
            companion object {
                const val FIRST_STATE = 1
                const val SECOND_STATE = 2
            }
        }

        /**
         * Shared sentinel for the selection field and for restored surveys that have no answer.
         */
        companion object {
            const val NO_SELECTION = -1
        }

        /**
         * Subclasses that override this must call super, or the lateinit surveyOption, and with it
         * optionValue, is never set.
         */
        open fun bind(surveyOption: SurveyOption) {
            this.surveyOption = surveyOption
        }

        /**
         * Looks the scope up in the registry for the given context; the result is null when no
         * scope is registered for the view.
         */
        fun createViewScope(context: Context, view: View): ViewScope2? =
            ViewScopeRegistry.from(context).findScope(view)

        lateinit var surveyOption: SurveyOption
        fun setItemClickListener(listener: View.OnClickListener) {
            itemView.setOnClickListener(listener)
        }

        /**
         * Converts the view-level selection into this holder's terms; it is applied before both
         * applySelection() and applyState().
         */
        abstract fun toValue(position: Int): Int

        @ResponseMarker
        abstract fun computeState(selection: Int, position: Int): Int
        abstract fun applySelection(selection: Int)
        abstract fun applyState(
            position: Int,
            @ResponseMarker state: Int
        )

        /**
         * Reading this before bind() throws, because surveyOption is lateinit.
         */
        val optionValue get() = surveyOption.value
    }

    /**
     * Gives the outer items a full gap and inner items half a gap on each side, so the space
     * between neighbours equals the edge space. With spacing 16 and three items, the left/right
     * insets are 16/8, 8/8 and 8/16. Top and bottom stay 0.
     */
    private class SpacingDecoration(
        var spacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            parent.run {
                val itemCount = adapter?.itemCount ?: 0
                val index = getChildAdapterPosition(view)

                outRect.apply {
                    left = if (index == 0) spacing else spacing / 2
                    // With a single item the index is both 0 and itemCount - 1, so it gets the
                    // full spacing on both sides.
                    right = if (index == itemCount - 1) spacing else spacing / 2
                    top = 0
                    bottom = 0
                }
            }
        }
    }

    /**
     * Builds the entrance animation but does not start it. Title and subtitle slide up 50 px and
     * fade in, the labels do the same after a delay, and the option list is handed to the adapter
     * when the title finishes.
     */
    fun createRevealAnimator(): Animator {
        // Requires that a scope is registered for surveyViewContent; the non-null assertion throws
        // otherwise.
        val viewScope = ViewScopeRegistry.getScope(binding.surveyViewContent)!!
        val titleAnimators = arrayOf<Animator>(
            ObjectAnimator.ofFloat(binding.surveyViewTitle, View.TRANSLATION_Y, 50f, 0f)
                .apply {
                    // Views are made visible only when the animation starts, so a set delay keeps
                    // them hidden until it runs.
                    addListener(object : SafeAnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) = binding.run {
                            surveyViewTitle.visibility = View.VISIBLE
                            surveyViewSubtitle.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Items are populated only after the title has settled, so the
                            // RecyclerView's layout animation plays after the title is in place.
                            scheduleAdapterLayout()
                        }
                    }.let {
                        ScopedAnimatorListenerAdapter(viewScope, it)
                    })
                },
            ObjectAnimator.ofFloat(binding.surveyViewSubtitle, View.TRANSLATION_Y, 50f, 0f),
            ObjectAnimator.ofFloat(binding.surveyViewTitle, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(binding.surveyViewSubtitle, View.ALPHA, 0f, 1f),
        )

        val bothAnimator: Animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.surveyViewStartLabel, View.TRANSLATION_Y, 50f, 0f).apply {
                    addListener(object : SafeAnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) = binding.run {
                            surveyViewStartLabel.visibility = View.VISIBLE
                            surveyViewMiddleLabel.visibility = View.VISIBLE
                            surveyViewEndLabel.visibility = View.VISIBLE
                        }
                    }.let {
                        ScopedAnimatorListenerAdapter(viewScope, it)
                    })
                },
                ObjectAnimator.ofFloat(binding.surveyViewMiddleLabel, View.TRANSLATION_Y, 50f, 0f),
                ObjectAnimator.ofFloat(binding.surveyViewEndLabel, View.TRANSLATION_Y, 50f, 0f),
                ObjectAnimator.ofFloat(binding.surveyViewStartLabel, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(binding.surveyViewMiddleLabel, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(binding.surveyViewEndLabel, View.ALPHA, 0f, 1f),
            )
        }
        // The labels wait longer the more options there are
        val initialDelay = (400.0 + 30.0 * ((survey?.options?.size ?: 1) - 1)).toLong()
        // For example, five options give 400 + 30 × 4 = 520 ms, and a missing survey or option
        // list counts as one option, giving 400 ms.
        bothAnimator.startDelay = initialDelay

        // The delay applies only to the label set; the title animators start right away alongside
        // it.
        val animator: Animator = AnimatorSet().apply {
            playTogether(bothAnimator, *titleAnimators)
        }

        return animator
    }


    /**
     * Hides the question and shows the confirmation: title and subtitle rise 50 px and fade out
     * while the confirmation rises from 50 px and fades in, all over 200 ms.
     */
    private fun animateSelectionOut() {
        // An invisible title means the view has already been hidden, for example by an earlier
        // selection, so it does not animate again.
        if (binding.surveyViewTitle.visibility == View.INVISIBLE) return
        // The content is disabled for the length of the animation and re-enabled in
        // onAnimationEnd.
        binding.surveyViewContent.isEnabled = false

        val duration = 200L

        val translationAnimators = listOf(
            ObjectAnimator.ofFloat(binding.surveyViewTitle, View.TRANSLATION_Y, 0f, -50f).apply {
                this.duration = duration
            },
            ObjectAnimator.ofFloat(binding.surveyViewSubtitle, View.TRANSLATION_Y, 0f, -50f).apply {
                this.duration = duration
            },
            ObjectAnimator.ofFloat(binding.surveyViewConfirmation, View.TRANSLATION_Y, 50f, 0f).apply {
                this.duration = duration
            },
            ObjectAnimator.ofFloat(binding.surveyViewTitle, View.ALPHA, 1f, 0f).apply {
                this.duration = duration
            },
            ObjectAnimator.ofFloat(binding.surveyViewSubtitle, View.ALPHA, 1f, 0f).apply {
                this.duration = duration
            },
            ObjectAnimator.ofFloat(binding.surveyViewConfirmation, View.ALPHA, 0f, 1f).apply {
                this.duration = duration
            })

        // Requires a scope registered for the title view; the finished set is passed to a
        // ScopedAnimationRunner built for that scope.
        ViewScopeRegistry.from(binding.surveyViewTitle.context)
            .findScope(binding.surveyViewTitle)!!.let { viewScope ->
                AnimatorSet().apply {
                    playTogether(*translationAnimators.toTypedArray())
                    addListener(
                        object : SafeAnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) = binding.run {
                                surveyViewConfirmation.visibility = View.VISIBLE
                            }

                            // Leaving the title invisible is what makes the check at the top of
                            // this method skip later calls.
                            override fun onAnimationEnd(animation: Animator) = binding.run {
                                surveyViewTitle.visibility = View.INVISIBLE
                                surveyViewSubtitle.visibility = View.INVISIBLE
                                surveyViewContent.isEnabled = true
                            }
                        }.let { viewAnimationCallback ->
                            ScopedAnimatorListenerAdapter(viewScope, viewAnimationCallback)
                        }
                    )
                }.let { animator ->
                    ScopedAnimationRunner.builder()
                        .setAnimator(animator)
                        .setScope(viewScope)
                        .build()
                }
            }
    }

    /**
     * Formats the provider name into the rating title and makes that name bold.
     */
    private fun buildRatingTitle(provider: String): SpannableString {
        val providerTitleFormat = resources.getString(
            R.string.nps_survey_rate_your_provider,
            provider
        )
        // Only the first occurrence is bolded; if the template text before the placeholder
        // contains the same name, that earlier copy is the one styled.
        val rateBegin = providerTitleFormat.indexOf(provider)
        val rateEnd = rateBegin + provider.length
        val title = SpannableStringBuilder(providerTitleFormat).also { spannable ->
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                rateBegin, rateEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Copies the builder into an immutable SpannableString with the same span.
        return SpannableString(title)
    }

    /**
     * Rebuilds the RecyclerView's constraint params from its current params. The list is centred
     * within surveyViewLayout, placed below the title with a 10 dp margin, and is as wide as this
     * view for scale types or wrapped for ratings.
     */
    private fun updateLayoutForType(type: SurveyType) {
        binding.surveyViewRecyclerView.run {
            val params = ConstraintLayout.LayoutParams(layoutParams)
            // Uses this view's measured span from onLayout; for example, left 0 and right 1080
            // give a width of 1080 px.
            params.width = when (type) {
                SurveyType.NPS -> abs(this@SurveyView.left - this@SurveyView.right)
                SurveyType.PROVIDER_RATING -> ViewGroup.LayoutParams.WRAP_CONTENT
                SurveyType.EXPECTATIONS -> abs(this@SurveyView.left - this@SurveyView.right)
            }

            binding.surveyViewLayout.run {
                params.startToStart = id
                params.endToEnd = id
            }

            binding.surveyViewTitle.run {
                // All three types currently anchor to the title, so the type does not change this
                // constraint.
                params.topToBottom = when (type) {
                    SurveyType.NPS -> id
                    SurveyType.EXPECTATIONS -> id
                    SurveyType.PROVIDER_RATING -> id
                }
            }

            params.topMargin = DisplayUtils.dpToPx(this@SurveyView.context, 10f)
            // Assigning new params requests another layout, which is why onLayout() calls this
            // method only on change.
            this.layoutParams = params
        }
    }

    /**
     * Visits only holders that are currently laid out; positions without a holder pick up the
     * selection in onBindViewHolder instead.
     */
    private fun forEachViewHolder(action: (SurveyViewHolder) -> Unit) {
        for (i in 0 until adapter.itemCount) {
            binding.surveyViewRecyclerView.findViewHolderForAdapterPosition(i)?.let { action(it as SurveyViewHolder) }
        }
    }

    private fun isExpectationOrNps(type: SurveyType): Boolean =
        type == SurveyType.EXPECTATIONS || type == SurveyType.NPS

    /**
     * Ignored while this view is disabled. Otherwise it restyles the visible holders, stores the
     * new value, plays the hide animation and notifies the listener, in that order.
     */
    @Stable
    protected fun select(selection: Int) {
        if (isEnabled) {
            // computeState() receives the previous selection together with the new one, so the
            // field must be overwritten only after this loop.
            forEachViewHolder { viewHolder ->
                viewHolder.applyState(
                    viewHolder.toValue(selection),
                    viewHolder.computeState(this.selection, selection)
                )
            }
            this@SurveyView.selection = selection
            animateSelectionOut()
            // The listener is called on every enabled selection, including when the same option is
            // chosen again.
            responseListener?.onResponseChanged(selection)
        }
    }

    /**
     * After each layout pass, it passes the RecyclerView to the number holders so they can size
     * themselves, and rebuilds the list params when the bounds or the survey type changed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        survey?.run {
            // The cast holds because onCreateViewHolder() creates SurveyNumberHolder for both of
            // these types.
            if (isExpectationOrNps(type)) {
                forEachViewHolder {
                    (it as SurveyNumberHolder).setParentWidth(binding.surveyViewRecyclerView)
                }
            }

            // Call when the layout changes - way to get the new width of this view.
            if (changed || type !== lastSurveyType) {
                lastSurveyType = type
                updateLayoutForType(type)
            }
        }
    }

    /**
     * Returns the texts and labels to their pre-reveal state, fully opaque and untranslated but
     * invisible, so createRevealAnimator() can animate them in. It also empties the adapter and
     * clears the selection.
     */
    fun reset() {
        { view: View ->
            view.run {
                alpha = 1f
                translationY = 0f
                visibility = View.INVISIBLE
            }
        }.let { call ->
            call(binding.surveyViewTitle)
            call(binding.surveyViewSubtitle)
            // Only the visibility of the confirmation is reset; its alpha and translation keep
            // whatever the last animation left.
            binding.surveyViewConfirmation.run { visibility = View.INVISIBLE }
            call(binding.surveyViewStartLabel)
            call(binding.surveyViewMiddleLabel)
            call(binding.surveyViewEndLabel)
        }

        // Does not clear the view's own survey field; setData() overwrites it right after calling
        // this method.
        adapter.clear()
        selection = SurveyViewHolder.NO_SELECTION
    }

    /**
     * Holds only one listener; a later call replaces the earlier one.
     */
    fun setOnSurveyResponseChangeListener(listener: OnSurveyResponseChangeListener) {
        responseListener = listener
    }

    /**
     * Updates the holders on screen without animation, without a listener callback and without
     * changing title or confirmation visibility.
     */
    fun setSelectionImmediate(selection: Int) {
        this.selection = selection
        forEachViewHolder { viewHolder ->
            viewHolder.applySelection(viewHolder.toValue(selection))
        }
    }

    /**
     * Unlike setSelectionImmediate(), this also switches title and confirmation visibility, and it
     * rebinds every item by reassigning the adapter's survey.
     */
    fun restoreSelection(selection: Int) {
        this.selection = selection
        refreshState()
    }

    /**
     * Rebuilds the view for a saved survey and shows its answer at once, without playing the
     * reveal.
     */
    fun restoreSurvey(survey: SurveyEvent) {
        setData(survey)
        // Must follow setData(), because reset() inside it sets the selection back to
        // NO_SELECTION.
        selection = when (survey) {
            is SurveyEvent.SurveyAnswered -> survey.response
            else -> SurveyViewHolder.NO_SELECTION
        }
        refreshState()
    }

    /**
     * Does nothing and returns null when no survey is set; otherwise it fills the list and starts
     * the RecyclerView's layout animation.
     */
    fun scheduleAdapterLayout() = survey?.run {
        adapter.survey = this
        binding.surveyViewRecyclerView.scheduleLayoutAnimation()
    }

    /**
     * Shows the final, non-animated state for the stored selection: the question when nothing is
     * selected, the confirmation otherwise. The subtitle is always hidden here.
     */
    fun refreshState() = survey?.run {
        if (selection == SurveyViewHolder.NO_SELECTION) {
            binding.surveyViewTitle.visibility = View.VISIBLE
            binding.surveyViewSubtitle.visibility = View.GONE
            binding.surveyViewConfirmation.visibility = View.INVISIBLE
        } else {
            binding.surveyViewTitle.visibility = View.INVISIBLE
            binding.surveyViewSubtitle.visibility = View.GONE
            binding.surveyViewConfirmation.visibility = View.VISIBLE
        }
        // Ratings show no scale labels; NPS shows only the end labels, and expectations also show
        // the middle label.
        if (type == SurveyType.PROVIDER_RATING) {
            binding.surveyViewStartLabel.visibility = View.INVISIBLE
            binding.surveyViewMiddleLabel.visibility = View.INVISIBLE
            binding.surveyViewEndLabel.visibility = View.INVISIBLE
        } else {
            binding.surveyViewStartLabel.visibility = View.VISIBLE
            binding.surveyViewEndLabel.visibility = View.VISIBLE
            if (type == SurveyType.NPS) {
                binding.surveyViewMiddleLabel.visibility = View.INVISIBLE
            } else {
                binding.surveyViewMiddleLabel.visibility = View.VISIBLE
            }
        }
        // Assigning the adapter's survey triggers a full rebind, so every holder reflects the
        // selection set above.
        adapter.survey = this
    }

    /**
     * Fills the texts and spacing for a new survey after resetting. It leaves the views invisible
     * and the list empty until either createRevealAnimator() or refreshState() runs.
     */
    fun setData(survey: SurveyEvent) {
        reset()
        this@SurveyView.survey = survey
        // Ratings get a bold provider title and no labels; a message that is not Text leaves the
        // provider part empty.
        if (survey.type == SurveyType.PROVIDER_RATING) {
            binding.surveyViewTitle.text = buildRatingTitle(
                when (val message = survey.message) {
                    is SurveyMessage.Text -> message.providerName
                    else -> ""
                }
            )
            binding.surveyViewSubtitle.text = ""
            binding.surveyViewStartLabel.text = ""
            binding.surveyViewMiddleLabel.text = ""
            binding.surveyViewEndLabel.text = ""
            // Rating items are spaced by the configured dimension, already in pixels.
            decoration.spacing = spacing.toInt()
        } else {
            binding.surveyViewTitle.text = when (val message = survey.message) {
                is SurveyMessage.Text -> message.question
                else -> ""
            }
            binding.surveyViewSubtitle.text = ""
            // Non-rating surveys need at least one option, because first() and last() throw on an
            // empty list.
            binding.surveyViewStartLabel.text = survey.options.first().label
            binding.surveyViewEndLabel.text = survey.options.last().label
            if (survey.type == SurveyType.EXPECTATIONS) {
                // Picks the middle option by integer division: five options (lastIndex 4) use
                // index 2, and four options (lastIndex 3) use index 1.
                binding.surveyViewMiddleLabel.text = survey.options[survey.options.lastIndex / 2].label
            } else {
                binding.surveyViewMiddleLabel.text = ""
            }
            decoration.spacing = 0 // No gaps between the option items
        }
    }


}
