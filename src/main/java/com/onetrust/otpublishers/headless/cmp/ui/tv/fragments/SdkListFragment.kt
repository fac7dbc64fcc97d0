package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.onetrust.otpublishers.headless.Internal.CommonUtils
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.ResourceIds
import com.onetrust.otpublishers.headless.UI.Helper.ButtonFocusStyleHelper
import com.onetrust.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.DataModel
import com.onetrust.otpublishers.headless.UI.UIProperty.MenuProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.SdkListProperty
import com.onetrust.otpublishers.headless.accessibility.AccessibilityHelper
import com.onetrust.otpublishers.headless.cmp.ui.ColorUtils
import com.onetrust.otpublishers.headless.cmp.ui.tv.adapters.SdkListAdapter
import org.json.JSONObject

class SdkListFragment() : com.google.android.material.bottomsheet.BottomSheetDialogFragment(), android.view.View.OnKeyListener, android.view.View.OnFocusChangeListener {

    /**
     * uiProperty is static and has to be set before the fragment is shown. Every styling step here
     * checks it for null and skips styling when it is absent.
     */
    companion object {
        @JvmField
        var uiProperty: DataModel? = null
        @JvmField
        var sdkListFlag: Boolean = false

        /** The SDK list of the given purposes (group ids), over the given SDK. */
        fun newInstance(
            tag: String,
            eventHandler: com.onetrust.otpublishers.headless.Internal.Event.EventHandler?,
            sdk: com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK,
            sdkActionListener: SdkActionListener?,
            purposeIds: List<String?>,
        ): SdkListFragment = SdkListFragment().apply {
            arguments = android.os.Bundle().apply { putString("TAG", tag) }
            this.eventHandler = eventHandler
            this.sdk = sdk
            this.sdkActionListener = sdkActionListener
            updatedPurposes = ArrayList(purposeIds.filterNotNull().map { JSONObject().put("groupId", it) })
        }
        private fun enableBackAccessibility(it: SdkListFragment) {
            it.sdkListBack.importantForAccessibility = android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        /**
         * The dialog can never be cancelled by back or by an outside touch. Back is handled only
         * by onDialogBackKey. Bottom sheet setup is skipped when canShowDialog refuses.
         */
        private fun configureDialog(it: SdkListFragment, dialogInterface: android.content.DialogInterface) {
            val bottomSheetDialog = dialogInterface as com.google.android.material.bottomsheet.BottomSheetDialog

            if (com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataUtils.canShowDialog(
                    it.activity,
                    "OT_SDK_LISTonCreateDialog"
                )
            ) {
                com.onetrust.otpublishers.headless.UI.Helper.DialogHelper.setupBottomSheet(it.requireActivity(), bottomSheetDialog)
            }

            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.setCanceledOnTouchOutside(false)
        }

        private fun forwardFocusToFilter(it: SdkListFragment, v: android.view.View, hasFocus: Boolean) {
            if (hasFocus) {
                OTLogger.log(
                    "TV_PC_CONTENT",
                    android.util.Log.DEBUG,
                    "Forwarding focus to last focused item in filter section."
                )
                it.focusSelectedAlphabetButton()
            }
        }

        private fun clearButtonFocusOnResume(it: SdkListFragment, source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) {
                it.btnSdkListReject.clearFocus()
                it.btnSdkListAccept.clearFocus()
                it.btnSdkListConfirm.clearFocus()
            }
        }

        /**
         * Only ACTION_UP of the back key is consumed. Returning false for ACTION_DOWN lets the
         * dialog keep handling the key pair normally.
         */
        private fun onDialogBackKey(it: SdkListFragment, dialog: android.content.DialogInterface, keyCode: Int, keyEvent: android.view.KeyEvent): Boolean {
            return if (keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK && keyEvent.action == android.view.KeyEvent.ACTION_UP) {
                it.sdkListBack.importantForAccessibility =
                    android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
                it.dismiss()
                true
            } else false
        }

        /**
         * Both focus events are sent after requesting focus, so screen readers announce the view
         * even if focus was already there.
         */
        private fun requestFocusAndAnnounce(finalTarget: android.view.View) {
            finalTarget.requestFocus()
            finalTarget.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
            finalTarget.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        /**
         * findViewByPosition returns null for a position that is not laid out, and then nothing
         * gets focus. That is why scrollToLastFocused scrolls first and delays this call.
         */
        private fun focusLastRecyclerItem(it: SdkListFragment) {
            val lastFocusedView: android.view.View? = it.sdkList.layoutManager?.findViewByPosition(it.lastFocusedPosition)
            lastFocusedView?.let {v ->
                v.requestFocus()
                v.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        private fun forwardFocusToRecyclerView(it: SdkListFragment, v: android.view.View, hasFocus: Boolean) {
            if (hasFocus) {
                OTLogger.log(
                    "TV_PC_CONTENT",
                    android.util.Log.DEBUG,
                    "Forwarding focus to last RV item, called from details and subgroup list items."
                )
                it.scrollToLastFocused()
            }
        }

        /**
         * Reached from the bottom buttons' left focus when touch exploration is on. It marks that
         * focus should go back into the detail pane and dismisses the current detail fragment.
         */
        private fun forwardFocusToButtons(it: SdkListFragment, v: android.view.View, hasFocus: Boolean) {
            if (hasFocus) {
                OTLogger.log(
                    "TV_PC_CONTENT",
                    android.util.Log.DEBUG,
                    "Forwarding focus to last focused item, called from Button section."
                )

                val position: Int = it.lastFocusedPosition
                it.shouldRestoreDetailFocus = true
                it.detailFragment?.dismiss()
            }}

        /**
         * Same handling as forwardFocusToButtons, reached from the left redirector next to the
         * detail pane.
         */
        private fun forwardFocusFromRvItem(it: SdkListFragment, v: android.view.View, hasFocus: Boolean) {
            if (hasFocus) {
                OTLogger.log(
                    "TV_PC_CONTENT",
                    android.util.Log.DEBUG,
                    "Forwarding focus to last focused item, called from RV item section."
                )
                val position: Int = it.lastFocusedPosition
                it.shouldRestoreDetailFocus = true
                it.detailFragment?.dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog: android.app.Dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            configureDialog(this, it)}
        dialog.setOnKeyListener { it, keyCode, event -> onDialogBackKey(this, it, keyCode, event) }
        return dialog
    }

    var sdk: com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK? = null
    lateinit var sdkList: androidx.recyclerview.widget.RecyclerView
    lateinit var sdkMainLyt: android.widget.RelativeLayout
    lateinit var pcButtonLyt: android.widget.LinearLayout
    lateinit var sdkListBack: android.widget.ImageButton
    lateinit var sdkListTitle: android.widget.TextView
    lateinit var btnSdkListConfirm: android.widget.Button
    lateinit var btnSdkListAccept: android.widget.Button
    lateinit var btnSdkListReject: android.widget.Button
    lateinit var sdkListFilter: android.widget.ImageButton
    lateinit var filterAlphabetAF: android.widget.Button
    lateinit var filterAlphabetGL: android.widget.Button
    lateinit var filterAlphabetMR: android.widget.Button
    lateinit var filterAlphabetSZ: android.widget.Button
    var selectedAlphabetFilters: java.util.ArrayList<String>? = null
    var selectedAlphabetKey: String? = null
    lateinit var sdkCloseIcon: android.widget.ImageButton
    lateinit var sdkCloseIconLabel: android.widget.TextView
    lateinit var btnClose: android.widget.Button
    lateinit var buttonDivider: android.view.View
    var sdkListAdapter: SdkListAdapter? = null
    var updatedPurposes: java.util.ArrayList<org.json.JSONObject> = arrayListOf()
    lateinit var focusRedirectorViewForRVItems: android.view.View
    lateinit var rightFocusRedirectorViewForDetailsPage: android.view.View
    lateinit var leftFocusRedirectorViewForDetailsPage: android.view.View
    lateinit var filterFocusRedirectorView: android.view.View
    var lastFocusedPosition: Int = 0
    var eventHandler: com.onetrust.otpublishers.headless.Internal.Event.EventHandler? = null
    var hostActivity: androidx.fragment.app.FragmentActivity? = null
    var sdkActionListener: SdkActionListener? = null
    var detailFragment: SdkDetailFragment? = null
    var shouldRestoreDetailFocus: Boolean = false
    var listUiData: SdkListProperty? = null

    /**
     * Key action 24 redraws the list; key action 22 moves focus to the confirm button.
     */
    fun onKeyAction(
        keyAction: Int)  {
        if (keyAction == 24)
            sdkListAdapter?.notifyDataSetChanged()
        if (keyAction == 22) {
            btnSdkListConfirm.requestFocus()
        }

    }

    /**
     * Starts with no alphabet ranges selected but with key "A_F", so focusSelectedAlphabetButton
     * always has a target.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = activity
        selectedAlphabetFilters = arrayListOf()
        selectedAlphabetKey = "A_F"
    }

    /**
     * Without a host activity, only the layout is inflated; no views are bound, styled or given an
     * adapter.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        val inflaterContext: android.content.Context? = hostActivity

        if (inflaterContext != null) {
            val layoutRes: Int = com.onetrust.otpublishers.headless.LayoutIds.fragmentSdkList

            val themeRes: Int = com.onetrust.otpublishers.headless.ThemeIds.sdkTheme

            val rootView: android.view.View =
                if (CommonUtils.shouldUseThemeWrapper(inflaterContext)) {
                    inflater.cloneInContext(
                        androidx.appcompat.view.ContextThemeWrapper(
                            inflaterContext,
                            themeRes
                        )
                    ).inflate(layoutRes, container, false)
                } else {
                    inflater.inflate(layoutRes, container, false)
                }

            val json: org.json.JSONObject? = com.onetrust.otpublishers.headless.cmp.ui.tv.TvConfigLoader.getSdkListUiJson(inflaterContext)
            val uiData: SdkListProperty? =
                json?.let {
                    com.onetrust.otpublishers.headless.cmp.UIPropertyParser(
                        22,
                        inflaterContext
                    ).parseSdkListProperty(json)
                }
            val defaultUserPreferences: SharedPreferences = inflaterContext.getSharedPreferences(
                "com.onetrust.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                android.content.Context.MODE_PRIVATE
            )
            // Picks the preference store. When multi-profile is enabled, a profile-scoped wrapper
            // over the default user file is built for the stored active profile id, which defaults
            // to "". Otherwise the default user file is used directly.
            val prefs: SharedPreferences =
            if (com.onetrust.otpublishers.headless.cmp.CmpConfig.useDefaultUserFile) {
                val defaultPrefsFactory: com.onetrust.otpublishers.headless.Internal.Preferences.DefaultPreferencesFactory = com.onetrust.otpublishers.headless.Internal.Preferences.DefaultPreferencesFactory(
                    inflaterContext, ".OT_CMP_DEFAULT_USER",
                    android.content.Context.MODE_PRIVATE
                )
                val defaultPreferences: SharedPreferences = defaultPrefsFactory.getPreferences()
                if (com.onetrust.otpublishers.headless.Internal.Helper.MultiProfileHelper.isMultiProfileEnabled(false, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    // The profile id is read from defaultUserPreferences in both branches, not
                    // from the factory's preferences.
                    val activeProfileId: String? =
                        defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log(
                        "OTCMP",
                        android.util.Log.DEBUG,
                        "activeprofileId = $activeProfileId"
                    )
                    com.onetrust.otpublishers.headless.Internal.Preferences.ActiveProfilePreferences(
                        inflaterContext,
                        defaultUserPreferences,
                        activeProfileId
                    )
                } else {
                    defaultUserPreferences
                }
            } else {
                val defaultPrefsFactory =
                    com.onetrust.otpublishers.headless.Internal.Preferences.DefaultPreferencesFactory(
                        inflaterContext,
                        "OTT_DEFAULT_USER",
                        android.content.Context.MODE_PRIVATE
                    )
                val defaultPreferences: SharedPreferences =
                    defaultPrefsFactory.getPreferences()
                if (com.onetrust.otpublishers.headless.Internal.Helper.MultiProfileHelper.isMultiProfileEnabled(false, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId: String? =
                        defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.onetrust.otpublishers.headless.Internal.Preferences.LegacyProfilePreferences(
                        inflaterContext,
                        defaultUserPreferences,
                        activeProfileId
                    )
                } else {
                    defaultUserPreferences
                }
            }

            val preferenceKey = "OT_CMP_VENDOR_DATA"
            val defaultVendorJson = "{}"

            // Read the stored vendor data JSON from the active preferences
            val jsonData: String? = prefs.getString(preferenceKey, defaultVendorJson)

            // Parse JSON string
            val parsedData: JSONObject =
                if (!jsonData.isNullOrEmpty()) {
                    try {
                        JSONObject(jsonData)
                    } catch (e: Exception) {
                        OTLogger.log(
                            "OTCMP", android.util.Log.ERROR, "Error parsing Vendor json"
                        )
                        JSONObject()
                    }
                } else {
                    JSONObject()
                }

            // Extract showFilterIcon safely
            val generalData: JSONObject? = parsedData.optJSONObject("vendorListUIData")?.optJSONObject("general")
            // optBoolean returns false both for an explicit false and for a missing or non-boolean
            // key. So a "general" object without "showFilterIcon" hides the filter. Only a missing
            // "vendorListUIData" or "general" object gives null and keeps the filter visible.
            val shouldHideFilter: Boolean? = generalData?.optBoolean("showFilterIcon")

            val filter_visibility = if (shouldHideFilter == false) {
                View.GONE  // Hide filter button
            } else {
                View.VISIBLE  // Show filter button
            }
            // Written into uiData before it becomes listUiData; the visibility check further down
            // reads it back from there.
            uiData?.filterIconProperty?.visibility = filter_visibility

            listUiData = uiData
            sdkList = rootView.requireViewById(ResourceIds.sdkList)
            sdkList.setHasFixedSize(true)
            sdkList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)

            sdkMainLyt =
                rootView.requireViewById(ResourceIds.sdkMainLyt)
            pcButtonLyt =
                rootView.requireViewById(ResourceIds.pcButtonLyt)
            sdkListBack = rootView.requireViewById(ResourceIds.sdkListBack)
            sdkListTitle = rootView.requireViewById(ResourceIds.sdkListTitle)
            btnSdkListConfirm =
                rootView.requireViewById(ResourceIds.btnSdkListConfirm)
            btnSdkListAccept =
                rootView.requireViewById(ResourceIds.btnSdkListAccept)
            btnSdkListReject =
                rootView.requireViewById(ResourceIds.btnSdkListReject)
            sdkListFilter = rootView.requireViewById(ResourceIds.sdkListFilter)
            filterAlphabetAF = rootView.requireViewById(ResourceIds.filterAlphabetAF)
            filterAlphabetGL = rootView.requireViewById(ResourceIds.filterAlphabetGL)
            filterAlphabetMR = rootView.requireViewById(ResourceIds.filterAlphabetMR)
            filterAlphabetSZ = rootView.requireViewById(ResourceIds.filterAlphabetSZ)
            buttonDivider = rootView.requireViewById(ResourceIds.buttonDivider)
            btnClose = rootView.requireViewById(ResourceIds.btnClose)
            sdkCloseIcon = rootView.requireViewById(ResourceIds.sdkCloseIcon)
            sdkCloseIconLabel =
                rootView.requireViewById(ResourceIds.sdkCloseIconLabel)
            focusRedirectorViewForRVItems =
                rootView.requireViewById(ResourceIds.focusRedirectorViewForRVItems)
            rightFocusRedirectorViewForDetailsPage =
                rootView.requireViewById(ResourceIds.rightFocusRedirectorViewForDetailsPage)
            leftFocusRedirectorViewForDetailsPage =
                rootView.requireViewById(ResourceIds.leftFocusRedirectorViewForDetailsPage)
            filterFocusRedirectorView = rootView.requireViewById(ResourceIds.filterFocusRedirectorView)

            // Must run after every findViewById above, since it touches the lateinit view fields.
            bindFocusListeners()

            val primaryColorHex: String? = listUiData?.backgroundColor
            val textColorHex: String? = uiProperty?.titleTextProperty?.textColor

            uiProperty?.let { props ->
                val confirmProperty: ButtonProperty = props.confirmMyChoiceProperty
                val buttonBackgroundColor: String? = confirmProperty.backgroundColor
                val buttonTextColor: String? = confirmProperty.textColor
                ButtonFocusStyleHelper.setButtonStyle(
                    confirmProperty,
                    btnSdkListConfirm
                )
                ButtonFocusStyleHelper.setButtonStyle(
                    props.acceptAllButtonProperty,
                    btnSdkListAccept
                )
                ButtonFocusStyleHelper.setButtonStyle(
                    props.rejectAllButtonProperty,
                    btnSdkListReject
                )

                val filterSupport = props.confirmMyChoiceProperty
                val filterProperty = props.menuProperty


                // With a buttonStyle, the helper styles all filter buttons. Otherwise the confirm
                // button's colors are used, and applyFilterColors leaves a view untouched when
                // either color is null.
                if (!filterSupport.buttonStyle.isNullOrEmpty()) {
                    ButtonFocusStyleHelper.applyFilterButtonStyle(
                        false,
                        filterAlphabetAF,
                        false,
                        filterSupport,
                        filterProperty
                    )
                    ButtonFocusStyleHelper.applyFilterButtonStyle(
                        false,
                        filterAlphabetGL,
                        false,
                        filterSupport,
                        filterProperty
                    )
                    ButtonFocusStyleHelper.applyFilterButtonStyle(
                        false,
                        filterAlphabetMR,
                        false,
                        filterSupport,
                        filterProperty
                    )
                    ButtonFocusStyleHelper.applyFilterButtonStyle(
                        false,
                        filterAlphabetSZ,
                        false,
                        filterSupport,
                        filterProperty
                    )
                    ButtonFocusStyleHelper.applyFilterButtonStyle(
                        false,
                        sdkListFilter,
                        isFilterActive(sdkListFilter),
                        filterSupport,
                        filterProperty
                    )
                } else {
                    applyFilterColors(buttonBackgroundColor, buttonTextColor, filterAlphabetAF, props)
                    applyFilterColors(buttonBackgroundColor, buttonTextColor, filterAlphabetGL, props)
                    applyFilterColors(buttonBackgroundColor, buttonTextColor, filterAlphabetMR, props)
                    applyFilterColors(buttonBackgroundColor, buttonTextColor, filterAlphabetSZ, props)
                    applyFilterColors(buttonBackgroundColor, buttonTextColor, sdkListFilter, props)
                }

                ButtonFocusStyleHelper.applyIconFocusStyle(
                    false,
                    confirmProperty,
                    sdkListBack,
                    textColorHex
                )
                ButtonFocusStyleHelper.applyIconFocusStyle(
                    false,
                    confirmProperty,
                    sdkCloseIcon,
                    textColorHex
                )
            }

            sdkListBack.contentDescription =
                uiProperty?.backButtonProperty?.contentDescription

            sdkMainLyt.setBackgroundColor(
                ColorUtils.colorOrDefault(
                    Color.BLACK,
                    primaryColorHex
                )
            )
            pcButtonLyt.setBackgroundColor(ColorUtils.colorOrDefault(
                Color.BLACK,
                primaryColorHex
            ))
            sdkList.setBackgroundColor(ColorUtils.colorOrDefault(
                Color.BLACK,
                uiProperty?.menuProperty?.backgroundColor
            ))

            sdkListTitle.setTextColor(ColorUtils.colorOrDefault(
                Color.GRAY,
                textColorHex
            ))

            buttonDivider.setBackgroundColor(ColorUtils.colorOrDefault(
                Color.GRAY,
                textColorHex
            ))

            val closeIconUiData = uiProperty?.closeProperty
            // With no close property, the icon is hidden, and its label always follows the icon's
            // visibility.
            sdkCloseIcon.visibility = if (closeIconUiData != null) closeIconUiData.closeIconProperty.visibility else View.GONE
            sdkCloseIconLabel.visibility = sdkCloseIcon.visibility

            val closeIconContentDescription: String? =
                if (closeIconUiData != null) closeIconUiData.closeIconProperty.contentDescription else null

            if (sdkCloseIcon.visibility == View.VISIBLE &&
                !closeIconContentDescription.isNullOrEmpty()) {
                sdkCloseIcon.contentDescription = closeIconContentDescription
                sdkCloseIconLabel.text = closeIconContentDescription
            }
            sdkCloseIconLabel.setTextColor(ColorUtils.colorOrDefault(
                Color.GRAY,
                textColorHex
            ))


            val closeButtonText: String? = closeIconUiData?.closeButtonProperty?.text
            // The close button appears only when it has text. It is then styled either as a plain
            // text button or as a full button.
            if (!CommonUtils.isNullOrEmpty(closeButtonText)) {
                btnClose.text = closeButtonText
                btnClose.visibility = View.VISIBLE
                if (closeIconUiData != null && closeIconUiData.useTextButton) {
                    ButtonFocusStyleHelper.applyTextButtonStyle(
                        btnClose,
                        closeIconUiData.closeButtonProperty?.textColor, primaryColorHex
                    )
                } else if (closeIconUiData != null) {
                    closeIconUiData.closeButtonProperty?.let {
                        ButtonFocusStyleHelper.setButtonStyle(
                            it,
                            btnClose
                        )
                    }
                }
            }

            sdkListTitle.visibility = View.VISIBLE
            sdkListTitle.text = listUiData?.title

            // Pointing nextFocusUpId at itself keeps D-pad up from leaving the back button.
            sdkListBack.nextFocusUpId = ResourceIds.sdkListBack

            // The adapter needs both the host activity and uiProperty. Without them the list stays
            // empty and no detail is shown.
            sdkListAdapter =
                if (hostActivity != null && uiProperty != null)
                    SdkListAdapter(
                        hostActivity!!,
                        this,
                        updatedPurposes,
                        uiProperty!!
                    )
                else null

            var maskSdkList: MutableList<JSONObject>? = sdkListAdapter?.getFilteredList()
            sdkList.adapter = sdkListAdapter

            if (listUiData?.filterIconProperty?.visibility != null && View.GONE == listUiData?.filterIconProperty?.visibility)
                sdkListFilter.visibility = View.GONE
            else
                sdkListFilter.visibility = View.VISIBLE

            // The first filtered SDK is opened in the detail pane as soon as the list is built.
            if (maskSdkList != null  && maskSdkList!!.isNotEmpty()) {
                showSdkDetail(maskSdkList!!.get(0))
            }

            return rootView
        } else {
            return inflater.inflate(
                com.onetrust.otpublishers.headless.LayoutIds.fragmentSdkList,
                container,
                false
            )
        }
    }

    /**
     * With touch exploration active, the invisible redirector views become focusable stops. The
     * bottom buttons send left focus to the right redirector, which hands focus back to the detail
     * pane.
     */
    fun bindFocusListeners() {
        hostActivity?.let { fragmentActivity ->
            if (AccessibilityHelper.isTouchExplorationActive(fragmentActivity)) {
                focusRedirectorViewForRVItems.visibility = View.VISIBLE
                rightFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
                leftFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
                filterFocusRedirectorView.visibility = View.VISIBLE
                val nextFocusId = ResourceIds.rightFocusRedirectorViewForDetailsPage
                btnSdkListConfirm.nextFocusLeftId = nextFocusId
                btnSdkListAccept.nextFocusLeftId = nextFocusId
                btnSdkListReject.nextFocusLeftId = nextFocusId
            }
        }
        sdkListBack.setOnKeyListener(this)
        btnSdkListReject.setOnKeyListener(this)
        btnSdkListAccept.setOnKeyListener(this)
        btnSdkListConfirm.setOnKeyListener(this)
        sdkListFilter.setOnKeyListener(this)
        filterAlphabetAF.setOnKeyListener(this)
        filterAlphabetGL.setOnKeyListener(this)
        filterAlphabetMR.setOnKeyListener(this)
        filterAlphabetSZ.setOnKeyListener(this)
        sdkListBack.onFocusChangeListener = this
        btnSdkListReject.onFocusChangeListener = this
        btnSdkListAccept.onFocusChangeListener = this
        btnSdkListConfirm.onFocusChangeListener = this
        sdkListFilter.onFocusChangeListener = this
        filterAlphabetAF.onFocusChangeListener = this
        filterAlphabetGL.onFocusChangeListener = this
        filterAlphabetMR.onFocusChangeListener = this
        filterAlphabetSZ.onFocusChangeListener = this
        btnClose.onFocusChangeListener = this
        btnClose.setOnKeyListener(this)
        sdkCloseIcon.setOnKeyListener(this)
        sdkCloseIcon.onFocusChangeListener = this
        focusRedirectorViewForRVItems.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            forwardFocusToRecyclerView(
                this,
                v,
                hasFocus
            )
        }
        rightFocusRedirectorViewForDetailsPage.onFocusChangeListener = View.OnFocusChangeListener cb@ {
                v, hasFocus ->
            forwardFocusToButtons(
                this,
                v,
                hasFocus
            )
        }
        leftFocusRedirectorViewForDetailsPage.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                forwardFocusFromRvItem(
                    this,
                    v,
                    hasFocus
                )
            }
        filterFocusRedirectorView.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            forwardFocusToFilter(
                this,
                v,
                hasFocus
            )
        }
    }

    /**
     * Focus styling for everything except btnClose requires confirmMyChoiceProperty. The alphabet
     * buttons and the filter icon reuse its colors, and the back and close icons are tinted with
     * the title text color.
     */
    override fun onFocusChange(
        v: android.view.View,
        hasFocus: Boolean
    )  {
        val props: DataModel? = uiProperty

        if (props?.confirmMyChoiceProperty != null) {
            if (v.id == ResourceIds.btnSdkListConfirm) {
                ButtonFocusStyleHelper.applyFocusStyle(
                    hasFocus,
                    btnSdkListConfirm,
                    props.confirmMyChoiceProperty
                )
            }
            if (v.id == ResourceIds.btnSdkListReject) {
                ButtonFocusStyleHelper.applyFocusStyle(
                    hasFocus,
                    btnSdkListReject,
                    props.confirmMyChoiceProperty
                )
            }
            if (v.id == ResourceIds.btnSdkListAccept) {
                ButtonFocusStyleHelper.applyFocusStyle(
                    hasFocus,
                    btnSdkListAccept,
                    props.confirmMyChoiceProperty
                )
            }
            if (v.id == ResourceIds.filterAlphabetAF) {
                applyFocusColors(hasFocus, filterAlphabetAF,props.confirmMyChoiceProperty)
            }
            if (v.id == ResourceIds.filterAlphabetGL) {
                applyFocusColors(hasFocus, filterAlphabetGL,props.confirmMyChoiceProperty)
            }
            if (v.id == ResourceIds.filterAlphabetMR) {
                applyFocusColors(hasFocus, filterAlphabetMR,props.confirmMyChoiceProperty)
            }
            if (v.id == ResourceIds.filterAlphabetSZ) {
                applyFocusColors(hasFocus, filterAlphabetSZ,props.confirmMyChoiceProperty)
            }
            if (v.id == ResourceIds.sdkListFilter) {
                applyFocusColors(hasFocus, sdkListFilter,props.confirmMyChoiceProperty)
            }
            if (v.id == ResourceIds.sdkListBack) {
                val primaryColorHex: String? = uiProperty?.titleTextProperty?.textColor
                ButtonFocusStyleHelper.applyIconFocusStyle(
                    hasFocus,
                    props.confirmMyChoiceProperty,
                    sdkListBack,
                    primaryColorHex
                )
            }
            if (v.id == ResourceIds.sdkCloseIcon) {
                val primaryColorHex: String? = uiProperty?.titleTextProperty?.textColor
                ButtonFocusStyleHelper.applyIconFocusStyle(
                    hasFocus,
                    props.confirmMyChoiceProperty,
                    sdkCloseIcon,
                    primaryColorHex
                )
            }
        }

        if (v.id == ResourceIds.btnClose) {
            val closePopupMobileUIProperty = uiProperty?.closeProperty
            val buttonProps = closePopupMobileUIProperty?.closeButtonProperty
            // A text-style close button gets text-button focus colors; any other close button gets
            // full button focus styling.
            if (uiProperty?.closeProperty?.useTextButton == true) {
                if (buttonProps != null) {
                    val groupListData = uiProperty
                    ButtonFocusStyleHelper.applyTextButtonFocusStyle(
                        hasFocus,
                        btnClose,
                        buttonProps,
                        buttonProps.textColor,
                        groupListData?.backgroundColor
                    )
                }
            } else {
                ButtonFocusStyleHelper.applyFocusStyle(
                    hasFocus,
                    btnClose,
                    buttonProps
                )
            }
        }

    }

    /**
     * Stores the selection from the filter screen, restyles the filter icon as unfocused, and
     * refreshes the list. An empty result gets the placeholder row; otherwise focus resets to the
     * first row and its details are shown.
     */
    fun onPurposesUpdated(
        updatedPurposes: ArrayList<org.json.JSONObject>
    ) {
        this.updatedPurposes = updatedPurposes
        sdkListAdapter?.selectedMap = updatedPurposes

        sdkListFilter.let {
            val props: DataModel? = uiProperty
            props?.confirmMyChoiceProperty?.let { btnSupport ->
                applyFocusColors(false, it, btnSupport)
            }

            var maskSdkList: MutableList<JSONObject>? = sdkListAdapter?.getFilteredList()
            if (maskSdkList != null && maskSdkList!!.isEmpty()) {
                addEmptyItem(maskSdkList!!)
            } else {
                sdkListAdapter?.let { adapter ->
                    adapter.focusedPosition = 0
                    adapter.notifyDataSetChanged()
                }
                if (maskSdkList != null && maskSdkList!!.isNotEmpty()) {
                    showSdkDetail(maskSdkList!!.get(0))
                }
            }
            // isSelected mirrors whether any purpose is selected.
            it.isSelected = isFilterActive(it)
            hostActivity?.let { ctx ->
                if (AccessibilityHelper.isScreenReaderActive(ctx)) {
                    it.contentDescription = AccessibilityHelper.getFilterIconDescription(
                        uiProperty?.filterIconLabel ?: "", true, it.isFocused, isFilterActive(it), uiProperty?.selectedText ?: "Selected"
                    )
                }
            }
        }
    }

    /**
     * A new detail fragment is built on every call. The static UI data is copied into
     * SdkDetailFragment's companion before the fragment is shown.
     */
    fun showSdkDetail(sdkDetails: JSONObject) {
        val eventHandler: com.onetrust.otpublishers.headless.Internal.Event.EventHandler? = this.eventHandler
        val sdk: com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK? = this.sdk

        val fragment: SdkDetailFragment = SdkDetailFragment()

        val frgArg: android.os.Bundle = android.os.Bundle()
        frgArg.putString("FRAGMENT_TAG", "OT_SDK_DETAIL_FRAGMENT")
        fragment.arguments = frgArg

        fragment.listener = this
        fragment.sdkDetails = sdkDetails
        fragment.eventHandler = eventHandler
        fragment.otPublishersHeadlessSDK = sdk
        this.detailFragment = fragment

        SdkDetailFragment.uiProperty = uiProperty
        SdkDetailFragment.listUiData = listUiData
        SdkDetailFragment.sdkListFlag = sdkListFlag

        showDetailFragment(fragment)
    }

    fun showDetailFragment(
        fragment: SdkDetailFragment
    )  {
        val childFragmentManager: androidx.fragment.app.FragmentManager = this.childFragmentManager

        childFragmentManager.beginTransaction().apply {
            // Each call adds a back stack entry in the child fragment manager.
            replace(ResourceIds.sdkDetailContainer, fragment).addToBackStack(null).commit()
        }
        // On every resume of the detail fragment, focus is cleared from the three bottom buttons
        // so they do not keep the focus highlight while the detail pane is active.
        fragment.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver {  source, event ->
            clearButtonFocusOnResume(this, source, event)})
    }

    /**
     * The placeholder is marked with "IS_EMPTY_OBJECT". It is appended even if setting its fields
     * throws, and then the adapter focus is reset before redrawing.
     */
    fun addEmptyItem(sdkList: MutableList<JSONObject>) {
        val emptyItem: JSONObject = JSONObject()
        try {
            emptyItem.put("name", com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvDataSource.getInstance().getNoResultsText())
            emptyItem.put("IS_EMPTY_OBJECT", true)
        } catch (e: org.json.JSONException) {
            OTLogger.logMessage("TvSDKListFilter", "JSONException : $e")
        }
        sdkList.add(emptyItem)
        sdkListAdapter?.resetFocus()
        sdkListAdapter?.notifyDataSetChanged()
    }

    /**
     * A registered SdkActionListener takes the action code and replaces the default consent
     * handling entirely.
     */
    fun handleButtonAction(
        action: Int,
        logTag: String
    )  {
        val sdkActionListener: SdkActionListener? = this.sdkActionListener
        if (sdkActionListener != null) {
            sdkActionListener.onAction(action)
            return
        }
        ButtonFocusStyleHelper.performConsentAction(
            activity,
            sdk,
            eventHandler,
            logTag,
            com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvUtils.getInstance()
        )
    }

    /**
     * With a screen reader active, the description is updated first. Then the view is styled for
     * one of three states: focused, unfocused and active, or unfocused and inactive.
     */
    fun applyFocusColors(
        hasFocus: Boolean,
        view: View,
        button: ButtonProperty
    ) {
        val isAccessibilityEnabled = hostActivity?.let {
            AccessibilityHelper.isScreenReaderActive(it)
        } ?: false
        if (isAccessibilityEnabled) {
            when (view) {
                is android.widget.Button -> {
                    view.contentDescription =
                        AccessibilityHelper.getAlphabetFilterDescription(
                            uiProperty?.alphabetFilterLabel ?: "",
                            view.text.toString(),
                            isAccessibilityEnabled,
                            hasFocus,
                            isFilterActive(view),
                            uiProperty?.selectedText ?: "Selected"
                        )
                }

                is android.widget.ImageButton -> {
                    view.contentDescription =
                        AccessibilityHelper.getFilterIconDescription(
                            uiProperty?.filterIconLabel ?: "",
                            isAccessibilityEnabled,
                            hasFocus,
                            isFilterActive(sdkListFilter),
                            uiProperty?.selectedText ?: "Selected"
                        )
                }
            }
        }
        // Without a buttonStyle, focus colors apply only when both focus colors are set; otherwise
        // the view keeps its current look. Color.parseColor throws on a malformed color string.
        if (hasFocus) {
            if (!CommonUtils.isNullOrEmpty(button.buttonStyle)) {
                ButtonFocusStyleHelper.applyFilterButtonStyle(
                    true,
                    view,
                    false,
                    uiProperty?.confirmMyChoiceProperty,
                    uiProperty?.menuProperty
                )
            } else if (!CommonUtils.isNullOrEmpty(button.focusBackgroundColor) && !CommonUtils.isNullOrEmpty(
                    button.focusTextColor
                )
            ) {
                view.background?.setTint(Color.parseColor(button.focusBackgroundColor))
                when (view) {
                    is android.widget.Button -> {
                        view.setTextColor(Color.parseColor(button.focusTextColor))
                    }

                    is android.widget.ImageButton -> {
                        ImageViewCompat.setImageTintList(
                            view,
                            ColorStateList.valueOf(Color.parseColor(button.focusTextColor))
                        )
                    }
                }
            }
        } else {
            if (isFilterActive(view)) {
                if (!CommonUtils.isNullOrEmpty(button.buttonStyle)) {
                    ButtonFocusStyleHelper.applyFilterButtonStyle(
                        false,
                        view,
                        true,
                        uiProperty?.confirmMyChoiceProperty,
                        uiProperty?.menuProperty
                    )
                } else {
                    view.background.setTint(
                        ColorUtils.colorOrDefault(
                            Color.GREEN,
                            uiProperty?.menuProperty?.selectedBackgroundColor
                        )
                    )
                    when (view) {
                        is android.widget.Button -> {
                            view.setTextColor(
                                ColorUtils.colorOrDefault(
                                    Color.GRAY,
                                    uiProperty?.menuProperty?.selectedTextColor
                                )
                            )
                        }

                        is android.widget.ImageButton -> {
                            // Requires menuProperty.selectedTextColor to be set to a parseable
                            // color.
                            ImageViewCompat.setImageTintList(
                                view,
                                ColorStateList.valueOf(
                                    ColorUtils.colorOrDefault(
                                        Color.GRAY,
                                        uiProperty?.menuProperty?.selectedTextColor
                                    )
                                )
                            )
                        }
                    }
                }
            } else {
                if (!CommonUtils.isNullOrEmpty(button.buttonStyle)) {
                    ButtonFocusStyleHelper.applyFilterButtonStyle(
                        false,
                        view,
                        false,
                        uiProperty?.confirmMyChoiceProperty,
                        uiProperty?.menuProperty
                    )
                } else {
                    view.background.setTint(
                        ColorUtils.colorOrDefault(
                            Color.GREEN,
                            button.backgroundColor
                        )
                    )
                    when (view) {
                        is android.widget.Button -> {
                            view.setTextColor(
                                ColorUtils.colorOrDefault(
                                    Color.GRAY, button.textColor
                                )
                            )
                        }

                        is android.widget.ImageButton -> {
                            ImageViewCompat.setImageTintList(
                                view,
                                ColorStateList.valueOf(
                                    ColorUtils.colorOrDefault(
                                        Color.GRAY, button.textColor
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Scrolls so the row at lastFocusedPosition gets laid out, then focuses it after 500 ms. A
     * position that is still not attached after the delay leaves focus unchanged.
     */
    fun scrollToLastFocused()  {
        sdkList.scrollToPosition(lastFocusedPosition)
        sdkList.postDelayed({focusLastRecyclerItem(this)}, 500)
    }

    /**
     * Key actions come from ButtonFocusStyleHelper.getKeyAction, not from raw key codes. The back
     * and confirm branches do not return; they fall through to the checks below, which end in
     * false for those two views.
     */
    override fun onKey(
        view: android.view.View,
        keyCode: Int,
        keyEvent: KeyEvent
    ): Boolean {
        if (view.id == ResourceIds.sdkListBack && ButtonFocusStyleHelper.getKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Consent is saved from the user's selected purposes. When none are selected, the full
            // filter list from TvFilterDataSource is saved instead.
            val finalList: java.util.ArrayList<org.json.JSONObject> =
                if (updatedPurposes.isNotEmpty()) {
                    updatedPurposes
                } else {
                    com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvFilterDataSource.getInstance()
                        .getFilterList(hostActivity)
                }
            sdk?.let { sdkInstance ->
                com.onetrust.otpublishers.headless.Internal.Helper.ConsentHelper(
                    requireContext()
                )
                    .saveSdkConsent(finalList, sdkInstance)
            }
            // Accessibility is switched off on the back button before dismissing, so focus is not
            // announced on a view that is going away.
            sdkListBack.importantForAccessibility =
                android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
            dismiss()
        }
        if (view.id == ResourceIds.btnSdkListConfirm && ButtonFocusStyleHelper.getKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            val finalList: java.util.ArrayList<org.json.JSONObject> =
                if (updatedPurposes.isNotEmpty()) {
                    updatedPurposes
                } else {
                    com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvFilterDataSource.getInstance()
                        .getFilterList(hostActivity)
                }
            sdk?.let { sdkInstance ->
                com.onetrust.otpublishers.headless.Internal.Helper.ConsentHelper(
                    requireContext()
                )
                    .saveSdkConsent(finalList, sdkInstance)
            }
            handleButtonAction(
                43,
                "SDKList - Confirm"
            )
        }
        // Key action 24 on any bottom button either returns focus into the detail pane, when a
        // redirector sent focus there, or redraws the list. The event is always consumed.
        if ((view.id == ResourceIds.btnSdkListAccept || view.id == ResourceIds.btnSdkListReject || view.id == ResourceIds.btnSdkListConfirm) && ButtonFocusStyleHelper.getKeyAction(
                keyCode,
                keyEvent
            ) == 24
        ) {
            if (shouldRestoreDetailFocus) {
                detailFragment?.restoreFocus(false)
            } else {
                sdkListAdapter?.notifyDataSetChanged()
            }
            return true

        } else {
            if (view.id == ResourceIds.btnSdkListAccept && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                handleButtonAction(
                    41,
                    "SDKList - Allow All"
                )
            }
            if (view.id == ResourceIds.btnSdkListReject && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                handleButtonAction(
                    12,
                    "SDKList - Reject All"
                )
            }
            if (view.id == ResourceIds.sdkListFilter && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                showVendorFilter()
            }
            if (view.id == ResourceIds.filterAlphabetAF && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                toggleAlphabetFilter("A_F", filterAlphabetAF)
            }
            if (view.id == ResourceIds.filterAlphabetGL && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                toggleAlphabetFilter("G_L", filterAlphabetGL)
            }
            if (view.id == ResourceIds.filterAlphabetMR && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                toggleAlphabetFilter("M_R", filterAlphabetMR)
            }
            if (view.id == ResourceIds.filterAlphabetSZ && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                toggleAlphabetFilter("S_Z", filterAlphabetSZ)
            }
            // The close button and close icon run the same consent action, told apart only by
            // their log tags. Both consume the event.
            if (view.id == ResourceIds.btnClose && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                ButtonFocusStyleHelper.performConsentAction(
                    activity,
                    sdk,
                    eventHandler,
                    "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING",
                    com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvUtils.getInstance()
                )
                return true
            }
            if (view.id == ResourceIds.sdkCloseIcon && ButtonFocusStyleHelper.getKeyAction(
                    keyCode,
                    keyEvent
                ) == 21
            ) {
                ButtonFocusStyleHelper.performConsentAction(
                    activity,
                    sdk,
                    eventHandler,
                    "SDK_LIST_CLOSE",
                    com.onetrust.otpublishers.headless.UI.TVUI.datautils.TvUtils.getInstance()
                )
                return true
            }
            return false
        }
    }

    /**
     * Opens the filter screen with the current purpose selection and reports back through
     * onPurposesUpdated on this fragment.
     */
    fun showVendorFilter() {
        val checkedPurposes: java.util.ArrayList<org.json.JSONObject> = updatedPurposes

        val filterFragment: VendorFilterFragment = VendorFilterFragment()

        val frgArg: android.os.Bundle = android.os.Bundle()
        frgArg.putString("TV_PC_CONTENT", "OT_SDK_FILTER")
        filterFragment.arguments = frgArg

        filterFragment.selectedFilters = checkedPurposes
        filterFragment.actionListener = this
        VendorFilterFragment.uiProperty = uiProperty
        VendorFilterFragment.listUiData = listUiData

        filterFragment.show(childFragmentManager, "OT_VENDOR_FILTER")
    }

    /**
     * The dialog window fills the screen from the end edge. Its background comes from uiProperty
     * and falls back to black.
     */
    override fun onStart() {
        super.onStart()
        val dialog: android.app.Dialog? = getDialog()
        if (dialog != null) {
            val window: android.view.Window? = dialog.window
                window?.let {
                    val params: android.view.WindowManager.LayoutParams = it.getAttributes()
                    params.gravity = android.view.Gravity.END
                    params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    it.setAttributes(params)
                    it.setWindowAnimations(com.onetrust.otpublishers.headless.ThemeIds.windowAnimation)
                    uiProperty?.backgroundColor?.let { orgBgColor ->
                        val bgColor =
                            ButtonFocusStyleHelper.resolveColor(orgBgColor)
                        it.decorView.setBackgroundColor(
                            ColorUtils.colorOrDefault(
                                Color.BLACK, bgColor
                            )
                        )
                    }
            }
        }
    }

    /**
     * If the host activity yields no accessibility manager, everything below is skipped, including
     * the back button setup, the content descriptions and the accessibility delegates.
     */
    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    )  {
        super.onViewCreated(view, savedInstanceState)
        val fragmentActivity = hostActivity
        val isAccessibilityEnabled: Boolean
        if (fragmentActivity != null) {
            if (AccessibilityHelper.getAccessibilityManager(fragmentActivity) == null)
                return
            isAccessibilityEnabled = AccessibilityHelper.isAccessibilityEnabled(fragmentActivity)
        } else {
            isAccessibilityEnabled = false
        }
        ViewCompat.setAccessibilityHeading(sdkListTitle, true)
        val prefix: String = uiProperty?.alphabetFilterLabel ?: ""
        val selectedText: String = uiProperty?.selectedText ?: "Selected"

        // These descriptions are built from the range keys. applyFocusColors later rebuilds them
        // from the button text once a screen reader is active.
        filterAlphabetAF.contentDescription = AccessibilityHelper.getAlphabetFilterDescription(prefix, "A_F",
            isAccessibilityEnabled, filterAlphabetAF.isFocused, isFilterActive(filterAlphabetAF), selectedText)
        filterAlphabetGL.contentDescription = AccessibilityHelper.getAlphabetFilterDescription(prefix, "G_L",
            isAccessibilityEnabled, filterAlphabetGL.isFocused, isFilterActive(filterAlphabetGL), selectedText)
        filterAlphabetMR.contentDescription = AccessibilityHelper.getAlphabetFilterDescription(prefix, "M_R",
            isAccessibilityEnabled, filterAlphabetMR.isFocused, isFilterActive(filterAlphabetMR), selectedText)
        filterAlphabetSZ.contentDescription = AccessibilityHelper.getAlphabetFilterDescription(prefix, "S_Z",
            isAccessibilityEnabled, filterAlphabetSZ.isFocused, isFilterActive(filterAlphabetSZ), selectedText)

        setupBackButton()

        sdkListFilter.isSelected = isFilterActive(sdkListFilter)
        sdkListFilter.contentDescription = AccessibilityHelper.getFilterIconDescription(uiProperty?.filterIconLabel ?: "",
                isAccessibilityEnabled, sdkListFilter.isFocused, isFilterActive(sdkListFilter), selectedText)
        btnSdkListAccept.accessibilityDelegate = AcceptButtonAccessibilityDelegate(this)
        btnSdkListReject.accessibilityDelegate = RejectButtonAccessibilityDelegate(this)
        btnSdkListConfirm.accessibilityDelegate = ConfirmButtonAccessibilityDelegate(this)
        btnClose.accessibilityDelegate = CloseButtonAccessibilityDelegate(this)
        sdkCloseIcon.accessibilityDelegate = CloseIconAccessibilityDelegate(this)
        filterAlphabetAF.accessibilityDelegate = AlphabetAFAccessibilityDelegate(this)
        filterAlphabetGL.accessibilityDelegate = AlphabetGLAccessibilityDelegate(this)
        filterAlphabetMR.accessibilityDelegate = AlphabetMRAccessibilityDelegate(this)
        filterAlphabetSZ.accessibilityDelegate = AlphabetSZAccessibilityDelegate(this)
        sdkListFilter.accessibilityDelegate = FilterAccessibilityDelegate(this)
        // The announcement is made only on a television UI mode from the one manufacturer checked
        // here, and only while accessibility is enabled. The spoken text is the title and the page
        // description joined by ". ", for example "SDKs" and "Choose below" give "SDKs. Choose
        // below".
        hostActivity?.let {
            if ((it.getSystemService(android.content.Context.UI_MODE_SERVICE) as android.app.UiModeManager).currentModeType == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
                && android.os.Build.MANUFACTURER.equals("Amazon", ignoreCase = true)) {
                val accessibilityManager: android.view.accessibility.AccessibilityManager =
                    it.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE) as android.view.accessibility.AccessibilityManager
                val safeAccessibilityManager = accessibilityManager.takeIf { manager -> manager.isEnabled }
                safeAccessibilityManager?.let { manager ->
                    val event: android.view.accessibility.AccessibilityEvent =
                        android.view.accessibility.AccessibilityEvent.obtain()
                    event.setEventType(android.view.accessibility.AccessibilityEvent.TYPE_ANNOUNCEMENT)

                    val text = StringBuilder()

                    ViewCompat.setAccessibilityHeading(sdkListTitle, true)
                    text.append(sdkListTitle.text).append(". ").append(uiProperty?.pageDescription)
                    event.setContentDescription(text)
                    event.getText().add(text)

                    manager.sendAccessibilityEvent(event)
                }
            }
        }
    }

    fun setupBackButton() {
        // Posting defers enabling accessibility on the back button until after the current layout
        // pass. It undoes the IMPORTANT_FOR_ACCESSIBILITY_NO set when the dialog is dismissed by
        // key.
        sdkListBack.post {
            enableBackAccessibility(this)
        }
        sdkListBack.contentDescription = uiProperty?.backButtonProperty?.contentDescription
        sdkListBack.accessibilityDelegate = object : android.view.View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: android.view.View,
                info: android.view.accessibility.AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK)
            }

            override fun performAccessibilityAction(
                host: android.view.View,
                action: Int,
                args: android.os.Bundle?
            ): Boolean {
                // A click action dismisses the dialog but still passes through to the default
                // handling, so the returned result comes from the platform.
                if (action == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK) {
                    dismiss()
                }
                return super.performAccessibilityAction(host, action, args)
            }
        }
    }

    /**
     * Uses the helper's filter style when a buttonStyle is set, and otherwise plain colors, which
     * need uiProperty.
     */
    fun applyButtonStyle(
        button: android.widget.Button,
        isSelected: Boolean,
        primaryColor: String?,
        textColor: String?,
    ) {
        if (uiProperty?.confirmMyChoiceProperty?.buttonStyle != null && uiProperty?.confirmMyChoiceProperty?.buttonStyle?.isNotEmpty() == true) {
            ButtonFocusStyleHelper.applyFilterButtonStyle(
                false,
                button,
                isSelected, uiProperty?.confirmMyChoiceProperty, uiProperty?.menuProperty
            )
        } else {
            uiProperty?.let { props ->
                applyFilterColors(primaryColor, textColor, button, props)
            }
        }
    }

    /**
     * Does nothing unless both colors are given. An active filter icon takes the menu's selected
     * colors instead of the given ones.
     */
    fun applyFilterColors(
        primaryColor: String?,
        textColor: String?,
        view: android.view.View,
        props: DataModel
    ) {
        if (primaryColor != null && textColor != null)  {
            view.background.setTint(ColorUtils.colorOrDefault(
                Color.BLACK,
                primaryColor
            ))

            if (view is android.widget.Button) {
                view.setTextColor(ColorUtils.colorOrDefault(
                    Color.GRAY,
                    textColor
                ))
            } else if (view is android.widget.ImageButton) {
                var iconColor: String? = textColor
                if (isFilterActive(view)) {
                    // An active filter icon takes the menu's selected colors
                    val alphabetFilterProperties: MenuProperty = props.menuProperty
                    iconColor = alphabetFilterProperties.selectedTextColor
                    view.background.setTint(ColorUtils.colorOrDefault(
                        Color.BLACK,
                        alphabetFilterProperties.selectedBackgroundColor
                    ))
                }

                ImageViewCompat.setImageTintList(
                    view,
                    ColorStateList.valueOf(
                        ColorUtils.colorOrDefault(
                            Color.GRAY, iconColor
                        )
                    )
                )
            }
        }
    }

    /**
     * The filter icon is an ImageButton, which is not a Button subclass, so it takes the first
     * branch: it counts as active whenever any purpose is selected. An alphabet button is active
     * only when its range key is selected and its label starts with that range's first letter.
     */
    fun isFilterActive(view: android.view.View): Boolean {
        if (view !is android.widget.Button) {
            return updatedPurposes?.isNotEmpty() == true
        }

        return (matchesAlphabetFilter(view, "A_F", "A") ||
                matchesAlphabetFilter(view, "G_L", "G") ||
                matchesAlphabetFilter(view, "M_R", "M") ||
                matchesAlphabetFilter(view, "S_Z", "S"))
    }

    fun matchesAlphabetFilter(view: android.widget.Button, key: String, prefix: String): Boolean {
        // startsWith is case-sensitive. With "A_F" selected, a button labelled "A-F" matches, but
        // one labelled "a-f" does not.
        return selectedAlphabetFilters?.contains(key) == true &&
                view.text.toString().startsWith(prefix)
    }

    /**
     * Flips the button's selected state and keeps selectedAlphabetKey pointing at a range that is
     * still selected. For example, with [A_F, M_R] selected and key M_R, deselecting M_R leaves
     * [A_F] and moves the key to A_F. Deselecting the last range resets the key to "A_F".
     */
    fun toggleAlphabetFilter(key: String, view: android.widget.Button) {
        view.isSelected = !view.isSelected

        when {
            view.isSelected -> {
                selectedAlphabetKey = key
                selectedAlphabetFilters?.add(key)
                applyButtonStyle(view, true, uiProperty?.menuProperty?.selectedBackgroundColor, uiProperty?.menuProperty?.selectedTextColor)
            }
            else -> {
                selectedAlphabetFilters?.remove(key)
                applyButtonStyle(view, false, uiProperty?.confirmMyChoiceProperty?.backgroundColor, uiProperty?.confirmMyChoiceProperty?.textColor)
                // selectedAlphabetFilters is assigned in onCreate, so it is non-null from then on.
                if (selectedAlphabetFilters!!.size == 0) {
                    selectedAlphabetKey = "A_F"
                } else {
                    // The key only moves when the removed range was the current one, and it moves
                    // to the most recently added remaining range.
                    if (!selectedAlphabetFilters!!.contains(selectedAlphabetKey)) {
                        selectedAlphabetKey = selectedAlphabetFilters!!.get(selectedAlphabetFilters!!.size - 1)
                    }
                }
            }
        }

        // The adapter receives the same list object, so later toggles change its bracket set
        // without another assignment.
        selectedAlphabetFilters?.let {
            if (sdkListAdapter != null) {
                sdkListAdapter?.alphabetBracket = it
            }
        }
        var filterSdkList: MutableList<JSONObject>? = sdkListAdapter?.getFilteredList()
        // With no matching SDKs, a placeholder row is appended and the detail pane keeps its
        // previous content. The early return skips the focus reset and the detail refresh.
        if (filterSdkList != null && filterSdkList!!.isEmpty()) {
            addEmptyItem(filterSdkList!!)
            return
        }
        sdkListAdapter?.let { adapter ->
            adapter.focusedPosition = 0
            adapter.notifyDataSetChanged()
        }
        if (filterSdkList != null && filterSdkList!!.isNotEmpty()) {
            showSdkDetail(filterSdkList!!.get(0))
        }
    }

    /**
     * An unknown key returns without focusing anything. The 300 ms delay lets the filter buttons
     * settle before focus and the accessibility announcement are sent.
     */
    fun focusSelectedAlphabetButton()  {
        val targetView: android.view.View? = when (selectedAlphabetKey) {
            "A_F" -> filterAlphabetAF
            "G_L" -> filterAlphabetGL
            "M_R" -> filterAlphabetMR
            "S_Z" -> filterAlphabetSZ
            else -> return
        }
        targetView?.let {
            ViewCompat.setImportantForAccessibility(it, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
            it.postDelayed({requestFocusAndAnnounce(it)}, 300)
        }
    }
}
