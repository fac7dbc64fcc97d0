package com.onetrust.otpublishers.headless.UI.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.onetrust.otpublishers.headless.Internal.CommonUtils
import com.onetrust.otpublishers.headless.Internal.Helper.LayoutDirectionUtils
import com.onetrust.otpublishers.headless.Internal.Helper.MultiProfileHelper
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Internal.Preferences.ActiveProfilePreferences
import com.onetrust.otpublishers.headless.Internal.Preferences.DefaultPreferencesFactory
import com.onetrust.otpublishers.headless.Internal.Preferences.LegacyProfilePreferences
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.R
import com.onetrust.otpublishers.headless.UI.DataModels.ListDataModel
import com.onetrust.otpublishers.headless.UI.DataModels.SdkListData
import com.onetrust.otpublishers.headless.UI.Helper.DialogHelper
import com.onetrust.otpublishers.headless.UI.UIProperty.CommonProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.PreferenceProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.PropertyFactory
import com.onetrust.otpublishers.headless.UI.UIProperty.PropertyMerger
import com.onetrust.otpublishers.headless.UI.UIProperty.SdkListProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.ThemeProperty
import com.onetrust.otpublishers.headless.UI.adapter.SdkListAdapter
import com.onetrust.otpublishers.headless.UI.adapter.SdkListCallback
import com.onetrust.otpublishers.headless.UI.extensions.ImageLoader
import com.onetrust.otpublishers.headless.UI.extensions.applyBackgroundColor
import com.onetrust.otpublishers.headless.UI.extensions.applyFont
import com.onetrust.otpublishers.headless.UI.extensions.applyText
import com.onetrust.otpublishers.headless.UI.extensions.refresh
import com.onetrust.otpublishers.headless.UI.extensions.requireValue
import com.onetrust.otpublishers.headless.UI.extensions.safeGetString
import com.onetrust.otpublishers.headless.UI.mobiledatautils.ConsentDataHelper
import com.onetrust.otpublishers.headless.UI.mobiledatautils.ConsentSyncHelper
import com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataSettings
import com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.onetrust.otpublishers.headless.UI.viewmodel.SdkListViewModel
import com.onetrust.otpublishers.headless.cmp.BannerPropertyBuilder
import com.onetrust.otpublishers.headless.cmp.CmpConfig
import com.onetrust.otpublishers.headless.cmp.CmpPropertiesProvider
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import com.onetrust.otpublishers.headless.databinding.FragmentSdkListBinding
import com.onetrust.otpublishers.headless.databinding.SdkListLayoutBinding

import org.json.JSONObject

class SdkListFragment : BottomSheetDialogFragment() {
    private var binding: FragmentSdkListBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Set by the caller before showing. dismissAndReset casts it to SdkListCallback.
     */
    var listener: BottomSheetDialogFragment? = null

    private lateinit var otSdkListFilterFragment: SdkListFilterFragment

    /** Groups extracted from the OT_GROUP_ID_LIST bundle argument. */
    private val groupIds = ArrayList<String>()

    private var adapter: SdkListAdapter? = null

    var sdk: OTPublishersHeadlessSDK? = null

    var otConfiguration: OTConfiguration? = null

    private val helper = DialogHelper()

    private val viewModel by viewModels<SdkListViewModel> {
        SdkListViewModel.Factory(requireActivity().application)
    }

    /**
     * Loads the SDK list data, wires the live-data observers and the click listeners.
     * Dismisses the sheet when the required preference center data is missing.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The key is removed after reading, so the flag is applied only once from a given bundle.
        if (savedInstanceState != null && savedInstanceState.containsKey("NAV_FROM_PCDETAILS")) {
            val savedNav = savedInstanceState.getInt("NAV_FROM_PCDETAILS")
            viewModel.navFromPcDetails = savedNav == 1
            savedInstanceState.remove("NAV_FROM_PCDETAILS")
        }

        val theme = DialogHelper.getDialogTheme(requireContext(), otConfiguration)
        MobileDataUtils.onFragmentViewCreated("OTSDKListFragment", context, view)

        if (sdk == null) {
            sdk = OTPublishersHeadlessSDK(requireContext())
        }
        // sdk is non-null here: it is created just above when the caller did not supply one.
        viewModel.sdk = sdk!!

        if (CmpConfig.screenActions) {
            var pcDataJson = JSONObject()
            var sdkListProperty = SdkListProperty()
            var commonProperty = CommonProperty()
            val consentDataHelper = ConsentDataHelper()
            val consentSyncHelper = ConsentSyncHelper()
            // If viewModel.sdk were null this block would be skipped, and the list would be built
            // from the empty defaults declared above.
            viewModel.sdk?.let { sdk ->
                val sharedPref = viewModel.context().getSharedPreferences(
                    "com.onetrust.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE
                )
                val preferenceCenterData =
                    if (CmpConfig.screenActions) {
                        DefaultPreferencesFactory(
                            viewModel.context(), ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                        ).getPreferences()
                    } else {
                        DefaultPreferencesFactory(
                            viewModel.context(), "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                        ).getPreferences()
                    }
                val multiProfileEnabled =
                    MultiProfileHelper.isMultiProfileEnabled(
                        false,
                        preferenceCenterData,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                // With multi-profile on, reads go through a wrapper scoped to the active profile
                // ID. That ID defaults to "" when none is stored.
                val sdkListPref: SharedPreferences
                if (CmpConfig.screenActions && multiProfileEnabled) {
                    val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                    sdkListPref =
                        ActiveProfilePreferences(viewModel.context(), sharedPref, activeProfileId)
                } else if (multiProfileEnabled) {
                    val activeProfileId = sharedPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    sdkListPref =
                        LegacyProfilePreferences(viewModel.context(), sharedPref, activeProfileId)
                } else {
                    sdkListPref = sharedPref
                }
                // When the preference-center data is blank the sheet is dismissed, and this return
                // leaves onViewCreated itself, not just the let block, so no observers, click
                // listeners or layout manager are set up.
                val pcDataString = sdkListPref.getString("OT_CMP_PC_DATA", "")
                if (CommonUtils.isBlankOrNull(pcDataString)) {
                    dismiss()
                    return
                }
                consentSyncHelper.syncConsentData(theme, viewModel.context(), sdk)
                // JSONObject(String) throws JSONException on malformed stored text; nothing here
                // catches it.
                pcDataJson = JSONObject(pcDataString)
                val propertyFactory = PreferenceProperty(viewModel.context())
                // The instance is not used; only its construction is needed.
                ThemeProperty(viewModel.context())
                val consentProperty = propertyFactory.getDataModel()
                val cmpProperty =
                    CmpPropertiesProvider(
                        theme,
                        viewModel.context()
                    ).parseCmpData(pcDataJson, true)
                // The parsed CMP model is replaced by its merge with the stored config, and the
                // sync helper gets the merged model.
                cmpProperty.dataModel =
                    PropertyMerger.mergeDataModel(
                        consentProperty,
                        cmpProperty.dataModel,
                        propertyFactory.getConfigData()
                    )
                consentSyncHelper.dataModel = cmpProperty.dataModel
                // The same profile resolution is applied again, this time to read the vendor data.
                val sharedPrefVendorList =
                    viewModel.context().getSharedPreferences(
                        "com.onetrust.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                val preferences =
                    if (CmpConfig.screenActions) {
                        DefaultPreferencesFactory(
                            viewModel.context(), ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                        ).getPreferences()
                    } else {
                        DefaultPreferencesFactory(
                            viewModel.context(), "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                        ).getPreferences()
                    }
                val enableMultiProfile =
                    MultiProfileHelper.isMultiProfileEnabled(
                        false,
                        preferences,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                val sharedPreferences: SharedPreferences
                if (CmpConfig.screenActions && enableMultiProfile) {
                    val activeProfileId = sharedPrefVendorList.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
                    sharedPreferences =
                        ActiveProfilePreferences(
                            viewModel.context(),
                            sharedPrefVendorList,
                            activeProfileId
                        )
                } else if (enableMultiProfile) {
                    val activeProfileId = sharedPrefVendorList.getString("OT_ACTIVE_PROFILE_ID", "")
                    sharedPreferences =
                        LegacyProfilePreferences(
                            viewModel.context(),
                            sharedPrefVendorList,
                            activeProfileId
                        )
                } else {
                    sharedPreferences = sharedPrefVendorList
                }
                val vendorListData = sharedPreferences.getString(
                    "OT_CMP_VENDOR_DATA", ""
                )
                // A blank vendor list also dismisses and returns from onViewCreated, after consent
                // has already been synced above. Both stored strings must be present for the list
                // to show.
                if (CommonUtils.isBlankOrNull(vendorListData)) {
                    dismiss()
                    return
                }
                // Not null here, because blank or null values returned above.
                val vlDataJson =
                    vendorListData?.let { JSONObject(it) }!!
                sdkListProperty = PropertyMerger.mergeSdkList(
                    propertyFactory.getSdkListProperty(),
                    BannerPropertyBuilder(
                        theme,
                        viewModel.context()
                    ).buildSdkListProperty(pcDataJson)
                )
                commonProperty = PropertyMerger.mergeCommon(
                    propertyFactory.getCommonProperty(),
                    BannerPropertyBuilder(
                        theme,
                        viewModel.context()
                    ).buildCommonProperty(
                        pcDataJson,
                        vlDataJson,
                        true
                    )
                )
                consentDataHelper.initialize(
                    sdk,
                    cmpProperty.dataModel,
                    commonProperty,
                    pcDataJson,
                    viewModel.context(),
                    theme
                )
            }

            // The list data is set before the observers below are registered. LiveData hands the
            // current value to each observer once the view lifecycle starts.
            viewModel.sdkListData.value = ListDataModel(
                pcDataJson,
                MobileDataSettings(theme),
                sdkListProperty,
                commonProperty,
                consentDataHelper,
                consentSyncHelper
            ).build()
        } else {
            val pcJSONObject = sdk?.legacyPreferenceCenterData
            if (pcJSONObject == null) {
                dismiss()
                return
            }
            val context = viewModel.context()
            val propertyFactory = PropertyFactory(context)
            val preferenceProperty = propertyFactory.getOTSDKListProperty(theme)
            val filterIconProperty = preferenceProperty.filterIconProperty

            // Each label is overridden only when its key exists. Missing keys keep the defaults
            // from PropertyFactory.
            if (pcJSONObject.has("PCenterCookieListFilterAria")) {
                filterIconProperty.filterAriaLabel =
                    pcJSONObject.safeGetString("PCenterCookieListFilterAria", "")
            }
            if (pcJSONObject.has("PCVendorListFilterUnselectedAriaLabel")) {
                filterIconProperty.unselectedAriaLabel =
                    pcJSONObject.safeGetString("PCVendorListFilterUnselectedAriaLabel", "")
            }
            if (pcJSONObject.has("PCVendorListFilterSelectedAriaLabel")) {
                filterIconProperty.selectedAriaLabel =
                    pcJSONObject.safeGetString("PCVendorListFilterSelectedAriaLabel", "")
            }
            if (pcJSONObject.has("PCenterCookieListSearch")) {
                preferenceProperty.searchBarProperty.placeholderText =
                    pcJSONObject.safeGetString("PCenterCookieListSearch", "")
            }

            if (pcJSONObject.has("PCenterBackText")) {
                preferenceProperty.backButtonProperty.contentDescription =
                    pcJSONObject.safeGetString("PCenterBackText", "")
            }

            val consentSyncHelper = ConsentSyncHelper()

            // A failed consent sync dismisses the sheet and returns from onViewCreated before any
            // list data is set.
            viewModel.sdk?.let {
                if (!consentSyncHelper.syncConsentData(
                        theme,
                        viewModel.context(),
                        it
                    )
                ) {
                    dismiss()
                    return
                }
            }

            viewModel.sdkListData.value = ListDataModel(
                pcJSONObject,
                MobileDataSettings(theme),
                preferenceProperty,
                PropertyMerger.mergeCommon(
                    propertyFactory.uiPreferenceProperty.getCommonProperty(),
                    propertyFactory.uiThemeProperty.getCommonProperty(theme)
                ),
                ConsentDataHelper(),
                consentSyncHelper
            ).build()
        }

        viewModel.refresh()
        viewModel.selectedCategories.observe(viewLifecycleOwner) { categories ->
            initializeFilterFragment(categories)
        }
        viewModel.sdkListData.observe(viewLifecycleOwner) { sdkData ->
            bindSdkListData(sdkData)
            setupAllowAllToggle(sdkData)
        }
        // A new adapter is built on every item emission with the current list data. requireValue
        // relies on sdkListData having been set above.
        viewModel.sdkItems.observe(viewLifecycleOwner) { sdkItems ->
            adapter = SdkListAdapter(sdkItems, viewModel.sdkListData.requireValue(), otConfiguration)
            binding!!.layoutBinding.sdkList.adapter = adapter
        }
        // Setting isChecked here fires the checked-change listener, which only restyles the
        // toggle. It does not fire the click listener, so consent is written only on a real user
        // click.
        viewModel.uiState.observe(viewLifecycleOwner) { isAllConsented ->
            binding!!.layoutBinding.sdkAllowAllToggle.isChecked = isAllConsented
        }

        setupClickListeners()

        binding!!.layoutBinding.sdkList.layoutManager = LinearLayoutManager(requireContext())
        restoreSearchQuery()
    }

    /**
     * Re-applies the current search query to the search view once the view is laid out.
     */
    private fun restoreSearchQuery() {
        // Posting defers setQuery until after the current main-thread work, when bindSdkListData
        // has installed the query listener. Passing true submits, so the saved query goes back
        // through updateSearchQuery and filters the list.
        Handler(Looper.getMainLooper()).post {
            binding!!.layoutBinding.searchView.setQuery(viewModel.searchQuery, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = helper.inflateThemedView(
            requireContext(),
            inflater,
            container,
            R.layout.fragment_ot_sdk_list
        )
        binding = FragmentSdkListBinding.bind(view)
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom-sheet setup waits for show, when the dialog and its window exist.
        dialog.setOnShowListener { onDialogShow(it) }
        return dialog
    }

    /**
     * Re-applies the bottom sheet setup after a configuration change.
     *
     * @param newConfig The new [Configuration] of the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        helper.setupDialog(requireActivity(), bottomSheetDialog)
    }

    /**
     * Sets retain-instance mode and initialises the view model with the fragment arguments.
     *
     * @param savedInstanceState Previously saved instance state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, including sdk, listener and otConfiguration set as plain
        // properties, across configuration changes.
        retainInstance = true
        viewModel.init(arguments)
        MobileDataUtils.onFragmentCreated(this, activity, "OT_SDK_LIST")
    }

    /** Releases the [binding] reference when the view is destroyed. */
    override fun onDestroyView() {
        super.onDestroyView()
        // binding is valid only between onCreateView and onDestroyView. Every binding!! in this
        // class relies on that window.
        binding = null
    }

    /**
     * Scrolls the SDK list to the top.
     */
    override fun onResume() {
        super.onResume()
        // Every resume returns the list to the first item.
        binding!!.layoutBinding.sdkList.scrollToPosition(0)
    }

    /**
     * Saves the [SdkListViewModel.isFromPcDetails] flag so it survives re-creation.
     *
     * @param outState The bundle in which to place saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Stored as 1 or 0. onViewCreated reads this key back into navFromPcDetails as value == 1
        // and then removes it from the bundle.
        outState.putInt("NAV_FROM_PCDETAILS", if (viewModel.isFromPcDetails) 1 else 0)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets up the shown bottom sheet: disables cancelling, applies the title and handles the back key.
     *
     * @param dialog The shown dialog.
     */
    private fun onDialogShow(dialog: DialogInterface) {
        // BottomSheetDialogFragment.onCreateDialog produces a BottomSheetDialog, so this cast
        // holds for dialogs made by onCreateDialog.
        bottomSheetDialog = dialog as BottomSheetDialog
        helper.setupDialog(activity, bottomSheetDialog)
        // Back key and outside touches must not dismiss without the reset in dismissAndReset.
        bottomSheetDialog?.setCancelable(false)
        bottomSheetDialog?.setCanceledOnTouchOutside(false)
        if (requireArguments().containsKey("SDK_LIST_VIEW_TITLE")) {
            bottomSheetDialog?.setTitle(requireArguments().getString("SDK_LIST_VIEW_TITLE"))
        }
        // Cancelling is disabled above, so the default back dismissal is off. Back is routed here
        // instead so that dismissAndReset also clears search and filter and notifies the listener.
        bottomSheetDialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            onDialogKey(dialogInterface, keyCode, event)
        }
    }

    /** Closes the list when the back key is released. */
    private fun onDialogKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back delivers both a down and an up event. Acting only on ACTION_UP runs the reset once
        // per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismissAndReset()
            return true
        }
        return false
    }

    /**
     * Populates the UI with the provided SDK list data such as colors, toggles, icons and texts.
     * Shows the Allow All element depending on the consent state.
     *
     * @param sdkData The resolved SDK list display data.
     */
    private fun bindSdkListData(sdkData: SdkListData) = with(binding!!.layoutBinding) {
        with(binding!!) {
            applyBackgroundColor(sdkData.backgroundColor, parentSdkList)
        }
        applyBackgroundColor(sdkData.backgroundColor, sdkParentLayout)
        sdkAllowAllTitle.applyText(sdkData.allowAllText, toggleText = true)
        // apply common style
        sdkAllowAllTitle.applyFont(sdkData.pageTitleProperty.fontProperty, otConfiguration)
        // The toggle is styled from its current checked state, since uiState may have set it
        // before this data arrives.
        if (sdkAllowAllToggle.isChecked) {
            helper.applyToggleStyle(
                requireContext(),
                sdkAllowAllToggle,
                sdkData.toggleTrackColor,
                sdkData.toggleThumbColorOn
            )
        } else {
            helper.applyToggleStyle(
                requireContext(),
                sdkAllowAllToggle,
                sdkData.toggleTrackColor,
                sdkData.toggleThumbColorOff
            )
        }
        // Set the visibility of allow all toggle and title based on the flag
        viewModel.apply {
            // Kotlin toBoolean is true only for "true", ignoring case; any other value hides Allow
            // All.
            val isAllowAll = allowAllEnabled.toBoolean()
            setAllowAllVisibility(
                if (isAllowAll) {
                    val hasPendingConsent = !isConsented(currentSdkList()) || hasAllConsents()
                    // In screen-actions mode, visibility depends only on whether a group from
                    // OT_GROUP_ID_LIST lacks consent.
                    if (CmpConfig.screenActions) shouldShowAllowAll() else hasPendingConsent
                } else {
                    false
                }
            )
        }
        sdkBackground.apply {
            if (!sdkData.backgroundColor.isNullOrEmpty()) {
                val parsedColor = ColorHelper.parseColor(
                    Color.GRAY,
                    sdkData.backgroundColor
                )
                setBackgroundColor(parsedColor)
            }
        }
        // An empty or null title colour falls back to #E8E8E8.
        sdkListPageTitle.setTextColor(
            ColorHelper.parseColor(
                Color.GRAY,
                sdkData.pageTitleProperty.textColor?.takeIf { it.isNotEmpty() } ?: "#E8E8E8"
            )
        )
        applyBackgroundColor(sdkData.backgroundColor, sdkListPageTitle)
        ViewCompat.setAccessibilityHeading(sdkListPageTitle, true)
        backFromSdklist.contentDescription =
            sdkData.sdkListProperty.backButtonProperty.contentDescription
        ImageLoader.load(backFromSdklist, sdkData.sdkListProperty.backButtonProperty.iconUrl)

        // Resolve filter icon content description based on active search/filter state.
        updateFilterIcon(null)

        setupSearchView()
        applySearchStyle(sdkData)
        //Set title for Sdk List View
        binding!!.layoutBinding.sdkListPageTitle.text =
            sdkData.dataModel?.sdkListPageProperty?.headerProperty?.text
    }

    /**
     * Sets the content description of the Allow All toggle and restyles it when it changes.
     *
     * @param sdkListData The resolved SDK list display data.
     */
    private fun setupAllowAllToggle(sdkListData: SdkListData) {
        val toggle = binding!!.layoutBinding.sdkAllowAllToggle
        toggle.contentDescription = sdkListData.allowAllToggleDescription
        // Re-registered on each data emission, replacing the earlier listener so styling uses the
        // latest colours.
        toggle.setOnCheckedChangeListener { button, isChecked ->
            onSdkToggled(sdkListData, button, isChecked)
        }
    }

    /**
     * Applies the on or off style to the Allow All toggle.
     *
     * @param sdkListData The resolved SDK list display data.
     * @param button      The toggle compound button that was changed.
     * @param state       The new checked state.
     */
    private fun onSdkToggled(
        sdkListData: SdkListData,
        button: CompoundButton,
        state: Boolean
    ) {
        with(binding!!.layoutBinding) {
            if (state) {
                helper.applyToggleStyle(
                    requireContext(),
                    sdkAllowAllToggle,
                    sdkListData.toggleTrackColor,
                    sdkListData.toggleThumbColorOn
                )
            } else {
                helper.applyToggleStyle(
                    requireContext(),
                    sdkAllowAllToggle,
                    sdkListData.toggleTrackColor,
                    sdkListData.toggleThumbColorOff
                )
            }
        }
    }

    /**
     * Updates the filter icon and its content description.
     *
     * @param isFilterApplied The filter state, or null to read it from the view model.
     */
    private fun updateFilterIcon(isFilterApplied: Boolean?) {
        val layoutBinding = binding!!.layoutBinding
        val filterIconProperty =
            viewModel.sdkListData.requireValue().sdkListProperty.filterIconProperty
        // An explicit state wins over viewModel.isFilterActive(); null falls through to the
        // view-model state below.
        if (isFilterApplied != null) {
            loadFilterIcon(isFilterApplied)
            val description = if (isFilterApplied) {
                filterIconProperty.selectedAriaLabel
            } else {
                filterIconProperty.unselectedAriaLabel
            }
            // For example, labels "Selected" and "Filter" give "Selected Filter". An empty label
            // still leaves the separating space.
            layoutBinding.filterIcon.contentDescription =
                description + " " + filterIconProperty.filterAriaLabel
            return
        }
        loadFilterIcon(viewModel.isFilterActive())
        val description = if (viewModel.isFilterActive()) {
            filterIconProperty.selectedAriaLabel
        } else {
            filterIconProperty.unselectedAriaLabel
        }
        layoutBinding.filterIcon.contentDescription =
            description + " " + filterIconProperty.filterAriaLabel
        // Only in the state-from-view-model path: a non-empty data-model URL is loaded after
        // loadFilterIcon, so it replaces the state-specific icon.
        val iconUrl = viewModel.sdkListData.requireValue().dataModel?.filterIconUrl
        if (!iconUrl.isNullOrEmpty()) {
            MobileDataUtils.loadImage(
                viewModel.sdkListData.requireValue().dataModel?.filterIconUrl,
                layoutBinding.filterIcon
            )
        }
    }

    /**
     * Creates the filter fragment for the given categories and wires its callback.
     */
    private fun initializeFilterFragment(categories: List<String>) {
        // otSdkListFilterFragment is lateinit and exists only after selectedCategories has
        // emitted. It is rebuilt on every emission, so it always carries the latest categories.
        otSdkListFilterFragment =
            SdkListFilterFragment.newInstance("OT_SDK_FILTER", otConfiguration, categories)
        viewModel.sdk?.let {
            otSdkListFilterFragment.otPublishersHeadlessSDK = it
        }
        otSdkListFilterFragment.filterListener =
            SdkListFilterListener { selectedCategories, isFromPcDetails ->
                onFilterApplied(selectedCategories, isFromPcDetails)
            }
    }

    /**
     * Applies the categories chosen in the filter fragment and refreshes the list.
     */
    private fun onFilterApplied(selectedCategories: List<String>, isFromPcDetails: Boolean) {
        viewModel.updateSelectedCategories(selectedCategories)
        viewModel.isFromPcDetails = isFromPcDetails
        viewModel.refresh()
        // The filter counts as applied whenever the callback did not come from PC details.
        updateFilterIcon(!isFromPcDetails)
        val hasAllConsents = viewModel.hasAllConsents()
        // When Allow All is enabled, visibility follows hasAllConsents() read after the refresh
        // above. Otherwise it is hidden.
        if (viewModel.allowAllEnabled.toBoolean()) {
            setAllowAllVisibility(hasAllConsents)
            return
        }
        setAllowAllVisibility(false)
    }

    /** Shows or hides the Allow All toggle and title. */
    private fun setAllowAllVisibility(isVisible: Boolean) {
        with(binding!!.layoutBinding) {
            sdkAllowAllToggle.visibility = if (isVisible) View.VISIBLE else View.GONE
            sdkAllowAllTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Wires the search view so that query changes, submissions and closing update the view-model query.
     */
    private fun setupSearchView() {
        val searchView = binding!!.layoutBinding.searchView
        searchView.setIconifiedByDefault(false)
        // Expanded so the field is shown, then focus is cleared so the keyboard does not open on
        // display.
        searchView.onActionViewExpanded()
        searchView.clearFocus()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) {
                    viewModel.updateSearchQuery("")
                } else {
                    viewModel.updateSearchQuery(newText)
                }
                // Returning false leaves SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.updateSearchQuery(query)
                return false
            }
        })
        searchView.setOnCloseListener {
            viewModel.updateSearchQuery("")
            // Returning false lets SearchView run its default close handling after the query is
            // reset.
            false
        }
    }

    /**
     * Applies search-field text, hint, font, icon colours and background
     * using the properties from [sdkListData].
     *
     * @param sdkListData The resolved SDK list display data holding theme colours.
     */
    private fun applySearchStyle(sdkListData: SdkListData) = with(binding!!.layoutBinding) {
        val searchView = searchView
        sdkListData.searchBarProperty.placeholderText?.takeIf { it.isNotEmpty() }?.let {
            searchView.queryHint = sdkListData.searchBarProperty.placeholderText
        }
        val searchEditText =
            searchView.requireViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        sdkListData.searchBarProperty.textColor?.takeIf { it.isNotEmpty() }?.let {
            searchEditText.setTextColor(
                ColorHelper.parseColor(
                    Color.GRAY,
                    sdkListData.searchBarProperty.textColor
                )
            )
        }
        sdkListData.searchBarProperty.placeholderTextColor?.takeIf { it.isNotEmpty() }?.let {
            searchEditText.setHintTextColor(
                ColorHelper.parseColor(
                    Color.GRAY,
                    sdkListData.searchBarProperty.placeholderTextColor
                )
            )
        }
        OTLogger.d(
            "OTSDKListFragment",
            "font ${sdkListData.searchBarProperty.textProperty}"
        )
        searchEditText.applyFont(sdkListData.searchBarProperty.textProperty.fontProperty, otConfiguration)
        searchEditText.refresh()
        sdkListData.searchBarProperty.searchIconColor?.takeIf { it.isNotEmpty() }?.let {
            val searchIcon = searchView.requireViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            searchIcon.setColorFilter(
                ColorHelper.parseColor(
                    Color.GRAY,
                    sdkListData.searchBarProperty.searchIconColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
        sdkListData.searchBarProperty.closeIconColor?.takeIf { it.isNotEmpty() }?.let {
            val closeIcon = searchView.requireViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            closeIcon.setColorFilter(
                ColorHelper.parseColor(
                    Color.GRAY,
                    sdkListData.searchBarProperty.closeIconColor
                ), PorterDuff.Mode.SRC_IN
            )
        }
        // Override default search background with a bordered drawable.
        val searchPlate = searchView.requireViewById<View>(androidx.appcompat.R.id.search_edit_frame)
        searchPlate.setBackgroundResource(R.drawable.ot_search_border)

        val data = sdkListData.searchBarProperty
        // Each empty or null search-bar style value falls back to the default on its own line.
        val strokeWidth =
            data.borderWidth?.takeIf { it.isNotEmpty() } ?: "0"
        val strokeColor = data.borderColor?.takeIf { it.isNotEmpty() } ?: sdkListData.defaultBorderColor
        val bgColor =
            data.backgroundColor?.takeIf { it.isNotEmpty() } ?: "#2D6B6767"
        val cornerRadius =
            data.borderRadius?.takeIf { it.isNotEmpty() } ?: "20"
        val shapeDrawable = GradientDrawable().apply {
            // Width and radius are parsed as plain numbers in pixels. toInt throws
            // NumberFormatException for a value such as "1.5" or "2px". With the defaults, "0" and
            // "20" give no visible stroke and a 20 px corner radius.
            setStroke(strokeWidth.toInt(), ColorHelper.getColor(strokeColor))
            shape = GradientDrawable.RECTANGLE
            setColor(ColorHelper.getColor(bgColor))
            setCornerRadius(cornerRadius.toFloat())
        }
        searchPlate.background = shapeDrawable
        if (LayoutDirectionUtils.isRtl(searchPlate.context)) {
            searchPlate.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Loads the filter icon matching the filter state.
     */
    private fun loadFilterIcon(isFilterApplied: Boolean) = with(binding!!.layoutBinding) {
        val otFilterIcon = filterIcon
        // Nothing is loaded until list data exists.
        if (viewModel.sdkListData.value == null) return

        val url = if (isFilterApplied) {
            viewModel.sdkListData.requireValue().filterSelectedIconUrl
        } else {
            viewModel.sdkListData.requireValue().filterUnselectedIconUrl
        }

        ImageLoader.load(otFilterIcon, url)
    }

    /**
     * Checks whether any group of the OT_GROUP_ID_LIST argument lacks consent.
     * @return True if not all groups have consent.
     */
    private fun shouldShowAllowAll(): Boolean {
        val arg = arguments?.getString("OT_GROUP_ID_LIST")
        OTLogger.d("OTSDKListFragment", "getAllowAllVisibility group $arg")
        // A missing or empty argument never shows Allow All in screen-actions mode.
        if (arg.isNullOrEmpty()) return false
        // Every bracket is stripped, the text is split on commas, and each part is trimmed; empty
        // parts are dropped. For example, "[C0001, C0002,]" gives C0001 and C0002.
        val cleaned = arg.replace("[", "").replace("]", "")
        val groupArr = cleaned.split(",")
        // Cleared first so that repeated calls do not accumulate duplicate IDs.
        groupIds.clear()
        for (group in groupArr) {
            val trimmed = group.trim()
            if (trimmed.isNotEmpty()) {
                groupIds.add(trimmed)
            }
        }
        OTLogger.d("OTSDKListFragment", "Extracted group IDs: $groupIds")
        // Returns true at the first group without consent. If no IDs remain after cleaning, it
        // returns false.
        for (groupId in groupIds) {
            if (!viewModel.isConsented(groupId)) {
                return true
            }
        }
        return false
    }

    /**
     * Wires click listeners for the back arrow, filter icon, and Allow All toggle.
     */
    private fun setupClickListeners() = with(binding!!.layoutBinding) {
        backFromSdklist.setOnClickListener { onBackClicked(it) }
        filterIcon.setOnClickListener { onFilterClicked(it) }
        sdkAllowAllToggle.setOnClickListener {
            onAllowAllClicked(this@with, it)
        }
    }

    /**
     * Called when the user clicks the back arrow in the SDK list header.
     *
     * @param view The view that was clicked.
     */
    private fun onBackClicked(view: View) {
        dismissAndReset()
    }

    /** Shows the filter fragment unless it is already added. */
    private fun onFilterClicked(view: View) {
        // The isAdded check prevents showing the same instance twice. The transaction also removes
        // the instance before show adds it again.
        if (otSdkListFilterFragment.isAdded) {
            return
        }
        otSdkListFilterFragment.show(
            requireActivity().supportFragmentManager.beginTransaction().remove(otSdkListFilterFragment),
            "OT_SDK_FILTER"
        )
    }

    /** Applies the Allow All toggle state to all listed SDKs. */
    private fun onAllowAllClicked(layoutBinding: SdkListLayoutBinding, view: View) {
        // CompoundButton toggles its checked state before the click listener runs, so isChecked is
        // already the new value the user chose.
        val isChecked = layoutBinding.sdkAllowAllToggle.isChecked
        viewModel.updateAllSdkConsent(isChecked)
    }

    /**
     * Dismisses the sheet, clears search and filter, syncs purpose consents with the SDK
     * consents and notifies the listener.
     */
    fun dismissAndReset() {
        // The search, filter and consent resets, plus the callback, run after dismiss is
        // requested.
        dismiss()
        viewModel.updateSearchQuery("")
        // Setting the categories emits to the selectedCategories observer, which rebuilds the
        // filter fragment with no categories while the view is still alive.
        viewModel.selectedCategories.value = emptyList()
        // Runs after search and filter are cleared, so purpose consent is derived from the SDK
        // consents with no filtering in effect.
        viewModel.updatePurposeConsentFromSdks()
        listener?.let {
            (it as SdkListCallback).onSdkListDismissed()
        }
    }

}
