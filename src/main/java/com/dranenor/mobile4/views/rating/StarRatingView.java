/*
 * Shows a horizontal row of StarButton children that the user sets by tapping or dragging, and
 * reports the resulting rating to a listener. The constructor applies defaults, then XML
 * attributes, then creates the stars and sets initialized, after which each overridden addView
 * throws. Touches are intercepted from the stars and handled here. Once a horizontal drag passes 5
 * dp, moves fill stars up to the one nearest the finger, and lifting the finger fills up to the
 * nearest star and reports the count of filled stars. Size and spacing are read only when stars
 * are created, and count changes rebuild the row.
 */
package com.dranenor.mobile4.views.rating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.view.DisplayUtils;
import com.dranenor.view.viewscope.runner.ScopedAnimationRunner;

import java.util.ArrayList;
import java.util.List;

import org.syrario.android.speedtest.Styleable;
import org.syrario.android.speedtest.china.R;

public class StarRatingView extends LinearLayout {

	private static final int defaultStarCount = 5;
	/**
	 * Size and spacing defaults are in dp and are converted to pixels in setDefaultsByDesign.
	 */
	private static final float defaultStarSize = 18f;
	private static final float defaultStarSpacing = 8f;
	/**
	 * Total length in milliseconds that createFadeInAnimation splits among the stars.
	 */
	private static final long animationDuration = 350;

	private float starsSize;
	private float distanceBetweenStars;
	private int starCount;
	private int starsColor;

	/**
	 * Set once createStars has built the row; addView then throws, and setNumberOfStars clears the
	 * flag to rebuild.
	 */
	private boolean initialized;

	private OnRatingListener listener;
	/**
	 * Where the current gesture went down, used to measure horizontal travel before a drag starts.
	 */
	private PointF touchDownPoint = new PointF(0, 0);

	/**
	 * Becomes true once horizontal travel passes 5 dp; only then do move events change the stars.
	 */
	private boolean dragging = false;

	private AnimatorSet animatorSet;

	public interface OnRatingListener {
		/**
		 * rating is the number of filled stars, from 0 up to the star count.
		 */
		void onRatingChanged(int rating);
	}

	public StarRatingView(Context context) {
		this(context, null);
	}

	public StarRatingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StarRatingView(Context context,
						  AttributeSet attrs,
						  int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setDefaultsByDesign(context);

		TypedArray a = context.obtainStyledAttributes(attrs,
				Styleable.StarRatingView,
				defStyleAttr, 0);
		try {
			// Styleable indices: 2 is the count, 4 the color, 3 the size, 0 the spacing and 1
			// enabled; each falls back to the default just set.
			setNumberOfStars(a.getInt(2,
					getNumberOfStars()));
			setStarsColor(a.getColor(4,
					getStarsColor()));
			setStarsSize(a.getDimension(3,
					getStarsSize()));
			setDistanceBetweenStars(a.getDimension(0,
					getDistanceBetweenStars()));
			setEnabled(a.getBoolean(1,
					true));
		} finally {
			a.recycle();
		}

		// Stars are created after all attributes are read, so they get the final count, size,
		// color and spacing.
		createStars(context);
	}

	public void setOnRatingListener(OnRatingListener listener) {
		this.listener = listener;
	}

	@Override
	public void addView(View child) {
		checkNotInitialized();
		super.addView(child);
	}

	@Override
	public void addView(View child, int index) {
		checkNotInitialized();
		super.addView(child, index);
	}

	@Override
	public void addView(View child, int width, int height) {
		checkNotInitialized();
		super.addView(child, width, height);
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		checkNotInitialized();
		super.addView(child, params);
	}

	@Override
	public void addView(View child, int index,
						ViewGroup.LayoutParams params) {
		checkNotInitialized();
		super.addView(child, index, params);
	}

	/**
	 * Each star is a square starsSize pixels wide, starts outlined and takes starsColor; the flag
	 * set at the end blocks further addView calls.
	 */
	private void createStars(Context context) {
		for (int i = 0; i < starCount; i++) {
			LinearLayout.LayoutParams params =
					new LinearLayout.LayoutParams((int) getStarsSize(),
							(int) getStarsSize());
			setStarMargins(i, params);

			StarButton starButton = new StarButton(context);
			starButton.setAsOutline(true);
			starButton.setColor(getStarsColor());

			addView(starButton, params);
		}

		initialized = true;
	}

	/**
	 * Checks every star's distance to the touch point; ties keep the lower index, and -1 is
	 * returned only when starCount is 0.
	 */
	private int nearestStarIndex(MotionEvent event) {
		int minIndex = -1;
		float minDistance = -1;
		for (int i = 0; i < starCount; i++) {
			StarButton starButton = (StarButton) getChildAt(i);
			float distance = starButton.distanceToCenter(event.getX(),
					event.getY());
			if (i == 0 || distance < minDistance) {
				minIndex = i;
				minDistance = distance;
			}
		}
		return minIndex;
	}

	private void notifyListener() {
		if (listener == null) {
			return;
		}

		// The rating is counted from the stars themselves, so it matches what is drawn; filling up
		// to index 2 gives 3.
		int rating = 0;
		for (int i = 0; i < starCount; i++) {
			StarButton starButton = (StarButton) getChildAt(i);
			if (!starButton.isOutline()) {
				rating++;
			}
		}

		listener.onRatingChanged(rating);
	}

	/**
	 * Star i is filled when i is at most ratingIndex and outlined otherwise; a negative index
	 * leaves every star unchanged.
	 */
	private void updateStarOutlines(int ratingIndex) {
		if (ratingIndex >= 0) {
			for (int i = 0; i < starCount; i++) {
				StarButton starButton = (StarButton) getChildAt(i);
				if (i <= ratingIndex) {
					starButton.setAsOutline(false);
				} else {
					starButton.setAsOutline(true);
				}
				starButton.invalidate();
			}
		}
	}

	private void checkNotInitialized() {
		if (initialized) {
			throw new IllegalStateException("You can't add a children to this container once is initialized");
		}
	}

	@VisibleForTesting
	protected void setStarMargins(int index,
								  LinearLayout.LayoutParams params) {
		// Each inner gap gets half the spacing from each neighbor, so the first and last stars
		// have no outer margin. For example, 16 px spacing gives 8 px per side and a 16 px gap
		// between stars.
		int halfDistance = (int) (getDistanceBetweenStars() / 2f);
		if (index == 0) {
			params.setMargins(0, 0, halfDistance, 0);
		} else if (index == starCount - 1) {
			params.setMargins(halfDistance, 0, 0, 0);
		} else {
			params.setMargins(halfDistance, 0, halfDistance, 0);
		}
	}

	/**
	 * Puts every star in outline mode and redraws it.
	 */
	public void fillAllStars() {
		for (int i = 0; i < starCount; i++) {
			StarButton starButton = (StarButton) getChildAt(i);
			starButton.setAsOutline(true);
			starButton.invalidate();
		}
	}

	@VisibleForTesting
	protected AnimatorSet createFadeInAnimation() {
		AnimatorSet animatorSet = new AnimatorSet();
		List<Animator> animatorList = new ArrayList<>();
		// Each fade lasts duration and starts half a duration after the previous one, so the fades
		// overlap. With 5 stars, duration is 70 ms and the delays are 0, 35, 70, 105 and 140 ms,
		// ending at 210 ms.
		long duration = animationDuration / starCount;
		for (int i = 0; i < starCount; i++) {
			ObjectAnimator fadeIn = ObjectAnimator.ofFloat(getChildAt(i),
					View.ALPHA,
					0, 1);
			fadeIn.setDuration(duration);
			fadeIn.setStartDelay(i * duration / 2);
			animatorList.add(fadeIn);
		}

		animatorSet.playTogether(animatorList);
		return animatorSet;
	}

	private void setDefaultsByDesign(Context context) {
		setNumberOfStars(defaultStarCount);
		setStarsColor(ContextCompat.getColor(context, R.color.dranenor_blue));
		setStarsSize(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				defaultStarSize,
				getResources().getDisplayMetrics()));
		setDistanceBetweenStars(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				defaultStarSpacing,
				getResources().getDisplayMetrics()));
	}

	public float getDistanceBetweenStars() {
		return distanceBetweenStars;
	}

	public int getNumberOfStars() {
		return starCount;
	}

	public int getStarsColor() {
		return starsColor;
	}

	public float getStarsSize() {
		return starsSize;
	}

	public void playFadeIn(Animator.AnimatorListener listener) {
		if (animatorSet == null) {
			animatorSet = createFadeInAnimation();

		}
		// A set that has already started or is running is left alone, and the listener is not
		// attached in that case.
		if (!animatorSet.isStarted() && !animatorSet.isRunning()) {
			if (listener != null) {
				animatorSet.addListener(listener);
			}
			ScopedAnimationRunner.builder()
				.setView(this)
				.setAnimator(animatorSet)
				.build();
		}
	}

	/**
	 * Makes every star fully transparent; the fade-in animates alpha from 0 to 1.
	 */
	public void hideStars() {
		for (int i = 0; i < starCount; i++) {
			View starButton = getChildAt(i);
			starButton.setAlpha(0);
		}
	}

	public void showStars() {
		for (int i = 0; i < starCount; i++) {
			View starButton = getChildAt(i);
			starButton.setAlpha(1);
		}
	}

	/**
	 * ratingIndex is zero-based, so 0 fills one star and a negative value outlines them all.
	 * Values above starCount are ignored, and unlike touch input, no listener is notified.
	 */
	public void setRating(int ratingIndex) {
		if (ratingIndex <= starCount) {
			for (int i = 0; i < starCount; i++) {
				StarButton starButton = (StarButton) getChildAt(i);
				if (i <= ratingIndex) {
					starButton.setAsOutline(false);
				} else {
					starButton.setAsOutline(true);
				}
				starButton.invalidate();
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true whenever any star exists sends every touch to onTouchEvent here instead
		// of to the star children.
		return nearestStarIndex(event) != -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled view still consumes touches but changes no star.
		if (!isEnabled()) {
			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownPoint = new PointF(event.getX(), event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Until travel passes 5 dp, moves only check the threshold. Crossing it also stops the
			// parent from intercepting, so a scrolling parent cannot take over the drag.
			if (!dragging) {
				if (Math.abs(touchDownPoint.x - event.getX()) >
						DisplayUtils.dpToPx(getContext(), 5f)
						) {
					if (getParent() != null) {
						getParent().requestDisallowInterceptTouchEvent(true);
					}
					dragging = true;
				}
			} else {
				updateStarOutlines(nearestStarIndex(event));
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// On release, the nearest star is chosen even without a drag, so a tap sets the rating
			// directly.
			dragging = false;
			updateStarOutlines(nearestStarIndex(event));
			notifyListener();
		}
		return true;
	}

	public void setDistanceBetweenStars(float distanceBetweenStars) {
		this.distanceBetweenStars = distanceBetweenStars;
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// Any value other than WRAP_CONTENT in either dimension throws before the params are
		// applied.
		if (params.width != ViewGroup.LayoutParams.WRAP_CONTENT ||
				params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			throw new IllegalArgumentException("This view will only work if layout params are set to WRAP_CONTENT");
		}
		super.setLayoutParams(params);
	}

	public void setNumberOfStars(int starNumbers) {
		this.starCount = starNumbers;
		// Once built, the row is built again so that there is a star for each count.
		if (initialized) {
			initialized = false;
			removeAllViews();
			createStars(getContext());
		}
	}

	@Override
	public void setOrientation(int orientation) {
		// The argument is ignored, so the row always stays horizontal.
		super.setOrientation(HORIZONTAL);
	}

	public void setStarsColor(int starsColor) {
		this.starsColor = starsColor;
		// Recolors existing stars at once; during construction there are none yet, so only the
		// field is set.
		for (int i = 0; i < getChildCount(); i++) {
			StarButton starButton = (StarButton) getChildAt(i);
			starButton.setColor(starsColor);
			starButton.invalidate();
		}
	}

	/**
	 * Stored only; existing stars keep their size until setNumberOfStars rebuilds the row.
	 */
	public void setStarsSize(float starsSize) {
		this.starsSize = starsSize;
	}
}
