/*
 * Invisible view that ties auto-selection to a lifecycle: on resume it starts the presenter and
 * forwards each auto-selected site to the navigator, and on pause it drops its subscription and
 * stops the presenter. Site lists given to submitSiteList go to the navigator. Dependencies come
 * from a component built off the app component through the replaceable injector.
 */
package com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.main.downdetector.sitelist.autoselection.AutoSelectionEvent.SiteDetailsAutoSelected
import com.dranenor.rx.addTo
import io.reactivex.disposables.CompositeDisposable
import com.dranenor.speedtest.downdetector.presentation.sitelist.SiteItem
import javax.inject.Inject

class AutoSelectionView : FrameLayout, LifecycleEventObserver {

    object AutoSelectionViewInjector {
        /**
         * A var so the injection step can be swapped; inject always calls whatever lambda is
         * current.
         */
        var injector: (AutoSelectionView) -> Unit = {
            view ->
            run {
                injectView(view)
            }
        }

        private fun injectView(view: AutoSelectionView) {
            // Builds a fresh component on each call, resolving the app component from the view's
            // context.
            AutoSelectionComponent.builder()
                .appComponent(ComponentFinder.getComponent(view.context, AppComponent::class.java))
                .build()
                .inject(view)
        }

        fun inject(view: AutoSelectionView) {
            injector(view)
        }
    }

    @Inject
    internal lateinit var presenter: AutoSelectionPresenter

    @Inject
    internal lateinit var userIntent: AutoSelectionNavigator

    @Volatile
    private var disposables = CompositeDisposable()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun submitSiteList(siteList: List<SiteItem>) {
        userIntent.onSiteListOpen(siteList)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME and ON_PAUSE matter; other events leave the subscriptions as they are.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onReady()
            }

            Lifecycle.Event.ON_PAUSE -> {
                onUnready()
            }

            else -> {
                //no-op
            }
        }
    }

    private fun onReady() {
        presenter.onReady()

        presenter.events().subscribeWith(ObserverFactories.nextOf {
            forwardEvent(
                it
            )
        }).addTo(disposables)
    }

    private fun onUnready() {
        // The view's own subscription is cleared before the presenter clears its own, and events
        // sent while paused are not replayed later.
        disposables.clear()
        presenter.onUnready()
    }

    private fun forwardEvent(event: AutoSelectionEvent) {
        when (event) {
            is SiteDetailsAutoSelected -> {
                // SiteDetailsAutoSelected is the only event type, so this branch covers every
                // case.
                userIntent.onAutoSelectItem(event.detailToShow)
            }
        }
    }

    // Always kept hidden, whatever visibility is requested
    override fun setVisibility(visibility: Int) {
        super.setVisibility(GONE)
    }
}
