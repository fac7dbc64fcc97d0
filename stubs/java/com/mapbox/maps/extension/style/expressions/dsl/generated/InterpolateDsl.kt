// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps.extension.style.expressions.dsl, not served by
// a registry): the interpolate expression builder.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression =
    Expression("interpolate", Expression.InterpolatorBuilder().apply(block).arguments.toList())
