/*
 * Shows a bottom sheet listing the IAB illustrations of one purpose group, styled from
 * vendor-detail UI data kept in shared preferences. newInstance builds the fragment and stores the
 * configuration, group JSON and CategoryUiData on it, also writing the CategoryUiData to the
 * companion pcData. onCreate dismisses the sheet when setOtPublishersHeadlessSdk was not called
 * first. onCreateView picks the profile-specific preferences, parses and merges the illustration
 * UI properties, inflates and styles the layout, and fills the title, group name and list. Once
 * shown, the dialog cannot be cancelled; the back key and the back icon dismiss it.
 */
package com.onetrust.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onetrust.otpublishers.headless.Internal.CommonUtils
import com.onetrust.otpublishers.headless.Internal.JsonUtils
import com.onetrust.otpublishers.headless.Internal.Helper.MultiProfileHelper
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Internal.Preferences.ActiveProfilePreferences
import com.onetrust.otpublishers.headless.Internal.Preferences.DefaultPreferencesFactory
import com.onetrust.otpublishers.headless.Internal.Preferences.LegacyProfilePreferences
import com.onetrust.otpublishers.headless.LayoutIds
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.ResourceIds
import com.onetrust.otpublishers.headless.ThemeIds
import com.onetrust.otpublishers.headless.UI.Helper.DialogHelper
import com.onetrust.otpublishers.headless.UI.UIProperty.CloseTextProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.DataModel
import com.onetrust.otpublishers.headless.UI.UIProperty.ThemedUIProperty
import com.onetrust.otpublishers.headless.UI.UIProperty.UIPropertyParser
import com.onetrust.otpublishers.headless.UI.UIProperty.UIPropertyUtils
import com.onetrust.otpublishers.headless.UI.UIProperty.VendorDetailUIProperty
import com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.onetrust.otpublishers.headless.cmp.CmpConfig
import com.onetrust.otpublishers.headless.cmp.CmpUIPropertyParser
import com.onetrust.otpublishers.headless.cmp.ui.ScreenViewHelper
import com.onetrust.otpublishers.headless.cmp.ui.datamodels.CategoryUiData
import com.onetrust.otpublishers.headless.cmp.ui.mobile.adapters.IabIllustrationsAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements View.OnClickListener so the back icon, registered at the end of onCreateView, routes
 * its clicks to onClick.
 */
class IabIllustrationDetailsFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * These lateinit views are bound only in onCreateView via requireViewById; touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var iabIllustrationTitle: TextView
    private lateinit var iabIllustrationGroupName: TextView
    private lateinit var illustrationDetails: RecyclerView
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var illustrationDetailBack: ImageView
    private lateinit var vendorDetailHeader: RelativeLayout
    private lateinit var vendorDetailContent: RelativeLayout
    private lateinit var vendorDetailLinearLayout: LinearLayout
    /**
     * Assigned only when vendor data was parsed and pcData carries a pcUIProperty, which is why
     * applyStyles checks isInitialized before using it.
     */
    private lateinit var pcUIProperty: DataModel
    /**
     * Must be set before onCreate runs, otherwise the fragment dismisses itself; nothing else in
     * this class reads it.
     */
    private var otPublishersHeadlessSDK: OTPublishersHeadlessSDK? = null
    private var illustrationsUIProperty: VendorDetailUIProperty? = null
    private var otConfiguration: OTConfiguration? = null
    /**
     * Stays null until onCreateView assigns it, so it gates font styling and dialog resizing until
     * the view exists.
     */
    private var uiHelper: DialogHelper? = null
    /**
     * Filled from the details summary description color in applyStyles and handed to the adapter,
     * which gets "#000000" when it is null.
     */
    private var descriptionColor: String? = null
    /**
     * Set by newInstance; when it is null, onCreateView shows no group name, no title and no list.
     */
    private var groupJSON: JSONObject? = null
    /**
     * A per-instance copy of the data, which onCreateView writes back into the shared companion
     * pcData.
     */
    private var categoryUiData: CategoryUiData? = null

    /**
     * Captured in onCreateView and passed to CmpUIPropertyParser and to the adapter.
     */
    private var fragmentContext: Context? = null

    /**
     * A null view, or a null or empty color, returns before anything is applied, so alignment,
     * size and font are also skipped when no color is set. A font size such as "14" becomes
     * textSize 14f.
     */
    private fun applyTextStyle(view: TextView?, textProperty: CloseTextProperty) {
        view ?: return
        val textColor: String? = textProperty.color?.takeIf { it.isNotEmpty() }
        textColor ?: return

        view.setTextColor(Color.parseColor(textColor))
        DialogHelper.setTextAlignment(view, textProperty.textAlignment)
        textProperty.fontProperty.fontSize?.takeIf { it.isNotEmpty() }?.let {
            view.textSize = it.toFloat()
        }
        // Font styling runs only after onCreateView has assigned uiHelper, which it does just
        // before calling applyStyles.
        if (uiHelper != null) {
            DialogHelper.applyFontStyle(
                view,
                textProperty.fontProperty,
                otConfiguration
            )
        }
    }

    fun setOtPublishersHeadlessSdk(
        otPublishersHeadlessSDK: OTPublishersHeadlessSDK) {
        this.otPublishersHeadlessSDK = otPublishersHeadlessSDK
    }

    /**
     * Does nothing while illustrationsUIProperty is null, that is, when no vendor data was parsed.
     * Only JSONException is caught and logged.
     */
    private fun applyStyles() {

        try {
            illustrationsUIProperty?.let { uiProperty ->
                uiProperty.detailsSummaryDescriptionTextProperty.textColor?.let { textColor ->
                    descriptionColor = textColor
                }

                // One parsed color is applied to the header, the content and the linear layout so
                // the whole sheet has a single background.
                uiProperty.backgroundColor?.let { backgroundColor ->
                    val backGroundColor = Color.parseColor(backgroundColor)
                    vendorDetailContent.setBackgroundColor(backGroundColor)
                    vendorDetailHeader.setBackgroundColor(backGroundColor)
                    vendorDetailLinearLayout.setBackgroundColor(backGroundColor)
                }

                uiProperty.backButtonProperty?.let { backButton ->
                    backButton.color?.let { color ->
                        illustrationDetailBack.setColorFilter(Color.parseColor(color))
                    }
                    illustrationDetailBack.contentDescription = backButton.contentDescription
                }

                // pcUIProperty is lateinit and may never be assigned; this check avoids an
                // UninitializedPropertyAccessException.
                if (this::pcUIProperty.isInitialized) {
                    applyTextStyle(iabIllustrationTitle, pcUIProperty.summaryTitleTextProperty)

                    applyTextStyle(iabIllustrationGroupName, pcUIProperty.purposeItemTextProperty)
                }
            }
        } catch (e: JSONException) {
            OTLogger.logError(
                "OneTrust",
                "Error while applying styles to Illustration details, err : ${e.message}"
            )
        }
    }

    /**
     * Configuration is deferred to the show listener so that the dialog, its window and the
     * activity exist when sizing and the key listener are applied.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { configureDialog(this) }
        }

    private fun configureDialog(dialog: DialogInterface) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so the cast holds for the dialog
        // built in onCreateDialog.
        bottomSheetDialog = dialog as BottomSheetDialog
        uiHelper?.let { DialogHelper.adjustDialogSize(activity, bottomSheetDialog) }

        bottomSheetDialog.apply{
            // With cancelling disabled, a tap outside does nothing; the key listener below and the
            // back icon close the sheet.
            setCancelable(false)
            // The companion pcData is read here, so its title is that of whichever fragment last
            // wrote to it.
            pcData?.title?.let { title ->
                setTitle(title)
            }
            setOnKeyListener(onDialogKey())
        }
    }


    /**
     * Returns false even after dismissing, so the key event is not consumed.
     */
    private fun onDialogKey() = DialogInterface.OnKeyListener { _, keyCode, event ->
        if (MobileDataUtils.isBackKeyPressed(keyCode, event)) dismiss()
        false
    }

    override fun onClick(v: View) {
        if (v.id == ResourceIds.illustrationDetailBack) {
            dismiss()
        }
    }

    /**
     * Resizes the dialog after a rotation or other configuration change, but only once uiHelper is
     * set.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        uiHelper?.let { DialogHelper.adjustDialogSize(activity, bottomSheetDialog) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A retained instance survives activity recreation, so the SDK, group JSON and data set
        // directly on the fields remain available.
        retainInstance = true

        // Without an SDK the sheet is dismissed at once.
        if (otPublishersHeadlessSDK == null) {
            dismiss()
        }

        // TAG identifies this dialog fragment to the helper.
        MobileDataUtils.configureDialogFragment(this, activity, TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        fragmentContext = context
        // Restores this instance's data, because another instance created later may have
        // overwritten the shared companion field.
        categoryUiData?.let { pcData = it }

        val otThemeUtils = DialogHelper.getThemeMode(requireContext(), otConfiguration)
        val preferenceContext = requireContext()
        // The default CMP user store holds the active profile id and is the fallback source of
        // vendor data.
        var sharedPreferences: SharedPreferences = preferenceContext.getSharedPreferences(
            "com.onetrust.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        // The multi-profile flag lives in the CMP or the OTT default user store, depending on the mode
        fun isMultiProfileEnabled(): Boolean = MultiProfileHelper.getBoolean(
            false,
            DefaultPreferencesFactory(
                preferenceContext,
                if (CmpConfig.isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            ).getPreferences(),
            "OT_ENABLE_MULTI_PROFILE"
        )

        // Example: CMP mode with multi-profile on uses ActiveProfilePreferences; multi-profile on
        // outside CMP mode uses LegacyProfilePreferences; otherwise the default store is used.
        var isProfileEnabled = false
        var activeProfilePreferences: SharedPreferences? = null
        var legacyProfilePreferences: SharedPreferences? = null

        if (CmpConfig.isCmpMode && isMultiProfileEnabled()) {
            // A missing id is read as an empty string.
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            activeProfilePreferences = ActiveProfilePreferences(preferenceContext, sharedPreferences, activeProfileId)
            isProfileEnabled = true
        } else if (isMultiProfileEnabled()) {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            legacyProfilePreferences = LegacyProfilePreferences(preferenceContext, sharedPreferences, activeProfileId)
            isProfileEnabled = true
        }
        // The non-null assertions hold because isProfileEnabled is set true only in the same
        // branch that assigns the matching preferences.
        sharedPreferences = if (CmpConfig.isCmpMode && isProfileEnabled) {
            activeProfilePreferences!!
        } else if (isProfileEnabled) {
            legacyProfilePreferences!!
        } else {
            sharedPreferences
        }
        // Malformed stored JSON makes the JSONObject constructor below throw JSONException, which
        // is not caught in onCreateView.
        val vendorDetailData =
            sharedPreferences.getString("OT_CMP_VENDOR_DATA", "").orEmpty()
        // With no stored vendor data, or no pcData (a fragment the system restored without
        // newInstance), nothing is parsed, illustrationsUIProperty stays null, applyStyles does
        // nothing and no adapter is attached.
        if (vendorDetailData.isNotEmpty() && pcData != null) {
            val vendorDetailApiUIData = JSONObject(vendorDetailData)

            val uiContext = requireContext()
            val eDetailUIProperty = UIPropertyParser(uiContext)
            ThemedUIProperty(otThemeUtils, uiContext)
            val data = pcData
            // The defaults come from parseVendorDetailUIProperty; the parsed illustration
            // properties are then merged with them and with parseUIData.
            val defaultUIProperty = eDetailUIProperty.parseVendorDetailUIProperty()
            val illustrationsParser = CmpUIPropertyParser(otThemeUtils, fragmentContext)
            // pcData is checked above; newInstance sets it before the fragment is shown.
            data!!.illustrationsUIProperty =
                illustrationsParser.parseIllustrationsUIProperty(vendorDetailApiUIData, true, data)
            data.illustrationsUIProperty = UIPropertyUtils.mergeUIProperty(
                defaultUIProperty,
                data.illustrationsUIProperty,
                eDetailUIProperty.parseUIData()
            )
            // Stored both on the shared data, which the adapter receives, and in this field, which
            // applyStyles reads.
            illustrationsUIProperty = data.illustrationsUIProperty
            // Left unassigned when pcData has no pcUIProperty, which applyStyles tolerates.
            pcData?.pcUIProperty?.let { pcUIProperty = it }
        }


        // Inflate with the SDK theme when the host context requires it
        val inflateContext = requireContext()
        // Inflates through a ContextThemeWrapper with the SDK theme when
        // CommonUtils.shouldUseOTTheme asks for it; otherwise the host theme is used.
        val baseView: View = if (CommonUtils.shouldUseOTTheme(inflateContext)) {
            inflater.cloneInContext(ContextThemeWrapper(inflateContext, ThemeIds.otSdkTheme))
                .inflate(LayoutIds.fragmentIabIllustrationDetails, container, false)
        } else {
            inflater.inflate(LayoutIds.fragmentIabIllustrationDetails, container, false)
        }

        // requireViewById throws IllegalArgumentException if the layout lacks any of these ids.
        iabIllustrationTitle = baseView.requireViewById(ResourceIds.iabIllustrationTitle)
        iabIllustrationGroupName = baseView.requireViewById(ResourceIds.iabIllustrationGroupName)
        vendorDetailHeader = baseView.requireViewById(ResourceIds.vendorDetailHeader)
        vendorDetailContent = baseView.requireViewById(ResourceIds.vendorDetailContent)
        illustrationDetailBack = baseView.requireViewById(ResourceIds.illustrationDetailBack)
        vendorDetailLinearLayout = baseView.requireViewById(ResourceIds.vdLinearLyt)
        illustrationDetails = baseView.requireViewById(ResourceIds.illustrationDetails)

        pcData?.apply {
            // Applies the screen configuration stored under the "IabIllustrations" key to the
            // whole view.
            ScreenViewHelper.applyScreenConfig("IabIllustrations", screenConfig, baseView)
        }
        // Must be assigned before applyStyles so that applyTextStyle also applies fonts.
        uiHelper  = DialogHelper()
        applyStyles()

        groupJSON?.let { groupData ->

            val groupName = groupData.optString("groupName")
            iabIllustrationGroupName.text = groupName

            ViewCompat.setAccessibilityHeading(iabIllustrationGroupName, true)

            // A missing key yields null, while a value that is not an array makes getJSONArray
            // throw JSONException.
            val illustrations: JSONArray? = if (groupData.has("iabIllustrations")) groupData.getJSONArray("iabIllustrations") else null


            // The title is set before the empty check, so it shows even when no list is built.
            pcData?.apply {
                title?.let {
                    iabIllustrationTitle.text = it
                    ViewCompat.setAccessibilityHeading(iabIllustrationTitle, true)
                }
            }

            // Example: an empty or missing array with showWhenEmpty null or false skips the list;
            // with showWhenEmpty true an adapter over an empty JSONArray is attached.
            if (JsonUtils.isNullOrEmpty(illustrations) && pcData?.showWhenEmpty != true) {
                return@let
            }

            // An adapter is attached only when context, illustration UI property and pcData are
            // all non-null.
            fragmentContext?.let { context ->
                illustrationsUIProperty?.let { illustrationUIProperty ->
                    pcData?.let {
                        mData ->
                        illustrationDetails.apply {
                            layoutManager = LinearLayoutManager(context)
                            val colorTxt = descriptionColor ?: "#000000"
                            // The illustrations fall back to an empty JSONArray when the group had
                            // none and showWhenEmpty allowed the list.
                            adapter = IabIllustrationsAdapter(
                                context,
                                illustrations ?: JSONArray(),
                                colorTxt,
                                illustrationsUIProperty,
                                otConfiguration,
                                illustrationUIProperty,
                                mData
                            )
                        }
                    }
                }
            }
        }


        // Clicks on the back icon go to onClick, which dismisses the sheet.
        illustrationDetailBack.setOnClickListener(this)
        return baseView
    }

    companion object Factory {

        /**
         * Held in the companion object, so every instance shares it; each fragment writes its own
         * data back here when its view is created.
         */
        var pcData: CategoryUiData? = null
        /**
         * Used as the argument value and as the tag passed to configureDialogFragment.
         */
        private const val TAG = "OT_IAB_ILLUSTRATION_DETAILS_TAG"


        /**
         * Only TAG goes into the arguments bundle; the configuration, group JSON and data are set
         * straight on the fields and survive only while the retained instance does.
         */
        fun newInstance(
            otConfig: OTConfiguration?,
            groupData: JSONObject,
            mData: CategoryUiData
        ) = IabIllustrationDetailsFragment().apply {
            arguments = Bundle().apply {
                putString("string", TAG)
            }
            otConfiguration = otConfig
            groupJSON = groupData
            // Writes the shared companion field, and this instance's copy that onCreateView puts back.
            pcData = mData
            categoryUiData = mData
        }
    }

}
