package com.dranenor.speedtest.consumermapssdk.prompt.permissions

import com.dranenor.android.AndroidVersion
import com.dranenor.speedtest.app.permissions.PermissionChecker

internal class PermissionStringsProvider(
    private val permissionChecker: PermissionChecker,
    private val permissionStringsConverter: (
        showSingleAcceptForeground: Boolean,
        showSingleAcceptFine: Boolean,
        showOnlyBackground: Boolean,
        showAllAccurate: Boolean
    ) -> List<String>
) : PermissionStringsSource {

    /**
     * Null means nothing to request. Either access is not supported, or location, fine and
     * background location are all held.
     */
    override fun getRequiredPermissions(): List<String>? {

        // No access
        if (hasAccess().not()) {
            return null
        }

        // All permissions granted: nothing to request.
        if (permissionChecker.hasCoarseLocation() &&
            permissionChecker.hasFineLocation() &&
            permissionChecker.hasBackgroundLocation()
        ) {
            return null
        }

        // Below API 30 the limited set is used; from API 30 up the full set is used.
        return if (AndroidVersion.significantVersion < 30) {
            getLimitedPermissionStrings()
        } else {
            getFullPermissionStrings()
        }
    }

    /* | =================================================================== | */
    // %%%                   Generic Permission Set (API >=30)            %%%
    /* | =================================================================== | */

    // Determines which permissions must be requested from the user
    private fun getFullPermissionStrings(): List<String> {
        // Fine is requested only when location is missing or background is held. For example, with
        // location held but fine and background missing, the fine flag is false. Once background
        // is also held, the fine flag becomes true.
        val hasCoarseLocation = permissionChecker.hasCoarseLocation()
        return permissionStringsConverter(
            // show foreground flow
            !hasCoarseLocation,
            // Show the fine location flow if it is missing and either
            // location is missing or background location is granted.
            (!permissionChecker.hasFineLocation()) && (
                !hasCoarseLocation || permissionChecker.hasBackgroundLocation()
            ),
            // show background flow
            !permissionChecker.hasBackgroundLocation() && permissionChecker.hasLocation(),
            false
        )
    }

    /* | =================================================================== | */
    // %%%                   Limited Permission Set (API < 30)             %%%
    /* | =================================================================== | */
    private fun getLimitedPermissionStrings(): List<String> =
        permissionStringsConverter(
            // Show foreground flow
            !permissionChecker.hasCoarseLocation(),
            // Show fine indicator flow
            !permissionChecker.hasFineLocation(),
            // Show background flow
            !permissionChecker.hasBackgroundLocation(),
            false
        )

    private fun hasAccess(): Boolean =
        PermissionChecker.isAndroidQOrLater()
}
