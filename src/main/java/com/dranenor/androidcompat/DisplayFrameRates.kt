package com.dranenor.androidcompat

import android.view.Display
import com.dranenor.android.AndroidVersion

/**
 * The frame rates a display suggests for its normal and high frame-rate categories
 * (Display.getSuggestedFrameRate(category), API 36), read by reflection; null before API 36 or
 * where the display does not answer.
 */
private const val API_SUGGESTED_FRAME_RATE = 36
private const val FRAME_RATE_CATEGORY_NORMAL = 0
private const val FRAME_RATE_CATEGORY_HIGH = 1

private fun Display.suggestedFrameRate(category: Int): Float? {
    if (AndroidVersion.sdkInt() < API_SUGGESTED_FRAME_RATE) {
        return null
    }
    return ReflectiveInvoker.invokeMethod(
        this,
        java.lang.Float::class.java,
        "getSuggestedFrameRate",
        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
        arrayOf<Any>(category)
    ).getValue()?.toFloat()
}

fun Display.normalRate(): Float? = suggestedFrameRate(FRAME_RATE_CATEGORY_NORMAL)

fun Display.highRate(): Float? = suggestedFrameRate(FRAME_RATE_CATEGORY_HIGH)
