/*
 * Holds one user's profile as plain Strings, with a getter and setter for each field, so code can
 * fill or change any field on its own.
 */
package com.sollano.r64films.beans;

/**
 * A user as the API returns it under "info" and as AppPreferences saves it.
 */
public class UserBean {
    private String id;
    private String first_name;
    private String last_name;
    /**
     * full_name is a separate field: setting first_name or last_name leaves it unchanged, and
     * nothing here joins them.
     */
    private String full_name;
    private String phone;
    /**
     * status is free text here; this class defines and checks no values for it.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
