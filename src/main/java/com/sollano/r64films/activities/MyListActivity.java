/*
 * Shows the logged-in user's saved list as a three-column grid that loads 20 items per page.
 * onCreate sets up the grid, pull-to-refresh and bottom navigation, then requests page 1 through
 * loadData, while the scroll listener advances currentPage for later pages. loadData posts to the
 * my-list endpoint with request code 1010 and no category filter. ServerManager returns the body
 * to onResponse, which parses the list nested under media.media and appends it to both the adapter
 * and mListMedia. onRefresh resets the paging fields and clears the adapter, and the
 * connection-error alert for code 1010 either retries or finishes the screen.
 */
package com.sollano.r64films.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollano.r64films.R;
import com.sollano.r64films.adapter.MediaAdapter;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.databinding.ActivityMyListBinding;
import com.sollano.r64films.listeners.OnAlertClickListener;
import com.sollano.r64films.listeners.OnResponseListener;
import com.sollano.r64films.listeners.PaginationScrollListener;
import com.sollano.r64films.rest.ApiUrl;
import com.sollano.r64films.rest.ServerManager;
import com.sollano.r64films.utilities.AppPreferences;
import com.sollano.r64films.utilities.Utils;
import com.sollano.r64films.views.SpacesItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MyListActivity extends AppCompatActivity implements OnAlertClickListener, OnResponseListener, SwipeRefreshLayout.OnRefreshListener {
    ActivityMyListBinding binding;
    GridLayoutManager mManager;
    MediaAdapter mAdapter;
    ServerManager serverManager;
    /**
     * Holds the items already appended to the adapter; its size gates the scroll listener's
     * next-page request.
     */
    ArrayList<MediaBean> mListMedia = new ArrayList<>();
    /**
     * Set by the scroll listener before a follow-up request, so loadData shows the bottom progress
     * bar rather than the swipe spinner; only onRefresh sets it back to false.
     */
    boolean isLoading = false;
    int itemCount = 0;
    /**
     * 1-based page number sent with each request; it goes up by one per load-more and is reset to
     * PAGE_START on refresh.
     */
    int currentPage = 1;
    int PAGE_START = 1;
    boolean isLastPage = false;
    Boolean isRefresh = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_list);
        mManager = new GridLayoutManager(this, 3);
        binding.rvMyList.setLayoutManager(mManager);
        binding.rvMyList.addItemDecoration(new SpacesItemDecoration(1));
        mListMedia = new ArrayList<>();
        serverManager = new ServerManager(this);
        // Makes this activity the receiver of the alert button callbacks, which the
        // connection-error dialog in loadData reports to through onSubmit and onCancel.
        Utils.setOnAlertClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        // The adapter keeps the list instance held at this point; mListMedia is reassigned just
        // below and on refresh, so onResponse has to append to both lists.
        mAdapter = new MediaAdapter(MyListActivity.this, mListMedia, 2);
        binding.rvMyList.setAdapter(mAdapter);
        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                getSelectedBottomItemView(item);
                // Returning false leaves the checked state to getSelectedBottomItemView, which
                // checks the item itself.
                return false;
            }
        });
        binding.navigation.findViewById(R.id.navigation_list).setEnabled(true);
        binding.rvMyList.addOnScrollListener(new PaginationScrollListener(mManager) {
            @Override
            public void onLoadMore(int current_page, int itemCount, RecyclerView view) {
                Log.e("nbvhv", "jhghj");
                // only page further once at least one full page (20 items) is loaded
                if (mListMedia.size() > 19) {
                    // Example: once 20 items are shown, currentPage goes from 1 to 2 and page 2 is
                    // requested with the progress bar visible.
                    isLoading = true;
                    currentPage += 1;
                    loadData();
                }
            }
        });
        mListMedia = new ArrayList<>();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list tab is marked as selected again on every resume, before the login check.
        binding.navigation.findViewById(R.id.navigation_list).setSelected(true);
        checkLogin();
    }

    private void checkLogin() {
        // A saved user id of "-1" means no logged-in user; the single button opens LoginActivity
        // and leaves this screen open underneath.
        if (AppPreferences.getSavedUser(MyListActivity.this).getId().equalsIgnoreCase("-1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You are not logged in to Reelbox Account, Please Login to access the content.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    startActivity(new Intent(MyListActivity.this, LoginActivity.class));
                }
            });
            builder.show();
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCancel(String request_code) {
        // Cancel on the connection-error dialog raised with code "1010" closes the screen.
        if (request_code.equalsIgnoreCase("1010")) {
            finish();
        }
    }

    @Override
    public void onSubmit(String request_code) {
        // Retry keeps the current page and flags, so a failed load-more asks for the same page
        // again.
        if (request_code.equalsIgnoreCase("1010")) {
            loadData();
        }
    }

    @Override
    public void onResponse(String response, int request_code) {
        try {
            // The spinners are hidden first, whatever the request code or outcome, so a failed
            // response still stops them.
            binding.swipeRefresh.setRefreshing(false);
            if (isLoading){
                binding.swipeRefresh.setRefreshing(false);
            }
            binding.progressBar.setVisibility(View.GONE);
            Log.e("MyResp=" + request_code, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Expected body shape: {"status":1,"media":{"media":[...]}}; any other status, or a JSON
        // error, adds nothing.
        if (request_code == 1010) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 1) {
                    ArrayList<MediaBean> mMediaList = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        String jsonFromApi = json.getJSONObject("media").getString("media");
                        Type type = new TypeToken<List<MediaBean>>() {
                        }.getType();
                        // Gson builds typed beans from the inner array string by using a
                        // List<MediaBean> type token.
                        mMediaList = gson.fromJson(jsonFromApi, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed parse leaves mMediaList empty, so nothing is appended.
                    if (mMediaList.size() > 0) {
                        mAdapter.addItems(mMediaList);
                        mListMedia.addAll(mMediaList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the page number, the saved user id under "is_valid", and a fixed size of 20 that
     * matches the more-than-19 check in the scroll listener.
     */
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + currentPage);
        params.put("is_valid", AppPreferences.getSavedUser(this).getId());
        params.put("limit", "20");
        Log.e("paramsparams", params.toString());
        // When offline no request is made; the alert carries code "1010", so the user's choice
        // comes back to onSubmit or onCancel.
        if (serverManager.isNetworkAvailable()) {
            if (isLoading) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(true);
            }
            serverManager.makeHttpPostRequest(ApiUrl.GET_MY_LIST_DATA, params, 1010, this);
        } else {
            Utils.AlertError(MyListActivity.this, "1010", getString(R.string.msg_connection_problem), true);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to page 1 and clears the adapter before the request, so the first response
        // fills the grid from empty.
        mListMedia = new ArrayList<>();
        itemCount = 0;
        currentPage = PAGE_START;
        isLastPage = false;
        isLoading = false;
        mAdapter.clear();
        loadData();

    }

    protected void getSelectedBottomItemView(MenuItem item) {
        // Each tab, including home, opens on top of this screen without clearing the task;
        // choosing the list tab starts another instance of this activity.
        if (item.getItemId() == R.id.navigation_home) {
            startActivity(new Intent(MyListActivity.this, MainActivity.class));
        } else if (item.getItemId() == R.id.navigation_search) {
            startActivity(new Intent(MyListActivity.this, SearchActivity.class));
        } else if (item.getItemId() == R.id.navigation_list) {
            startActivity(new Intent(MyListActivity.this, MyListActivity.class));
        }
        item.setChecked(true);
    }
}
