package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import androidx.fragment.app.Fragment

/**
 * Stand-in for the OneTrust SDK core's TV navigation page (the SDK core is not in the tree and no
 * registry serves it): its option buttons hand their action code (17, 18) to the handler the host set.
 */
open class TvNavigationFragment : Fragment() {

    var actionHandler: ActionHandler? = null

    fun interface ActionHandler {
        fun performAction(action: Int)
    }
}
