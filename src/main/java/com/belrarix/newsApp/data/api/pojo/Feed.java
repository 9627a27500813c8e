/*
 * Describes one news feed by id, display name, url, colour and resource, plus a main flag and an
 * RSS section. The static feed factory builds an instance, then main and rssSection set their
 * field and return the same object so calls can be chained. Equality rests on id alone.
 */
package com.belrarix.newsApp.data.api.pojo;

import java.io.Serializable;
import java.util.Objects;

public class Feed implements Serializable {


    //Atributes
    private String rssSection;
    private boolean main;
    private String id;
    private String name;
    private String url;

    private Integer color;
    private Integer resource;

    public Feed() {}

    public static Feed feed(String id, String name, String url, Integer color, Integer resource) {
        Feed f=new Feed();
        f.id = id;
        f.name = name;
        f.url = url;
        f.color = color;
        f.resource = resource;
        return f;
    }

    public Feed main(boolean main) {
        this.main = main;
        return this;
    }

    public Feed rssSection(String rssSection) {
        this.rssSection = rssSection;
        return this;
    }


    /**
     * Only id is compared, so feeds with the same id but different names or urls are equal, and
     * two feeds with null ids are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Feed feed = (Feed) o;
        return  Objects.equals(id, feed.id);
    }


    //Getters

    public boolean isMain() {
        return main;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Unboxes color, so a Feed built with a null color throws NullPointerException here;
     * getResource returns its boxed value instead.
     */
    public int getColor() {
        return color;
    }

    public Integer getResource() {
        return resource;
    }

    public String getUrl() {
        return url;
    }

    public String getRSSSection() {
        return rssSection;
    }
}
