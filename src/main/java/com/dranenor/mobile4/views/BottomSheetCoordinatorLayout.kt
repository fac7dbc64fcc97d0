/*
 * Hosts a bottom sheet driven by BottomSheetBehavior inside a coordinator layout, dims and covers
 * the content above it while the sheet is open, and queues programmatic state requests so a new
 * target waits while the previous one is still in flight. Construction inflates the shared layout
 * and wires the behavior callback and click handlers. It then reads XML attributes for the sheet's
 * content, peek height, height, initial state and handle descriptions. Requests go through
 * setSheetState, which records the pending target in TransitionState, and each behavior state
 * callback calls flushDebouncedState to apply a queued target or return to idle. BottomSheetHolder
 * binds the same layout from a screen's root view, routes show, collapse, expand, hide and dismiss
 * to the parent sheet, and shares its touch-blocking flag.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranenor.framework.VisibleForTesting
import com.dranenor.mobile4.screens.ScreenHost
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.LayoutBinding

/**
 * collapse(), the cover taps and the handle set the behavior state directly, bypassing the
 * queueing in setSheetState.
 */
class BottomSheetCoordinatorLayout : CoordinatorLayout, OnBackPressHandler {

    /**
     * Coarse states reported to stateListener; dragging, settling and half-expanded are never
     * reported.
     */
    enum class SheetState {
        HIDDEN,
        COLLAPSED,
        EXPANDED;

        interface StateListener {
            fun onStateChanged(state: SheetState)
        }
    }

    interface SheetEventListener {
        fun onSheetEvent()
    }

    // Set by BottomSheetHolder to block touch handling on the sheet
    private var touchBlocked = false
    /**
     * Told EXPANDED, COLLAPSED or HIDDEN when the behavior reaches that state; when null, nobody
     * is told.
     */
    var stateListener: SheetState.StateListener? = null

    /**
     * Starts as InitialState, so the first setSheetState call applies at once.
     */
    private var transitionState: TransitionState = TransitionState.InitialState

    /**
     * Handle content descriptions swapped in when the sheet reaches collapsed or expanded; they
     * stay empty unless the XML supplies them.
     */
    private var collapsedDescription: String = ""
    private var expandedDescription: String = ""

    /**
     * Overlay views shown only while the sheet is open or moving; coverView carries the dim, and
     * the other three collapse the sheet when tapped.
     */
    private val coverView: View
    private val startCover: View
    private val middleCover: View
    private val endCover: View

    private val bottomSheetLayout: ConstraintLayout

    /**
     * Looked up from the sheet's layout params on every access rather than cached.
     */
    val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
        get() = BottomSheetBehavior.from(bottomSheetLayout)

    val bottomSheetBehaviorState: Int
        get() = bottomSheetBehavior.state

    private val bottomSheetHandle: View

    /**
     * May hold a LayoutParams constant such as MATCH_PARENT rather than a pixel size; the setter
     * reassigns the params so a new layout is requested.
     */
    var bottomSheetHeight: Int
        get() = bottomSheetLayout.layoutParams.height
        set(@Px height) {
            val params = bottomSheetLayout
                .layoutParams as LayoutParams

            params.height = height
            bottomSheetLayout.layoutParams = params
        }

    constructor(context: Context) : super(context)

    /**
     * The init block has already run before this body, so the bound views exist when
     * readAttributes uses them.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    /**
     * Runs for every constructor, before any constructor body, inflating the layout into this view
     * and caching its children.
     */
    init {
        val binding = LayoutBinding.inflate(LayoutInflater.from(context), this)

        coverView = binding.coverView
        startCover = binding.startCover
        middleCover = binding.middleCover
        endCover = binding.endCover
        bottomSheetLayout = binding.bottomSheetConstraintLayout
        bottomSheetHandle = binding.bottomSheetHandle

        bottomSheetBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Alpha grows to 128 of 255 at full expansion, so an offset of 0.5 gives 64;
                // negative offsets, between collapsed and hidden, give no dim.
                val shade = if (slideOffset <= 0) 0 else (slideOffset * 128).toInt()
                coverView.setBackgroundColor(Color.argb(shade, 0, 0, 0))

                val layoutParams = middleCover.layoutParams as ConstraintLayout.LayoutParams
                // Keeps the middle cover's bottom edge at the sheet's top edge: with peek 200,
                // height 1000 and offset 0.5 this gives 200 + 800 * 0.5 = 600 px.
                layoutParams.bottomMargin =
                    bottomSheetBehavior.peekHeight + ((bottomSheetLayout.height - bottomSheetBehavior.peekHeight) * slideOffset).toInt()

                middleCover.layoutParams = layoutParams
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Runs first on every state change, dragging and settling included, so a queued
                // request is applied, or the queue goes idle, before listeners hear of the change.
                flushDebouncedState()

                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        stateListener?.onStateChanged(SheetState.EXPANDED)
                        bottomSheetHandle.contentDescription = expandedDescription
                        bottomSheet.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        stateListener?.onStateChanged(SheetState.COLLAPSED)
                        bottomSheetHandle.contentDescription = collapsedDescription
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        stateListener?.onStateChanged(SheetState.HIDDEN)
                    }
                }
                // Covers catch taps above the sheet only while it is open or moving; collapsed and
                // hidden remove them so the content underneath gets touches again.
                val visibility = when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING,
                    BottomSheetBehavior.STATE_SETTLING,
                    BottomSheetBehavior.STATE_EXPANDED,
                    BottomSheetBehavior.STATE_HALF_EXPANDED ->
                        View.VISIBLE
                    else ->
                        View.GONE
                }
                coverView.visibility = visibility
                startCover.visibility = visibility
                middleCover.visibility = visibility
                endCover.visibility = visibility
            }
        })

        startCover.setOnClickListener { collapse() }
        middleCover.setOnClickListener { collapse() }
        endCover.setOnClickListener { collapse() }
        // Toggles between expanded and collapsed only; settling, dragging or hidden are left
        // alone, and nothing happens while touches are blocked.
        bottomSheetHandle.setOnClickListener {
            if (touchBlocked) return@setOnClickListener
            when (bottomSheetBehavior.state) {
                BottomSheetBehavior.STATE_EXPANDED -> bottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_COLLAPSED
                BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetBehavior.state =
                    BottomSheetBehavior.STATE_EXPANDED
                else -> {}
            }
        }
    }

    fun collapse() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * While blocked, this layout neither intercepts nor consumes touches, so the behavior never
     * starts a drag; dispatch to children is unchanged.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (touchBlocked) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (touchBlocked) return false
        return super.onTouchEvent(event)
    }

    /**
     * Reads attributes by index; a value equal to its -42 sentinel counts as absent and leaves the
     * default in place.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val attributesArray =
            context.obtainStyledAttributes(attrs, Styleable.BottomSheetCoordinatorLayout, 0, 0)

        val layoutRes: Int = attributesArray.getResourceId(
            2, LAYOUT_THEME_INVALID_STATE
        )

        if (layoutRes != LAYOUT_THEME_INVALID_STATE) {
            // Inflates the caller's content layout as a child of the sheet.
            View.inflate(context, layoutRes, bottomSheetLayout)
        }

        val peekHeight = attributesArray.getDimensionPixelSize(
            5, PEEK_HEIGHT_INVALID
        )

        if (peekHeight != PEEK_HEIGHT_INVALID) {
            bottomSheetBehavior.peekHeight = peekHeight
        }

        // Only COLLAPSED and HIDDEN are accepted here; transitionState is still InitialState, so
        // setSheetState applies them at once.
        when (attributesArray.getInteger(
            4,
            INITIAL_STATE_INVALID
        )) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            BottomSheetBehavior.STATE_HIDDEN ->
                setSheetState(BottomSheetBehavior.STATE_HIDDEN)
            else -> {
                // Any other value starts the sheet hidden until a state is requested
                transitionState = TransitionState.HiddenState
                // GONE keeps the sheet out of layout until the first setSheetState call, taken
                // from HiddenState, makes it visible.
                bottomSheetLayout.visibility = View.GONE
                bottomSheetBehavior.setHideable(true)
            }
        }

        // getLayoutDimension can also return the MATCH_PARENT and WRAP_CONTENT constants, which
        // differ from the sentinel.
        val layoutHeight = attributesArray.getLayoutDimension(
            3, HEIGHT_INVALID
        )

        if (layoutHeight != HEIGHT_INVALID) {
            bottomSheetHeight = layoutHeight
        }

        val collapsed =
            ViewUtils.getStringOr(attributesArray, 1, "")
        // The collapsed description goes on the handle right away; the expanded one waits for the
        // EXPANDED callback.
        if (collapsed != "") {
            collapsedDescription = collapsed
            bottomSheetHandle.contentDescription = collapsedDescription
        } else {
            collapsedDescription = ""
        }
        val expanded =
            ViewUtils.getStringOr(attributesArray, 0, "")
        if (expanded != "") {
            expandedDescription = expanded
        } else {
            expandedDescription = ""
        }

        // Returns the TypedArray to its pool; it must not be read after this.
        attributesArray.recycle()
    }

    //overwrite any debounced state
    @VisibleForTesting
    fun setSheetState(state: Int) {
        // Initial, Hidden and Idle apply at once; Dirty queues a different target as Debouncing;
        // Debouncing drops the queue on the in-flight target, else replaces it. Example: collapsed
        // and Idle, expand gives Dirty(EXPANDED), collapse gives Debouncing(EXPANDED, COLLAPSED),
        // and the next behavior callback applies COLLAPSED.
        when (val ts = transitionState) {
            is TransitionState.InitialState -> {
                transitionState = TransitionState.IdleState
                applyStateToBehavior(state)
            }
            is TransitionState.HiddenState -> {
                bottomSheetLayout.visibility = View.VISIBLE
                transitionState = TransitionState.IdleState
                applyStateToBehavior(state)
            }
            is TransitionState.IdleState -> {
                // A request equal to the behavior's current state is dropped; during dragging or
                // settling every request differs.
                if (state != bottomSheetBehavior.state) {
                    transitionState = TransitionState.Dirty(state)
                    applyStateToBehavior(state)
                }
            }
            is TransitionState.Dirty -> {
                if (state != ts.newState) {
                    transitionState = TransitionState.Debouncing(ts.newState, state)
                }
            }
            is TransitionState.Debouncing -> {
                if (state == ts.newState) {
                    transitionState = TransitionState.Dirty(state)
                } else {
                    transitionState = TransitionState.Debouncing(ts.newState, state)
                }
            }
        }
    }

    /**
     * Applies the state to the behavior; the sheet is only hideable while it is being hidden.
     */
    private fun applyStateToBehavior(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheetBehavior.state = state
                bottomSheetBehavior.isHideable = false
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Hideable is turned on before STATE_HIDDEN is requested because the behavior does
                // not enter the hidden state otherwise; values other than these three are ignored.
                bottomSheetBehavior.isHideable = true
                bottomSheetBehavior.state = state
            }
        }
    }

    /**
     * On each behavior state callback, a queued target is applied and becomes Dirty, Dirty or Idle
     * fall back to Idle, and Initial or Hidden wait for setSheetState.
     */
    private fun flushDebouncedState() {
        when (val ts = transitionState) {
            is TransitionState.InitialState -> {}
            is TransitionState.HiddenState -> {}
            is TransitionState.Debouncing -> {
                transitionState = TransitionState.Dirty(ts.nextState)
                applyStateToBehavior(ts.nextState)
            }
            else -> {
                transitionState = TransitionState.IdleState
            }
        }
    }

    /**
     * Consumes the back press only to collapse an expanded sheet; false lets other handlers act.
     */
    override fun handleBackPress(): Boolean {
        return when (bottomSheetBehavior.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                collapse()
                return true
            }
            else -> false
        }
    }

    /**
     * Dirty holds a target already applied, Debouncing adds one queued behind it, and HiddenState
     * marks a sheet made GONE by the initial attributes.
     */
    private sealed class TransitionState {
        object InitialState : TransitionState()

        object IdleState : TransitionState()

        data class Dirty(val newState: Int) : TransitionState()

        data class Debouncing(val newState: Int, val nextState: Int) :
            TransitionState()

        object HiddenState : TransitionState()
    }

    /**
     * Expects the bound constraint layout's parent to be a BottomSheetCoordinatorLayout; otherwise
     * the cast in init throws.
     */
    open class BottomSheetHolder(
        context: Context,
        rootView: ViewGroup,
        resources: Resources
    ) : ScreenHost.DefaultScreenHost(context, rootView, resources), OnBackPressHandler {

        val binding: LayoutBinding
        var bottomSheetLayout: ConstraintLayout
        var bottomSheetImage: ImageView
        var bottomSheetHandle: FrameLayout

        var sheet: BottomSheetCoordinatorLayout

        init {
            binding = LayoutBinding.bind(rootView)
            bottomSheetLayout = binding.bottomSheetConstraintLayout
            bottomSheetImage = binding.bottomSheetImageView
            bottomSheetHandle = binding.bottomSheetHandle

            // The parent should always be a bottom sheet if the layout is correct.
            sheet = bottomSheetLayout.parent as BottomSheetCoordinatorLayout
        }

        protected val behavior: BottomSheetBehavior<ConstraintLayout>
            get() = BottomSheetBehavior.from(bottomSheetLayout)

        /**
         * Subclass hook that receives View.VISIBLE from show and View.INVISIBLE from hide, not
         * behavior states.
         */
        open fun onSheetState(state: Int) {}

        // Requests the state through the parent sheet's debounced setSheetState
        private fun requestState(state: Int) {
            // Any other parent type makes the request a no-op.
            val layout = bottomSheetLayout.parent
            when (layout) {
                is BottomSheetCoordinatorLayout -> {
                    layout.setSheetState(state)
                }
            }
        }

        /**
         * True when the current peek exceeds the standard peek dimension; setTouchBlocked then
         * skips its collapse.
         */
        private fun hasLargePeek(): Boolean {
            return behavior.peekHeight > resources.getDimensionPixelSize(R.dimen.internet_fragment_bottom_sheet_peek_height)
        }

        /**
         * @see BottomSheetCoordinatorLayout.setBottomSheetHeight
         */
        fun setHeight(height: Int) {
            // Same effect as the parent's bottomSheetHeight setter.
            val params = bottomSheetLayout.layoutParams as LayoutParams
            params.height = height
            bottomSheetLayout.layoutParams = params
        }

        /**
         * Shows the bottom sheet if it was hidden
         */
        fun show() {
            val peekHeightPx =
                resources.getDimensionPixelSize(R.dimen.internet_fragment_bottom_sheet_peek_height)

            // Unblocking first lets the handle and drags work again before the collapse request.
            setTouchBlocked(false)
            bottomSheetImage.visibility = View.VISIBLE
            bottomSheetImage.alpha = 1f
            bottomSheetHandle.visibility = View.VISIBLE
            bottomSheetHandle.alpha = 1f
            // Restores the standard peek that hide set to zero, so the collapsed sheet shows
            // again.
            behavior.peekHeight = peekHeightPx
            collapse()

            onSheetState(View.VISIBLE)
        }

        fun collapse() {
            requestState(BottomSheetBehavior.STATE_COLLAPSED)
        }

        fun expand() {
            requestState(BottomSheetBehavior.STATE_EXPANDED)
        }

        /**
         * Hides the bottom sheet without transition
         */
        fun hide() {
            // Blocking may already request a collapse; if that leaves Dirty(COLLAPSED), the
            // collapse below finds the same target and is dropped.
            setTouchBlocked(true)
            // INVISIBLE keeps the image and handle in layout, so sizes do not shift.
            bottomSheetImage.visibility = View.INVISIBLE
            bottomSheetHandle.visibility = View.INVISIBLE
            onSheetState(View.INVISIBLE)

            // With zero peek a collapsed sheet shows nothing, so hiding happens without the hidden
            // state and the sheet stays non-hideable.
            behavior.peekHeight = 0
            collapse()
        }

        /**
         * Hides the bottom sheet and can be drawn back out of the bottom of the screen
         */
        fun dismiss() {
            // The HIDDEN request also turns hideable on in applyStateToBehavior.
            requestState(BottomSheetBehavior.STATE_HIDDEN)
        }

        /**
         * Returns the layout height in px
         */
        fun getLayoutHeight(): Int {
            // May be a LayoutParams constant such as MATCH_PARENT rather than a pixel size.
            return bottomSheetLayout.layoutParams.height
        }

        /**
         * Unlike the parent's handler, collapses through the queued request path.
         */
        override fun handleBackPress(): Boolean {
            return when (behavior.state) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    requestState(BottomSheetBehavior.STATE_COLLAPSED)
                    true
                }
                else -> false
            }
        }

        /**
         * Writes the parent's private flag, which gates its handle clicks and touch handling.
         */
        fun setTouchBlocked(blocked: Boolean) {
            sheet.touchBlocked = blocked

            // When blocking a non-hideable sheet whose peek is not larger than standard, a
            // collapse is requested, so the sheet does not stay expanded with touch off.
            if (!behavior.isHideable && blocked && !hasLargePeek()) {
                collapse()
            }
        }
    }

    companion object {
        /**
         * Shared sentinel meaning an attribute was absent.
         */
        private const val LAYOUT_THEME_INVALID_STATE = -42
        private const val PEEK_HEIGHT_INVALID = -42
        private const val INITIAL_STATE_INVALID = -42
        private const val HEIGHT_INVALID = -42
    }
}
