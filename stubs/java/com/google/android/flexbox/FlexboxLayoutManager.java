// Stand-in for Google's flexbox-layout library (not served by any registry): only the members this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lays items out left to right, starting a new row when the next item does not fit the width,
 * and scrolls vertically. Only the row direction is laid out; with AlignItems.STRETCH every item
 * takes its row's height.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    // A row is {first position, end position (exclusive), top in content pixels, height}.
    private static final int START = 0;
    private static final int END = 1;
    private static final int TOP = 2;
    private static final int HEIGHT = 3;

    private final List<int[]> rows = new ArrayList<>();   // known rows, from the first one on
    private int rowsWidth = -1;
    private int rowsItemCount = -1;
    private int scrollY;

    private int flexDirection = FlexDirection.ROW;   // kept; rows are the only direction laid out
    private int alignItems = AlignItems.STRETCH;
    private int flexWrap = FlexWrap.WRAP;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        rows.clear();
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        rows.clear();
        scrollY = 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            rows.clear();
            scrollY = 0;
            return;
        }
        if (state.didStructureChange() || getWidth() != rowsWidth || count != rowsItemCount) {
            rows.clear();
            rowsWidth = getWidth();
            rowsItemCount = count;
        }
        fill(recycler, count);
        if (clampScroll(count)) fill(recycler, count);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || dy == 0) return 0;
        int before = scrollY;
        scrollY = Math.max(0, scrollY + dy);
        fill(recycler, count);
        if (clampScroll(count)) fill(recycler, count);
        return scrollY - before;
    }

    /**
     * Lays out the rows that reach into the viewport. Rows not known yet are measured on the way,
     * and the views of those above the viewport go straight back to the recycler.
     */
    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        int viewTop = scrollY;
        int viewBottom = scrollY + visibleHeight();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();

        int r = 0;
        while (r < rows.size() && rows.get(r)[TOP] + rows.get(r)[HEIGHT] <= viewTop) r++;
        int[] last = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        int pos = r < rows.size() ? rows.get(r)[START] : (last == null ? 0 : last[END]);
        int rowTop = r < rows.size() ? rows.get(r)[TOP] : (last == null ? 0 : last[TOP] + last[HEIGHT]);

        View pending = null;   // measured, but it starts the next row
        List<View> rowViews = new ArrayList<>();
        while (pos < count && rowTop < viewBottom) {
            rowViews.clear();
            int start = pos;
            int used = 0;
            int height = 0;
            while (pos < count) {
                View view = pending != null ? pending : recycler.getViewForPosition(pos);
                pending = null;
                measureChildWithMargins(view, 0, 0);
                int width = outerWidth(view);
                if (!rowViews.isEmpty() && flexWrap == FlexWrap.WRAP && used + width > available) {
                    pending = view;
                    break;
                }
                rowViews.add(view);
                used += width;
                height = Math.max(height, outerHeight(view));
                pos++;
            }

            int[] row = {start, pos, rowTop, height};
            if (r < rows.size() && !Arrays.equals(rows.get(r), row)) rows.subList(r, rows.size()).clear();
            if (r == rows.size()) rows.add(row);
            r++;

            boolean visible = rowTop + height > viewTop;
            int x = getPaddingLeft();
            int y = getPaddingTop() + rowTop - scrollY;
            for (View view : rowViews) {
                if (!visible) {
                    recycler.recycleView(view);
                    continue;
                }
                addView(view);
                if (alignItems == AlignItems.STRETCH && outerHeight(view) < height) stretch(view, height);
                int width = outerWidth(view);
                layoutDecoratedWithMargins(view, x, y, x + width, y + outerHeight(view));
                x += width;
            }
            rowTop += height;
        }
        if (pending != null) recycler.recycleView(pending);
        // Views scrapped at the start that no visible row took back.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    /** Keeps the scroll within the content once its end is known; true when it changed. */
    private boolean clampScroll(int count) {
        if (rows.isEmpty()) return false;
        int[] last = rows.get(rows.size() - 1);
        if (last[END] < count) return false;
        int max = Math.max(0, last[TOP] + last[HEIGHT] - visibleHeight());
        if (scrollY <= max) return false;
        scrollY = max;
        return true;
    }

    /** Measures the view again with exactly the row's height. */
    private void stretch(View view, int rowHeight) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int height = rowHeight - lp.topMargin - lp.bottomMargin - insets.top - insets.bottom;
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int visibleHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
