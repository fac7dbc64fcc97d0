/*
 * Shows text in two overlapping text views so a new string can fade in over the old one.
 * setTextAnimated copies the visible text into the auxiliary view and puts the new text in the
 * main view. One ValueAnimator then trades their alphas. The cancel and end listeners both leave
 * main fully opaque and aux transparent, and setText relies on this when it cancels a running
 * fade.
 */
package com.dranenor.mobile4.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dranenor.speedtest.view.O2TextView
import org.syrario.android.speedtest.Styleable
import org.syrario.android.speedtest.china.R

class CrossFadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Both views are built from the same attrs and style, so they look alike. Aux is added second,
     * so it draws on top, and it starts transparent.
     */
    private val mainTextView: O2TextView = O2TextView(
        context, attrs,
        defStyleAttr
    )
    private val auxTextView: O2TextView = O2TextView(
        context, attrs,
        defStyleAttr
    )

    /**
     * Duration in milliseconds, from attribute index 0. With the default of 0 the fade ends at
     * once.
     */
    private var animationTime = 0

    internal var animator: ValueAnimator? = null

    init {
        addView(mainTextView)
        addView(auxTextView)
        mainTextView.id = R.id.cross_fading_text_view_main_text_view
        auxTextView.id = R.id.cross_fading_text_view_aux_text_view
        auxTextView.alpha = 0f

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, Styleable.CrossFadingTextView)
            animationTime = a.getInteger(0, 0)
            a.recycle()
        }
    }

    fun setTextAnimated(text: String) {
        // Cancelling fires the old animator's cancel listener, so a fade interrupted halfway snaps
        // to its new text before that text is copied into aux. Going from A to B, then to C
        // mid-fade, aux shows B and main shows C.
        if (animator != null) {
            animator!!.cancel()
        }
        animator = ValueAnimator.ofFloat(0f, 1f)
        animator!!.setDuration(animationTime.toLong())
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                auxTextView.text = mainTextView.text
                auxTextView.alpha = 1f
                mainTextView.text = text
                mainTextView.alpha = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                mainTextView.alpha = 1f
                auxTextView.alpha = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                mainTextView.alpha = 1f
                auxTextView.alpha = 0f
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // At a fraction of 0.25, main is at alpha 0.25 and aux at 0.75.
        animator!!.addUpdateListener { animation: ValueAnimator ->
            val animatedValue = animation.animatedValue as Float
            mainTextView.alpha = animatedValue
            auxTextView.alpha = 1 - animatedValue
        }

        animator!!.start()
    }

    fun setAnimationTime(animationTime: Int) {
        this.animationTime = animationTime
    }

    fun setText(text: String) {
        if (animator != null) {
            animator!!.cancel()
        }
        mainTextView.text = text
    }
}
