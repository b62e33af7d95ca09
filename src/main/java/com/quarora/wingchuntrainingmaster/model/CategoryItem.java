package com.quarora.wingchuntrainingmaster.model;

/**
 * A category from the feed: its id, name and image file name.
 */
public class CategoryItem {
    /**
     * The id is an int here, while NewsItem keeps its id as the feed's string.
     */
    private final int id;
    private final String name;
    private final String image;

    public CategoryItem(int id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
