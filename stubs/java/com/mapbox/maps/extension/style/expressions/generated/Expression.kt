// Stand-in for Mapbox Maps SDK v10 style expressions (com.mapbox.maps.extension.style.expressions,
// not served by a registry): the expressions the outage heat map builds, evaluated for drawing, and the
// coverage fill colours (kept with their layer; the stand-in draws no fills).
package com.mapbox.maps.extension.style.expressions.generated

import android.graphics.Color

/**
 * This stub evaluates only literal, rgba, zoom, heatmap-density, get and interpolate; any other
 * operator gives null here, including the == and case that eq and switchCase build, although the
 * Mapbox style specification defines both.
 */
class Expression internal constructor(internal val operator: String, internal val arguments: List<Any>) {

    /** The value at this zoom, heat-map density and feature properties: a number or a colour. */
    internal fun evaluate(zoom: Double, density: Double, properties: Map<String, Number>): Any? = when (operator) {
        "literal", "rgba" -> arguments.single()
        "zoom" -> zoom
        "heatmap-density" -> density
        "get" -> properties[arguments.single() as String]?.toDouble()
        "interpolate" -> interpolate(zoom, density, properties)
        else -> null
    }

    private fun interpolate(zoom: Double, density: Double, properties: Map<String, Number>): Any? {
        val curve = arguments[0] as Expression
        val input = ((arguments[1] as Expression).evaluate(zoom, density, properties) as? Number)?.toDouble() ?: return null
        val stops = arguments.drop(2).chunked(2).map { (at, out) ->
            ((at as Expression).evaluate(zoom, density, properties) as Number).toDouble() to (out as Expression)
        }
        if (stops.isEmpty()) return null
        if (input <= stops.first().first) return stops.first().second.evaluate(zoom, density, properties)
        if (input >= stops.last().first) return stops.last().second.evaluate(zoom, density, properties)
        val upper = stops.indexOfFirst { it.first > input }
        val (fromAt, from) = stops[upper - 1]
        val (toAt, to) = stops[upper]
        val t = curve.ease((input - fromAt) / (toAt - fromAt))
        return mix(from.evaluate(zoom, density, properties), to.evaluate(zoom, density, properties), t)
    }

    /** Linear keeps the fraction; cubic-bezier(x1, y1, x2, y2) maps it along the curve. */
    private fun ease(fraction: Double): Double {
        if (operator != "cubic-bezier") return fraction
        val (x1, y1, x2, y2) = arguments.map { ((it as Expression).arguments.single() as Number).toDouble() }
        fun bezier(p1: Double, p2: Double, s: Double) = 3 * (1 - s) * (1 - s) * s * p1 + 3 * (1 - s) * s * s * p2 + s * s * s
        var low = 0.0
        var high = 1.0
        repeat(40) {
            val mid = (low + high) / 2
            if (bezier(x1, x2, mid) < fraction) low = mid else high = mid
        }
        return bezier(y1, y2, (low + high) / 2)
    }

    private fun mix(from: Any?, to: Any?, t: Double): Any? = when {
        from is Int && to is Int -> Color.argb(
            lerp(Color.alpha(from), Color.alpha(to), t), lerp(Color.red(from), Color.red(to), t),
            lerp(Color.green(from), Color.green(to), t), lerp(Color.blue(from), Color.blue(to), t),
        )
        from is Number && to is Number -> from.toDouble() + (to.toDouble() - from.toDouble()) * t
        else -> from
    }

    private fun lerp(from: Int, to: Int, t: Double) = (from + (to - from) * t).toInt()

    companion object {
        @JvmStatic
        fun literal(value: String) = Expression("literal", listOf(value))

        @JvmStatic
        fun color(color: Int) = Expression("rgba", listOf(color))

        @JvmStatic
        fun get(key: String) = Expression("get", listOf(key))

        @JvmStatic
        fun eq(left: Expression, right: Expression) = Expression("==", listOf(left, right))

        /** Condition, value pairs, then the fallback value. */
        @JvmStatic
        fun switchCase(vararg expressions: Expression) = Expression("case", expressions.toList())
    }

    open class ExpressionBuilder internal constructor() {
        internal val arguments = mutableListOf<Any>()

        fun literal(value: Double) { arguments += Expression("literal", listOf(value)) }

        /**
         * The Long is stored as a Double here, whereas the SDK's builder keeps it as a Long
         * literal.
         */
        fun literal(value: Long) { arguments += Expression("literal", listOf(value.toDouble())) }

        fun color(color: Int) { arguments += Expression("rgba", listOf(color)) }

        fun get(key: String) { arguments += Expression("get", listOf(key)) }

        fun zoom() { arguments += Expression("zoom", emptyList()) }

        fun heatmapDensity() { arguments += Expression("heatmap-density", emptyList()) }
    }

    class InterpolatorBuilder internal constructor() : ExpressionBuilder() {
        fun linear() { arguments += Expression("linear", emptyList()) }

        fun cubicBezier(block: ExpressionBuilder.() -> Unit) {
            arguments += Expression("cubic-bezier", ExpressionBuilder().apply(block).arguments.toList())
        }

        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder().apply(block).arguments)
        }
    }
}
