/*
 * Lists news items from the pages the injected presenter delivers. updateView flattens each page's
 * slots into one list for a recycler adapter, which is laid out by a wrapping flexbox row manager
 * and snaps to whole pages. A layout switcher chooses among the loading, empty, content and error
 * views as the presenter calls the show methods, and the refresh button forwards to the presenter.
 * onViewCreated must run before updateView, because the adapter is created there.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.ui.utils.BasePresenterFragment;
import com.belrarix.newsApp.ui.utils.LayoutSwitcher;
import com.belrarix.newsApp.ui.view.news.adapter.NewsListRecyclerViewAdapter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragment;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.listener.OnNewsItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsListFragment extends BasePresenterFragment<INewsListFragment> implements INewsListFragment, OnNewsItemClickListener {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.layout_loading)
	View loadingLayout;
	@BindView(R.id.layout_empty)
	View emptyLayout;
	@BindView(R.id.layout_error)
	View errorLayout;
	@BindView(R.id.layout_content)
	View contentLayout;

	private LayoutSwitcher layoutSwitcher;
	/**
	 * Argument key under which newInstance stores the channel string.
	 */
	private static String CHANNEL_KEY = "channelKEY";
	@Inject INewsListFragmentPresenter presenter;

	private NewsListRecyclerViewAdapter adapter;


	public static NewsListFragment newInstance(String channel) {
		Bundle args = new Bundle();
		args.putString(CHANNEL_KEY, channel);
		NewsListFragment fragment = new NewsListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Injection happens first so the presenter passed to the base class's three-argument onCreate
	 * is non-null; that call replaces the framework one, hence the suppression.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
		App.getAppComponent().inject(this);
		super.onCreate(savedInstanceState, presenter, R.layout.fg_newslist);
		getArguments();
 	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Unlike the detail screen, all four states are available here, including empty and error.
		layoutSwitcher = new LayoutSwitcher(loadingLayout, emptyLayout, contentLayout, errorLayout);

		// Row direction with wrapping lets items sit side by side and break onto new lines;
		// STRETCH gives the items in one line equal height.
		FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
		layoutManager.setFlexDirection(FlexDirection.ROW);
		layoutManager.setAlignItems(AlignItems.STRETCH);
		layoutManager.setFlexWrap(FlexWrap.WRAP);

		adapter =new NewsListRecyclerViewAdapter(getContext(), NewsListRecyclerViewAdapter.TWO_PER_PAGE);
		// Taps on list items are routed back to this fragment's onNewsItemClick.
		adapter.setOnItemClickListener(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		// Snap scrolling to whole pages
		new PagerSnapHelper().attachToRecyclerView(recyclerView);
	}

	@Override
	public void updateView(List<Page> data, boolean dataRefreshed)
	{
		// The list shows the pages' items one after another, in slot order
		List<Item> items = new ArrayList<>();
		// Slots 1 to 3 are read in order and null slots are skipped. For example, a page with only
		// slots 1 and 3 filled contributes two items, and an empty page list gives an empty
		// adapter.
		for (Page page : data) {
			for (int slot = 1; slot <= 3; slot++) {
				if (page.getItem(slot) != null) items.add(page.getItem(slot));
			}
		}
		// Replaces the whole list and redraws every row on each call.
		adapter.setData(items);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void showContent() {
		layoutSwitcher.showDataLayout();
	}

	@Override
	public void showLoading() {
		layoutSwitcher.showLoadingLayout();
	}

	@Override
	public void showError() {
		layoutSwitcher.showErrorLayout();
	}

	@Override
	public void showLoadingMore(boolean show)
	{
	}

	/**
	 * Bound to the refresh button by the view binding; that button is a required view.
	 */
	@OnClick(R.id.refreshButton)
	public void onRefreshButtonClicked()
	{
		presenter.onRefresh();
	}

	@Override
	public void onNewsItemClick(NewsListRecyclerViewAdapter adapter, View view, int position, String itemId)
	{
	}

}
