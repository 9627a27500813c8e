/*
 * Checks news-tab rules under Robolectric: how Items2PagesMapFunction groups typed items into
 * pages, how an item-less feed reaches the presenter's view as an error, and how APIManager
 * answers when StubServers withholds feed files. Before each test, AppModule builds the feed list
 * and the APIEndpoints from what StubServers.start() returns, so every fetch goes to StubServers.
 * After each test the two withheld files are served again. The fetch helper subscribes a
 * TestObserver and waits until it terminates. describe flattens nacional's and deportes' pages
 * into text so two fetches can be compared whole.
 */
package com.belrarix.newsApp;

import com.belrarix.newsApp.data.api.APICache;
import com.belrarix.newsApp.data.api.APIEndpoints;
import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.data.api.CacheMode;
import com.belrarix.newsApp.data.api.operations.Items2PagesMapFunction;
import com.belrarix.newsApp.data.api.pojo.Content;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.di.AppModule;
import com.belrarix.newsApp.metric.MetricTracker;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragment;
import com.belrarix.newsApp.ui.view.news.presenter.NewsListFragmentPresenter;

import io.reactivex.observers.TestObserver;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simpleframework.xml.core.Persister;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules under the news tab: page layout, empty and failed fetches and the saved items. */
@RunWith(RobolectricTestRunner.class)
public class NewsRulesTest {

    /**
     * Each newFolder() call gives an APICache its own empty directory, which is how the
     * failed-fetch test builds a second manager with nothing saved.
     */
    @Rule
    public final TemporaryFolder cacheDirs = new TemporaryFolder();

    /**
     * The tests read indexes 1 and 2 directly, the feeds describe calls nacional and deportes.
     */
    private List<Feed> feeds;
    private APIEndpoints api;

    @Before
    public void pointAtFeedServer() {
        AppModule module = new AppModule();
        feeds = module.provideFeed(StubServers.start());
        api = module.provideAPIEndpoint(new OkHttpClient(), StubServers.start());
    }

    /**
     * Runs even after a failed assertion, so a file withheld by one test is not missing in the
     * next.
     */
    @After
    public void serveAgain() {
        StubServers.withhold("nacional.xml", false);
        StubServers.withhold("deportes.xml", false);
    }

    @Test
    public void pagesFollowSectionTypes() throws Exception {
        List<Item> items = new ArrayList<>();
        for (String type : "Apertura Apoyo2 Apoyo1 seccionPrincipal Doble2 seccionDobleA Doble1 Otra Completa aperturaSeccion".split(" ")) {
            // The q element carries the section type and the title repeats it, so the layout text
            // shows where each type landed.
            items.add(new Persister().read(Item.class, "<item><title>" + type + "</title><link>l</link><q>" + type + "</q></item>"));
        }
        // Index 3 puts an item without a q element between Apoyo1 and seccionPrincipal; it must
        // vanish without splitting the first page.
        items.add(3, new Persister().read(Item.class, "<item><title>untyped</title><link>l</link></item>"));
        // Apoyo2 arrives before Apoyo1 yet lands in slot 3, so slots follow the section type, not
        // arrival order. Doble1 comes after seccionDobleA, which already holds slot 1, so it opens
        // a second TWO_ITEM page. For this feed the first page is marked feedCover but not cover.
        List<Page> pages = new Items2PagesMapFunction(feeds.get(1)).apply(items);

        StringBuilder layout = new StringBuilder();
        for (Page page : pages) {
            layout.append(page.getType()).append(page.isCoverPage() ? " cover" : "").append(page.isFeedCoverPage() ? " feedCover" : "");
            // Slots 1 to 3 are read for every page, with "-" for an empty slot, so a TWO_ITEM page
            // always ends in "-".
            for (int slot = 1; slot <= 3; slot++) layout.append(' ').append(page.getItem(slot) == null ? "-" : page.getItem(slot).getTitle());
            layout.append('\n');
        }
        // A taken slot or another type starts a new page; an unknown or missing type is dropped
        assertEquals("THREE_ITEM feedCover Apertura Apoyo1 Apoyo2\n"
                + "THREE_ITEM seccionPrincipal - -\n"
                + "TWO_ITEM seccionDobleA Doble2 -\n"
                + "TWO_ITEM Doble1 - -\n"
                + "ONE_ITEM Completa - -\n"
                + "ONE_ITEM aperturaSeccion - -\n", layout.toString());
    }

    @Test
    public void feedWithoutItemsHasNoPagesAndShowsTheErrorLayout() throws Exception {
        // One feed, shared by the manager, the pager helper and the presenter, for which the fetch
        // yields no items.
        List<Feed> empty = Collections.singletonList(Feed.feed("vacio", "Vacío", null, 0, 0));
        APIManager manager = new APIManager(api, new APICache(cacheDirs.newFolder()), empty);
        NewsListFragmentPresenter presenter = new NewsListFragmentPresenter(manager,
                new MetricTracker(RuntimeEnvironment.getApplication()), new FeedPagerAdapterHelper(empty));
        presenter.setFeedAndFgPosition(empty, FeedPagerAdapterHelper.BASE_POSITION);
        StringBuilder shown = new StringBuilder();
        // A dynamic proxy plays the view: each call the presenter makes on it is recorded by
        // method name, in order, so no real fragment is needed.
        presenter.onResume((INewsListFragment) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INewsListFragment.class}, (view, method, args) -> shown.append(method.getName()).append(' ')));
        // Polls until the presenter has called anything after its first showLoading.
        AppHost.waitUntil(() -> !shown.toString().equals("showLoading "));
        // Exactly two calls: the loading state, then the error layout, with no content shown
        // between.
        assertEquals("showLoading showError ", shown.toString());
        // A cached fetch of the same feed still succeeds, with one emission holding an empty page
        // list rather than an error.
        assertEquals(Collections.singletonList(Collections.emptyList()), fetch(manager, empty.get(0), CacheMode.CACHED).values());
    }

    @Test
    public void failedFetchShowsTheSavedItemsWholeOrFailsWithoutThem() throws Exception {
        APIManager manager = new APIManager(api, new APICache(cacheDirs.newFolder()), feeds);
        // A first NOT_CACHED fetch from the server, which the manager keeps in its cache folder.
        String fetched = describe(manager);
        // The text doubles as the assertion message, so a failure prints what was fetched. The
        // three checks show that YouTube ids, thumbnails and styled descriptions survived parsing.
        assertTrue(fetched, fetched.contains("youtube=Xb3kQ9zT1mA") && fetched.contains("clip.png") && fetched.contains("Detalle"));

        StubServers.withhold("nacional.xml", true);
        StubServers.withhold("deportes.xml", true);
        // With both files withheld, the same manager answers from what it saved, and the text must
        // match the first fetch in full.
        assertEquals(fetched, describe(manager));
        APIManager nothingSaved = new APIManager(api, new APICache(cacheDirs.newFolder()), feeds);
        // A manager over an empty folder has nothing to fall back on, so the fetch ends in exactly
        // one error.
        assertEquals(1, fetch(nothingSaved, feeds.get(1), CacheMode.NOT_CACHED).errorCount());
    }

    /**
     * Blocks through AppHost.waitUntil until the observable completes or errors, so callers can
     * read values() or errorCount() at once.
     */
    private static TestObserver<List<Page>> fetch(APIManager manager, Feed feed, CacheMode mode) {
        TestObserver<List<Page>> result = manager.getNewsFromChannel(feed, mode).test();
        AppHost.waitUntil(result::isTerminated);
        return result;
    }

    /** Everything shown of nacional's and deportes' pages, fetched anew. */
    private String describe(APIManager manager) {
        StringBuilder s = new StringBuilder();
        for (Feed feed : feeds.subList(1, 3)) {
            // values().get(0) is the first emitted page list; a fetch that only errored has no
            // values, and get(0) then throws.
            for (Page page : fetch(manager, feed, CacheMode.NOT_CACHED).values().get(0)) {
                s.append(page.getType()).append('\n');
                for (int slot = 1; slot <= 3; slot++) {
                    Item item = page.getItem(slot);
                    if (item == null) continue;
                    // Item's toString, then its section type, feed id and styled description on
                    // one line. Each media content follows on its own line starting with a space.
                    s.append(item).append(item.getSectionType()).append(item.getFeed().getId()).append(item.getDescriptionStyled()).append('\n');
                    for (Content c : item.getMediaContents()) {
                        s.append(' ').append(c.getUrl()).append(c.getType()).append(c.getRendition()).append(c.getMediaTitle())
                                .append(c.getThumbnail() == null ? null : c.getThumbnail().getUrl()).append(" youtube=").append(c.getYoutubeId()).append('\n');
                    }
                }
            }
        }
        return s.toString();
    }
}
