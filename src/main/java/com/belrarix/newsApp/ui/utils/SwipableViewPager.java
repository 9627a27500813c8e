package com.belrarix.newsApp.ui.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that lets the user swipe only in the allowed direction. A finger moving left goes to
 * the next page (right), a finger moving right goes to the previous page (left).
 */
public class SwipableViewPager extends ViewPager
{
    private float initialXValue;
    private SwipeDirection direction = SwipeDirection.all;

    public SwipableViewPager(Context context)
    {
        super(context);
    }

    public SwipableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction)
    {
        this.direction = direction;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (isSwipeAllowed(event)) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (isSwipeAllowed(event)) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    private boolean isSwipeAllowed(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
        }

        if (direction == SwipeDirection.all) return true;
        if (direction == SwipeDirection.none) return false;

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - initialXValue;
            // Finger moving right: towards the previous page.
            if (diffX > 0 && direction == SwipeDirection.right) return false;
            // Finger moving left: towards the next page.
            if (diffX < 0 && direction == SwipeDirection.left) return false;
        }

        return true;
    }
}
