/*
 * Builds one clickable TextView tab for each page of a ViewPager's adapter and keeps the strip in
 * step with the pager. While a page is being dragged, onPageScrolled moves the underline and the
 * scroll position by a fraction of a tab. When a page is selected, the matching tab is marked and
 * the strip snaps to it. TabStrip holds the selected position and offset that onDraw reads; they
 * change only through onScrolled. Nothing is drawn until a colorizer is set. setDistributeEvenly
 * must come before setViewPager, because each tab's layout is fixed when the tab is built.
 */
package com.elrovik.sound.kids.toddler.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A horizontally scrolling strip with one tab a page of a {@link ViewPager}, titled by the
 * adapter's page titles. The selected tab is underlined and the tabs are separated by dividers, in
 * the colours of the {@link TabColorizer}.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gives the indicator and divider colour of each tab position.
     */
    public interface TabColorizer {
        /**
         * Called on each draw with the index of the tab the bar starts from, which is the left
         * page while a drag is under way.
         */
        int getIndicatorColor(int position);

        /**
         * Called for every tab except the last; the colour for position i is used for the divider
         * on tab i's right edge.
         */
        int getDividerColor(int position);
    }

    private final TabStrip mTabStrip;
    private boolean mDistributeEvenly;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill-viewport stretches the strip to the scroll view's width when the tabs are narrower,
        // which gives weight-1 tabs the room they share.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        // onDraw returns early while the colorizer is null, so the invalidate makes the dividers
        // and bar appear as soon as one is set.
        mTabStrip.mColorizer = tabColorizer;
        mTabStrip.invalidate();
    }

    /**
     * When true the tabs share the strip's width evenly. Call before setViewPager.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * Builds one tab a page. The pager must already have its adapter.
     */
    public void setViewPager(final ViewPager viewPager) {
        // Clearing first means a repeated call rebuilds the tabs instead of appending a second
        // set.
        mTabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // 16 dp in pixels; for example, density 2.0 gives 32 px of padding on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setAllCaps(true);
            tab.setPadding(padding, padding, padding, padding);
            if (mDistributeEvenly) {
                // Width 0 with weight 1 makes LinearLayout split the strip's width equally;
                // otherwise addView gives each tab its default wrap-content size.
                tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            final int position = i;
            // A click only changes the pager's page; the tab highlight then follows through
            // onPageSelected.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            mTabStrip.addView(tab);
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset runs from 0 to 1 as the page moves toward position + 1, so the
                // bar and the scroll follow the finger.
                mTabStrip.onScrolled(position, positionOffset);
                scrollToTab(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected fires only on later changes, so the current page is marked here once.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            // Only the selected state changes; the tabs built here set no state-dependent colour
            // of their own.
            mTabStrip.getChildAt(i).setSelected(i == position);
        }
        // An offset of 0 puts the bar exactly under the chosen tab when a drag ends between pages.
        mTabStrip.onScrolled(position, 0);
        scrollToTab(position, 0);
    }

    private void scrollToTab(int position, float positionOffset) {
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            // Example: a tab at left 400 px with width 200 px and offset 0.5 gives scrollTo(500);
            // HorizontalScrollView keeps the value within its scroll range.
            scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
        }
    }

    /**
     * The row of tabs; draws the dividers and, under the selected tab, the indicator bar.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint mPaint = new Paint();
        private final int mThickness;
        private TabColorizer mColorizer;
        private int mSelectedPosition;
        private float mSelectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default, so without this the dividers and bar would
            // never be painted.
            setWillNotDraw(false);
            mThickness = (int) (3 * getResources().getDisplayMetrics().density);
        }

        void onScrolled(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = getChildCount();
            // Returns before tabs exist or while a stored position is past the last tab, so
            // getChildAt never yields null below.
            if (mColorizer == null || mSelectedPosition >= count) {
                return;
            }
            int height = getHeight();

            for (int i = 0; i < count - 1; i++) {
                View tab = getChildAt(i);
                mPaint.setColor(mColorizer.getDividerColor(i));
                // Each divider is two thirds of the bar thickness wide, centred on the tab's right
                // edge, and covers the middle half of the height.
                canvas.drawRect(tab.getRight() - mThickness / 3f, height / 4f,
                        tab.getRight() + mThickness / 3f, height * 3 / 4f, mPaint);
            }

            // While paging, the bar slides from the selected tab towards the next one.
            View tab = getChildAt(mSelectedPosition);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (mSelectionOffset > 0 && mSelectedPosition < count - 1) {
                View next = getChildAt(mSelectedPosition + 1);
                // Example: selected tab at 0..200, next tab at 200..350, offset 0.5 gives left 100
                // and right 275.
                left += mSelectionOffset * (next.getLeft() - left);
                right += mSelectionOffset * (next.getRight() - right);
            }
            mPaint.setColor(mColorizer.getIndicatorColor(mSelectedPosition));
            // The bar fills the bottom mThickness pixels of the strip.
            canvas.drawRect(left, height - mThickness, right, height, mPaint);
        }
    }
}
