/*
 * Root of an RSS document: channel is required, unknown children are ignored.
 */
package com.belrarix.newsApp.data.api.pojo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Rss {

	public Rss() {
		super();
	}

	@Element(name = "channel")
	private RssChannel channel;

	public RssChannel getChannel() {
		return channel;
	}
}
