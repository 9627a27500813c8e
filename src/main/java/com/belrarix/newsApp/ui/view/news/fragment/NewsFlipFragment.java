package com.belrarix.newsApp.ui.view.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.ui.utils.BasePresenterFragment;
import com.belrarix.newsApp.ui.utils.LayoutSwitcher;
import com.belrarix.newsApp.ui.view.news.NewsActivity;
import com.belrarix.newsApp.ui.view.news.adapter.NewsFlipViewAdapter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragment;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.listener.OnNewsFlipViewItemClickListener;

import java.util.List;

import javax.inject.Inject;

import se.emilsjolander.flipview.FlipView;

public class NewsFlipFragment extends BasePresenterFragment<INewsListFragment> implements INewsListFragment, OnNewsFlipViewItemClickListener, SwipeRefreshLayout.OnRefreshListener, FlipView.OnFlipListener {
    private static String FG_POSITION_KEY = "fgPositionKEY";
    @Inject
    List<Feed> feeds;
    @BindView(R.id.layout_loading)
    View loadingLayout;
    @BindView(R.id.layout_loadingmore)
    View layoutLoadingMore;
    @BindView(R.id.layout_empty)
    View emptyLayout;
    @BindView(R.id.layout_error)
    View errorLayout;
    @BindView(R.id.layout_content)
    View contentLayout;
    private LayoutSwitcher layoutSwitcher;
    @Inject
    INewsListFragmentPresenter presenter;
    @BindView(R.id.flip_view)
    FlipView flipView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so the value is shared by every instance of this fragment. It is incremented once
     * per onViewCreated.
     */
    private static int veces = 0;


    public int getVeces() {
        return veces;
    }

    public void setVeces(int veces) {
        NewsFlipFragment.veces = veces;
    }

    private NewsFlipViewAdapter adapter;

    public static NewsFlipFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(FG_POSITION_KEY, position);
        NewsFlipFragment fragment = new NewsFlipFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to happen first, because super.onCreate receives the presenter.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState, presenter, R.layout.fg_newsfliplist);
        Bundle args = getArguments();
        // The position comes from the arguments set in newInstance.
        presenter.setFeedAndFgPosition(feeds, args.getInt(FG_POSITION_KEY));
        presenter.onPageVisited();
    }

    private int lastPagePosition;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.layoutSwitcher = new LayoutSwitcher(loadingLayout, emptyLayout, contentLayout, errorLayout);
        setVeces(getVeces() + 1);
        Log.i("TAG-FMA", "Creamos un nuevo adapter: " + getVeces());
        adapter = new NewsFlipViewAdapter(getContext());
        adapter.setOnItemClickListener(this);
        flipView.setAdapter(adapter);
        flipView.setOnFlipListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // A fresh adapter starts on page 0, so the previous-page index starts there too.
        lastPagePosition = 0;
    }

    @OnClick(R.id.layout_error)
    public void onErrorLayoutClicked() {
        presenter.onRefresh();
    }

    @Override
    public void onFlippedToPage(FlipView v, int position, long id) {
        Log.i("TAG-FMA", " *** Hacemos flip, position:" + position + " -id:" + id);
        // Pull-to-refresh is enabled only on the first page, so a downward swipe elsewhere flips
        // pages instead.
        swipeRefreshLayout.setEnabled(position == 0);
        // Reaching the last page tells the presenter, which can then load more.
        if (position == adapter.getCount() - 1) {
            presenter.onLastPageVisited();
        }
        List<Page> pages = adapter.getData();
        Feed lastFeed = pages.size() > lastPagePosition ? pages.get(lastPagePosition).getFeed() : null;
        Feed currentFeed = pages.get(position).getFeed();
        // The presenter is notified only when the flip moved between pages of different feeds.
        if (pages.size() > lastPagePosition && !currentFeed.equals(lastFeed)) {
            presenter.onFeedVisited(currentFeed, lastFeed);
        }
        lastPagePosition = position;
    }

    @Override
    public void onRefresh() {
        Log.i("TAG-NewsFlipFragment", "** onRefresth()... ");
        // A refresh reloads from the start, so the previous-page index is reset to match.
        this.lastPagePosition = 0;
        presenter.onRefresh();
    }

    @Override
    public void updateView(List<Page> data, boolean setSelection) {
        // Stops the refresh spinner whether or not the update came from a swipe.
        swipeRefreshLayout.setRefreshing(false);
        Log.i("TAG-FMA", "** Asignamos noticias al adapter: " + data.size() + " - ");
        for (Page page : data) {
            Log.i("TAG-FMA", "-- " + page.getFirstItem().getTitle());
        }
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // Jumps back to the first page only when the caller asks for it, and the previous-page index
        // with it: the old index may lie past the end of the new pages.
        if (setSelection) {
            lastPagePosition = 0;
            flipView.flipTo(0);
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
    public void showLoadingMore(boolean show) {
        layoutLoadingMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        layoutSwitcher.showErrorLayout();
    }

    @Override
    public void onNewsItemClick(NewsFlipViewAdapter adapter, View view, int position, int id) {
        Log.i("TAG", "### - " + position + " - " + id);
        Log.i("TAG", "### - " + adapter.getData().size());
        Feed feedItemClicked = adapter.getData().get(position).getFeed();
        Log.i("TAG", "#### - " + feedItemClicked.getName());
        // Walks back from the page before the clicked one while pages share its feed, counting
        // them in diffPosAux. Page 0 is not examined in the loop: when the walk reaches it, the
        // position drops by one only if page 0 is of another feed. Example: page 1 is feed A, pages
        // 2 and 3 are feed B, and page 3 is clicked. Page 2 matches and page 1 differs, so position
        // becomes 1, the page's index within feed B.
        int posAux = position - 1;
        int diffPosAux = 0;
        boolean otherFeedFound = false;
        //Calcular la posicion del item seleccionado pasada la portada hasta encontrar el feed
        //En caso de no encontrar el feed, se trata de una noticia de la portada y hay que devolver 0.
        while (posAux > 0 && !otherFeedFound) {
            Log.i("TAG", "##### - " + posAux + " - " + position + " - " + diffPosAux);
            if (!adapter.getData().get(posAux).getFeed().equals(feedItemClicked)) {
                Log.i("TAG", "########");
                otherFeedFound = true;
            } else {
                posAux--;
                diffPosAux++;
            }
        }
        if (!otherFeedFound) {
            //Cuando Viene de la portada pero no está en la portada
            if (!adapter.getData().get(0).getFeed().equals(feedItemClicked) && position > 0) {
                Log.i("TAG", "Viene de la portada pero no está en la portada");
                position--;
            }

        } else {
            position = diffPosAux;
        }
        // Passes the clicked page's feed, the computed position and the item id to the news
        // screen.
        startActivity(NewsActivity.newIntent(getContext(), feedItemClicked, position, id));
    }


}
