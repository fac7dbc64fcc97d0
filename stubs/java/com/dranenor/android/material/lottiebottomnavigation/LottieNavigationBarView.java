package com.dranenor.android.material.lottiebottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Replacement for the app's Lottie bottom bar library (com.dranenor.android.material.lottiebottomnavigation,
 * served by no registry): material's BottomNavigationView whose tabs may show a Lottie animation
 * (lottie) as icon, playing the icon's selected or unselected marker segment when the tab's selection
 * changes. Only what MainLayout and MainLayoutBinding call; the rest (menu, listener, tint, selection)
 * is BottomNavigationView's own.
 */
public class LottieNavigationBarView extends BottomNavigationView {

    private static final String TAG = "LottieNavigationBar";

    /** Lottie icons by tab position, with the selection state each one last played. */
    private final SparseArray<PlayingIcon> lottieIcons = new SparseArray<>();

    public LottieNavigationBarView(Context context) {
        super(context);
    }

    public LottieNavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(item -> {
            boolean selected = listener == null || listener.onNavigationItemSelected(item);
            if (selected) {
                playSelection(item.getItemId());
            }
            return selected;
        });
    }

    /** Shows the icon on its tab at the given size (px) and plays the segment of its current state. */
    public void setTabIcon(TabIcon icon, float size) {
        TabIcon.LottieIcon lottieIcon = (TabIcon.LottieIcon) icon;
        if (icon.position < 0 || icon.position >= getMenu().size()) {
            Log.w(TAG, "No tab at position " + icon.position);
            return;
        }
        LottieResult<LottieComposition> result =
                LottieCompositionFactory.fromAssetSync(getContext(), lottieIcon.assetName);
        if (result.getValue() == null) {
            // The tab keeps the icon it has.
            Log.w(TAG, "Cannot load " + lottieIcon.assetName, result.getException());
            return;
        }
        int px = Math.round(size);
        LottieDrawable drawable = new LottieDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return px;
            }

            @Override
            public int getIntrinsicHeight() {
                return px;
            }
        };
        drawable.setComposition(result.getValue());
        MenuItem item = getMenu().getItem(icon.position);
        item.setIcon(drawable);
        PlayingIcon playing = new PlayingIcon(lottieIcon, drawable);
        lottieIcons.put(icon.position, playing);
        playing.play(item.getItemId() == getSelectedItemId());
    }

    private void playSelection(int selectedItemId) {
        for (int i = 0; i < lottieIcons.size(); i++) {
            int position = lottieIcons.keyAt(i);
            if (position >= getMenu().size()) {
                continue;
            }
            PlayingIcon playing = lottieIcons.valueAt(i);
            boolean selected = getMenu().getItem(position).getItemId() == selectedItemId;
            if (selected != playing.selected) {
                playing.play(selected);
            }
        }
    }

    private static final class PlayingIcon {
        final TabIcon.LottieIcon icon;
        final LottieDrawable drawable;
        boolean selected;

        PlayingIcon(TabIcon.LottieIcon icon, LottieDrawable drawable) {
            this.icon = icon;
            this.drawable = drawable;
        }

        void play(boolean selected) {
            this.selected = selected;
            TabIcon.MarkerSegment segment = selected ? icon.selected : icon.unselected;
            drawable.cancelAnimation();
            // Equal start and end markers give the single frame at that marker.
            drawable.setMinAndMaxFrame(segment.startMarker, segment.endMarker, true);
            drawable.setRepeatCount(segment.repeatCount);
            drawable.playAnimation();
        }
    }
}
