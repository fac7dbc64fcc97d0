package com.dranenor.mobile4.views.go;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * An animation GoButton runs around its ring (pulse, discover): started once the button is attached
 * and laid out, told of new ring bounds, and asked to draw each frame while it is allowed.
 */
public interface AnimationDelegate {
  void start(GoButton button);

  void stop();

  boolean isRunning();

  boolean isAnimationAllowed();

  void draw(GoButton button, Canvas canvas, RectF rect);

  void onBoundsChanged(GoButton button, RectF rect);
}
