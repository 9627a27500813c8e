/*
 * Lays out items into pages by each item's section type. Each type names a page type and a slot,
 * and consecutive items fill the current page until the page type changes or the slot is already
 * taken. Items with a missing or unknown section type are dropped. The first page is flagged as
 * the feed's cover page, and as the main cover page only when the feed is main.
 */
package com.belrarix.newsApp.data.api.operations;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.data.api.pojo.PageType;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class Items2PagesMapFunction implements Function<List<Item>, List<Page>> {

    private final Feed feed;

    public Items2PagesMapFunction(Feed feed) {
        this.feed = feed;
    }

    @Override
    public List<Page> apply(List<Item> itemList) throws Exception {
        String rssSectionType;
        Page page = null;
        List<Page> pages = new ArrayList<>();

        for (Item item : itemList) {
            rssSectionType = item.getSectionType();
            // An item without a section type is dropped, like one of an unknown type.
            if (rssSectionType == null) continue;
            // Each layout has two spellings that map to the same page type and slot. For example,
            // Apertura and seccionPrincipal both go to slot 1 of a three-item page.
            switch (rssSectionType) {
                case "Apertura":
                case "seccionPrincipal":
                    page = checkNewPage(pages, page, PageType.THREE_ITEM, 1, item);
                    break;

                case "Apoyo1":
                case "seccionApoyo1":
                    page = checkNewPage(pages, page, PageType.THREE_ITEM, 2, item);
                    break;

                case "Apoyo2":
                case "seccionApoyo2":
                    page = checkNewPage(pages, page, PageType.THREE_ITEM, 3, item);
                    break;

                case "Doble1":
                case "seccionDobleA":
                    page = checkNewPage(pages, page, PageType.TWO_ITEM, 1, item);
                    break;

                case "Doble2":
                case "seccionDobleB":
                    page = checkNewPage(pages, page, PageType.TWO_ITEM, 2, item);
                    break;

                case "Completa":
                case "aperturaSeccion":
                    page = checkNewPage(pages, page, PageType.ONE_ITEM, 1, item);
                    break;

                default:
                    break;
            }
        }

        // The page still being filled is only added here, after the loop.
        if (page != null)
            pages.add(page);

        // Set first page layout as cover page
        if (pages.size() > 0) {
            Page coverPage = pages.get(0);
            coverPage.setCoverPage(feed.isMain());
            coverPage.setFeedCoverPage(true);
        }

        return pages;
    }

    /**
     * Returns the page that now holds newItem, first appending prevPage to pages when it cannot
     * take the item. Example: slots 1, 2 and then 1 on a three-item page give one page holding the
     * first two items, which is added to the list, and a new page holding the third. A two-item
     * slot after that also starts a new page. Unused slots stay null, and the order within a page
     * follows slot number, not arrival.
     */
    private Page checkNewPage(List<Page> pages, Page prevPage, PageType newPageType, int itemToSet, Item newItem) {
        Page page;
        if (prevPage != null) {
            // A change of page type closes the previous page even when some of its slots are
            // empty.
            if (prevPage.getType() != newPageType) {
                pages.add(prevPage);
                page = new Page(newPageType, feed);
            }
            else {
                boolean placeUsed = false;
                switch (itemToSet) {
                    case 1:
                        if (prevPage.getFirstItem() != null)
                            placeUsed = true;
                        break;

                    case 2:
                        if (prevPage.getSecondItem() != null)
                            placeUsed = true;
                        break;

                    case 3:
                        if (prevPage.getThirdItem() != null)
                            placeUsed = true;
                        break;
                }

                if (placeUsed) {
                    pages.add(prevPage);
                    page = new Page(newPageType, feed);
                }
                else {
                    page = prevPage;
                }
            }
        }
        else {
            page = new Page(newPageType, feed);
        }

        // Only slots 1 to 3 are filled. Other numbers would return the page without the item.
        switch (itemToSet) {
            case 1:
                page.setFirstItem(newItem);
                break;

            case 2:
                page.setSecondItem(newItem);
                break;

            case 3:
                page.setThirdItem(newItem);
                break;
        }

        return page;
    }
}
