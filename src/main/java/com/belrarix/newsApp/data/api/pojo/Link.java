/*
 * Maps a link element to its optional href, rel and type attributes and its text body, all public
 * fields.
 */
package com.belrarix.newsApp.data.api.pojo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

public class Link  {

	@Attribute(required = false)
	public String href;

	@Attribute(required = false)
	public String rel;

	@Text(required = false)
	public String link;

	@Attribute(name = "type", required = false)
	public String contentType;

	public Link() {
		super();
	}
}
