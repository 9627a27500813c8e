/*
 * Saves and loads per-ID item lists as XML files in one cache directory, using the Simple XML
 * Persister with the list wrapped in an Items object. A write deletes any old file first. A read
 * returns null when no file exists or parsing fails.
 */
package com.belrarix.newsApp.data.api;

import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Items;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.simpleframework.xml.core.Persister;

@Singleton
public class APICache {

    private final File cacheDir;

    @Inject
    public APICache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setCacheResponse(String cacheID, List<Item> itemList) {
        final File newCache = new File(cacheDir, cacheID);
        if (newCache.exists())
            newCache.delete();
        try {
            new Persister().write(new Items().setItems(itemList), newCache);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public List<Item> getCachedRespone(String cacheID) {
        final File currentCache = new File(cacheDir, cacheID);
        if (currentCache.exists()) {
            try {
                Items items = new Persister().read(Items.class, currentCache);
                return (items == null ? null : items.getItems());
            }
            catch (Exception ex) {
                ex.printStackTrace();
                // A file that cannot be parsed is deleted, so later reads return null without
                // trying again.
                currentCache.delete();
            }
        }
        return null;
    }
}
