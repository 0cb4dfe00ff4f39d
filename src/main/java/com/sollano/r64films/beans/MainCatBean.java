package com.sollano.r64films.beans;

import java.util.List;

/**
 * One row of the home screen: a sub-category title and its media ("media_data" in the API).
 */
public class MainCatBean {
    private String title;
    /**
     * Stays null unless the JSON fills it; there is no empty-list default.
     */
    private List<MediaBean> mListMedia;

    public String getTitle() {
        return title;
    }

    public List<MediaBean> getmListMedia() {
        return mListMedia;
    }

    /**
     * A category entry; SearchActivity only names it as a list type.
     */
    public static class CatBean {
    }
}
