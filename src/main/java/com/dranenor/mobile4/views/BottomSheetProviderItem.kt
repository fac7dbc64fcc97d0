/*
 * Shows one provider row around a ring image in one of two display modes. LOADING shows loading
 * text and the inner view; SERVER shows server text, the subtitle and the ring image. Every mode
 * change goes through setDisplayMode, which keeps the subtitle GONE in LOADING and VISIBLE in
 * SERVER. The plain show methods switch at once, while the animated ones hand their switching
 * steps and listener notification to fadeOut, fadeIn and fadeTo as blocks. showLoading also
 * restores the constraints captured right after inflation.
 */
package com.dranenor.mobile4.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.dranenor.framework.ConfigurationListener
import com.dranenor.view.viewscope.ViewScope2
import org.syrario.android.speedtest.databinding.BottomSheetProviderItemBinding

class BottomSheetProviderItem : BaseRingLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflates into this view during construction. The constraintSet is declared after it so that
     * its clone sees the inflated children.
     */
    private val binding = BottomSheetProviderItemBinding.inflate(LayoutInflater.from(context), this)
    private val constraintSet = ConstraintSet().apply { clone(this@BottomSheetProviderItem) }

    /**
     * Starts as LOADING, so the subtitle stays GONE until a SERVER method runs, even if
     * setSubtitle is called first.
     */
    private var displayMode: DisplayMode = DisplayMode.LOADING

    override fun getRingImageView(): RingImageView = binding.providerItemRingImageView

    fun setShowLock(showLock: Boolean) {
        binding.providerItemRingImageView.showLock = showLock
    }

    /**
     * The text is kept in either mode; only its visibility follows displayMode.
     */
    fun setSubtitle(subtitle: String) {
        binding.subtitleText.text = subtitle
        updateSubtitleVisibility()
    }

    fun showServerStatus(title: CharSequence, imageResId: Int) {
        setDisplayMode(DisplayMode.SERVER)
        binding.serverText.text = title
        binding.serverText.visibility = View.VISIBLE
        binding.loadingText.visibility = View.INVISIBLE
        ringImageView.setImageResource(imageResId)
        binding.innerView.visibility = View.INVISIBLE
        ringImageView.visibility = View.VISIBLE
    }

    /**
     * Three fades start together: loading text out, inner view out, and ring image toward alpha
     * 0.5f. The listener is passed on to showServerText, which notifies it from the server text's
     * fadeIn block.
     */
    fun showServerAnimated(
        title: CharSequence,
        imageResId: Int,
        viewScope: ViewScope2,
        animationListener: ConfigurationListener<Void>,
    ) {
        fadeOut(binding.loadingText, viewScope) {
            showServerText(title, viewScope, animationListener)
        }
        fadeOut(binding.innerView, viewScope) {
            hideInnerView()
        }
        ringImageView.setImageResource(imageResId)
        fadeTo(ringImageView, 0.5f, viewScope) {
            showRingImage()
        }
    }

    /**
     * Changes content only; the display mode and all visibilities are left as they are.
     */
    fun setTitleAndIcon(title: CharSequence, imageResId: Int) {
        binding.serverText.text = title
        ringImageView.setImageResource(imageResId)
    }

    fun showLoading(loadingText: CharSequence) {
        setDisplayMode(DisplayMode.LOADING)
        binding.loadingText.text = loadingText
        binding.loadingText.visibility = View.VISIBLE
        binding.serverText.visibility = View.INVISIBLE
        updateSubtitleVisibility()
        // Reapplies the constraints cloned at construction, undoing any constraint changes made to
        // this layout since then.
        constraintSet.applyTo(this)
    }

    fun showLoadingAnimated(
        loadingText: CharSequence,
        viewScope: ViewScope2,
        listener: ConfigurationListener<Void>?,
    ) {
        fadeOut(binding.serverText, viewScope) {
            showLoadingText(loadingText, viewScope, listener)
        }
        // No block is passed here; the subtitle becomes GONE when showLoadingText sets LOADING.
        fadeOut(binding.subtitleText, viewScope)
        fadeOut(ringImageView, viewScope) {
            hideRingImage()
        }
        fadeIn(binding.innerView, viewScope) {
            showInnerView()
        }
    }

    private fun showServerText(
        text: CharSequence,
        scope: ViewScope2,
        listener: ConfigurationListener<Void>,
    ) {
        setDisplayMode(DisplayMode.SERVER)
        binding.serverText.text = text
        // Alpha is reset to 0 first because setDisplayMode has just made the subtitle VISIBLE, so
        // fadeIn starts from fully transparent.
        binding.subtitleText.alpha = 0f
        fadeIn(binding.subtitleText, scope)
        fadeIn(binding.serverText, scope) {
            notifyCompletion(listener)
        }
    }

    private fun hideInnerView() {
        binding.innerView.visibility = View.INVISIBLE
    }

    private fun showRingImage() {
        ringImageView.visibility = View.VISIBLE
    }

    private fun showLoadingText(
        text: CharSequence,
        scope: ViewScope2,
        listener: ConfigurationListener<Void>?,
    ) {
        setDisplayMode(DisplayMode.LOADING)
        binding.loadingText.text = text
        binding.loadingText.alpha = 0f
        binding.loadingText.visibility = View.VISIBLE
        fadeIn(binding.loadingText, scope) {
            notifyLoadingDone(listener)
        }
    }

    private fun hideRingImage() {
        ringImageView.visibility = View.INVISIBLE
    }

    private fun showInnerView() {
        binding.innerView.visibility = View.VISIBLE
    }

    private fun updateSubtitleVisibility() {
        binding.subtitleText.visibility = when (displayMode) {
            DisplayMode.LOADING -> View.GONE
            DisplayMode.SERVER -> View.VISIBLE
        }
    }

    private fun setDisplayMode(mode: DisplayMode) {
        displayMode = mode
        updateSubtitleVisibility()
    }

    /**
     * The loading-path listener may be null, so it is called only when present. Both notify paths
     * pass null as the Void value.
     */
    private fun notifyLoadingDone(listener: ConfigurationListener<Void>?) {
        listener?.onConfigured(null)
    }

    private fun notifyCompletion(listener: ConfigurationListener<Void>) {
        listener.onConfigured(null)
    }

    enum class DisplayMode {
        LOADING,
        SERVER,
    }
}
