/*
 * Shows a full-screen, three-page swipeable explanation panel over a host view group, with a
 * dimmed background, a close button and a page indicator. The constructor attaches the overlay to
 * the given parent while hidden and sets up the pager. Callers then switch it with show and hide,
 * and supply click handling through the two setter methods. Both show and hide clear and replace
 * the animation on each of the four child views. The whole overlay becomes GONE only when the
 * pager's slide-out animation reports its end.
 */
package com.dranenor.mobile4.views.vpn

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.VpnLearnMoreDialogBinding

class VpnLearnMoreDialog(context: Context, viewGroup: ViewGroup) : ConstraintLayout(context) {
    /**
     * The layout is inflated straight into this view, so its child views exist before the init
     * block reads them.
     */
    private val binding = VpnLearnMoreDialogBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * These four references are assigned in init after initViews runs, and show and hide expect
     * all of them to be set.
     */
    private val dialog: View
    private val background: View
    private val closeButton: View
    private val pageIndicator: View

    init {
        visibility = GONE
        // The overlay adds itself to the parent at full size but starts GONE, so creating it shows
        // nothing until show is called.
        viewGroup.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        initViews()

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the left, top and right system-bar insets become padding; the bottom stays at
            // zero, so content can extend under the navigation bar.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            // Returning CONSUMED stops the insets from being passed on to the child views.
            WindowInsetsCompat.CONSUMED
        }

        // Keeps taps on the pager from falling through to the background.
        binding.learnMoreViewPager.setOnClickListener {}
        dialog = binding.learnMoreViewPager
        background = binding.learnMoreDialogBackground
        closeButton = binding.learnMoreCloseButton
        pageIndicator = binding.pageIndicatorView
    }

    private fun initViews() {
        val viewPagerAdapter = InsetPagerAdapter(
            R.id.learn_more_page_one,
            R.id.learn_more_page_two,
            R.id.learn_more_page_three
        )

        with(binding.learnMoreViewPager) {
            adapter = viewPagerAdapter
            // The 24 dp gap between pages is converted to pixels for the current screen, so at a
            // density of 2.0 it becomes 48 px.
            pageMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics).toInt()
            // A limit equal to the page count keeps every page in memory, so swiping back and
            // forth does not rebuild any page.
            offscreenPageLimit = viewPagerAdapter.count
            ViewCompat.setAccessibilityPaneTitle(this, context.getString(R.string.vpn_accessibility_enticement_prompt))
        }
    }

    fun hide() {
        // Setting the animation to null first drops any fade still attached from an earlier show
        // or hide before the fade-out is assigned; the same four steps repeat for each view below.
        closeButton.animation = null
        closeButton.visibility = VISIBLE
        closeButton.animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_standard)
        closeButton.visibility = GONE

        pageIndicator.animation = null
        pageIndicator.visibility = VISIBLE
        pageIndicator.animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_standard)
        pageIndicator.visibility = GONE

        background.animation = null
        background.visibility = VISIBLE
        background.animation = AnimationUtils.loadAnimation(context, R.anim.fade_out_standard)
        background.visibility = GONE

        dialog.animation = null
        dialog.visibility = VISIBLE
        dialog.animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_end)
        dialog.visibility = GONE
        // This listener hides the whole overlay, not just the pager, once the slide-out ends. The
        // overlay stays attached to its parent and can be shown again.
        dialog.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
    }

    fun setOnBackgroundTapped(listener: View.OnClickListener) {
        // The lambda forwards the clicked background view to the caller's listener.
        binding.learnMoreDialogBackground.setOnClickListener { listener.onClick(it) }
    }

    fun setOnOkButton(listener: View.OnClickListener) {
        binding.learnMoreCloseButton.setOnClickListener { listener.onClick(it) }
    }

    fun show() {
        // The overlay has to be VISIBLE before its children can appear, and each show resets the
        // pager to its first page.
        visibility = VISIBLE

        binding.learnMoreViewPager.setCurrentItem(0)

        closeButton.animation = null
        closeButton.visibility = GONE
        closeButton.animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_standard)
        closeButton.visibility = VISIBLE
        // Screen readers reach the close button only after they have passed the pager.
        closeButton.accessibilityTraversalAfter = R.id.learnMoreViewPager

        pageIndicator.animation = null
        pageIndicator.visibility = GONE
        pageIndicator.animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_standard)
        pageIndicator.visibility = VISIBLE

        background.animation = null
        background.visibility = GONE
        background.animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_standard)
        background.visibility = VISIBLE

        dialog.animation = null
        dialog.visibility = GONE
        dialog.animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_end)
        dialog.visibility = VISIBLE
        dialog.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Move accessibility focus to the pager once the dialog is in place.
                binding.learnMoreViewPager
                    .sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
}
