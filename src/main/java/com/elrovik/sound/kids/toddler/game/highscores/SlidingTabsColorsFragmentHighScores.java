package com.elrovik.sound.kids.toddler.game.highscores;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.elrovik.sound.kids.toddler.R;
import com.elrovik.sound.kids.toddler.common.view.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Uses {@link SlidingTabLayout} to display a custom tab strip which gains equal share of the
 * screen, and colors the tab indicator and dividers.
 */
public class SlidingTabsColorsFragmentHighScores extends Fragment {
    /**
     * Public so HighScores_Main can read the current position and build the tag of the page being
     * shown.
     */
    public ViewPager mViewPager;
    /**
     * Entries are in pager order (0 easy, 1 medium, 2 hard). The page titles and the colorizer
     * index into this list by position.
     */
    private final List<SamplePagerItem> mTabs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * Populate our tab list with tabs. Each item contains a title, indicator color and divider
         * color, which are used by {@link SlidingTabLayout}.
         */
        mTabs.add(new SamplePagerItem(
                getResources().getString(R.string.Easy), // Title
                Color.parseColor("#FFFFFF"), // Indicator color
                Color.parseColor("#FFFFFF"))); // Divider color
        // Every tab uses white for both its indicator and its divider; only the title differs.
        mTabs.add(new SamplePagerItem(
                getResources().getString(R.string.Medium), // Title
                Color.parseColor("#FFFFFF"), // Indicator color
                Color.parseColor("#FFFFFF"))); // Divider color
        mTabs.add(new SamplePagerItem(
                getResources().getString(R.string.Hard), // Title
                Color.parseColor("#FFFFFF"), // Indicator color
                Color.parseColor("#FFFFFF"))); // Divider color

    }

    /**
     * Inflates the {@link View} which will be displayed by this {@link Fragment}, from the app's
     * resources.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.slidingtab_fragment_pager, container, false);
    }

    /**
     * This is called after the {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has finished.
     * Here we can pick out the {@link View}s we need to configure from the content view.
     * <p/>
     * We set the {@link ViewPager}'s adapter to be an instance of
     * {@link SampleFragmentPagerAdapter}. The {@link SlidingTabLayout} is then given the
     * {@link ViewPager} so that it can populate itself.
     *
     * @param view View created in {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Get the ViewPager and set it's PagerAdapter so that it can display items
        mViewPager = view.findViewById(R.id.viewpager);
        // The child fragment manager owns the pages, so HighScores_Main searches that manager when
        // it looks pages up by tag.
        mViewPager.setAdapter(new SampleFragmentPagerAdapter(getChildFragmentManager()));

        // Give the SlidingTabLayout the ViewPager, this must be done AFTER the ViewPager has had
        // it's PagerAdapter set.
        SlidingTabLayout mSlidingTabLayout = view.findViewById(R.id.sliding_tabs);
        mSlidingTabLayout.setDistributeEvenly(true);
        mSlidingTabLayout.setViewPager(mViewPager);

        // Set a TabColorizer to customize the indicator and divider colors. Here we just retrieve
        // the tab at the position, and return it's set color.
        mSlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Only positions 0 to 2 are valid here, matching getCount.
                return mTabs.get(position).getIndicatorColor();
            }

            @Override
            public int getDividerColor(int position) {
                return mTabs.get(position).getDividerColor();
            }
        });
    }

    /**
     * The {@link androidx.fragment.app.FragmentPagerAdapter} used to display the easy, medium and
     * hard high score pages.
     * <p/>
     * The {@link #getPageTitle(int)} method controls what is displayed in the
     * {@link SlidingTabLayout}.
     */
    class SampleFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps the pages it creates in the given manager and reuses them by
         * tag. As a result, getItem runs only for positions that have no page yet.
         */
        SampleFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Return the {@link ListFragment} to be displayed at the given position.
         */
        @Override
        public Fragment getItem(int i) {

            // A position outside 0 to 2 leaves this null, and requireNonNull then throws a
            // NullPointerException.
            Fragment fragment = null;
            if (i == 0) {
                fragment = new Page1_HighScores_Easy();
            }
            if (i == 1) {
                fragment = new Page2_HighScores_Medium();
            }
            if (i == 2) {
                fragment = new Page3_HighScores_Hard();
            }

            return Objects.requireNonNull(fragment);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabs.get(position).getTitle();
        }

        @Override
        public int getCount() {
            // This must equal both the number of mTabs entries and the positions handled in
            // getItem.
            return 3;
        }
    }

    /**
     * Used internally to keep track of the information about each tabs
     */
    static class SamplePagerItem {

        /**
         * All three values are set once in the constructor and never change afterwards.
         */
        private final CharSequence mTitle;
        private final int mIndicatorColor;
        private final int mDividerColor;

        SamplePagerItem(CharSequence title, int indicatorColor, int dividerColor) {
            mTitle = title;
            mIndicatorColor = indicatorColor;
            mDividerColor = dividerColor;
        }

        CharSequence getTitle() {
            return mTitle;
        }

        int getIndicatorColor() {
            return mIndicatorColor;
        }

        int getDividerColor() {
            return mDividerColor;
        }
    }
}
