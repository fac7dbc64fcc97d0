/*
 * Hosts the premium products screen as Compose content and turns the purchase-process states
 * reported by that content into dialogs and purchase launches. The Compose view gets its view
 * model through the injected factory and calls back into handlePurchaseState on each state update.
 * Loading and error dialogs live in the child fragment manager under fixed tags. Every show or
 * dismiss first looks them up by tag, so repeated states neither stack dialogs nor fail when none
 * is shown. Dependencies are injected on attach, before anything else reads them.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dranenor.framework.ContextLookup
import com.dranenor.mobile4.screens.main.sidemenu.ActionDialogFragment
import com.dranenor.mobile4.screens.main.sidemenu.ErrorDialogListener
import com.dranenor.mobile4.screens.main.sidemenu.LoadingDialogFragment
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.mobile4.views.CustomTabOpener
import com.dranenor.speedtest.purchase.ProductType
import javax.inject.Inject
import org.syrario.android.speedtest.china.R

class PremiumProductsFragment : Fragment() {

    companion object {
        private const val LOADING_DIALOG_TAG = "purchase_loading_dialog"
        private const val ERROR_DIALOG_TAG = "purchase_error_dialog"

        @JvmStatic
        fun newInstance(): PremiumProductsFragment = PremiumProductsFragment()
    }

    @Inject
    lateinit var sideMenu: SideMenuView

    @Inject
    lateinit var viewModelFactory: PremiumProductsViewModelFactory

    @Inject
    lateinit var userIntents: PremiumProductsUserIntents

    @Inject
    lateinit var customTabManager: CustomTabOpener

    /**
     * Builds a listener that asks the user intents to retry the purchase once the error dialog is
     * dismissed.
     */
    private fun createRetryListener(): ErrorDialogListener {
        return object : ErrorDialogListener {
            override fun onErrorDismissed() {
                userIntents.onRetryPurchase()
            }
        }
    }

    private fun dismissErrorDialog() {
        (childFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG) as? ActionDialogFragment)?.dismiss()
    }

    private fun dismissLoadingDialog() {
        (childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoadingDialogFragment)?.dismiss()
    }

    private fun handlePurchaseState(viewState: PremiumProductsState.PurchaseProcessViewState) {
        when (viewState) {
            PremiumProductsState.PurchaseProcessViewState.IdleProcess -> {
                dismissLoadingDialog()
                dismissErrorDialog()
            }
            PremiumProductsState.PurchaseProcessViewState.PendingProcess -> showLoadingDialog()
            is PremiumProductsState.PurchaseProcessViewState.Initiate -> {
                when (viewState.productType) {
                    // The launch needs the hosting activity; when the fragment is detached and
                    // activity is null, the purchase is not started and nothing is reported.
                    ProductType.DD_PRO -> activity?.let { viewState.purchaseLauncher.launchDdProPurchase(it) }
                    ProductType.AD_FREE -> activity?.let { viewState.purchaseLauncher.purchaseAdsFree(it) }
                }
            }
            PremiumProductsState.PurchaseProcessViewState.Failed -> {
                // The loading dialog goes first, so only the error dialog remains visible.
                dismissLoadingDialog()
                showErrorDialog()
            }
        }
    }

    private fun showErrorDialog() {
        val errorDialog = childFragmentManager.findFragmentByTag(ERROR_DIALOG_TAG) as? ActionDialogFragment
        // If Failed arrives while the error dialog is still up, no second dialog is shown; the
        // existing one only gets a new retry listener bound to this fragment.
        when (errorDialog) {
            null -> {
                val newErrorDialog = ActionDialogFragment.newInstance()
                newErrorDialog.setListener(createRetryListener())
                newErrorDialog.show(childFragmentManager, ERROR_DIALOG_TAG)
            }
            else -> {
                errorDialog.setListener(createRetryListener())
            }
        }
    }

    private fun showLoadingDialog() {
        (childFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG) as? LoadingDialogFragment)
                ?: run {
                    val loadingDialogFragment = LoadingDialogFragment.newInstance()
                    loadingDialogFragment.show(childFragmentManager, LOADING_DIALOG_TAG)
                }
    }

    override fun onAttach(context: Context) {
        PremiumProductsFragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, matching the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // viewModel returns the existing instance from the current ViewModelStoreOwner if
                // there is one; the factory is used only to create it the first time.
                PremiumProductsComposables.ContentView(
                        viewModel = viewModel(factory = viewModelFactory),
                        onPurchaseProcessViewStateUpdate = { handlePurchaseState(it) }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the side menu label is reset whenever the screen becomes visible
        // again.
        val email = getString(R.string.menu_premium_products)
        sideMenu.showEmail(email)
    }

    class PremiumProductsFragmentInjector {

        companion object {

            private var injector: (PremiumProductsFragment) -> Unit = { fragment -> injectFragment(fragment) }

            private fun injectFragment(fragment: PremiumProductsFragment) {
                ContextLookup.find(
                        fragment.context,
                        PremiumProductsFragmentComponent.Builder::class.java
                ).supportFragment(fragment)
                        .inject(fragment)
            }

            @JvmStatic
            fun inject(fragment: PremiumProductsFragment) {
                injector(fragment)
            }
        }
    }
}
