/*
 * Stores and reads the signed-in user's profile, a media type and a subscription detail string in
 * one private SharedPreferences file, each through static helpers that open the file from the
 * given Context. Every write uses commit, so the calling thread waits until the file is written to
 * disk. Getters fall back to defaults when a key is absent, and clearPrefsdata empties the whole
 * file, after which every getter returns its default.
 */
package com.sollano.r64films.utilities;

import static android.content.Context.MODE_PRIVATE;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollano.r64films.beans.UserBean;

public class AppPreferences {


    /**
     * Changing this name points every helper at a new, empty file, so all saved values read as
     * defaults.
     */
    public static final String Prefsname = "beauty-bebo";

    public static final String KEY_EMAIL = "email";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "full_name";
    public static final String KEY_FIRST_NAME = "first_name";
    public static final String KEY_LAST_NAME = "last_name";
    public static final String KEY_COUNTRY = "adress";
    public static final String KEY_STATUS = "status";

    public static final String KEY_PROFILE = "profile";
    public static final String KEY_MOBILE = "mobile";

    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_TYPE = "mtype";
    public static final String KEY_SUBSCRIPTION_DETAIL = "subscription_detail";

    public static void setSubscriptionDetail(Context c, String code) {

        SharedPreferences.Editor editor = c.getSharedPreferences(
                Prefsname, MODE_PRIVATE).edit();
        editor.putString(KEY_SUBSCRIPTION_DETAIL, code);
        editor.commit();
    }

    /**
     * Returns an empty string until setSubscriptionDetail has been called.
     */
    public static String getSubscriptionDetail(Context c) {
        return c.getSharedPreferences(Prefsname,
                MODE_PRIVATE).getString(KEY_SUBSCRIPTION_DETAIL,
                "");
    }

    public static void setMediaType(Context c, String code) {

        SharedPreferences.Editor editor = c.getSharedPreferences(
                Prefsname, MODE_PRIVATE).edit();
        editor.putString(KEY_MEDIA_TYPE, code);
        editor.commit();
    }

    /**
     * Defaults to "video" when nothing was saved, including after clearPrefsdata.
     */
    public static String getMediaType(Context c) {
        return c.getSharedPreferences(Prefsname,
                MODE_PRIVATE).getString(KEY_MEDIA_TYPE,
                "video");
    }

    /**
     * Saves id, phone, names and status only; the email, password, country and profile keys are
     * not written here.
     */
    public static void saveUserdetail(Context c, UserBean userBean) {

        SharedPreferences.Editor editor = c.getSharedPreferences(
                Prefsname, MODE_PRIVATE).edit();

        editor.putString(KEY_ID, userBean.getId());
        editor.putString(KEY_MOBILE, userBean.getPhone());
        editor.putString(KEY_FIRST_NAME, userBean.getFirst_name());
        editor.putString(KEY_LAST_NAME, userBean.getLast_name());
        editor.putString(KEY_STATUS, userBean.getStatus());
        editor.putString(KEY_NAME, userBean.getFull_name());
        editor.commit();
    }

    public static UserBean getSavedUser(Context c) {
        SharedPreferences preferences = c.getSharedPreferences(
                Prefsname, MODE_PRIVATE);
        UserBean user = new UserBean();
        // An id of "-1" means no user was saved or the file was cleared; status then reads as "1".
        user.setId(preferences.getString(KEY_ID, "-1"));
        user.setFirst_name(preferences.getString(KEY_FIRST_NAME, ""));
        user.setLast_name(preferences.getString(KEY_LAST_NAME, ""));
        user.setFull_name(preferences.getString(KEY_NAME, ""));
        user.setStatus(preferences.getString(KEY_STATUS, "1"));
        user.setPhone(preferences.getString(KEY_MOBILE, ""));

        return user;
    }

    public static void clearPrefsdata(Context c) {
        c.getSharedPreferences(
                Prefsname, MODE_PRIVATE).edit().clear().commit();

    }


}
