package unnamed

import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.Region
import android.os.Build

/**
 * Clips a rectangle out of a canvas: Canvas.clipOutRect from API 26, the DIFFERENCE clip before.
 */
object CanvasClipping {
    @JvmStatic
    fun clipOutRect(canvas: Canvas, rect: RectF) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutRect(rect)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipRect(rect, Region.Op.DIFFERENCE)
        }
    }
}
