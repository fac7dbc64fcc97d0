/*
 * Builds the side menu panel and keeps its pages in one NavigationFragment container, mapping each
 * SideMenuView.Destination to a newly built fragment. The navigation calls (navigateTo,
 * replaceScreen, showContent, showLoading, pop, handleBackPress) push onto or pop from that
 * container, then fade the back button in or out according to the container's back stack count. On
 * the first view creation the container is made with Home as its root page; on later view
 * creations it is found by tag and reused. Dependencies are injected in onAttach, which must
 * happen before onCreateView and any click.
 */
package com.dranenor.mobile4.screens.main.sidemenu

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dranenor.framework.ClassMarker
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.WebViewContainerFragment
import com.dranenor.mobile4.screens.main.navigation.NavigationFragment
import com.dranenor.mobile4.screens.main.navigation.OnBackPressHandler
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Account
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Account.AccountSettings
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Account.ConfirmSignOut
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Account.SignOut
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Account.TermsOfUse
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Dismiss
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.History
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.History.HistoryList
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.History.ResultDetails
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.History.ResultMap
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Home
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Reports
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Reports.ReportDetails
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Results
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Servers
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Servers.ServerDetails
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Servers.ServerList
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Servers.ServerMap
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Settings
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.SignIn
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Support
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Support.SupportChat
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.Support.SupportEmail
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView.Destination.VerifyAccount
import com.dranenor.mobile4.screens.main.sidemenu.createaccount.CreateAccountFragment
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment
import com.dranenor.mobile4.screens.main.sidemenu.deleteaccount.DeleteAccountFragment2
import com.dranenor.mobile4.screens.main.sidemenu.homescreen.HomeScreenFragment
import com.dranenor.mobile4.screens.main.sidemenu.policy.PolicyFragment
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsFragment
import com.dranenor.mobile4.screens.main.sidemenu.results.main.MainResultsFragment as ResultsFragment
import com.dranenor.mobile4.screens.main.sidemenu.results.main.details.ResultDetailFragment
import com.dranenor.mobile4.screens.main.sidemenu.results.main.map.ResultDetailMapFragment
import com.dranenor.mobile4.screens.main.sidemenu.results.video.details.VideoResultDetailsFragment
import com.dranenor.mobile4.screens.main.sidemenu.settings.SettingsFragment
import com.dranenor.mobile4.screens.main.sidemenu.settings.feedback.FeedbackFragment
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInFragment
import com.dranenor.mobile4.screens.main.sidemenu.signin.SignInSuccessActionRepository
import com.dranenor.mobile4.screens.main.sidemenu.support.SupportFragment
import com.dranenor.speedtest.sidemenu.SideMenuAnalyticsManager
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentSideMenuBinding
import java.util.Locale
import javax.inject.Inject

/**
 * Shows the side menu pages and serves as back-press handler and click listener for its own close
 * and back buttons.
 */
@ClassMarker
class SideMenuFragment : Fragment(), SideMenuView, OnBackPressHandler, View.OnClickListener {

    /**
     * onCreateView looks the container up by this tag, so a recreated view reuses the existing
     * container instead of adding a second one.
     */
    private val rootContainerTag = "side_menu_root_container"

    /**
     * Cleared by the close button and by every navigateTo except SignIn and Dismiss, so a stored
     * action survives only along those two pages.
     */
    @Inject lateinit var signInSuccessActionRepository: SignInSuccessActionRepository

    /**
     * Only used to log openings of the Account and Support pages in createPageFragment.
     */
    @Inject lateinit var sideMenuAnalyticsManager: SideMenuAnalyticsManager

    /**
     * Assigned in onCreateView; every navigation method reads it, so none may run before the view
     * exists, or lateinit access throws.
     */
    private lateinit var rootContainerFragment: NavigationFragment
    /**
     * Also assigned in onCreateView; the fade methods and showEmail need it.
     */
    private lateinit var binding: FragmentSideMenuBinding
    /**
     * May be null, in which case close and the close button do not notify anyone.
     */
    private var listener: SideMenuView.Callback? = null

    /**
     * Builds a new fragment on every call and caches nothing, so pushing the same destination
     * twice gives two separate pages; destinations that carry data (ResultDetails, ResultMap,
     * ReportDetails, VerifyAccount) pass their fields on.
     */
    private fun createPageFragment(page: SideMenuView.Destination): Fragment {
        return when(page){
            Home -> SideMenuHomeFragment.newInstance()

            //History
            History -> ResultsFragment.newInstance()
            is ResultDetails -> ResultDetailFragment.newInstance(page.resultGuid)
            is ResultMap -> ResultDetailMapFragment.newInstance(page.resultGuid)
            // Web pages built with getUrl take their path from a string resource and their title
            // from a localized string.
            HistoryList -> WebViewContainerFragment.newInstance(getUrl(R.string.dranenor_result_detail_help_url), true, getString(R.string.dranenor_help))

            //Video results
            Reports -> ResultsFragment.newInstance()
            is ReportDetails -> VideoResultDetailsFragment.newInstance(page.resultGuid)

            //Settings
            Servers -> SettingsFragment.newInstance()
            // The sub-pages of Servers open the two delete-account steps and the home-screen page.
            ServerList -> DeleteAccountFragment2.newInstance()
            ServerDetails -> DeleteAccountFragment.newInstance()
            ServerMap -> HomeScreenFragment.newInstance()

            //Policy
            Account -> {
                // Logged each time this page is built, including repeated pushes.
                sideMenuAnalyticsManager.openAboutPrivacyTerms()
                PolicyFragment.newInstance()
            }
            // Each Account sub-page opens a web page whose path comes from its own string
            // resource.
            AccountSettings -> WebViewContainerFragment.newInstance(getUrl(R.string.dranenor_about_speedtest_url), true, getString(R.string.menu_policy_about_speedtest))
            SignOut -> WebViewContainerFragment.newInstance(getUrl(R.string.dranenor_privacy_policy_url), true, getString(R.string.menu_policy_privacy_policy))
            TermsOfUse -> WebViewContainerFragment.newInstance(getUrl(R.string.dranenor_terms_of_use_url), true, getString(R.string.menu_policy_terms_of_use))
            ConfirmSignOut -> WebViewContainerFragment.newInstance(getUrl(R.string.dranenor_software_attribution_url), true, getString(R.string.menu_policy_software_attribution))

            //Support
            Support -> {
                // As with Account, logged on every build of the page.
                sideMenuAnalyticsManager.openSupport()
                SupportFragment.newInstance()
            }
            SupportChat -> FeedbackFragment.newInstance()
            // Unlike the getUrl pages, this address is a fixed absolute string.
            SupportEmail -> WebViewContainerFragment.newInstance(Uri.parse("https://www.sitehost.example/help"), true, getString(R.string.menu_support_speedtest_help))
            SignIn -> SignInFragment.create()
            // Dismiss builds the create-account page; navigateTo keeps the stored sign-in action
            // for it, as it does for SignIn.
            Dismiss -> CreateAccountFragment.newInstance()
            // Here the slash between host and path is written in the code, whereas getUrl adds
            // none.
            Settings -> WebViewContainerFragment.newInstance(Uri.parse("https://www.sitehost.example/" + getString(R.string.dranenor_register_url_path)), true, getString(R.string.dranenor_speedtest_create_account))
            is VerifyAccount -> WebViewContainerFragment.newInstance(Uri.parse("https://www.sitehost.example/" + getString(R.string.dranenor_unverified_url_path) + page.accountName), true, getString(R.string.dranenor_speedtest_prompt_sign_in))

            // Purchases
            Results -> PremiumProductsFragment.newInstance()
        }
    }

    /**
     * Joins host and resource text with no separator, so the resource must begin with "/": a
     * resource "/help" gives host + "/help", while "help" would run straight into the host name.
     */
    private fun getUrl(urlResId: Int): Uri {
        return Uri.parse("https://www.sitehost.example" + getString(urlResId))
    }

    /**
     * Animates only the back button to transparent. The duration is 0, an instant change, when the
     * fragment has no context.
     */
    private fun fadeOutContent() {
        val anim = binding.backButton.animate()
        // Cancelling first stops an unfinished fade in from completing after this one.
        anim.cancel()
        anim.duration =
            (context?.resources?.getInteger(R.integer.side_menu_page_transition) ?: 0).toLong()
        anim.alpha(0f)
        anim.start()
    }

    private fun fadeInContent() {
        val anim = binding.backButton.animate()
        anim.cancel()
        anim.duration =
            (context?.resources?.getInteger(R.integer.side_menu_page_transition) ?: 0).toLong()
        // Mirror of fadeOutContent, ending at full opacity.
        anim.alpha(1f)
        anim.start()
    }

    /**
     * Fades the back button in when more than one entry would be on the container's stack. Callers
     * pass 1 right after a push so that the page just pushed is counted: a count of 1 plus 1 gives
     * 2 > 1 and fades in, while a count of 1 alone fades out.
     */
    private fun setBackButtonVisibility(additionalFragments: Int = 0){
        if(rootContainerFragment.childFragmentManager.backStackEntryCount+additionalFragments > 1){
            fadeInContent()
        }else{
            fadeOutContent()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentSideMenuBinding>(inflater, R.layout.fragment_side_menu, container, false)
        binding.closeButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        // A container already present under the tag keeps its stack, so only the back button state
        // has to be worked out again.
        val fragment = childFragmentManager.findFragmentByTag(rootContainerTag)
        if(fragment != null && fragment is NavigationFragment){
            rootContainerFragment = fragment
            setBackButtonVisibility()
        }else{
            // A new container starts with Home as its root; no visibility update runs, so the back
            // button keeps its layout state.
            rootContainerFragment = NavigationFragment.newInstance(createPageFragment(Home))
            childFragmentManager.beginTransaction()
                    .add(R.id.side_menu_fragment_container, rootContainerFragment, rootContainerTag)
                    .commit()
        }

        // Insets handling is attached to the root so the whole panel is padded away from the
        // system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this::onApplyWindowInsets)

        return binding.root
    }

    /**
     * Matches clicks on view ids; a null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        if(v?.id == R.id.side_menu_close_button){
            // Cleared before onCancel, so closing with the button drops any stored sign-in action;
            // close() does not do this.
            signInSuccessActionRepository.clear()
            listener?.onCancel()
        }else if(v?.id == R.id.side_menu_back_button){
            pop()
        }
    }

    /**
     * The pop only happens above the root, so the new page takes the current top page's place; at
     * root it is simply pushed on top.
     */
    override fun showContent(page: SideMenuView.Destination) {
        pop()
        navigateTo(page)
    }

    /**
     * Goes back to the root page and hides the back button directly instead of reading the back
     * stack count.
     */
    override fun showLoading() {
        rootContainerFragment.popToRoot()
        fadeOutContent()
    }

    override fun showEmail(title: String) {
        // Locale.ROOT keeps the uppercasing independent of the device's locale rules.
        binding.title.setTextAnimated(title.uppercase(Locale.ROOT))
    }

    override fun navigateTo(page: SideMenuView.Destination) {
        // Every other destination clears the stored sign-in action before its page is built.
        if (page !is SignIn && page !is Dismiss) {
            signInSuccessActionRepository.clear()
        }

        // The new page slides in from the end side while the old one slides out toward the start;
        // a pop plays the reverse pair.
        rootContainerFragment.newPushOptions(createPageFragment(page))
                .exitAnimation(R.anim.slide_out_start)
                .enterAnimation(R.anim.slide_in_end)
                .popEnterAnimation(R.anim.slide_in_start)
                .popExitAnimation(R.anim.slide_out_end)
                .push()
        setBackButtonVisibility(additionalFragments = 1)
    }

    /**
     * Pushes onto the current stack without animations and without clearing the sign-in
     * repository; only ResultDetails, Results, Dismiss, Home, History and Servers are accepted.
     */
    override fun replaceScreen(page: SideMenuView.Destination) {
        if(page is ResultDetails) {
            // Result details are always shown on top of the results list
            rootContainerFragment.newPushOptions(createPageFragment(History))
                    .push()
            rootContainerFragment.newPushOptions(createPageFragment(page))
                    .push()
            setBackButtonVisibility(additionalFragments = 1)
        } else if(page is SideMenuView.Destination.Results) {
            rootContainerFragment.newPushOptions(createPageFragment(page))
                    .push()
            setBackButtonVisibility(additionalFragments = 1)
        } else if (page is Dismiss) {
            rootContainerFragment.newPushOptions(createPageFragment(page))
                    .push()
            setBackButtonVisibility(additionalFragments = 1)
        } else if(page is Home){
            // Home is not pushed; the stack returns to its root page.
            showLoading()
        } else if(page is History){
            rootContainerFragment.newPushOptions(createPageFragment(page))
                    .push()
            setBackButtonVisibility(additionalFragments = 1)
        } else if(page is Servers){
            rootContainerFragment.newPushOptions(createPageFragment(page))
                    .push()
            setBackButtonVisibility(additionalFragments = 1)
        } else {
            // Any other destination fails loudly instead of being pushed.
            throw IllegalArgumentException("The specified page is not supported.")
        }
    }

    /**
     * Never pops the last entry, so the root page always remains. The visibility update is posted
     * so it reads the count on a later main-thread pass, and it is skipped when the view is gone.
     */
    override fun pop() {
        if(rootContainerFragment.childFragmentManager.backStackEntryCount > 1){
            rootContainerFragment.handleBackPress()
            view?.post{ setBackButtonVisibility() }
        }
    }

    /**
     * Unlike pop, delegates without checking the count and returns the container's own result to
     * the caller.
     */
    override fun handleBackPress(): Boolean {
        val handled = rootContainerFragment.handleBackPress()
        view?.post{ setBackButtonVisibility() }
        return handled
    }

    /**
     * Notifies the listener but leaves the sign-in action repository as it is.
     */
    override fun close() {
        listener?.onCancel()
    }

    /**
     * Keeps the side padding and sets the top and bottom padding to the system bar insets;
     * returning CONSUMED keeps inner pages from receiving the same insets again.
     */
    private fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sb = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val view = binding.root
        v.setPadding(view.paddingLeft, sb.top, view.paddingRight, sb.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    fun getListener(): SideMenuView.Callback? {
        return listener
    }

    /**
     * The listener is not saved with the fragment, so it has to be set again on a recreated
     * instance.
     */
    fun setListener(listener: SideMenuView.Callback?) {
        this.listener = listener
    }


    companion object {

        /**
         * A shared var on the companion, so assigning another lambda changes injection for every
         * instance injected afterwards.
         */
        var injector: SideMenuFragment.() -> Unit = ::injectFragment

        /**
         * requireActivity throws when the fragment is not attached, so this works only from
         * onAttach onward.
         */
        private fun injectFragment(fragment: SideMenuFragment){
            DaggerSideMenuComponent.builder()
                    .appComponent(ComponentFinder.getComponent(fragment.requireActivity(), AppComponent::class.java))
                    .build()
                    .inject(fragment)
        }

        fun inject(fragment: SideMenuFragment){
            fragment.injector()
        }

    }
}
