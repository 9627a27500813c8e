package com.belrarix.newsApp.data.api.pojo;

import java.util.List;

/**
 * Type and feed are fixed at construction. The three item slots and both cover flags are set
 * afterwards and default to null and false.
 */
public class Page {

	private Feed feed;
	private PageType type;
	private Item firstItem;
	private Item secondItem;
	private Item thirdItem;
	private boolean coverPage;
	private boolean feedCoverPage;

	public Page(PageType type, Feed feed) {
		this.type = type;
		this.feed = feed;
	}

	public void setCoverPage(boolean coverPage) {
		this.coverPage = coverPage;
	}

	public void setFeedCoverPage(boolean feedCoverPage) {
		this.feedCoverPage = feedCoverPage;
	}

	public void setFirstItem(Item firstItem) {
		this.firstItem = firstItem;
	}

	public Item getFirstItem() {
		return firstItem;
	}

	public Item getSecondItem() {
		return secondItem;
	}

	public void setSecondItem(Item secondItem) {
		this.secondItem = secondItem;
	}

	public Item getThirdItem() {
		return thirdItem;
	}

	public void setThirdItem(Item thirdItem) {
		this.thirdItem = thirdItem;
	}

	public PageType getType() {
		return type;
	}

	public boolean isCoverPage() {
		return coverPage;
	}

	public boolean isFeedCoverPage() {
		return feedCoverPage;
	}

	public Feed getFeed() {
		return feed;
	}

	/**
	 * Item at a page of a feed's pages and a slot of that page; null when there is none.
	 */
	public static Item getItem(List<Page> pages, int pagePosition, int slot) {
		if (pagePosition < 0 || pagePosition >= pages.size()) return null;
		return pages.get(pagePosition).getItem(slot);
	}

	/**
	 * Item of a 1-based slot: 1 first, 2 second, 3 third; any other slot gives null.
	 */
	public Item getItem(int slot) {
		switch (slot) {
			case 1: return firstItem;
			case 2: return secondItem;
			case 3: return thirdItem;
			default: return null;
		}
	}
}
