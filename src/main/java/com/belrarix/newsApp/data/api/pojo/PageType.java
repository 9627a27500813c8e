/*
 * Layout kinds for a page, named by how many items each holds.
 */
package com.belrarix.newsApp.data.api.pojo;

public enum PageType{
	ONE_ITEM,
	TWO_ITEM,
	THREE_ITEM;
}
