/*
 * Maps one RSS item element through Simple XML, with title and link required and the other text
 * elements optional; media content children are gathered inline into mediaContents. Besides parsed
 * fields it holds state set by other code: a styled description, the Feed it came from, and an id
 * that starts at -1. toString prints most parsed text fields but not the media list, the id or the
 * feed.
 */
package com.belrarix.newsApp.data.api.pojo;

import android.text.Spanned;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "item", strict = false)
public class Item {

	public long getId() {
		return id;
	}

	public String getTitle() { return title; }

	public List<Content> getMediaContents() {
		return mediaContents;
	}

	public void setMediaContents(List<Content> mediaContents) {
		this.mediaContents = mediaContents;
	}

	/**
	 * Required: an item lacking a title or link element fails to parse instead of getting null.
	 */
	@Element(name = "title", required=true)
	String title;

	@Element(name = "link", required=true)
	String link;

	@Element(name = "description", required=false)
	String description;

	@Element(name = "author", required = false)
	String author;

	@Element(name = "category", required = false)
	String category;

	@Element(name = "comments", required = false)
	String comments;

	@Element(name = "enclosure", required = false)
	String enclosure;

	@Element(name = "guid", required = false)
	String guid;

	@Element(name = "pubDate", required = false)
	String pubDate;

	@Element(name = "section", required = false)
	String section;

	/**
	 * The element named q is read into sectionType.
	 */
	@Element(name = "q", required = false)
	String sectionType;

	/**
	 * Inline means each media content element sits directly under item with no wrapper; when there
	 * are none the list is null, not empty.
	 */
	@ElementList(name = "content", required = false, inline = true, type = Content.class)
	@Namespace(prefix = "media")
	List<Content> mediaContents;

	/**
	 * Starts at -1 and has no setter in this class.
	 */
	private long id = -1;


	/**
	 * Not mapped from XML; only filled through setDescriptionStyled.
	 */
	private Spanned descriptionStyled;

	public Item() {
		super();
	}

	public String getAuthor() {
		return author;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Spanned getDescriptionStyled() {
		return descriptionStyled;
	}

	public void setDescriptionStyled(Spanned descriptionStyled) {
		this.descriptionStyled = descriptionStyled;
	}

	public String getSection() {
		return section;
	}

	public String getSectionType() {
		return sectionType;
	}

	private Feed feed;

	@Override
	public String toString() {
		// The section field is labelled source in this text.
		return "Item{" +
				"title='" + title + '\'' +
				", link='" + link + '\'' +
				", description='" + description + '\'' +
				", author='" + author + '\'' +
				", category='" + category + '\'' +
				", comments='" + comments + '\'' +
				", enclosure='" + enclosure + '\'' +
				", guid='" + guid + '\'' +
				", pubDate='" + pubDate + '\'' +
				", source='" + section + '\'' +
				'}';
	}

	//Getters
	public Feed getFeed() {
		return feed;
	}

	public void setFeed(Feed feed) {
		this.feed = feed;
	}

	public String getLink() {
		return link;
	}
}
