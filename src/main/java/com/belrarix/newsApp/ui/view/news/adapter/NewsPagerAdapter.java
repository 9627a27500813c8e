/*
 * Supplies pages to a ViewPager through FragmentStatePagerAdapter, which saves and discards page
 * fragments that move out of range and recreates them from getItem when they return.
 */
package com.belrarix.newsApp.ui.view.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFlipFragment;

import java.util.List;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {
    List<Feed> feeds;

    public NewsPagerAdapter(FragmentManager fm) {
        super(fm);
        App.getAppComponent().inject(this);
    }

    public void setFeeds(List<Feed> feeds) {
        this.feeds = feeds;
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is a new NewsFlipFragment that receives only its position. It reads the feeds
        // from its own injection.
        return NewsFlipFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Page " + position;
    }

    @Override
    public int getCount() {
        // The count is fixed at 2000 and does not depend on the feeds list.
        return 2000;
    }
}
