/*
 * Shows the speedtest card as a fragment that only inflates a fixed layout. On attach it injects
 * itself through a swappable function, which by default builds a Dagger component from the
 * activity's app-level component and injects the fragment into it.
 */
package com.dranenor.mobile4.screens.main.maininternet.cards.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.main.maininternet.di.DaggerSpeedtestCardComponent
import org.syrario.android.speedtest.china.R

class SpeedtestCardFragment : Fragment() {

    object SpeedtestCardInjector {
        // Injection hook, replaceable from outside
        var injector: (SpeedtestCardFragment) -> Unit = { injectFragment(it) }

        fun inject(fragment: SpeedtestCardFragment) = injector.invoke(fragment)

        private fun injectFragment(fragment: SpeedtestCardFragment) {
            // A new component is built on every call, and requireActivity throws if the fragment
            // is not attached to an activity.
            DaggerSpeedtestCardComponent.builder()
                .appComponent(ComponentFinder.getComponent(fragment.requireActivity(), AppComponent::class.java))
                .build()
                .inject(fragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so the host activity is available to the default injector.
        SpeedtestCardInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_card_speedtest, container, false)
    }
}
