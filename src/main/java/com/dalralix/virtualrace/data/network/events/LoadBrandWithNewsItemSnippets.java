package com.dalralix.virtualrace.data.network.events;

/**
 * Used to trigger the loading of a Brand and news Items.
 */

public class LoadBrandWithNewsItemSnippets extends NetworkEvents {

    /**
     * Id of the brand whose news item snippets are loaded with it.
     */
    private long brandId;

    public LoadBrandWithNewsItemSnippets(long brandId) {
        this.brandId = brandId;
    }

    public long getBrandId() {
        return brandId;
    }
}
