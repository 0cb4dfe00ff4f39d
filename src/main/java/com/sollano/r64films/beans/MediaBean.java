/*
 * Carries one media item's data, every field a String, from the API's answer to the screens that
 * list, mark and play it. Being Serializable, a whole item can travel as an intent extra, as
 * ExoplayerVideoplay reads one back under "mBean".
 */
package com.sollano.r64films.beans;

import java.io.Serializable;

/**
 * One media item; the field names are the API's JSON keys. Serializable so screens can pass it
 * in intents.
 */
public class MediaBean implements Serializable {
    /**
     * Pinned so the serialized form's version does not shift with each recompile; it must be
     * changed if a field change makes older serialized items unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Only id, title, image, cat_id, cat_name, is_my_list and is_liked have setters. description,
     * featured_image, publish_date, country_name, time_lenght and media_url have none in this
     * class.
     */
    private String id;
    private String title;
    private String description;
    private String image;
    private String featured_image;
    private String cat_id;
    private String cat_name;
    private String publish_date;
    private String country_name;
    private String time_lenght;
    private String media_url;
    /**
     * The list and like flags are kept as Strings, so whatever the API sends stays text and any
     * check on them is a string comparison.
     */
    private String is_my_list;
    private String is_liked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFeatured_image() {
        return featured_image;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getTime_lenght() {
        return time_lenght;
    }

    public String getMedia_url() {
        return media_url;
    }

    public String getIs_my_list() {
        return is_my_list;
    }

    public void setIs_my_list(String is_my_list) {
        this.is_my_list = is_my_list;
    }

    public String getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(String is_liked) {
        this.is_liked = is_liked;
    }
}
