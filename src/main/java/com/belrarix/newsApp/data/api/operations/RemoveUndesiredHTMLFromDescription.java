/*
 * Strips every img tag from each item's description in place and keeps all other markup. For
 * example, <p>Hi<img src=x></p> becomes <p>Hi</p>.
 */
package com.belrarix.newsApp.data.api.operations;

import com.belrarix.newsApp.data.api.pojo.Item;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RemoveUndesiredHTMLFromDescription implements Consumer<List<Item>> {

    @Override
    public void accept(List<Item> rss) throws Exception {
        for (Item item : rss) {
            if (item.getDescription() != null) {
                item.setDescription(item.getDescription().replaceAll("<img[^>]+\\>", ""));
            }
        }
    }
}
