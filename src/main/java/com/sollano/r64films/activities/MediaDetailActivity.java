/*
 * Shows one media item from the "mData" extra and lets the user share it, add it to or remove it
 * from their list, and like it. onCreate fills the views from the bean, takes the year from
 * publish_date, and sets the list and heart icons from the bean's "1"/"0" flags. Each toggle first
 * changes the icon and the bean's flag on screen, then sends the action through ApiCall with the
 * saved user id. Responses come to onResponse and are only logged, so nothing on screen is
 * reverted after a request. onResume runs the same login check as the other screens.
 */
package com.sollano.r64films.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sollano.r64films.R;
import com.sollano.r64films.beans.MediaBean;
import com.sollano.r64films.databinding.ActivityMediaDetailBinding;
import com.sollano.r64films.listeners.OnResponseListener;
import com.sollano.r64films.rest.ApiCall;
import com.sollano.r64films.rest.ServerManager;
import com.sollano.r64films.utilities.AppPreferences;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaDetailActivity extends AppCompatActivity implements OnResponseListener {
    ActivityMediaDetailBinding binding;
    MediaBean mBean;
    ServerManager serverManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_detail);
        // The bean must be present: the image URL, the text fields and both toggles read from it
        // with no null check.
        mBean = (MediaBean) getIntent().getSerializableExtra("mData");
        Log.e("mBean", new Gson().toJson(mBean));
        serverManager = new ServerManager(this);
        // The poster URL is the upload folder plus the bean's image name; the logo is shown while
        // the image loads and also if the load fails.
        Glide.with(this)
                .load("http://films.example/admin/uploads/media/" + mBean.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.logo_png).error(R.drawable.logo_png))
                .into(binding.imgMedia);

        // publish date is "yyyy-..."; the first part is the year
        String[] separated = mBean.getPublish_date().split("-");
        binding.txtTitle.setText("" + mBean.getTitle());
        // For a value shaped "YYYY-MM-DD" the first part is "YYYY"; a value without "-" is shown
        // whole, because split then returns a one-element array.
        binding.txtYear.setText("" + separated[0]);
        binding.txtCountry.setText("" + mBean.getCountry_name());
        binding.txtDesc.setText("" + mBean.getDescription());
        binding.txtLength.setText(mBean.getTime_lenght() + " Mins");
        // The try guards against a null flag, which would throw on equalsIgnoreCase; in that case
        // the icon keeps the image set in the layout.
        try {
            if (mBean.getIs_my_list().equalsIgnoreCase("1")) {
                binding.imgMyList.setImageResource(R.drawable.ic_baseline_playlist_add_check_24);
            } else {
                binding.imgMyList.setImageResource(R.drawable.ic_baseline_add_24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mBean.getIs_liked().equalsIgnoreCase("1")) {
                binding.imgHeart.setImageResource(R.drawable.ic_baseline_favorite_24);
            } else {
                binding.imgHeart.setImageResource(R.drawable.ic_baseline_favorite_border_24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds a plain-text message from the title and app name and lets the system
                    // chooser pick the target app.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + mBean.getTitle());
                    String link = "Watch " + mBean.getTitle() + " only on " + getString(R.string.app_name) + " Download now : https://play.google.com/store/apps/details?id=com.sollano.r64films&hl=en_US";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        binding.imgMyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing flag is read as off, like "0"; any other value as on.
                if (mBean.getIs_my_list() == null || mBean.getIs_my_list().equalsIgnoreCase("0")) {
                    binding.imgMyList.setImageResource(R.drawable.ic_baseline_playlist_add_check_24);
                    mBean.setIs_my_list("1");
                } else {
                    binding.imgMyList.setImageResource(R.drawable.ic_baseline_add_24);
                    mBean.setIs_my_list("0");
                }
                // The request carries only the user id and media id, not the new flag value.
                ApiCall mApiCall = new ApiCall();
                mApiCall.makeMyListAction(serverManager, MediaDetailActivity.this,
                        AppPreferences.getSavedUser(MediaDetailActivity.this).getId(),
                        mBean.getId(),
                        MediaDetailActivity.this);
            }
        });
        binding.imgHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the list button: a null or "0" flag turns the like on, any other
                // value turns it off.
                if (mBean.getIs_liked() == null || mBean.getIs_liked().equalsIgnoreCase("0")) {
                    binding.imgHeart.setImageResource(R.drawable.ic_baseline_favorite_24);
                    mBean.setIs_liked("1");
                } else {
                    binding.imgHeart.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                    mBean.setIs_liked("0");
                }
                ApiCall mApiCall = new ApiCall();
                mApiCall.makeLikeAction(serverManager, MediaDetailActivity.this,
                        AppPreferences.getSavedUser(MediaDetailActivity.this).getId(),
                        mBean.getId(),
                        MediaDetailActivity.this, "0");
            }
        });
    }

    /**
     * Opens ExoplayerVideoplay with the bean under the "mBean" extra.
     */
    public void playMovie(View view) {
        if (!AppPreferences.getMediaType(this).equalsIgnoreCase("music")){
            startActivity(new Intent(MediaDetailActivity.this, ExoplayerVideoplay.class).putExtra("mBean", mBean));
        } else {
            startActivity(new Intent(MediaDetailActivity.this, ExoplayerVideoplay.class).putExtra("mBean", mBean));
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Converts "dd-MM-yyyy" text to "yyyy-MM-dd"; if the input does not parse, the exception is
     * swallowed and null is returned.
     */
    public String formatdate(String inputdate) {
        DateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String formattedDate = null;
        try {
            date = originalFormat.parse(inputdate);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
        }

        return formattedDate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLogin();
    }

    private void checkLogin() {
        if (AppPreferences.getSavedUser(MediaDetailActivity.this).getId().equalsIgnoreCase("-1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("You are not logged in to Reelbox Account, Please Login to access the content.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    startActivity(new Intent(MediaDetailActivity.this, LoginActivity.class));
                }
            });
            builder.show();
        }
    }

    @Override
    public void onResponse(String response, int request_code) {
        Log.e("response", response);

    }
}
