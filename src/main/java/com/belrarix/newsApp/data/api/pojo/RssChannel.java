/*
 * Collects item elements sitting directly under channel into itemList, which stays null when the
 * channel has no items.
 */
package com.belrarix.newsApp.data.api.pojo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "channel")
public class RssChannel {

	public RssChannel() {
		super();
	}

	@ElementList(name = "item", required = false, inline = true)
	private List<Item> itemList;


	public List<Item> getItemList() {
		return itemList;
	}
}
