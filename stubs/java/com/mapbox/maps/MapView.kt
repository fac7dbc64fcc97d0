// Stand-in for Mapbox Maps SDK v10 (com.mapbox.maps, not served by a registry): a map view that draws
// no tiles, only a plain ground and the annotations made through its annotation plugin, placed by
// its camera. As the SDK's lifecycle plugin does, it starts and stops with the lifecycle owner of the
// view tree it is attached to.
package com.mapbox.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin

open class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    @get:JvmName("mapboxMapProperty")
    val mapboxMap = MapboxMap(this)
    internal val annotationPlugin = AnnotationPlugin(this)
    internal val gesturesPlugin = GesturesPlugin()

    /** False between onStop and onStart; a stopped map draws nothing. */
    var isStarted = false
        private set

    init {
        setWillNotDraw(false)
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    fun onStart() {
        isStarted = true
        invalidate()
    }

    fun onStop() {
        isStarted = false
    }

    fun onLowMemory() {}

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) = this@MapView.onStart()
        override fun onStop(owner: LifecycleOwner) = this@MapView.onStop()
        override fun onDestroy(owner: LifecycleOwner) = this@MapView.onDestroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }

    fun onDestroy() {
        isStarted = false
        annotationPlugin.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isStarted || mapboxMap.style == null) return
        canvas.drawColor(GROUND)
        mapboxMap.style?.drawLayers(canvas, mapboxMap, width, height)
        annotationPlugin.draw(canvas, mapboxMap)
    }

    private var framePending = false

    /**
     * The SDK renders on its own thread after each change of the map, not in the view's draw pass:
     * a started map with a style reports a rendered frame on the next main-loop turn.
     */
    override fun invalidate() {
        super.invalidate()
        if (framePending) return
        framePending = true
        post {
            framePending = false
            if (isStarted && mapboxMap.style != null) mapboxMap.frameRendered()
        }
    }

    private companion object {
        val GROUND = Color.rgb(0xE8, 0xE4, 0xDC)
    }
}

internal fun Paint.forLine(color: Int, width: Float) = apply {
    this.color = color
    strokeWidth = width
    style = Paint.Style.STROKE
    isAntiAlias = true
}
