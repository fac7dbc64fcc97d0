/*
 * Moves a server row in a bottom sheet between a loading state, where the loading text and a
 * result view show, and a shown state with title, subtitle, ring, optional favorite star and badge
 * label. beginLoading and showServer animate these moves through ViewScope2 fades and report to a
 * ConfigurationListener through the companion helpers. showLoading and showResult jump straight to
 * an end state. The loading and badgeVisible flags together decide the label's visibility.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.dranenor.framework.ConfigurationListener
import com.dranenor.view.viewscope.ViewScope2
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.BottomSheetServerItemBinding

class BottomSheetServerItem : BaseRingLayout {
    /**
     * Inflated in the property initializer, so the child views exist before any constructor body
     * runs and can be captured by the constraint snapshot.
     */
    private val binding = BottomSheetServerItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Snapshot of the constraints as inflated. showLoading reapplies it, which also drops any
     * favorite offset on the title.
     */
    private val loadingConstraints = ConstraintSet()
    /**
     * Scratch set shared by both constraint helpers. It is recloned from the live layout on every
     * call, so nothing carries over between uses.
     */
    private val favoriteConstraints = ConstraintSet()
    private var badgeVisible = false
    private var loading = true

    /**
     * All three constructors take the same two steps: they snapshot the inflated constraints and
     * attach an accessibility delegate.
     */
    constructor(context: Context?) : super(context) {
        loadingConstraints.clone(this)
        ViewCompat.setAccessibilityDelegate(
            binding.root, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // Gives the click action the change-server string as its label, so assistive
                    // tools describe a tap on the row with that text.
                    info.addAction(
                        AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            this@BottomSheetServerItem.context.getString(R.string.change_test_server)
                        )
                    )
                }

            }
        )
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        loadingConstraints.clone(this)
        ViewCompat.setAccessibilityDelegate(
            binding.root, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            this@BottomSheetServerItem.context.getString(R.string.change_test_server)
                        )
                    )
                }

            }
        )
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadingConstraints.clone(this)
        ViewCompat.setAccessibilityDelegate(
            binding.root, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.addAction(
                        AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            this@BottomSheetServerItem.context.getString(R.string.change_test_server)
                        )
                    )
                }

            }
        )
    }

    /**
     * Applies badgeVisible only outside loading. During loading a badge change is just recorded,
     * and finishLoading or showResult applies it later. INVISIBLE rather than GONE keeps the
     * label's space.
     */
    private fun updateLabelVisibility() {
        if (loading) {
            return
        }
        if (!badgeVisible) {
            binding.labelText.visibility = View.INVISIBLE
        } else {
            binding.labelText.visibility = View.VISIBLE
        }
    }

    private fun finishLoading() {
        loading = false
        updateLabelVisibility()
    }

    /**
     * Re-anchors the title's start edge to the star's end. Clearing START first drops the old
     * anchor. The margin is a pixel float from getDimension that toInt truncates, so 12.75 becomes
     * 12.
     */
    private fun applyFavoriteConstraints() {
        favoriteConstraints.clone(this)
        favoriteConstraints.clear(R.id.server_item_title_text_view, ConstraintSet.START)
        favoriteConstraints.connect(
            R.id.server_item_title_text_view, ConstraintSet.START,
            R.id.server_item_star_image_view, ConstraintSet.END,
            resources.getDimension(R.dimen.server_name_favorite).toInt()
        )
        favoriteConstraints.applyTo(this)
    }

    private fun applyNoFavoriteConstraints() {
        favoriteConstraints.clone(this)
        favoriteConstraints.clear(R.id.server_item_title_text_view, ConstraintSet.START)
        favoriteConstraints.connect(
            R.id.server_item_title_text_view, ConstraintSet.START,
            ringImageView.id, ConstraintSet.END,
            resources.getDimension(R.dimen.server_name_no_favorite).toInt()
        )
        favoriteConstraints.applyTo(this)
    }

    /**
     * Animated move from loading to shown. The texts are set at once, the loading text and result
     * view fade out, and the ring fades to full opacity and is then made visible. The rest of the
     * reveal is chained onto the loading-text fade, and animationListener is notified only at the
     * end of that chain, in finishContentAnimation.
     */
    fun showServer(
        title: CharSequence,
        subtitle: CharSequence,
        isFavorite: Boolean,
        viewScope: ViewScope2,
        animationListener: ConfigurationListener<Void?>
    ) {
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
        // Starts from the no-favorite layout with the star hidden. animateContentIn switches to
        // the favorite layout later if isFavorite is set.
        applyNoFavoriteConstraints()
        binding.favoriteImage.visibility = View.INVISIBLE
        fadeOut(binding.loadingText, viewScope) {
            animateContentIn(
                this@BottomSheetServerItem, viewScope,
                isFavorite,
                animationListener
            )
        }
        fadeOut(binding.resultView, viewScope)
        fadeTo(
            ringImageView, 1f, viewScope
        ) {
            showRing(this)
        }
    }

    fun setServerText(title: CharSequence, subtitle: CharSequence) {
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
    }

    /**
     * Supplies BaseRingLayout's ring. This class also reaches the same view directly as
     * binding.serverItemRingImageView.
     */
    override fun getRingImageView(): RingImageView {
        return binding.serverItemRingImageView
    }

    fun showBadge() {
        badgeVisible = true
        updateLabelVisibility()
    }

    fun hideBadge() {
        badgeVisible = false
        updateLabelVisibility()
    }

    /**
     * Immediate return to loading. It sets the text and restores the inflated constraints without
     * touching any visibility or alpha.
     */
    fun showLoading(loadingText: CharSequence) {
        loading = true
        binding.loadingText.text = loadingText
        loadingConstraints.applyTo(this)
    }

    /**
     * Animated move into loading. Every content view fades out while the loading text and result
     * view fade in. The result view's fade carries revealResult, which swaps the ring for the
     * result view and notifies animationListener.
     */
    fun beginLoading(
        loadingText: CharSequence,
        viewScope: ViewScope2,
        animationListener: ConfigurationListener<Void?>
    ) {
        loading = true
        binding.loadingText.text = loadingText
        fadeOut(binding.subtitleText, viewScope)
        fadeOut(binding.titleText, viewScope)
        fadeOut(binding.favoriteImage, viewScope)
        fadeOut(binding.serverItemRingImageView, viewScope)
        fadeOut(binding.labelText, viewScope)
        fadeIn(binding.loadingText, viewScope)
        fadeIn(binding.resultView, viewScope) {
            revealResult(this@BottomSheetServerItem, animationListener)
        }
    }

    /**
     * Jumps straight to the shown state. Alphas are forced to 1 because earlier fades may have
     * left the texts transparent.
     */
    fun showResult(title: CharSequence, subtitle: CharSequence, isFavorite: Boolean) {
        // Resetting first clears any star left from a previous favorite row.
        // applyFavoriteConstraints then clones this reset state before adding its own link.
        applyNoFavoriteConstraints()
        binding.favoriteImage.visibility = View.INVISIBLE
        if (isFavorite) {
            applyFavoriteConstraints()
            binding.favoriteImage.visibility = View.VISIBLE
        }
        binding.titleText.text = title
        binding.titleText.alpha = 1f
        binding.subtitleText.text = subtitle
        binding.subtitleText.alpha = 1f
        binding.resultView.visibility = View.INVISIBLE
        ringImageView.visibility = View.VISIBLE
        // Cleared before updateLabelVisibility, because that call does nothing while loading is
        // true.
        loading = false
        updateLabelVisibility()
    }

    companion object {
        private fun animateContentIn(
            item: BottomSheetServerItem,
            viewScope: ViewScope2,
            isFavorite: Boolean,
            animationListener: ConfigurationListener<Void?>
        ) {
            fadeIn(item.binding.subtitleText, viewScope)
            fadeIn(item.binding.labelText, viewScope)
            if (isFavorite) {
                item.applyFavoriteConstraints()
                item.binding.favoriteImage.visibility = View.VISIBLE
                item.binding.favoriteImage.alpha = 0f
                fadeIn(item.binding.favoriteImage, viewScope)
            }
            fadeIn(
                item.binding.titleText,
                viewScope
            ) { finishContentAnimation(item, animationListener) }
        }

        private fun finishContentAnimation(
            item: BottomSheetServerItem,
            animationListener: ConfigurationListener<Void?>
        ) {
            // Ends loading before notifying the listener, so the label's final visibility is
            // settled by the time onConfigured runs.
            item.finishLoading()
            animationListener.onConfigured(null)
        }

        private fun showRing(item: BottomSheetServerItem) {
            item.ringImageView.visibility = View.VISIBLE
        }

        private fun revealResult(
            item: BottomSheetServerItem,
            animationListener: ConfigurationListener<Void?>
        ) {
            item.binding.resultView.visibility = View.VISIBLE
            item.binding.serverItemRingImageView.visibility = View.INVISIBLE
            animationListener.onConfigured(null)
        }
    }
}
