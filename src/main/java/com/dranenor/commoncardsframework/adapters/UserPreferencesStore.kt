package com.dranenor.commoncardsframework.adapters

import com.dranenor.kmm.framework.coroutine.DispatchersProvider
import com.dranenor.kmm.framework.coroutine.DefaultCoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Adapts the [UserPreferencesSource]/[UserPreferencesListener] push model
 * into a coroutines [AdapterItems].
 */
class UserPreferencesStore(
    private val preferencesSource: UserPrefsAdapterDelegate,
    private val dispatchers: DispatchersProvider = DefaultCoroutineDispatchers(),
) : UserPrefsListener, AdapterItems {
  /**
   * Starts with defaults until the source first reports.
   */
  private val preferencesState = MutableStateFlow(UserPreferences())
  private val scope = CoroutineScope(dispatchers.default)

  init {
    preferencesSource.setListener(this)
  }

  override fun onPublish(userPreferences: UserPreferences) {
    // Applied undispatched on the caller's thread, so preferencesFlow holds this value
    // right after this returns.
    scope.launch(start = CoroutineStart.UNDISPATCHED) {
      preferencesState.value = userPreferences
    }
  }

  override fun observeUserPreferences(): Flow<UserPreferences> = preferencesState
}
