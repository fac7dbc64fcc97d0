/*
 * Shows the preference center as a bottom sheet that cannot be cancelled by an outside touch.
 * onCreate runs first: it makes the SDK, takes its PurposesDataHandler and creates the
 * DialogHelper. onCreateView relies on those. It inflates the layout, using a themed context when
 * CommonUtils asks for one, and binds the views. It then styles the text from the
 * PreferenceCenterProperties and puts a PreferenceItemsAdapter in the list, sharing the same
 * handler. The Save button saves consent through the SDK and dismisses the sheet. The close
 * button, the back key and onAction(1) only dismiss it.
 */
package com.onetrust.otpublishers.headless.cmp.ucp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onetrust.otpublishers.headless.ColorResources
import com.onetrust.otpublishers.headless.Internal.CommonUtils
import com.onetrust.otpublishers.headless.Internal.Helper.PurposesDataHandler
import com.onetrust.otpublishers.headless.LayoutIds
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.ResourceIds
import com.onetrust.otpublishers.headless.StringResources
import com.onetrust.otpublishers.headless.ThemeIds
import com.onetrust.otpublishers.headless.UI.Helper.DialogHelper
import com.onetrust.otpublishers.headless.UI.UIProperty.PreferenceCenterProperties
import com.onetrust.otpublishers.headless.UI.UcActionListener
import com.onetrust.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.onetrust.otpublishers.headless.cmp.CmpPropertiesProvider
import com.onetrust.otpublishers.headless.cmp.ucp.ui.adapters.PreferenceItemsAdapter

class PreferenceCenterFragment : BottomSheetDialogFragment(), View.OnClickListener, UcActionListener {
    private lateinit var saveConsentPreferences: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var title: TextView
    private lateinit var mainText: TextView
    private lateinit var mainInfoText: TextView
    private lateinit var otPoweredByLogo: TextView
    private lateinit var closeConsentPref: ImageView
    private lateinit var headerDivider: View

    // Dialog
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Read once in onCreateView and passed to PreferenceItemsAdapter.
     */
    private var uiProperties: PreferenceCenterProperties? = null
    // SDK
    private var sdk: OTPublishersHeadlessSDK? = null

    // Preference center data
    private var context: Context? = null
    /**
     * Set in onCreate from the SDK. If it is null, the recycler view gets no adapter.
     */
    private var ucpHandler: PurposesDataHandler? = null
    /**
     * It is never called directly; while it is non-null, the static DialogHelper calls below run.
     */
    private var uiHelper: DialogHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When no context is attached, binding and styling are skipped and the bare layout
        // inflated at the end is returned.
        context = getContext()
        context?.let {
            val layout = LayoutIds.preferenceCenterLayout
            val commonUtils = CommonUtils
            val view: View = when {
                // The themed ContextThemeWrapper is used only for inflating, so only the inflated
                // views pick up preferenceCenterTheme.
                commonUtils.shouldUseCustomTheme(it) -> {
                    var customContext = ContextThemeWrapper(it, ThemeIds.preferenceCenterTheme)
                    inflater.cloneInContext(customContext).inflate(layout, container, false)
                }
                else -> inflater.inflate(layout, container, false)
            }
            DialogHelper.initialize(it, null)
            bindViews(view)
            saveConsentPreferences.setOnClickListener(this)
            // This replaces the close listener set in bindViews. Both end in dismiss().
            closeConsentPref.setOnClickListener(this)
            context?.let {
                uiProperties = CmpPropertiesProvider.getPreferenceCenterProperties(it)

                // Title
                title.text = uiProperties?.title
                title.setTextColor(Color.DKGRAY)

                // Main Text
                val mainTextProperty = uiProperties?.mainText
                // The text is shown only when show equals "true" ignoring case. For example,
                // "TRUE" shows it, while "yes", an empty string or a null property hides it.
                mainText.visibility =
                    if (mainTextProperty != null &&
                        java.lang.String.valueOf(true)
                            .equals(mainTextProperty.show, ignoreCase = true)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                mainText.setTextColor(Color.DKGRAY)
                // Runs only after onCreate has set uiHelper; otherwise the view keeps its layout
                // text.
                if (uiHelper != null) DialogHelper.setText(
                    it,
                    mainText,
                    mainTextProperty?.text
                )

                // Main Info Text
                val mainInfoTextProperty = uiProperties?.mainInfoText
                mainInfoText.visibility =
                    if (mainInfoTextProperty != null &&
                        java.lang.String.valueOf(true)
                            .equals(mainInfoTextProperty.show, ignoreCase = true)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                mainInfoText.setTextColor(Color.DKGRAY)
                if (uiHelper != null) DialogHelper.setText(
                    it,
                    mainInfoText,
                    mainInfoTextProperty?.text
                )

                // OT PowerBy logo
                otPoweredByLogo.visibility =
                    if (uiProperties?.showPoweredByLogo == true) View.VISIBLE else View.GONE
                otPoweredByLogo.text = requireContext().getString(StringResources.poweredByText)

                // The divider is hidden only for an empty list. A null preferenceItems leaves it
                // as the layout has it.
                uiProperties?.preferenceItems?.let { header ->
                    if (header.isEmpty()) headerDivider.visibility = View.GONE
                }

                // The fragment passes itself as the UcActionListener, so the adapter can close the
                // sheet through onAction(1).
                recyclerView.adapter = ucpHandler?.let { handler ->
                    PreferenceItemsAdapter(
                        it,
                        uiProperties,
                        this,
                        handler
                    )
                }

                // Set UI
                val color = this.resources.getColor(ColorResources.saveButtonBackground)
                // Tints the existing background drawable, so the button's shape from the layout is
                // kept.
                saveConsentPreferences.background.setTint(color)
                saveConsentPreferences.setTextColor(this.resources.getColor(ColorResources.saveButtonText))
                saveConsentPreferences.text = "Save My Choices"
            }
            return view
        }

        return inflater.inflate(LayoutIds.preferenceCenterLayout, container, false)
    }

    /**
     * The SDK is created before super.onCreate and made only once. Because retainInstance is set,
     * a retained fragment keeps its SDK and handler across configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getContext()?.let {
            if (sdk == null) {
                sdk = OTPublishersHeadlessSDK(it)
            }
        }
        super.onCreate(savedInstanceState)
        retainInstance = true
        sdk?.let {
            ucpHandler = it.getUcpHandler()
        }
        uiHelper = DialogHelper()
        // Fragment setup is handed to MobileDataUtils, together with the host activity and the
        // "OT_UC_PURPOSES" key.
        MobileDataUtils.setUpFragment(this, activity, "OT_UC_PURPOSES")
    }

    /**
     * Each lookup uses requireViewById, so the layout must contain every one of these ids.
     */
    private fun bindViews(view: View) {
        recyclerView = view.requireViewById(ResourceIds.preferencesRecyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)

        title = view.requireViewById(ResourceIds.preferenceCenterTitle)
        saveConsentPreferences = view.requireViewById(ResourceIds.saveButton)
        mainText = view.requireViewById(ResourceIds.mainTextView)
        mainInfoText = view.requireViewById(ResourceIds.mainInfoTextView)
        closeConsentPref = view.requireViewById(ResourceIds.closeButton)
        headerDivider = view.requireViewById(ResourceIds.headerDivider)

        closeConsentPref.setOnClickListener { onDismissClick() }
        otPoweredByLogo = view.requireViewById(ResourceIds.poweredByLogo)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The bottom sheet is adjusted and locked only once it is shown, because the listener
        // receives the shown dialog.
        dialog.setOnShowListener {
            bottomSheetDialog = it as BottomSheetDialog
            if (uiHelper != null) DialogHelper.adjustBottomSheet(activity, bottomSheetDialog)
            bottomSheetDialog?.setCancelable(false)
            bottomSheetDialog?.setCanceledOnTouchOutside(false)
            // Returning true for every key marks each key event as handled. Back dismisses the
            // sheet only on key release, so one press closes it once.
            bottomSheetDialog?.setOnKeyListener { d, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    onDismissClick()
                }
                true
            }
        }

        return dialog
    }

    private fun onDismissClick() {
        dismiss()
    }

    /**
     * The sheet is adjusted again after a rotation or size change, using the dialog saved when it
     * was shown.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (uiHelper != null) DialogHelper.adjustBottomSheet(activity, bottomSheetDialog)
    }

    override fun onClick(view: View) {
        when (view.id) {
            ResourceIds.saveButton -> {
                // The label passed to saveConsent is the only interaction name this screen sends.
                // The sheet is dismissed only after the save call returns.
                sdk!!.saveConsent("UC Preference Center - Confirm")
                dismiss()
            }
            ResourceIds.closeButton -> {
                dismiss()
            }
        }
    }

    /**
     * Only action 1 is handled here; other codes from the adapter are ignored.
     */
    override fun onAction(action: Int) {
        if (action == 1) dismiss()
    }

    companion object {
        const val VISIBLE = View.VISIBLE
    }
}
