/*
 * Shows the delete-account confirmation screen in the side menu and turns a call-to-action phrase
 * inside a settings sentence into a link that opens a subscription-management URL. Dependencies
 * are injected in onAttach. onCreateView then sets the side menu title and inflates the layout.
 * onViewCreated configures the text view through the binding. A tap on the span goes through the
 * listener field, which builds a view intent from a string resource and starts it.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.dranenor.framework.FindInContextChain
import com.dranenor.mobile4.screens.main.sidemenu.SideMenu
import com.dranenor.view.ClickHandler
import com.dranenor.view.ClickableLinkSpan
import com.dranenor.view.viewBinding
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentDeleteAccountConfirmationBinding

class DeleteAccountConfirmationFragment : Fragment() {

    @Inject
    lateinit var sideMenu: SideMenu

    /**
     * Binds to the view that onCreateView inflates by hand, so binding is only usable from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentDeleteAccountConfirmationBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance() = DeleteAccountConfirmationFragment()
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that sideMenu is set before onCreateView reads it.
        Injector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sideMenu.setTitle(getString(R.string.delete_account))
        return inflater.inflate(R.layout.fragment_delete_account_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews()
    }

    private fun setViews() {
        binding.manageSubscriptionsCTA.apply {
            // A transparent highlight stops the link from showing a coloured background while it
            // is pressed.
            highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
            // Without LinkMovementMethod, the TextView would not forward taps to the
            // ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            text = createClickableSpan()
            // Lets accessibility services activate the span as well.
            ViewCompat.enableAccessibleClickableSpanSupport(this)
        }
    }

    // Makes the call-to-action part of the settings text a clickable link
    private fun createClickableSpan(): SpannableString {
        val cta = getString(R.string.delete_account_manage_subscriptions_cta_text)

        val content = getString(R.string.delete_account_manage_google_settings)

        // Only the first match is linked. For content "Manage in settings" and cta "settings",
        // start is 10 and end is 18. If cta is absent, start is -1 and setSpan throws.
        val start = content.indexOf(cta)
        val end = start + cta.length

        val spannable = SpannableString(content)

        spannable.setSpan(ClickableLinkSpan(listener, false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    private val listener = object : ClickHandler {
        override fun onClick() {
            val intent = getPlayStoreSubscriptionIntent()
            startActivity(intent)
        }
    }

    private fun getPlayStoreSubscriptionIntent() = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(getString(R.string.dranenor_settings_manage_subscriptions_url))
    }

    class Injector {
        companion object {

            private var fnInject: (DeleteAccountConfirmationFragment) -> Unit = { fragment ->
                FindInContextChain.findContextWith(
                    fragment.context,
                    DeleteAccountConfirmationSubComponent.DeleteAccountConfirmationFragmentSubComponentProvider::class.java
                ).createDeleteAccountConfirmationFragmentSubComponent(fragment).inject(fragment)
            }

            @JvmStatic
            fun inject(fragment: DeleteAccountConfirmationFragment) = fnInject(fragment)
        }
    }
}
