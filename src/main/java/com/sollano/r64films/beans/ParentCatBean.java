package com.sollano.r64films.beans;

/**
 * A parent category as listed under "parent_categories"; shown as a tab on the home screen.
 */
public class ParentCatBean {
    /**
     * Both fields stay null until the JSON or a setter fills them.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
