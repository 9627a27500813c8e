/*
 * Walks each item's media contents, removing entries without a URL. For URLs that match a
 * YouTube-style pattern, it stores the extracted video id on the content. The lists are changed in
 * place.
 */
package com.belrarix.newsApp.data.api.operations;

import com.belrarix.newsApp.data.api.pojo.Content;
import com.belrarix.newsApp.data.api.pojo.Item;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindYoutubeVideosInContent implements Consumer<List<Item>> {

    Pattern pattern;

    public FindYoutubeVideosInContent() {
        // Group 1 captures the text after a marker such as watch?v= or embed/, up to the first #,
        // & or ?. For a URL ending watch?v=abc&t=5 it is abc. The greedy leading .* makes the last
        // marker in the URL win.
        pattern = Pattern.compile(".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*");
    }

    @Override
    public void accept(List<Item> itemList) {
        for (Item item : itemList) {
            if (item.getMediaContents() != null) {
                for (int i=0; i<item.getMediaContents().size(); i++) {
                    Content content = item.getMediaContents().get(i);
                    if (content.getUrl() != null) {
                        Matcher matcher = pattern.matcher(content.getUrl());
                        if (matcher.find())
                            content.setYoutubeVideoId(matcher.group(1));
                    }
                    else {
                        item.getMediaContents().remove(i);
                        // Stepping the index back keeps the next entry, which has shifted into
                        // slot i, from being skipped.
                        i--;
                    }
                }
            }
        }
    }
}
