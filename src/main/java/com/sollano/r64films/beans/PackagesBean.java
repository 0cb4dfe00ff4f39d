package com.sollano.r64films.beans;

/**
 * A subscription package as listed under "packages"; checked is the app's own selection state and
 * is not part of the API's answer.
 */
public class PackagesBean {
    private String id;
    private String name;
    /**
     * The price is a string as given and must be parsed before any arithmetic.
     */
    private String price;
    private String description;
    /**
     * Each parsed item starts false; only setChecked changes it.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
