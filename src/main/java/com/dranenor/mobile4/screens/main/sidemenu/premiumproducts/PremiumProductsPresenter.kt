/*
 * Turns four interactor streams (sign-in state, current subscription, purchase step and available
 * product details) into one PremiumProductsState for the view. Once every source has emitted, each
 * new value from any of them reruns the combine lambda. That lambda maps the purchase step, picks
 * the purchase button, finds the DD_PRO product and maps the billing source to a
 * manage-subscription option. Price text is built by toPrice, which resolves the currency with
 * getCurrency and then formats the amount with formatPrice. Screen-open analytics are logged
 * whenever a collector starts observing.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.mobile4.app.data.downdetector.DDBillingSource
import com.dranenor.mobile4.app.data.downdetector.DDSubscriptionType
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.FooterTextViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.ManageSubscriptionViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.PurchaseButtonViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.PurchaseProcessViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.SubscriptionPriceViewState
import com.dranenor.speedtest.purchase.ProductDetails
import com.dranenor.speedtest.purchase.ProductType
import com.dranenor.speedtest.purchase.PurchaseStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onStart
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * This class should transform the get methods on the interactor to something usable by the view
 * and then emit a new {{PremiumProductsState}} for the view when that data changes
 */
class PremiumProductsPresenter(
    private val interactor: PremiumProductsInteractor,
    private val premiumProductsAnalytics: PremiumProductsAnalytics,
) : PremiumProductsPresenterContract {
    override fun observeState(): Flow<PremiumProductsState> {
        return combine(
            interactor.observeSignInState(),
            interactor.observeDdSubscription(),
            interactor.observePurchaseProcessState(),
            interactor.observeProductDetails(),
        ) { signInState, subscriptionState, purchaseStepState, productDetailsStateOptional ->
            val subscription = subscriptionState.orElse(null)

            // A Completed purchase is shown as PendingProcess, not as a finished state, while
            // Initiate keeps its initiator and product type for the view.
            val purchaseProcess =
                when (purchaseStepState) {
                    is PurchaseStep.Initiate -> {
                        PurchaseProcessViewState.Initiate(
                            purchaseStepState.purchaseInitiator,
                            purchaseStepState.productType,
                        )
                    }
                    PurchaseStep.Idle -> {
                        PurchaseProcessViewState.IdleProcess
                    }
                    PurchaseStep.Failed -> {
                        PurchaseProcessViewState.Failed
                    }
                    PurchaseStep.Completed -> {
                        PurchaseProcessViewState.PendingProcess
                    }
                }

            // A signed-out user always gets SIGN_IN_TO_BUY_NOW, whatever the subscription. A
            // signed-in user gets SUBSCRIBED only for the three DD_PRO tiers, and gets BUY_NOW for
            // any other subscription type or for no subscription.
            val purchaseButtonViewState: PurchaseButtonViewState =
                if (signInState is SignInState.SignInSuccess) {
                    if (subscription != null) {
                        val subscriptionValue = subscription.subscriptionTypeName
                        if (
                            subscriptionValue == DDSubscriptionType.DD_PRO_T1 ||
                            subscriptionValue == DDSubscriptionType.DD_PRO_T2 ||
                            subscriptionValue == DDSubscriptionType.DD_PRO_T3
                        ) {
                            PurchaseButtonViewState.SUBSCRIBED
                        } else {
                            PurchaseButtonViewState.BUY_NOW
                        }
                    } else {
                        PurchaseButtonViewState.BUY_NOW
                    }
                } else {
                    PurchaseButtonViewState.SIGN_IN_TO_BUY_NOW
                }

            // Only the first DD_PRO entry is used. If there is none, productDetails is null, which
            // gives a null price and a HiddenFooter below.
            val productDetails = productDetailsStateOptional.firstOrNull {
                it.productType == ProductType.DD_PRO
            }

            // A missing subscription, a null billing source or any source other than the three
            // listed maps to NONE.
            val manageSubscriptionViewState =
                when (subscription?.billingSource) {
                    DDBillingSource.GOOGLE_PLAY -> ManageSubscriptionViewState.MANAGE_SUBSCRIPTION
                    DDBillingSource.APPLE_APP_STORE -> ManageSubscriptionViewState.NAVIGATE_TO_IOS
                    DDBillingSource.STRIPE -> ManageSubscriptionViewState.NAVIGATE_TO_DOWNDETECTOR_WEB
                    else -> ManageSubscriptionViewState.NONE
                }

            PremiumProductsState(
                productDetails?.toPrice(),
                purchaseButtonViewState,
                productDetails.toPlanState(),
                manageSubscriptionViewState,
                purchaseProcess,
            )
        }.distinctUntilChanged()
            .onStart {
                // onStart runs before upstream emissions for every new collector, so each
                // collection logs one screen open even before any state arrives.
                premiumProductsAnalytics.logOpenScreen()
            }
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for codes that are not ISO 4217.
     * Returning null makes toPrice fall back to the raw code and formatPrice fall back to two
     * decimals.
     */
    private fun getCurrency(currencyCode: String): Currency? {
        return try {
            Currency.getInstance(currencyCode)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun formatPrice(decimal: BigDecimal, currency: Currency?): String {
        // defaultFractionDigits is -1 for pseudo-currencies, so a negative value or a null
        // currency becomes 2. For example, JPY gives 0 digits and USD gives 2.
        val minimumDecimalPlaces: Int =
            currency?.defaultFractionDigits?.let { if (it < 0) null else it } ?: 2
        // Locale.US fixes the decimal separator as '.' regardless of the device locale.
        val formatter = NumberFormat.getNumberInstance(Locale.US)

        // Ensure the number of "minimum decimal places" is used by decimal truncation
        formatter.minimumFractionDigits = minimumDecimalPlaces
        // With max equal to min, extra digits are rounded away (NumberFormat defaults to
        // HALF_EVEN). For example, 4.567 USD becomes "4.57" and 4.5 becomes "4.50".
        formatter.maximumFractionDigits = minimumDecimalPlaces
        // Without grouping, 1234.5 USD becomes "1234.50" rather than "1,234.50".
        formatter.isGroupingUsed = false

        return formatter.format(decimal)
    }

    /**
     * The footer text uses the product's own formattedPrice, not the formatPrice output. A
     * non-null trialDays selects the trial EULA variant.
     */
    private fun ProductDetails?.toPlanState() =
        if (this == null) {
            FooterTextViewState.HiddenFooter
        } else if (trialDays != null) {
            FooterTextViewState.EulaTrial(formattedPrice, trialDays)
        } else {
            FooterTextViewState.EulaNoTrial(formattedPrice)
        }

    private fun ProductDetails.toPrice(): SubscriptionPriceViewState {
        val currency = getCurrency(currencyCode)
        // The symbol comes from Locale.US, for example "$" for USD. An unrecognised code is shown
        // as the code string itself.
        val currencySymbol = currency?.getSymbol(Locale.US) ?: currencyCode
        val priceFormatted = formatPrice(price, currency)
        return SubscriptionPriceViewState(currencySymbol, priceFormatted)
    }
}
