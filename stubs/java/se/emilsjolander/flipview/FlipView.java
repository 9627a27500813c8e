// Stand-in for the emilsjolander FlipView library (not served by any registry): only the members this app calls.
package se.emilsjolander.flipview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Shows one adapter page at a time and flips to the next page on an upward swipe, to the previous
 * one on a downward swipe. One spare view per view type is kept for the adapter to reuse.
 */
public class FlipView extends FrameLayout {

    public interface OnFlipListener {
        void onFlippedToPage(FlipView v, int position, long id);
    }

    private static final long FLIP_DURATION_MS = 250;

    private final SparseArray<View> spareViews = new SparseArray<>();
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            showPage(currentPage, 0);
        }

        @Override
        public void onInvalidated() {
            showPage(currentPage, 0);
        }
    };

    private ListAdapter adapter;
    private OnFlipListener listener;
    private int currentPage;
    private View currentView;
    private int currentViewType;

    private GestureDetector gestures;
    private int touchSlop;
    private float downX;
    private float downY;
    private boolean eventSeenByDetector;

    public FlipView(Context context) {
        super(context);
        init(context);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityY) <= Math.abs(velocityX)) return false;
                // Finger moving up (negative velocity) turns to the next page.
                int target = velocityY < 0 ? currentPage + 1 : currentPage - 1;
                if (target < 0 || target >= pageCount()) return false;
                showPage(target, velocityY < 0 ? 1 : -1);
                notifyFlipped();
                return true;
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(dataObserver);
        if (currentView != null) removeView(currentView);
        currentView = null;
        spareViews.clear();
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(dataObserver);
        showPage(0, 0);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setOnFlipListener(OnFlipListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the page (clamped to the adapter's pages) and always tells the listener, even when the
     * page was shown already. Does nothing while there are no pages.
     */
    public void flipTo(int page) {
        if (pageCount() == 0) return;
        showPage(page, 0);
        notifyFlipped();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Up (-1) is possible past the first page, down (1) before the last one. */
    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? currentPage > 0 : currentPage < pageCount() - 1;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        boolean intercept = false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            // A vertical drag is a flip; taps and sideways moves stay with the page's views.
            intercept = dy > touchSlop && dy > dx;
        }
        // The detector already has this event; onTouchEvent must not feed it again.
        eventSeenByDetector = !intercept;
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!eventSeenByDetector) gestures.onTouchEvent(ev);
        eventSeenByDetector = false;
        return pageCount() > 0;
    }

    private int pageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void notifyFlipped() {
        if (listener != null) listener.onFlippedToPage(this, currentPage, adapter.getItemId(currentPage));
    }

    /**
     * Shows the page, clamped to the adapter's range, letting the adapter reuse a spare view of
     * the same type. direction 1 or -1 animates a flip forward or back, 0 shows it at once.
     */
    private void showPage(int page, int direction) {
        int count = pageCount();
        currentPage = Math.max(0, Math.min(page, count - 1));
        View old = currentView;
        if (old != null && currentViewType >= 0) spareViews.put(currentViewType, old);

        View next = null;
        if (count > 0) {
            currentViewType = adapter.getItemViewType(currentPage);
            View convertView = null;
            if (currentViewType >= 0) {
                convertView = spareViews.get(currentViewType);
                spareViews.remove(currentViewType);
            }
            next = adapter.getView(currentPage, convertView, this);
        }
        if (next != old) {
            if (old != null) removeView(old);
            if (next != null) addView(next, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        currentView = next;
        if (next == null) return;

        next.animate().cancel();
        if (direction == 0) {
            next.setRotationX(0f);
            next.setAlpha(1f);
        } else {
            // The new page turns in about its horizontal axis, from below when going forward.
            next.setRotationX(direction > 0 ? -60f : 60f);
            next.setAlpha(0.4f);
            next.animate().rotationX(0f).alpha(1f).setDuration(FLIP_DURATION_MS).start();
        }
    }
}
