/*
 * Shows a category's details in a bottom-sheet dialog pinned to the screen's end edge: a heading
 * name, a description taken from groupJson, a back button and an illustration list. onCreateView
 * binds the views, wires the back button and calls updateCategoryUi. That method applies text,
 * labels and colors from categoryData, then passes any iabIllustrations array to a
 * TvIllustrationAdapter. onStart sizes and places the window. Both a back-button click and a BACK
 * key release dismiss the dialog.
 */
package com.onetrust.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onetrust.otpublishers.headless.DimenIds
import com.onetrust.otpublishers.headless.Internal.CommonUtils
import com.onetrust.otpublishers.headless.Internal.JsonUtils
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.LayoutIds
import com.onetrust.otpublishers.headless.ResourceIds
import com.onetrust.otpublishers.headless.ThemeIds
import com.onetrust.otpublishers.headless.UI.Helper.ButtonFocusStyleHelper
import com.onetrust.otpublishers.headless.UI.Helper.DialogHelper
import com.onetrust.otpublishers.headless.UI.TVUI.adapter.TvIllustrationAdapter
import com.onetrust.otpublishers.headless.UI.TVUI.adapter.TvListAdapter
import com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.onetrust.otpublishers.headless.cmp.ui.ColorHelper
import com.onetrust.otpublishers.headless.cmp.ui.datamodels.CategoryUiData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Dialog fragment that displays the category details and illustrations for TV.
 */
class TvCategoryDetailDialogFragment :
    BottomSheetDialogFragment(),
    TvListAdapter.Listener,
    View.OnFocusChangeListener {

    /**
     * These views are bound in onCreateView; reading any of these five fields before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvCategoryName: TextView
    lateinit var tvCategoryDesc: TextView
    lateinit var subGrpList: RecyclerView
    lateinit var grpDetailLyt: LinearLayout
    lateinit var subGrpBack: ImageButton

    /**
     * Supplies the description text from its "groupName" key and the illustrations from
     * "iabIllustrations"; both steps are skipped when it is null.
     */
    var groupJson: JSONObject? = null
    /**
     * Supplies the name, close label, colors, text sizes and button style; every styling step is
     * skipped when it is null.
     */
    var categoryData: CategoryUiData? = null

    /**
     * Configures the dialog when it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listeners are attached to the dialog built by the superclass, so the show-time setup
        // and BACK key handling come with it.
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { handleDialogShow(it) }
        dialog.setOnKeyListener { dialog, keyCode, event ->
            handleDialogKey(dialog, keyCode, event)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for it to take
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.bottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // On a TV device the inflater is cloned with the TV theme; without a context or off TV the
        // plain inflater is used. A null result from the themed inflation falls back to the plain
        // inflater.
        var layoutInflater = inflater
        val themeWrapper = context
        val layoutRes = LayoutIds.tvCategoryDetailLayout

        val layout = if (themeWrapper != null) {
            val isTvDevice = CommonUtils.isTvDevice(themeWrapper)

            if (isTvDevice) {
                // Apply the TV theme to the inflater
                val contextThemeWrapper = ContextThemeWrapper(themeWrapper, ThemeIds.tvInflaterTheme)
                layoutInflater = inflater.cloneInContext(contextThemeWrapper)
            }

            // Inflate with the final (potentially themed) inflater
            layoutInflater.inflate(layoutRes, container, false)
                ?: inflater.inflate(LayoutIds.tvCategoryDetailLayout, container, false)
        } else {
            inflater.inflate(layoutRes, container, false)
        }
        // requireViewById throws if an id is missing, so the layout must contain all five views.
        tvCategoryName = layout.requireViewById(ResourceIds.tvCategoryName)
        tvCategoryDesc = layout.requireViewById(ResourceIds.tvCategoryDesc)
        subGrpList = layout.requireViewById(ResourceIds.subGrpList)
        grpDetailLyt = layout.requireViewById(ResourceIds.grpDetailLyt)
        subGrpBack = layout.requireViewById(ResourceIds.subGrpBack)

        subGrpList.setHasFixedSize(true)
        val manager = LinearLayoutManager(activity)
        subGrpList.layoutManager = manager
        // Listener setup and UI population run only after every view is bound, because both read
        // the lateinit fields.
        setupListeners()
        updateCategoryUi()
        return layout
    }

    private fun handleDialogShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        // Dialog configuration applies only when canShowDialog allows it; the non-cancelable flags
        // below are set either way.
        if (MobileDataUtils.canShowDialog(activity, "OT_PConCreateDialog")) {
            DialogHelper.configureDialog(requireActivity(), dialog)
        }

        // With cancel disabled, BACK and outside touches don't cancel the dialog by default;
        // handleDialogKey and the back button dismiss it instead.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun handleDialogKey(
        dialogInterface: DialogInterface,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Only the key release dismisses, so one BACK press (DOWN then UP) dismisses once; the
        // DOWN event returns false.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            dismiss()

            true
        } else {
            false
        }
    }

    private fun handleBackClick(view: View) {
        dismiss()
    }

    /**
     * When categoryData is set, this method calls requireContext, so the fragment must be
     * attached.
     */
    fun updateCategoryUi() {
        var selectedCategory = categoryData
        if (selectedCategory != null) {
            val context = requireContext()
            DialogHelper.setTextWithStyle(context, tvCategoryName, selectedCategory.name)
            ViewCompat.setAccessibilityHeading(tvCategoryName, true)
            // The description shows groupJson's groupName; optString gives an empty string when
            // the key is absent.
            groupJson?.let { json ->
                val nameContext = requireContext()
                DialogHelper.setTextWithStyle(
                    nameContext,
                    tvCategoryDesc,
                    json.optString("groupName"),
                )
                ViewCompat.setAccessibilityHeading(tvCategoryDesc, true)
            }
        }
        // set back label for back button
        selectedCategory = categoryData
        if (selectedCategory != null) {
            // The back button is shown and labeled only when categoryData exists; otherwise its
            // visibility stays as inflated.
            subGrpBack.visibility = View.VISIBLE
            subGrpBack.contentDescription =
                selectedCategory.properties.closeLabel.label()
        }
        selectedCategory = categoryData
        if (selectedCategory != null) {

            // A null or empty accent color becomes "#E8E8E8", and that value backs both text
            // colors below.
            val primaryColor = selectedCategory.properties.accentStyle.color.takeUnless { it.isNullOrEmpty() }
                ?: "#E8E8E8"
            val summaryTitle = selectedCategory.properties.summaryTitleTextProperty
            val purposeTitle = selectedCategory.properties.purposeTitleTextProperty

            // Text sizes are strings converted by toFloat and applied in sp. A null or empty size
            // keeps the layout's size, and a non-numeric one throws NumberFormatException.
            summaryTitle.textStyle.textSize?.takeUnless { CommonUtils.isEmptyString(it) }
                ?.let { tvCategoryName.textSize = it.toFloat() }
            purposeTitle.textStyle.textSize?.takeUnless { CommonUtils.isEmptyString(it) }
                ?.let { tvCategoryDesc.textSize = it.toFloat() }

            // Example: a summary textColor of "" with a null accent gives "#E8E8E8".
            // Color.parseColor throws IllegalArgumentException on strings it can't parse.
            val titleTextColor = summaryTitle.textColor.takeUnless { CommonUtils.isEmptyString(it) } ?: primaryColor
            val descriptionTextColor = purposeTitle.textColor.takeUnless { CommonUtils.isEmptyString(it) } ?: primaryColor

            tvCategoryName.setTextColor(Color.parseColor(titleTextColor))
            tvCategoryDesc.setTextColor(Color.parseColor(descriptionTextColor))

            // Color.GRAY is passed as getColorOrDefault's default.
            grpDetailLyt.setBackgroundColor(
                ColorHelper.getColorOrDefault(
                    Color.GRAY,
                    selectedCategory.properties.backgroundColor,
                ),
            )

            // This gives the back button its unfocused style; onFocusChange reapplies it with the
            // real focus state.
            ButtonFocusStyleHelper.applyButtonFocusStyle(
                false,
                selectedCategory.properties.buttonProperty,
                subGrpBack,
                selectedCategory.properties.accentStyle.color.takeUnless { it.isNullOrEmpty() }
                    ?: "#E8E8E8",
            )
        }
        // This is set whether or not categoryData exists.
        subGrpBack.nextFocusDownId = ResourceIds.subGrpBackNextFocus
        // load data
        loadIabIllustrations()
    }

    fun setupListeners() {
        subGrpBack.onFocusChangeListener = this
        subGrpBack.setOnClickListener(::handleBackClick)
    }

    /**
     * Loads IAB illustrations from the group JSON object.
     */
    fun loadIabIllustrations() {
        // Illustrations load only when groupJson exists, has the key and holds a non-empty array.
        // A non-array value makes getJSONArray throw JSONException, which is logged, and the list
        // gets no adapter.
        groupJson?.let { json ->
            if (json.has("iabIllustrations")) {
                try {
                    val illustrations = json.getJSONArray("iabIllustrations")
                    if (!JsonUtils.isEmpty(illustrations)) {
                        loadIllustrations(illustrations)
                    }
                } catch (e: JSONException) {
                    OTLogger.logError("TVIllustration", "Error parsing iab illustrations: ${e.message}")
                }
            }
        }
    }

    /**
     * Does nothing when categoryData is null. It replaces the description color from
     * updateCategoryUi with the accent color, or Color.GRAY via getColorOrDefault. The adapter
     * gets "#E8E8E8" only when the accent is null.
     */
    fun loadIllustrations(illustrations: JSONArray) {
        categoryData?.let { category ->
            val accentColorHex = category.properties.accentStyle.color
            tvCategoryDesc.setTextColor(
                ColorHelper.getColorOrDefault(Color.GRAY, accentColorHex),
            )

            // Set up the adapter with the provided illustrations
            subGrpList.adapter =
                TvIllustrationAdapter(
                    requireContext(),
                    accentColorHex ?: "#E8E8E8",
                    illustrations,
                )
        }
    }

    /**
     * All three listener callbacks have empty bodies, so list events change nothing here.
     */
    override fun onItemFocusChanged(position: Int, isSelected: Boolean, isLastPosition: Boolean) {
        // no-op
    }

    override fun onListEvent() {
        // no-op
    }

    override fun onItemClicked(position: Int) {
        // no-op
    }

    /**
     * The description becomes focusable only when accessibility is enabled, the UI mode is
     * television and Build.MANUFACTURER matches the checked name, ignoring case.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        fun isMobileAccessibilityEnabled(): Boolean {
            val m = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            return m.isEnabled
        }

        fun isFireTv(): Boolean {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
        }

        if (isMobileAccessibilityEnabled() && isFireTv()) {
            tvCategoryDesc.apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, once the window exists. It anchors the window to the end edge with
        // the dimen width and full height, then sets the window animation.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes.apply {
                gravity = Gravity.END
                width = resources.getDimensionPixelSize(DIALOG_WIDTH_RES)
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            window.attributes = layoutParams
            window.setWindowAnimations(ThemeIds.dialogWindowAnimation)

            // The decor background is set only when categoryData has a backgroundColor;
            // Color.parseColor throws if the normalized string is unparseable.
            categoryData?.let { category ->
                category.properties.backgroundColor?.let { backgroundColor ->
                    window.decorView.setBackgroundColor(
                        Color.parseColor(
                            ButtonFocusStyleHelper.normalizeColor(backgroundColor),
                        ),
                    )
                }
            }
        }
    }

    companion object {
        /** Resource ID for the preferred dialog width. */
        @JvmField
        val DIALOG_WIDTH_RES = DimenIds.tvDialogWidth

        /**
         * The tag goes into arguments under "TAG" and groupJson is assigned to the field;
         * categoryData is not set here.
         */
        fun newInstance(tag: String, groupJson: JSONObject): TvCategoryDetailDialogFragment =
            TvCategoryDetailDialogFragment().apply {
                arguments = Bundle().apply { putString("TAG", tag) }
                this.groupJson = groupJson
            }
    }

    /**
     * Handles focus change on the back button to style it accordingly.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Reacts only to the back button, with the same "#E8E8E8" accent fallback as
        // updateCategoryUi, and does nothing when categoryData is null.
        if (v.id == ResourceIds.subGrpBack) {
            categoryData?.let { cat ->
                val focusColor = cat.properties.accentStyle.color.takeUnless { it.isNullOrEmpty() }
                    ?: "#E8E8E8"

                ButtonFocusStyleHelper.applyButtonFocusStyle(
                    hasFocus,
                    cat.properties.buttonProperty,
                    subGrpBack,
                    focusColor,
                )
            }
        }
    }

}
