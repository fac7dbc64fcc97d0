/*
 * Bridges a push-style delegate into a flow of user preferences: construction registers this
 * object as the delegate's listener, each onPublish stores the latest preferences, and observers
 * collect that stored state.
 */
package com.dranenor.commoncardsframework.adapters

import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class UserPrefsAdapterImpl(
    private val delegate: UserPrefsAdapterDelegate,
    private val dispatchers: DispatchersProvider = DefaultCoroutineDispatchers(),
) : UserPrefsAdapter, UserPrefsListener {

    /**
     * Holds default UserPreferences() until the first publish; as a StateFlow it keeps only the
     * latest value and skips a value equal to the current one.
     */
    private val _publisher = MutableStateFlow(UserPreferences())

    /**
     * Coroutines launched here start on the caller's thread and would move to the default
     * dispatcher only after a suspension.
     */
    private val coroutineScope = CoroutineScope(dispatchers.default)

    /**
     * Registering during construction lets the delegate call onPublish as soon as this object
     * exists.
     */
    init {
        delegate.setListener(this)
    }

    /**
     * Returns the state holder itself, so a new collector first receives the current preferences.
     */
    override fun observeUserPrefs(): Flow<UserPreferences> = _publisher

    override fun onPublish(userPreferences: UserPreferences) {
        // Set undispatched on the calling thread, so the new value is visible in publish order
        // when onPublish returns.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _publisher.value = userPreferences
        }
    }
}
