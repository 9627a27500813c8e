/*
 * Maps a media thumbnail element to its optional url attribute, which stays null when absent.
 */
package com.belrarix.newsApp.data.api.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "thumbnail", strict = false)
public class ContentThumbnail {

	@Attribute(name = "url", required=false)
	private String url;

	public ContentThumbnail() {
		super();
	}

	public String getUrl() {
		return url;
	}
}
