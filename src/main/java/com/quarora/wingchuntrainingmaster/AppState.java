/*
 * Static fields the adapters set before starting the next activity.
 */
package com.quarora.wingchuntrainingmaster;

public class AppState {
    public static String newsId;
    public static String categoryName;
    public static int categoryId;
}
