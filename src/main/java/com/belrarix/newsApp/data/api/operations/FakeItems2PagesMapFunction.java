/*
 * Groups items into pages by position alone, ignoring section types, in a repeating cycle of six:
 * a three-item page, a two-item page, then a one-item page. Pages are created without a feed. A
 * page is added to the list when the next one starts, and the last page is added after the loop,
 * so a short list ends with a partly filled page.
 */
package com.belrarix.newsApp.data.api.operations;

import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.data.api.pojo.PageType;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FakeItems2PagesMapFunction implements Function<List<Item>, List<Page>> {

    @Override
    public List<Page> apply(List<Item> itemList) throws Exception {
        Page page = null;
        List<Page> pages = new ArrayList<>();

        for (int i_item = 0; i_item < itemList.size(); i_item++) {
            // Example: eight items give a three-item page with items 0 to 2, a two-item page with
            // 3 and 4, a one-item page with 5, then a three-item page holding 6 and 7 with its
            // third slot empty. Cases 1, 2 and 4 always find a page, because index 0 creates one
            // first.
            switch (i_item % 6) {
                case 0:
                    if (page != null)
                        pages.add(page);
                    page = new Page(PageType.THREE_ITEM, null);
                    page.setFirstItem(itemList.get(i_item));
                    break;
                case 1:
                    page.setSecondItem(itemList.get(i_item));
                    break;
                case 2:
                    page.setThirdItem(itemList.get(i_item));
                    break;
                case 3:
                    if (page != null)
                        pages.add(page);
                    page = new Page(PageType.TWO_ITEM, null);
                    page.setFirstItem(itemList.get(i_item));
                    break;
                case 4:
                    page.setSecondItem(itemList.get(i_item));
                    break;
                case 5:
                    if (page != null)
                        pages.add(page);
                    page = new Page(PageType.ONE_ITEM, null);
                    page.setFirstItem(itemList.get(i_item));
                    break;
            }
        }

        // An empty list never creates a page, so an empty list is returned.
        if (page != null)
            pages.add(page);

        return pages;
    }
}
