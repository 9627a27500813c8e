/*
 * Drives the app as a subscriber through AppHost. Each test finds the flip list for a feed, flips
 * it page by page, taps an item view, and builds the NewsActivity the tap started to check its
 * header, text, pictures, text size and video. Started activities are not launched automatically:
 * started reads the next started intent and builds that activity from it, so each open or started
 * call must follow the tap that caused it. The text size is kept in DN_PREFERENCES, so a size set
 * in one article carries to the next.
 */
package com.belrarix.newsApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.belrarix.newsApp.ui.utils.SwipableViewPager;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;
import com.belrarix.newsApp.ui.view.MainActivity;
import com.belrarix.newsApp.ui.view.news.GalleryActivity;
import com.belrarix.newsApp.ui.view.news.NewsActivity;
import com.belrarix.newsApp.ui.view.news.VideoActivity;
import com.belrarix.newsApp.ui.view.news.adapter.NewsFlipViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

import se.emilsjolander.flipview.FlipView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An item tapped on a news page opens its article; text size; pictures and video.
 * The portada list holds portada (page 0), nacional (pages 1-3) and, once its last page is
 * reached, deportes (pages 4-5).
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private static final String TRENES = "Más trenes de cercanías en las horas punta";

    @Test
    public void tappingAnItemOpensItsArticleAndTheHeaderClosesIt() {
        MainActivity main = AppHost.startAsSubscriber("reader-11");
        Activity article = open(main, list(main, "portada"), 0, R.id.firstItemLayout);

        assertEquals("Portada", text(article, R.id.sectionheader_text));
        assertEquals("La ciudad estrena su nuevo plan de movilidad", text(article, R.id.titleTV));
        assertEquals("Redacción", text(article, R.id.authorTV));
        // The description is a WebView, so its text is checked in the HTML last loaded into it.
        assertTrue(shadowOf(description(article)).getLastLoadData().data.contains("nuevas líneas de autobús"));
        assertEquals(2, article.<ViewPager>findViewById(R.id.imageViewPager).getAdapter().getCount());
        ViewGroup dots = article.findViewById(R.id.viewPagerIndicator);
        assertTrue(dots.isShown());
        assertEquals(2, dots.getChildCount());

        // A tap on the section header finishes the article.
        click(article, R.id.sectionheader_layout);
        assertTrue(article.isFinishing());
    }

    @Test
    public void minusAndPlusChangeTheTextSizeAndTheNextArticleKeepsIt() {
        MainActivity main = AppHost.startAsSubscriber("reader-12");
        FlipView list = list(main, "portada");
        Activity article = open(main, list, 0, R.id.firstItemLayout);
        // The start size is read from the view rather than assumed, so the test holds for any
        // stored or default size.
        int start = description(article).getSettings().getDefaultFontSize();

        click(article, R.id.size_plus);
        assertEquals(start + 1, description(article).getSettings().getDefaultFontSize());
        // Worked through: start s, one plus gives s+1, two minus give s-1, and s-1 must also be
        // saved under DESCRIPTION_TEXT_SIZE.
        click(article, R.id.size_minus);
        click(article, R.id.size_minus);
        assertEquals(start - 1, description(article).getSettings().getDefaultFontSize());
        assertEquals(start - 1, main.getSharedPreferences("DN_PREFERENCES", Context.MODE_PRIVATE).getInt("DESCRIPTION_TEXT_SIZE", 0));

        // Another item on the same list opens with the saved size s-1.
        Activity next = open(main, list, 1, R.id.firstItemLayout);
        assertEquals(start - 1, description(next).getSettings().getDefaultFontSize());
    }

    @Test
    public void aPictureTurnsTheScreenAndOpensTheGalleryAVideoPlays() {
        MainActivity main = AppHost.startAsSubscriber("reader-13");
        FlipView list = list(main, "portada");
        Activity article = open(main, list, 0, R.id.firstItemLayout);

        // With video false the first page without a shown play icon is tapped, that is a picture.
        tap(article, false);
        // The picture tap asks for landscape on the article itself, before the gallery is built.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, article.getRequestedOrientation());
        Activity gallery = started(article, GalleryActivity.class);
        // The gallery's pager fills later, so the wait polls until its adapter counts two
        // pictures.
        AppHost.waitUntil(() -> find(gallery, ViewPager.class, v -> true).getAdapter().getCount() == 2);
        assertTrue(find(gallery, ViewPager.class, v -> true).isShown());

        // Page 3 of the portada list carries an item with a video; its image view is tapped rather
        // than an item slot.
        Activity withVideo = open(main, list, 3, R.id.itemImageView);
        tap(withVideo, true);
        VideoView player = find(started(withVideo, VideoActivity.class), VideoView.class, v -> true);
        // Only the end of the URI is checked, so the stub server's host and port do not matter.
        assertTrue(shadowOf(player).getVideoURIString().endsWith("/video/clip.mp4"));
        assertTrue(player.isPlaying());
    }

    @Test
    public void theArticleIsTheItemTappedWhateverItsPageAndFeed() {
        MainActivity main = AppHost.startAsSubscriber("reader-slots");
        // The pager's next position: a list that starts with nacional
        find(main, SwipableViewPager.class, v -> true).setCurrentItem(FeedPagerAdapterHelper.BASE_POSITION + 1, false);
        // Lets the pager build the page at the new position before list() looks for it.
        AppHost.idle();
        // The second slot on nacional's page 1 and on page 2 of the portada list is the same
        // nacional page, and both lead to TRENES, so the article follows the item rather than its
        // list position.
        assertEquals(TRENES, text(open(main, list(main, "nacional"), 1, R.id.secondItemLayout), R.id.titleTV));

        FlipView list = list(main, "portada");
        // Third slot on the first portada page.
        assertEquals("El maratón bate su récord de participantes", text(open(main, list, 0, R.id.thirdItemLayout), R.id.titleTV));
        assertEquals(TRENES, text(open(main, list, 2, R.id.secondItemLayout), R.id.titleTV));
        // Page 5 lies in deportes, which joins the list only after the last page is reached;
        // open's wait at each page gives it time to load.
        assertEquals("La regata de traineras reúne a miles de aficionados", text(open(main, list, 5, R.id.firstItemLayout), R.id.titleTV));
    }

    @Test
    public void theTextSizeStaysWithin11And29() {
        MainActivity main = AppHost.startAsSubscriber("reader-sizes");
        Activity article = open(main, list(main, "portada"), 0, R.id.firstItemLayout);

        // Three presses must reach the floor of 11, which needs a start size of 14 or less.
        for (int i = 0; i < 3; i++) click(article, R.id.size_minus);
        assertEquals(11, description(article).getSettings().getDefaultFontSize());
        // From 11, twenty presses would give 31; the expected 29 shows the size stops at the top
        // bound, and that bound is what gets saved.
        for (int i = 0; i < 20; i++) click(article, R.id.size_plus);
        assertEquals(29, description(article).getSettings().getDefaultFontSize());
        assertEquals(29, main.getSharedPreferences("DN_PREFERENCES", Context.MODE_PRIVATE).getInt("DESCRIPTION_TEXT_SIZE", 0));
    }

    @Test
    public void aYoutubeVideoPlaysItsEmbedPageAndInTheGalleryAPictureClosesIt() {
        MainActivity main = AppHost.startAsSubscriber("reader-video");
        Activity article = open(main, list(main, "portada"), 5, R.id.secondItemLayout);

        tap(article, true);
        WebView player = find(started(article, VideoActivity.class), WebView.class, v -> true);
        // A YouTube video plays as its embed page in a WebView, not in a VideoView.
        assertEquals("https://www.youtube.com/embed/Xb3kQ9zT1mA", shadowOf(player).getLastLoadedUrl());

        tap(article, false);
        Activity gallery = started(article, GalleryActivity.class);
        // This wait counts the pager's child views, since tap walks the children and not the
        // adapter's items.
        AppHost.waitUntil(() -> find(gallery, ViewPager.class, v -> true).getChildCount() == 2);
        // A video tap inside the gallery also starts VideoActivity, which started checks by class.
        tap(gallery, true);
        started(gallery, VideoActivity.class);
        // A picture tap in the gallery finishes it.
        tap(gallery, false);
        assertTrue(gallery.isFinishing());
    }

    // ---- helpers ----

    /** The flip list whose first page belongs to that feed, once loaded. */
    private static FlipView list(MainActivity main, String firstFeed) {
        // A list matches once its adapter has data and the feed id of its first data element
        // equals firstFeed.
        Predicate<FlipView> starts = f -> f.getAdapter() != null && f.getAdapter().getCount() > 0
                && firstFeed.equals(((NewsFlipViewAdapter) f.getAdapter()).getData().get(0).getFeed().getId());
        // The search runs again after the wait, because the wait does not keep what it found.
        AppHost.waitUntil(() -> find(main, FlipView.class, starts) != null);
        return find(main, FlipView.class, starts);
    }

    /** Flips the list to the page (its pages loaded by then), taps the item view and opens the article started. */
    private static Activity open(MainActivity main, FlipView list, int page, int itemView) {
        // Flips one page at a time from 0 up to page inclusive, waiting for each page to exist
        // before flipping to it, so pages added as the list grows are reached.
        for (int p = 0; p <= page; p++) {
            // Copied because the lambda needs an effectively final value.
            int to = p;
            AppHost.waitUntil(() -> list.getAdapter().getCount() > to);
            list.flipTo(to);
            AppHost.idle();
        }
        // Child 0 of the flip view is taken as the page on show after the flip.
        list.getChildAt(0).findViewById(itemView).performClick();
        return started(main, NewsActivity.class);
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Robolectric records started intents without launching them; the intent must name the
        // expected class or the assertion fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHost.idle();
        // An article counts as ready only once its content layout is shown.
        if (activity instanceof NewsActivity) {
            AppHost.waitUntil(() -> activity.findViewById(R.id.layout_content).isShown());
        }
        return activity;
    }

    /** Taps the first video, or picture, in the article's pager (or the gallery's). */
    private static void tap(Activity activity, boolean video) {
        ViewGroup pager = find(activity, ViewPager.class, v -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page counts as video when its play icon is shown; the first page of the wanted
            // kind is tapped, and finding none fails the test.
            if (page.findViewById(R.id.videoPlayIcon).isShown() == video) {
                page.findViewById(R.id.imageView).performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap");
    }

    private static <V extends View> V find(Activity activity, Class<V> type, Predicate<V> which) {
        return find(activity.getWindow().getDecorView(), type, which);
    }

    private static <V extends View> V find(View view, Class<V> type, Predicate<V> which) {
        // Depth first, a view before its children; the first match wins, and null means none.
        if (type.isInstance(view) && which.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, which);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after each click so posted work has run before the assertions.
        AppHost.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WebView description(Activity activity) {
        return activity.findViewById(R.id.descriptionTV);
    }
}
