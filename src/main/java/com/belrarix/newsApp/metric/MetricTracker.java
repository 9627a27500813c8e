package com.belrarix.newsApp.metric;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.utils.AppUtils;
import com.belrarix.newsApp.utils.DeviceUtils;

import org.piwik.sdk.QueryParams;
import org.piwik.sdk.TrackMe;
import org.piwik.sdk.Tracker;

/**
 * Mantiene todo el tema de la metrica (Piwik)
 */
public class MetricTracker
{
    /**
     * Custom dimension indices for page type and page instance.
     */
    private static final int DIMENSION_PAGE_TYPE = 1;
    private static final int DIMENSION_PAGE_INSTANCE = 2;

    private final static String PAGE_TYPE_ARTICLE = "Article";
    private final static String PAGE_TYPE_SECTION = "Section";


    private final Tracker tracker;

    public MetricTracker(Context context)
    {
        tracker = new Tracker(context);
        setUserAgent(tracker, context);
    }


    /**
     * Registra y actualiza el userAgent
     */
    private void setUserAgent(Tracker tracker, Context context)
    {
        String versionName = AppUtils.getAppVersion(context);
        // Devices for which isTabletHigherSevenInch is true report TABLET; all others report
        // HANDSET.
        String screen = DeviceUtils.isTabletHigherSevenInch(context) ? "TABLET" : "HANDSET";

        //mete un / y el userAgent
        String userAgentValue = "MagPOC" + "/" + versionName + "/" + screen;

        //Obtiene el user agent por defecto
        String currentUserAgent = tracker.getDefaultTrackMe().get(QueryParams.USER_AGENT);
        // Appends to the tracker's default user agent, for example "<default>/MagPOC/1.2/HANDSET".
        // Each call appends again, so calling twice repeats the suffix.
        currentUserAgent = currentUserAgent.concat("/").concat(userAgentValue);

        tracker.getDefaultTrackMe().set(QueryParams.USER_AGENT, currentUserAgent);
        Log.d("-- MTR ", "El UserAgent: " + currentUserAgent);
    }

    /**
     * Tracks a visit to the feed's section page.
     *
     * @param feed
     */
    public void registerFeedVisited(Feed feed)
    {
        track(PAGE_TYPE_SECTION, buildRssSectionPageInstance(feed));
    }

    /**
     * Tracks a visit to the news item's article page.
     *
     * @param feed
     * @param newsItem
     */
    public void registerNewsItemVisited(Feed feed, Item newsItem)
    {
        track(PAGE_TYPE_ARTICLE, buildArticlePageInstance(newsItem.getLink()));
    }

    /**
     * Tracks one page view, named by its page instance, with the page type and instance dimensions.
     */
    private void track(String pageType, String pageInstance)
    {
        tracker.track(new TrackMe()
                .set(QueryParams.ACTION_NAME, pageInstance)
                .setDimension(DIMENSION_PAGE_TYPE, pageType)
                .setDimension(DIMENSION_PAGE_INSTANCE, pageInstance));
    }


    /**
     * For example, a feed named "Sports" gives "Section: Sports".
     */
    private static String buildRssSectionPageInstance(Feed feed)
    {

        //returns "Section: <feed name>"
        return PAGE_TYPE_SECTION.concat(": ").concat(feed.getName());
    }

    /**
     * For example, ".../news/some-title-12345" gives the segment "some-title-12345", then "12345",
     * then "Article: 12345". A segment without '-' is used whole.
     */
    private static String buildArticlePageInstance(String link)
    {

        //Build name instance from the last '-' separated part of the link's last path segment
        String lastPartLink = Uri.parse(link).getLastPathSegment();
        String[] lastPartLinkArray = lastPartLink.split("-");
        String pageInstance = lastPartLinkArray[lastPartLinkArray.length - 1];

        //returns "Article: <page instance>"
        return PAGE_TYPE_ARTICLE.concat(": ") + pageInstance;
    }

}
