/*
 * Shows one news item from a feed. It passes the feed and positions from its arguments to the
 * injected presenter, which then calls back into updateView, showContent and showLoading. In
 * portrait it fills the header, title, author, section and an HTML description whose font size is
 * kept in private shared preferences. In either orientation it builds an image gallery from the
 * item's "Detalle" renditions. The visited flag and the gallery page survive recreation through
 * the saved state bundle, and tapping a gallery image flips the requested orientation before the
 * presenter is told.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.api.pojo.Content;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.ui.utils.BasePresenterFragment;
import com.belrarix.newsApp.ui.utils.LayoutSwitcher;
import com.belrarix.newsApp.ui.view.news.adapter.NewsGalleryPagerAdapter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsFragment;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.listener.OnContentItemClickListener;
import com.belrarix.newsApp.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends BasePresenterFragment<INewsFragment> implements INewsFragment, OnContentItemClickListener {
	/**
	 * Argument keys written by newInstance and read back in onCreate.
	 */
	private static String CHANNEL_KEY = "channelKEY";
	private static String PAGEPOS_KEY = "PAGEPOS_KEY";
	private static String ITEMINPAGE_KEY = "ITEMINPAGE_KEY";
	/**
	 * Saved-state keys, written in onSaveInstanceState and read in onActivityCreated.
	 */
	private static String STATE_GALLERYINDEX = "galleryIndex";
	private static String STATE_ALREADYVISITED = "statevisited";
	/**
	 * Preferences file name and the key for the description font size, which both size buttons
	 * read and write.
	 */
	private static String USER_PREFERENCES = "DN_PREFERENCES";
	private static String DESCRIPTION_TEXT_SIZE = "DESCRIPTION_TEXT_SIZE";
	/**
	 * Gallery page to restore after recreation; -1 means none was saved, so updateView falls back
	 * to the pager's current page.
	 */
	private int savedGalleryIndex;
	/**
	 * True only when rebuilt from saved state, because onSaveInstanceState always stores true.
	 */
	private boolean alreadyVisited;
	private LayoutSwitcher layoutSwitcher;
	@Inject
	INewsFragmentPresenter presenter;
	@BindView(R.id.imageViewPager)
	ViewPager imageViewPager;
	@Nullable @BindView(R.id.size_minus)
	LinearLayout sizeMinusBtn;
	@BindView(R.id.viewPagerIndicator)
	ViewPagerIndicator viewPagerIndicator;
	@BindView(R.id.viewPagerIndicatorBg)
	View viewPagerIndicatorBg;
	@Nullable @BindView(R.id.size_plus)
	LinearLayout sizePlusBtn;

	@Nullable	@BindView(R.id.layout_content)
	View contentLayout;
	@Nullable @BindView(R.id.layout_loading)
	View loadingLayout;

	@Nullable @BindView(R.id.titleTV)
	TextView titleTV;
	@Nullable  @BindView(R.id.authorTV)
	TextView authorTV;
	@Nullable @BindView(R.id.sourceTV)
	TextView sourceTV;
	@Nullable @BindView(R.id.sectionheader_text)
	TextView sectionHeader;
	@Nullable  @BindView(R.id.descriptionTV)
	WebView descriptionTV;
	@Nullable @BindView(R.id.sectionheader_layout)
	View sectionHeaderLayout;

	/**
	 * Opened in onCreate, so the chosen font size carries over to other items and later launches.
	 */
	private SharedPreferences editorPreferences;

	/**
	 * The feed goes into the Bundle as a Serializable, and the two positions go in as ints, so
	 * they survive when the framework recreates the fragment.
	 */
	public static NewsFragment newInstance(Feed feed, int pagePosition, int itemInPage) {
		Bundle args = new Bundle();
		args.putSerializable(CHANNEL_KEY, feed);
		args.putInt(PAGEPOS_KEY, pagePosition);
		args.putInt(ITEMINPAGE_KEY, itemInPage);
		NewsFragment fragment = new NewsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The base class's three-argument onCreate replaces the framework call, which is why the lint
	 * check is suppressed.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		editorPreferences = getContext().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
		// Injection must run before the super call, or a null presenter would be handed to the
		// base class.
		App.getAppComponent().inject(this);
		super.onCreate(savedInstanceState, presenter, R.layout.fg_news);
		Bundle args = getArguments();
		// Relies on the arguments set by newInstance; without them args is null and this line
		// throws.
		presenter.setFeedAndItemPosition((Feed) args.getSerializable(CHANNEL_KEY), args.getInt(PAGEPOS_KEY), args.getInt(ITEMINPAGE_KEY));

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no saved state this counts as a first visit, so the presenter gets true; after
		// recreation it gets false.
		alreadyVisited = (savedInstanceState != null) ? savedInstanceState.getBoolean(STATE_ALREADYVISITED, false) : false;
		savedGalleryIndex = (savedInstanceState != null) ? savedInstanceState.getInt(STATE_GALLERYINDEX, -1) : -1;
		presenter.onViewVisited(!alreadyVisited);
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(STATE_ALREADYVISITED, true);
		// Stores the current gallery page so updateView can reselect it, for example after a
		// rotation.
		outState.putInt(STATE_GALLERYINDEX, imageViewPager.getCurrentItem());
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This screen has no empty or error layouts, so only the loading and content views are
		// given.
		layoutSwitcher = new LayoutSwitcher(loadingLayout, null, contentLayout, null);
		}

	@Override
	public void updateView(Feed feed, Item item) {
		// Text and font controls are set only in portrait; the gallery below is set up in both
		// orientations.
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// The header background changes only when a resource is set; otherwise the layout's
			// own background stays.
			if (feed.getResource() != null) {
				sectionHeaderLayout.setBackgroundResource(item.getFeed()
														.getResource());
			}
			sectionHeader.setText(item.getSection());
			titleTV.setText(item.getTitle());
			// The author and section labels are hidden when their text is null or empty.
			authorTV.setVisibility(TextUtils.isEmpty(item.getAuthor()) ? View.GONE: View.VISIBLE);
			authorTV.setText(item.getAuthor());
			sourceTV.setVisibility(TextUtils.isEmpty(item.getSection())? View.GONE: View.VISIBLE);
			sourceTV.setText(item.getSection());
			descriptionTV.getSettings().setJavaScriptEnabled(true);
			descriptionTV.loadData(item.getDescription(), "text/html; charset=utf-8", "UTF-8");

			// A saved size takes priority, and 12 is used when none has been stored yet.
			if (editorPreferences != null) {
				descriptionTV.getSettings().setDefaultFontSize(editorPreferences.getInt(DESCRIPTION_TEXT_SIZE, 12));
			}

			// Each tap lowers the size by one and saves it only while the result stays above 10.
			// For example, from 11 the tap computes 10 and is ignored, so the smallest size this
			// reaches is 11.
			sizeMinusBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WebSettings webSettings = descriptionTV.getSettings();
					int fontSize = webSettings.getDefaultFontSize() - 1;
					if(fontSize > 10){
						webSettings.setDefaultFontSize(fontSize);
						editorPreferences.edit().putInt(DESCRIPTION_TEXT_SIZE, fontSize).apply();

					}
				}
			});

			// Each tap raises the size by one while the result stays below 30. From 29 the tap
			// computes 30 and does nothing, so 29 is the maximum.
			sizePlusBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WebSettings webSettings = descriptionTV.getSettings();
					int fontSize = webSettings.getDefaultFontSize() + 1;
					if(fontSize < 30){
						webSettings.setDefaultFontSize(fontSize);
						editorPreferences.edit().putInt(DESCRIPTION_TEXT_SIZE, fontSize).apply();
					}
				}
			});

		}

		// Read before a new adapter is attached, so the previous page can be reselected when no
		// saved index exists.
		int oldPos = imageViewPager.getCurrentItem();
		List<Content> images = item.getMediaContents();
		//recuperamos solo las rendiciones del detalle
		List<Content> detailImages = new ArrayList<>();
		for (Content content: images) {
			if (content.getRendition().equalsIgnoreCase("Detalle")){
				detailImages.add(content);
			}
		}

		// A new adapter is built on every call and told whether the screen is in portrait.
		NewsGalleryPagerAdapter adapter = new NewsGalleryPagerAdapter(getContext(), orientation == Configuration.ORIENTATION_PORTRAIT);
		// The whole pager is hidden when the item has no detail images.
		imageViewPager.setVisibility(CollectionUtils.isEmpty(detailImages) ? View.GONE : View.VISIBLE);
		imageViewPager.setAdapter(adapter);
		adapter.setData(detailImages);adapter.notifyDataSetChanged();
		adapter.setOnContentItemClickListener(this);
		// The indicator and its background appear only for two or more images: with 1 image both
		// are GONE, with 2 both are VISIBLE.
		viewPagerIndicatorBg.setVisibility(CollectionUtils.isEmpty(detailImages) || detailImages.size() == 1 ? View.GONE : View.VISIBLE);
		viewPagerIndicator.setVisibility(CollectionUtils.isEmpty(detailImages) || detailImages.size()==1 ? View.GONE : View.VISIBLE);
		viewPagerIndicator.setupWithViewPager(imageViewPager);
		// An index restored from saved state wins; otherwise the page shown before this call is
		// kept, without animation.
		if (savedGalleryIndex >= 0){
			imageViewPager.setCurrentItem(savedGalleryIndex, false);
		} else if (oldPos>=0){
			imageViewPager.setCurrentItem(oldPos, false);
		}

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
	@Optional @OnClick(R.id.sectionheader_layout)
	public void dismissView() {
		// Finishes the whole host activity, not only this fragment.
		getActivity().finish();
	}

	@Override
	public void onContentClick(Content content) {
		// The orientation request is made before the presenter handles the tapped content.
		changeOrientation();
		presenter.onContentClicked(this, content);
	}

	/**
	 * Requests the opposite orientation; any current value other than portrait leads to a portrait
	 * request.
	 */
	public void changeOrientation() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
