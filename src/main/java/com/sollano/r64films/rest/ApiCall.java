/*
 * Sends two user actions on a media item as form POSTs through a ServerManager: a media id with an
 * is_valid flag to the list endpoint, or the same plus a type to the like/dislike endpoint. The
 * caller's listener receives the reply tagged with a fixed request id.
 */
package com.sollano.r64films.rest;

import android.content.Context;
import android.util.Log;

import com.sollano.r64films.listeners.OnResponseListener;

import java.util.HashMap;

public class ApiCall {

    public void makeMyListAction(ServerManager manager, Context context, String is_valid, String media_id, OnResponseListener responseListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("is_valid", is_valid);
        params.put("media_id", media_id);
        Log.e("paramsparams", params.toString());

        // With no connected network nothing is sent and the listener is never called; the id 1004
        // lets a shared listener tell this reply from the 1005 one below.
        if (manager.isNetworkAvailable())
            manager.makeHttpPostRequest(ApiUrl.ADD_TO_MY_LIST, params, 1004, responseListener);
    }

    public void makeLikeAction(ServerManager manager, Context context, String is_valid, String media_id, OnResponseListener responseListener, String type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("is_valid", is_valid);
        params.put("media_id", media_id);
        params.put("type", type);
        Log.e("paramsparams", params.toString());

        if (manager.isNetworkAvailable())
            manager.makeHttpPostRequest(ApiUrl.LIKE_DISLIKE_API, params, 1005, responseListener);
    }
}
