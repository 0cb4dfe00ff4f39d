/*
 * Home screen that fetches home data from the server and shows it as parent-category tabs,
 * featured media in a pager with a my-list toggle, and category rows in a vertical list. loadData
 * posts the saved user id, plus a category filter when one is given, with request code 1001;
 * onResponse rebuilds the lists and adapters, and rebuilds the tabs only when the isCat flag from
 * the last loadData call is false. Selecting a tab maps its name to a category id, reloads with
 * that filter and stores a media type that checkLogin later reads to choose the audio or video
 * player. Login is checked on create and on every resume.
 */
package com.sollano.r64films.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollano.r64films.R;
import com.sollano.r64films.adapter.MainCategoryAdapter;
import com.sollano.r64films.adapter.ViewPagerAdapter;
import com.sollano.r64films.beans.MainCatBean;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.beans.ParentCatBean;
import com.sollano.r64films.databinding.ActivityMainBinding;
import com.sollano.r64films.listeners.OnAlertClickListener;
import com.sollano.r64films.listeners.OnResponseListener;
import com.sollano.r64films.rest.ApiCall;
import com.sollano.r64films.rest.ApiUrl;
import com.sollano.r64films.rest.ServerManager;
import com.sollano.r64films.utilities.AppPreferences;
import com.sollano.r64films.utilities.PermissionModule;
import com.sollano.r64films.utilities.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements OnAlertClickListener, OnResponseListener {

    ServerManager serverManager;
    ArrayList<MainCatBean> mListCategory = new ArrayList<>();
    /**
     * Indexed by the featured pager's current item in checkLogin, showMyListIcon, onMyList and
     * openDetail.
     */
    ArrayList<MediaBean> mListMediaFeatured = new ArrayList<>();
    /**
     * After parsing, a blank entry is inserted at index 0 so its positions line up with the tabs.
     */
    ArrayList<ParentCatBean> mListParentCategory = new ArrayList<>();
    ActivityMainBinding binding;

    String[] arr = {"https://banners.example/uploads/banners/three.jpg", "https://banners.example/uploads/banners/four.jpg", "https://banners.example/uploads/banners/one.jpg", "https://banners.example/uploads/banners/two.jpg", "https://banners.example/uploads/banners/three.jpg", "https://banners.example/uploads/banners/four.jpg", "https://banners.example/uploads/banners/one.jpg", "https://banners.example/uploads/banners/two.jpg", "https://banners.example/uploads/banners/three.jpg", "https://banners.example/uploads/banners/four.jpg"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Tapping play runs checkLogin in mode 1, which opens a player for the featured item on
        // screen if the user is logged in.
        binding.txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogin(1);
            }
        });
        // Mode 0 only prompts for login and never opens a player.
        checkLogin(0);
        binding.navigation.findViewById(R.id.navigation_home).setSelected(true);
        binding.vpFeatured.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Refreshes the my-list icon for the featured item that just came into view.
                showMyListIcon(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        new PermissionModule(this).checkPermissions();
        serverManager = new ServerManager(this);
        // Alerts raised through Utils.AlertError call back into onSubmit and onCancel here.
        Utils.setOnAlertClickListener(this);
        binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                getSelectedBottomItemView(item);
                // Returning false leaves the item unhighlighted by the view itself;
                // getSelectedBottomItemView checks it with setChecked instead.
                return false;
            }
        });
        // Empty lists and adapters are installed before any data arrives; onResponse replaces both
        // lists and adapters rather than updating them.
        mListMediaFeatured = new ArrayList<>();
        mListCategory = new ArrayList<>();
        binding.rvCategory.setAdapter(new MainCategoryAdapter(this, mListCategory));
        binding.vpFeatured.setAdapter(new ViewPagerAdapter(this, mListMediaFeatured));
        binding.dotsIndicate.setViewPager(binding.vpFeatured);

        binding.tlParentCategories.setSelected(false);
        binding.tlParentCategories.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The blank first tab has empty text, which loadTabData ignores.
                loadTabData(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Unfiltered initial load, which also builds the tabs because isCat becomes false.
        loadData("");
    }

    /**
     * i selects the mode: 0 only checks login, 1 also opens the current featured item. A saved
     * user id of "-1" counts as logged out and shows a dialog whose OK opens LoginActivity.
     */
    private void checkLogin(int i) {
        if (AppPreferences.getSavedUser(this).getId().equalsIgnoreCase("-1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You are not logged in to StreamHub Account, Please Login to access the content.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }});
            builder.show();
        }else{
            if(i==1){
                // The media type stored by loadTabData decides the player; anything but "music"
                // opens the video player. The item goes under the "mBean" key that
                // AudioPlayActivity reads.
                if(!AppPreferences.getMediaType(this).equalsIgnoreCase("music")){
                    startActivity(new Intent(this, ExoplayerVideoplay.class).putExtra("mBean",mListMediaFeatured.get(binding.vpFeatured.getCurrentItem())));
                }else{
                    startActivity(new Intent(this, AudioPlayActivity.class).putExtra("mBean",mListMediaFeatured.get(binding.vpFeatured.getCurrentItem())));
                }
            }
        }
    }

    /**
     * Scans the parent categories for a case-insensitive name match and loads data filtered by
     * each match's id, leaving strId at the last match. Example: for entries ("", "") and ("A",
     * "3"), selecting "A" sets strId to "3", posts filter_category "3" and stores media type
     * "video"; only id "7" stores "music". If no name matches, strId keeps its earlier value.
     */
    public void loadTabData(String string) {
        if (!string.isEmpty()) {
            for (int i = 0; i < mListParentCategory.size(); i++) {
                if (string.equalsIgnoreCase(mListParentCategory.get(i).getName())) {
                    strId = mListParentCategory.get(i).getId();
                    loadData(mListParentCategory.get(i).getId());
                }
            }
            if(strId.equalsIgnoreCase("7")){
                AppPreferences.setMediaType(this,"music");
            }else{
                AppPreferences.setMediaType(this,"video");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again whenever the screen returns to the front, so coming back from LoginActivity
        // without logging in prompts again.
        checkLogin(0);
        binding.navigation.findViewById(R.id.navigation_home).setSelected(true);
    }

    /**
     * Account, search and my-list open their own screens; home reloads the unfiltered data.
     */
    protected void getSelectedBottomItemView(MenuItem item) {
        if (item.getItemId() == R.id.navigation_account) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (item.getItemId() == R.id.navigation_search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (item.getItemId() == R.id.navigation_list) {
            startActivity(new Intent(this, MyListActivity.class));
        } else if (item.getItemId() == R.id.navigation_home) {
            loadData("");
        }
        item.setChecked(true);
    }

    /**
     * Set by loadData and read by onResponse; both kinds of load share request code 1001, so the
     * flag from the latest call decides whether the tabs are rebuilt.
     */
    boolean isCat = false;

    public void loadData(String catId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The saved user id goes under is_valid; it is "-1" in the logged-out case checkLogin
        // tests for.
        params.put("is_valid", AppPreferences.getSavedUser(this).getId());
        if (!catId.isEmpty()) {
            isCat = true;
            params.put("filter_category", catId);
        }else{
            isCat=false;
        }
        if (serverManager.isNetworkAvailable()) {
            Utils.showProgress(this);
            serverManager.makeHttpPostRequest(ApiUrl.HOME_DATA, params, 1001, this);
        } else {
            // Alert code "1001" routes the retry to onSubmit and the cancel to onCancel.
            Utils.AlertError(this, "1001", getString(R.string.msg_connection_problem), true);
        }
    }
    String strId = "";

    @Override
    public void onCancel(String code) {
        if (code.equalsIgnoreCase("1001")) {
            // Declining the retry after a connection problem closes the home screen.
            finish();
        }
    }

    @Override
    public void onSubmit(String code) {
        if (code.equalsIgnoreCase("1001")) {
            // A retry always reloads unfiltered, even when the failed load had a category filter.
            loadData("");
        }
    }

    @Override
    public void onResponse(String resp, int reqCode) {
        JSONObject jsonObject;
        try {
            // The progress is hidden for every response before its request code is checked.
            Utils.hideProgress(this);
            Log.e("MyResp=" + reqCode, resp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (reqCode == 1001) {
            try {
                jsonObject = new JSONObject(resp);
                if (jsonObject.getInt("status") == 1) {
                    // Tabs are rebuilt only for unfiltered loads, so a filtered load started by a
                    // tab leaves the tab strip in place.
                    if(!isCat){
                        mListParentCategory = new ArrayList<>();
                        try {
                            mListParentCategory = new Gson().fromJson(jsonObject.getString("parent_categories"), new TypeToken<List<ParentCatBean>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        binding.tlParentCategories.removeAllTabs();
                        // TabLayout selects the first tab added, and this entry's empty name makes
                        // loadTabData ignore that selection, so rebuilding the tabs starts no
                        // filtered load.
                        ParentCatBean b = new ParentCatBean();
                        b.setId("");
                        b.setName("");
                        mListParentCategory.add(0, b);
                        for (int i = 0; i < mListParentCategory.size(); i++) {
                            binding.tlParentCategories.addTab(binding.tlParentCategories.newTab().setText(mListParentCategory.get(i).getName()));
                        }
                        binding.tlParentCategories.setSelected(false);
                    }
                    mListCategory = new ArrayList<>();
                    try {
                        // If media_data is missing or malformed the empty list from the line above
                        // stays, and the adapter shows no rows.
                        mListCategory = new Gson().fromJson(jsonObject.getString("media_data"), new TypeToken<List<MainCatBean>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    binding.rvCategory.setAdapter(new MainCategoryAdapter(this, mListCategory));

                    mListMediaFeatured = new ArrayList<>();
                    try {
                        Log.e("is_active_subscription",jsonObject.getString("is_active_subscription"));
                        // An active subscription stores subscription_info; otherwise "0" is stored
                        // and a notice dialog is shown. A missing key throws into the catch and
                        // leaves the stored value unchanged.
                        if(jsonObject.getInt("is_active_subscription")==1){
                            AppPreferences.setSubscriptionDetail(this,jsonObject.getString("subscription_info"));
                        }else{
                            AppPreferences.setSubscriptionDetail(this,"0");
                            Utils.dialogNotify(this,"");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Log.e("ftrdd",jsonObject.getString("featured_media"));
                        mListMediaFeatured = new Gson().fromJson(jsonObject.getString("featured_media"), new TypeToken<List<MediaBean>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty featured list hides the pager section and shows the blank layout
                    // instead.
                    if(mListMediaFeatured.size()>0){
                        binding.blankLayout.setVisibility(View.GONE);
                        binding.llFeatured.setVisibility(View.VISIBLE);
                    }else{
                        binding.llFeatured.setVisibility(View.GONE);
                        binding.blankLayout.setVisibility(View.VISIBLE);
                    }
                    binding.vpFeatured.setAdapter(new ViewPagerAdapter(this,mListMediaFeatured));
                    binding.dotsIndicate.setViewPager(binding.vpFeatured);
                    // showMyListIcon indexes the list, so it runs only when there is at least one
                    // item.
                    if(mListMediaFeatured.size()>0){
                        showMyListIcon(binding.vpFeatured.getCurrentItem());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void showMyListIcon(int i) {
        // "1" shows the checked icon; any other value shows the add icon.
        if(mListMediaFeatured.get(i).getIs_my_list().equalsIgnoreCase("1")){
            binding.imgMyList.setImageResource(R.drawable.ic_baseline_playlist_add_check_24);
        }else{
            binding.imgMyList.setImageResource(R.drawable.ic_baseline_add_24);
        }
    }

    public void onHomeClick(View view) {
        loadData("");
    }

    /**
     * Flips the local flag and icon before the server call: "0" becomes "1", any other value
     * becomes "0". The request then goes through ApiCall with this activity as the response
     * listener.
     */
    public void onMyList(View view) {
        if(mListMediaFeatured.get(binding.vpFeatured.getCurrentItem()).getIs_my_list().equalsIgnoreCase("0")){
            binding.imgMyList.setImageResource(R.drawable.ic_baseline_playlist_add_check_24);
            mListMediaFeatured.get(binding.vpFeatured.getCurrentItem()).setIs_my_list("1");
        }else{
            binding.imgMyList.setImageResource(R.drawable.ic_baseline_add_24);
            mListMediaFeatured.get(binding.vpFeatured.getCurrentItem()).setIs_my_list("0");
        }
        new ApiCall().makeMyListAction(serverManager,this,AppPreferences.getSavedUser(this).getId(),mListMediaFeatured.get(binding.vpFeatured.getCurrentItem()).getId(),this);
    }

    public void openDetail(View view) {
        // Passes the featured item on screen under the "mData" key.
        startActivity(new Intent(this, MediaDetailActivity.class).putExtra("mData",mListMediaFeatured.get(binding.vpFeatured.getCurrentItem())));
    }


}
