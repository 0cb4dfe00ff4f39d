package com.sollano.r64films.rest;

/**
 * Every endpoint is BASE_URL plus a path, so changing the host only means changing BASE_URL,
 * which the system property "appapi.base_url" can set before this class loads.
 */
public class ApiUrl {

    public static final String BASE_URL = System.getProperty("appapi.base_url", "https://api.streamapp.example/admin/AppApi/");
    /**
     * Holds BASE_URL's default value.
     */
    public static final String IMAGE_BASE_URL = "https://api.streamapp.example/admin/AppApi/";

    public static final String SIGNUP_API = BASE_URL + "login_rest_api";
    public static final String CREATE_USER_API = BASE_URL + "create_user_rest_api";
    public static final String VERIFY_OTP = BASE_URL + "verify_otp_rest_api";
    public static final String LOGIN_API = BASE_URL + "login_rest_new_api";
    public static final String HOME_DATA = BASE_URL + "get_home_rest_api";
    public static final String MEDIA_DATA = BASE_URL + "get_all_media_rest_api";
    public static final String CREATE_PACKAGES_API = BASE_URL + "create_subscription";
    public static final String GET_PACKAGES_API = BASE_URL + "get_package_rest_api";
    public static final String ADD_TO_MY_LIST = BASE_URL + "create_favourite_rest_api";
    public static final String GET_MY_LIST_DATA = BASE_URL + "my_list_rest_api";
    public static final String LIKE_DISLIKE_API = BASE_URL + "like_dislike_rest_api";
    public static final String SEARCH_DATA = BASE_URL + "get_global_rest_api";




}
