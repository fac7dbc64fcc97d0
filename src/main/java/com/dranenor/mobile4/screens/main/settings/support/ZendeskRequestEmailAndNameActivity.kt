/*
 * Collects a name and an email, passes every edit of either field to SupportAccountPresenter, and
 * submits both values through the presenter when the button is tapped. Dependencies are injected
 * in onCreate, which must happen before any listener touches presenter. Between onStart and onStop
 * the screen subscribes to the presenter's state stream on the main thread. An incomplete account
 * enables or disables the submit button by its validated flag, and a complete account closes the
 * screen. The presenter's onReady and onUnready calls bracket that subscription.
 */
package com.dranenor.mobile4.screens.main.settings.support

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranenor.framework.rx.AlarmingObserver
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentFinder
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.SupportAccountPresenter
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.UiSupportAccountState
import com.dranenor.mobile4.screens.main.sidemenu.settings.support.ZendeskEmailAndNameRequestActivityModule
import com.dranenor.rx.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.china.R

class ZendeskRequestEmailAndNameActivity : AppCompatActivity() {

    class ActivityInjection {
        companion object Injector {
            private val injectAction: (ZendeskRequestEmailAndNameActivity) -> Unit = {
                val component: ZendeskRequestEmailAndNameActivityComponent =
                    DaggerZendeskRequestEmailAndNameActivityComponent.builder()
                        .appComponent(ComponentFinder.getComponent(it, AppComponent::class.java))
                        .zendeskRequestEmailAndNameActivityModule(ZendeskEmailAndNameRequestActivityModule(it))
                        .build()
                component.inject(it)
            }

            fun inject(activity: ZendeskRequestEmailAndNameActivity) {
                injectAction(activity)
            }
        }
    }

    @Inject
    internal lateinit var presenter: SupportAccountPresenter

    /**
     * Recreated in every onStart because a disposed CompositeDisposable immediately disposes
     * anything added later.
     */
    lateinit var lifecycleDisposables: CompositeDisposable

    private fun handleState(state: UiSupportAccountState) {
        when (state) {
            is UiSupportAccountState.AccountIncomplete -> {
                // The validated flag alone decides whether submitting is possible, so the button
                // stays in whatever state the last AccountIncomplete set.
                findViewById<Button>(R.id.submit_button)!!.isEnabled =
                    state.validated
            }
            UiSupportAccountState.AccountComplete -> {
                // An empty state is not a valid view state here, so the activity is closed.
                finish()
            }
            else -> {
                // Other states have no effect on the view.
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before presenter is read; accessing the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        ActivityInjection.inject(this)

        setContentView(R.layout.zendesk_request_email_and_name)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        // Show back button on toolbar before the title
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Each watcher reads both fields, so the presenter always receives the current pair
        // whichever field changed; typing in the email still sends the current name.
        findViewById<EditText>(R.id.edit_text_email)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onUserInfoUpdate(
                    findViewById<EditText>(R.id.edit_text_name)!!.text.toString(),
                    findViewById<EditText>(R.id.edit_text_email)!!.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // This watcher mirrors the email watcher, so edits in either field trigger the same
        // validation.
        findViewById<EditText>(R.id.edit_text_name)!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onUserInfoUpdate(
                    findViewById<EditText>(R.id.edit_text_name)!!.text.toString(),
                    findViewById<EditText>(R.id.edit_text_email)!!.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Submits the values currently in the fields, not the last ones sent to onUserInfoUpdate.
        findViewById<Button>(R.id.submit_button)!!.setOnClickListener {
            presenter.onCreateAccount(
                this@ZendeskRequestEmailAndNameActivity,
                findViewById<EditText>(R.id.edit_text_name)!!.text.toString(),
                findViewById<EditText>(R.id.edit_text_email)!!.text.toString()
            )
        }
    }

    override fun onStart() {
        super.onStart()

        lifecycleDisposables = CompositeDisposable()
        // The presenter is told the view is ready before the subscription starts, and onStop
        // reverses this order.
        presenter.onReady()
        // Observed on the main thread because handleState changes views and may call finish.
        presenter.observe()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : AlarmingObserver<UiSupportAccountState>() {
                override fun onNext(state: UiSupportAccountState) {
                    handleState(state)
                }
            }).addTo(lifecycleDisposables)
    }

    override fun onStop() {
        super.onStop()

        // Disposing first ensures no state reaches handleState after the presenter is marked
        // unready.
        lifecycleDisposables.dispose()
        presenter.onUnready()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up button behaves like the device back button.
        onBackPressed()
        return true
    }
}
