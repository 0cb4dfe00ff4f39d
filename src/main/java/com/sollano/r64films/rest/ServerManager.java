/*
 * Sends form-encoded POST requests through one Volley queue shared by all instances and hands each
 * reply to an OnResponseListener with a caller-chosen request id. makeHttpPostRequest stores the
 * listener and id on this instance, then queues a StringRequest that has this object as both its
 * success and its error callback. A successful body is passed on as is and any error as a null
 * response, so listeners must check for null.
 */
package com.sollano.r64films.rest;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.sollano.r64films.listeners.OnResponseListener;

import java.util.HashMap;
import java.util.Map;

public class ServerManager implements Response.Listener<String>, Response.ErrorListener {

    private Activity activity;
    private OnResponseListener listener;
    private int requestId;
    private static RequestQueue queue;

    public ServerManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds and starts the app's one queue, with a 16 MB disk cache, on the first request, and
     * overwrites the stored listener and id on every request.
     */
    private void initQueue(OnResponseListener listener, int requestId) {
        this.listener = listener;
        this.requestId = requestId;
        if (queue == null) {
            Cache cache = new DiskBasedCache(activity.getCacheDir(), 16 * 1024 * 1024); // 16MB cap
            Network network = new BasicNetwork(new HurlStack());
            queue = new RequestQueue(cache, network);
            queue.start();
        }
    }


    public void makeHttpPostRequest(String url, final HashMap<String, String> params, int requestId,
                                    OnResponseListener listener) {
        initQueue(listener, requestId);
        // getParams is overridden because StringRequest builds its URL-encoded POST body from the
        // map it returns.
        StringRequest request = new StringRequest(Request.Method.POST, url, this, this) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                if (params != null) {
                    return params;
                } else {
                    // Volley's default getParams returns null, which sends no body.
                    return super.getParams();
                }
            }
        };
        queue.add(request);
    }



    @Override
    public void onResponse(String response) {
        listener.onResponse(response, requestId);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network errors, timeouts and non-2xx statuses all arrive here; the error detail is
        // dropped.
        listener.onResponse(null, requestId);
    }

    public boolean isNetworkAvailable() {
        // Only a fully connected network counts, unlike AppController's check, which also accepts
        // one still connecting.
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        if (activeNetwork != null)
            return activeNetwork.isConnected();
        return false;
    }
}
