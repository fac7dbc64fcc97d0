/*
 * Hosts the onboarding flow as a five-page ViewPager2 whose page is set only by OnBoardingState
 * values from the presenter, never by swiping. If app initialization is not done, it hands off to
 * MainActivity instead. Between onStart and onStop it subscribes to the presenter's state stream
 * on the main thread, and renderState turns each state into a page change, the consent banner, the
 * tutorial dialog, hidden content or a switch to MainViewActivity. The onboarding component built
 * in onCreate also creates the fragment components that the pages request through the host
 * interface.
 */
package com.dranenor.mobile4.screens.onboarding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.AppInitializationManagerProxy
import com.dranenor.mobile4.app.ProxyInjectFunction
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.app.data.onboarding.OnboardingType
import com.dranenor.tools.logging.logEvent
import com.dranenor.mobile4.app.permission.PermissionRequestManagerLifecycle
import com.dranenor.mobile4.screens.DisplayLayout
import com.dranenor.mobile4.screens.main.MainActivity
import com.dranenor.mobile4.screens.main.MainViewActivity
import com.dranenor.mobile4.views.permission.PermissionView
import com.dranenor.speedtest.app.ConsentManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.databinding.OnboardingActivityBinding

class OnBoardingActivity : AppCompatActivity(),
    FragmentComponentFactory.FragmentComponentHost {

    companion object {
        /**
         * Pager positions shared by createFragment and the show methods; PAGE_INDEX_5 serves as
         * the page count, giving 5 pages at positions 0 to 4.
         */
        private const val PAGE_INDEX_0 = 0
        private const val PAGE_INDEX_1 = 1
        private const val PAGE_INDEX_2 = 2
        private const val PAGE_INDEX_3 = 3
        private const val PAGE_INDEX_4 = 4
        private const val PAGE_INDEX_5 = 5
        /**
         * Request code passed to permissionView.onReady in onStart.
         */
        private const val PERMISSION_REQUEST_CODE = 0x2000

        internal object OnBoardingActivityInjector {
            fun inject(activity: OnBoardingActivity) {
                buildComponent(activity)
            }

            private fun buildComponent(activity: OnBoardingActivity) {
                activity.onBoardingComponent = DaggerOnboardingComponent.builder()
                    .appComponent(ComponentFinder.getComponent(activity, AppComponent::class.java))
                    .onboardingModule(OnBoardingModule(activity))
                    .build()
            }
        }

        /**
         * Bottom bar insets: pads left, top and right by the system bar insets with bottom set to
         * 0, and returns CONSUMED so the bar's children receive no insets.
         */
        private fun applyTopInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                0
            )
            return WindowInsetsCompat.CONSUMED
        }

        /**
         * Root insets: keeps the root's current left and right padding, sets top to 0 and bottom
         * to the system bar bottom inset, and passes the insets on unconsumed; for example, a 48px
         * navigation bar gives the root 48px of bottom padding.
         */
        private fun applyHorizontalInsets(
            activity: OnBoardingActivity,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                activity.binding.root.paddingLeft,
                0,
                activity.binding.root.paddingRight,
                systemBarsInsets.bottom
            )
            return insets
        }

        private fun handleState(activity: OnBoardingActivity, state: OnBoardingState) {
            activity.renderState(state)
        }
    }

    object OnBoardingActivityTargets {
        fun inject(target: OnBoardingActivity) {
            OnBoardingActivityInjectAction(target)
        }

        private object OnBoardingActivityInjectAction : (OnBoardingActivity) -> Unit {
            override fun invoke(target: OnBoardingActivity) {
                val component = target.onBoardingComponent
                component.inject(target)
            }
        }
    }

    /**
     * Also backs every createComponentFor override, so it must exist before any page fragment
     * attaches.
     */
    lateinit var onBoardingComponent: OnBoardingComponent

    @Inject
    lateinit var displayLayout: DisplayLayout

    @Inject
    lateinit var presenter: OnBoardingPresenter

    @Inject
    lateinit var userIntents: OnBoardingUserIntents

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var permissionView: PermissionView

    @Inject
    lateinit var permissionRequestManagerLifecycle: PermissionRequestManagerLifecycle

    /**
     * Holds the presenter state subscription; onStop clears it rather than disposing it, so the
     * next onStart can add a new subscription.
     */
    val disposables = CompositeDisposable()

    private lateinit var binding: OnboardingActivityBinding

    /**
     * Dialog last shown by showTutorialDialog; it is null after dismissTutorial and after
     * recreation, when dismissTutorial falls back to the "tutorial" fragment tag.
     */
    var tutorialDialog: OnboardingTutorialDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before either super.onCreate call, so the component exists when fragments restored
        // by super.onCreate attach and ask for their components.
        OnBoardingActivityInjector.inject(this)

        // If the app is not initialized, hand off to MainActivity
        val appInitializationProxy = AppInitializationManagerProxy(this)
        ProxyInjectFunction.invoke(appInitializationProxy)
        // Calling finish() inside onCreate makes Android skip onStart and onStop, so the @Inject
        // fields left uninjected on this path are not read there.
        if (!appInitializationProxy.isAppInitialized()) {
            super.onCreate(savedInstanceState)
            finish()
            startActivity(Intent(this, MainActivity::class.java))
            return
        }

        // displayLayout and the other @Inject fields are available only from here on.
        OnBoardingActivityTargets.inject(this)

        // Large tablet layouts may rotate freely; everything else is locked to portrait.
        requestedOrientation = if (displayLayout.isLargeTabletLayout) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        super.onCreate(savedInstanceState)

        binding = OnboardingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomBar.root) { view: View, windowInsets: WindowInsetsCompat ->
            applyTopInsets(view, windowInsets)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view: View, insets: WindowInsetsCompat ->
            applyHorizontalInsets(this, view, insets)
        }

        // Positions map to fragments as 0 welcome, 1 notification, 2 precise location, 3
        // foreground and 4 consent.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = PAGE_INDEX_5

            override fun createFragment(position: Int): Fragment = when (position) {
                PAGE_INDEX_0 -> OnBoardingWelcomeFragment()
                PAGE_INDEX_1 -> OnboardingNotificationFragment()
                PAGE_INDEX_2 -> PreciseLocationFragment()
                PAGE_INDEX_3 -> OnboardingForegroundFragment()
                PAGE_INDEX_4 -> OnboardingConsentFragment()
                else -> OnboardingNotificationFragment()
            }
        }

        // With swiping off, pages change only when renderState sets currentItem.
        binding.pager.isUserInputEnabled = false

        binding.bottomBar.skipButton.isVisible = false
        binding.bottomBar.nextButton.isVisible = false
    }

    override fun onStart() {
        super.onStart()

        // States are delivered on the main thread because renderState touches views. The
        // subscription is paired with disposables.clear() in onStop.
        disposables.add(
            presenter.observeState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> handleState(this, state) }
        )

        presenter.onReady()

        permissionRequestManagerLifecycle.onStart(this)
        // Registers with the activity result registry under this class's simple name and
        // PERMISSION_REQUEST_CODE; onUnReady in onStop undoes this.
        permissionView.onReady(
            activityResultRegistry,
            OnBoardingActivity::class.java.simpleName,
            PERMISSION_REQUEST_CODE,
            this
        )
    }

    override fun onStop() {
        super.onStop()

        presenter.onStop()
        permissionRequestManagerLifecycle.onStop(this)
        permissionView.onUnReady()
        // Cleared last, after the presenter and permission helpers have been stopped.
        disposables.clear()
    }

    private fun renderState(state: OnBoardingState) {
        // Page states make the root visible and set the pager index. Consent keeps the current
        // page and shows the banner, and Hidden hides the root without touching the page.
        when (state) {
            OnBoardingState.Hidden -> hideContent()
            OnBoardingState.PageZero -> showPageZeroAndLog()
            OnBoardingState.PageOne -> showPageOne()
            OnBoardingState.Consent -> showConsent()
            OnBoardingState.PageTwo -> showPageTwo()
            OnBoardingState.PageThree -> showPageThree()
            OnBoardingState.PageFour -> showPageFour()
            OnBoardingState.PageFourAndDismissTutorial -> showPageFourAndDismissTutorial()
            OnBoardingState.FinishToMain -> finishToMain()
            is OnBoardingState.TutorialDialog -> showTutorialDialog(state.type)
        }
    }

    private fun hideContent() {
        binding.root.isVisible = false
    }

    private fun showPageZeroAndLog() {
        showPageZero()
        // Only the welcome state logs an impression.
        logEvent("onboardingWelcomeImpression")
    }

    private fun showPageZero() {
        binding.root.isVisible = true
        binding.pager.currentItem = PAGE_INDEX_0
    }

    private fun showPageOne() {
        binding.root.isVisible = true
        binding.pager.currentItem = PAGE_INDEX_1
    }

    private fun showPageTwo() {
        binding.root.isVisible = true
        binding.pager.currentItem = PAGE_INDEX_2
    }

    private fun showPageThree() {
        binding.root.isVisible = true
        binding.pager.currentItem = PAGE_INDEX_3
    }

    private fun showPageFour() {
        binding.root.isVisible = true
        binding.pager.currentItem = PAGE_INDEX_4
    }

    /**
     * The dialog opens over the consent page at index 4, and the reference is kept so
     * dismissTutorial can close it.
     */
    private fun showTutorialDialog(type: OnboardingType) {
        showPageFour()
        binding.pager.currentItem = PAGE_INDEX_4
        tutorialDialog = OnboardingTutorialDialogFragment.newInstance(type)
        tutorialDialog?.show(supportFragmentManager, "tutorial")
    }

    /**
     * The consent page stays shown while the tutorial dialog is removed.
     */
    private fun showPageFourAndDismissTutorial() {
        binding.root.isVisible = true
        binding.pager.currentItem = PAGE_INDEX_4
        dismissTutorial()
        showPageFour()
    }

    private fun finishToMain() {
        // Reports completion, then opens MainViewActivity and finishes this activity, which
        // removes onboarding from the back stack.
        true.logOnboardingComplete()
        startActivity(Intent(this, MainViewActivity::class.java))
        finish()
    }

    private fun showConsent() {
        binding.root.isVisible = true
        // The pager page is left unchanged; only visibility and the banner change.
        consentManager.showBanner(this)
    }

    private fun dismissTutorial() {
        // With no dialog shown this does nothing, so repeated calls are harmless.
        (tutorialDialog
            ?: supportFragmentManager.findFragmentByTag("tutorial") as? OnboardingTutorialDialogFragment)
            ?.dismiss()
        // Reset so a later call falls back to the tag lookup.
        tutorialDialog = null
    }

    override fun createComponentForWelcome(
        fragment: OnBoardingWelcomeFragment
    ): FragmentComponentFactory {
        // Each of the five overrides builds a new FragmentComponentFactory from
        // onBoardingComponent with a fresh OnboardingFragmentModule.
        return onBoardingComponent.fragmentComponent(OnboardingFragmentModule())
    }

    override fun createComponentForForeground(
        fragment: OnboardingForegroundFragment
    ): FragmentComponentFactory {
        return onBoardingComponent.fragmentComponent(OnboardingFragmentModule())
    }

    override fun createComponentForTutorial(
        fragment: OnboardingTutorialDialogFragment
    ): FragmentComponentFactory {
        return onBoardingComponent.fragmentComponent(OnboardingFragmentModule())
    }

    override fun createComponentForConsent(
        fragment: OnboardingConsentFragment
    ): FragmentComponentFactory {
        return onBoardingComponent.fragmentComponent(OnboardingFragmentModule())
    }

    override fun createComponentForPreciseLocation(
        fragment: PreciseLocationFragment
    ): FragmentComponentFactory {
        return onBoardingComponent.fragmentComponent(OnboardingFragmentModule())
    }
}
