/*
 * Supplies the ad identifier. While signed out it is a random UUID kept in SettingsDb, and while
 * signed in it is a SHA-256 hash of the normalized email. The constructor loads or creates the
 * stored ID first, then subscribes to sign-in state for the app's lifetime. Each state swaps the
 * value held in an AtomicReference, which adsId reads. Only the random ID is persisted; the hash
 * stays in memory.
 */
package com.dranenor.mobile4.app.data

import com.dranenor.extensions.scopedDisposable
import com.dranenor.framework.rx.ObserverFactories
import com.dranenor.mobile4.app.data.accounts.signin.AccountSignInManager
import com.dranenor.mobile4.app.data.accounts.signin.SignInState
import com.dranenor.speedtest.ads.AdsIdProvider
import com.dranenor.speedtestengine.SettingsDb
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

private const val MIN_LENGTH = 22
private const val MAX_LENGTH = 150
private const val PPID_KEY = "anonymous_ppid:String"
private val PPID_PATTERN = Regex("^[0-9a-zA-Z+.=\\/\\-_$,{}]{$MIN_LENGTH,$MAX_LENGTH}$")

class AnonymousPpidManager(
    accountSignInManager: AccountSignInManager,
    private val settingsDb: SettingsDb
) : AdsIdProvider {

    // Declared before the init block, so this initializer runs first and adsId has a value before
    // any sign-in state arrives.
    private val ppid: AtomicReference<String> = AtomicReference(loadOrCreatePpid())

    init {
        accountSignInManager.observeSignInState()
            .subscribeWith(ObserverFactories.nextOf { state -> handleAccountState(state) })
            .scopedDisposable("App Scoped")
    }

    override val adsId: String
        get() = ppid.get()

    private fun handleAccountState(state: SignInState) {
        when (state) {
            is SignInState.SignInSuccess -> {
                val hashedEmail = normalizeAndHash(state.email)
                ppid.set(hashedEmail)
            }

            else -> {
                // Any state other than success reuses the persisted random ID, so the same ID
                // comes back after sign-out unless storage holds an invalid value.
                val randomPpid = loadOrCreatePpid()
                ppid.set(randomPpid)
            }
        }
    }

    private fun loadOrCreatePpid(): String {
        val storedValue = settingsDb.getString(PPID_KEY, null)

        // A stored value that fails the length or pattern check is replaced, and the new UUID
        // overwrites it.
        return if (storedValue != null && storedValue.isNotBlank() && isValidPpid(storedValue)) {
            storedValue
        } else {
            // A UUID string is 36 characters of hex digits and hyphens, which is within 22..150
            // and the allowed character set.
            UUID.randomUUID().toString()
                .also { settingsDb.putString(PPID_KEY, it) }
        }
    }

    private fun normalizeAndHash(value: String): String {
        val normalized = value.trim().lowercase()
        return sha256Hex(normalized)
            .requireValidPpid()
    }

    private fun sha256Hex(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
        // The 32 digest bytes become 64 lowercase hex characters, and %02x keeps each byte's
        // leading zero.
        return digest.joinToString("") { "%02x".format(it) }
    }

    private fun isValidPpid(ppid: String): Boolean {
        return ppid.length in MIN_LENGTH..MAX_LENGTH && PPID_PATTERN.matches(ppid)
    }

    private fun String.requireValidPpid(): String {
        // Throws IllegalStateException on failure, inside the sign-in observer's callback.
        check(isValidPpid(this)) {
            "Invalid PPID value: length must be between $MIN_LENGTH and $MAX_LENGTH characters, " +
                    "and only the following characters are allowed: a-z, A-Z, 0-9, + . = / _ - $ , { }"
        }
        return this
    }
}
