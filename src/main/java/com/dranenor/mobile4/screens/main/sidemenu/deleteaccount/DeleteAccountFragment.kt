/*
 * Shows the delete-account confirmation screen inside the side menu. On attach, a replaceable
 * static hook injects the SideMenuView by finding the component provider through the fragment's
 * context. On view creation, the fragment passes the delete_account string to sideMenu.showEmail
 * and inflates the confirmation layout.
 */
package com.dranenor.mobile4.screens.main.sidemenu.deleteaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dranenor.framework.ContextLookup
import com.dranenor.mobile4.screens.main.sidemenu.SideMenuView
import com.dranenor.view.viewBinding
import javax.inject.Inject
import org.syrario.android.speedtest.china.R
import org.syrario.android.speedtest.databinding.FragmentDeleteAccountConfirmationBinding

class DeleteAccountFragment : Fragment() {

    private val binding by viewBinding(FragmentDeleteAccountConfirmationBinding::bind)

    class FragmentInjector {

        companion object {

            // Replaceable hook that performs the fragment's dependency injection
            @JvmStatic
            var injector: (DeleteAccountFragment) -> Unit = { fragment ->
                ContextLookup.find(fragment.context, DeleteAccountComponent.Provider::class.java)
                        .deleteAccountFragmentComponent(fragment)
                        .inject(fragment)
            }

            @JvmStatic
            fun inject(fragment: DeleteAccountFragment) {
                // Every injection goes through the current value of injector.
                injector(fragment)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DeleteAccountFragment {
            return DeleteAccountFragment()
        }
    }

    @Inject lateinit var sideMenu: SideMenuView

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sideMenu is set before onCreateView reads it.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // sideMenu is lateinit, so this throws if injection has not run.
        sideMenu.showEmail(getString(R.string.delete_account))
        return inflater.inflate(R.layout.fragment_delete_account_confirmation, container, false)
    }
}
