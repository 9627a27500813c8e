/*
 * Links each item to the feed whose RSS section equals the item's section, using a map built once
 * from the feed list. Items with no matching feed get null, and items without a section are left
 * unchanged.
 */
package com.belrarix.newsApp.data.api.operations;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MapSectionsToFeedsDescription implements Consumer<List<Item>> {

    private HashMap<String, Feed> feedMap;

    public MapSectionsToFeedsDescription(List<Feed> feeds) {
        feedMap = new HashMap<>();
        for (Feed feed : feeds)
            feedMap.put(feed.getRSSSection(), feed);
    }

    @Override
    public void accept(List<Item> rss) {
        for (Item item : rss) {
            if (item.getSection() != null) {
                item.setFeed(feedMap.get(item.getSection()));
            }
        }
    }
}
