// Stand-in for Google's flexbox-layout library (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out left to right, wrapping into rows (FlexWrap.WRAP) and stretching each item to
 * its row's height (AlignItems.STRETCH), and scrolls them vertically. Rows are the only direction.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int alignItems = AlignItems.STRETCH;
    private int flexWrap = FlexWrap.WRAP;
    private int scrollY;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        // FlexDirection.ROW, the one direction this stand-in lays out
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = 0, top = 0, rowHeight = 0, rowStart = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            if (flexWrap == FlexWrap.WRAP && left > 0 && left + width > getWidth()) {
                stretchRow(rowStart, top, rowHeight);
                top += rowHeight;
                left = 0;
                rowHeight = 0;
                rowStart = getChildCount() - 1;
            }
            int height = getDecoratedMeasuredHeight(child);
            layoutDecorated(child, left, top - scrollY, left + width, top - scrollY + height);
            left += width;
            rowHeight = Math.max(rowHeight, height);
        }
        stretchRow(rowStart, top, rowHeight);
        contentHeight = top + rowHeight;
    }

    /** Gives the row's items, from child index start to the last child, the row's height. */
    private void stretchRow(int start, int top, int rowHeight) {
        if (alignItems != AlignItems.STRETCH) return;
        for (int i = start; i < getChildCount(); i++) {
            View child = getChildAt(i);
            layoutDecorated(child, getDecoratedLeft(child), top - scrollY, getDecoratedRight(child), top - scrollY + rowHeight);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = Math.max(-scrollY, Math.min(dy, contentHeight - getHeight() - scrollY));
        if (scrolled == 0) return 0;
        scrollY += scrolled;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
