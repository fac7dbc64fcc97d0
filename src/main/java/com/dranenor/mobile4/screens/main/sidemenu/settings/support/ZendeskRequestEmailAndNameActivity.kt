/*
 * This screen collects a name and email and creates a support account through the injected
 * presenter. Edits to either field send both current values to the presenter, and submit passes
 * them to onCreateAccount. AccountIncomplete toggles the submit button, and AccountComplete closes
 * the screen. The presenter's stream is subscribed in onStart and disposed in onStop, so states
 * reach the view only while the screen is started.
 */
package com.dranenor.mobile4.screens.main.sidemenu.settings.support

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.rx.manageWith
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.syrario.android.speedtest.databinding.ZendeskRequestEmailAndNameBinding
import javax.inject.Inject

class ZendeskRequestEmailAndNameActivity : AppCompatActivity()  {

    @Inject
    lateinit var presenter: SupportAccountPresenter

    lateinit var lifecycleDisposables: CompositeDisposable

    private lateinit var binding: ZendeskRequestEmailAndNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any listener can reach presenter, a lateinit field that the
        // Dagger component fills.
        Injector.inject(this)
        binding = ZendeskRequestEmailAndNameBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Both watchers send the name and email together, so the validated flag reflects both
        // fields as they are now, whichever one changed.
        binding.editTextEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onUserInfoUpdate(binding.editTextName.text.toString(),
                    binding.editTextEmail.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        binding.editTextName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onUserInfoUpdate(binding.editTextName.text.toString(),
                    binding.editTextEmail.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        // Both fields are read again at click time rather than reusing the values last validated.
        binding.submitButton.setOnClickListener {
            presenter.onCreateAccount(this, binding.editTextName.text.toString(), binding.editTextEmail.text.toString())
        }
    }

    override fun onStart() {
        super.onStart()

        // A fresh set is created on each start, since anything added to a CompositeDisposable
        // disposed in onStop is disposed at once.
        lifecycleDisposables = CompositeDisposable()
        presenter.onReady()
        // The PublishSubject drops states emitted while stopped, and observeOn moves rendering to
        // the main thread, where views may be touched.
        presenter.observe().observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : AlarmingObserver<UiSupportAccountState>() {
        override fun onNext(state: UiSupportAccountState) {
            renderState(state)
        }
    }).manageWith(lifecycleDisposables)
    }

    override fun onStop() {
        super.onStop()

        // The view subscription is dropped first, then the presenter disposes its own work, such
        // as a pending account request.
        lifecycleDisposables.dispose()
        presenter.onUnready()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun renderState(data: UiSupportAccountState) {

        when (data) {
            is UiSupportAccountState.AccountIncomplete -> {
                binding.submitButton.isEnabled = data.validated
            }
            is  UiSupportAccountState.AccountComplete -> {
                // The screen closes once the presenter reports the account as created.
                finish()
            }
        }
    }

    class Injector {
        companion object {
            private val sInject: (ZendeskRequestEmailAndNameActivity) -> Unit = { activity ->
                val appComponent: AppComponent = ComponentFinder.getComponent(activity, AppComponent::class.java)

                val component: ZendeskRequestEmailAndNameComponent = DaggerZendeskRequestEmailAndNameComponent
                    .builder()
                    .appComponent(appComponent)
                    .zendeskEmailAndNameRequestActivityModule(ZendeskEmailAndNameRequestActivityModule(activity))
                    .build()

                component.inject(activity)
            }

            fun inject(activity: ZendeskRequestEmailAndNameActivity) {
                sInject(activity)
            }
        }
    }
}
