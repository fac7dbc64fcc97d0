/*
 * Renders the premium subscription panel with Jetpack Compose. A stateful ContentView collects the
 * view model's view state and hands its parts to a stateless ContentView, which draws a bordered
 * card and a trailing manage-subscription area inside one vertical scroll. The card stacks a
 * logo-and-price row, four bullet rows, a purchase-button area and a footer disclaimer, and each
 * area picks its layout with an exhaustive when over its own view-state type. Click lambdas pass
 * down unchanged from the view model to the buttons and links, so no section keeps state of its
 * own, and the purchase-process state goes back to the caller through a LaunchedEffect instead of
 * being drawn.
 */
package com.dranenor.mobile4.screens.main.sidemenu.premiumproducts

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dranenor.mobile4.compose.fonts.AppFonts2
import com.dranenor.mobile4.compose.textDp
import com.dranenor.mobile4.compose.views.ButtonStyle
import com.dranenor.mobile4.compose.views.LinkedSpannedText
import com.dranenor.mobile4.compose.views.PillButton
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.FooterTextViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.ManageSubscriptionViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.PurchaseButtonViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.PurchaseProcessViewState
import com.dranenor.mobile4.screens.main.sidemenu.premiumproducts.PremiumProductsState.SubscriptionPriceViewState
import org.syrario.android.speedtest.china.R

/**
 * The members are plain public composables on a stateless object, so a caller can use any section
 * alone (for example TopRowSection with a null price) without going through the view model.
 */
object PremiumProductsComposables {

    // --------- public composable functions ---------

    /**
     * Content which should be hosted in the UI scope, to handle setup for the shared view model if
     * you want to use the default sequencing of layouts.
     *
     * @param viewModel view model of the premium products that we would like to display
     * @param onPurchaseProcessViewStateUpdate update specific to the granular view state for the purchase process
     */
    @Composable
    fun ContentView(
        viewModel: PremiumProductsViewModel,
        onPurchaseProcessViewStateUpdate: (PurchaseProcessViewState) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The scroll state is remembered here, outside the let block, so the scroll position
        // outlives recompositions, including ones where viewState becomes null and then non-null
        // again.
        val scrollState = rememberScrollState()
        // Bound method references to the view model, built once per composition. They are handed
        // to the stateless layout unchanged, so each button and link calls straight into the view
        // model with no wrapping logic in between.
        val onSignInAndBuyNowClick = viewModel::onSignInAndBuyNowClick
        val onBuyNowClick = viewModel::onBuyNowClick
        val onEulaClick = viewModel::onEulaClick
        val onManageSubscriptionClick = viewModel::onManageSubscriptionClick
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. The
        // collected value is nullable, and the let below skips the whole layout while it is null.
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()

        // While viewState is null nothing is emitted at all, not even the outer scroll column or
        // the manage-subscription area.
        viewState?.let {
            // Emitting this notification in a state to inform the parent of the state of this view's
            // purchase process.
            val currentPurchaseProcessViewState = it.purchaseProcessViewState
            // Keyed on both the callback and the current purchase-process state, so the callback
            // runs once when this first enters composition and again only when either key stops
            // comparing equal to its previous value. A recomposition caused only by, say, a price
            // change leaves both keys equal and does not notify the parent again.
            LaunchedEffect(onPurchaseProcessViewStateUpdate, currentPurchaseProcessViewState) {
                // Reads the purchase-process state from the same captured snapshot whose value was
                // used as the effect key, so the reported state matches the one that started the
                // effect.
                onPurchaseProcessViewStateUpdate(it.purchaseProcessViewState)
            }
            // Delegates to the stateless overload, so the layout itself depends only on plain
            // values and lambdas and never touches the view model.
            ContentView(
                scrollState = scrollState,
                subscriptionPriceViewState = it.subscriptionPriceViewState,
                purchaseButtonViewState = it.purchaseButtonViewState,
                onSignInAndBuyNowClick = onSignInAndBuyNowClick,
                onBuyNowClick = onBuyNowClick,
                footerTextViewState = it.footerTextViewState,
                manageSubscriptionViewState = it.manageSubscriptionViewState,
                onEulaClick = onEulaClick,
                onManageSubscriptionClick = onManageSubscriptionClick,
                modifier = modifier,
            )
        }
    }

    /**
     * Content which can be hosted inside a composable to display the details for the premium products.
     *
     * @param scrollState state for controlling the vertical scrolling if necessary
     * @param subscriptionPriceViewState data for the subscription price to show inside the top row
     * @param purchaseButtonViewState determines the user's current stage of interaction with the
     *  subscription purchase process
     * @param onSignInAndBuyNowClick handler for when the user selects the sign in button to start the
     *  subscription purchase process
     * @param onBuyNowClick handler for when the user selects the buy now button to start the
     *  subscription purchase process
     * @param footerTextViewState determines which of the footer states is currently displayed to the
     *  user, which can differ depending on whether a free trial is currently active
     * @param manageSubscriptionViewState determines which variation of the "Manage Subscription" text
     *  should be shown to the user, depending on the type of existing subscription, or lack thereof
     * @param onEulaClick handler for when the user selects the link for the EULA
     * @param onManageSubscriptionClick handler for when the user selects the link to manage their subscription
     */
    @Composable
    fun ContentView(
        scrollState: ScrollState,
        subscriptionPriceViewState: SubscriptionPriceViewState?,
        purchaseButtonViewState: PurchaseButtonViewState,
        onSignInAndBuyNowClick: () -> Unit,
        onBuyNowClick: () -> Unit,
        footerTextViewState: FooterTextViewState,
        manageSubscriptionViewState: ManageSubscriptionViewState,
        onEulaClick: () -> Unit,
        onManageSubscriptionClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The outer column owns the scroll. Padding is applied before verticalScroll, so the 16 dp
        // inset stays fixed around the viewport instead of scrolling away with the content. The
        // manage-subscription area is a sibling of the card, not a child, so it sits below the
        // card's border.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 16.dp)
                    .verticalScroll(scrollState),
        ) {
            // The background is drawn before the border, so the 2 dp border paints over the filled
            // shape, and both use the same 20 dp radius so their corners line up. The 10 dp
            // padding comes last, so it insets only the content and leaves the fill and border at
            // full size.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            color = colorResource(R.color.premium_products_section_bg_color),
                            shape = RoundedCornerShape(20.dp),
                        ).border(
                            width = 2.dp,
                            color = colorResource(R.color.dd_pro_premium_product_border_color),
                            shape = RoundedCornerShape(20.dp),
                        ).padding(start = 10.dp, end = 10.dp, top = 10.dp, bottom = 10.dp),
            ) {
                // --------- Top row with logo and price of the Pro subscription ---------
                TopRowSection(
                    subscriptionPriceViewState = subscriptionPriceViewState,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // --------- List of descriptions for the Pro subscription benefits ---------
                OutlineRow(stringResource(R.string.premium_products_menu_dd_pro_max_favorites))
                OutlineRow(stringResource(R.string.premium_products_menu_dd_pro_push_limits))
                OutlineRow(stringResource(R.string.premium_products_menu_dd_ads_free))
                OutlineRow(stringResource(R.string.premium_products_menu_dd_account_required))

                // --------- Spacer to separate list and purchase buttons ---------
                Spacer(modifier = Modifier.height(8.dp))

                // --------- Purchase / signed in buttons for the Pro subscription ---------
                PurchaseButtonSection(
                    purchaseButtonViewState = purchaseButtonViewState,
                    onSignInAndBuyNowClick = onSignInAndBuyNowClick,
                    onBuyNowClick = onBuyNowClick,
                )

                // --------- Text at the bottom of the Pro subscription section ---------
                FooterTextSection(
                    footerTextViewState = footerTextViewState,
                    onEulaClick = onEulaClick,
                )
            }

            // --------- Manage Subscriptions link text view at the bottom of the page ---------
            ManageSubscriptionSection(
                manageSubscriptionViewState = manageSubscriptionViewState,
                onManageSubscriptionClick = onManageSubscriptionClick,
            )
        }
    }

    /**
     * Places the logo at the start of a FlowRow and, when a price is given, the price block after
     * a weighted spacer. When both fit on one line the spacer pushes the price to the far edge;
     * when they do not, FlowRow wraps the price onto a new line. A null price leaves only the logo
     * between the two 4 dp edge spacers.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun TopRowSection(
        subscriptionPriceViewState: SubscriptionPriceViewState?,
        modifier: Modifier = Modifier,
    ) {
        FlowRow(
            modifier = modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
        ) {
            Spacer(modifier = Modifier.width(4.dp))

            // The title is resolved here because stringResource is composable and cannot be called
            // inside the non-composable semantics lambda below.
            val downdetectorTitle = stringResource(R.string.downdetector_pro)
            // FixedScale(1.2f) draws the drawable at 1.2 times its intrinsic size instead of
            // fitting it to the bounds.
            Image(
                painter = painterResource(R.drawable.dd_pro_logo_horizontal),
                contentDescription = null,
                modifier =
                    Modifier
                        .wrapContentSize()
                        .clearAndSetSemantics {
                            // Replaces the image's semantics with the title text, so a screen
                            // reader announces the title even though the Image itself passes a
                            // null contentDescription.
                            contentDescription = downdetectorTitle
                        },
                contentScale = FixedScale(1.2f),
            )

            // Takes the leftover width of the current FlowRow line, so the price block ends up
            // against the trailing 4 dp spacer.
            Spacer(modifier = Modifier.weight(1f))

            // Price
            if (subscriptionPriceViewState == null) {
                // Render nothing
            } else {
                // Builds the spoken form by joining symbol and amount into one format argument.
                // For example, symbol "$" and amount "4.99" pass "$4.99" to amount_per_month,
                // while the row below shows the same values as three separately sized texts.
                val formattedPriceText = stringResource(R.string.amount_per_month, subscriptionPriceViewState.currencySymbol + subscriptionPriceViewState.amount)
                // clearAndSetSemantics drops the three child texts from the accessibility tree and
                // exposes the single formatted sentence, so the price is read once as a whole
                // instead of piece by piece.
                Row(
                    modifier =
                        Modifier
                            .wrapContentSize()
                            .clearAndSetSemantics {
                                contentDescription = formattedPriceText
                            },
                ) {
                    // The symbol is top-aligned at 16, the amount centred at 20 and the per-month
                    // abbreviation bottom-aligned at 12 textDp. Because the amount is the tallest,
                    // the symbol rides high and the abbreviation sits low against it.
                    Text(
                        text = subscriptionPriceViewState.currencySymbol,
                        modifier = Modifier.align(Alignment.Top),
                        fontSize = 16.textDp,
                        style = AppFonts2.boldStyle,
                        color = Color.Unspecified,
                    )

                    Text(
                        text =
                            subscriptionPriceViewState.amount,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        fontSize = 20.textDp,
                        style = AppFonts2.boldStyle,
                        color = Color.Unspecified,
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    Text(
                        text = stringResource(R.string.per_month_abbreviation),
                        modifier = Modifier.align(Alignment.Bottom),
                        fontSize = 12.textDp,
                        style = AppFonts2.regularStyle,
                        color = Color.Unspecified,
                    )
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
        }
    }

    /**
     * Shows exactly one of three layouts for the purchase stage: a sign-in pill, a buy-now pill,
     * or a non-clickable subscribed badge. The two pills share text size, colour and padding and
     * differ only in label, click handler and accessibility handling.
     */
    @Composable
    fun PurchaseButtonSection(
        purchaseButtonViewState: PurchaseButtonViewState,
        onSignInAndBuyNowClick: () -> Unit,
        onBuyNowClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        when (purchaseButtonViewState) {
            PurchaseButtonViewState.SIGN_IN_TO_BUY_NOW -> {
                PillButton(
                    text = stringResource(R.string.downdetector_pro_banner_signed_out_cta),
                    onClick = onSignInAndBuyNowClick,
                    modifier = modifier,
                    textSize = 16.textDp,
                    textColor = Color.Unspecified,
                    horizontalPadding = 24.dp,
                    verticalPadding = 10.dp,
                    textStyle = AppFonts2.boldStyle,
                )
            }

            PurchaseButtonViewState.BUY_NOW -> {
                // The buy-now label and a double-tap hint are joined with a newline into one
                // description. clearAndSetSemantics on the passed modifier then replaces the
                // semantics of the pill's children with that description.
                val accessibilityText =
                    stringResource(R.string.premium_products_menu_dd_buy_now) +
                        "\n" +
                        stringResource(R.string.double_tap_to_subscribe)
                PillButton(
                    text = stringResource(R.string.premium_products_menu_dd_buy_now),
                    onClick = onBuyNowClick,
                    modifier =
                        modifier
                            .clearAndSetSemantics {
                                contentDescription = accessibilityText
                            },
                    textSize = 16.textDp,
                    textColor = Color.Unspecified,
                    horizontalPadding = 24.dp,
                    verticalPadding = 10.dp,
                    textStyle = AppFonts2.boldStyle,
                )
            }

            PurchaseButtonViewState.SUBSCRIBED -> {
                // The subscribed state is informational only: no click handler is attached, and
                // the icon keeps its own fixed content description next to the localized text.
                Row(
                    modifier = Modifier.wrapContentSize().padding(10.dp),
                ) {
                    Image(
                        painter = painterResource(R.drawable.premium_products_menu_purchased_icon),
                        contentDescription = "Subscribed",
                        modifier = Modifier.wrapContentSize(),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.premium_products_menu_dd_subscribed),
                        fontSize = 16.textDp,
                        style = AppFonts2.boldStyle,
                        color = colorResource(R.color.dd_pro_premium_product_subscribed_text_color),
                    )
                }
            }
        }
    }

    /**
     * Draws a bullet glyph padded with spaces and the row text. The text takes the remaining width
     * through weight(1f), so long benefit text wraps within its own column instead of under the
     * bullet. The bullet's semantics are cleared, so a screen reader reads only the text.
     */
    @Composable
    fun OutlineRow(
        textString: String,
        modifier: Modifier = Modifier,
    ) {
        Row {
            // Bullet
            Text(
                text = "   \u2022   ",
                modifier = modifier.clearAndSetSemantics {},
                fontSize = 12.textDp,
                style = AppFonts2.regularStyle,
                color = Color.Unspecified,
            )

            // Bullet text
            Text(
                text = textString,
                modifier = modifier.weight(1f),
                fontSize = 12.textDp,
                style = AppFonts2.regularStyle,
                color = Color.Unspecified,
            )
        }
    }

    /**
     * Chooses what appears under the card based on the kind of subscription. NONE shows nothing,
     * MANAGE_SUBSCRIPTION shows an outline pill wired to onManageSubscriptionClick, and the two
     * NAVIGATE cases show plain, non-clickable text. Each visible case adds its own 16 dp spacer
     * first, so NONE leaves no gap under the card.
     */
    @Composable
    fun ManageSubscriptionSection(
        manageSubscriptionViewState: ManageSubscriptionViewState,
        onManageSubscriptionClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        when (manageSubscriptionViewState) {
            ManageSubscriptionViewState.NONE -> {
                // Render nothing
            }

            ManageSubscriptionViewState.MANAGE_SUBSCRIPTION -> {
                Spacer(modifier = Modifier.height(16.dp))

                PillButton(
                    text = stringResource(R.string.dranenor_manage_subscriptions),
                    onClick = onManageSubscriptionClick,
                    modifier = modifier,
                    style = ButtonStyle.OUTLINE,
                    textStyle = AppFonts2.boldStyle,
                )
            }

            // This case and the next only show static resource text; onManageSubscriptionClick is
            // not attached to either of them.
            ManageSubscriptionViewState.NAVIGATE_TO_IOS -> {
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.premium_products_menu_dd_manage_subscription_app_store),
                    modifier = modifier,
                    fontSize = 12.textDp,
                    style = AppFonts2.regularStyle,
                    color = Color.Unspecified,
                )
            }

            ManageSubscriptionViewState.NAVIGATE_TO_DOWNDETECTOR_WEB -> {
                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.premium_products_menu_dd_manage_subscription_downdetector),
                    modifier = modifier,
                    fontSize = 12.textDp,
                    style = AppFonts2.regularStyle,
                    color = Color.Unspecified,
                )
            }
        }
    }

    /**
     * Chooses the disclaimer under the purchase button. HiddenFooter is matched by equality, while
     * the two EULA cases are matched with is, and that smart cast gives access to their price and
     * trial fields. Each visible case puts an 8 dp spacer above its text, so the hidden case adds
     * no extra space.
     */
    @Composable
    fun FooterTextSection(
        footerTextViewState: FooterTextViewState,
        onEulaClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        when (footerTextViewState) {
            FooterTextViewState.HiddenFooter -> {
                // Render nothing
            }

            is FooterTextViewState.EulaNoTrial -> {
                // Spacer
                Spacer(modifier = Modifier.height(8.dp))

                // Text at the bottom of the Pro subscription section
                EulaWithoutTrial(
                    footerTextViewState.monthlyPriceString,
                    onEulaClick,
                )
            }

            is FooterTextViewState.EulaTrial -> {
                // Spacer
                Spacer(modifier = Modifier.height(8.dp))

                // Text at the bottom of the Pro subscription section
                EulaWithTrial(
                    footerTextViewState.monthlyPriceString,
                    footerTextViewState.trialLength,
                    onEulaClick,
                )
            }
        }
    }

    /**
     * Formats the trial disclaimer resource with the price string as its first argument and the
     * Int parameter as its second; FooterTextSection passes trialLength into that Int. The
     * formatted string is parsed as HTML in compact mode, which separates block elements with
     * single line breaks, and the resulting Spanned is given to LinkedSpannedText, whose custom
     * action calls onEulaClick.
     */
    @Composable
    fun EulaWithTrial(
        monthlyPriceString: String,
        monthlyPrice: Int,
        onEulaClick: () -> Unit,
    ) {
        LinkedSpannedText(
            spannedText =
                HtmlCompat.fromHtml(
                    LocalContext.current.getString(R.string.dd_pro_disclaimer_with_trial, monthlyPriceString, monthlyPrice),
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                ),
            onCustomAction = { onEulaClick() },
        )
    }

    /**
     * Follows the same format-then-parse path as EulaWithTrial, but the resource takes only the
     * monthly price string. The EULA link reaches onEulaClick through the same onCustomAction
     * lambda.
     */
    @Composable
    fun EulaWithoutTrial(
        monthlyPriceString: String,
        onEulaClick: () -> Unit,
    ) {
        LinkedSpannedText(
            spannedText =
                HtmlCompat.fromHtml(
                    LocalContext.current.getString(R.string.dd_pro_disclaimer_without_trial, monthlyPriceString),
                    HtmlCompat.FROM_HTML_MODE_COMPACT,
                ),
            onCustomAction = { onEulaClick() },
        )
    }
}
