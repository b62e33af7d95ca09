package com.quarora.wingchuntrainingmaster.model;

/**
 * A news item from the feed: its id, title, HTML description and image file name.
 */
public class NewsItem {
    private final String id;
    private final String title;
    /**
     * The description holds HTML as the feed sends it. The image is only a file name, which
     * DetailActivity joins to the upload folder.
     */
    private final String description;
    private final String image;

    public NewsItem(String id, String title, String description, String image) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
