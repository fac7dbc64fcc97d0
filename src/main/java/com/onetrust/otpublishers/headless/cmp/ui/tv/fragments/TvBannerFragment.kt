/*
 * Builds a consent banner for D-pad (TV remote) navigation. onCreateView inflates the layout and
 * builds a BannerProperty. applyBannerProperties then styles the texts, buttons, close controls,
 * logo and QR code, and places the action buttons either in a right column or in a bottom row.
 * Focus is routed through three invisible redirector views, whose focus listeners pass focus on to
 * the last focused button, a close control, the QR code or the scrollable detail text. The fields
 * focusedButtonIndex, lastFocusedButton, isBottomLayout, isContentScrollable and
 * focusNestedScrollPending are shared state read across these routines. updateFocusLinks is posted
 * to run after layout because it needs measured heights, while onViewCreated fixes the first and
 * last focus targets of the detail list.
 */
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Internal.CommonUtils
import com.onetrust.otpublishers.headless.Internal.LinkValidator
import com.onetrust.otpublishers.headless.Internal.Network.NetworkUtils
import com.onetrust.otpublishers.headless.Internal.Network.ProxyHelper
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.UI.Helper.ButtonFocusStyleHelper
import com.onetrust.otpublishers.headless.UI.Helper.DialogHelper
import com.onetrust.otpublishers.headless.UI.UIProperty.BannerProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.CloseTextProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.TextProperty
import com.onetrust.otpublishers.headless.UI.extensions.ImageLoader
import com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.onetrust.otpublishers.headless.accessibility.AccessibilityHelper
import com.onetrust.otpublishers.headless.cmp.BannerPropertyBuilder
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.onetrust.otpublishers.headless.Public.DataModel.OTProxyType
import com.onetrust.otpublishers.headless.qrcode.OTQRCodeUtils

import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList

/**
 * Serves as the single key listener and focus listener for the buttons and close controls; onKey
 * and onFocusChange tell the views apart only by their resource id.
 */
class TvBannerFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Set in onCreate and refreshed in onCreateView. Most methods guard it with ?.let, but
     * onCreateView, loadBannerLogo and focusBannerContent dereference it with !!.
     */
    var hostActivity: FragmentActivity? = null
    lateinit var tvBannerTitle: TextView
    lateinit var tvBannerDesc: TextView
    lateinit var iabTitle: TextView
    lateinit var iabDesc: TextView
    lateinit var bannerDescriptionTextAfterTitle: TextView
    lateinit var bannerDescriptionTextAfterDesc: TextView
    lateinit var bannerDescriptionTextAfterDPD: TextView
    lateinit var btnAcceptTV: Button
    lateinit var btnRejectTV: Button
    lateinit var btnManagePrefTV: Button
    lateinit var btnVendorListLinkTV: Button
    lateinit var btnCloseText: Button
    lateinit var bannerBGLayout: RelativeLayout
    lateinit var bannerLogo: ImageView
    lateinit var bannerClose: ImageButton
    lateinit var closeIconText: TextView
    lateinit var linearLayoutButtonRight: LinearLayout
    lateinit var buttonLayoutBottom: LinearLayout
    lateinit var qrCode: ImageView
    lateinit var qrCodeText: TextView
    lateinit var qrCodeLyt: LinearLayout
    lateinit var nestedScrollView: NestedScrollView
    lateinit var movingFocusFromButtonView: View
    lateinit var rightFocusRedirectorView: View
    lateinit var downButtonRedirectorView: View
    /**
     * True when a close control counts as shown. updateFocusLinks recomputes it and
     * focusCloseOrButton sets it; a false value lets updateFocusLinks make the scroll area
     * unfocusable.
     */
    var closeButtonFocused = false
    var otConfiguration: OTConfiguration? = null
    lateinit var firstFocusedDetailViewItem: TextView
    lateinit var progressBar: LinearLayout
    /**
     * Detail views in top-to-bottom order: the scroll view first, then the extra description
     * slots, the description and the IAB texts. lockFocusOnFirstVisibleItem and
     * lockFocusOnLastVisible depend on this order.
     */
    val focusableViews = ArrayList<View>()
    /**
     * Replaced in onCreateView by the builder result; this initial instance only covers access
     * before any view exists.
     */
    var bannerProperty: BannerProperty? = BannerProperty()
    lateinit var closeLayout: LinearLayout
    var navigationListener: SdkActionListener? = null
    /**
     * Set only by applyBannerProperties when the alignment is bottom. Every other routine uses it
     * to choose between the bottom-row and right-column focus rules.
     */
    var isBottomLayout = false

    /**
     * Saved button to focus on start, read from the OT_TV_FOCUSED_BTN argument. 0 focuses the
     * first visible action button or close control, 1 the preferences button and 2 the vendor
     * link; any other value moves focus nowhere.
     */
    var focusedButtonIndex: Int = 0

    /**
     * Last action button that gained focus, set in onFocusChange: 1 accept, 2 reject, 3
     * preferences, 4 vendor link. It stays 0 until one is focused, and focusButtonByIndex treats 0
     * as the close-or-first-button case.
     */
    var lastFocusedButton: Int = 0
    /**
     * Whether the scaled sum of the detail text heights exceeds the scroll view height. It stays
     * true until updateFocusLinks has measured the views.
     */
    var isContentScrollable = true
    var accessibilityHelper: AccessibilityHelper? = null
    /**
     * Set when a saved index focuses the preferences button. The next move into the content then
     * focuses the scroll view itself, once, instead of the remembered detail item.
     */
    var focusNestedScrollPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and with it fields such as focusedButtonIndex and
        // lastFocusedButton, across configuration changes. The views are still rebuilt in
        // onCreateView.
        retainInstance = true
        hostActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Refreshed on every view creation so a retained instance uses the current activity; a
        // null hostActivity throws here.
        hostActivity = activity
        val themeActivity = hostActivity!!
        // Layers OTSDKTheme over the activity when CommonUtils.shouldUseThemeWrapper asks for it;
        // otherwise the caller's inflater is used as is.
        val view = if (CommonUtils.shouldUseThemeWrapper(themeActivity)) {
            inflater.cloneInContext(ContextThemeWrapper(themeActivity, R.style.OTSDKTheme))
                .inflate(R.layout.ot_tv_banner_new, container, false)
        } else {
            inflater.inflate(R.layout.ot_tv_banner_new, container, false)
        }

        // Built again on every view creation, before the lookups below, because
        // applyBannerProperties reads it at the end of this method.
        bannerProperty = BannerPropertyBuilder(
            22,
            hostActivity!!
        ).build(false)

        // requireViewById throws if an id is missing, so every one of these views must exist in
        // ot_tv_banner_new.
        nestedScrollView = view.requireViewById(R.id.tv_scrollable_details)
        // Cleared first because the retained fragment keeps this list while its old views are
        // discarded. Without the clear, stale views would remain in the focus scans.
        focusableViews.clear()
        focusableViews.add(nestedScrollView)
        bannerDescriptionTextAfterTitle = view.requireViewById(R.id.tv_banner_txt_desc_3)
        focusableViews.add(bannerDescriptionTextAfterTitle)
        tvBannerDesc = view.requireViewById(R.id.tv_banner_txt_desc)
        focusableViews.add(tvBannerDesc)
        bannerDescriptionTextAfterDesc = view.requireViewById(R.id.tv_banner_txt_desc_2)
        focusableViews.add(bannerDescriptionTextAfterDesc)
        iabTitle = view.requireViewById(R.id.tv_iab_txt_title)
        focusableViews.add(iabTitle)
        iabDesc = view.requireViewById(R.id.tv_iab_txt_desc)
        focusableViews.add(iabDesc)
        bannerDescriptionTextAfterDPD = view.requireViewById(R.id.tv_banner_txt_desc_4)
        focusableViews.add(bannerDescriptionTextAfterDPD)
        btnAcceptTV = view.requireViewById(R.id.tv_btn_allow_all)
        btnRejectTV = view.requireViewById(R.id.tv_btn_reject_all)
        btnManagePrefTV = view.requireViewById(R.id.tv_btn_pc)
        tvBannerTitle = view.requireViewById(R.id.tv_banner_txt_title)
        bannerBGLayout = view.requireViewById(R.id.rl_tv_ot_banner_ui)
        bannerClose = view.requireViewById(R.id.iv_tv_close_banner_btn)
        bannerLogo = view.requireViewById(R.id.iv_tv_banner_logo)
        btnVendorListLinkTV = view.requireViewById(R.id.tv_btn_vendor_link)
        btnCloseText = view.requireViewById(R.id.tv_txt_btn_close)
        buttonLayoutBottom = view.requireViewById(R.id.button_layout_bottom)
        linearLayoutButtonRight = view.requireViewById(R.id.button_layout_right)
        qrCodeLyt = view.requireViewById(R.id.tv_ll_qr_code_main)
        qrCode = view.requireViewById(R.id.tv_iv_qr_code)
        qrCodeText = view.requireViewById(R.id.tv_tv_qr_code)
        closeLayout = view.requireViewById(R.id.close_button_layout)
        closeIconText = view.requireViewById(R.id.tv_banner_txt_close_h)
        downButtonRedirectorView = view.requireViewById(R.id.movingFocusFromDownView)
        rightFocusRedirectorView = view.requireViewById(R.id.movingFocusFromRightView)
        movingFocusFromButtonView = view.requireViewById(R.id.movingFocusFromButtonView)
        progressBar = view.requireViewById(R.id.progress_loading_TV)
        // Listeners are attached before applyBannerProperties requests focus. The initial focus
        // therefore already triggers onFocusChange styling and sets lastFocusedButton.
        attachFocusAndKeyListeners()
        // arguments is checked first because requireArguments throws when none are set.
        if (arguments != null && requireArguments().containsKey("OT_TV_FOCUSED_BTN")) {
            focusedButtonIndex = requireArguments().getInt("OT_TV_FOCUSED_BTN")
        }
        // Created before applyBannerProperties, which tests it together with the accessibility
        // manager to choose focus rules.
        accessibilityHelper = AccessibilityHelper()
        applyBannerProperties()
        // Left from the title stays on the title. Right also stays there when neither close
        // control is visible, since nothing on that side can take focus.
        tvBannerTitle.nextFocusLeftId = tvBannerTitle.id
        if (!isCloseButtonVisible()) {
            tvBannerTitle.nextFocusRightId = tvBannerTitle.id
        }
        // Runs after applyBannerProperties because isBottomLayout and the close and QR
        // visibilities are only known then. In the right layout, every detail view sends right to
        // the redirector, which refocuses the last focused button. In the bottom layout, right
        // goes to the redirector only if a close control is shown, or if accessibility is on and
        // the QR code is shown; otherwise it stays put.
        for (controlView in focusableViews) {
            if (!isBottomLayout) {
                controlView.nextFocusRightId = R.id.movingFocusFromRightView
                continue
            }
            if (isCloseButtonVisible()) {
                controlView.nextFocusRightId = R.id.movingFocusFromRightView
            } else if (accessibilityHelper == null || AccessibilityHelper.getAccessibilityManager(hostActivity!!) == null || !isQrCodeVisible()) {
                controlView.nextFocusRightId = controlView.id
            } else {
                controlView.nextFocusRightId = R.id.movingFocusFromRightView
            }
        }
        // Left never leaves a detail view, whichever layout is used.
        for (controlView in focusableViews) {
            controlView.nextFocusLeftId = controlView.id
        }
        // The root gets a banner-level delegate; each button gets its own delegate in
        // applyBannerProperties.
        view.accessibilityDelegate = TvBannerAccessibilityDelegate()
        return view
    }

    /**
     * Loads the logic to attach a key/focus listener to key TV UI elements
     **/
    fun attachFocusAndKeyListeners() {
        // Views with no matching case in onKey, such as the two QR views, the scroll view and
        // closeLayout, always get false back, so their keys fall to default handling.
        btnAcceptTV.setOnKeyListener(this)
        btnRejectTV.setOnKeyListener(this)
        btnManagePrefTV.setOnKeyListener(this)
        bannerClose.setOnKeyListener(this)
        btnVendorListLinkTV.setOnKeyListener(this)
        btnCloseText.setOnKeyListener(this)
        qrCode.setOnKeyListener(this)
        qrCodeText.setOnKeyListener(this)
        nestedScrollView.setOnKeyListener(this)
        closeLayout.setOnKeyListener(this)
        closeLayout.onFocusChangeListener = this
        btnAcceptTV.onFocusChangeListener = this
        btnRejectTV.onFocusChangeListener = this
        btnManagePrefTV.onFocusChangeListener = this
        btnVendorListLinkTV.onFocusChangeListener = this
        btnCloseText.onFocusChangeListener = this
        bannerClose.onFocusChangeListener = this
        // The redirectors are only ever reached through nextFocus ids set elsewhere. Their
        // listeners move focus straight on to a real target.
        downButtonRedirectorView.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onDownRedirectorFocus(
                v,
                hasFocus
            )
        }
        rightFocusRedirectorView.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onRightRedirectorFocus(
                v,
                hasFocus
            )
        }
        movingFocusFromButtonView.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onMovingFocusFromButtons(
                v,
                hasFocus
            )
        }
    }
    /***
     * Handles the Key Action of the TV UI elements
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Each check compares the id and what resolveKeyCode returns for the event; event.action
        // is not read here. The checks are not exclusive, so evaluation runs through every branch.
        if (v.id == R.id.tv_btn_allow_all && ButtonFocusStyleHelper.resolveKeyCode(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Passes code 11 for the accept button. navigationListener is called through a safe
            // call, so nothing happens while it is null.
            navigationListener?.onAction(11)
        }
        if (v.id == R.id.tv_btn_reject_all && ButtonFocusStyleHelper.resolveKeyCode(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Passes code 12 for the reject button.
            navigationListener?.onAction(12)
        }
        if (v.id == R.id.tv_btn_pc && ButtonFocusStyleHelper.resolveKeyCode(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // The preferences button uses a dedicated listener call instead of an action code.
            navigationListener?.openPreferenceCenter(true)
        }
        if (v.id == R.id.iv_tv_close_banner_btn && ButtonFocusStyleHelper.resolveKeyCode(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Passes code 13 for the close icon.
            navigationListener?.onAction(13)
        }
        if (v.id == R.id.tv_txt_btn_close && ButtonFocusStyleHelper.resolveKeyCode(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            // Passes code 16 for the close text button.
            navigationListener?.onAction(16)
        }
        if (v.id == R.id.tv_btn_vendor_link && ButtonFocusStyleHelper.resolveKeyCode(
                keyCode,
                event
            ) == KeyEvent.KEYCODE_DPAD_LEFT
        ) {
            navigationListener?.onAction(15)
            // Only this branch consumes the key, so focus does not also move left from the vendor
            // link.
            return true
        }
        // Returning false lets default handling continue, including after the listener calls
        // above.
        return false
    }

    /***
     * Handle OnFocus Changes of TV UI elements based on changes it will update the UI
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Every branch restyles on both gain and loss of focus, but lastFocusedButton changes only
        // on gain. It therefore still names the last button after focus moves into the content.
        if (v.id == R.id.tv_btn_allow_all) {
            if (hasFocus) lastFocusedButton = 1
            ButtonFocusStyleHelper.applyFocusStyle(
                hasFocus,
                btnAcceptTV,
                bannerProperty?.acceptAllButtonProperty
            )
        }
        if (v.id == R.id.tv_btn_reject_all) {
            if (hasFocus) lastFocusedButton = 2
            ButtonFocusStyleHelper.applyFocusStyle(
                hasFocus,
                btnRejectTV,
                bannerProperty?.rejectAllButtonProperty
            )
        }
        if (v.id == R.id.tv_btn_pc) {
            if (hasFocus) lastFocusedButton = 3
            ButtonFocusStyleHelper.applyFocusStyle(
                hasFocus,
                btnManagePrefTV,
                bannerProperty?.showPreferencesButtonProperty
            )
        }
        if (v.id == R.id.tv_btn_vendor_link) {
            if (hasFocus) lastFocusedButton = 4
            ButtonFocusStyleHelper.applyFocusStyle(
                hasFocus,
                btnVendorListLinkTV,
                bannerProperty?.vendorListLinkProperty
            )
        }
        if (v.id == R.id.tv_txt_btn_close) {
            val closeTextProperty = bannerProperty?.closeButtonProperty?.textButton
            if (closeTextProperty != null) {
                // The close text is styled as a button unless showAsLink parses as true;
                // parseBoolean treats null, or any text other than "true" in any letter case, as
                // false.
                if (!java.lang.Boolean.parseBoolean(closeTextProperty.showAsLink)) {
                    ButtonFocusStyleHelper.applyFocusStyle(
                        hasFocus,
                        btnCloseText,
                        closeTextProperty
                    )
                } else {
                    ButtonFocusStyleHelper.applyLinkFocusStyle(
                        hasFocus,
                        btnCloseText,
                        closeTextProperty,
                        bannerProperty?.closeButtonProperty?.closeTextColor,
                        bannerProperty?.backgroundColor
                    )
                }
            }
        }
        // The close icon takes its focus colors from the accept-all button property.
        if (v.id == R.id.iv_tv_close_banner_btn) {
            val property = bannerProperty?.acceptAllButtonProperty
            if (property != null) {
                applyCloseButtonState(hasFocus, property)
            }
        }
    }

    /***
     * Apply the close icon style for the given focus state
     */
    fun applyCloseButtonState(hasFocus: Boolean, buttonProperty: ButtonProperty) {
        // At rest, the icon color follows the description text color.
        val closeIconColor = bannerProperty?.descriptionProperty?.textColor
        if (hasFocus) {
            // On focus, the style changes only when both focused colors are set; otherwise the
            // icon keeps its unfocused look.
            if (!CommonUtils.isNullOrEmpty(buttonProperty.focusedIconColor) && !CommonUtils.isNullOrEmpty(buttonProperty.focusedBackgroundColor)) {
                ButtonFocusStyleHelper.applyCloseIconStyle(
                    true,
                    buttonProperty,
                    bannerClose,
                    closeIconColor
                )
            }
        } else {
            ButtonFocusStyleHelper.applyCloseIconStyle(
                false,
                buttonProperty,
                bannerClose,
                closeIconColor
            )
            // Only the unfocused state resets the caption color. Color.parseColor throws
            // IllegalArgumentException for an unparseable color string.
            closeIconText.setTextColor(Color.parseColor(closeIconColor))
        }
    }

    /***
     * Banner Details that are needed to set on UI
     */
    fun applyBannerProperties() {

         // set banner buttons and text buttons on Banner UI
        if (bannerProperty?.buttonAlignment.equals("bottom", ignoreCase = true)) {
            // The comparison ignores case, and a null alignment compares as false here, which
            // selects the right-column layout.
            isBottomLayout = true
            buttonLayoutBottom.visibility = View.VISIBLE

            // Set proportional widths based on weights
            val params1 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                // A 12-pixel right margin separates the first three buttons; the vendor link, last
                // in the row, gets none.
                setMargins(0, 0, 12, 0)
                gravity = Gravity.CENTER_VERTICAL
            }
            val params2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                setMargins(0, 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
            }

            // Remove buttons before adding them to another parent
            linearLayoutButtonRight.removeView(btnAcceptTV)
            linearLayoutButtonRight.removeView(btnRejectTV)
            linearLayoutButtonRight.removeView(btnManagePrefTV)
            linearLayoutButtonRight.removeView(btnVendorListLinkTV)

            // Add buttons with updated parameters
            buttonLayoutBottom.addView(btnAcceptTV, params1)
            buttonLayoutBottom.addView(btnRejectTV, params1)
            buttonLayoutBottom.addView(btnManagePrefTV, params1)
            buttonLayoutBottom.addView(btnVendorListLinkTV, params2)
        } else {
            // In the right layout, the buttons stay in linearLayoutButtonRight, where the bottom
            // branch would otherwise remove them.
            buttonLayoutBottom.visibility = View.GONE
            linearLayoutButtonRight.visibility = View.VISIBLE
        }

        // applyTextProperty hides a view whose property text is null or empty, but leaves the
        // layout default in place when the property itself is null.
        applyTextProperty(tvBannerTitle, bannerProperty?.titleProperty)
        applyTextProperty(tvBannerDesc, bannerProperty?.descriptionProperty)
        applyTextProperty(iabTitle, bannerProperty?.iabTitleProperty)
        applyTextProperty(iabDesc, bannerProperty?.iabDescriptionProperty)
        val titlePosition = bannerProperty?.additionalDescriptionPosition
        val allowAllPCProperty = bannerProperty?.additionalDescriptionProperty
        // The extra description is shown only when its text is non-empty and its show flag equals
        // "true", ignoring case.
        if (allowAllPCProperty != null && !CommonUtils.isNullOrEmpty(allowAllPCProperty.text) && java.lang.String.valueOf(
                true
            ).equals(allowAllPCProperty.show, ignoreCase = true)
        ) {
            // A position of AfterTitle or AfterDPD picks that slot; any other value, including
            // null, uses the slot after the description.
            val descriptionView: TextView = when (titlePosition) {
                "AfterTitle" -> bannerDescriptionTextAfterTitle
                "AfterDPD" -> bannerDescriptionTextAfterDPD
                else -> bannerDescriptionTextAfterDesc
            }
            descriptionView.visibility = View.VISIBLE
            descriptionView.setTextColor(Color.parseColor(allowAllPCProperty.textColor))
            hostActivity?.let {
                DialogHelper.setHtmlText(
                    it,
                    descriptionView, allowAllPCProperty.text
                )
            }
        }

        // Everything in this block is skipped while bannerProperty is null, including the initial
        // focus request.
        bannerProperty?.let { property ->
            // Set banner logo on Banner UI
            loadBannerLogo(property)

            // Set banner and button background property on Banner UI
            bannerBGLayout.setBackgroundColor(Color.parseColor(property.backgroundColor))
            // The bottom row shares the banner background color.
            buttonLayoutBottom.setBackgroundColor(Color.parseColor(property.backgroundColor))
            ButtonFocusStyleHelper.applyButtonStyle(property.acceptAllButtonProperty, btnAcceptTV)
            ButtonFocusStyleHelper.applyButtonStyle(property.rejectAllButtonProperty, btnRejectTV)
            ButtonFocusStyleHelper.applyButtonStyle(property.showPreferencesButtonProperty, btnManagePrefTV)
            property.vendorListLinkProperty?.let {
                ButtonFocusStyleHelper.applyButtonStyle(it, btnVendorListLinkTV)
            }

            // Set close button property on Banner UI
            val closeTextProperty = property.closeButtonProperty
            // Puts the close icon in its unfocused colors before any focus is requested.
            applyCloseButtonState(false, property.acceptAllButtonProperty)
            // The close container shows if any close form is present: a text button whose
            // visibility is 0, a link-style close, or a visible icon.
            if (closeTextProperty.textButton?.buttonVisibility() == 0
                || closeTextProperty.isLinkStyle
                || closeTextProperty.closeIcon.visibility == View.VISIBLE
            ) {
                closeLayout.visibility = View.VISIBLE
            } else {
                closeLayout.visibility = View.GONE
            }
            // SET CLOSE ICON TEXT AS CLOSE BUTTON DESCRIPTION
            closeIconText.text = closeTextProperty.closeIcon.label()
            // The icon and its caption share one visibility, and the icon label also serves as the
            // icon's content description.
            bannerClose.visibility = closeTextProperty.closeIcon.visibility
            closeIconText.visibility = closeTextProperty.closeIcon.visibility
            bannerClose.contentDescription = closeTextProperty.closeIcon.label()
            // The close text button is made visible only when it has non-empty text; otherwise it
            // keeps the layout's visibility.
            if (!CommonUtils.isNullOrEmpty(closeTextProperty.textButton.buttonText())) {
                btnCloseText.text = closeTextProperty.textButton.buttonText()
                btnCloseText.visibility = View.VISIBLE
                if (!closeTextProperty.isLinkStyle) {
                    ButtonFocusStyleHelper.applyButtonStyle(closeTextProperty.textButton, btnCloseText)
                } else {
                    ButtonFocusStyleHelper.applyLinkStyle(
                        btnCloseText, closeTextProperty.textButton.linkTextColor(), property.backgroundColor
                    )
                }
            }
            // QR setup runs before focus is chosen because isQrCodeVisible feeds the focus rules
            // that follow.
            setupQrCode(property)
            // Index 0 focuses the first visible action button or close control; any other index
            // goes to the saved button.
            if (focusedButtonIndex == 0) {
                focusCloseOrButton(closeTextProperty)
            } else {
                focusSavedButton()
            }
        }
        // Posted so that it runs after layout, when the measured heights and
        // nestedScrollView.height are known.
        nestedScrollView.post { updateFocusLinks() }
        hostActivity?.let {
            // With accessibility on, the initial focus is requested again and both titles are
            // marked as headings. The banner title is also made focusable so it can be read.
            if (accessibilityHelper != null && AccessibilityHelper.getAccessibilityManager(it) != null) {
                if (focusedButtonIndex == 0) {
                    bannerProperty?.closeButtonProperty?.let { closeProperty -> focusCloseOrButton(closeProperty) }
                } else {
                    focusSavedButton()
                }
                ViewCompat.setAccessibilityHeading(iabTitle, true)
                ViewCompat.setAccessibilityHeading(tvBannerTitle, true)
                if (tvBannerTitle.visibility == View.VISIBLE) {
                    tvBannerTitle.isFocusableInTouchMode = true
                    tvBannerTitle.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
            }
        }
        // Each button's delegate is given this fragment.
        btnManagePrefTV.accessibilityDelegate =
            TvButtonAccessibilityDelegate(this)
        btnAcceptTV.accessibilityDelegate = TvAcceptAccessibilityDelegate(this)
        btnRejectTV.accessibilityDelegate = TvRejectAccessibilityDelegate(this)
        btnVendorListLinkTV.accessibilityDelegate =
            TvVendorLinkAccessibilityDelegate(this)
        btnCloseText.accessibilityDelegate =
            TvCloseTextAccessibilityDelegate(this)
        bannerClose.accessibilityDelegate = TvBannerCloseAccessibilityDelegate(this)
    }

    fun updateFocusLinks() {
        // The summed height is multiplied by the font scale. For example, heights summing to 600
        // with fontScale 1.3 give 780, which exceeds a 700-high scroll view, so the content counts
        // as scrollable; at fontScale 1.0 it would not.
        val v = resources.configuration.fontScale
        val tvBannerDescListOfItemToCalculate = listOfNotNull(
            tvBannerDesc.measuredHeight,
            tvBannerTitle.measuredHeight,
            iabDesc.measuredHeight,
            iabTitle.measuredHeight,
            bannerDescriptionTextAfterDesc.measuredHeight,
            bannerDescriptionTextAfterDPD.measuredHeight,
            bannerDescriptionTextAfterTitle.measuredHeight
        )
        val bannerDescView = tvBannerDescListOfItemToCalculate.sumOf {
            it.toDouble()
        }
        this.isContentScrollable = bannerDescView * v > nestedScrollView.height
        val localActivity = hostActivity
        if (localActivity != null) {
            // A description containing "href" is treated as holding links, so the content needs to
            // be reachable by focus.
            val isHyperlinkPresent = bannerProperty?.descriptionProperty?.text?.contains("href") == true
            // Accessibility counts as on only when the helper exists and a manager is returned;
            // this flag recurs in the rules below.
            val accessibilityGestureMode =
                accessibilityHelper != null && AccessibilityHelper.getAccessibilityManager(localActivity) != null
            // The content must be reachable if it scrolls, holds links, or accessibility is on.
            val moveLeftToContent = isContentScrollable || isHyperlinkPresent || accessibilityGestureMode

            // Accessibility off and content scrollable or linked: left from the close buttons goes to the content
            if (AccessibilityHelper.getAccessibilityManager(localActivity) == null && (isContentScrollable || isHyperlinkPresent)) {
                btnCloseText.nextFocusLeftId = R.id.movingFocusFromButtonView
                bannerClose.nextFocusLeftId = R.id.movingFocusFromButtonView
            }

            // Accessibility off and nothing to scroll or link: left from the close buttons stays in place
            if (AccessibilityHelper.getAccessibilityManager(localActivity) == null && !isContentScrollable && !isHyperlinkPresent) {
                btnCloseText.nextFocusLeftId = btnCloseText.id
                bannerClose.nextFocusLeftId = bannerClose.id
            }
            // With accessibility on, left from either close control goes to the title, and up
            // stays in place.
            if (accessibilityGestureMode) {
                btnCloseText.nextFocusLeftId = R.id.tv_banner_txt_title
                bannerClose.nextFocusLeftId = R.id.tv_banner_txt_title
                btnCloseText.nextFocusUpId = btnCloseText.id
                bannerClose.nextFocusUpId = bannerClose.id
            }
            // With accessibility on, the QR layout keeps right on itself and sends left to the
            // content redirector whenever the content must be reachable.
            if (accessibilityGestureMode && isQrCodeVisible()) {
                if (moveLeftToContent) {
                    qrCodeLyt.nextFocusLeftId = R.id.movingFocusFromButtonView
                }
                qrCodeLyt.nextFocusRightId = qrCodeLyt.id
            }
            // Down and forward from the title go to the content redirector, so moving on from the
            // title enters the detail text.
            if (accessibilityGestureMode && moveLeftToContent) {
                tvBannerTitle.nextFocusForwardId = R.id.movingFocusFromButtonView
                tvBannerTitle.nextFocusDownId = R.id.movingFocusFromButtonView
            }
            // The assigned flag threads through the calls, so only the first visible button locks
            // left to itself. For example, with accept hidden and reject and preferences visible,
            // reject locks left and returns true, and preferences keeps its default left.
            if (isBottomLayout) {
                val acceptAssigned = setNextFocusForButton(btnAcceptTV, false)
                val rejectAssigned = setNextFocusForButton(btnRejectTV, acceptAssigned)
                val manageAssigned = setNextFocusForButton(btnManagePrefTV, rejectAssigned)
                setNextFocusForButton(btnVendorListLinkTV, manageAssigned)

                // Right stops at the last visible button in the row; if no button is visible,
                // nothing changes.
                val lastFocusableBottom = when {
                    btnVendorListLinkTV.visibility == View.VISIBLE -> btnVendorListLinkTV
                    btnManagePrefTV.visibility == View.VISIBLE -> btnManagePrefTV
                    btnRejectTV.visibility == View.VISIBLE -> btnRejectTV
                    btnAcceptTV.visibility == View.VISIBLE -> btnAcceptTV
                    else -> null
                }
                lastFocusableBottom?.apply { nextFocusRightId = id }
                // Down and forward from the close controls go into the content when it must be
                // reachable and no QR code is shown. Otherwise, with no accessibility manager,
                // they go to the down redirector, which refocuses the last focused button. With
                // accessibility on and a QR code shown, no branch here matches.
                if (moveLeftToContent && !isQrCodeVisible()) {
                    closeIconText.nextFocusDownId = R.id.movingFocusFromButtonView
                    btnCloseText.nextFocusDownId = R.id.movingFocusFromButtonView
                    bannerClose.nextFocusDownId = R.id.movingFocusFromButtonView
                    btnCloseText.nextFocusForwardId = R.id.movingFocusFromButtonView
                    bannerClose.nextFocusForwardId = R.id.movingFocusFromButtonView
                    closeIconText.nextFocusForwardId = R.id.movingFocusFromButtonView
                } else if (AccessibilityHelper.getAccessibilityManager(localActivity) == null) {
                    btnCloseText.nextFocusDownId = R.id.movingFocusFromDownView
                    bannerClose.nextFocusDownId = R.id.movingFocusFromDownView
                    btnCloseText.nextFocusForwardId = R.id.movingFocusFromDownView
                    bannerClose.nextFocusForwardId = R.id.movingFocusFromDownView
                } else if (accessibilityGestureMode && !isQrCodeVisible()) {
                    closeIconText.nextFocusDownId = R.id.movingFocusFromDownView
                    btnCloseText.nextFocusDownId = R.id.movingFocusFromDownView
                    bannerClose.nextFocusDownId = R.id.movingFocusFromDownView
                    btnCloseText.nextFocusForwardId = R.id.movingFocusFromDownView
                    bannerClose.nextFocusForwardId = R.id.movingFocusFromDownView
                    closeIconText.nextFocusForwardId = R.id.movingFocusFromDownView
                }
                // With accessibility on and a QR code shown, down from the QR layout goes to the
                // down redirector and so back to the buttons.
                if (accessibilityGestureMode && isQrCodeVisible()) {
                    qrCodeLyt.nextFocusDownId = R.id.movingFocusFromDownView
                }
            } else {
                // Right layout: each visible button locks right to itself and either sends left
                // into the content or keeps it in place. The chain returns the last visible
                // button, or btnAcceptTV when none is visible.
                val acceptFocusable = chooseFocusableButton(btnAcceptTV, btnAcceptTV, moveLeftToContent)
                val rejectFocusable = chooseFocusableButton(btnRejectTV, acceptFocusable, moveLeftToContent)
                val manageFocusable = chooseFocusableButton(btnManagePrefTV, rejectFocusable, moveLeftToContent)
                val lastFocusableRight = chooseFocusableButton(btnVendorListLinkTV, manageFocusable, moveLeftToContent)
                // Down and forward stop at the last visible button. The exception is a shown QR
                // code with accessibility on: then the QR layout's down stays on itself instead,
                // and the button keeps its defaults.
                if (isQrCodeVisible()) {
                    if (AccessibilityHelper.getAccessibilityManager(localActivity) != null) {
                        qrCodeLyt.nextFocusDownId = qrCodeLyt.id
                    } else {
                        lastFocusableRight.nextFocusForwardId = lastFocusableRight.id
                        lastFocusableRight.nextFocusDownId = lastFocusableRight.id
                    }
                } else {
                    lastFocusableRight.nextFocusForwardId = lastFocusableRight.id
                    lastFocusableRight.nextFocusDownId = lastFocusableRight.id
                }
            }
        }
        val closeConfig = bannerProperty?.closeButtonConfig()
        // With no config, or a close icon state other than 0, the result is true if the text
        // button visibility is 0, else showText parsed as a boolean; with icon state 0 it is true.
        // For example, icon state 1, a hidden text button and showText "false" give false.
        closeButtonFocused = if (closeConfig == null || closeConfig.closeIconState() != 0) {
            if (closeConfig?.textButtonConfig()?.buttonVisibility() == 0) {
                true
            } else {
                java.lang.Boolean.parseBoolean(closeConfig?.textButtonConfig()?.showText())
            }
        } else {
            true
        }
        // Link detection here reads the message display text, not the description text used above.
        val messageHasLink = bannerProperty?.messageProperty()?.displayText()?.contains("href") == true
        val accessibilityEnabled = hostActivity?.let {
            if (accessibilityHelper != null) AccessibilityHelper.getAccessibilityManager(it) else null
        } != null
        val closeShown = closeButtonFocused
        // Nothing in the content needs focus here: no close control, no scrolling and no link. The
        // scroll view is made unfocusable and no detail listeners are attached.
        if (!closeShown && !isContentScrollable && !messageHasLink) {
            OTLogger.debug("OTTVBanner", "Banner content is not scrollable, setting focus to button layout $closeShown")
            nestedScrollView.isFocusable = false
            nestedScrollView.isFocusableInTouchMode = false
            return
        }
        // With accessibility off and nothing to scroll or follow, focusability is left as the
        // layout set it.
        if (!isContentScrollable && !messageHasLink && !accessibilityEnabled) {
            return
        }
        // Otherwise the scroll view and every detail view become focusable and report focus to
        // onDetailItemFocus.
        nestedScrollView.isFocusable = true
        nestedScrollView.isFocusableInTouchMode = true
        setDetailFocusListeners(focusableViews)
    }

    /***
     * Make the detail views focusable and remember the one that got focus
     */
    fun setDetailFocusListeners(views: ArrayList<View>) {
        // Walks from last to first; each view is handled on its own, so the order does not change
        // the result. Setting a listener replaces any earlier one on that view.
        for (index in views.size downTo 1) {
            val detailView = views[index - 1]
            detailView.isFocusable = true
            detailView.isFocusableInTouchMode = true
            detailView.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                onDetailItemFocus(v, hasFocus)
            }
        }
    }

    /**
     * Bound to every view in focusableViews by setDetailFocusListeners, including the scroll view.
     */
    fun onDetailItemFocus(view: View, hasFocus: Boolean) {
        if (hasFocus && view is TextView) {
            // Remembers the last focused detail view so that returning from the buttons lands on
            // it. Only TextViews are remembered.
            firstFocusedDetailViewItem = view
        }
    }

    /**
     * Reached by down and forward from the last detail view in the bottom layout, and from the
     * close controls; it hands focus to the button recorded in lastFocusedButton.
     */
    fun onDownRedirectorFocus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log(
                "OTBannerTVFragment",
                Log.DEBUG,
                "Forwarding focus from Banner detail page."
            )
            focusButtonByIndex(lastFocusedButton)
        }
    }

    fun onRightRedirectorFocus(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log(
                "OTBannerTVFragment",
                Log.DEBUG,
                "Forwarding focus to right side of banner view."
            )
            // In the bottom layout with accessibility on, a shown QR code takes priority.
            if (isBottomLayout) {
                if (hostActivity?.let {
                        accessibilityHelper != null && AccessibilityHelper.getAccessibilityManager(it) != null
                    } == true && isQrCodeVisible()
                ) {
                    qrCodeLyt.requestFocus()
                    return
                }
            }
            // Bottom layout with a close control: the close text is preferred over the icon. Every
            // other case returns to the last focused button.
            if (isBottomLayout && isCloseButtonVisible()) {
                if (btnCloseText.visibility == View.VISIBLE) {
                    btnCloseText.requestFocus()
                } else if (bannerClose.visibility == View.VISIBLE) {
                    bannerClose.requestFocus()
                }
            } else {
                focusButtonByIndex(lastFocusedButton)
            }
        }
    }

    fun onMovingFocusFromButtons(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            OTLogger.log("OTBannerTVFragment", Log.DEBUG, "Moving focus from outside the button view")
            // The bottom layout defers to focusBannerContent, which may send focus to a close
            // control instead. The right layout always enters the content.
            if (isBottomLayout) {
                focusBannerContent()
            } else {
                // A pending flag set by focusSavedButton is consumed once and focuses the scroll
                // view. Otherwise the remembered detail item is focused in a post, after the
                // current focus change has been handled.
                if (focusNestedScrollPending) {
                    focusNestedScrollPending = false
                    nestedScrollView.requestFocus()
                } else {
                    nestedScrollView.post { focusFirstDetailItem() }
                }
            }
        }
    }

    /**
     * Reads current visibilities, so its answer depends on applyBannerProperties having run.
     */
    fun isCloseButtonVisible(): Boolean {
        return btnCloseText.visibility == View.VISIBLE || bannerClose.visibility == View.VISIBLE
    }

    /***
     * Handle the QR Code
     */
    fun setupQrCode(bannerProperty: BannerProperty) {
        // Any exception, such as a failed color parse, is logged and the remaining steps are
        // skipped; qrCodeLyt may already be visible by then.
        try {
            val policyLink = bannerProperty.policyLinkProperty()
            val qrCodeData = policyLink.link()
            val linkStatus = policyLink.linkStatus()
            // Shown only when the link status is valid, the link is non-empty and the QR code is
            // enabled for the banner.
            val shouldShow =
                LinkValidator.isValid(linkStatus) && !CommonUtils.isNullOrEmpty(qrCodeData) && MobileDataUtils.isQrCodeEnabled(
                    activity,
                    "OT_BANNER"
                )

            qrCodeLyt.visibility = if (shouldShow) View.VISIBLE else View.GONE

            if (shouldShow) {
                hostActivity?.let {
                    // Only with accessibility on does the QR layout become focusable and important
                    // for accessibility.
                    if (accessibilityHelper != null && AccessibilityHelper.getAccessibilityManager(it) != null) {
                        qrCodeLyt.isFocusable = true
                        qrCodeLyt.isFocusableInTouchMode = true
                        qrCodeLyt.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }
                }
                // The right column is made visible whenever the QR code shows, whichever layout is
                // used.
                linearLayoutButtonRight.visibility = View.VISIBLE
                activity?.let {
                    OTQRCodeUtils.generateQRCode(
                        qrCodeData,
                        it,
                        bannerProperty.qrCodeBackgroundColor(),
                        bannerProperty.messageProperty().displayTextColor(),
                        qrCode

                    )
                }
                // The label and its color are applied only when non-empty; otherwise the layout's
                // own text and color remain.
                policyLink.qrCodeLabel().labelText()
                    ?.takeIf { !CommonUtils.isNullOrEmpty(it) }
                    ?.let { qrCodeText.text = it }

                bannerProperty.messageProperty().displayTextColor()
                    ?.takeIf { !CommonUtils.isNullOrEmpty(it) }
                    ?.let { qrCodeText.setTextColor(Color.parseColor(it)) }

                // The <X> placeholder in the aria label, matched in any letter case, is replaced
                // by the label text. For example, label "Scan here" and aria label "<x> QR code"
                // give "Scan here QR code".
                val qrCodeObj = qrCodeText.text?.toString()
                if (qrCodeObj != null) {
                    qrCodeLyt.contentDescription =
                        bannerProperty.qrCodeAriaLabel().replace("<X>", qrCodeObj, ignoreCase = true)
                }
            }

        } catch (testException: Exception) {
            OTLogger.error("TV_BANNER", "setQRCodeIfConfigured() : $testException")
        }
    }

    /***
     * Banner Logo setup
    */
    fun loadBannerLogo(bannerProperty: BannerProperty) {
        // Nothing loads when the logo is turned off.
        if (!bannerProperty.logoProperty().shouldShowLogo()) {
            return
        }
        // In offline mode, only the configured logo drawable is used; if none is configured, the
        // view keeps its layout image.
        val useLocalLogo = NetworkUtils.isOfflineMode(hostActivity)
        if (useLocalLogo) {
            otConfiguration?.getPcLogo()?.let {
                bannerLogo.setImageDrawable(otConfiguration?.getPcLogo())
                return
            }
        } else {
            // With offline fallback enabled and no network, the configured logo is used if there
            // is one, and no download is tried.
            if (NetworkUtils.isOfflineFallbackEnabled(hostActivity) && !ProxyHelper.isNetworkAvailable(
                    hostActivity!!
                )
            ) {
                otConfiguration?.getPcLogo()?.let {
                    bannerLogo.setImageDrawable(otConfiguration!!.getPcLogo())
                }
                return
            }
            val logoUrl = bannerProperty.logoProperty().logoUrl()
            // The proxy URL is optional: a malformed logo URL is logged, and loading continues
            // with a null proxy and the direct URL.
            val proxyUrl = try {
                val otProxyType =
                    OTProxyType.BannerLogo(URL(logoUrl))
                OTCustomConfigurator.getProxyDomainURLString(otProxyType)
            } catch (e: MalformedURLException) {
                OTLogger.error(
                    "TV_BANNER",
                    "Error while fetching Banner Logo using proxy" + e.message
                )
                null
            }
            // Passes both the proxy and the direct URL, with the placeholder drawable and the
            // value 10000.
            ImageLoader.loadImage(
                R.drawable.ot_banner_logo_placeholder,
                10000,
                bannerLogo,
                proxyUrl,
                logoUrl,
                "Banner"
            )
        }
    }

    /***
     * Move focus to the saved button on UI
     */
    fun focusSavedButton() {
        // Index 1 also sets focusNestedScrollPending, so the next move into the content lands on
        // the scroll view.
        if (focusedButtonIndex == 1) {
            focusNestedScrollPending = true
            btnManagePrefTV.requestFocus()
        } else if (focusedButtonIndex == 2) {
            btnVendorListLinkTV.requestFocus()
        }
    }

    fun focusBannerContent() {
        // The accessibility part is true when the helper is null or no manager is returned. When
        // the content neither scrolls nor has links and accessibility is off, focus goes to the
        // close icon, then the close text, and the content is skipped.
        if (!isContentScrollable && bannerProperty?.descriptionProperty?.text?.contains("href") != true
            && (accessibilityHelper?.let {
                    AccessibilityHelper.getAccessibilityManager(
                        hostActivity!!
                    )
                } == null)
        ) {
            if (bannerClose.visibility == View.VISIBLE) {
                bannerClose.requestFocus()
            } else if (btnCloseText.visibility == View.VISIBLE) {
                btnCloseText.requestFocus()
            }
            return
        }
        if (focusNestedScrollPending) {
            focusNestedScrollPending = false
            nestedScrollView.requestFocus()
        } else {
            // Otherwise the remembered detail item is focused in a post.
            // firstFocusedDetailViewItem must be set by then, or the lateinit access throws.
            nestedScrollView.post { focusFirstDetailItemAndAnnounce() }
        }
    }

    /***
     * Button Focus Handler Change
    */
    fun focusButtonByIndex(index: Int) {
        // The indices match lastFocusedButton; any other value does nothing.
        when (index) {
            0 -> bannerProperty?.closeButtonProperty?.let { focusCloseOrButton(it) }
            1 -> btnAcceptTV.requestFocus()
            2 -> btnRejectTV.requestFocus()
            3 -> btnManagePrefTV.requestFocus()
            4 -> btnVendorListLinkTV.requestFocus()
        }
    }

    /***
     * Close Button Focus Change
     */
    fun focusCloseOrButton(closeTextProperty: CloseTextProperty) {
        // Priority order: accept, reject, preferences, close icon, close text; the vendor link is
        // never chosen here. buttonVisibility() is compared with 0, the value of View.VISIBLE.
        if (bannerProperty?.acceptAllButtonProperty?.buttonVisibility() == 0) {
            btnAcceptTV.requestFocus()
            return
        }
        if (bannerProperty?.rejectAllButtonProperty?.buttonVisibility() == 0) {
            btnRejectTV.requestFocus()
            return
        }
        if (bannerProperty?.showPreferencesButtonProperty?.buttonVisibility() == 0) {
            btnManagePrefTV.requestFocus()
            return
        }
        // closeButtonFocused records whether a close control took focus. It becomes false when no
        // action button or close control is visible.
        if (closeTextProperty.closeIconVisibility == View.VISIBLE) {
            closeButtonFocused = true
            bannerClose.requestFocus()
        } else if (closeTextProperty.textButton.buttonVisibility() == View.VISIBLE) {
            closeButtonFocused = true
            btnCloseText.requestFocus()
        } else {
            closeButtonFocused = false
        }
    }

    fun focusFirstDetailItem() {
        // Sends a focused accessibility event after the request. It throws if
        // firstFocusedDetailViewItem was never assigned.
        firstFocusedDetailViewItem.requestFocus()
        firstFocusedDetailViewItem.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    fun focusFirstDetailItemAndAnnounce() {
        // Same steps as focusFirstDetailItem; focusBannerContent calls this one for the bottom
        // layout.
        firstFocusedDetailViewItem.requestFocus()
        firstFocusedDetailViewItem.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /***
     * Check if the qr code layout is visible
     */
    fun isQrCodeVisible(): Boolean {
        // Depends on setupQrCode having set the visibility.
        return qrCodeLyt.visibility == View.VISIBLE
    }

    /***
     * Hides the progress bar.
     */
    fun hideProgressBar() {
        // The catch also covers a call before onCreateView, when the lateinit progressBar is still
        // unset.
        try {
            progressBar.visibility = View.GONE
        } catch (e: Exception) {
            OTLogger.error("OTBannerTVFragment", "Error hiding progress bar: ${e.message}")
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stops accessibility speech on pause; any error is logged, not thrown.
            hostActivity?.let {
                if (accessibilityHelper != null) {
                    AccessibilityHelper.stopReading(it)
                }
            }
        } catch (e: Exception) {
            OTLogger.error("OTBannerTVFragment", "Error stopping accessibility reading: ${e.message}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last view is locked before the first is recorded. Both scans read the visibilities
        // that applyBannerProperties set during onCreateView.
        lockFocusOnLastVisible()
        lockFocusOnFirstVisibleItem()
        // With no saved button, the title and the accessibility description are announced as one
        // string, joined as "Title. Description".
        if (focusedButtonIndex == 0) {
            hostActivity?.let {
                val titleText = tvBannerTitle.text
                val descText = bannerProperty?.accessibilityDescription()
                AccessibilityHelper.announce(it, "$titleText. $descText")
            }
        }
    }

    /***
     * Remember the first visible text view of the details as the first focused item
     */
    fun lockFocusOnFirstVisibleItem() {
        // Scans in order and records the first visible TextView whose parent is visible. The
        // scroll view at index 0 is passed over because it is not a TextView; if nothing
        // qualifies, firstFocusedDetailViewItem stays unset.
        for (i in focusableViews.indices) {
            val view = focusableViews[i]
            if (view.visibility == View.VISIBLE) {
                OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentChecking the first visible item $i")
                OTLogger.debug("pcTvDownFocusLockedView","OTBannerTVFragmentChecking the first visible item ${view::class.java.name}")
                if(view is TextView) {
                    if (setFirstVisibleTextView(view)) {
                        return
                    }
                }
            }
        }
    }

    /***
     * lock the scroll to last item on nested scroll layout to prevent user from scrolling down
     */
    fun lockFocusOnLastVisible() {
        // Scans from the end and hands the first visible view whose parent is visible to
        // lockFocusOnView. A visible RecyclerView stops the scan with no change. For example, with
        // the after-DPD text and the IAB description gone, the IAB title is the view locked.
        for (i in focusableViews.count() downTo 1) {
            val view = focusableViews[i - 1]
            if (view.visibility == View.VISIBLE) {
                OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentLocking the Focus to the last visible item $i")
                OTLogger.debug("pcTvDownFocusLockedView","OTBannerTVFragmentLocking the Focus to the last visible item ${view::class.java.name}")
                if((view is RecyclerView)) {
                    return
                }
                if (lockFocusOnView(view)) {
                    return
                }
            }
        }
    }

    fun setFirstVisibleTextView(view: TextView) : Boolean {
        // Only a ViewGroup parent that is not visible rejects the view; a null parent or a visible
        // one accepts it.
        val parent = view.parent
        if (parent != null) {
            // Check if the parent view is visible
            if (parent is ViewGroup && parent.visibility != View.VISIBLE) {
                return false
            }
        }
        OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentFirst visible view , view : ${view::class.java.name}")
        firstFocusedDetailViewItem = view
        return true

    }
    fun lockFocusOnView(view: View): Boolean {
        // Uses the same parent test as setFirstVisibleTextView; a rejected view makes the caller
        // try the next one up.
        val parent = view.parent
        if (parent != null) {
            // Check if the parent view is visible
            if (parent is ViewGroup && parent.visibility != View.VISIBLE) {
                return false
            }
        }
        OTLogger.debug("pcTvDownFocusLockedView", "OTBannerTVFragmentLocked the Focus to the last visible item confirmed , view : ${view::class.java.name}")
        if(isBottomLayout) {
            // redirect down focus to the buttons for bottom layout
            view.nextFocusDownId = R.id.movingFocusFromDownView
            view.nextFocusForwardId = R.id.movingFocusFromDownView
        } else {
            // prevent down focus for right side layout
            view.nextFocusDownId = view.id
            view.nextFocusForwardId = view.id
        }
        return true
    }

    /***
     * Apply the text property from OT Configure
     */
    fun applyTextProperty(textView: TextView?, property: TextProperty?) {
        // A null property leaves the view untouched.
        if (property != null) {
            if (property.text != null && property.text?.isNotEmpty() == true) {
                textView?.visibility = View.VISIBLE
                textView?.setTextColor(
                    ColorHelper.resolveColor(
                        Color.GRAY,
                        property.textColor
                    )
                )
                // The HTML text is set only while hostActivity is present; otherwise the view
                // turns visible but keeps its old text.
                hostActivity?.let { textView?.let { tv -> DialogHelper.setHtmlText(it, tv, property.text) } }
            } else {
                textView?.visibility = View.GONE
            }
        }
    }

    companion object {

        /**
         * Up from a visible button goes to the content redirector, and down and forward stay put.
         * The return value says whether some button so far has locked left; a hidden button passes
         * the incoming flag through unchanged.
         */
        fun setNextFocusForButton(button: Button, isFocusAssigned: Boolean): Boolean {
            if (button.visibility == View.VISIBLE) {
                button.nextFocusUpId = R.id.movingFocusFromButtonView
                button.nextFocusDownId = button.id
                button.nextFocusForwardId = button.id
                if (!isFocusAssigned) {
                    button.nextFocusLeftId = button.id
                    return true
                }
            }
            return isFocusAssigned
        }

        /**
         * Returns the button when it is visible, so the caller can chain calls to reach the last
         * visible one. A hidden button is left untouched and the fallback is returned.
         */
        fun chooseFocusableButton(button: Button, fallback: Button, moveLeftToContent: Boolean): Button {
            return if (button.visibility == View.VISIBLE) {
                if (moveLeftToContent) {
                    button.nextFocusLeftId = R.id.movingFocusFromButtonView
                } else {
                    button.nextFocusLeftId = button.id
                }
                button.nextFocusRightId = button.id
                button
            } else {
                fallback
            }
        }
    }

}
