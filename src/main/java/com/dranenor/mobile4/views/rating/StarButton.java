/*
 * Draws one star, either solid or as a hollow outline, scaled to fit the view. Both star shapes
 * are defined in a fixed 800 by 750 coordinate space. updateResizedFrame fits that space into the
 * largest centered square the view allows and stores the result in resizedFrame. onDraw rebuilds
 * the chosen path every time, then translates and scales the canvas so path coordinates land
 * inside that frame. Color and outline mode are plain fields read on the next draw, so callers
 * that change them must invalidate the view themselves.
 */
package com.dranenor.mobile4.views.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

public class StarButton extends View {
	// Coordinate space in which the star paths are defined
	private static RectF FRAME_BOUNDS = new RectF(0, 0, 800, 750);

	/**
	 * Replaced by a new Path on every draw through resetPath, so it always holds the shape for the
	 * current outline flag.
	 */
	private Path path;
	private Paint paint;

	private int color;
	private boolean outline;

	/**
	 * Pixel area inside the view that the 800 by 750 star space maps onto; null until
	 * onSizeChanged or the first onDraw computes it.
	 */
	private RectF resizedFrame;

	public StarButton(Context context) {
		this(context, null);
	}

	public StarButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StarButton(Context context,
					  AttributeSet attrs,
					  int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Defaults are set first so the getters below can supply them as fallbacks when the XML
		// leaves an attribute out.
		setDefaultsByDesign(context);
		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleable.StarButton,
				defStyleAttr, 0);
		try {
			// In the StarButton styleable, index 1 holds the color and index 0 the outline flag.
			setColor(a.getColor(1,
					getColor()));
			setAsOutline(a.getBoolean(0,
					isOutline()));
		} finally {
			a.recycle();
		}

		// Paint is created last, so the setColor calls above only store the field, which is why
		// setColor checks paint for null.
		initPaint();
	}

	// Scales source to fit centered inside target, keeping its aspect ratio
	private void fitFrame(RectF source,
						  RectF target,
						  RectF out) {
		// A null target also takes this branch, since equals(null) is false, and the source is
		// then copied unchanged.
		if (source.equals(target) || target == null) {
			out.set(source);
			return;
		}

		// The smaller scale factor keeps the whole shape inside target. For example, 800 by 750
		// into a 100 by 100 square gives ratio min(0.125, 0.1333) = 0.125, so the result is 100 by
		// 93.75, with top 3.125 and bottom 96.875.
		float ratio = Math.min(Math.abs(target.width() / source.width()),
				Math.abs(target.height() / source.height()));

		float newWidth = Math.abs(source.width() * ratio);
		float newHeight = Math.abs(source.height() * ratio);
		out.set(target.centerX() - newWidth / 2f,
				target.centerY() - newHeight / 2f,
				target.centerX() + newWidth / 2f,
				target.centerY() + newHeight / 2f);
	}

	/**
	 * Builds a single closed contour for the solid star in frame coordinates; the cubic segments
	 * round off each point.
	 */
	private void buildFilledPath() {
		resetPath();

		path.moveTo(400.12f, 0f);
		path.lineTo(399.89f, 0f);
		path.cubicTo(385.92f, 0.240f, 373.80f, 9.39f, 370.18f, 22.43f);
		path.lineTo(297f, 259.6f);
		path.lineTo(29.79f, 259.6f);
		path.lineTo(29.88f, 259.6f);
		path.cubicTo(13.38f, 259.6f, 0f, 272.52f, 0f, 288.47f);
		path.cubicTo(0f, 297.35f, 4.24f, 305.75f, 11.49f, 311.22f);
		path.lineTo(228.32f, 474.36f);
		path.lineTo(154.88f, 709.61f);
		path.lineTo(154.83f, 709.74f);
		path.cubicTo(149.63f, 726.19f, 159.21f, 743.61f, 176.24f, 748.64f);
		path.cubicTo(179.3f, 749.54f, 182.47f, 750f, 185.67f, 750f);
		path.lineTo(185.32f, 750f);
		path.cubicTo(192.27f, 750f, 199.01f, 747.76f, 204.48f, 743.63f);
		path.lineTo(400.12f, 600.28f);
		path.lineTo(595.73f, 743.66f);
		path.lineTo(595.66f, 743.61f);
		path.cubicTo(601f, 747.64f, 607.55f, 749.88f, 614.33f, 750f);
		path.lineTo(614.86f, 750f);
		path.cubicTo(632.75f, 749.69f, 647f, 735.44f, 646.69f, 718.15f);
		path.cubicTo(646.64f, 715.05f, 646.10f, 711.97f, 645.11f, 709.02f);
		path.lineTo(571.81f, 474.36f);
		path.lineTo(788.42f, 311.39f);
		path.lineTo(788.53f, 311.3f);
		path.cubicTo(801.52f, 301.5f, 803.82f, 283.38f, 793.67f, 270.83f);
		path.cubicTo(788.02f, 263.84f, 779.34f, 259.75f, 770.16f, 259.75f);
		path.lineTo(503.77f, 259.75f);
		path.lineTo(430.57f, 22.22f);
		path.lineTo(430.52f, 22.07f);
		path.cubicTo(426.67f, 9.10f, 414.39f, 0.15f, 400.41f, 0.15f);
		path.lineTo(400.12f, 0f);
		path.close();

		path.setFillType(Path.FillType.EVEN_ODD);
	}

	/**
	 * Builds two contours: first the outer star edge, then a smaller star inside it that starts at
	 * 464.49, 280.65.
	 */
	private void buildOutlinePath() {
		resetPath();

		path.moveTo(370.28f, 21.80f);
		path.lineTo(297f, 258.11f);
		path.lineTo(29.79f, 258.11f);
		path.lineTo(29.88f, 258.11f);
		path.cubicTo(13.38f, 258.11f, 0f, 270.97f, 0f, 286.84f);
		path.cubicTo(0f, 295.68f, 4.24f, 304.03f, 11.49f, 309.47f);
		path.lineTo(228.32f, 471.78f);
		path.lineTo(154.88f, 705.82f);
		path.lineTo(154.83f, 705.95f);
		path.cubicTo(149.63f, 722.32f, 159.21f, 739.64f, 176.24f, 744.65f);
		path.cubicTo(179.3f, 745.54f, 182.47f, 746f, 185.67f, 746f);
		path.lineTo(185.32f, 746f);
		path.cubicTo(192.27f, 746f, 199.01f, 743.77f, 204.48f, 739.66f);
		path.lineTo(400.12f, 597.05f);
		path.lineTo(595.73f, 739.69f);
		path.lineTo(595.66f, 739.64f);
		path.cubicTo(601f, 743.65f, 607.55f, 745.88f, 614.33f, 746f);
		path.lineTo(614.86f, 746f);
		path.cubicTo(632.75f, 745.70f, 647f, 731.51f, 646.69f, 714.31f);
		path.cubicTo(646.64f, 711.23f, 646.10f, 708.17f, 645.11f, 705.23f);
		path.lineTo(571.81f, 471.78f);
		path.lineTo(788.42f, 309.64f);
		path.lineTo(788.53f, 309.55f);
		path.cubicTo(801.52f, 299.80f, 803.82f, 281.77f, 793.67f, 269.29f);
		path.cubicTo(788.02f, 262.33f, 779.34f, 258.27f, 770.16f, 258.27f);
		path.lineTo(503.77f, 258.27f);
		path.lineTo(430.57f, 21.96f);
		path.lineTo(430.52f, 21.82f);
		path.cubicTo(425.76f, 5.83f, 408.41f, -3.41f, 391.78f, 1.17f);
		path.cubicTo(381.40f, 4.04f, 373.26f, 11.82f, 370.28f, 21.80f);
		path.close();
		path.moveTo(464.49f, 280.65f);
		path.cubicTo(468.21f, 292.76f, 479.69f, 301.06f, 492.85f, 301.18f);
		path.lineTo(727.06f, 301.18f);
		path.lineTo(536.73f, 443.82f);
		path.lineTo(536.78f, 443.79f);
		path.cubicTo(527.04f, 451.10f, 523f, 463.42f, 526.61f, 474.78f);
		path.lineTo(591.97f, 682.87f);
		path.lineTo(417.93f, 556.17f);
		path.lineTo(418.07f, 556.28f);
		path.cubicTo(407.58f, 548.68f, 393.15f, 548.56f, 382.52f, 555.98f);
		path.lineTo(208.32f, 682.87f);
		path.lineTo(273.72f, 474.78f);
		path.lineTo(273.71f, 474.80f);
		path.cubicTo(277.32f, 463.45f, 273.28f, 451.13f, 263.55f, 443.81f);
		path.lineTo(73.07f, 301.18f);
		path.lineTo(307.44f, 301.18f);
		path.lineTo(307.68f, 301.17f);
		path.cubicTo(320.82f, 300.95f, 332.26f, 292.51f, 335.88f, 280.37f);
		path.lineTo(400.12f, 73.17f);
		path.lineTo(464.49f, 280.65f);
		path.close();

		// Even-odd filling leaves the inside of the second contour unpainted, so only the band
		// between the two stars is drawn.
		path.setFillType(Path.FillType.EVEN_ODD);
	}

	private void resetPath() {
		path = new Path();
	}

	private void initPaint() {
		paint = new Paint();
		// The color is copied into the paint here. initPaint runs only from the constructor,
		// so a later setColor updates the paint directly.
		paint.setColor(getColor());
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
	}

	private void setDefaultsByDesign(Context context) {
		setColor(ContextCompat.getColor(context, R.color.dranenor_blue));
		setAsOutline(false);
	}

	public int getColor() {
		return color;
	}

	@VisibleForTesting
	protected RectF getResizedFrame() {
		return resizedFrame;
	}

	public boolean isOutline() {
		return outline;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Covers a draw that arrives before onSizeChanged has computed the frame.
		if (resizedFrame == null) {
			updateResizedFrame();
		}

		// Because the path is rebuilt here, a setAsOutline change shows on the next invalidate.
		if (isOutline()) {
			buildOutlinePath();
		} else {
			buildFilledPath();
		}

		// Maps path coordinates into resizedFrame. With a 100 pixel square, the frame is 100 by
		// 93.75 at top 3.125, so both scale factors are 0.125 and the star tip at x 400 lands at x
		// 50.
		canvas.translate(resizedFrame.left, resizedFrame.top);
		canvas.scale(resizedFrame.width() / 800f,
				resizedFrame.height() / 750f);

		canvas.drawPath(path, paint);
	}

	@Override
	protected void onSizeChanged(int currentWidth,
								 int currentHeight,
								 int previousWidth,
								 int previousHeight) {
		super.onSizeChanged(currentWidth,
				currentHeight,
				previousWidth,
				previousHeight);
		// The frame depends only on width and height, so it is recomputed only when one of them
		// changes.
		if (currentWidth != previousWidth ||
				currentHeight != previousHeight) {
			updateResizedFrame();
		}
	}

	@VisibleForTesting
	protected void updateResizedFrame() {
		// The frame always starts at the view's top-left corner, so any padding makes the view
		// throw.
		if (getPaddingLeft() != 0 ||
				getPaddingTop() != 0 ||
				getPaddingRight() != 0 ||
				getPaddingBottom() != 0) {
			throw new IllegalArgumentException("StarButton does not support padding");
		}

		// Using the shorter side keeps the star within a square; a 120 by 80 view draws into an 80
		// by 80 area at its left edge.
		float size = Math.min(getWidth(), getHeight());

		resizedFrame = new RectF();
		RectF target = new RectF();
		target.set(0, 0, size, size);

		fitFrame(FRAME_BOUNDS, target, resizedFrame);
	}

	/**
	 * Takes effect on the next onDraw; the view is not invalidated here.
	 */
	public void setAsOutline(boolean outline) {
		this.outline = outline;
	}

	/**
	 * paint is still null while the constructor runs, so at that point only the field is set.
	 */
	public void setColor(int color) {
		this.color = color;
		if (paint != null) {
			paint.setColor(color);
		}
	}

	/**
	 * Measures from the view's center in its parent's coordinates, because getLeft and getTop are
	 * parent-relative, so x and y must be in that same space. Halving the width uses integer
	 * division, so a width of 25 gives an offset of 12.
	 */
	public float distanceToCenter(float x, float y) {
		float middleX = getLeft() + (getWidth() / 2);
		float middleY = getTop() + (getHeight() / 2);
		return (float) Math.sqrt(Math.pow(middleX - x, 2) +
				Math.pow(middleY - y, 2));
	}
}
