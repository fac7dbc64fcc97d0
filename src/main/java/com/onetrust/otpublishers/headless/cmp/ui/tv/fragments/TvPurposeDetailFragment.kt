/*
 * Shows one consent purpose group, given as a JSON object, in a TV bottom sheet docked to the end
 * edge, and lets D-pad LEFT presses change its consent and legitimate-interest values through
 * OTPublishersHeadlessSDK. Callers hand over the SDK, the CategoryUiData, the action listener and
 * the group JSON before the view is built; onCreateView binds the views and then refreshUi maps
 * the JSON to PurposeData and decides which rows, sections and checkboxes are visible. Key and
 * focus listeners route presses to toggleConsent, selectOptOut or the vendor, SDK-list and details
 * dialogs, and recolor focused rows. Each change is written to the SDK at once and folded into
 * consentState, which saveAndDismiss reports along with the final local statuses. hasLegIntOption
 * picks between a consent/legitimate-interest checkbox pair and a radio-like opt-in/opt-out pair.
 */
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onetrust.otpublishers.headless.DimenIds
import com.onetrust.otpublishers.headless.Internal.CommonUtils
import com.onetrust.otpublishers.headless.Internal.Helper.ConsentHelper
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.LayoutIds
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.ResourceIds
import com.onetrust.otpublishers.headless.ThemeIds
import com.onetrust.otpublishers.headless.UI.Helper.ButtonFocusStyleHelper
import com.onetrust.otpublishers.headless.UI.Helper.DialogHelper
import com.onetrust.otpublishers.headless.UI.UIProperty.DataModel
import com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.onetrust.otpublishers.headless.accessibility.AccessibilityHelper
import com.onetrust.otpublishers.headless.cmp.PurposeDataMapper
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import com.onetrust.otpublishers.headless.cmp.ui.datamodels.CategoryUiData
import com.onetrust.otpublishers.headless.cmp.ui.datamodels.PurposeData
import com.onetrust.otpublishers.headless.cmp.ui.tv.adapters.ChildGroupAdapter
import com.onetrust.otpublishers.headless.cmp.ui.tv.adapters.ChildGroupAdapter.ActionListenerHolder
import com.onetrust.otpublishers.headless.cmp.ui.tv.adapters.ChildGroupAdapter.ConsentChangeListener

import org.json.JSONException
import org.json.JSONObject

import java.util.Objects

/**
 * Serves as its own key and focus listener: bindViews registers it for keys on moreButton,
 * legalText and the three action buttons, and for focus on the two rows, moreButton and those
 * buttons, so onKey and onFocusChange branch on the id of the view that fired.
 */
class TvPurposeDetailFragment : BottomSheetDialogFragment(), ConsentChangeListener, View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Filled in onCreate from the fragment's context.
     */
    var appContext: android.content.Context? = null
    private lateinit var groupNameText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var headerDescText: TextView
    private lateinit var headerLayout: LinearLayout
    lateinit var optInCheckBox: CheckBox
    lateinit var optOutCheckBox: CheckBox
    private lateinit var legalText: TextView
    private lateinit var legIntStatusText: TextView
    private lateinit var consentSection: LinearLayout
    private lateinit var legIntSection: LinearLayout
    private lateinit var sdkListButton: Button
    private lateinit var vendorListButton: Button
    private lateinit var detailsButton: Button
    private lateinit var consentLabel: TextView
    private lateinit var legIntLabel: TextView
    private lateinit var vendorsLinkedText: TextView
    lateinit var consentCheckBox: CheckBox
    lateinit var legIntCheckBox: CheckBox
    private lateinit var moreButton: ImageButton
    private lateinit var subgroupContainer: LinearLayout
    private lateinit var legIntRow: LinearLayout
    private lateinit var subgroupRow: LinearLayout
    private lateinit var consentIcon: ImageView
    private lateinit var legIntIcon: ImageView
    private lateinit var expandIcon: ImageView
    private lateinit var childRecyclerView: RecyclerView
    private lateinit var dividerView: View
    /**
     * The purpose group being shown; refreshUi and the SDK calls read keys such as groupId,
     * groupName, parent, children and legIntStatus from it. optString and optInt give an empty
     * string or 0 for a missing key rather than throwing.
     */
    private var groupDetails: JSONObject? = null
    private var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Chooses the control style: true uses consentCheckBox and legIntCheckBox, false uses the
     * optInCheckBox/optOutCheckBox pair. It is recomputed on every refreshUi.
     */
    private var hasLegIntOption: Boolean = true
    /**
     * Records which values changed, as reported by saveAndDismiss: 1 after a consent change, 2
     * after a legitimate-interest change, 3 after both. Example: from 0, a consent toggle gives 1
     * and a later legitimate-interest toggle gives 3; starting with legitimate interest instead
     * gives 2, then 3.
     */
    private var consentState: Int = STATE_DEFAULT
    /**
     * True only while setConsentState sets legIntCheckBox from the SDK, so that box's
     * checked-change listener returns early.
     */
    private var syncingLegInt: Boolean = false
    /**
     * Theme background after ButtonFocusStyleHelper.normalizeColor; null when the theme has none,
     * and then the header keeps its layout background.
     */
    private var backgroundColor: String? = null

    private var pcData: CategoryUiData? = null

    private var purposeData: PurposeData? = null

    /**
     * Must be set before saveAndDismiss runs, since it is dereferenced there with !!.
     */
    private var actionListener: ActionListenerHolder? = null

    /**
     * These setters only store values; sdk and pcData must be in place before the view is created,
     * because refreshUi and onResume dereference them with !!.
     */
    fun setSdk(otPublishersHeadlessSDK: OTPublishersHeadlessSDK) {
        sdk = otPublishersHeadlessSDK
    }

    fun setPcData(pcdata: CategoryUiData) {
        pcData = pcdata
    }

    fun setActionListener(actionlistener: ActionListenerHolder) {
        actionListener = actionlistener
    }

    /**
     * Hooks show and key callbacks onto the dialog the base class builds, so sheet setup waits
     * until it is shown and dialog-level keys go to onDialogKey.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                onDialogShow(it as BottomSheetDialog)
            }

            setOnKeyListener { _, i, keyEvent ->
                return@setOnKeyListener onDialogKey(i, keyEvent)
            }
        }

    /**
     * Applies the shared bottom-sheet setup only when MobileDataUtils allows it for this tag, and
     * makes the sheet non-cancelable so back and outside touches cannot close it directly; back is
     * handled in onDialogKey, which saves first. The title is the group name, or left unset while
     * groupDetails is null.
     */
    private fun onDialogShow(dialog: BottomSheetDialog) {
        if (MobileDataUtils.canApplyDialogSetup(activity, "OT_PConCreateDialog")) {
            DialogHelper.setupBottomSheet(requireActivity(), dialog)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        groupDetails?.let {
            dialog.setTitle(it.optString("groupName"))
        }
    }

    /**
     * Back on key release saves and dismisses. For LEFT, the details button, legIntRow and
     * subgroupRow act here only when an accessibility manager is enabled, while the vendor list
     * button acts regardless; anything else returns false so the key is handled as usual.
     */
    private fun onDialogKey(i: Int, keyEvent: KeyEvent): Boolean {
        return when {
            keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP -> {
                saveAndDismiss()
                return true
            }

            ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT -> {
                when {
                    detailsButton.hasFocus() && AccessibilityHelper.enabledAccessibilityManager(requireContext()) != null -> {
                        showGroupDetailsDialog(); true
                    }

                    legIntRow.hasFocus() && AccessibilityHelper.enabledAccessibilityManager(requireContext()) != null -> {
                        toggleConsent(); true
                    }

                    subgroupRow.hasFocus() && AccessibilityHelper.enabledAccessibilityManager(requireContext()) != null -> {
                        selectOptOut(); true
                    }

                    vendorListButton.hasFocus() -> {
                        showVendorList(); true
                    }

                    else -> false
                }
            }

            else -> false
        }
    }

    /**
     * Applies the dialog theme before the dialog is created and keeps the context in appContext.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ThemeIds.dialogStyle)
        appContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A themed inflater is cloned only when CommonUtils asks for the custom theme; otherwise
        // the given inflater is used unchanged.
        val context = requireContext()
        val baseInflater =
            if (CommonUtils.shouldApplyCustomTheme(context)) {
                val themeId = ThemeIds.inflaterTheme
                inflater.cloneInContext(ContextThemeWrapper(context, themeId))
            } else inflater
        val view =
            baseInflater.inflate(LayoutIds.tvPurposeDetail, container, false)
        // bindViews must run before refreshUi, which writes to the bound views.
        bindViews(view)
        refreshUi()
        val a11ymanger: AccessibilityManager = requireContext().getSystemService(
            Context.ACCESSIBILITY_SERVICE
        ) as AccessibilityManager
        // Accessibility extras are installed only when the accessibility service is on: the group
        // name and subgroup header become headings, and the rows and buttons get delegates built
        // around this fragment.
        if(a11ymanger.isEnabled){
            ViewCompat.setAccessibilityHeading(groupNameText, true)
            ViewCompat.setAccessibilityHeading(headerDescText, true)
            moreButton.contentDescription = pcData?.theme?.accessibility?.contentDescription()!!
            ViewCompat.setAccessibilityDelegate(legIntRow, TvCheckBoxAccessibilityDelegateCompat(this))
            subgroupRow.accessibilityDelegate = TvCheckBoxAccessibilityDelegate(this)
            detailsButton.accessibilityDelegate = BackActionAccessibilityDelegate(this)
            vendorListButton.accessibilityDelegate = ToggleActionAccessibilityDelegate(this)
            sdkListButton.accessibilityDelegate = SaveActionAccessibilityDelegate(this)
        }
        return view
    }

    /**
     * Looks up each view with requireViewById, which throws if an id is absent from the layout,
     * and wires the listeners. Every legitimate-interest write in this file starts from the
     * checked-change listener on legIntCheckBox, so any code that flips that box goes through it.
     */
    fun bindViews(view: View) {
        groupNameText = view.requireViewById(ResourceIds.groupNameText)
        descriptionText = view.requireViewById(ResourceIds.descriptionText)
        childRecyclerView = view.requireViewById(ResourceIds.childRecyclerView)
        headerDescText = view.requireViewById(ResourceIds.headerDescText)
        dividerView = view.requireViewById(ResourceIds.dividerView)
        headerLayout = view.requireViewById(ResourceIds.headerLayout)
        legIntRow = view.requireViewById(ResourceIds.legIntRow)
        subgroupRow = view.requireViewById(ResourceIds.subgroupRow)
        optInCheckBox = view.requireViewById(ResourceIds.optInCheckBox)
        optOutCheckBox = view.requireViewById(ResourceIds.optOutCheckBox)
        consentLabel = view.requireViewById(ResourceIds.consentLabel)
        legIntLabel = view.requireViewById(ResourceIds.legIntLabel)
        legalText = view.requireViewById(ResourceIds.legalText)
        legIntStatusText = view.requireViewById(ResourceIds.legIntStatusText)
        consentCheckBox = view.requireViewById(ResourceIds.consentCheckBox)
        legIntCheckBox = view.requireViewById(ResourceIds.legIntCheckBox)
        moreButton = view.requireViewById(ResourceIds.moreButton)
        vendorsLinkedText = view.requireViewById(ResourceIds.vendorsLinkedText)

        // The child list's own size does not depend on its items, so setHasFixedSize lets item
        // changes skip re-measuring the list.
        childRecyclerView.setHasFixedSize(true)
        childRecyclerView.layoutManager = LinearLayoutManager(activity)

        legIntRow.onFocusChangeListener = this
        subgroupRow.onFocusChangeListener = this
        moreButton.setOnKeyListener(this)
        legalText.setOnKeyListener(this)
        moreButton.onFocusChangeListener = this
        subgroupContainer = view.requireViewById(ResourceIds.subgroupContainer)
        sdkListButton = view.requireViewById(ResourceIds.sdkListButton)
        consentIcon = view.requireViewById(ResourceIds.consentIcon)
        legIntIcon = view.requireViewById(ResourceIds.legIntIcon)
        expandIcon = view.requireViewById(ResourceIds.expandIcon)


        // Writes the new legitimate-interest value for this group to the SDK, then keeps the
        // parent/child hierarchy in step, redraws the child list and marks consentState.
        legIntCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (syncingLegInt) return@setOnCheckedChangeListener
            run {
                sdk!!.updatePurposeLegitInterest(groupDetails!!.optString("groupId"), isChecked)
                OTLogger.log(
                    "OneTrust", Log.ERROR,
                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                )
                // A top-level group with children pushes the value to every child; a child with a
                // parent pushes it to the parent. A group that has both keys, or neither, gets
                // only its own update. Example: unchecking a child whose parent is P calls
                // updateParentLegInt(P, false).
                when {
                    groupDetails!!.has("children") && CommonUtils.isNullOrEmpty(groupDetails!!.optString("parent")) -> updateChildrenLegInt(
                        sdk!!,
                        groupDetails!!,
                        isChecked
                    )

                    !groupDetails!!.has("children") && !CommonUtils.isNullOrEmpty(groupDetails!!.optString("parent")) -> updateParentLegInt(
                        groupDetails!!.optString("parent"), isChecked
                    )
                }
                childAdapter?.notifyDataSetChanged()
                // 0 or 2 become 2, while 1 or 3 become 3, so an earlier consent change is kept.
                consentState = if (consentState == 0 || consentState == 2) 2 else 3
            }
        }
        consentSection = view.requireViewById(ResourceIds.consentSection)
        vendorListButton = view.requireViewById(ResourceIds.vendorListButton)
        legIntSection = view.requireViewById(ResourceIds.legIntSection)
        detailsButton = view.requireViewById(ResourceIds.detailsButton)
        vendorListButton.setOnKeyListener(this)
        vendorListButton.onFocusChangeListener = this
        detailsButton.setOnKeyListener(this)
        detailsButton.onFocusChangeListener = this
        sdkListButton.setOnKeyListener(this)
        sdkListButton.onFocusChangeListener = this
        // On legIntRow a LEFT press toggles consent; applyLegIntColors colors this row together
        // with consentCheckBox and consentLabel.
        legIntRow.setOnKeyListener { _, i, key ->
            when (ButtonFocusStyleHelper.resolveKeyCode(i, key)) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    toggleConsent(); true
                }
                else -> false
            }
        }

        // On subgroupRow a LEFT press goes to selectOptOut, which flips legIntCheckBox or selects
        // opt-out depending on hasLegIntOption.
        subgroupRow.setOnKeyListener { _, i, key ->
            when (ButtonFocusStyleHelper.resolveKeyCode(i, key)) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    selectOptOut()
                    true
                }

                else -> false
            }
        }
        // A click on moreButton saves the current state and closes the sheet.
        moreButton.setOnClickListener { saveAndDismiss() }
    }

    /**
     * Renders groupDetails and pcData into the bound views, so both must be set: purposeData and
     * pcData's theme are dereferenced with !!. Most visibilities are reset to GONE first and then
     * switched on by later conditions, which lets a second call after setGroupDetails start those
     * views over.
     */
    fun refreshUi() {
        purposeData = groupDetails?.let { PurposeDataMapper.fromJson(it) }
        // True when pcData shows the legitimate-interest toggle or has non-empty
        // legitimate-interest text; a null pcData gives false, which selects the opt-in/opt-out
        // pair.
        hasLegIntOption = pcData?.showLegIntToggle() == true || !pcData?.detailProperties()?.legIntText().isNullOrEmpty()
        DialogHelper.setText(
            requireContext(),
            groupNameText,
            groupDetails?.optString("groupName")
        )
        consentLabel.text = pcData?.detailProperties()?.consentTitle()
        legIntLabel.text = pcData?.detailProperties()?.legIntToggleTitle()

        legalText.visibility = View.GONE
        descriptionText.visibility = View.GONE
        // Only one text block is shown: an IAB purpose with a non-empty descriptionLegal shows
        // legalText, and anything else shows groupDescription in descriptionText.
        when {
            purposeData?.isIabPurpose()!! && !CommonUtils.isNullOrEmpty(groupDetails!!.optString("descriptionLegal")) -> {
                legalText.visibility = View.VISIBLE
                DialogHelper.setText(
                    requireContext(),
                    legalText,
                    groupDetails?.optString("descriptionLegal")
                )
            }

            else -> {
                descriptionText.visibility = View.VISIBLE
                DialogHelper.setText(
                    requireContext(),
                    descriptionText,
                    groupDetails?.optString("groupDescription")
                )
            }
        }
        vendorListButton.text = pcData?.detailProperties()?.vendorListProperty()?.labelProperty()?.text()
        detailsButton.text = pcData?.detailProperties()?.detailsProperty()?.labelProperty()?.text()

        consentSection.visibility = View.GONE
        legIntSection.visibility = View.GONE

        // These sections need both a PurposeData flag and a non-empty button label; later checks
        // on groupProperties and illustrationEnabled can also switch them on, but nothing below
        // hides them again.
        if (purposeData?.isIabPurpose()!! && !pcData?.detailProperties()?.vendorListProperty()
                ?.labelProperty()?.text().isNullOrEmpty()
        ) consentSection.visibility = View.VISIBLE
        if (purposeData?.hasIllustration()!! && !pcData?.detailProperties()?.detailsProperty()
                ?.labelProperty()?.text().isNullOrEmpty()
        ) legIntSection.visibility = View.VISIBLE
        moreButton.visibility = View.VISIBLE
        try {
            // optString gives an empty string for a missing key, so the linked-vendors text is
            // hidden when vendorsLinkedInfo is absent.
            val vendorsLinkedInfo = groupDetails?.optString("vendorsLinkedInfo")

            if (!CommonUtils.isNullOrEmpty(vendorsLinkedInfo)) {
                DialogHelper.setText(requireContext(), vendorsLinkedText, vendorsLinkedInfo)
                vendorsLinkedText.visibility = View.VISIBLE
                vendorsLinkedText.setTextColor(android.graphics.Color.parseColor(pcData?.detailProperties()?.vendorsLinkedProperty()?.textColor()!!))
            } else {
                vendorsLinkedText.visibility = View.GONE
            }
        } catch (ex: JSONException) {
            OTLogger.logError(
                TAG,
                "json exception on vendor count calculation" + ex.message
            )
        }
        // Text and icon colors fall back to a fixed color string when the theme's text color is
        // null or empty.
        val tvuiProperty = pcData?.uiTheme()!!
        backgroundColor = tvuiProperty.backgroundColor?.let { ButtonFocusStyleHelper.normalizeColor(it) }
        val textColor = if (tvuiProperty.textStyle.color?.isNotEmpty() == true)
            tvuiProperty.textStyle.color!! else "#696969"

        descriptionText.setTextColor(android.graphics.Color.parseColor(textColor))
        groupNameText.setTextColor(android.graphics.Color.parseColor(textColor))
        backgroundColor?.let { headerLayout.setBackgroundColor(android.graphics.Color.parseColor(it)) }
        dividerView.setBackgroundColor(android.graphics.Color.parseColor(textColor))
        headerDescText.setTextColor(android.graphics.Color.parseColor(textColor))
        legalText.setTextColor(android.graphics.Color.parseColor(textColor))

        ButtonFocusStyleHelper.applyButtonStyle(
            false, vendorListButton,
            tvuiProperty.buttonStyle
        )
        ButtonFocusStyleHelper.applyButtonStyle(
            false, detailsButton,
            tvuiProperty.buttonStyle
        )
        ButtonFocusStyleHelper.applyButtonStyle(
            false, sdkListButton,
            tvuiProperty.buttonStyle
        )
        // Rows start in their unfocused look: the theme text color on a transparent background.
        applyLegIntColors(textColor, transparentColor)
        applySubgroupColors(textColor, transparentColor)

        consentIcon.drawable.setTint(android.graphics.Color.parseColor(textColor))
        expandIcon.drawable.setTint(android.graphics.Color.parseColor(textColor))
        legIntIcon.drawable.setTint(android.graphics.Color.parseColor(textColor))

        val textColorOnUnSelected = if (tvuiProperty.textStyle.color?.isNotEmpty() == true)
            tvuiProperty.textStyle.color!! else "#696969"
        ButtonFocusStyleHelper.applyImageButtonStyle(
            false, tvuiProperty.buttonStyle,
            moreButton, textColorOnUnSelected
        )
        val pm = purposeData!!
        pm.let {
            // Rows are hidden first. legIntRow appears when consent is shown or editable, and for
            // IAB purposes subgroupRow appears when the legitimate-interest toggle is shown,
            // before the status branches below adjust them. Example: an IAB purpose with only
            // showLegIntToggle true shows subgroupRow alone.
            legIntRow.visibility = View.GONE
            subgroupRow.visibility = View.GONE

            if (it.showConsentToggle || it.consentEditable) {
                legIntRow.visibility = View.VISIBLE
            }
            if (it.isIab) {
                if (it.consentEditable) {
                    legIntRow.visibility = View.VISIBLE
                }
                if (it.showLegIntToggle) {
                    subgroupRow.visibility = View.VISIBLE
                }
            }

            // Moving down from moreButton lands on legIntRow when it is shown, and otherwise on
            // the description text.
            if (legIntRow.visibility == View.VISIBLE) {
                moreButton.nextFocusDownId = legIntRow.id
            } else {
                moreButton.nextFocusDownId = descriptionText.id
            }

            if (it.isIab && pcData?.groupProperties?.vendorListButtonProperty?.label?.value?.isNotEmpty() == true) {
                consentSection.visibility = View.VISIBLE
            }

            if (it.illustrationEnabled) {
                legIntSection.visibility = View.VISIBLE
            }

            // The SDK-list container is shown only when hasSdks and showSdkList are both true.
            subgroupContainer.visibility = if (it.hasSdks && it.showSdkList) View.VISIBLE else View.GONE

            sdkListButton.text = pcData?.groupProperties?.sdkListButtonProperty?.label?.value
            // An always-active purpose skips checkbox setup and shows the theme's status label
            // only when that label is non-empty.
            if (purposeData != null && purposeData!!.isAlwaysActive()) {
                val cd = pcData?.uiTheme()!!
                val consentText = cd.statusLabel.value

                if (!CommonUtils.isNullOrEmpty(consentText)) {
                    legIntStatusText.visibility = View.VISIBLE
                    legIntStatusText.text = consentText
                    legIntStatusText.setTextColor(
                        ColorHelper.resolveColor(
                            Color.GRAY,
                            cd.textStyle.color
                        )
                    )
                }

            } else {
                val pm = purposeData!!
                // Opt-in/opt-out mode: the radio-like pair replaces both checkboxes.
                if (!hasLegIntOption) {
                    if (optInCheckBox != null) optInCheckBox.visibility = View.VISIBLE
                    if (optOutCheckBox != null) optOutCheckBox.visibility = View.VISIBLE
                    if (consentCheckBox != null) consentCheckBox.visibility = View.GONE
                    if (legIntCheckBox != null) legIntCheckBox.visibility = View.GONE
                    // optInt gives 0 for a missing key, so only an explicit -1 means no consent
                    // toggle. Since hasLegIntOption is false here, the check below reduces to
                    // !pm.showConsentToggle; in that case both rows follow the flag, so
                    // consentToggleStatus -1 hides both.
                    val isConsentToggle = groupDetails?.optInt("consentToggleStatus") != -1
                    if (!(hasLegIntOption || pm.showConsentToggle)) {
                        if (legIntRow != null) legIntRow.visibility =
                            if (isConsentToggle) View.VISIBLE else View.GONE
                        if (subgroupRow != null) subgroupRow.visibility =
                            if (isConsentToggle) View.VISIBLE else View.GONE
                    }
                } else {
                    // Checkbox mode: IAB purposes take their consent label from iabConsentTitle,
                    // and other groups take it from the group properties.
                    optInCheckBox.visibility = View.GONE
                    optOutCheckBox.visibility = View.GONE
                    consentLabel.text =
                        if (pm.isIab) pcData?.iabConsentTitle else pcData?.groupProperties?.consentText
                    legIntLabel.text = pcData!!.legIntTitle

                    // The legitimate-interest row and checkbox show only when the toggle is
                    // enabled and the JSON carries legIntStatus; the SDK's local status then seeds
                    // the checkbox without firing its listener.
                    val legIntStatus = sdk!!.getPurposeLegitInterestLocal(groupDetails!!.optString("groupId"))
                    val visibility = if (pm.showLegIntToggle && groupDetails!!.has("legIntStatus")) View.VISIBLE else View.GONE

                    subgroupRow.visibility = visibility
                    legIntCheckBox.visibility = visibility
                    consentCheckBox.visibility = View.VISIBLE
                    setConsentState(visibility, legIntStatus)
                }

            }
        }

        // The subgroup header is shown only when the child list is built below.
        headerDescText.visibility = View.GONE
        dividerView.visibility = consentSection.visibility
        dividerView.visibility = legIntSection.visibility
        // The child list is built only when skipChildAdapterSetup was not called and the purpose
        // reports children; each such call makes a new ChildGroupAdapter over the JSON children
        // array, and requireNonNull throws if that array is missing. The divider then follows
        // subgroupRow, and it is hidden otherwise.
        if (!skipChildAdapter && pcData != null && pcData?.purposeData()?.hasChildren() == true) {
            val childrenArray = Objects.requireNonNull(groupDetails!!.optJSONArray("children"))
            childAdapter = ChildGroupAdapter(
                childrenArray, requireContext(),
                sdk!!,
                this,
                pcData!!
            )
            childRecyclerView.adapter = childAdapter
            headerDescText.text = pcData?.detailProperties()?.subgroupTitle()
            headerDescText.visibility = View.VISIBLE
            dividerView.visibility = subgroupRow.visibility
        } else {
            dividerView.visibility = View.GONE
        }
    }

    /**
     * Seeds the two checkboxes from the SDK's local statuses, where 1 means on. The
     * legitimate-interest box is set only when visibility is VISIBLE; the consent box is always
     * set, and stays unchecked when sdk is null or the status is anything but 1.
     */
    fun setConsentState(visibility: Int, legIntStatus: Int) {
        if (visibility == View.VISIBLE) {
            // CompoundButton runs its checked-change listener when the value actually changes. The
            // listener bound in bindViews is skipped here, so setting the box from the SDK does not
            // write back, propagate to the parent or children, or update consentState.
            syncingLegInt = true
            legIntCheckBox.isChecked = legIntStatus == 1
            syncingLegInt = false
        }

        val consentStatus = sdk?.getPurposeConsentLocal(groupDetails!!.optString("groupId"))
        consentCheckBox.isChecked = consentStatus != null && consentStatus == 1
    }

    /**
     * Both color states get the same color, so the tint does not depend on checked state; only
     * onFocusChange switches colors, by calling this again. Colors legIntRow with consentCheckBox,
     * optInCheckBox, consentLabel and legIntStatusText. Both arguments must be strings
     * Color.parseColor accepts, such as #RRGGBB or #AARRGGBB.
     */
    fun applyLegIntColors(textColorOnSelected: String, transparent: String) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(
            android.graphics.Color.parseColor(textColorOnSelected),
            android.graphics.Color.parseColor(textColorOnSelected)
        )
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(consentCheckBox, ColorStateList(states, colors))
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(optInCheckBox, ColorStateList(states, colors))
        legIntStatusText.setTextColor(android.graphics.Color.parseColor(textColorOnSelected))
        consentLabel.setTextColor(android.graphics.Color.parseColor(textColorOnSelected))
        legIntRow.setBackgroundColor(android.graphics.Color.parseColor(transparent))
        ButtonFocusStyleHelper.applyTextViewColor(consentLabel, textColorOnSelected)
    }

    /**
     * Same scheme for subgroupRow and its widgets: legIntCheckBox, optOutCheckBox and legIntLabel.
     */
    fun applySubgroupColors(textColorOnSelected: String, transparent: String) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(
            android.graphics.Color.parseColor(textColorOnSelected),
            android.graphics.Color.parseColor(textColorOnSelected)
        )
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(legIntCheckBox, ColorStateList(states, colors))
        androidx.core.widget.CompoundButtonCompat.setButtonTintList(optOutCheckBox, ColorStateList(states, colors))
        legIntLabel.setTextColor(android.graphics.Color.parseColor(textColorOnSelected))
        subgroupRow.setBackgroundColor(android.graphics.Color.parseColor(transparent))
        ButtonFocusStyleHelper.applyTextViewColor(legIntLabel, textColorOnSelected)
    }

    /**
     * Re-reads the SDK's local statuses on every resume so the boxes match the stored values. With
     * the legitimate-interest toggle enabled, a status of -1 leaves that box untouched and only
     * consent is synced.
     */
    override fun onResume() {
        super.onResume()
        val legIntStatus = sdk!!.getPurposeLegitInterestLocal(groupDetails!!.optString("groupId"))
        val visibility = if (legIntStatus != -1) View.VISIBLE else View.GONE

        if (pcData != null && pcData?.legIntToggleEnabled == true) {
            setConsentState(visibility, legIntStatus)
        } else {
            // initialize consent checkboxes
            val consentStatus = sdk?.getPurposeConsentLocal(groupDetails!!.optString("groupId"))
            // Only a status of exactly 1 counts as consent, and a null sdk counts as not
            // consented. Example: status 0 in opt-in/opt-out mode checks opt-out and clears
            // opt-in.
            val isConsentEnabled = consentStatus != null && consentStatus == 1
            if (hasLegIntOption) {
                consentCheckBox?.isChecked = isConsentEnabled
            } else {
                // initialize consent checkboxes
                if (isConsentEnabled) {
                    optInCheckBox?.isChecked = true
                    optOutCheckBox?.isChecked = false
                } else {
                    optOutCheckBox?.isChecked = true
                    optInCheckBox?.isChecked = false
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is docked to the end edge at a fixed width and full height. It gets the theme
        // background when one is set.
        dialog?.let {
            val window = it.window
            window?.let {
                val layoutParams = it.attributes
                layoutParams.gravity = Gravity.END
                layoutParams.width =
                    resources.getDimensionPixelSize(DimenIds.tvDetailDialogWidth)
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                it.attributes = layoutParams
                it.setWindowAnimations(ThemeIds.windowAnimation)
                // The theme color is normalized before parsing; without a theme color the decor
                // view keeps its default background.
                pcData?.theme?.backgroundColor?.let { color ->
                    it.decorView.setBackgroundColor(android.graphics.Color.parseColor(
                        ButtonFocusStyleHelper.normalizeColor(color)
                    ))
                }
            }
        }
    }

    /**
     * Reads the stored consent and legitimate-interest statuses, each true only when exactly 1,
     * and reports them with consentState to the action listener before dismissing. Every dismissal
     * in this file goes through here.
     */
    fun saveAndDismiss() {
        val groupStatus: Boolean =
            sdk!!.getPurposeConsentLocal(groupDetails!!.optString("groupId")) == 1
        val legIntStatus: Boolean =
            sdk!!.getPurposeLegitInterestLocal(groupDetails!!.optString("groupId")) == 1
        actionListener!!.listener.onConsentChanged(
            consentState,
            groupStatus,
            legIntStatus
        )
        dismiss()
    }

    /**
     * In checkbox mode this flips the consent box and the SDK value; consentState becomes 1 from 0
     * or 1, and 3 from 2 or 3. In opt-in/opt-out mode it selects opt-in only when opt-in is not
     * already selected, so a second press does nothing.
     */
    fun toggleConsent() {
        if (hasLegIntOption) {
            val isChecked = !consentCheckBox.isChecked
            consentCheckBox.isChecked = isChecked
            updateConsent(isChecked)
            consentState = if (consentState > 1) 3 else 1
        } else {
            if (optInCheckBox?.isChecked == false) {
                updateConsent(true)
                optInCheckBox.isChecked = true
                optOutCheckBox?.isChecked = false
                consentState = 1
            }
        }
    }

    /**
     * In checkbox mode this flips legIntCheckBox, whose listener in bindViews then writes to the
     * SDK and updates consentState. In opt-in/opt-out mode it selects opt-out once, writing
     * consent false and setting consentState to 1.
     */
    fun selectOptOut() {
        if (hasLegIntOption) {
            legIntCheckBox.isChecked = !legIntCheckBox.isChecked
        } else {
            if (optOutCheckBox?.isChecked == false) {
                updateConsent(false)
                optInCheckBox?.isChecked = false
                optOutCheckBox.isChecked = true
                consentState = 1
            }
        }
    }

    /**
     * Writes the consent value for this group; for groups whose isIabPurpose flag is false or
     * missing, ConsentHelper.updateGroupConsent also receives the same value.
     */
    fun updateConsent(isChecked: Boolean) {
        val groupId = groupDetails!!.optString("groupId")
        OTLogger.log(
            "OneTrust", Log.ERROR,
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
        sdk!!.updatePurposeConsent(groupId, isChecked)

        if (!groupDetails!!.optBoolean("isIabPurpose")) {
            ConsentHelper(requireContext()).updateGroupConsent(
                sdk!!, groupId, isChecked
            )
        }
    }

    /**
     * Set by skipChildAdapterSetup, and only has an effect when set before refreshUi runs.
     */
    private var skipChildAdapter = false
    /**
     * Replaced by each refreshUi that builds the child list, and told to redraw after a
     * legitimate-interest change so that the child rows are rebound.
     */
    private var childAdapter: ChildGroupAdapter? = null

    /**
     * Focus goes to the first visible one of legIntRow and subgroupRow, or else to the
     * description. Accessibility focus is requested 100 ms later through a Handler on the current
     * thread, after the input focus request has been made.
     */
    fun requestInitialFocus() {
        if (legIntRow?.visibility == View.VISIBLE) {
            legIntRow.requestFocus()
            Handler().postDelayed({
                legIntRow.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }, 100)
        } else if (subgroupRow?.visibility == View.VISIBLE) {
            subgroupRow.requestFocus()
            Handler().postDelayed({
                subgroupRow.performAccessibilityAction(
                    AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
            }, 100)
        } else {
            descriptionText?.requestFocus()
            descriptionText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    companion object {
        /**
         * Initial consentState, meaning nothing has changed yet.
         */
        private const val STATE_DEFAULT = 0
        private const val TAG = "TVPCDetail"
        /**
         * Background given to the row color helpers for unfocused rows.
         */
        private val transparentColor = "#00FFFFFF"
        /**
         * Sets every child listed under children to the same legitimate-interest value. Any
         * exception, such as a missing children array, is logged and ends the loop, so children
         * after a failing one keep their old value. Example: three children with isChecked true
         * make three SDK calls.
         */
        fun updateChildrenLegInt(
            sdk: OTPublishersHeadlessSDK,
            groupData: JSONObject,
            isChecked: Boolean
        ) {
            try {
                for (i in 0 until (groupData.getJSONArray("children").length())) {
                    sdk.updatePurposeLegitInterest(
                        groupData.getJSONArray("children").getJSONObject(i).optString("groupId"),
                        isChecked
                    )
                }
            } catch (e: Exception) {
                OTLogger.logError(
                    TAG,
                    "error while updating subgroup LI status on TV, err : ${e.message}"
                )
            }
        }
    }

    /**
     * Sets the parent's legitimate interest to isChecked in both cases; only the true path catches
     * JSONException.
     */
    fun updateParentLegInt(parentId: String, isChecked: Boolean) {
        if (!isChecked) {
            sdk!!.updatePurposeLegitInterest(parentId, false)
            return
        }

        try {
            sdk!!.updatePurposeLegitInterest(parentId, true)
        } catch (e: JSONException) {
            OTLogger.logError(
                TAG,
                "error while updating parent LI status on TV, err: ${e.message}"
            )
        }

    }

    /**
     * The first call only stores the JSON, because the views are not built yet and onCreateView
     * renders it; later calls re-render at once.
     */
    fun setGroupDetails(groupJson: JSONObject) {
        val shouldRefreshUi = groupDetails != null
        groupDetails = groupJson
        if (shouldRefreshUi) {
            refreshUi()
        }
    }

    /**
     * The ConsentChangeListener callbacks are no-ops in this fragment.
     */
    override fun onChildListChanged() {}
    override fun onChildAction(isVendor: Int) {}
    override fun onConsentChanged(
        consentState: Int,
        previousConsentStatus: Boolean,
        isLegIntToggled: Boolean
    ) {
    }

    /**
     * Shows the details dialog under a fixed tag and skips it while a fragment with that tag is
     * added, so repeated LEFT presses do not stack copies. Nothing is shown when groupDetails is
     * null.
     */
    fun showGroupDetailsDialog() {
        var manager = childFragmentManager
        val fragmentManager =
            manager.findFragmentByTag("right_docked_dialog")
        if (fragmentManager == null || !fragmentManager.isAdded) {
            val dialog =
                groupDetails?.let { TvCategoryDetailDialogFragment.newInstance("GroupDetails", it) }
                    ?.also { it.categoryData = pcData }
            dialog?.show(
                manager,
                "right_docked_dialog"
            )
        }
    }

    /**
     * Opens the SDK list filtered to this group's id. uiProperty and sdkListFlag are class-level
     * fields of SdkListFragment, set after creating the instance but before show. Nothing opens
     * when sdk is null.
     */
    fun showSdkList() {
        val updatedPurposeList: MutableList<String?> = ArrayList()
        groupDetails?.optString("groupId")?.let { updatedPurposeList.add(it) }
        var sdkListFragment = sdk?.let {
            SdkListFragment.newInstance("OT_SDK_LIST", null,
                it, null,updatedPurposeList)

        }
        SdkListFragment.uiProperty = pcData?.theme
        SdkListFragment.sdkListFlag = pcData?.legIntToggleEnabled == true
        sdkListFragment?.show(childFragmentManager, "OT_SDK_LIST")
    }

    /**
     * optString never returns null, so the check fails only when groupDetails itself is null, and
     * a missing type maps the group id to an empty string. The vendor list opens with that
     * one-entry filter; nothing opens when sdk is null.
     */
    fun showVendorList() {
        val filterMap: MutableMap<String, String> = HashMap()
        if (groupDetails?.optString("groupId") != null && groupDetails?.optString("type") != null) {
            filterMap[groupDetails?.optString("groupId")!!] = groupDetails?.optString("type")!!
        }
        var vendorFragment = sdk?.let {
            TvVendorListFragment.newInstance(
                "OT_VENDOR_LIST", null, null,
                null, filterMap, it,
                it.otVendorUtils, true, "iab"
            )
        }
        vendorFragment?.show(childFragmentManager,"OT_VENDOR_LIST")
    }

    /**
     * Handles keys for the views that registered this fragment, matched by id. In opt-in/opt-out
     * mode it re-installs the label accessibility delegates and sends a content-changed event for
     * every key routed here. LEFT on the vendor, details and SDK-list buttons opens their dialogs
     * and consumes the key, and LEFT on moreButton or a back release saves and dismisses.
     */
    override fun onKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
        if (!hasLegIntOption) {
            if (view.id == legIntRow.id && ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (!optInCheckBox.isChecked) {
                    updateConsent(true)
                    optInCheckBox.isChecked = true
                    optOutCheckBox.isChecked = false
                    consentState = 1
                }
            } else if (view.id == subgroupRow.id && ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (!optOutCheckBox.isChecked) {
                    updateConsent(false)
                    optInCheckBox.isChecked = false
                    optOutCheckBox.isChecked = true
                    consentState = 1
                }
            }
            ViewCompat.setAccessibilityDelegate(consentLabel, ConsentLabelAccessibilityDelegate(this))
            ViewCompat.setAccessibilityDelegate(legIntLabel, LegIntLabelAccessibilityDelegate(this))
            consentLabel.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else {
            if (view.id == legIntRow.id && ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
                val isConsentChecked = !consentCheckBox.isChecked
                consentCheckBox.isChecked = isConsentChecked
                updateConsent(isConsentChecked)

            } else if (view.id == subgroupRow.id && ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
                legIntCheckBox.isChecked = !legIntCheckBox.isChecked
            }
        }
        if (view.id == vendorListButton.id && ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showVendorList()
            return true
        }
        if (view.id == detailsButton.id && ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showGroupDetailsDialog()
            return true
        }
        if (view.id == moreButton.id && ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            saveAndDismiss()
        }
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            saveAndDismiss()
        }

        // DOWN on legalText is consumed so focus does not move past it.
        if (view.id == legalText.id && keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true
        }

        if (view.id == sdkListButton.id && ButtonFocusStyleHelper.resolveKeyCode(i, keyEvent) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showSdkList()
            return true
        }

        return false
    }

    /**
     * Only has an effect when called before refreshUi runs.
     */
    fun skipChildAdapterSetup() {
        this.skipChildAdapter = true
    }

    /**
     * Focused rows and buttons take the theme's focused text and background colors; unfocused rows
     * return to the text color, or the fallback, on a transparent background. pcData, its theme
     * and the focused colors must be set, since they are dereferenced with !!.
     */
    override fun onFocusChange(view: View, focus: Boolean) {
        val theme: DataModel = pcData?.theme!!
        val textColorOnUnselected =
            if (theme.textStyle.color?.isNotEmpty() == true)
                theme.textStyle.color!! else "#696969"
        if(view.id == legIntRow.id){
            if(focus){
                applyLegIntColors(
                    theme.buttonStyle.focusedTextColor!!,
                    theme.buttonStyle.focusedBackgroundColor!!
                )
            }else{
                applyLegIntColors(
                    textColorOnUnselected,
                    transparentColor
                )
            }
        }
        if(view.id == subgroupRow.id){
            if(focus){
                applySubgroupColors(
                    theme.buttonStyle.focusedTextColor!!,
                    theme.buttonStyle.focusedBackgroundColor!!
                )
            }else{
                applySubgroupColors(
                    textColorOnUnselected,
                    transparentColor
                )
            }
        }

        if (view.id == vendorListButton.id) ButtonFocusStyleHelper.applyButtonStyle(
            focus, vendorListButton,
            theme.buttonStyle
        )
        if (view.id == detailsButton.id) ButtonFocusStyleHelper.applyButtonStyle(
            focus, detailsButton,
            theme.buttonStyle
        )
        if (view.id == sdkListButton.id) ButtonFocusStyleHelper.applyButtonStyle(
            focus, sdkListButton,
            theme.buttonStyle
        )
        if (view.id == moreButton.id) {
            val textColorOnSelected =
                if (theme.textStyle.color?.isNotEmpty() == true)
                    theme.textStyle.color!! else "#696969"
            ButtonFocusStyleHelper.applyImageButtonStyle(
                focus, theme.buttonStyle, moreButton,
                textColorOnSelected
            )
        }

    }

}
