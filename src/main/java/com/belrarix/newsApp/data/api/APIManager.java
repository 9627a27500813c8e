/*
 * Builds and stores, per feed id, an RxJava stream that downloads a channel's RSS, cleans and
 * annotates its items, saves them to the file cache and turns them into layout pages. The cache
 * mode chooses between reusing the stored stream, failing when none exists, or building a new one.
 * A network failure falls back to the file cache, and the later steps run on both fresh and cached
 * items. Each returned stream delivers on the Android main thread. clear() drops all stored
 * streams.
 */
package com.belrarix.newsApp.data.api;

import android.util.Log;

import com.belrarix.newsApp.data.api.operations.FindYoutubeVideosInContent;
import com.belrarix.newsApp.data.api.operations.GenerateStyledDescription;
import com.belrarix.newsApp.data.api.operations.Items2PagesMapFunction;
import com.belrarix.newsApp.data.api.operations.MapSectionsToFeedsDescription;
import com.belrarix.newsApp.data.api.operations.RemoveUndesiredHTMLFromDescription;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.data.api.pojo.Rss;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class APIManager {

    private final APIEndpoints appAPI;
    private final APICache appAPICache;
    private final List<Feed> feeds;
    /**
     * Maps a feed id to its stored stream. It is only touched inside the synchronized methods.
     */
    private Map<String, Observable<List<Page>>> channelSyncedMap;

    @Inject
    public APIManager(APIEndpoints appAPI, APICache appAPICache, List<Feed> feeds) {
        this.appAPI         = appAPI;
        this.appAPICache    = appAPICache;
        this.feeds          = feeds;

        channelSyncedMap    = new HashMap<>();
    }

    /**
     * Forgets all stored streams so the next CACHED call fetches again. Cache files on disk are
     * kept.
     */
    public synchronized void clear() {
        channelSyncedMap.clear();
    }

    /**
     * Fetches the rss doc of the feed. If the request fails, the cached response is used if there is one;
     * if not, the observable terminates with the error.
     * The resulting observable is cached and reused for later calls of the same feed.
     */
    public synchronized Observable<List<Page>> getNewsFromChannel(final Feed feed, final CacheMode cacheMode) {
        // NOT_CACHED has no case and falls through to build a new stream. CACHED also falls
        // through when nothing is stored for the feed.
        switch (cacheMode) {
            // ONLY_CACHED never starts a request. With nothing stored it returns an error stream
            // instead.
            case ONLY_CACHED:
                Log.i("TAG-FMA", ".. APIManager: ONLY_CACHED");
                if (channelSyncedMap.containsKey(feed.getId())) {
                    Log.i("TAG-FMA", ".. feedId:" +feed.getId()+" - "+ feed.getName());
                    return channelSyncedMap.get(feed.getId()).observeOn(AndroidSchedulers.mainThread());
                }
                else
                    return Observable.error(new IllegalStateException("Cache does not exist."));

            case CACHED:
                Log.i("TAG-FMA", ".. APIManager: CACHED");
                if (channelSyncedMap.containsKey(feed.getId())) {
                    Log.i("TAG-FMA", ".. feedId:" +feed.getId()+" - "+ feed.getName());
                    return channelSyncedMap.get(feed.getId()).observeOn(AndroidSchedulers.mainThread());
                }
        }


        // The request subscribes on the io scheduler. Items are written to disk before the error
        // fallback, so only network results are saved. Styling, feed mapping and page building
        // come after the fallback, so cached items pass through them too.
        Observable<List<Page>> observable = appAPI
                .getNewsFromChannel(feed.getId())
                .subscribeOn(Schedulers.io())
                .map(new Function<Rss, List<Item>>() {
                    @Override
                    public List<Item> apply(Rss rss) {
                        // If our feed its basically empty (only an empty channel tag), we would receive a null List
                        if (rss.getChannel().getItemList() == null) { return new ArrayList<>(); }
                        else { return rss.getChannel().getItemList(); }
                    }
                })
                .doOnNext(new RemoveUndesiredHTMLFromDescription())
                .doOnNext(new FindYoutubeVideosInContent())
                .doOnNext(new Consumer<List<Item>>() {
                    @Override
                    public void accept(List<Item> itemList) {
                        appAPICache.setCacheResponse(feed.getId(), itemList);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<Item>>>() {
                    @Override
                    public ObservableSource<? extends List<Item>> apply(Throwable throwable) {
                        // Any earlier error, whether from the request or the cleaning steps, is
                        // replaced by this feed's file-cached list when one exists. Otherwise the
                        // original error is passed on.
                        List<Item> itemList = appAPICache.getCachedRespone(feed.getId());
                        if (itemList != null)
                            return Observable.just(itemList);
                        else
                            return Observable.error(throwable);
                    }
                })
                .doOnNext(new GenerateStyledDescription())
                .doOnNext(new MapSectionsToFeedsDescription(feeds))
                .map(new Items2PagesMapFunction(feed))
                .cache();
        // cache() runs the chain once on first subscription and replays its result, including an
        // error, to later subscribers. A failed stream therefore stays stored until clear() or a
        // NOT_CACHED call replaces it.
        channelSyncedMap.put(feed.getId(), observable);
        // The main-thread switch is added to each returned stream, not to the stored one.
        return observable.observeOn(AndroidSchedulers.mainThread());
    }
}
