/*
 * Drives the news tab under Robolectric from a started app, signed in through
 * AppHost.startAsSubscriber with a different reader name per test. The tab's pager holds one
 * NewsFlipFragment per feed position, neighbours included. Helpers find the tab by its "RSS" tag,
 * a flip fragment by its "fgPositionKEY" argument, and the page list in the FlipView's adapter.
 * feedsOf turns those pages into a comma-separated string of feed ids that AppHost.waitUntil polls
 * for. Failed fetches come from StubServers.withhold, and the after-each step serves portada.xml
 * again so no later test starts without it. Metrics are read back from log lines under the
 * PiwikTracker tag.
 */
package com.belrarix.newsApp;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.data.api.pojo.PageType;
import com.belrarix.newsApp.ui.utils.SwipableViewPager;
import com.belrarix.newsApp.ui.view.MainActivity;
import com.belrarix.newsApp.ui.view.news.NewsActivity;
import com.belrarix.newsApp.ui.view.news.adapter.NewsFlipViewAdapter;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFlipFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.simpleframework.xml.core.Persister;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import se.emilsjolander.flipview.FlipView;
import stubserver.StubServers;

import static com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper.BASE_POSITION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab of a subscriber, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The first item title on portada's cover page. Two tests check it: once after a normal load
     * and once after a refetch that failed.
     */
    private static final String COVER_TITLE = "La ciudad estrena su nuevo plan de movilidad";

    private MainActivity activity;

    @After
    public void serveAgain() {
        StubServers.withhold("portada.xml", false);
    }

    @Test
    public void feedShowsAsPagesFromItsCover() throws Exception {
        activity = AppHost.startAsSubscriber("reader6");
        // A subscriber never sees the not-logged-in layout.
        assertEquals(View.GONE, newsTab().getView().findViewById(R.id.layout_notlogged).getVisibility());
        // portada's one cover page, then nacional appended as the cover is also the last page
        AppHost.waitUntil(() -> "portada,nacional,nacional,nacional".equals(feedsOf(BASE_POSITION)));
        List<Page> pages = pages(BASE_POSITION);
        // One portada cover page, then nacional's three pages.
        assertEquals("[THREE_ITEM, THREE_ITEM, TWO_ITEM, ONE_ITEM]", pages.stream().map(Page::getType).collect(Collectors.toList()).toString());
        assertTrue(pages.get(0).isCoverPage());
        assertEquals(0, flip(BASE_POSITION).getCurrentPage());
        assertShown(BASE_POSITION, R.id.layout_content);
        assertEquals(COVER_TITLE, ((TextView) flip(BASE_POSITION).findViewById(R.id.firstItemTitleTV)).getText().toString());
        ImageView picture = flip(BASE_POSITION).findViewById(R.id.firstItemImageView);
        // Each poll idles the main looper by 20 ms so posted image-loading work can run. The wait
        // ends once the first item's picture has a drawable.
        AppHost.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return picture.getDrawable() != null;
        });

        // The page's view, reused for a page whose item has no picture, shows none
        View pageView = picture;
        while (pageView.getParent() != flip(BASE_POSITION)) pageView = (View) pageView.getParent();
        // A THREE_ITEM page with only a first item, parsed from XML that has no media. A fresh
        // adapter draws it into the page view found above, which still shows portada's picture.
        Page bare = new Page(PageType.THREE_ITEM, null);
        bare.setFirstItem(new Persister().read(Item.class, "<item><title>Sin foto</title><link>l</link></item>"));
        NewsFlipViewAdapter adapter = new NewsFlipViewAdapter(activity);
        adapter.setData(Collections.singletonList(bare));
        // Passing pageView as the view to reuse puts the same picture ImageView under the adapter,
        // so a stale drawable would stay unless the adapter clears it.
        adapter.getView(0, pageView, flip(BASE_POSITION));
        assertNull(picture.getDrawable());
    }

    @Test
    public void errorTapAndPullToRefreshFetchAgain() {
        // Withheld before start, so the first portada fetch fails and the error layout comes up.
        StubServers.withhold("portada.xml", true);
        activity = AppHost.startAsSubscriber("reader7");
        AppHost.waitUntil(() -> view(BASE_POSITION, R.id.layout_error).getVisibility() == View.VISIBLE);
        // Served again before the tap, so the fetch the tap starts can succeed.
        StubServers.withhold("portada.xml", false);
        view(BASE_POSITION, R.id.layout_error).performClick();
        AppHost.waitUntil(() -> feedsOf(BASE_POSITION).startsWith("portada,"));
        assertShown(BASE_POSITION, R.id.layout_content);

        // A refetch, not the replay of the first answer: the app saves the feed again
        File saved = new File(activity.getCacheDir(), "responses/portada");
        // The file must already exist from the tap's fetch, or delete() returns false and the test
        // fails here.
        assertTrue(saved.delete());
        // Pull-to-refresh must be enabled on the first page.
        assertTrue(view(BASE_POSITION, R.id.swipeRefreshLayout).isEnabled());
        flipAt(BASE_POSITION).onRefresh();
        AppHost.waitUntil(() -> saved.exists() && view(BASE_POSITION, R.id.layout_content).getVisibility() == View.VISIBLE);
        // After the refresh the list is back on its first page, with portada's cover first.
        assertEquals(0, flip(BASE_POSITION).getCurrentPage());
        assertEquals("portada", pages(BASE_POSITION).get(0).getFeed().getId());
    }

    @Test
    public void lastPageAppendsNextFeedAndFeedCrossingsMoveTheNeighbours() {
        activity = AppHost.startAsSubscriber("reader8");
        // One portada page plus nacional's three.
        AppHost.waitUntil(() -> feedsOf(BASE_POSITION).equals("portada,nacional,nacional,nacional"));
        // Page 3 is the last one, and reaching it shows the loading-more layout at once while the
        // next feed loads.
        flip(BASE_POSITION).flipTo(3);
        assertShown(BASE_POSITION, R.id.layout_loadingmore);
        // deportes' two pages are appended after nacional's, and the loading-more layout hides
        // again.
        AppHost.waitUntil(() -> feedsOf(BASE_POSITION).equals("portada,nacional,nacional,nacional,deportes,deportes"));
        assertEquals(View.GONE, view(BASE_POSITION, R.id.layout_loadingmore).getVisibility());

        // Into deportes, the last feed: nacional on the left, nothing on the right
        flip(BASE_POSITION).flipTo(4);
        // Crossing into deportes moves the left neighbour to the feed before it.
        AppHost.waitUntil(() -> feedsOf(BASE_POSITION - 1).startsWith("nacional,"));
        // dx -200 is a finger moving left, towards the next feed, which deportes lacks.
        assertFalse(drags(pager(), -200));
        // A refresh on the left moves this position back to nacional, shown from its first page
        pager().setCurrentItem(BASE_POSITION - 1, false);
        AppHost.idle();
        flipAt(BASE_POSITION - 1).onRefresh();
        AppHost.waitUntil(() -> feedsOf(BASE_POSITION).equals("nacional,nacional,nacional") && feedsOf(BASE_POSITION - 1).startsWith("portada,"));
        assertShown(BASE_POSITION, R.id.layout_content);
    }

    @Test
    public void feedsSwipeOnlyTowardsASideWithAFeed() {
        // BASE_POSITION starts on portada, the first feed, so only the left-moving finger (dx
        // -200) is taken.
        activity = AppHost.startAsSubscriber("reader9");
        // A finger moving right goes to the previous feed, moving left to the next
        assertFalse(drags(pager(), 200));
        assertTrue(drags(pager(), -200));
        // The last position, with no feed to its right, so the two sides swap.
        pager().setCurrentItem(BASE_POSITION + 2, false);
        AppHost.idle();
        assertFalse(drags(pager(), -200));
        assertTrue(drags(pager(), 200));
    }

    @Test
    public void failedRefetchShowsTheSavedItems() {
        activity = AppHost.startAsSubscriber("reader10");
        AppHost.waitUntil(() -> feedsOf(BASE_POSITION).startsWith("portada,"));
        StubServers.withhold("portada.xml", true);
        flipAt(BASE_POSITION).onRefresh();
        // The loading layout is visible straight after onRefresh, before any wait.
        assertShown(BASE_POSITION, R.id.layout_loading);
        AppHost.waitUntil(() -> view(BASE_POSITION, R.id.layout_loading).getVisibility() == View.GONE);
        // The failed fetch falls back to portada's saved items, so the content layout, not the
        // error layout, shows the same cover title.
        assertShown(BASE_POSITION, R.id.layout_content);
        assertEquals(COVER_TITLE, pages(BASE_POSITION).get(0).getFirstItem().getTitle());
    }

    @Test
    public void feedAndArticleVisitsAreReported() {
        activity = AppHost.startAsSubscriber("reader19");
        // Opening the app reports a Portada section visit, matched as a substring of all logged
        // messages.
        AppHost.waitUntil(() -> tracked().contains("ACTION_NAME=Section: Portada, dimension1=Section, dimension2=Section: Portada"));
        AppHost.waitUntil(() -> feedsOf(BASE_POSITION).startsWith("portada,"));
        // Tapping the cover's first item starts NewsActivity. Its intent is taken from the shadow
        // and run through setup, which creates, starts and resumes the activity.
        flip(BASE_POSITION).findViewById(R.id.firstItemLayout).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class, article).setup();
        String visit = "ACTION_NAME=Article: 10001, dimension1=Article, dimension2=Article: 10001";
        AppHost.waitUntil(() -> tracked().contains(visit));

        news.recreate();                         // the screen turns: the same visit, reported once
        AppHost.idle();
        // split with limit -1 keeps trailing empty strings, so the piece count minus one is the
        // number of occurrences. A log ending in the visit once splits into two pieces, giving 1.
        assertEquals(1, tracked().split(visit, -1).length - 1);
    }

    private static String tracked() {
        return ShadowLog.getLogsForTag("PiwikTracker").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    /** A finger put down on the pager and moved sideways by dx; whether the pager takes the move. */
    private static boolean drags(SwipableViewPager pager, float dx) {
        // A gesture: down at (300, 300), a move by dx 10 ms later, then a cancel 10 ms after that.
        // Only the move's return value counts. The cancel ends the gesture so the next drag starts
        // fresh.
        long t = SystemClock.uptimeMillis();
        pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        boolean taken = pager.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300 + dx, 300, 0));
        pager.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_CANCEL, 300 + dx, 300, 0));
        return taken;
    }

    private Fragment newsTab() {
        return activity.getSupportFragmentManager().findFragmentByTag("RSS");
    }

    private SwipableViewPager pager() {
        return newsTab().getView().findViewById(R.id.viewPager);
    }

    /** The flip list at this pager position (the pager keeps its neighbours too). */
    private NewsFlipFragment flipAt(int position) {
        for (Fragment f : newsTab().getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("fgPositionKEY") == position) return (NewsFlipFragment) f;
        }
        // No match means no flip fragment was created for that position.
        throw new AssertionError("no flip list at " + position);
    }

    private View view(int position, int id) {
        return flipAt(position).getView().findViewById(id);
    }

    private FlipView flip(int position) {
        return (FlipView) view(position, R.id.flip_view);
    }

    private List<Page> pages(int position) {
        // getData can be null before the first load.
        return ((NewsFlipViewAdapter) flip(position).getAdapter()).getData();
    }

    /** The feed id of each page, comma separated. */
    private String feedsOf(int position) {
        List<Page> pages = pages(position);
        // "" for pages not loaded yet, so waits keep polling instead of throwing.
        return pages == null ? "" : pages.stream().map(p -> p.getFeed().getId()).collect(Collectors.joining(","));
    }

    private void assertShown(int position, int id) {
        assertEquals(View.VISIBLE, view(position, id).getVisibility());
    }
}
