/*
 * Hosts the main screen: a bottom tab bar, a side menu button and a content view that shows one
 * tab's fragment at a time. A tap on a bar item maps its menu id to a tab index from 0 to 3 and
 * passes that index to the navigation listener. setCurrent switches the shown page and
 * setSelectedItem moves the highlight; getTabPosition turns an index back into a menu id.
 * setupNavigation must run before getCurrent, because it creates the adapter whose fragment cache
 * getCurrent reads.
 */
package com.dranenor.mobile4.views;

import android.widget.ImageView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.dranenor.android.material.lottiebottomnavigation.LottieNavigationBarView;
import com.dranenor.framework.VisibleForTesting;
import com.dranenor.mobile4.screens.main.MainView;
import com.dranenor.mobile4.screens.main.navigation.video.VideoNavHostBindingManager;
import com.dranenor.mobile4.screens.main.video.TabIconAnimations;
import com.dranenor.speedtest.app.Tab;
import com.dranenor.speedtest.app.TabSelectionStatePublisher;
import com.dranenor.tools.logging.Logger;

import org.syrario.android.speedtest.china.R;
import org.syrario.android.speedtest.databinding.MainLayoutBinding;

public class MainLayout extends ConstraintLayout implements MainView {

    /**
     * Set through setNavigationListener and may stay null; bar taps on tab items then still return
     * true, but nothing is notified.
     */
    @VisibleForTesting
    MainView.NavigationListener navigationListener;
    /**
     * Marks a menu id that matches no tab; setCurrent treats the same -1 as no tab.
     */
    private final int unselectedIndex = -1;
    private MainLayoutBinding binding;

    // Views the ButterKnife form (MainLayout_ViewBinding) binds by id.
    ImageView mSideMenuHamburgerIcon;
    NavigationContentView mNavigationContentView;
    LottieNavigationBarView mBottomNavigationView;
    private ScreenPagerAdapter pagerAdapter;
    private Animator sideMenuFadeAnim;
    /**
     * Returning true lets the bar mark the tapped item selected; any id outside the four tab ids
     * returns false without calling the listener.
     */
    private LottieNavigationBarView.OnItemSelectedListener itemSelectedListener = new LottieNavigationBarView.OnItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem menuItem) {
            int navType = unselectedIndex;
            // For example a tap on tab_downdetector gives navType 2, so onNavigate(2) runs and
            // true is returned.
            switch (menuItem.getItemId()) {
                case R.id.tab_internet: {
                    navType = 0;
                } break;
                case R.id.tab_video: {
                    navType = 1;
                } break;
                case R.id.tab_downdetector : {
                    navType = 2;
                } break;
                case R.id.tab_coverage: {
                    navType = 3;
                } break;
            }
            if (navigationListener != null && navType != unselectedIndex) {
                navigationListener.onNavigate(navType);
            }
            return navType != unselectedIndex;
        }
    };

    public MainLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this view as parent attaches the layout's views under it; every later
        // step reads them through binding, so this must come first.
        binding = MainLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.bottomNavigation.inflateMenu(R.menu.bottom_bar_tabs);
        binding.bottomNavigation.setOnItemSelectedListener(itemSelectedListener);
        binding.content.setBackgroundResource(R.color.app_window_background);

        // The selector tint is applied only on API 26 and above; older devices keep the bar's
        // existing tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ColorStateList colors = ResourcesCompat.getColorStateList(getResources(),
              R.color.bottom_bar_color_selector, getContext().getTheme());
            binding.bottomNavigation.setItemIconTintList(colors);
        }

        setFocusableInTouchMode(false);

        // Keep the side menu button clear of the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.sideMenuButton, (v, windowInsets) -> {
            // Margins are assigned rather than added, so repeated inset passes do not pile up;
            // left and bottom margins are left as laid out.
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = insets.top;
            mlp.rightMargin = insets.right;
            v.setLayoutParams(mlp);
            // Returning CONSUMED stops these insets from reaching any children of the button.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    // Maps a tab index to the id of its bottom bar menu item
    @Override
    public int getTabPosition(@TabDef int tab) {
        switch (tab) {
            case 0:
                return R.id.tab_internet;
            case 1:
                return R.id.tab_video;
            case 2:
                return R.id.tab_downdetector;
            case 3:
                return R.id.tab_coverage;
        }
        // Any other index, including -1, gives -1.
        return -1;
    }

    @Override
    public Fragment getCurrent() {
        // While nothing is selected the position is -1, and the SparseArray lookup returns null.
        return pagerAdapter.fragmentCache.get(binding.content.getCurrentItem());
    }

    @Override
    public void setCurrent(@TabDef int tab) {
        // -1 is ignored here; repeating the current tab is a no-op inside the content view's
        // setCurrentItem.
        if (tab == -1) {
            return;
        }
        binding.content.setCurrentItem(tab);
    }

    @Override
    public void setHamburgerMenuIconVisibility(int visibility) {
        // Only VISIBLE fades the button in; INVISIBLE and GONE both fade it out, ending at
        // INVISIBLE, never GONE.
        if (visibility == View.VISIBLE) {
            showSideMenuButton();
        } else {
            hideSideMenuButton();
        }
    }

    @Override
    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public void setSelectedItem(int position) {
        // Takes a menu item id, such as one from getTabPosition, not a tab index.
        binding.bottomNavigation.setSelectedItemId(position);
    }

    @Override
    public void setSideMenuListener(SideMenuListener listener) {
        // A null listener still installs a click handler, which then does nothing.
        binding.sideMenuButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSideMenuAction();
            }
        });
    }

    @Override
    public void reset() {
        // Both reset and refresh change the icon of item 1, the video tab in the selection
        // mapping, at the same size; reset uses the state icon and refresh the disappearing one.
        binding.bottomNavigation.setTabIcon(
                TabIconAnimations.Companion.tabStateIcon(1),
                getResources().getDimension(R.dimen.video_tab_icon_size));
    }

    @Override
    public void setupNavigation(NavigationAdapter screenProvider, TabSelectionStatePublisher analyticsEventLogger, VideoNavHostBindingManager navHostCallback, FragmentManager fragmentManager) {
        // Replacing the adapter makes the content view destroy the pages of the previous one.
        pagerAdapter = new ScreenPagerAdapter(fragmentManager, screenProvider, analyticsEventLogger, navHostCallback);
        binding.content.setAdapter(pagerAdapter);
    }

    @Override
    public void refresh() {
        binding.bottomNavigation.setTabIcon(
                TabIconAnimations.Companion.disappearingIcon(1),
                getResources().getDimension(R.dimen.video_tab_icon_size));
    }

    @Override
    public void setBottomNavigationViewVisibility(int visibility) {
        binding.bottomNavigation.setVisibility(visibility);
        // The bar is enabled only when VISIBLE, so INVISIBLE and GONE both disable it.
        binding.bottomNavigation.setEnabled(visibility == View.VISIBLE ? true : false);
    }

    private void hideSideMenuButton() {
        // Only a visible button fades out; the end listener also runs on cancel, so a cut-short
        // fade-out still leaves the button INVISIBLE.
        if (binding.sideMenuButton.getVisibility() == View.VISIBLE) {
            Animator fadeAnim = ObjectAnimator.ofFloat(binding.sideMenuButton, View.ALPHA, 1f, 0f);
            fadeAnim.setDuration(getResources().getInteger(R.integer.config_shortMediumAnimTime));

            fadeAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.sideMenuButton.setVisibility(View.INVISIBLE);
                }
            });
            // Kept so showSideMenuButton can cancel a fade-out that is still running.
            sideMenuFadeAnim = fadeAnim;
            fadeAnim.start();
        }
    }

    private void showSideMenuButton() {
        if (sideMenuFadeAnim != null) {
            // Cancelling a running fade-out fires its end listener, which sets INVISIBLE; the
            // check below then sees a hidden button and fades it in from alpha 0.
            sideMenuFadeAnim.cancel();
        }
        if (binding.sideMenuButton.getVisibility() != View.VISIBLE) {
            Animator fadeAnim = ObjectAnimator.ofFloat(binding.sideMenuButton, View.ALPHA, 0f, 1f);
            fadeAnim.setDuration(getResources().getInteger(R.integer.config_shortMediumAnimTime));
            binding.sideMenuButton.setVisibility(View.VISIBLE);
            fadeAnim.start();
        }
    }

    /**
     * FragmentPagerAdapter keeps fragments in the fragment manager, so getItem is asked only for
     * positions that have no fragment there yet.
     */
    private class ScreenPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        /**
         * Filled in instantiateItem and emptied in destroyItem; since the content view keeps one
         * page at a time, it holds at most the current tab.
         */
        private SparseArray<Fragment> fragmentCache;
        private final NavigationAdapter screenProvider;
        private final TabSelectionStatePublisher analyticsTracker;
        private final VideoNavHostBindingManager navHostCallback;

        public ScreenPagerAdapter(FragmentManager fragmentManager,
          NavigationAdapter screenProvider, TabSelectionStatePublisher analyticsTracker, VideoNavHostBindingManager navHostCallback) {
            super(fragmentManager);
            fragmentCache = new SparseArray<>();
            this.screenProvider = screenProvider;
            this.analyticsTracker = analyticsTracker;
            this.navHostCallback = navHostCallback;
        }

        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public Fragment getItem(@TabDef int position) {
            return screenProvider.createFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            // Only position 1, the video tab, is expected to host a NavHostFragment; one anywhere
            // else is just logged.
            if (fragment instanceof NavHostFragment) {
                if (position == 1) {
                    // Video Tab
                    navHostCallback.bind((NavHostFragment) fragment);
                } else {
                    Logger.warn("NavHostFragment in unexpected position: " + position);
                }
            }

            // The content view instantiates a page only when switching to it, so each
            // instantiation is reported as a tab selection.
            analyticsTracker.onTabSelected(getTabAnalyticsType(position));
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removed before super detaches the fragment, so getCurrent then returns null for this
            // position.
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Positions beyond 3 are reported as None; Tab has no Downdetector, so tab 2 is None too.
         */
        private Tab getTabAnalyticsType(@TabDef int position) {
            switch (position) {
                case 0:
                    return Tab.Speed.INSTANCE;
                case 1:
                    return Tab.Video.INSTANCE;
                case 3:
                    return Tab.Coverage.INSTANCE;
                default:
                    return Tab.None.INSTANCE;
            }
        }
    }
}
