/*
 * Shows the media of one sub-category as a three-column grid that grows one page at a time.
 * onCreate reads the category bean from the "mData" extra, sets up the grid, pull-to-refresh and
 * bottom navigation, and requests page 1 through loadData. Later pages are requested from the
 * scroll listener, which advances currentPage before calling loadData. loadData posts with request
 * code 1002, and ServerManager hands the body back to onResponse, which appends the parsed items
 * to both the adapter and mListMedia. onRefresh resets the paging fields and clears the adapter
 * before reloading, and the alert callbacks for code 1002 either retry or close the screen.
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
import com.sollano.r64films.databinding.ActivityMediaBinding;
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

public class MediaActivity extends AppCompatActivity implements OnAlertClickListener, OnResponseListener, SwipeRefreshLayout.OnRefreshListener {
    ActivityMediaBinding binding;
    GridLayoutManager mManager;
    MediaAdapter mAdapter;
    ServerManager serverManager;
    String[] arr = {"https://banners.example/uploads/banners/three.jpg",
            "https://banners.example/uploads/banners/four.jpg",
            "https://banners.example/uploads/banners/one.jpg",
            "https://banners.example/uploads/banners/two.jpg",
            "https://banners.example/uploads/banners/three.jpg",
            "https://banners.example/uploads/banners/four.jpg",
            "https://banners.example/uploads/banners/one.jpg",
            "https://banners.example/uploads/banners/two.jpg",
            "https://banners.example/uploads/banners/three.jpg",
            "https://banners.example/uploads/banners/four.jpg",
            "https://banners.example/uploads/banners/three.jpg",
            "https://banners.example/uploads/banners/four.jpg",
            "https://banners.example/uploads/banners/one.jpg",
            "https://banners.example/uploads/banners/two.jpg",
            "https://banners.example/uploads/banners/three.jpg",
            "https://banners.example/uploads/banners/four.jpg",
            "https://banners.example/uploads/banners/one.jpg",
            "https://banners.example/uploads/banners/two.jpg",
            "https://banners.example/uploads/banners/three.jpg",
            "https://banners.example/uploads/banners/four.jpg"};
    /**
     * Holds the items already appended to the adapter; its size, not currentPage, decides whether
     * the scroll listener may ask for another page.
     */
    ArrayList<MediaBean> mListMedia = new ArrayList<>();
    /**
     * Category bean from the "mData" extra; its name becomes the title and its cat_id filters
     * every request, so onCreate assumes the extra is present.
     */
    MediaBean mMediabean;
    /**
     * Set by the scroll listener before a follow-up request, so loadData shows the bottom progress
     * bar instead of the swipe spinner; only onRefresh sets it back to false.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media);
        // Three cells per row; the same manager is passed to the pagination listener below so it
        // can tell when the grid nears its end.
        mManager = new GridLayoutManager(this, 3);
        binding.rvMedia.setLayoutManager(mManager);
        binding.rvMedia.addItemDecoration(new SpacesItemDecoration(1));
        serverManager = new ServerManager(this);
        // Makes this activity the receiver of the alert button callbacks, which the
        // connection-error dialog in loadData reports to through onSubmit and onCancel.
        Utils.setOnAlertClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
        mMediabean = (MediaBean) getIntent().getSerializableExtra("mData");
        mListMedia = new ArrayList<>();
        binding.navigation.findViewById(R.id.navigation_home).setEnabled(true);
        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                getSelectedBottomItemView(item);
                // Returning false leaves the checked state to getSelectedBottomItemView, which
                // checks the item itself.
                return false;
            }
        });
        binding.txtTitle.setText("" + mMediabean.getCat_name());
        // The adapter gets the list instance held at this point, but mListMedia is reassigned just
        // below and on refresh, so onResponse appends to the adapter and to mListMedia as two
        // separate lists kept in step.
        mAdapter = new MediaAdapter(MediaActivity.this, mListMedia, 2);
        binding.rvMedia.setAdapter(mAdapter);
        binding.navigation.findViewById(R.id.navigation_home).setSelected(true);
        binding.rvMedia.addOnScrollListener(new PaginationScrollListener(mManager) {
            @Override
            public void onLoadMore(int current_page, int itemCount, RecyclerView view) {
                Log.e("nbvhv", "jhghj");
                // only page further once at least one full page (20 items) is loaded
                if (mListMedia.size() > 19) {
                    // Flagging a paging load first makes loadData take the progress-bar path.
                    // Example: with 20 items shown, currentPage goes from 1 to 2 and page 2 is
                    // requested.
                    isLoading = true;
                    currentPage += 1;
                    loadData("");
                }
            }
        });
        mListMedia = new ArrayList<>();
        loadData("");
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCancel(String request_code) {
        // Cancel on the connection-error dialog raised with code "1002" closes the screen.
        if (request_code.equalsIgnoreCase("1002")) {
            finish();
        }
    }

    @Override
    public void onSubmit(String request_code) {
        // Retry keeps the current page and flags, so a failed load-more asks for the same page
        // again.
        if (request_code.equalsIgnoreCase("1002")) {
            loadData("");
        }
    }

    @Override
    public void onResponse(String response, int request_code) {
        // Every loading indicator is hidden first, whatever the request code or outcome, so a
        // failed or unknown response still stops the spinners.
        try {
            binding.swipeRefresh.setRefreshing(false);
            if (isLoading) {
                binding.swipeRefresh.setRefreshing(false);
            }
            binding.progressBar.setVisibility(View.GONE);
            Log.e("MyResp=" + request_code, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Expected body shape: {"status":1,"media":{"media":[...]}}; any other status, or a JSON
        // error, adds nothing.
        if (request_code == 1002) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.getInt("status") == 1) {
                    ArrayList<MediaBean> mMediaList = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        // The inner array is taken out as a string and handed to Gson with a
                        // List<MediaBean> type token to build typed beans.
                        String jsonFromApi = json.getJSONObject("media").getString("media");
                        Type type = new TypeToken<List<MediaBean>>() {
                        }.getType();
                        mMediaList = gson.fromJson(jsonFromApi, type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty or unparsable page leaves both lists untouched; a parse failure is
                    // only logged.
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
     * Builds the POST form for the current page: the sub-category id from mMediabean, the page
     * number, the saved user id under "is_valid", and a fixed size of 20 that matches the
     * more-than-19 check in the scroll listener.
     */
    public void loadData(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("filter_sub_category", mMediabean.getCat_id());
        params.put("page", "" + currentPage);
        params.put("is_valid", AppPreferences.getSavedUser(this).getId());
        params.put("limit", "20");
        Log.e("paramsparams", params.toString());
        // When offline no request is made; the error alert carries code "1002", so the user's
        // choice comes back to onSubmit (retry) or onCancel (finish).
        if (serverManager.isNetworkAvailable()) {
            if (isLoading) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(true);
            }
            serverManager.makeHttpPostRequest(ApiUrl.MEDIA_DATA, params, 1002, this);
        } else {
            Utils.AlertError(MediaActivity.this, "1002",
                    getString(R.string.msg_connection_problem), true);
        }
    }

    @Override
    public void onRefresh() {
        mListMedia = new ArrayList<>();
        itemCount = 0;
        currentPage = PAGE_START;
        isLastPage = false;
        isLoading = false;
        mAdapter.clear();
        loadData("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.navigation.findViewById(R.id.navigation_home).setSelected(true);
        checkLogin();
    }

    private void checkLogin() {
        // Runs on every resume; a saved user id of "-1" means no logged-in user, and the single
        // button opens LoginActivity without finishing this screen.
        if (AppPreferences.getSavedUser(MediaActivity.this).getId().equalsIgnoreCase("-1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You are not logged in to Reelbox Account, Please Login to access the content.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    startActivity(new Intent(MediaActivity.this, LoginActivity.class));
                }
            });
            builder.show();
        }
    }

    protected void getSelectedBottomItemView(MenuItem item) {
        // Home restarts MainActivity with the task cleared and finishes this screen; search and
        // account open on top of it.
        if (item.getItemId() == R.id.navigation_home) {
            Intent mIntent = new Intent(this, MainActivity.class);
            startActivity(mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else if (item.getItemId() == R.id.navigation_search) {
            startActivity(new Intent(MediaActivity.this, SearchActivity.class));
        } else if (item.getItemId() == R.id.navigation_account) {
            startActivity(new Intent(MediaActivity.this, ProfileActivity.class));
        }
        item.setChecked(true);

    }
}
