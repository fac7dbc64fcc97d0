package com.dranenor.mobile4.screens.main.settings.support

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranenor.framework.rx.ObserverCallback
import com.dranenor.mobile4.app.AppComponent
import com.dranenor.mobile4.app.ComponentHelper
import com.dranenor.rx.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.syrario.android.speedtest.china.R

/**
 * Collects a name and email, lets the presenter validate them, and enables submit only while the
 * pair is valid.
 */
class ZendeskRequestEmailAndNameActivity : AppCompatActivity() {

    class ActivityInjection {
        companion object Injector {
            private val injectAction: (ZendeskRequestEmailAndNameActivity) -> Unit = {
                val component: ZendeskRequestEmailAndNameActivityComponent =
                    DaggerZendeskRequestEmailAndNameActivityComponent.builder()
                        .appComponent(ComponentHelper.getComponent(it, AppComponent::class.java))
                        .zendeskRequestEmailAndNameActivityModule(ZendeskRequestEmailAndNameActivityModule(it))
                        .build()
                component.inject(it)
            }

            fun inject(activity: ZendeskRequestEmailAndNameActivity) {
                injectAction(activity)
            }
        }
    }

    @Inject
    internal lateinit var presenter: ZendeskRequestPresenter

    /**
     * Recreated in every onStart because a disposed CompositeDisposable disposes anything added to
     * it afterwards.
     */
    lateinit var lifecycleDisposables: CompositeDisposable

    private fun handleState(state: ZendeskIdentityState) {
        when (state) {
            is ZendeskIdentityState.ValidState -> {
                findViewById<Button>(R.id.pillButton_submit_zendesk_identity).isEnabled =
                    state.isValid
            }
            ZendeskIdentityState.EmptyState -> {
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

        // Must run before any listener below can call presenter, which is unset until injection.
        ActivityInjection.inject(this)

        setContentView(R.layout.zendesk_request_email_activity)

        val toolbar = findViewById<Toolbar>(R.id.zendesk_request_email_activity_toolbar)

        setSupportActionBar(toolbar)
        // Show back button on toolbar before the title
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Both fields send the full name and email pair in that order, so the presenter always
        // validates the latest values whichever field changed.
        findViewById<EditText>(R.id.editText_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onIdentityChanged(
                    findViewById<EditText>(R.id.editText_name).text.toString(),
                    findViewById<EditText>(R.id.editText_email).text.toString()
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

        findViewById<EditText>(R.id.editText_name).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onIdentityChanged(
                    findViewById<EditText>(R.id.editText_name).text.toString(),
                    findViewById<EditText>(R.id.editText_email).text.toString()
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

        // Reads both fields at click time rather than reusing the last validated values.
        findViewById<Button>(R.id.pillButton_submit_zendesk_identity).setOnClickListener {
            presenter.submitIdentity(
                this@ZendeskRequestEmailAndNameActivity,
                findViewById<EditText>(R.id.editText_name).text.toString(),
                findViewById<EditText>(R.id.editText_email).text.toString()
            )
        }
    }

    override fun onStart() {
        super.onStart()

        lifecycleDisposables = CompositeDisposable()
        presenter.start()
        // States are moved to the main thread because handleState changes views and may finish the
        // activity.
        presenter.observe()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : ObserverCallback<ZendeskIdentityState>() {
                override fun onNext(state: ZendeskIdentityState) {
                    handleState(state)
                }
            }).addTo(lifecycleDisposables)
    }

    override fun onStop() {
        super.onStop()

        // Subscriptions are dropped before the presenter stops, so no state reaches the view after
        // stop.
        lifecycleDisposables.dispose()
        presenter.stop()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up button behaves like the device back button.
        onBackPressed()
        return true
    }
}
