// Stand-in for the vivchar ViewPagerIndicator library (not served by any registry): only the members this app calls.
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of round dots, one per page of a ViewPager, the selected page's dot in another colour.
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_GAP_DP = 4;
    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int NORMAL_COLOR = 0x80FFFFFF;

    private ViewPager pager;
    private PagerAdapter adapter;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public ViewPagerIndicator(Context context) {
        super(context);
        init();
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Follows the pager's page, adapter and data changes, replacing any earlier hookup. */
    public void setupWithViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
            this.pager.removeOnAdapterChangeListener(adapterListener);
        }
        this.pager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(pageListener);
            pager.addOnAdapterChangeListener(adapterListener);
        }
        watchAdapter(pager == null ? null : pager.getAdapter());
    }

    private void watchAdapter(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(adapterObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
        rebuild();
    }

    /** One dot view per page. */
    private void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(DOT_SIZE_DP * density);
        int gap = Math.round(DOT_GAP_DP * density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(NORMAL_COLOR);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(gap, gap, gap, gap);
            addView(dotView, params);
        }
        select(pager == null ? 0 : pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = (GradientDrawable) getChildAt(i).getBackground();
            dot.setColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }
}
