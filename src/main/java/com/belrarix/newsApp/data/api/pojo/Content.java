/*
 * Maps one media content element of a feed item through Simple XML: its attributes, an optional
 * media-prefixed title and a nested thumbnail. Every mapped value is optional, so any can be null
 * after parsing, and the two video checks read only type and youtubeVideoId.
 */
package com.belrarix.newsApp.data.api.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "content", strict = false)
public class Content {

	@Attribute(name = "url", required = false)
	private String url;

	@Attribute(name = "medium", required = false)
	private String medium;

	@Attribute(name = "rendition", required = false)
	private String rendition;

	@Attribute(name = "type", required = false)
	private String type;

	/**
	 * Read from a media-prefixed title child, and setMediaTitle can replace it after parsing.
	 */
	@Element(name = "title", required = false)
	@Namespace(prefix = "media")
	private String mediaTitle;

	/**
	 * Nested thumbnail element mapped to ContentThumbnail; it stays null when the element is
	 * absent.
	 */
	@Element(name = "thumbnail", required = false)
	private ContentThumbnail thumbnail;

	@Attribute(name = "height", required = false)
	private String height;

	@Attribute(name = "width", required = false)
	private String width;

	@Attribute(name = "media", required = false)
	private String media;

	/**
	 * Not in the feed: it is set after parsing, and kept in APICache's file so that saved items
	 * keep their videos. Being non-null is enough to make this content count as a video.
	 */
	@Attribute(name = "youtubeVideoId", required = false)
	private String youtubeVideoId;

	public void setUrl(String url) {
		this.url = url;
	}

	public Content() {
		super();
	}

	public String getUrl() {
		return url;
	}

	public String getRendition() {
		return rendition;
	}

	public void setMediaTitle(String mediaTitle) {
		this.mediaTitle = mediaTitle;
	}

	public String getMediaTitle() {
		return mediaTitle;
	}

	public String getType() {
		return type;
	}

	/**
	 * True when type matches video/mp4 in any letter case, so "VIDEO/MP4" counts, or when a
	 * YouTube id is set; a null type just fails the first test, since equalsIgnoreCase is called
	 * on the literal.
	 */
	public boolean isVideo() {
		return "video/mp4".equalsIgnoreCase(type) || youtubeVideoId != null;
	}

	public ContentThumbnail getThumbnail() {
		return thumbnail;
	}

	/**
	 * Narrower than isVideo: an mp4 content without an id gives false here but true there.
	 */
	public boolean isYoutubeVideo() {
		return youtubeVideoId != null;
	}

	public String getYoutubeId() { return youtubeVideoId; }

	public void setYoutubeVideoId(String youtubeVideoId) {
		this.youtubeVideoId = youtubeVideoId;
	}
}
