/*
 * Hosts a horizontal pager of news feeds and switches between a login prompt and the pager content
 * when the presenter asks. Dependencies are injected in onCreate before the base class receives
 * the presenter and layout. The pager is built in onViewCreated from the injected feed list and
 * opened at the helper's base position. When a page is selected, or the shared pager helper
 * reports a page change while this fragment is resumed, the allowed swipe direction is recomputed
 * from whether the helper has a feed on either side.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.ui.utils.BasePresenterFragment;
import com.belrarix.newsApp.ui.utils.SwipableViewPager;
import com.belrarix.newsApp.ui.utils.SwipeDirection;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;
import com.belrarix.newsApp.ui.view.news.adapter.NewsPagerAdapter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsPagerFragment;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsPagerFragmentPresenter;

import java.util.List;

import javax.inject.Inject;

public class NewsPagerFragment extends BasePresenterFragment<INewsPagerFragment> implements INewsPagerFragment, FeedPagerAdapterHelper.FeedPagerAdapterHelperListener, ViewPager.OnPageChangeListener {

    @Inject
    INewsPagerFragmentPresenter presenter;

    @Inject
    FeedPagerAdapterHelper pagerAdapterHelper;


    /**
     * Injected feed list, handed to the pager adapter in onViewCreated.
     */
    @Inject
    List<Feed> feeds;
    private NewsPagerAdapter adapterViewPager;

    @BindView(R.id.layout_content)
    View contentLayout;

    @BindView(R.id.layout_notlogged)
    View notLoggedLayout;

    @BindView(R.id.viewPager)
    SwipableViewPager viewPager;

    @BindView(R.id.newsPagerHeaderImageView)
    ImageView headerImage;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must run first: the presenter passed to the base onCreate is null until this
        // line fills it.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState, presenter, R.layout.fg_newspager);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets the child fragment manager, so its pages are managed as children of
        // this fragment.
        adapterViewPager = new NewsPagerAdapter(getChildFragmentManager());
        adapterViewPager.setFeeds(feeds);
        Log.i("TAG-FMA","feeds");
        // Starting direction. The page listener is only added after the jump below, so that jump
        // does not reach onPageSelected and this value holds until the first page change.
        viewPager.setAllowedSwipeDirection(SwipeDirection.right);
        viewPager.setAdapter(adapterViewPager);
        // Passing false jumps to the base position without animation.
        viewPager.setCurrentItem(FeedPagerAdapterHelper.BASE_POSITION, false);
        viewPager.addOnPageChangeListener(this);

        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("NewsFlipFragment", "** Pulsada la cabecera... ");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the helper's page-change callbacks reach this fragment only
        // while it is resumed.
        pagerAdapterHelper.addListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pagerAdapterHelper.removeListener(this);
    }


    @Override
    public void showLoginView() {
        // After either this call or showContentView, exactly one of the two layouts is visible.
        notLoggedLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContentView() {
        notLoggedLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.loginButton)
    public void onLoginButtonClicked() {
        presenter.onLoginButtonClicked();
    }


    @Override
    public void displayLoginOptionsView() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    private void updateAllowedSwipe(int position) {

        // A null feed from the helper means there is no page on that side. If both feeds exist the
        // result is all, only next gives right, only previous gives left, and neither gives none.
        // For example, a position whose next feed exists but whose previous feed is null allows
        // only right.
        Feed nextFeed = pagerAdapterHelper.getFeedForPosition(position + 1);
        Feed previousFeed = pagerAdapterHelper.getFeedForPosition(position - 1);

        boolean nextFeedExists = nextFeed != null;
        boolean previousFeedExists = previousFeed != null;

        if (nextFeedExists && previousFeedExists)
            viewPager.setAllowedSwipeDirection(SwipeDirection.all);
        else if (nextFeedExists)
            viewPager.setAllowedSwipeDirection(SwipeDirection.right);
        else if (previousFeedExists)
            viewPager.setAllowedSwipeDirection(SwipeDirection.left);
        else
            viewPager.setAllowedSwipeDirection(SwipeDirection.none);
    }

    @Override
    public void onPageChanged(int position) {
        updateAllowedSwipe(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        updateAllowedSwipe(position);
    }
}
