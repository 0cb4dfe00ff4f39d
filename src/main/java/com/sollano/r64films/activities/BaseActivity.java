/*
 * Activity that only inflates the activity_base layout through data binding and keeps the
 * resulting binding in baseBinding.
 */
package com.sollano.r64films.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.sollano.r64films.R;
import com.sollano.r64films.databinding.ActivityBaseBinding;

public class BaseActivity extends AppCompatActivity {

    ActivityBaseBinding baseBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseBinding = DataBindingUtil.setContentView(this,R.layout.activity_base);
    }
}
