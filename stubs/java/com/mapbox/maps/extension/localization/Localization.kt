// Stand-in for Mapbox Maps SDK v10's localization extension (com.mapbox.maps.extension.localization,
// not served by a registry): the language the style's labels are shown in.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

fun Style.localizeLabels(locale: Locale, layerIds: List<String>? = null) {
    labelLocale = locale
}
