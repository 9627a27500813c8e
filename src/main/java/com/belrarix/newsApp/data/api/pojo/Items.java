package com.belrarix.newsApp.data.api.pojo;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * Root of a cache file: the items of one feed, written and read back by APICache.
 * The media title of a Content has the "media" prefix but no reference, which on its own is written
 * as xmlns:media="" and rejected by XML parsers. The empty reference is bound here as the default
 * namespace (xmlns=""), so those elements are written unprefixed and the file stays well formed.
 */
@Root(name = "items")
@NamespaceList({@Namespace(reference = "")})
public class Items {

	@ElementList(inline = true, required = false)
	private List<Item> items;

	public Items setItems(List<Item> items) {
		this.items = items;
		return this;
	}

	public List<Item> getItems() {
		return items;
	}
}
