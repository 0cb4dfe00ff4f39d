/*
 * Provides a search screen. An autocomplete field reports typed text through onQueryChange, which
 * posts it to the search endpoint under request code 1003. onResponse fills a three-column grid
 * from the returned "media" list. setData shows a fixed set of ten sample items or an empty grid.
 * The alert callbacks use code 1003 to retry with the last stored query or to close the screen.
 */
package com.sollano.r64films.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollano.r64films.R;
import com.sollano.r64films.adapter.AutoCompleteAdapter;
import com.sollano.r64films.adapter.MediaAdapter;
import com.sollano.r64films.beans.MainCatBean;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.databinding.ActivitySearchBinding;
import com.sollano.r64films.listeners.OnAlertClickListener;
import com.sollano.r64films.listeners.OnQueryChangeListener;
import com.sollano.r64films.listeners.OnResponseListener;
import com.sollano.r64films.rest.ApiUrl;
import com.sollano.r64films.rest.ServerManager;
import com.sollano.r64films.utilities.Utils;
import com.sollano.r64films.views.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class SearchActivity extends AppCompatActivity implements OnAlertClickListener, OnResponseListener, SearchView.OnQueryTextListener, OnQueryChangeListener {
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;
    ActivitySearchBinding binding;
    ServerManager serverManager;
    /**
     * Ten image URLs, indexed 0 to 9 by the sample loop in setData; that loop's bound must not
     * exceed this length.
     */
    String[] arr = {
        "https://cdn.example/uploads/banners/three.jpg",
        "https://cdn.example/uploads/banners/four.jpg",
        "https://cdn.example/uploads/banners/one.jpg",
        "https://cdn.example/uploads/banners/two.jpg",
        "https://cdn.example/uploads/banners/three.jpg" ,
        "https://cdn.example/uploads/banners/four.jpg",
        "https://cdn.example/uploads/banners/one.jpg",
        "https://cdn.example/uploads/banners/two.jpg",
        "https://cdn.example/uploads/banners/three.jpg",
        "https://cdn.example/uploads/banners/four.jpg",
        };
    /**
     * Each load assigns a new list rather than clearing this one. The list object already given to
     * an adapter, such as the one passed to AutoCompleteAdapter in onCreate, is not changed by
     * that reassignment.
     */
    ArrayList<MediaBean> mListMedia = new ArrayList<>();
    ArrayList<MainCatBean.CatBean> mListCategory = new ArrayList<>();

    // global search variable..
    String strQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SearchActivity.this, R.layout.activity_search);
        serverManager = new ServerManager(SearchActivity.this);
        Utils.setOnAlertClickListener(SearchActivity.this);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        binding.imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mSearchView.setText("");
                binding.imgClear.setVisibility(View.GONE);
            }
        });

        binding.rvMedia.setLayoutManager(new GridLayoutManager(SearchActivity.this, 3));
        binding.rvMedia.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter receives this activity as its query listener, which is how onQueryChange and
        // onBlank get called.
        binding.mSearchView.setAdapter(new AutoCompleteAdapter(SearchActivity.this,mListMedia,this));
        binding.mSearchView.setLoadingIndicator(findViewById(R.id.pb_loading_indicator));
        binding.mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    public void makeClear(View view) {
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Any non-empty text shows the sample grid and the clear button; empty text empties the
        // grid and hides the button.
        if (newText.length() >= 1) {

            setData(1);
            binding.imgClear.setVisibility(View.VISIBLE);

        } else {

            setData(0);
            binding.imgClear.setVisibility(View.GONE);

        }

        return false;
    }

    /**
     * Posts to the UI thread so callers from a background thread, such as onBlank, can use it. Any
     * mode of 1 or more builds sample items; for example, i = 0 gives id "1", title "media 1" and
     * image arr[0]. Every other mode sets an empty adapter.
     */
    public void setData(final int mode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mode >= 1) {
                    mListCategory = new ArrayList<>();
                    mListMedia = new ArrayList<>();
                    for (int i = 0; i < 10 ; i++) {
                        MediaBean mediaBean=new MediaBean();
                        mediaBean.setImage(arr[i]);
                        mediaBean.setId(""+(i+1));
                        mediaBean.setTitle("media "+(i+1));
                        mListMedia.add(mediaBean) ;
                    }
                    binding.rvMedia.setAdapter(new MediaAdapter(SearchActivity.this, mListMedia, 2));

                    Log.e("yess", "yes");

                } else {
                    Log.e("yess", "no");
                    mListMedia = new ArrayList<>();

                    binding.rvMedia.setAdapter(new MediaAdapter(SearchActivity.this, mListMedia, 2));
                    mListCategory = new ArrayList<>();
                }
            }
        });
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCancel(String code) {
        if (code.equalsIgnoreCase("1003")) {
            finish();
        }
    }

    @Override
    public void onSubmit(String code) {


        if (code.equalsIgnoreCase("1003")) {
            loadData(strQuery);
        }

    }

    /**
     * Sends the query as "var" with is_valid "1" under code 1003, with no progress indicator. When
     * offline, the alert uses the same code so onSubmit can retry with strQuery.
     */
    public void loadData(final String q) {
        HashMap<String, String> params = new HashMap<>();
        params.put("var", "" + q);
        params.put("is_valid", "1");
        Log.e("paramsparams", params.toString());

        if (serverManager.isNetworkAvailable()) {
            serverManager.makeHttpPostRequest(ApiUrl.SEARCH_DATA, params, 1003, SearchActivity.this);
        } else {
            Utils.AlertError(SearchActivity.this, "1003", getString(R.string.msg_connection_problem), true);
        }
    }

    @Override
    public void onResponse(String resp, int reqCode) {
        try{ Log.e("MyResp=" + reqCode, resp);}catch (Exception e){e.printStackTrace();}

        switch (reqCode) {
            case 1003:
                try {
                    // Reset first so that, if the Gson parse below fails, the list is empty rather
                    // than stale.
                    mListMedia = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(resp);
                    if (jsonObject.getInt("status") == 1) {
                        try {
                            mListMedia = new Gson().fromJson(jsonObject.getString("media"), new TypeToken<List<MediaBean>>(){}.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An empty or unparseable result does not replace the adapter, so the grid
                        // keeps whatever it showed before.
                        if (mListMedia.size() > 0) {
                            binding.rvMedia.setAdapter(new MediaAdapter(SearchActivity.this, mListMedia, 2));
                        }



                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


        }
    }


    @Override
    public void onQueryChange(final String newText) {
        // called on the filter's worker thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored so a retry from the offline alert resends the latest text.
                strQuery = newText;
                Log.e("'strQuery'", newText);

                if (newText.length() >= 1) {
                    mListMedia = new ArrayList<>();

                    loadData(newText);
                    binding.imgClear.setVisibility(View.VISIBLE);

                } else {
                    binding.imgClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBlank() {
        // Empties the grid when the autocomplete reports blank input.
        setData(0);
    }
}
