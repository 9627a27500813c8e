/*
 * Fills each item's styled description from its HTML description using CompatUtils.fromHTML, in
 * place. Items without a description are left untouched.
 */
package com.belrarix.newsApp.data.api.operations;

import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.utils.CompatUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GenerateStyledDescription implements Consumer<List<Item>> {

    @Override
    public void accept(List<Item> rss) {
        for (Item item : rss) {
            if (item.getDescription() != null) {
                item.setDescriptionStyled(CompatUtils.fromHTML(item.getDescription()));
            }
        }
    }
}
