/*
 * Shows the saved user's name and phone and offers logout, My List and bottom-tab navigation. All
 * data comes from AppPreferences.getSavedUser. Each time the screen resumes, checkLogin treats an
 * id of "-1" as a guest and prompts for login. Tab taps go through getSelectedBottomItemView,
 * which opens the matching screen and checks the tapped item.
 */
package com.sollano.r64films.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollano.r64films.R;
import com.sollano.r64films.databinding.ActivityProfileBinding;
import com.sollano.r64films.utilities.AppPreferences;

public class ProfileActivity extends AppCompatActivity {

    ActivityProfileBinding binding;

    public void onBackClick(View view) {
        ProfileActivity.this.onBackPressed();
    }

    @Override
        protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            binding= DataBindingUtil.setContentView(ProfileActivity.this,R.layout.activity_profile);

            binding.txtName.setText(AppPreferences.getSavedUser(ProfileActivity.this).getFull_name());

            binding.txtPhone.setText(AppPreferences.getSavedUser(ProfileActivity.this).getPhone());

            binding.llLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preferences are cleared before LoginActivity starts. NEW_TASK and CLEAR_TASK
                    // drop the whole back stack, so Back cannot reopen this profile.
                    AppPreferences.clearPrefsdata(ProfileActivity.this);
                    startActivity(new Intent(ProfileActivity.this,LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }
            });

            binding.llMyList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ProfileActivity.this,MyListActivity.class));
                }
            });

            binding.navigation.findViewById(R.id.navigation_home).setEnabled(true);

            binding.navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    getSelectedBottomItemView(item);
                    // Returning false stops the view from marking the item itself;
                    // getSelectedBottomItemView sets the check instead.
                    return false;
                }
            });


        }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a guest who came back from LoginActivity is
        // checked again.
        checkLogin();
    }
    private void checkLogin() {
        String strLogin = AppPreferences.getSavedUser(ProfileActivity.this).getId();
        // "-1" marks a guest user
        if (strLogin.equalsIgnoreCase("-1")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
            builder.setMessage("You are not logged in to StreamHub Account, Please Login to access the content.");

            // Add the buttons
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
            // LoginActivity is stacked on top without finishing this screen, so after login the
            // user returns here and onResume checks again.
            startActivity(new Intent(ProfileActivity.this, LoginActivity.class));
                }
            });
            builder.show();


        }
    }
    protected void getSelectedBottomItemView(MenuItem item) {
        if(item.getItemId()==R.id.navigation_home){
            // Home clears the task and finishes, so MainActivity becomes the only screen. Search
            // and My List are stacked over this one, and any other item, such as this screen's own
            // tab, is only marked checked.
            startActivity(new Intent(ProfileActivity.this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else if(item.getItemId()==R.id.navigation_search){
            startActivity(new Intent(ProfileActivity.this,SearchActivity.class));
        }else if(item.getItemId()==R.id.navigation_list){
            startActivity(new Intent(ProfileActivity.this, MyListActivity.class));
        }

        item.setChecked(true);
    }
}
