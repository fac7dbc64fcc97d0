package com.dranenor.mobile4.screens.main.vpn

import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.DaggerComponentUtil

/**
 * Each call builds a new interpolator, so no two animators share one instance.
 */
private fun createDefaultInterpolator(): Interpolator = FastOutSlowInInterpolator()

const val PERMIT_VPN_REQUEST_ID = 2001

private const val ANIM_DURATION_MILLIS = 600L

/**
 * Sets a 600 ms duration and returns the same animator so calls can be chained.
 */
fun ViewPropertyAnimator.setVpnInterpolatorAndDuration(): ViewPropertyAnimator {
    setDuration(ANIM_DURATION_MILLIS)
    interpolator = createDefaultInterpolator()
    return this
}

/**
 * Being a var, this can be reassigned within this file. The default calls requireActivity, so the
 * fragment must already be attached.
 */
private var fnInject: (VpnFragment) -> Unit = { fragment ->
    DaggerVpnDagger_FragmentComponent.builder()
            .appComponent(DaggerComponentUtil.findComponent(fragment.requireActivity(),
                    AppComponent::class.java))
            .build()
            .inject(fragment)
}

fun VpnFragment.inject(): Unit {
    fnInject(this)
}
